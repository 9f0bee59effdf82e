/*
 * Collects a feedback type, text, an optional phone number and up to three photos, then sends them
 * through MineFeedBackPresenter. initView asks for the type list, and its arrival fills the tag
 * layout, where a tap records the tag's index. Photos come from the Matisse picker, which opens
 * after a "selectPhoto" EventBus event and a camera and storage permission check. The URIs wait in
 * mSelectPhotos ahead of one trailing placeholder. On submit, compressPhotos compresses and
 * uploads each photo, writes the remote names into pics by position, and submits when the last
 * upload reports back; with no photos it submits at once.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.mine.adapter.CommonSelectPhotoAdapter;
import com.bt.smart.truck_broker.module.mine.bean.MineFeedBackListBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineFeedBackPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineFeedBackView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.flowlayout.FlowLayout;
import com.bt.smart.truck_broker.utils.flowlayout.TagAdapter;
import com.bt.smart.truck_broker.utils.flowlayout.TagFlowLayout;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineFeedBackActivity extends BaseActivitys<MineFeedBackPresenter> implements MineFeedBackView {

    /****************************图片选择***********************************/
    private LinkedList<Uri> mSelectPhotos;
    /**
     * How many more photos the picker may return; it is set from the list size just before the
     * picker opens.
     */
    private int maxPhoto;
    private CommonSelectPhotoAdapter mSelectPhotoAdapter;
    private List<MineFeedBackListBean> mValsNew = new ArrayList<>();
    /**
     * Index of the chosen type in mValsNew as a string, or "" when none is chosen; onViewClicked
     * refuses the empty value, and compressPhotos parses it back with Integer.valueOf.
     */
    private String seleteFeedPosition = "";
    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;
    TextView tvToolbarRight;
    TagFlowLayout flowlayout;
    EditText etFeedBackContent;
    EditText etFeedBackPhone;
    RecyclerView rvFeedBack;
    TextView tvSubmitFeedBack;
    CardView cardviewSubmit;
    private UserLoginBiz mUserLoginBiz;
    //上传图片的路径
    private ArrayList<String> pics = new ArrayList<>();

    //禁止输入表情和其他特殊字符
    private InputFilter[] inputFilters = {new InputFilter() {
        //表情的正则表达式
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            Matcher emojiMatcher = emoji.matcher(charSequence);
            LogUtil.e("1111", "inputFilters : " + charSequence + " dest: " + spanned);

            // One match anywhere in the inserted text rejects all of it, so a paste of ordinary
            // text with a single emoji is dropped entirely.
            if (emojiMatcher.find()) {
                Toast.makeText(MineFeedBackActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    }, new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Characters outside the basic plane arrive as surrogate pairs, so the SURROGATE test
            // rejects any of them, and OTHER_SYMBOL also catches symbols outside the first
            // filter's ranges.
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                LogUtil.e("1111", "inputFilters2 : " + source + " type: " + type);

                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    Toast.makeText(MineFeedBackActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
            }
            return null;
        }
    }};
    private CosService cosService;
    private List<File> mFileList;
    /**
     * The asynchronous callbacks of one submit share these two fields: whether any compression
     * failed and how many uploads have finished.
     */
    private boolean compressFailed;
    private int compressedCount;

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_feed_back;
    }

    @Override
    protected MineFeedBackPresenter getPresenter() {
        return new MineFeedBackPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        //初始化阿里云
        cosService = new CosService(this);
        tvToolbarTitle.setText("意见反馈");
        EventBus.getDefault().register(this);
        //末尾的占位项用于显示添加图片按钮
        mSelectPhotos = new LinkedList<>();
        mSelectPhotos.add(Uri.parse("d"));
        rvFeedBack.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter gets this same list instance, so later addFirst calls only need
        // notifyDataSetChanged to show.
        mSelectPhotoAdapter = new CommonSelectPhotoAdapter(R.layout.item_feed_back_select_photo, mSelectPhotos, 3);

        rvFeedBack.setAdapter(mSelectPhotoAdapter);
        etFeedBackContent.setFilters(inputFilters);
        etFeedBackPhone.setFilters(inputFilters);

        //获取意见反馈类型列表
        initMineFeedBackListInterFace();
    }


    private void initMineFeedBackListInterFace() {
        // The answer comes back in getMineFeedBackListSuccess or getMineFeedBackListFail.
        mPresenter.getMineFeedBackListDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    private void initFlowLayout() {
        //初始化inflater
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter wraps mValsNew, so each tag shows one type's name and tag positions equal
        // list indices.
        flowlayout.setAdapter(new TagAdapter<MineFeedBackListBean>(mValsNew) {

            @Override
            public View getView(FlowLayout parent, int position, MineFeedBackListBean mData) {
                //inflater的layout,即为在xml里写的<TextView>
                TextView tv = (TextView) mInflater.inflate(R.layout.item_feed_back_flowlayout, flowlayout, false);
                tv.setText(mData.getName());
                return tv;
            }

        });

        //点击事件
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            // Tapping the chosen tag again clears the choice, and tapping another replaces it;
            // taps on 2, 2, 0 leave "2", then "", then "0".
            if (seleteFeedPosition.equals(String.valueOf(position))) {
                seleteFeedPosition = "";
            } else {
                seleteFeedPosition = String.valueOf(position);
            }

            return true;
        });
    }

    /**
     * 进行图片压缩上传
     */
    private void compressPhotos() {
        // Reset before any callback can run, because the callbacks below read and update these
        // fields and submit sends pics itself.
        pics.clear();
        mFileList = new ArrayList<>();
        compressFailed = false;
        compressedCount = 0;
        //有选择图片时压缩后上传
        if (mSelectPhotos.size() - 1 > 0) {
            // One slot a photo, so the names keep the picking order whatever order compression ends in.
            pics.addAll(Collections.nCopies(mSelectPhotos.size() - 1, ""));
            // Each photo gets its own Luban job, and the jobs can finish in any order, which is
            // why results go to fixed slots and a counter decides when all are done.
            for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                // A 1-based number used in the loading text and for the photo's slot in pics.
                int finalI = i + 1;
                // The picked URI is turned into a file path first; files under 100 KB are left as
                // they are, and the filter keeps empty and .gif paths out of compression.
                Luban.with(MineFeedBackActivity.this).load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(i))) // 传入要压缩的图片
                        .ignoreBy(100) // 忽略不压缩图片的大小:100 图片大小小于100KB,不压缩
                        .filter(path -> !(TextUtils.isEmpty(path) || (path.toLowerCase().endsWith(".gif"))))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用，启动 loading UI
                                showLoading("正在压缩图片" + finalI);
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                String key = file.getAbsolutePath();
                                mFileList.add(file);
                                LogUtil.e("11111onSuccessfile", "");
                                //上传照片
                                initUploadImg(key, picPath -> {
                                    // Fixed slots keep the picking order: with three photos whose
                                    // uploads report back as 2, 3, 1, pics goes ["", k2, ""], then
                                    // ["", k2, k3], then [k1, k2, k3].
                                    pics.set(finalI - 1, picPath);

                                    //最后一张上传完成后提交
                                    if (++compressedCount == mSelectPhotos.size() - 1) {
                                        // Only the callback whose increment makes compressedCount
                                        // equal the photo count gets here; with three photos that
                                        // is the third upload to report, whichever photo it
                                        // belongs to.
                                        stopLoading();
                                        if (compressFailed) {
                                            return;
                                        }
                                        submit(mUserLoginBiz.readUserInfo().getUserId(),
                                                mValsNew.get(Integer.valueOf(seleteFeedPosition)).getValue(),
                                                etFeedBackContent.getText().toString(),
                                                pics,
                                                etFeedBackPhone.getText().toString());
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                showToast("图片压缩失败，请重试");
                                // A failure stops the loading dialog and holds back the submit.
                                // The user has to tap submit again, and that rebuilds pics from scratch.
                                compressFailed = true;
                                stopLoading();
                            }
                        }).launch();
            }
        } else {
            //没有选择图片时直接提交
            submit(mUserLoginBiz.readUserInfo().getUserId(),
                    mValsNew.get(Integer.valueOf(seleteFeedPosition)).getValue(),
                    etFeedBackContent.getText().toString(),
                    pics,
                    etFeedBackPhone.getText().toString());

        }

        // Runs right after the jobs are started, not after the uploads finish.
        LogUtil.e("111111111111value", mValsNew.get(Integer.valueOf(seleteFeedPosition)).getValue());
        LogUtil.e("111111111111value", mValsNew.get(Integer.valueOf(seleteFeedPosition)).getName());

    }

    /**
     * Builds the remote key from the user id and the current millisecond time, starts the upload
     * and passes that key to onUploaded once the upload has succeeded. The key, not the local
     * path, is what goes into pics.
     */
    private void initUploadImg(String key, CosService.OnUploaded onUploaded) {
        String originMD5 = "userinfo/feedback/" + mUserLoginBiz.readUserInfo().getUserId() +
                "_" + TimeUtil.uniqueMillis() + ".jpg";
        // Here key is the local compressed file path and originMD5 the remote name.
        cosService.cosUpload(originMD5, key, onUploaded);

    }

    private void submit(String userId, String feedValue, String feedContent, ArrayList<String> pics, String phoneNumber) {
        // The presenter's answer arrives in getMineFeedBackSuccess or getMineFeedBackFail.
        mPresenter.getMineFeedBackDate(userId, feedValue, feedContent, pics, phoneNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code multiNeverAsk uses to open the app settings page; on return the
        // check runs again and opens the picker if access is now granted.
        if (requestCode == 20) {
            //从设置页返回后重新检查权限
            MineFeedBackActivityPermissionsDispatcher.takePhotoWithCheck(MineFeedBackActivity.this);
        }

        // 23 is the picker's request code from takePhoto. Each URI goes to the front, which
        // reverses the picker's order: picks [a, b] on [placeholder] give [b, a, placeholder].
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> selected = Matisse.obtainResult(data);
            for (Uri uri : selected) {
                mSelectPhotos.addFirst(uri);
            }

            mSelectPhotoAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cardview_submit:
                // Only the type and the content are required; the phone field may be left empty.
                if (StringUtils.isEmpty(seleteFeedPosition)) {
                    showToast("请选择反馈类型");
                    return;
                }
                if (StringUtils.isEmpty(etFeedBackContent.getText().toString())) {
                    showToast("请填写反馈内容");
                    return;
                }

                // Both checks have passed by now, so seleteFeedPosition holds an index that
                // compressPhotos can parse.
                compressPhotos();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String result) {

        if ("selectPhoto".equals(result)) {
            // The size counts the placeholder: with no photos yet it is 1 and the picker may
            // return 3, and with two photos it is 3 and the picker may return 1.
            maxPhoto = 4 - mSelectPhotos.size();

            //相机权限
            MineFeedBackActivityPermissionsDispatcher.takePhotoWithCheck(MineFeedBackActivity.this);
        }
    }

    /**
     * Called by the permissions dispatcher once camera and storage access are granted; camera
     * capture is on, the captured file is shared through the named FileProvider authority, and the
     * result returns to onActivityResult with code 23.
     */
    void takePhoto() {
        Matisse.from(MineFeedBackActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP))
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                .forResult(23);
    }

    // 用户点击拒绝，执行的方法
    public void multiDenied() {
    }

    // 用户点击拒绝并选择不再提示，执行的方法
    public void multiNeverAsk() {
        // The popup's confirm action opens this app's settings page with request code 20.
        PopWindowUtil.getInstance()
                .showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 20);
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher either opens the picker or calls multiDenied or multiNeverAsk.
        MineFeedBackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineFeedBackListSuccess(List<MineFeedBackListBean> result) {
        // The list is replaced rather than appended to, and the tag adapter is rebuilt over it.
        mValsNew.clear();
        mValsNew.addAll(result);
        initFlowLayout();
    }

    @Override
    public void getMineFeedBackListFail(String error) {
        showToast(error);
    }

    @Override
    public void getMineFeedBackSuccess(String msg) {
        showToast("您的意见已经成功提交，非常感谢您对\n              示例物流的支持！");

        tvSubmitFeedBack.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        //用户的USerID
        map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
        // Records a "FeedBack" Umeng analytics event carrying the user id before the screen
        // closes.
        MobclickAgent.onEventObject(this, "FeedBack", map);
        finish();
    }

    @Override
    public void getMineFeedBackFail(String error) {
        showToast(error);
    }
}
