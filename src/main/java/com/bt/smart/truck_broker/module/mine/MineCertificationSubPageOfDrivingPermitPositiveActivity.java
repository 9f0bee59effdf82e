/*
 * Lets the user view or replace the photo of one driving-permit side page and submit it for
 * certification. At start it reads a status code from the intent. That code decides whether the
 * submit button shows and whether a tap on the image opens the capture flow (clickType 2) or a
 * full-screen viewer (clickType 3). It then asks the presenter for the stored images. A capture
 * tap goes through the permission dispatcher to a bottom sheet offering camera or gallery; the
 * picture returns in onActivityResult, is previewed, compressed with Luban and uploaded by
 * initUploadImg, whose key ends up in fileName. Submit sends fileName through the presenter, and a
 * successful submit posts an EventBus event and closes the screen.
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

/**
 * 行驶证正面照片
 **/

public class MineCertificationSubPageOfDrivingPermitPositiveActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Bound by the generated _ViewBinding class; shows the preview and is the tap target for
     * capture or viewing.
     */
    RoundedImageView ivCertificationSubpageOfDrivingPermitPositive;

    /**
     * Also bound by _ViewBinding; its visibility and enabled state follow the status code read in
     * initView.
     */
    TextView tvCertificationSubpageOfDrivingPermitPositiveSubmit;

    /**
     * Created in initView; initUploadImg uses it, so uploads can only start after initView has
     * run.
     */
    private CosService cosService;

    /**
     * Status code taken from the intent; after initView it is never null, because a missing extra
     * is replaced with "".
     */
    private String carStatusMarkThree = "";

    /**
     * Gallery results are pushed to the front, so index 0 is always the newest pick; the list is
     * never cleared, so earlier picks stay behind it.
     */
    private LinkedList<Uri> mSelectPhotos;
    /**
     * Absolute path of the file the camera writes to before Android 10; set only in openCamera and
     * read for request code 9.
     */
    private String mCameraImagePath;
    /**
     * Output Uri handed to the camera; on Android 10 and later it is a new MediaStore row, and
     * onActivityResult reads it for request code 9.
     */
    private Uri mCameraUri;

    private UserLoginBiz mUserLoginBiz;

    /**
     * Upload key of the current photo; empty means there is nothing to submit. It is taken from
     * the server for status "1", cleared for the other known codes, and replaced by each upload
     * callback.
     */
    private String fileName = "";
    /**
     * 1 means a tap on the image does nothing (the default, kept for an empty or unknown status),
     * 2 opens the capture flow, 3 opens the viewer.
     */
    private int clickType = 1;
    /**
     * Computed once when the activity is constructed; chooses between the MediaStore Uri and the
     * file path for camera output.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_subpage_of_driving_permit_positive;
    }

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The login store is read again for the user id at submit and at each upload.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService=new CosService(this);
        setTitle("行驶证副页(正面)");

        carStatusMarkThree = getIntent().getStringExtra("carStatusMarkThree");
        // Switching on a null String throws NullPointerException, and
        // getRequestNetworkFreightCertificationImgSuc switches on this field with no check, so
        // null must become "" here.
        if (carStatusMarkThree == null) {
            carStatusMarkThree = "";
        }

        // An empty or unknown code matches no case, leaving the button as the layout defines it
        // and clickType at 1.
        if (!StringUtils.isEmpty(carStatusMarkThree)) {
            //行驶证副本栏目标示 0 未提交 1 待审核 2已认证 3认证未通过 4已到期）
            switch (carStatusMarkThree) {
                case "0":
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setEnabled(true);
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setVisibility(View.VISIBLE);
                    clickType = 2;
                    break;
                case "1":
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setEnabled(true);
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setVisibility(View.VISIBLE);
                    clickType = 2;
                    break;
                case "2":
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setEnabled(false);
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setVisibility(View.GONE);
                    clickType = 3;
                    break;
                case "3":
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setEnabled(false);
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setVisibility(View.GONE);
                    clickType = 3;
                    break;
                case "4":
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setEnabled(true);
                    tvCertificationSubpageOfDrivingPermitPositiveSubmit.setVisibility(View.VISIBLE);
                    clickType = 2;
                    break;
            }
        }

        // Must exist before any gallery result for request code 23 is added to it.
        mSelectPhotos = new LinkedList<>();
        tvCertificationSubpageOfDrivingPermitPositiveSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // fileName is filled asynchronously after compression and upload, so a quick tap
                // can still see it empty.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的行驶证副页(正面)");
                    return;
                }
                // The user id comes from the stored login, "5" is a fixed argument, and the key is
                // the seventh argument; every other text slot is sent empty.
                mPresenter.getSubmitImgDate(
                        mUserLoginBiz.readUserInfo().getUserId(),
                        "5",
                        "",
                        "",
                        "",
                        "",
                        "" + fileName,
                        "", "", "");

            }
        });

        // Must run after carStatusMarkThree is set, because the success callback switches on it.
        initGetCertificationImgInterFace();
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * 获取认证照片
     */
    private void initGetCertificationImgInterFace() {

        // The answer arrives in getRequestNetworkFreightCertificationImgSuc or
        // getRequestNetworkFreightCertificationImgFail.
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(final MineNetworkFreightCertificationImgInfoBean info) {

        // Only the URL from getDrivingLicenseBack is shown; when it is empty the layout's
        // placeholder stays.
        if (!StringUtils.isEmpty(info.getCarImg().getDrivingLicenseBack()))
            Glide.with(this).load(info.getCarImg().getDrivingLicenseBack()).into(ivCertificationSubpageOfDrivingPermitPositive);

        //0 代表未提交 1 待审核 2已认证 3认证未通过 4已到期
        switch (carStatusMarkThree) {
            case "1"://待审核
                // For a pending review the stored origin URL becomes fileName, so submit works
                // again without a new upload.
                if (!StringUtils.isEmpty(info.getCarImg().getDrivingLicenseBackOriginUrl())) {
                    fileName = info.getCarImg().getDrivingLicenseBackOriginUrl();
                }
                break;

            // For these codes fileName is cleared, so a new photo must be uploaded before submit
            // passes its check.
            case "0"://未提交
            case "2"://认证成功
            case "3"://认证失败
            case "4"://已到期
                fileName = "";
                break;
        }

        // The image listener is attached only here, so until the image request succeeds a tap on
        // the image does nothing.
        ivCertificationSubpageOfDrivingPermitPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (clickType == 2) {
                    MineCertificationSubPageOfDrivingPermitPositiveActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationSubPageOfDrivingPermitPositiveActivity.this);
                }
                if (clickType == 3) {
                    // The viewer gets a one-item list with the server URL, opened at index 0 and
                    // sized from the tapped view's measured width and height.
                    List<String> list = new ArrayList<>();
                    list.add(info.getCarImg().getDrivingLicenseBack());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, list, 0, imageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String failMsg) {
        showToast(failMsg);
    }

    @Override
    public void getSubmitImgSuc(String successMsg) {
        showToast(successMsg);

        //发送EventBus 刷新界面
        EventBus.getDefault().post(new LoginEventBean((byte) 28));

        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String failMsg) {
        showToast(failMsg);
    }

    /**
     * The shared view interface requires these callbacks; this screen leaves them empty because it
     * only uses the image request and the image submit.
     */
    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean info) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String failMsg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getWeiTuoInfoFail(String failMsg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String successMsg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String failMsg) {

    }

    @Override
    public void getChangeTrailerSuc(String successMsg) {

    }

    @Override
    public void getChangeTrailerFail(String failMsg) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getGuaKaoInfoFail(String failMsg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean bean) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String failMsg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {

    }

    @Override
    public void getAgreementFail(String message) {

    }

    /**
     * Maps the presenter's loading calls onto the base class progress dialog.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 拍照逻辑
     **/
    void takePhoto() {
        // Reached only through the dispatcher once camera and storage permissions are held;
        // package-private so the dispatcher in the same package can call it.
        final View view = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        final PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, view);
        TextView tvCamera = view.findViewById(R.id.tv_select_take_camera);
        TextView tvGallery = view.findViewById(R.id.tv_select_pict);
        TextView tvCloser = view.findViewById(R.id.tv_select_close);
        tvCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The sheet is dismissed after the camera intent has been started.
                openCamera();
                pop.dismiss();
            }
        });
        tvGallery.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The gallery picker allows one JPEG or PNG with in-picker capture turned off; the
                // result returns with request code 23.
                Matisse
                        .from(MineCertificationSubPageOfDrivingPermitPositiveActivity.this)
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
        tvCloser.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                pop.dismiss();
            }
        });
    }

    public void multiDenied() {

    }

    public void multiNeverAsk() {
        // The prompt's action opens this app's system settings page with request code 20, and
        // onActivityResult tries the photo flow again when the user comes back.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 20);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results lets the dispatcher call takePhoto when request code 30 is
        // granted.
        MineCertificationSubPageOfDrivingPermitPositiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the result code is; takePhotoWithCheck asks for the permissions again if
        // they are still missing.
        if (requestCode == 20) {//如果打开了权限，则自动进行拍照
            MineCertificationSubPageOfDrivingPermitPositiveActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        //判断Matisse回调  选中图片
        if (resultCode == RESULT_OK && requestCode == 23) {
            // maxSelectable is 1, so one Uri arrives, and it becomes index 0.
            List<Uri> result = Matisse.obtainResult(data);
            for (Uri uri : result) {
                mSelectPhotos.addFirst(uri);
            }

            if (mSelectPhotos.size() > 0) {
                // The preview is replaced before compression, so the image shows the new pick even
                // if compression or upload fails later.
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationSubpageOfDrivingPermitPositive);
                // Luban compresses the real file path of the newest pick; ignoreBy(100) leaves
                // files under 100 KB uncompressed, and the filter skips empty paths and .gif
                // files.
                Luban.with(this).
                        load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0)))
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String filePath = file.getAbsolutePath();
                                // Runs after compression. fileName changes only once this upload
                                // succeeds, so a failed compression keeps the previous key.
                                initUploadImg(filePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }
        // Request code 9 is the camera started in openCamera; which source is read depends on how
        // openCamera created the output target.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            //拍照返回
            if (isAndroidQ) {
                // On Android 10 and later the camera wrote into the MediaStore row, so FileUtil
                // resolves that content Uri to a path for Luban.
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationSubpageOfDrivingPermitPositive);
                Luban.with(this).
                        load(FileUtil.getRealFilePath(mContext, mCameraUri)).
                        ignoreBy(100).
                        filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).
                        setCompressListener(new OnCompressListener() {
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
            } else {
                // Before Android 10 the camera wrote straight to mCameraImagePath, so Luban can
                // load that path directly.
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationSubpageOfDrivingPermitPositive);
                Luban.with(this).
                        load(mCameraImagePath).
                        ignoreBy(100).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).
                        setCompressListener(new OnCompressListener() {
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
     * Builds the key "Auth/<userId>_<millis>.jpg", for example user 42 at 1700000000000 gives
     * "Auth/42_1700000000000.jpg". onUploaded gets the key only once the upload has succeeded,
     * and submit sends only this key.
     */
    private void initUploadImg(String path, CosService.OnUploaded onUploaded) {
        String format = System.currentTimeMillis() + ".jpg";
        String uploadName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + format;
        // path is the compressed file Luban produced, not the original photo.
        cosService.cosUpload(uploadName, path, onUploaded);
    }

    /**
     * 打开相机拍照
     */
    private void openCamera() {
        // Nothing happens when no app handles the capture intent or when no output target could be
        // created.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    // An IOException is only printed; photoFile stays null and the camera is not
                    // started.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            // Stored even when null; onActivityResult reads it only for Android 10 and later.
            mCameraUri = photoUri;
            if (photoUri != null) {
                cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write into the content Uri; the result returns with request
                // code 9.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, 9);
            }
        }
    }


    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
            // Inserting an empty ContentValues creates a new image row and returns its Uri, which
            // is used as the camera output.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name comes from the current time to the second and has no extension, so two shots
        // within one second reuse the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available; then no camera is
        // started.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Returns null unless the storage holding the file is mounted.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

}
