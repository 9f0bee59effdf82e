/*
 * Screen where the user attaches one photo of a road transport (agent) certificate and submits it
 * for review. initView reads a status string from the Intent, which decides what a tap on the
 * image does and whether the submit button shows, then asks the presenter for the stored
 * certificate image. A new photo comes from the camera (request 9) or the Matisse gallery (request
 * 23). onActivityResult previews it, compresses it with Luban and uploads it through CosService,
 * which puts the upload key into fileName. The submit button sends fileName through the presenter,
 * and the camera path is reached only after the permissions dispatcher has checked access.
 */
package com.bt.smart.truck_broker.module.mine;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationImgInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationMainInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.module.mine.presenter.MineNetworkFreightCertificationPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineNetworkFreightCertificationView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineCertificationRoadTransportAgentActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {
    RoundedImageView ivCertificationRoadTransportAgentPermit;//道路运输证
    TextView tvCertificationRoadTransportAgentSubmit;//提交

    private String carStatusMarkSix = "";//第5个标志位(个人其他信息认证, 道路运输证)(0:未认证  1:未提交 2:已提交待审核 3:审核通过 4:审核未通过
    /**
     * Gallery picks are pushed to the front, so index 0 is always the latest pick; older picks
     * stay in the list but are never read again.
     */
    private LinkedList<Uri> mSelectPhotos;
    /**
     * Empty means nothing to submit. It holds a key that initUploadImg uploaded successfully or,
     * for status "1", the origin URL returned by the server.
     */
    private String fileName = "";//上传成功后的图片Url
    private int clickType = 1;//点击的类型(1,什么都不做 2:打开用户自己相机拍照 3:显示用户大图)
    private UserLoginBiz mUserLoginBiz;
    private CosService cosService;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_road_transport_agent;
    }

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    /**
     * Absolute path of the file the camera writes to below Android 10; it is read back when
     * request 9 returns.
     */
    private String mCameraImagePath;

    /**
     * Where the camera was told to write. The ACTION_IMAGE_CAPTURE result carries no image when
     * EXTRA_OUTPUT is set, so this URI must be kept until request 9 returns.
     */
    private Uri mCameraUri;

    /**
     * Chooses between a MediaStore URI (Android 10 and up) and a file in the app's pictures
     * directory for camera output.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("道路运输(待理)证(正面)");
        // getStringExtra returns null when the extra is absent, which replaces the "" default; the
        // isEmpty check below and the null guard in the image callback handle that.
        carStatusMarkSix = getIntent().getStringExtra("carStatusMarkSix");
        // A missing or unknown status leaves clickType at 1, so tapping the image does nothing,
        // and the submit button keeps its layout state.
        if (!StringUtils.isEmpty(carStatusMarkSix)){
            switch (carStatusMarkSix) {
                case "0"://未认证
                    clickType = 2;
                    tvCertificationRoadTransportAgentSubmit.setEnabled(true);
                    tvCertificationRoadTransportAgentSubmit.setVisibility(View.VISIBLE);
                    break;
                case "1"://未提交
                    clickType = 2;
                    tvCertificationRoadTransportAgentSubmit.setEnabled(true);
                    tvCertificationRoadTransportAgentSubmit.setVisibility(View.VISIBLE);
                    break;
                case "2"://已提交待审核
                    clickType = 3;
                    tvCertificationRoadTransportAgentSubmit.setEnabled(false);
                    tvCertificationRoadTransportAgentSubmit.setVisibility(View.GONE);
                    break;
                case "3"://3:审核通过
                    clickType = 3;
                    tvCertificationRoadTransportAgentSubmit.setEnabled(false);
                    tvCertificationRoadTransportAgentSubmit.setVisibility(View.GONE);
                    break;
                case "4"://审核未通过
                    clickType = 2;
                    tvCertificationRoadTransportAgentSubmit.setEnabled(true);
                    tvCertificationRoadTransportAgentSubmit.setVisibility(View.VISIBLE);
                    break;
            }
        }
        mSelectPhotos = new LinkedList<>();
        tvCertificationRoadTransportAgentSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // An empty fileName means no upload has finished and no stored URL was reused, so
                // submission is blocked.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的道路运输(待理)证(正面)");
                    return;
                }
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(), "4", "", "" + fileName, "", "", "", "", "", "");
            }
        });
        // The image tap listener is set only once this request succeeds, so the image can't be
        // tapped until the stored image info has loaded.
        initGetCertificationImgInterFace();
    }

    @Override
    protected void initWindowLoaded() {

    }

    private void initGetCertificationImgInterFace() {
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    /**
     * 打开加载动画
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    /**
     * 关闭等待框
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Package-private so the permissions dispatcher can call it once camera and storage access are
     * granted. Each of the three popup choices dismisses the popup.
     */
    void takePhoto() {//选择拍照还是从相册选取图片
        View inflate = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(mContext, inflate);
        TextView camera = (TextView) inflate.findViewById(R.id.tv_select_take_camera);
        TextView pict = (TextView) inflate.findViewById(R.id.tv_select_pict);
        TextView close = (TextView) inflate.findViewById(R.id.tv_select_close);
        camera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                openCamera();
                popupWindow.dismiss();
            }
        });
        pict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Limits the pick to a single JPEG or PNG with in-picker capture turned off. The
                // chosen URI comes back in onActivityResult under request code 23.
                Matisse.from(MineCertificationRoadTransportAgentActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(23);
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //没有相机权限
    public void multiNeverAsk() {
        // Opens this app's system settings page with request code 20. When the user comes back,
        // onActivityResult runs the permission check again whatever the result code is.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 20);
        });
    }

    public void multiDenied() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed so that a permission grant continues on to takePhoto.
        MineCertificationRoadTransportAgentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page opened by multiNeverAsk: check the permissions again
        // and show the photo chooser if they are now granted.
        if (requestCode == 20) {
            MineCertificationRoadTransportAgentActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> result = Matisse.obtainResult(data);
            for (Uri path : result) {
                mSelectPhotos.addFirst(path);
            }
            // Shows the pick at once, before compression and upload, so the preview can differ
            // from what fileName holds if the upload does not finish.
            if (mSelectPhotos.size() > 0) {
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationRoadTransportAgentPermit);
                // Luban leaves files under the ignoreBy size (100 KB) uncompressed. The filter
                // keeps empty paths and GIFs out of compression, matching the extension in any
                // case, for example "A.GIF".
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0))).ignoreBy(100).filter(path -> {
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    return !(path.toLowerCase().endsWith(".gif"));
                }).setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        // fileName changes only after compression and upload succeed. On error it
                        // keeps its earlier value, so an older image can still be submitted.
                        initUploadImg(path, key -> fileName = key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();
            }
        }
        // A cancelled capture returns a result code other than RESULT_OK and is ignored here.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            // On Android 10 and up the photo lives behind the MediaStore URI, so FileUtil turns it
            // into a real path for Luban. Below that, the path saved in openCamera is used
            // directly.
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationRoadTransportAgentPermit);
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mCameraUri)).ignoreBy(100).filter(path -> {
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    return !(path.toLowerCase().endsWith(".gif"));
                }).setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        initUploadImg(path, key -> fileName = key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();
            } else {
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationRoadTransportAgentPermit);
                Luban.with(this).load(mCameraImagePath).ignoreBy(100).filter(path -> {
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    return !(path.toLowerCase().endsWith(".gif"));
                }).setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        initUploadImg(path, key -> fileName = key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();
            }
        }
    }

    /**
     * 上传图片到Cos服务器
     */
    private void initUploadImg(String imgPath, CosService.OnUploaded onUploaded) {
        // The upload key puts the user id and the current millisecond into a fixed folder, for
        // example user "u1" at 1700000000000 gives "Auth/u1_1700000000000.jpg", so repeated
        // uploads by the same user get distinct keys.
        String mAuth = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        cosService.cosUpload(mAuth, imgPath, onUploaded);
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        // The stored image is shown only when the server returns a non-empty proxy URL; otherwise
        // the layout's own image stays.
        if (!StringUtils.isEmpty(info.getCarImg().getRtpPhotoProxy())){
            Glide.with(this).load(info.getCarImg().getRtpPhotoProxy()).into(ivCertificationRoadTransportAgentPermit);
        }
        // A switch on a null String throws NullPointerException, so a missing status is mapped to
        // "", which matches no case and leaves fileName as it is.
        switch (carStatusMarkSix == null ? "" : carStatusMarkSix) {
            case "0"://未认证
                fileName = "";
                break;
            // Only the "not submitted" status reuses the server's origin URL, so the user can
            // submit without picking again. Every other listed status clears fileName, so a
            // rejected certificate (status "4") needs a new photo.
            case "1"://未提交
                if (!StringUtils.isEmpty(info.getCarImg().getRtpPhotoProxyOriginUrl())) {
                    fileName = info.getCarImg().getRtpPhotoProxyOriginUrl();
                }
                break;
            case "2"://已提交待审核
            case "3"://3:审核通过
            case "4"://审核未通过
                fileName = "";
                break;
        }
        ivCertificationRoadTransportAgentPermit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // clickType 2 goes through the permission check before the photo chooser;
                // clickType 3 only views the server image.
                if (clickType == 2){
                    MineCertificationRoadTransportAgentActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationRoadTransportAgentActivity.this);
                }
                if (clickType == 3){
                    // The viewer gets a one-item list holding the server proxy URL at index 0 and
                    // the tapped view's measured size.
                    List<String> list = new ArrayList<>();
                    list.add(info.getCarImg().getRtpPhotoProxy());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, list, 0, imageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSubmitImgSuc(String msg) {
        showToast(msg);
        // Posts the event for other screens before this one finishes with its exit animation.
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String msg) {
        showToast(msg);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle ACTION_IMAGE_CAPTURE, the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;

            Uri uri = null;
            if (isAndroidQ) {
                // 适配android 10
                uri = createImageUri();
            } else {
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
                    } else {
                        uri = Uri.fromFile(imageFile);
                    }
                }
            }

            mCameraUri = uri;
            // If neither a MediaStore URI nor a file could be made, the camera is not started and
            // the user gets no message.
            if (mCameraUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                // Lets the camera app write into the content URI it was given.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 9);
            }
        }
    }

    /**
     * Inserts an empty image row into external storage when it is mounted and into internal
     * storage otherwise. The insert can return null, which openCamera treats as no output target.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Names the file with a yyyyMMdd_HHmmss timestamp in the app's external pictures directory. It
     * returns null when that directory is unavailable or its storage is not mounted, and the
     * directory is created if it is missing.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Android 10以下 需要
        File tempFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (tempFile == null) {
            return null;
        }
        if (!tempFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            tempFile.mkdir();
        }
        File imageFile = new File(tempFile, timeStamp);
        String state = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }

    /**
     * The shared view interface also requires the callbacks from here to the end of the class;
     * they do nothing on this screen.
     */
    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean mineNetworkFreightCertificationMainInfoBean) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean mineNetworkFreightCertificationMainInfoBean) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {

    }


    @Override
    public void getSubmitNetworkFreightCertificationSuc(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void getChangeTrailerSuc(String msg) {

    }

    @Override
    public void getChangeTrailerFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }
}
