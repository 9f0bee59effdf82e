/*
 * Collects a feedback type, a text, an optional phone number and up to three photos, then sends
 * them in one presenter request. The user picks a type tag and adds photos through an EventBus
 * "selectPhoto" event, the permission dispatcher and the Matisse picker. A submit click checks the
 * form and hands off to compressPhotos. compressPhotos compresses each photo with Luban and
 * uploads it through CosService, then joins the image names into the images argument of submit.
 * The presenter reports back through getMineFeedBackSuccess, which closes the screen, or
 * getMineFeedBackFail, which shows the error.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.adapter.CommonSelectPhotoAdapter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineFeedBackBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineFeedBackPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineFeedBackView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈填写
 */

public class MineFeedBackActivity extends BaseActivitys<MineFeedBackPresenter> implements MineFeedBackView {

    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;
    TextView tvToolbarRight;
    TagFlowLayout flowlayout;
    EditText etFeedBackContent;
    EditText etFeedBackPhone;
    RecyclerView rvFeedBack;
    TextView tvSubmitFeedBack;
    CardView cardviewSubmit;
    String imgPath;


    private UserLoginBiz mUserLoginBiz;

    /**
     * Tag labels in display order. A tag's index plus one becomes the feedback type passed to
     * submit, so the second label gives "2".
     */
    private String[] mVals = new String[]

            {"软件问题", "物流问题", "其他问题"};

    private CommonSelectPhotoAdapter mSelectPhotoAdapter;

    /**
     * Picked photo URIs followed by one extra entry added in initView. Photos are counted as
     * size() - 1 throughout, so the list must keep that last entry.
     */
    private LinkedList<Uri> mSelectPhotos;


    /**
     * Compressed files from the current submit. The list is recreated each time compressPhotos
     * runs.
     */
    private List<File> mFileList;
    /**
     * How many more photos the picker may return. It is set just before the picker opens.
     */
    private int maxPhoto;


    /**
     * Chosen feedback type as a 1-based string. An empty value means no tag has been clicked, and
     * submission is blocked.
     */
    private String seleteFeedPosition = "";
    private CosService cosService;

    @Override
    protected MineFeedBackPresenter getPresenter() {
        return new MineFeedBackPresenter(this);
    }

    /* 准备工作 */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        cosService = new CosService(MineFeedBackActivity.this);
        tvToolbarTitle.setText("意见反馈");
        // Registration here is paired with the unregister in onDestroy. Without it, the
        // "selectPhoto" event would never reach onEventMainThread.
        EventBus.getDefault().register(this);
        mSelectPhotos = new LinkedList<>();
        // This entry is never compressed or sent. Picks are inserted before it with addFirst, so
        // it stays last, and compressPhotos stops one short of it.
        mSelectPhotos.add(Uri.parse("d"));
        rvFeedBack.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPhotoAdapter = new CommonSelectPhotoAdapter(R.layout.item_feed_back_select_photo, mSelectPhotos, 3);
        // 设置适配器
        rvFeedBack.setAdapter(mSelectPhotoAdapter);
        //设置标签
        initFlowLayout();
    }


    private void initFlowLayout() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_feed_back_flowlayout, flowlayout, false);
                tv.setText(t);
                return tv;
            }
        });

        flowlayout.setOnTagClickListener((view, position, parent) -> {
            // Position is 0-based, so "软件问题" at index 0 is stored as "1". Each click overwrites
            // the previous choice.
            seleteFeedPosition = String.valueOf(position + 1);
            return true;
        });
    }

    /**
     * 压缩图片
     */
    private void compressPhotos() {
        //进行图片压缩
        mFileList = new ArrayList<>();
        // Each real photo is compressed and uploaded on its own. The feedback is submitted from
        // the callback that completes last, once every photo succeeded, or at once with an empty
        // image list when no photo was picked.
        StringBuilder property = new StringBuilder();
        // The last entry is not a photo, so a list of size 1 means nothing was picked and the
        // feedback goes straight to submit.
        if (mSelectPhotos.size() - 1 > 0) {
            int total = mSelectPhotos.size() - 1;
            String[] imageNames = new String[total];
            // One-element arrays let the listener callbacks, which can only capture effectively
            // final locals, share and update the counter and the failure flag across all photos of
            // this submit.
            int[] finished = new int[1];
            boolean[] failed = new boolean[1];
            for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                // 1-based position for the loading text and the slot in the image list. With 3
                // photos the values are 1, 2 and 3.
                int finalI = i + 1;
                // ignoreBy(100) leaves images of 100 KB or less uncompressed. The filter keeps
                // empty paths and GIFs out of compression.
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(i)))
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onStart() {
                                //压缩开始前调用，可以在方法内启动 loading UI
                                showLoading("正在压缩图片" + finalI);
                            }

                            @Override
                            public void onSuccess(File file) {
                                //压缩成功后调用，返回压缩后的图片文件
                                String imagePath = file.getAbsolutePath();
                                mFileList.add(file);
                                LogUtil.e("11111onSuccessfile", "");
                                String imageName = initUploadImg(imagePath);
                                // Names keep the picking order and are joined without a trailing
                                // comma, so three names give "a,b,c".
                                imageNames[finalI - 1] = imageName;
                                finished[0]++;
                                if (finished[0] == total && !failed[0]) {
                                    stopLoading();
                                    submit(mUserLoginBiz.readUserInfo().getToken(),
                                            mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),
                                            seleteFeedPosition,
                                            etFeedBackContent.getText().toString(),
                                            etFeedBackPhone.getText().toString(),
                                            TextUtils.join(",", imageNames),
                                            "0");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                //当压缩过程出现问题时调用
                                showToast("图片压缩失败，请重试");
                                // This photo's failure shows a toast, clears the dialog and keeps
                                // the feedback from being submitted.
                                failed[0] = true;
                                // Counting the failure as finished keeps the counter in step with
                                // the callbacks. The failed flag then stops any later success from
                                // submitting.
                                finished[0]++;
                                stopLoading();
                            }
                        }).launch();
            }
        } else {
            // With no photos, the images argument is the empty builder's text.
            submit(mUserLoginBiz.readUserInfo().getToken(),
                    mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),
                    seleteFeedPosition,
                    etFeedBackContent.getText().toString(),
                    etFeedBackPhone.getText().toString(),
                    property.toString(),
                    "0");
        }

    }

    //    上传图片
    private String initUploadImg(String imagePath) {
        // 图片名称
        String imagename = mUserLoginBiz.readUserInfo().getRegisterDriver().getId() + "_" + TimeUtil.uniqueMillis();
        // The object key is "userinfo/feedback/" plus the driver id, "_" and a millis value unique per image,
        // so driver 7 gives "userinfo/feedback/7_" followed by the timestamp. Both callbacks are
        // empty, so the upload result never affects submission.
        cosService.upload("userinfo/feedback/" + imagename, imagePath, "", "0", new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
            }

            @Override
            public void onError(Request request, IOException e) {
            }
        });
        // Only the name without the folder prefix is returned. The images list therefore holds
        // names like "7_" plus the millis value, not full object keys.
        return imagename;
    }

    /**
     * Hands the collected fields to the presenter. Both call sites pass status "0". The outcome
     * arrives later in getMineFeedBackSuccess or getMineFeedBackFail.
     */
    private void submit(String token,
                        String driverid,
                        String type,
                        String content,
                        String phonenum,
                        String images,
                        String status) {
        mPresenter.getMineFeedBackDate(token, driverid, type, content, phonenum, images, status);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 is the one takePhoto passes to forResult. Other results, including the
        // settings screen opened with 20, are left untouched.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> uris = Matisse.obtainResult(data);
            // Calling addFirst on each URI in turn reverses the pick order. Picking a then b
            // yields [b, a, extra entry], and later picks go in front of earlier ones.
            for (Uri uri : uris) {
                mSelectPhotos.addFirst(uri);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_feed_back;
    }

    /**
     * Click handler for the back row and the submit card, both wired by
     * MineFeedBackActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
//            点击提交
            case R.id.cardview_submit:
                // Type and content are required. The phone field is sent as typed, even when
                // empty.
                if (StringUtils.isEmpty(seleteFeedPosition)) {
                    showToast("请选择反馈类型");
                    return;
                }
                if (StringUtils.isEmpty(etFeedBackContent.getText().toString())) {
                    showToast("请填写反馈内容");
                    return;
                }
                compressPhotos();
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can read the photo list and start the picker directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String types) {
        switch (types) {
            case "selectPhoto":
                // The extra entry is counted here, which caps the total at three photos. With no
                // photos, size is 1 and 3 more are allowed. With two photos, size is 3 and 1 more
                // is allowed.
                maxPhoto = 4 - mSelectPhotos.size();
                // The picker opens only if storage and camera permissions are already held or are
                // granted after the request.
                MineFeedBackActivityPermissionsDispatcher.takePhotoWithCheck(MineFeedBackActivity.this);
                break;
            default:
                break;
        }
    }


    /**
     * Package-private so the permission dispatcher can call it once permissions are confirmed. The
     * result comes back in onActivityResult with request code 23.
     */
    void takePhoto() {
        // Allows image MIME types plus camera capture. Captured files go through the FileProvider
        // authority given here, which has to match the one declared for the app.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP)) // 选择 mime 的类型
                .countable(true)
                .maxSelectable(maxPhoto) // 图片选择的最多数量
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                .forResult(23);
    }

    /**
     * 当拍照权限点击了禁止以后,出现的弹框,用户选择去设置,即跳转.
     */
    public void multiNeverAsk() {
        // Shown when camera or storage permission was denied and the system will no longer show a
        // rationale. The confirm action opens this app's details page in system settings.
        PopWindowUtil.getInstance().showPopupWindow(mContext,
                "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！",
                () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 20);
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets takePhoto or multiNeverAsk run after the system permission
        // dialog closes.
        MineFeedBackActivityPermissionsDispatcher.onRequestPermissionsResult(MineFeedBackActivity.this, requestCode, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*---------------------------------------------------------------------------------------------
     *
     *  网络请求部分
     *
     *-------------------------------------------------------------------------------------------*/

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineFeedBackSuccess(MineFeedBackBean mineFeedBackBean) {
        showToast("您的意见已经成功提交，非常感谢您对\n              示例物流的支持！");
        tvSubmitFeedBack.setVisibility(View.GONE);
        // Records a "FeedBack" analytics event tagged with the driver id before the screen closes.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
        MobclickAgent.onEventObject(MineFeedBackActivity.this, "FeedBack", map);
        finish();
    }


    @Override
    public void getMineFeedBackFail(String result) {
        // The screen stays open so the user can submit again. A retry recompresses and re-uploads
        // every photo under new names.
        showToast(result);
    }


}
