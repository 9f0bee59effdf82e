/*
 * Lets the user report an exception on an order: pick one exception type, optionally attach up to
 * ten pictures, write a description, and submit. On start it reads the order details from the
 * intent extras, shows them, and asks the presenter for the type list, which arrives in
 * getOrderExceptionTypeSuc. On submit with pictures, each one is compressed by Luban and uploaded
 * through CosService, and the presenter submission runs only after the last upload reports its
 * key; without pictures it submits at once with an empty key list. A successful submission posts
 * an EventBus event and closes the screen.
 */
package com.bt.smart.truck_broker.module.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.order.adapter.GridImageAdapter;
import com.bt.smart.truck_broker.module.order.adapter.RecyExceptionLabelAdapter;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderExceptionPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 订单详情-异常申报
 */
public class OrderExceptionActivity extends BaseActivitys<OrderExceptionPresenter> implements OrderExceptionView {

    @BindView(R.id.img_exception_back)
    ImageView imgExceptionBack;
    @BindView(R.id.tv_exception_yd_number)
    TextView tvTransOrderId;
    @BindView(R.id.tv_exception_status)
    TextView tvExceptionStatus;
    @BindView(R.id.tv_exception_order_number)
    TextView tvExceptionOrderNumber;
    @BindView(R.id.tv_exception_time)
    TextView tvDate;
    @BindView(R.id.et_exception_content)
    EditText etContent;
    @BindView(R.id.tv_exception_upload_label)
    TextView tvUploadLabel;
    @BindView(R.id.recycler_exception_label)
    RecyclerView recyclerViewLabel;
    @BindView(R.id.recycler_exception_img)
    RecyclerView recyclerView;
    @BindView(R.id.tv_exception_submit)
    TextView tvExceptionSubmit;

    /**
     * Object keys of uploaded pictures, in the order their uploads complete, which need not be
     * selection order; cleared at the start of every submit so a retry sends only the new keys.
     */
    private ArrayList<String> cosPathList = new ArrayList<>();
    // 选择图片回传
    private List<LocalMedia> selectListPicture = new ArrayList<>();
    /**
     * Caps both the gallery selection and the adapter grid; the "/10" in the label texts is
     * written out separately and does not follow this value.
     */
    private int maxSelectNum = 10;

    /**
     * Request code passed to forResult and matched in onActivityResult.
     */
    private final int REQUEST_ZH = 1001;
    private GridImageAdapter imageAdapter;

    private RecyExceptionLabelAdapter recyLabelAdapter;
    private List<OrderExceptionTypeListBean> labelData = new ArrayList<>();
    /**
     * Value of the chosen type; it stays empty until a label is tapped, and submit refuses to run
     * while it is empty.
     */
    private String selectedLabel = "";

    private UserLoginBiz mUserLoginBiz;

    /**
     * Created in initView with this activity and used for every picture upload.
     */
    private CosService mService;

    /**
     * Counts finished uploads in the current submit; submission fires when it equals the picture
     * count, and a compression error parks it at Integer.MIN_VALUE so later successes cannot reach
     * that count. It is separate from the finish() method called elsewhere in this class.
     */
    private volatile int finish = 0;

    /**
     * These start empty but are overwritten in initView with getStringExtra, which gives null for
     * any extra the caller left out.
     */
    private String orderId = "";
    private String orderStatus = "";                // 订单状态
    private String orderNo = "";                    // 订单编号
    private String waybillNo = "";                    // 运单编号
    private String createTime = "";                    // 下单时间
    private String toUserId = "";                    // 接收方

    @Override
    protected OrderExceptionPresenter getPresenter() {
        return new OrderExceptionPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_exception;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration succeeds only because onEventMainThread carries @Subscribe; EventBus
        // rejects a subscriber class with no such method.
        EventBus.getDefault().register(this);

        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        mService = new CosService(this);

        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        orderNo = getIntent().getStringExtra("orderNo");
        waybillNo = getIntent().getStringExtra("waybillNo");
        createTime = getIntent().getStringExtra("createTime");
        toUserId = getIntent().getStringExtra("toUserId");
        tvExceptionStatus.setText(orderStatus);
        tvExceptionOrderNumber.setText(orderNo);
        tvTransOrderId.setText(waybillNo);
        tvDate.setText(createTime);

        // Type labels sit in four columns; the picture grid below uses three.
        recyclerViewLabel.setLayoutManager(new GridLayoutManager(this, 4));
        recyLabelAdapter = new RecyExceptionLabelAdapter(this, labelData);
        recyclerViewLabel.setAdapter(recyLabelAdapter);


        // 提交
        tvExceptionSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                submit();
            }
        });

        initUploadPictureView();

        // Single choice: clears every flag, marks the tapped item and remembers its value, then
        // redraws all labels.
        recyLabelAdapter.setOnSomeClickListener((view, position) -> {
            for (OrderExceptionTypeListBean item : labelData) {
                item.setSelected(false);
            }
            labelData.get(position).setSelected(true);
            selectedLabel = labelData.get(position).getValue();
            recyLabelAdapter.notifyDataSetChanged();
        });

        imgExceptionBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });

        // The type list is requested last, after the adapter exists, so getOrderExceptionTypeSuc
        // has an adapter to notify.
        initGetOrderExceptionTypeInterFace();
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * 获取订单异常类型
     */
    private void initGetOrderExceptionTypeInterFace() {
        mPresenter.getOrderExceptionTypeDate("exceptionTypes");
    }

    /**
     * Example with three pictures: three Luban jobs start in the loop, each success uploads and
     * adds one key, finish climbs to 3 on the last callback, and only that callback stops loading
     * and submits all three keys. If the second picture fails to compress, finish becomes
     * Integer.MIN_VALUE and the other two successes leave it far below 3, so nothing is sent.
     */
    private void submit() {
        if ("".equals(selectedLabel)) {
            ToastUtils.showToast("请选择异常类型");
            return;
        }
        // Resetting both before the loop keeps keys and counts from an earlier, failed attempt out
        // of this one.
        cosPathList.clear();
        finish = 0;
        // Luban 每次 load() 只压缩一张图片，多张图片逐张压缩上传
        if (selectListPicture.size() > 0) {
            for (int i = 0; i < selectListPicture.size(); i++) {
                // 1-based index used for the progress text. The submission is sent once every
                // picture has reported success, whatever order the callbacks arrive in.
                final int finalI = i + 1;
                // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter excludes
                // empty paths and .gif files from compression.
                Luban.with(this).load(selectListPicture.get(i).getCompressPath()).ignoreBy(100)
                        .filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif")).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，启动 loading UI

                        showLoading("正在压缩图片" + finalI);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // initUploadImg hands over the key only once its upload has succeeded,
                        // and that key is what gets recorded.
                        initUploadImg(file.getAbsolutePath(), cosPath -> {
                            if (finalI == selectListPicture.size()) {
                                cosPathList.add(cosPath);
                            } else {
                                cosPathList.add(cosPath);
                            }
                            // Counting happens after the key is added, so when the count reaches
                            // the picture size every key is already in cosPathList.
                            finish++;

                            // Only the last picture to finish closes the loading dialog and
                            // submits; earlier ones just add their key.
                            if (finish == selectListPicture.size()) {
                                stopLoading();

                                // 提交
                                mPresenter.getSubmitOrderExceptionDate(orderId, mUserLoginBiz.readUserInfo().getUserId(), toUserId, etContent.getText().toString(), selectedLabel, cosPathList);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        showToast("图片压缩失败，请重试");
                        // A failed picture closes the dialog, and nothing is submitted afterwards.
                        finish = Integer.MIN_VALUE;
                        stopLoading();
                    }
                }).launch();
            }
        } else {
            // 提交
            mPresenter.getSubmitOrderExceptionDate(orderId, mUserLoginBiz.readUserInfo().getUserId(), toUserId, etContent.getText().toString(), selectedLabel, cosPathList);
        }

    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    private void initUploadImg(String filePath, CosService.OnUploaded onUploaded) {
        // Each call builds a fresh key under order/ from the current user id and
        // TimeUtil.uniqueMillis(); the .jpg suffix is fixed whatever the compressed file's format.
        String cosPath = "order/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + TimeUtil.uniqueMillis() + ".jpg";
        // onUploaded gets the key only once this upload has succeeded.
        mService.cosUpload(cosPath, filePath, onUploaded);
    }


    /**
     * 初始化多张图片上传View
     */
    private void initUploadPictureView() {
        // 存储权限
        openPermission();

        // Wires the picture grid to selectListPicture; the adapter calls onAddPicClickListenerZh
        // to add pictures and the delete listener to refresh the count text.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, onAddPicClickListenerZh);
        // onActivityResult later hands the adapter a new list with setList, so this is not the
        // only list it will show.
        imageAdapter.setList(selectListPicture);
        imageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(imageAdapter);
        // The lambda reads the field at each delete, so it counts whatever list the field holds at
        // that time.
        imageAdapter.setmOnDelPicClickListener(() -> tvUploadLabel.setText("上传图片（" + selectListPicture.size() + "/10)"));
    }

    private void openPermission() {
        // Asks for write-storage permission when the screen opens; when granted it clears
        // PictureSelector's cache directory, otherwise it shows a toast. Errors are ignored.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 清除图片缓存目录
                            PictureFileUtils.deleteCacheDirFile(OrderExceptionActivity.this);
                        } else {
                            Toast.makeText(OrderExceptionActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 选择图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerZh = () ->
            PictureSelector.create(OrderExceptionActivity.this).openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例
                    .selectionMedia(selectListPicture)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(REQUEST_ZH);//结果回调onActivityResult code


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled pick leaves the current selection as it
        // was.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case REQUEST_ZH:
                    // 图片选择结果回调
                    selectListPicture = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListPicture) {
                        // Logs each compressed path; submit later loads these compress paths, not
                        // the originals.
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    imageAdapter.setList(selectListPicture);
                    imageAdapter.notifyDataSetChanged();
                    tvUploadLabel.setText("上传照片（" + selectListPicture.size() + "/10)");

                    break;
            }
    }

    @Override
    public void showLoading(String message) {
        // 显示加载中
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        // 取消显示加载中
        stopProgressDialog();
    }

    @Override
    public void getOrderExceptionTypeSuc(List<OrderExceptionTypeListBean> beans) {
        // Refills labelData in place; the label click handler indexes this same list by position.
        labelData.clear();
        labelData.addAll(beans);
        recyLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderExceptionTypeFail(String json) {
        showToast(json);
    }

    @Override
    public void getSubmitOrderExceptionSuc(OrderExceptionBean bean) {
        // Posts a LoginEventBean with code 109 to the registered subscribers before closing; this
        // screen's own subscriber does nothing with it.
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        finish();
    }

    @Override
    public void getSubmitOrderExceptionFail(String json) {
        // Failure text from the presenter is shown as is; the picture keys stay in cosPathList
        // until the next submit clears them.
        showToast(json);
    }

    /**
     * This callback and the others down to getMineAbnormalOrderFail are left empty; this screen
     * only requests the type list and the submission, so only those callbacks act.
     */
    @Override
    public void getOrderExceptionDetailsSuc(OrderExceptionDetailsBean bean) {

    }

    @Override
    public void getOrderExceptionDetailsFail(String json) {

    }

    @Override
    public void getAgreeExceptionSuc(String bean) {

    }

    @Override
    public void getAgreeExceptionFail(String json) {

    }

    @Override
    public void getRejectExceptionSuc(String bean) {

    }

    @Override
    public void getRejectExceptionFail(String json) {

    }

    @Override
    public void getRevocationExceptionSuc(String bean) {

    }

    @Override
    public void getRevocationExceptionFail(String json) {

    }

    @Override
    public void getNewSubmitOrderExceptionSuc(String bean) {

    }

    @Override
    public void getNewSubmitOrderExceptionFail(String json) {

    }

    @Override
    public void getOrderExceptionOrderInfoSuc(OrderExceptionOrderInfoBean bean) {

    }

    @Override
    public void getOrderExceptionOrderInfoFail(String json) {

    }

    @Override
    public void getApplyPlatformFail(String json) {

    }

    @Override
    public void getApplyPlatformSuc(String bean) {

    }

    @Override
    public void getMineAbnormalOrderSuc(MineAbnormalOrderDataBean bean) {

    }

    @Override
    public void getMineAbnormalOrderFail(String json) {

    }

    /**
     * Runs on the main thread for each LoginEventBean, including the one this screen posts on
     * submit success, and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)// ThreadMode is optional here
    public void onEventMainThread(LoginEventBean event) {

    }
}
