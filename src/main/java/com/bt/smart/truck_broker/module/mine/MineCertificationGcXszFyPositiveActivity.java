/*
 * Shows one trailer document photo, lets the user replace it from the camera or the gallery,
 * compresses and uploads the new photo, then submits the uploaded key. initView reads the status
 * extra to set clickType and the submit button's state, then asks the presenter for the last
 * submitted images. getRequestNetworkFreightCertificationImgSuc shows the stored picture, decides
 * whether the old key is kept in fileName, and attaches the image's click listener. A tap on the
 * image either goes through the permissions dispatcher to takePhoto's popup or opens a full-size
 * viewer. onActivityResult sends gallery (23) and camera (9) results through Luban to
 * initUploadImg, whose success callback fills fileName, and the submit button sends that key to
 * the presenter.
 */
package com.bt.smart.truck_broker.module.mine;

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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 描述：挂车行驶证副页(正面)认证
 */
public class MineCertificationGcXszFyPositiveActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Bound by the ViewBinding class. It shows the current picture and is the tap target whose
     * action depends on clickType.
     */
    RoundedImageView ivCertificationGcXszFyPositive;
    /**
     * Visible and enabled for statuses "0", "1" and "4", hidden for "2" and "3"; other statuses
     * leave it as the layout defines it.
     */
    TextView tvCertificationGcXszFyPositiveSubmit;
    /**
     * Supplies the user id for both the submit call and the upload key.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Created in initView, so it exists before any compression callback can call initUploadImg.
     */
    private CosService cosService;
    /**
     * Read from the intent in initView. It decides clickType, the submit button's state, and
     * whether getRequestNetworkFreightCertificationImgSuc keeps or clears fileName.
     */
    private String carStatusMarkNine = "";
    /**
     * The key that submit sends; while it is empty, submit only shows a toast.
     */
    private String fileName = "";//文件名
    /**
     * Read only inside the image click listener. The value 1 matches neither branch there, so a
     * tap does nothing.
     */
    private int clickType = 1;//1不可点击 2可点击相机  3点击查看原图

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // callback methods below.
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_gc_xsz_fy_positive;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("挂车行驶证副页(正面)");
        carStatusMarkNine = getIntent().getStringExtra("carStatusMarkNine");

        // "0", "1" and "4" let the user take a new photo and submit it. "2" and "3" make the image
        // view-only and hide submit. Any other value keeps clickType at 1 and leaves the button
        // untouched.
        switch (carStatusMarkNine) {
            case "0":
            case "1":
            case "4":
                clickType = 2;
                tvCertificationGcXszFyPositiveSubmit.setEnabled(true);
                tvCertificationGcXszFyPositiveSubmit.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
                clickType = 3;
                tvCertificationGcXszFyPositiveSubmit.setEnabled(false);
                tvCertificationGcXszFyPositiveSubmit.setVisibility(View.GONE);
                break;
        }
        // Created before any gallery result can arrive, because onActivityResult adds to it.
        mSelectPhotos = new LinkedList<>();
        tvCertificationGcXszFyPositiveSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // fileName is the uploaded object key. It is non-empty only after a compressed
                // photo's upload has succeeded, or when status "1" restored the server's original
                // URL.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的挂车行驶证副页(正面)");
                    return;
                }

                // The key goes in the seventh argument, and every other image argument is an empty
                // string. The reply arrives in getSubmitImgSuc or getSubmitImgFail.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(), "10",
                        "",
                        "",
                        "",
                        "",
                        fileName + "",
                        "",
                        "", "");
            }
        });
        // The image's click listener is attached only when this request succeeds. Until then, or
        // if it fails, tapping the image does nothing.
        initGetCertificationImgInterFace();
    }

    /**
     * 查询上次提交图片
     */
    private void initGetCertificationImgInterFace() {
        // The reply arrives in getRequestNetworkFreightCertificationImgSuc or
        // getRequestNetworkFreightCertificationImgFail.
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean weiTuoInfoBean) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean weiTuoInfoBean) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }

    @Override
    public void getChangeTrailerSuc(String msg) {

    }

    @Override
    public void getChangeTrailerFail(String msg) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean mineNetworkFreightCertificationMainInfoBean) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // The presenter calls this and stopLoading around its requests.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Package-private so the dispatcher can call it; it is reached only once the camera and
     * storage permissions are held. Every option in the bottom popup dismisses the popup after
     * starting its action.
     */
    void takePhoto() {
        View pop_view = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        final PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, pop_view);
        TextView takeCamera = (TextView) pop_view.findViewById(R.id.tv_select_take_camera);
        TextView pict = (TextView) pop_view.findViewById(R.id.tv_select_pict);
        TextView close = (TextView) pop_view.findViewById(R.id.tv_select_close);
        takeCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                openCamera();
                pop.dismiss();
            }
        });
        pict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // maxSelectable(1) means at most one URI comes back. capture(false) leaves
                // openCamera as the only camera route. Request code 23 matches the check in
                // onActivityResult.
                Matisse.from(MineCertificationGcXszFyPositiveActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(23);
                pop.dismiss();
            }
        });

        close.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                pop.dismiss();
            }
        });
    }

    /**
     * If the user confirms, the app's settings page opens with request_takephone_op, so coming
     * back from it runs the permission check again in onActivityResult.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", new PopWindowUtil.OnCountersignListener() {
            @Override
            public void countersign() {
                //启动当前应用的设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, request_takephone_op);
            }
        });
    }

    public void multiDenied() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls takePhoto only when every requested
        // permission was granted.
        MineCertificationGcXszFyPositiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Kept apart from 23, 9 and the dispatcher's 16, so each result in onActivityResult can be
     * told apart.
     */
    private final int request_takephone_op = 20;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for any resultCode. Returning from the settings page therefore always checks
        // the permissions again and reopens the popup if they are now granted.
        if (requestCode == request_takephone_op) {
            MineCertificationGcXszFyPositiveActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }

        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                // addFirst puts the newest pick at index 0, which is the one shown and compressed.
                // Earlier picks stay in the list but are not used again.
                mSelectPhotos.addFirst(uri);
            }

            if (mSelectPhotos.size() > 0) {
                // The preview appears at once, before compression and upload finish.
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationGcXszFyPositive);
                //压缩
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0)))                     //传入要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returns false for an empty path or one ending in .gif, in any
                                // case, so Luban does not compress those.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                //成功，上传服务器
                                String path = file.getAbsolutePath();
                                // The key is stored only once its upload has succeeded. The submit
                                // check only tests that a key exists.
                                initUploadImg(path, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // fileName is left as it was, so submit still sends the key from
                                // any earlier upload or restored URL.
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }

        //拍照
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // openCamera took mCameraUri from createImageUri here, so it is turned into a real
            // path before compression.
            if (isAndroidQ) {
                // Android 10及以上，照片保存在MediaStore创建的Uri中，需读取真实路径后再压缩上传

                //显示到界面上
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationGcXszFyPositive);
                //压缩
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mCameraUri))                     //传入要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                //成功，上传服务器
                                String path = file.getAbsolutePath();
                                // Same rule as the gallery route: fileName is set only when the
                                // upload succeeds.
                                initUploadImg(path, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();


            } else {
                // Android 10以下，按文件路径直接压缩上传即可
                //显示到界面上
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationGcXszFyPositive);
                //压缩
                Luban.with(this)
                        .load(mCameraImagePath)                  //传入要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                //成功，上传服务器
                                String path = file.getAbsolutePath();
                                // mCameraImagePath was set by openCamera before it started the
                                // camera, on this pre-Android 10 route only.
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
     * 图片上传
     *
     * @param path 本地图片路径
     * @param onUploaded 上传成功后收到文件名
     */
    private void initUploadImg(String path, CosService.OnUploaded onUploaded) {
        //按用户ID和时间戳命名
        String parentFile = "Auth";
        // For user 42 at 1700000000000 ms this gives "Auth/42_1700000000000.jpg". The extension is
        // always .jpg whatever the source format. The local fileName hides the field; onUploaded
        // gets the key only once this upload has succeeded.
        String fileName = parentFile + "/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // Every call builds a new timestamped key. If the user picks several times, the upload
        // that succeeds last decides fileName.
        cosService.cosUpload(fileName, path, onUploaded);
    }

    /**
     * Shared by openCamera's startActivityForResult and the camera branch in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 9;
    // 拍照输出的Uri
    private Uri mCameraUri;
    /**
     * Set only on the pre-Android 10 route in openCamera.
     */
    private String mCameraImagePath;
    /**
     * Ordered newest first; only index 0 is read.
     */
    private LinkedList<Uri> mSelectPhotos;
    // 是否是Android 10以上手机
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;


    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        // The picture is shown only when the stored URL is non-empty; otherwise the layout's image
        // stays.
        if (!StringUtils.isEmpty(info.getTrailerImg().getDrivingLicenseBack())) {
            Glide.with(this).load(info.getTrailerImg().getDrivingLicenseBack()).into(ivCertificationGcXszFyPositive);
        }

        // Status "1" takes the server's original URL as fileName, so the user can submit without
        // uploading again. "0" to "4" otherwise clear it, so a new upload is needed first. Any
        // other status leaves fileName unchanged.
        switch (carStatusMarkNine) {
            case "1":
                if (!StringUtils.isEmpty(info.getTrailerImg().getDrivingLicenseBackOriginUrl())) {
                    fileName = info.getTrailerImg().getDrivingLicenseBackOriginUrl();
                }
                break;
            case "0":
            case "2":
            case "3":
            case "4":
                fileName = "";
                break;
        }

        // Attached here so the viewer branch can use the URL from info, which the listener
        // captures.
        ivCertificationGcXszFyPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                if (clickType == 2) {
                    MineCertificationGcXszFyPositiveActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcXszFyPositiveActivity.this);
                }

                if (clickType == 3) {
                    List<String> photoList = new ArrayList<>();
                    // The viewer gets the display URL (getDrivingLicenseBack), not the original
                    // URL used as the submit key.
                    photoList.add(info.getTrailerImg().getDrivingLicenseBack());
                    // The tapped view's measured size is passed on as the start size, and position
                    // 0 is the only image.
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, photoList, 0, imageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        // Only a toast is shown; no click listener is attached on this path.
        showToast(msg);
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean mineAdditionalInformationCertificationBean) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {

    }

    @Override
    public void getSubmitImgSuc(String msg) {
        showToast(msg);
        //success
        EventBus.getDefault().post(new LoginEventBean((byte) 28));// 图片上传成功
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String msg) {
        // The screen stays open, with fileName kept, so the user can submit again.
        showToast(msg);
    }

    /**
     * Starts the camera only if an app can handle the intent and an output URI was created.
     * Otherwise nothing happens and no message is shown.
     */
    private void openCamera() {
        // 打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;

            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                try {
                    File photoFile = createImageFile();
                    if (photoFile != null) {
                        mCameraImagePath = photoFile.getAbsolutePath();
                        // From Android 7 a content URI from the FileProvider (authority: package
                        // name plus ".fileprovider") replaces a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                        } else {
                            photoUri = Uri.fromFile(photoFile);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Stored even when it is null. The Android 10 branch of onActivityResult reads it.
            mCameraUri = photoUri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo into the given URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private Uri createImageUri() {
        // Inserts an empty row into external or internal image storage. A null result from insert
        // makes openCamera skip starting the camera.
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name follows the pattern yyyyMMdd_HHmmss and has no extension. Two shots taken in
        // the same second get the same name.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // It returns null when there is no app-specific pictures directory or the file's storage
        // is not mounted; openCamera then does not start the camera.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        // Only the path is built here; the camera app writes the file itself.
        File tempFile = new File(storageDir, imageName);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

}
