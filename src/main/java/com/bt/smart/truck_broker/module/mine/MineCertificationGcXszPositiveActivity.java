/*
 * Lets the user supply one image, shows it at once, compresses it, uploads it through CosService
 * and then submits the returned key through the presenter. initView reads the "carStatusMarkEight"
 * extra, which sets clickType and whether the submit button shows, and then asks the presenter for
 * the stored image info. That info's success callback shows the stored image, sets fileName and
 * attaches the image tap listener. A tap either runs the permission-checked picker or opens a
 * full-size viewer. onActivityResult pairs request codes 23 (gallery), 9 (camera) and 20 (return
 * from settings) with their handling. fileName is the state shared by the upload callbacks and the
 * submit click, and openCamera must set mCameraUri or mCameraImagePath before result 9 arrives.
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

public class MineCertificationGcXszPositiveActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {
    /**
     * Filled by MineCertificationGcXszPositiveActivity_ViewBinding from the same package, so it
     * must not be private.
     */
    RoundedImageView ivMineCertificationGcXszPositive;

    /**
     * Its visibility and enabled state come from the status switch in initView, and its click runs
     * the submit.
     */
    TextView tvMineCertificationGcXszPositiveSubmit;
    /**
     * Created in initView and used only by initUploadImg.
     */
    private CosService cosService;
    private UserLoginBiz mUserLoginBiz;

    /**
     * Status from the launching intent. Its values "0" to "4" drive both the switch in initView
     * and the one in the image info callback. Any other value matches no case, so clickType stays
     * 1 and image taps do nothing.
     */
    private String carStatusMarkEight = "";

    /**
     * Key sent on submit. An empty value makes the submit click show a toast instead of calling
     * the presenter.
     */
    private String fileName = "";
    /**
     * 已选择的图片
     */
    private LinkedList<Uri> mSelectPhotos;


    /**
     * 点击图片的操作：2 选择图片，3 查看大图
     */
    private int clickType = 1;

    /**
     * Presenter bound to this view, so its results arrive in the callback methods below.
     */
    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_gc_xsz_positive;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Provides the user id for both the upload path and the submit call.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);

        setTitle("挂车行驶证正页");
        // Must be read before the switch below, which branches on it.
        carStatusMarkEight = getIntent().getStringExtra("carStatusMarkEight");

        //对图片的信息等不同存在的状态处理
        switch (carStatusMarkEight) {
            // "0", "1" and "4" make the image editable (clickType 2, submit shown and enabled),
            // while "2" and "3" make it view-only (clickType 3, submit hidden and disabled).
            case "0":
                clickType = 2;
                tvMineCertificationGcXszPositiveSubmit.setEnabled(true);
                tvMineCertificationGcXszPositiveSubmit.setVisibility(View.VISIBLE);
                break;
            case "1":
                clickType = 2;
                tvMineCertificationGcXszPositiveSubmit.setEnabled(true);
                tvMineCertificationGcXszPositiveSubmit.setVisibility(View.VISIBLE);
                break;
            case "2":
                clickType = 3;
                tvMineCertificationGcXszPositiveSubmit.setEnabled(false);
                tvMineCertificationGcXszPositiveSubmit.setVisibility(View.GONE);
                break;
            case "3":
                clickType = 3;
                tvMineCertificationGcXszPositiveSubmit.setEnabled(false);
                tvMineCertificationGcXszPositiveSubmit.setVisibility(View.GONE);
                break;
            case "4":
                clickType = 2;
                tvMineCertificationGcXszPositiveSubmit.setEnabled(true);
                tvMineCertificationGcXszPositiveSubmit.setVisibility(View.VISIBLE);
                break;
        }

        // Created before any picker result can arrive, because onActivityResult adds to it.
        mSelectPhotos = new LinkedList<>();
        tvMineCertificationGcXszPositiveSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // fileName is set only after a compressed image's upload has succeeded, or
                // when status "1" returned an origin URL.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的挂车行驶证正页");
                    return;
                }
                // Sends the user id, "13", eight empty strings and the uploaded key. The outcome
                // arrives in getSubmitImgSuc or getSubmitImgFail.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(),
                        "13", "", "", "",
                        "", "", "", "", "" + fileName);

            }

        });
        //获取数据
        initGetCertificationImgInterFace();
    }

    /**
     * 获取请求信息接口
     */
    private void initGetCertificationImgInterFace() {
        // The reply lands in getRequestNetworkFreightCertificationImgSuc, which is also where the
        // image tap listener is attached, so taps do nothing until it succeeds.
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 选择图片方式
     */
    void takePhoto() {
        // Package-private so the permission dispatcher can call it once both permissions are held.
        // The bottom popup offers camera, gallery or close, and each choice dismisses it.
        View view = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, view);
        TextView takeCameraText = (TextView) view.findViewById(R.id.tv_select_take_camera);
        TextView pictText = (TextView) view.findViewById(R.id.tv_select_pict);
        TextView closeText = (TextView) view.findViewById(R.id.tv_select_close);
        takeCameraText.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                openCamera();
                pop.dismiss();
            }
        });
        pictText.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Lets the user pick one JPEG or PNG. The result comes back to onActivityResult
                // under request code 23.
                Matisse.from(MineCertificationGcXszPositiveActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(23);
                pop.dismiss();
            }
        });
        closeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                pop.dismiss();
            }
        });
    }

    //权限被拒绝执行的操作
    public void multiDenied() {

    }

    //点选拒绝后的操作(禁止询问时回调，进入到设置中打开权限)
    public void multiNeverAsk() {
        // Confirming the dialog opens this app's system settings page with request code 20, and
        // returning from it re-runs the permission check.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 20);
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MineCertificationGcXszPositiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the result code is: with permissions now granted the popup opens,
        // otherwise they are requested again.
        if (requestCode == 20) {
            MineCertificationGcXszPositiveActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 23) {

            for (Uri uri : Matisse.obtainResult(data)) {
                // addFirst puts the newest pick at index 0, which is the image previewed and
                // uploaded below.
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {

                // The preview shows the uncompressed image at once. Luban skips files under 100 KB
                // and filters out empty and .gif paths, and fileName changes only once the upload
                // succeeds.
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivMineCertificationGcXszPositive);
                //压缩图片
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0)))
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                String pathUrl = file.getAbsolutePath();
                                // The upload callback writes the key into fileName, so a later
                                // successful upload replaces an earlier key.
                                initUploadImg(pathUrl, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failure leaves fileName unchanged, so a key from an
                                // earlier upload can still be submitted.
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }

        }
        // On Android 10 and above the photo sits in MediaStore at mCameraUri and is resolved to a
        // file path. Below that it was written straight to mCameraImagePath. isAndroidQ picks the
        // same branch here as it did in openCamera.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivMineCertificationGcXszPositive);
                //压缩图片
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mCameraUri))
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                String pathUrl = file.getAbsolutePath();
                                initUploadImg(pathUrl, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            } else {
                GlideUtils.loadImage(mContext, mCameraImagePath, ivMineCertificationGcXszPositive);
                //压缩图片
                Luban.with(this)
                        .load(mCameraImagePath)
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                String pathUrl = file.getAbsolutePath();
                                initUploadImg(pathUrl, key -> fileName = key);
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
     */
    private void initUploadImg(String pathUrl, CosService.OnUploaded onUploaded) {

        // Example: user id "42" at 1700000000000 ms gives "Auth/42_1700000000000.jpg". The
        // millisecond timestamp keeps repeated uploads from sharing a key.
        String pathName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        cosService.cosUpload(pathName, pathUrl, onUploaded);


    }

    /**
     * Shows the stored image only when its URL is non-empty. Status "1" reuses the origin URL as
     * fileName, so submitting works without a new upload, while every other listed status clears
     * fileName.
     */
    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        //显示图片
        if (!StringUtils.isEmpty(info.getTrailerImg().getDrivingLicenseFront())) {
            Glide.with(this).load(info.getTrailerImg().getDrivingLicenseFront()).into(ivMineCertificationGcXszPositive);
        }
        //对图片的信息等不同存在的状态处理
        switch (carStatusMarkEight) {
            case "0":
                fileName = "";
                break;
            case "1":
                if (!StringUtils.isEmpty(info.getTrailerImg().getDrivingLicenseFrontOriginUrl())) {
                    fileName = info.getTrailerImg().getDrivingLicenseFrontOriginUrl();
                }

                break;
            case "2":
                fileName = "";
                break;
            case "3":
                fileName = "";
                break;
            case "4":
                fileName = "";
                break;
        }
        // Attached only after the info arrives because the view-only branch needs info's image
        // URL.
        ivMineCertificationGcXszPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (clickType == 2) {
                    //照片选择框
                    MineCertificationGcXszPositiveActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcXszPositiveActivity.this);

                }
                // Opens the pager on the single stored URL at index 0, sized from the tapped
                // view's measured width and height.
                if (clickType == 3) {
                    List<String> uriString = new ArrayList<>();
                    uriString.add(info.getTrailerImg().getDrivingLicenseFront());
                    ImagePagerActivityKt.ImageSize imageSize1 = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, uriString, 0, imageSize1);
                }

            }

        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean info) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    @Override
    public void getSubmitImgSuc(String msg) {
        showToast(msg);
        // Posts LoginEventBean with code 28 before finishing, so EventBus subscribers can react to
        // the submission.
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();

    }

    @Override
    public void getSubmitImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getChangeTrailerSuc(String msg) {

    }

    @Override
    public void getChangeTrailerFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean msg) {
    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean msg) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean info) {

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
    public void getGuaKaoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }

    /**
     * 拍照
     */
    private Uri mCameraUri;
    private String mCameraImagePath;
    /**
     * Evaluated once per instance, so openCamera and onActivityResult always agree on MediaStore
     * versus file path.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;


    /**
     * 打开相机
     */
    private void openCamera() {
        // Nothing happens when no app can handle image capture. The camera also does not start
        // when photoUri stays null because no file or row could be created.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    // From Android N, file URIs cannot be passed to another app, so a FileProvider
                    // content URI with authority packageName + ".fileprovider" is used instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            // Stored even when null, since the Android 10 branch of onActivityResult reads it
            // after the camera returns.
            mCameraUri = photoUri;
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo into the supplied URI.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(captureIntent, 9);
            }
        }
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Inserts an empty image row and returns its URI, using external storage when mounted
            // and internal storage otherwise.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The pattern gives eight date digits, an underscore and six time digits. Two shots within
        // the same second get the same name.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns null when the app's external pictures directory is unavailable, and openCamera
        // then leaves photoUri null.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        File tempFile = new File(storageDir, imageName);
        // A file whose storage is not mounted is treated the same as having no directory.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

}
