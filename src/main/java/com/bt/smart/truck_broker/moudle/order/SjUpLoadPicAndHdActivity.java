/*
 * Lets a driver pick unloading photos and receipt photos for one order, preview them full screen,
 * and upload them. upType, read from the Intent with a default of 1, decides whether the unloading
 * section exists; type 2 shows only receipts. Each picture list keeps an empty placeholder at
 * index 0, which the adapter uses as the add button. Submitting uploads the unloading photos
 * first, then receipts, through chained onFinish callbacks. Every successful path returns result
 * code 9999 with the incoming surplus extra and finishes.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.PicsViewPagerAdapter;
import com.bt.smart.truck_broker.adapter.RecyUpDataAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.UpLoadDataInfo;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.ViewWorkUtil;
import com.bt.smart.truck_broker.utils.diy_util.UpLoadDiyUtil;
import com.bt.smart.truck_broker.viewmodel.zoom_pic_view.ViewPagerFixed;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 运单上传相关图片或回单
 */
public class SjUpLoadPicAndHdActivity extends BaseActivitys implements View.OnClickListener {
	/**
	 * Request codes passed to PictureSelector.forResult so that onActivityResult can tell which
	 * grid the returned selection belongs to.
	 */
	public static final int REQUEST_XH = 1002;
	public static final int REQUEST_HD = 1003;
	/**
	 * Current picker selections, passed back through selectionMedia so that reopening the picker
	 * shows the earlier choices as already checked.
	 */
	private List<LocalMedia> selectListXh;
	private List<LocalMedia> selectListHd;
	/**
	 * Adapter backing lists; index 0 is always an empty UpLoadDataInfo placeholder, so real
	 * picture counts are size() - 1.
	 */
	private List<UpLoadDataInfo> mPicList;
	private List<UpLoadDataInfo> mHdPicsList;
	private RecyUpDataAdapter picsAdapter;
	private RecyUpDataAdapter hdPicsAdapter;
	private PicsViewPagerAdapter picViewPagerAdapter;
	private ImageView img_back;
	private TextView tv_title;
	private TextView tv_submit;
	private TextView tv_pics;
	private RecyclerView recy_pics;
	private TextView tv_hdPics;
	private LinearLayout linear_pics;
	private TextView tv_which;
	private ViewPagerFixed vpf_pics;
	private RecyclerView recy_hdPics;
	/**
	 * Set in changeLineColorByType from the "upType" extra; mPicList and picsAdapter are created
	 * only when it is 1.
	 */
	private int upType;//上传分类 1 装卸货图片  2 回单

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sj_upload_pics);
		setView();
		initData();
	}

	private void setView() {
		// Read here only so that each finishing path can copy it unchanged into the result Intent.
		surplus = getIntent().getIntExtra("surplus", 0);
		img_back = findViewById(R.id.img_back);
		tv_title = findViewById(R.id.tv_title);
		tv_submit = findViewById(R.id.tv_submit);
		tv_pics = findViewById(R.id.tv_pics);
		recy_pics = findViewById(R.id.recy_pics);
		tv_hdPics = findViewById(R.id.tv_hdPics);
		recy_hdPics = findViewById(R.id.recy_hdPics);

		linear_pics = findViewById(R.id.linear_pics);
		tv_which = findViewById(R.id.tv_which);
		vpf_pics = findViewById(R.id.vpf_pics);
	}

	private void initData() {
		img_back.setVisibility(View.VISIBLE);
		tv_title.setText("上传照片");
		img_back.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		// Must run before initRecyData, because that method branches on the upType it sets.
		changeLineColorByType();
		initRecyData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_submit://提交
				// Because && short-circuits, the 3-second throttle is consulted only after
				// validation passes.
				if (checkUpLoadData() && ViewWorkUtil.isNotFastClick(3 * 1000))
					submitPics();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the existing lists untouched.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_XH://原先卸货图片
					selectListXh = PictureSelector.obtainMultipleResult(data);
					// The picker returns the whole selection, so the list is rebuilt rather than
					// appended to, and the placeholder is restored at index 0 first.
					mPicList.clear();
					mPicList.add(new UpLoadDataInfo());
					for (LocalMedia local : selectListXh) {
						UpLoadDataInfo info = new UpLoadDataInfo();
						info.setLocalPath(local.getPath());
						info.setFileName(new File(local.getPath()).getName());
						info.setFileType(0);
						mPicList.add(info);
					}
					picsAdapter.notifyDataSetChanged();
					// The counter subtracts the placeholder; for example, 3 picked photos make the
					// list size 4 and the label shows 3/10.
					tv_pics.setText("卸货照片（" + (mPicList.size() - 1) + "/10）");
					break;
				case REQUEST_HD://新增回单照片
					// Same rebuild as above, but the receipt entries are tagged with file type 10
					// instead of 0.
					selectListHd = PictureSelector.obtainMultipleResult(data);
					mHdPicsList.clear();
					mHdPicsList.add(new UpLoadDataInfo());
					for (LocalMedia local : selectListHd) {
						UpLoadDataInfo info = new UpLoadDataInfo();
						info.setLocalPath(local.getPath());
						info.setFileName(new File(local.getPath()).getName());
						info.setFileType(10);
						mHdPicsList.add(info);
					}
					hdPicsAdapter.notifyDataSetChanged();
					tv_hdPics.setText("上传回单（" + (mHdPicsList.size() - 1) + "/10）");
					break;
			}
		}
	}

	/**
	 * 提交数据
	 */
	private void submitPics() {
		// Unloading photos go first when any exist (size > 1 means more than the placeholder);
		// otherwise the code goes straight to the receipt step.
		if (upType == 1) {//装卸货 先判停留照片
			if (mPicList.size() > 1)//说明填写了装卸货
				getRealPicList();
			else//未填写装卸货 先传回单
				getRealHdList();
		} else
			getRealHdList();
	}

	private void getRealPicList() {
		List<UpLoadDataInfo> ps = new ArrayList<>();
		// Starts at 1 to skip the placeholder.
		for (int i = 1; i < mPicList.size(); i++) {
			UpLoadDataInfo dataInfo = mPicList.get(i);
			// An entry is queued only if it has no upload URL yet, so photos that succeeded in an
			// earlier attempt are not sent again.
			if ((dataInfo.getUpUrl() == null || "".equals(dataInfo.getUpUrl()))
					&& (dataInfo.getLocalPath() != null || !"".equals(dataInfo.getLocalPath())))
				ps.add(dataInfo);
		}
		// If nothing new is pending, the code falls through to the receipt step, so a retry after
		// all photos already uploaded still continues the chain.
		if (ps.size() != 0)//说明有次图片需要上传
			sendPicsList(ps);
		else//列表中无新增 判回单
			getRealHdList();
	}

	private void getRealHdList() {
		List<UpLoadDataInfo> hds = new ArrayList<>();
		// Same filtering as getRealPicList, applied to the receipt list and skipping its
		// placeholder.
		for (int i = 1; i < mHdPicsList.size(); i++) {
			UpLoadDataInfo dataInfo = mHdPicsList.get(i);
			if ((dataInfo.getUpUrl() == null || "".equals(dataInfo.getUpUrl()))
					&& (dataInfo.getLocalPath() != null || !"".equals(dataInfo.getLocalPath())))
				hds.add(dataInfo);
		}
		if (hds.size() != 0)//说明有次图片需要上传
			sendHdList(hds);
		else {//回单图片均已上传过了 独立上传回单业务
			ToastUtils.showShort("回单上传完成");
			Intent intent = new Intent();
			intent.putExtra("surplus", surplus);
			// All three finishing paths return 9999 with surplus, so the caller sees the same
			// result whichever path completes.
			setResult(9999, intent);
			finish();
		}
	}

	/**
	 * 发送装卸货
	 *
	 * @param ps
	 */
	private void sendPicsList(List<UpLoadDataInfo> ps) {//实际发送装卸货图片
		// The dialog stays up until onFinish hides it.
		ProgressDialogUtil.startShow(this, "正在上传卸货图片...");
		// The order and address ids come from the launching Intent and are passed on with each
		// upload batch.
		UpLoadDiyUtil.getInstance()
				.setContext(this)
				.setUpLoadData(ps, 0)
				.setOrderID(getIntent().getStringExtra("orderId"), getIntent().getStringExtra("addressId"))
				.setResultListener(new UpLoadDiyUtil.OnUpLoadListener() {
					@Override
					public void onProgress(int innerPosition, long currentSize, long totalSize, int progress) {
						// Callbacks write progress into mPicList at innerPosition and refresh only
						// that grid cell.
						mPicList.get(innerPosition).setUpProgress(progress);
						mPicList.get(innerPosition).setStateType(0);
						picsAdapter.notifyItemChanged(innerPosition);
					}

					@Override
					public void onError(int innerPosition) {
						// A progress of -1 marks a failed item for the adapter to display.
						mPicList.get(innerPosition).setUpProgress(-1);
						picsAdapter.notifyItemChanged(innerPosition);
					}

					@Override
					public void onSuccess(int innerPosition, String url) {
						// Storing the URL is what makes getRealPicList skip this item on the next
						// submit.
						mPicList.get(innerPosition).setUpProgress(100);
						mPicList.get(innerPosition).setUpUrl(url);
						picsAdapter.notifyItemChanged(innerPosition);
					}

					@Override
					public void onFinish(int result) {
						ProgressDialogUtil.hideDialog();
						// A result of 1 continues the chain; any other value only shows a cancel
						// toast and leaves the activity open for another submit.
						if (result == 1) {
							//判断回单是否为空
							if (mHdPicsList.size() > 1)
								getRealHdList();
							else {
								ToastUtils.showShort("卸货图片上传完成");
								Intent intent = new Intent();
								intent.putExtra("surplus", surplus);
								setResult(9999, intent);
								finish();
							}
						} else
							ToastUtils.showShort("取消上传");
					}
				}).start();
	}

	/**
	 * 发送回单
	 *
	 * @param hds
	 */
	private void sendHdList(List<UpLoadDataInfo> hds) {//实际发送回单图片
		// Mirrors sendPicsList for the receipt list and ends the chain: success finishes with
		// 9999, any other result keeps the activity open.
		ProgressDialogUtil.startShow(this, "正在上传回单...");
		UpLoadDiyUtil.getInstance()
				.setContext(this)
				.setUpLoadData(hds, 0)
				.setOrderID(getIntent().getStringExtra("orderId"), getIntent().getStringExtra("addressId"))
				.setResultListener(new UpLoadDiyUtil.OnUpLoadListener() {
					@Override
					public void onProgress(int innerPosition, long currentSize, long totalSize, int progress) {
						mHdPicsList.get(innerPosition).setUpProgress(progress);
						mHdPicsList.get(innerPosition).setStateType(0);
						hdPicsAdapter.notifyItemChanged(innerPosition);
					}

					@Override
					public void onError(int innerPosition) {
						mHdPicsList.get(innerPosition).setUpProgress(-1);
						hdPicsAdapter.notifyItemChanged(innerPosition);
					}

					@Override
					public void onSuccess(int innerPosition, String url) {
						mHdPicsList.get(innerPosition).setUpProgress(100);
						mHdPicsList.get(innerPosition).setUpUrl(url);
						hdPicsAdapter.notifyItemChanged(innerPosition);
					}

					@Override
					public void onFinish(int result) {
						ProgressDialogUtil.hideDialog();
						if (result == 1) {
							ToastUtils.showShort("回单上传完成");
							Intent intent = new Intent();
							intent.putExtra("surplus", surplus);
							setResult(9999, intent);
							finish();
						} else
							ToastUtils.showShort("取消上传");
					}
				}).start();
	}

	/**
	 * 校验上传图片
	 *
	 * @return
	 */
	private boolean checkUpLoadData() {
		// Only the unloading mode requires a photo; with upType 2 an empty receipt list passes and
		// getRealHdList finishes at once.
		if (upType == 1 && mPicList.size() == 1) {
			ToastUtils.showShort("您未提交任何装卸图片");
			return false;
		}
		return true;
	}

	/**
	 * Defaults to 0 when the extra is missing.
	 */
	int surplus;

	/**
	 * 初始化适配器
	 */
	private void initRecyData() {
		// When upType is not 1, the unloading list and adapter stay null; every path that reads
		// them is reachable only from this mode.
		if (upType == 1) {
			mPicList = new ArrayList<>();
			UpLoadDataInfo mData = new UpLoadDataInfo();
			mPicList.add(mData);
			picsAdapter = new RecyUpDataAdapter(R.layout.adapter_up_pics, SjUpLoadPicAndHdActivity.this, mPicList);
			picsAdapter.setOnInnerListener(new RecyUpDataAdapter.OnDiyListener() {
				@Override
				public void onClick(int innerViewId, int position) {
					switch (innerViewId) {
						case R.id.img_pic://原卸货图片
							// Position 0 is the placeholder cell, so a tap there opens the picker,
							// while any other position opens the full-screen preview.
							if (position == 0) {
								// Counts real photos only; with 10 already present the picker is
								// not opened.
								if (mPicList.size() - 1 >= 10) {
									com.bt.smart.truck_broker.utils.ToastUtils.showToast("最多可上传10个文件！");
									return;
								}
								addNewPic(1);
							} else {
								showLargerPics(mPicList, position);
							}
							break;
					}
				}
			});
			recy_pics.setLayoutManager(new GridLayoutManager(this, 3));
			recy_pics.setAdapter(picsAdapter);
			picsAdapter.setOnDeleteClickListening(new RecyUpDataAdapter.OnDeleteClickListening() {
				@Override
				public void OnDeleteClick(View v, int position, String deletePath) {
					// The label uses the position reported by the adapter's delete callback minus
					// one; for example, a reported position of 3 shows 2/10.
					tv_pics.setText("卸货照片（" + (position - 1) + "/10）");
					// Removes the deleted path from the picker selection so that reopening the
					// picker no longer pre-checks it.
					for (int i = 0; i < selectListXh.size(); i++) {
						if (selectListXh.get(i).getPath().equals(deletePath)) {
							selectListXh.remove(i);
						}
					}
				}
			});
		}
		// The receipt grid is built in both modes, with the same placeholder and 10-item limit as
		// the unloading grid.
		mHdPicsList = new ArrayList<>();
		UpLoadDataInfo mData = new UpLoadDataInfo();
		mHdPicsList.add(mData);
		hdPicsAdapter = new RecyUpDataAdapter(R.layout.adapter_up_pics, SjUpLoadPicAndHdActivity.this, mHdPicsList);
		hdPicsAdapter.setOnInnerListener(new RecyUpDataAdapter.OnDiyListener() {
			@Override
			public void onClick(int innerViewId, int position) {
				switch (innerViewId) {
					case R.id.img_pic://上传回单图片
						if (position == 0) {
							if (mHdPicsList.size() - 1 >= 10) {
								com.bt.smart.truck_broker.utils.ToastUtils.showToast("最多可上传10个文件！");
								return;
							}
							addNewPic(2);
						} else
							showLargerPics(mHdPicsList, position);
						break;
				}
			}
		});
		recy_hdPics.setLayoutManager(new GridLayoutManager(this, 3));
		recy_hdPics.setAdapter(hdPicsAdapter);
		hdPicsAdapter.setOnDeleteClickListening(new RecyUpDataAdapter.OnDeleteClickListening() {
			@Override
			public void OnDeleteClick(View v, int position, String deletePath) {
				tv_hdPics.setText("上传回单（" + (position - 1) + "/10）");
				for (int i = 0; i < selectListHd.size(); i++) {
					if (selectListHd.get(i).getPath().equals(deletePath)) {
						selectListHd.remove(i);
					}
				}
			}
		});
	}

	/**
	 * 添加新图片
	 */
	private void addNewPic(int openType) {//参数1 新增卸货图片 2 新增回单图片
		// Both branches configure the picker identically, apart from the preselection list and
		// request code, which route the result to the matching grid.
		if (openType == 1)
			PictureSelector.create(SjUpLoadPicAndHdActivity.this)
					.openGallery(PictureMimeType.ofImage())
					.theme(R.style.picture_default_style)
					.maxSelectNum(10)// 最大图片选择数量
					.minSelectNum(1)// 最小选择数量
					.imageSpanCount(4)// 每行显示个数
					.selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
					.previewImage(true)// 是否可预览图片
					.isCamera(true)// 是否显示拍照按钮
					.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
					.compress(true)// 是否压缩
					.synOrAsy(true)//同步true或异步false 压缩 默认同步
					.glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
					.withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
					.selectionMedia(selectListXh)
					.minimumCompressSize(100)// 小于100kb的图片不压缩
					.forResult(REQUEST_XH);//结果回调onActivityResult code
		else
			PictureSelector.create(SjUpLoadPicAndHdActivity.this)
					.openGallery(PictureMimeType.ofImage())
					.theme(R.style.picture_default_style)
					.maxSelectNum(10)// 最大图片选择数量
					.minSelectNum(1)// 最小选择数量
					.imageSpanCount(4)// 每行显示个数
					.selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
					.previewImage(true)// 是否可预览图片
					.isCamera(true)// 是否显示拍照按钮
					.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
					.compress(true)// 是否压缩
					.synOrAsy(true)//同步true或异步false 压缩 默认同步
					.glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
					.withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
					.selectionMedia(selectListHd)
					.minimumCompressSize(100)// 小于100kb的图片不压缩
					.forResult(REQUEST_HD);//结果回调onActivityResult code
	}

	/**
	 * 切换颜色标识
	 */
	private void changeLineColorByType() {
		// Missing extra means type 1, the unloading plus receipt mode.
		upType = getIntent().getIntExtra("upType", 1);
		switch (upType) {
			case 1:
				break;
			case 2:
				// Type 2 greys the first step indicator and highlights the second.
				findViewById(R.id.view_line1R).setBackgroundColor(getResources().getColor(R.color.gray_aa));
				((TextView) findViewById(R.id.tv_cont1)).setTextColor(getResources().getColor(R.color.gray_aa));
				findViewById(R.id.view_line2L).setBackgroundColor(getResources().getColor(R.color.orange));
				((TextView) findViewById(R.id.tv_cont2)).setTextColor(getResources().getColor(R.color.orange));
				// Hides the unloading section; its grid was never populated in this mode.
				findViewById(R.id.linear_xh).setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 大图展示
	 *
	 * @param data
	 */
	private void showLargerPics(List<UpLoadDataInfo> data, int position) {
		int which = 0;
		List<String> mPicsData = new ArrayList<>();
		// Builds the preview sources from index 1 on, preferring the local path and falling back
		// to the uploaded URL when there is no local file.
		for (int i = 1; i < data.size(); i++) {
			UpLoadDataInfo dataInfo = data.get(i);
			if (dataInfo.getLocalPath() == null || "".equals(dataInfo.getLocalPath()))
				mPicsData.add(dataInfo.getUpUrl());
			else
				mPicsData.add(dataInfo.getLocalPath());
		}
		// Finds the tapped item's index in the preview list by matching either its path or its
		// URL; without a break the last match wins. Because index 0 was skipped, adapter position
		// 2 usually maps to index 1.
		for (int i = 0; i < mPicsData.size(); i++) {
			if (mPicsData.get(i).equals(data.get(position).getLocalPath()) || mPicsData.get(i).equals(data.get(position).getUpUrl()))
				which = i;
		}
		linear_pics.setVisibility(View.VISIBLE);
		//展示
		picViewPagerAdapter = new PicsViewPagerAdapter(this, mPicsData);
		vpf_pics.setAdapter(picViewPagerAdapter);
		// Jumps the pager to the tapped picture.
		vpf_pics.setCurrentItem(which);
		tv_which = linear_pics.findViewById(R.id.tv_which);
		// Evaluated left to right, so which + 1 is integer addition before string concatenation;
		// which 1 out of 4 shows "2/4".
		tv_which.setText(which + 1 + "/" + mPicsData.size());
		//点击
		linear_pics.setOnClickListener(view -> linear_pics.setVisibility(View.GONE));
		//滑动
		vpf_pics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				tv_which.setText(position + 1 + "/" + mPicsData.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 关闭大图
	 */
	@Override
	public void onBackPressed() {
		// Back closes an open preview first and leaves the activity only when no preview is
		// showing.
		if (linear_pics.getVisibility() == View.VISIBLE)
			linear_pics.setVisibility(View.GONE);
		else
			super.onBackPressed();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void stopLoading() {

	}

	@Override
	protected int getResViewId() {
		return R.layout.act_sj_upload_pics;
	}

	@Override
	protected BasePresenter getPresenter() {
		// No presenter; the screen does its work directly through the utilities it calls.
		return null;
	}
}
