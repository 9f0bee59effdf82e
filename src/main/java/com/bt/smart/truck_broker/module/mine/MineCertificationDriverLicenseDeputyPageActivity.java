/*
 * Lets the user view the image from getDriverLicense, then upload or view the image from
 * getDriverLicenseBack, and submit a stored key for the latter. initView reads carStatusMarkOne
 * from the intent and maps it to a code that sets clickType and the submit button's state, then
 * asks the presenter for existing images. The image success callback shows the images, sets or
 * clears fileName with the same mapping, and installs the tap handlers. With clickType 2 a tap on
 * the back image goes through the permission dispatcher to takePhoto. onActivityResult previews
 * the picked or captured image, compresses it with Luban and uploads it through CosService, whose
 * callback stores the key in fileName for the submit button.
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

public class MineCertificationDriverLicenseDeputyPageActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Filled by the view binding class. It shows the server's getDriverLicense URL, and a tap
     * opens it full screen.
     */
    RoundedImageView ivCertificationDriverLicenseDeputyPageJszPositive;
    /**
     * Shows the server's getDriverLicenseBack URL, or the local preview of a newly picked or
     * captured image. What a tap does depends on clickType.
     */
    RoundedImageView ivCertificationDriverLicenseDeputyPageJszReverse;
    /**
     * Visible and enabled only for mapped codes 0 to 2, and hidden for codes 3 and 4.
     */
    TextView tvCertificationDriverLicenseDeputyPageSubmit;

    /**
     * Raw status from the intent, switched on twice: in initView and in the image success
     * callback. A string outside "0" to "4" matches no case, so both switches leave their code at
     * -1.
     */
    private String carStatusMarkOne = "";
    /**
     * New picks go to the front with addFirst, and only index 0 is ever read. Entries from earlier
     * picks stay in the list.
     */
    private LinkedList<Uri> mSelectPhotos;
    /**
     * Written both by upload callbacks and by the image success callback. Whichever of them runs
     * last decides what submit sends.
     */
    private String fileName = "";

    /**
     * 1 means a tap on the back image does nothing, 2 means it opens the photo source chooser, and
     * 3 means it opens the full-screen viewer. It stays 1 when the status is unrecognised.
     */
    private int clickType = 1;
    /**
     * Fixed when the activity is constructed. It selects the MediaStore URI path in openCamera and
     * the matching branch for request 9 in onActivityResult.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;// 是否是AndroidQ版本
    private Uri mCameraUri;// 保存拍照的照片对应的本地Uri
    private String mCameraImagePath;// 拍照的照片的本地路径
    /**
     * Both this and mUserLoginBiz are created in initView, and uploads and submit dereference
     * them.
     */
    private CosService cosService;
    private UserLoginBiz mUserLoginBiz;


    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        // The presenter reports back through the get...Suc and get...Fail methods of this class.
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_driver_license_deputy_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService (this);
        setTitle("驾驶证副页认证");

        // Example: "2" maps to code 3 below, which sets clickType 3 and hides the submit button.
        carStatusMarkOne = getIntent().getStringExtra("carStatusMarkOne");

        // 根据车辆状态决定副页是否可上传、提交按钮是否显示
        int intStatusOne = -1;
        switch (carStatusMarkOne) {
            case "0":
                intStatusOne = 1;
                break;
            case "1":
                intStatusOne = 0;
                break;
            case "2":
                intStatusOne = 3;
                break;
            case "3":
                intStatusOne = 4;
                break;
            case "4":
                intStatusOne = 2;
                break;
        }
        // Codes 0 to 2 make the back image replaceable and show submit, and codes 3 and 4 make it
        // view-only. Code -1 matches neither case, so clickType stays 1 and the button keeps its
        // layout state.
        switch (intStatusOne) {
            case 0:
            case 1:
            case 2:
                clickType = 2;
                tvCertificationDriverLicenseDeputyPageSubmit.setEnabled(true);
                tvCertificationDriverLicenseDeputyPageSubmit.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                clickType = 3;
                tvCertificationDriverLicenseDeputyPageSubmit.setEnabled(false);
                tvCertificationDriverLicenseDeputyPageSubmit.setVisibility(View.GONE);
                break;
        }

        // Must exist before any request 23 result arrives, since that branch adds to it.
        mSelectPhotos = new LinkedList<>();

        tvCertificationDriverLicenseDeputyPageSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // fileName is the uploaded storage key. It is set only after a compressed image's
                // upload has succeeded, or taken from the server's existing original URL.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的驾驶证(副页)");
                    return;
                }

                // Sends the user id, the literal "1" and the key, with the remaining arguments
                // empty. The reply arrives in getSubmitImgSuc or getSubmitImgFail.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(), "1", fileName + "", "", "", "", "", "", "", "");
            }
        });

        // Neither image has a tap handler until this request's success callback installs them.
        initGetCertificationImgInterFace();
    }

    private void initGetCertificationImgInterFace() {
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Called by the permission dispatcher once CAMERA and WRITE_EXTERNAL_STORAGE are held. It
     * shows a bottom sheet: camera leads to openCamera (result 9), album opens Matisse for one
     * JPEG or PNG (result 23), and close only dismisses the sheet.
     */
    void takePhoto() {
        View pop = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow popWindow = PopWindowUtil.getInstance().showBottomWindow(mContext, pop);
        TextView tvSelectTakeCamera = pop.findViewById(R.id.tv_select_take_camera);
        TextView tvSelectPict = pop.findViewById(R.id.tv_select_pict);
        TextView tvSelectClose = pop.findViewById(R.id.tv_select_close);
        //拍照
        tvSelectTakeCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // 跳转到系统照相机
                openCamera();
                popWindow.dismiss();
            }
        });

        //相册
        tvSelectPict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The request code 23 passed to forResult is the one matched in onActivityResult.
                Matisse.from(MineCertificationDriverLicenseDeputyPageActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(23);
                popWindow.dismiss();
            }
        });

        //取消
        tvSelectClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    public void multiNeverAsk() {
        // On confirm, opens this app's system settings page with request code 20. When the user
        // returns, onActivityResult runs the permission check again.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 20);
        });
    }

    public void multiDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a granted request 23 can open the photo source chooser.
        MineCertificationDriverLicenseDeputyPageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings (20) re-checks the permissions, which shows the chooser if
        // they are now held.
        if (requestCode == 20) {
            MineCertificationDriverLicenseDeputyPageActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            // Example: picking A and later B leaves the list as [B, A], so B is previewed and
            // uploaded.
            for (Uri uri : Matisse.obtainResult(data)) {
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {
                // The preview updates at once. fileName changes only after compression and the
                // upload succeed, and on error it keeps its previous value.
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationDriverLicenseDeputyPageJszReverse);
                // With ignoreBy(100), Luban leaves files under 100 KB uncompressed. The filter
                // excludes empty paths and .gif files. On success the compressed file is uploaded,
                // and the resulting key is written to the field fileName.
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0))).ignoreBy(100).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String srcImage = file.getAbsolutePath();
                        initUploadImg(srcImage, key -> fileName = key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();
            }
        }

        // Camera result. On Q the file path is resolved from mCameraUri. Earlier versions use the
        // path that openCamera stored in mCameraImagePath. Both then go through the same preview,
        // compress and upload steps as the album branch.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationDriverLicenseDeputyPageJszReverse);
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mCameraUri)).ignoreBy(100).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String srcImage = file.getAbsolutePath();
                        initUploadImg(srcImage, key -> fileName = key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();
            } else {
                // 拍照后的照片对应本地路径
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationDriverLicenseDeputyPageJszReverse);
                Luban.with(this).load(mCameraImagePath).ignoreBy(100).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String srcImage = file.getAbsolutePath();
                        initUploadImg(srcImage, key -> fileName = key);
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
     * Builds the object key and starts the upload. onUploaded gets the key only once the upload
     * has succeeded. Example: user 42 at millis 1000 gives "Auth/42_1000.jpg".
     */
    private void initUploadImg(String srcImage, CosService.OnUploaded onUploaded) {
        String fileName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        cosService.cosUpload(fileName, srcImage, onUploaded);
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        // The front image is loaded unconditionally. The back image is loaded only when its URL is
        // non-empty, otherwise the view keeps whatever it currently shows.
        Glide.with(MineCertificationDriverLicenseDeputyPageActivity.this).load(info.getCarImg().getDriverLicense()).into(ivCertificationDriverLicenseDeputyPageJszPositive);

        if (!StringUtils.isEmpty(info.getCarImg().getDriverLicenseBack())) {
            Glide.with(MineCertificationDriverLicenseDeputyPageActivity.this).load(info.getCarImg().getDriverLicenseBack()).into(ivCertificationDriverLicenseDeputyPageJszReverse);
        }

        // Repeats the mapping from initView, so the two switches must be changed together.
        int intStatusTwo = -1;
        switch (carStatusMarkOne) {
            case "0":
                intStatusTwo = 1;
                break;
            case "1":
                intStatusTwo = 0;
                break;
            case "2":
                intStatusTwo = 3;
                break;
            case "3":
                intStatusTwo = 4;
                break;
            case "4":
                intStatusTwo = 2;
                break;
        }
        // Code 0 (status "1") pre-fills fileName, so submitting without a new photo resends the
        // server's stored image. Codes 1 to 4 clear it, so a new upload is required first. Code -1
        // leaves fileName untouched.
        switch (intStatusTwo) {
            case 0:
                // 沿用已上传副页的原图地址
                if (!StringUtils.isEmpty(info.getCarImg().getDriverLicenseBackOriginUrl())) {
                    fileName = info.getCarImg().getDriverLicenseBackOriginUrl();
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                fileName = "";
                break;
        }

        ivCertificationDriverLicenseDeputyPageJszPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                List<String> photos = new ArrayList<>();
                photos.add(info.getCarImg().getDriverLicense());
                // Opens the pager on a single-URL list at index 0, sized from the tapped view's
                // measured size, using the application context.
                ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, photos, 0, imageSize);
            }
        });

        ivCertificationDriverLicenseDeputyPageJszReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // With clickType 1 neither branch runs, so the tap is ignored.
                if (clickType == 2) {
                    MineCertificationDriverLicenseDeputyPageActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationDriverLicenseDeputyPageActivity.this);
                }
                if (clickType == 3) {
                    List<String> photos = new ArrayList<>();
                    photos.add(info.getCarImg().getDriverLicenseBack());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, photos, 0, imageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }

    /**
     * This screen leaves this callback and the other empty ones below without action. It handles
     * only image loading and the image submit.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void getSubmitImgSuc(String msg) {
        showToast(msg);
        // Posts a LoginEventBean on the default EventBus, then closes with the exit animation.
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
    public void getGuaKaoInfoSuc(WeiTuoInfoBean guaKaoInfo) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean data) {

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
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean mineNetworkFreightCertificationMainInfoBean) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    //调用照相机返回图片文件
    private void openCamera() {
        // Does nothing if no app handles the capture intent. mCameraUri is assigned even when it
        // is null, and the camera starts (request 9) only with a non-null output URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断系统中是否有处理该Intent的Activity
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            if (isAndroidQ) {
                uri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        uri = Uri.fromFile(photoFile);
                    }
                }
            }

            mCameraUri = uri;
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write the photo into the given URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 9);
            }
        }
    }

    // 创建一个Uri
    private Uri createImageUri() {
        // Inserts an empty row into the external image collection when storage is mounted,
        // otherwise into the internal one. The result is the row's URI, or null if insert returns
        // null.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns null when the app's external pictures directory is unavailable or not mounted.
        // openCamera then starts no capture.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }
}
