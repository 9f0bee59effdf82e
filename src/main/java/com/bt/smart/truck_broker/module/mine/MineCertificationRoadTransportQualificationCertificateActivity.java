/*
 * Lets the user view or upload a photo of their road transport qualification certificate and send
 * it through the presenter. The carStatusMarkTwo extra decides in initView whether the screen is
 * editable (clickType 2, submit shown) or view-only (clickType 3, submit hidden). On start the
 * stored photo record is fetched. Its success callback shows the photo, sets or clears fileName
 * depending on the status, and attaches the image tap handler. In editable mode a tap goes through
 * the permission dispatcher to a camera or gallery sheet. In view-only mode a tap opens a
 * full-size viewer. A picked or captured image is compressed with Luban and uploaded by
 * CosService, its key lands in fileName, and the submit button sends that value.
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

public class MineCertificationRoadTransportQualificationCertificateActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Set from the layout by the view binder. It shows the certificate photo and, once the stored
     * record has loaded, reacts to taps according to clickType.
     */
    RoundedImageView ivCertificationRoadTransportQualificationCertificateDlysCyzgz;
    TextView tvCertificationRoadTransportQualificationCertificateSubmit;
    /**
     * Each gallery pick is pushed to the front, so index 0 always holds the latest pick; the
     * preview and compression read only that index.
     */
    private LinkedList<Uri> mSelectPhotos;
    private UserLoginBiz mUserLoginBiz;
    private CosService cosService;
    /**
     * Computed once when the activity is built. From Android 10 on, the camera writes into a
     * MediaStore URI rather than an app-owned file.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Raw status string from the launching intent. Both initView and the image callback branch on
     * it, each with its own mapping.
     */
    private String carStatusMarkTwo = "";
    /**
     * Holds the uploaded object key or the stored origin URL that submit sends; an empty value
     * blocks submit.
     */
    private String fileName = "";
    /**
     * Stays 1 until initView maps the status. At 2 an image tap opens the photo sheet, at 3 it
     * opens the viewer, and at any other value a tap does nothing.
     */
    private int clickType = 1;


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_road_transport_qualification_certificate;
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("道路运输从业资格证");
        carStatusMarkTwo = getIntent().getStringExtra("carStatusMarkTwo");
        // Maps status to a type: "0"→0, "1"→1 and "4"→2 keep the screen editable, while "2"→3 and
        // "3"→4 make it view-only. An unmatched string leaves -1, so neither case below runs and
        // clickType stays 1.
        int type = -1;
        switch (carStatusMarkTwo) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "2":
                type = 3;
                break;
            case "3":
                type = 4;
                break;
            case "4":
                type = 2;
                break;
        }

        switch (type) {
            case 0:
            case 1:
            case 2:
                // Editable: an image tap opens the camera/gallery sheet, and submit is shown and
                // enabled.
                clickType = 2;
                tvCertificationRoadTransportQualificationCertificateSubmit.setEnabled(true);
                tvCertificationRoadTransportQualificationCertificateSubmit.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                // View-only: a tap shows the stored photo full size, and submit is both disabled
                // and removed from the layout.
                clickType = 3;
                tvCertificationRoadTransportQualificationCertificateSubmit.setEnabled(false);
                tvCertificationRoadTransportQualificationCertificateSubmit.setVisibility(View.GONE);
                break;
        }

        // Must exist before any picker result arrives, because onActivityResult adds to it.
        mSelectPhotos = new LinkedList<>();
        //提交审核
        tvCertificationRoadTransportQualificationCertificateSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // fileName is filled either from the server's stored original URL or once a new
                // photo's upload has succeeded.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的道路运输从业资格证");
                    return;
                }
                // The user id and the literal "2" lead the call, and fileName fills the sixth
                // slot. Every other field is sent as an empty string.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(),
                        "2",
                        "",
                        "",
                        "",
                        fileName + "",
                        "",
                        "",
                        "",
                        "");
            }
        });

        //图片展示接口
        initGetCertificationImgInterFace();
    }


    /**
     * Requests the stored certification images for the logged-in user. The reply comes back
     * through getRequestNetworkFreightCertificationImgSuc or
     * getRequestNetworkFreightCertificationImgFail.
     */
    private void initGetCertificationImgInterFace() {
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean mineNetworkFreightCertificationImgInfoBean) {
        // The display URL is loaded only when present, so an empty record leaves the image view as
        // it was.
        if (!StringUtils.isEmpty(mineNetworkFreightCertificationImgInfoBean.getCarImg().getRqcPhoto())) {
            Glide.with(this).load(mineNetworkFreightCertificationImgInfoBean.getCarImg().getRqcPhoto()).into(ivCertificationRoadTransportQualificationCertificateDlysCyzgz);
        }

        // This mapping differs from initView's, because here "0" gives 1 and "1" gives 0. Only
        // status "1" (type 0) keeps the stored origin URL as fileName, so submit can go ahead
        // without a new photo. Every other known status empties fileName, and an unknown status
        // leaves it untouched.
        int type = -1;
        switch (carStatusMarkTwo) {
            case "0":
                type = 1;
                break;
            case "1":
                type = 0;
                break;
            case "2":
                type = 3;
                break;
            case "3":
                type = 4;
                break;
            case "4":
                type = 2;
                break;
        }

        switch (type) {
            case 0:
                if (!StringUtils.isEmpty(mineNetworkFreightCertificationImgInfoBean.getCarImg().getRqcPhotoOriginUrl())) {
                    fileName = mineNetworkFreightCertificationImgInfoBean.getCarImg().getRqcPhotoOriginUrl();
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                fileName = "";
                break;
        }

        // The tap handler is attached only here, so the image ignores taps until the stored-photo
        // request succeeds. The handler keeps this bean for the viewer.
        ivCertificationRoadTransportQualificationCertificateDlysCyzgz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (clickType == 2) {
                    //选择图片
                    MineCertificationRoadTransportQualificationCertificateActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationRoadTransportQualificationCertificateActivity.this);
                }

                if (clickType == 3) {
                    // View-only mode passes the stored display URL as a one-item list starting at
                    // index 0, together with the tapped view's measured size, to the image pager.
                    String url = mineNetworkFreightCertificationImgInfoBean.getCarImg().getRqcPhoto();
                    List<String> list = new ArrayList<>();
                    list.add(url);
                    ImagePagerActivityKt.ImageSize mImageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, list, 0, mImageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        // On failure only the message is shown, and no tap handler is attached.
        showToast(msg);
    }

    @Override
    public void getSubmitImgSuc(String msg) {
        // After a successful submit, an EventBus event with code 28 is posted before this screen
        // closes with its exit animation.
        showToast(msg);
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String msg) {
        // fileName is kept, so the user can tap submit again without re-uploading.
        showToast(msg);
    }


    /**
     * The remaining view callbacks stay empty, because this screen only makes the image-record and
     * submit requests.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getChangeTrailerSuc(String msg) {

    }

    @Override
    public void getChangeTrailerFail(String msg) {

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
    public void getSubmitNetworkFreightCertificationSuc(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean mineNetworkFreightCertificationMainInfoBean) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean mineAdditionalInformationCertificationBean) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {

    }

    /**
     * The presenter's loading state maps onto the base class progress dialog, and stopLoading
     * closes it.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Reached only through the permission dispatcher, once camera and storage permissions are
     * held. It shows a bottom sheet with camera, gallery and close options, and each option
     * dismisses the sheet.
     */
    void takePhoto() {
        View view = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, view);
        TextView takeCameraView = view.findViewById(R.id.tv_select_take_camera);
        TextView pictView = view.findViewById(R.id.tv_select_pict);
        TextView closeView = view.findViewById(R.id.tv_select_close);

        takeCameraView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // openCamera runs before dismiss. If no camera app resolves the intent, it does
                // nothing and the sheet still closes.
                openCamera();
                pop.dismiss();
            }
        });

        pictView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Allows a single JPEG or PNG pick with in-picker capture turned off. The result
                // returns under request code 23 and is handled in onActivityResult.
                Matisse.from(MineCertificationRoadTransportQualificationCertificateActivity.this)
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
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * Offers to open this app's system settings page. Returning from it arrives as request code
     * 20, which runs the permission check again.
     */
    public void multiNeverAsk() {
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
        // Hands the result to the dispatcher, which opens the photo sheet when the permissions
        // were granted.
        MineCertificationRoadTransportQualificationCertificateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 is the return from the settings page. Its result code is ignored and the check
        // simply runs again, opening the sheet if permission is now held.
        if (requestCode == 20) {
            MineCertificationRoadTransportQualificationCertificateActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }


        if (resultCode == RESULT_OK && requestCode == 23) {
            // Matisse returns the chosen URIs; with maxSelectable(1) there is at most one.
            List<Uri> paths = Matisse.obtainResult(data);
            for (Uri uri : paths) {
                // addFirst places the new pick at index 0, which is the index the preview and
                // compression below read.
                mSelectPhotos.addFirst(uri);
            }

            if (mSelectPhotos.size() > 0) {
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationRoadTransportQualificationCertificateDlysCyzgz);
                // Luban leaves images under 100 KB uncompressed and skips GIFs and empty paths.
                // Compression and upload run asynchronously, so fileName stays unchanged until the
                // upload has succeeded. A tap on submit before that still sees the old value.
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
                                String filePath = file.getAbsolutePath();
                                // fileName takes the object key only once the upload has succeeded.
                                initUploadImg(filePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure leaves fileName unchanged, even though the
                                // preview already shows the new image.
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }

        // Code 9 is the camera capture, and a cancelled capture is ignored because RESULT_OK is
        // required.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            // On Android 10 and later the photo sits behind the MediaStore URI from
            // createImageUri, so a file path is resolved from it before compression. Earlier
            // versions already hold the absolute path in mCameraImagePath.
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationRoadTransportQualificationCertificateDlysCyzgz);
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
                                String filePath = file.getAbsolutePath();
                                // This is the same compress-then-upload step as the gallery
                                // branch; the key reaches fileName only after the upload succeeds.
                                initUploadImg(filePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            } else {
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationRoadTransportQualificationCertificateDlysCyzgz);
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
                                String filePath = file.getAbsolutePath();
                                initUploadImg(filePath, key -> fileName = key);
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
     * Builds the storage key "Auth/<userId>_<millis>.jpg", for example userId 42 at 1700000000000
     * ms gives "Auth/42_1700000000000.jpg". The millisecond stamp keeps a user's successive
     * uploads from overwriting each other. onUploaded gets the key only once the upload has
     * succeeded.
     */
    private void initUploadImg(String filePath, CosService.OnUploaded onUploaded) {
        String path = "Auth/"
                + mUserLoginBiz.readUserInfo().getUserId()
                + "_"
                + System.currentTimeMillis()
                + ".jpg";
        cosService.cosUpload(path, filePath, onUploaded);
    }

    //拍照获取相机图片
    private String mCameraImagePath;
    /**
     * openCamera sets these before the capture starts, and the code-9 branch reads them back: the
     * URI on Android 10 and later, the path on earlier versions.
     */
    private Uri mCameraUri;

    /**
     * Launches the system camera only when some app handles ACTION_IMAGE_CAPTURE and an output
     * location exists; otherwise it returns without any message.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    // If file creation throws, the trace is printed and photoFile stays null,
                    // which skips the launch.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Stored even when null, because the code-9 branch on Android 10 and later reads this
            // field.
            mCameraUri = photoUri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Write permission lets the camera app save the image into the given URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 9);
            }
        }
    }

    /**
     * Inserts an empty image row into the MediaStore and returns its URI, using external storage
     * when mounted and internal otherwise. ContentResolver.insert can return null, which
     * openCamera treats as having no output.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // The name is the current local time in yyyyMMdd_HHmmss form.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and returning null
        // here stops the camera launch.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            // Creates the pictures folder on first use.
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        // The file is returned only if its storage is mounted. It is not created here, because the
        // camera app writes it.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }
}
