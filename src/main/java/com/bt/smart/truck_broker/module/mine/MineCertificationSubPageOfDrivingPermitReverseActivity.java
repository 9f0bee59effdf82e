/*
 * Lets the driver view or replace the photo of the reverse side of the driving-permit sub page
 * during vehicle certification, and then submit it. initView reads the status extra to choose
 * whether the image can be retaken (clickType 2) or only viewed (3), then requests the saved
 * certification images. The success callback shows the stored image, seeds fileName and attaches
 * the image tap handler. A tap goes through the permission dispatcher to takePhoto, which offers
 * camera or gallery. onActivityResult compresses the chosen picture with Luban, uploads it through
 * CosService and keeps the returned key in fileName, which submit sends to the presenter.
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
 * @description : 车辆认证 --- 行驶证副页反面
 */
public class MineCertificationSubPageOfDrivingPermitReverseActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Gallery picks are pushed to the front, so index 0 holds the most recent pick. Nothing in
     * this class removes entries.
     */
    private LinkedList<Uri> mSelectPhotos; // 选择的照片 路径集合
    /**
     * Fixed when the activity is created. On API 29 and above the camera writes to a MediaStore
     * URI; below that it writes to a file in the app's pictures directory.
     */
    private boolean isAndroidQ = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);  // 适配android 10
    /**
     * Set by openCamera just before the camera is launched, and read back when request 9 returns
     * on API 29 and above.
     */
    private Uri mCameraUri;
    /**
     * Only set on the pre-API-29 camera path, and only read on that branch of the request 9
     * result.
     */
    private String mCameraImagePath;

    private UserLoginBiz mUserLoginBiz;

    /**
     * Filled from the layout by the _ViewBinding class, so it is null before binding and after
     * unbind.
     */
    RoundedImageView ivCertificationSubpageOfDrivingPermitReverse;

    TextView tvCertificationSubpageOfDrivingPermitReverseSubmit;


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_subpage_of_driving_permit_reverse;
    }


    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * Status string from the starting intent. "0", "1" and "4" allow a new photo, "2" and "3" are
     * view only, and "1" also reuses the image already on the server.
     */
    private String carStatusMarkFour = "";
    /**
     * Value sent on submit: either the upload key or the server's original URL. While it is empty,
     * submit only shows a prompt.
     */
    private String fileName = "";
    //1 初始状态 2 可拍照上传 3 查看
    private int clickType = 1;

    private CosService cosService;

    /**
     * Sets the edit or view mode before anything else, because both the submit button and the
     * later image tap handler depend on clickType.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("行驶证副页(反面)");
        carStatusMarkFour = getIntent().getStringExtra("carStatusMarkFour");
        // A status outside the five listed leaves clickType at 1 and the submit button as the
        // layout defines it, so tapping the image does nothing.
        switch (carStatusMarkFour) {
            case "0":
                clickType = 2;
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setEnabled(true);
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setVisibility(View.VISIBLE);
                break;
            case "1":
                clickType = 2;
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setEnabled(true);
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setVisibility(View.VISIBLE);
                break;
            case "4":
                clickType = 2;
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setEnabled(true);
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
                clickType = 3;
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setEnabled(false);
                tvCertificationSubpageOfDrivingPermitReverseSubmit.setVisibility(View.GONE);
                break;
        }

        // Created here so the list exists before any activity result can arrive.
        mSelectPhotos = new LinkedList<>();
        tvCertificationSubpageOfDrivingPermitReverseSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // fileName is set from the key handed to cosUpload, only once that upload has
                // succeeded.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的行驶证副页(反面)");
                    return;
                }
                // The file goes in as the eighth of the string arguments, with "6" as the second
                // argument and every other field empty.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(), "6", "", "", "", "", "", fileName + "", "", "");

            }
        });

        // The image tap handler is attached only in this request's success callback, so before it
        // answers, or if it fails, tapping the image does nothing.
        initGetCertificationImgInterFace();
    }

    /***
     * 获取照片认证上传图片接口
     */
    private void initGetCertificationImgInterFace() {
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }


    /*************************************接口回调**************************************/

    /***
     * 获取认证图片接口OK
     */
    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean mineNetworkFreightCertificationImgInfoBean) {
        // The display URL is loaded only when present. The separate original-URL field is what
        // gets submitted for status "1".
        if (!StringUtils.isEmpty(mineNetworkFreightCertificationImgInfoBean.getCarImg().getDrivingLicenseBackSec())) {
            Glide.with(this).load(mineNetworkFreightCertificationImgInfoBean.getCarImg().getDrivingLicenseBackSec()).into(ivCertificationSubpageOfDrivingPermitReverse);
        }

        // For status "1" an image already on the server counts as provided, so submit works
        // without a new photo. The other statuses clear fileName, so a fresh upload is required.
        // No upload can come before this reset, because the tap handler is set after it.
        switch (carStatusMarkFour) {
            case "1":
                if (!StringUtils.isEmpty(mineNetworkFreightCertificationImgInfoBean.getCarImg().getDrivingLicenseBackSecOriginUrl())) {
                    fileName = mineNetworkFreightCertificationImgInfoBean.getCarImg().getDrivingLicenseBackSecOriginUrl();
                }
                break;
            case "0":
            case "4":
            case "2":
            case "3":
                fileName = "";
                break;
        }

        // The handler captures the bean, so view mode always opens the server image URL, never a
        // local pick.
        ivCertificationSubpageOfDrivingPermitReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (clickType == 2) {
                    MineCertificationSubPageOfDrivingPermitReverseActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationSubPageOfDrivingPermitReverseActivity.this);
                }
                if (clickType == 3) {
                    List<String> urls = new ArrayList<>();
                    urls.add(mineNetworkFreightCertificationImgInfoBean.getCarImg().getDrivingLicenseBackSec());
                    // The measured size of the tapped view is handed to the pager along with the
                    // single URL at index 0.
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urls, 0, imageSize);
                }
            }
        });
    }

    /***
     * 获取认证图片接口Fail
     */
    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }


    @Override
    public void showLoading(String loadMessage) {
        startProgressDialog(loadMessage);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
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

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean mineWeiTuoInfoBean) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean mineNetworkFreightBillBean) {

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


    /**
     * Posts a LoginEventBean with code 28 for EventBus subscribers, then closes this screen with
     * its exit animation.
     */
    @Override
    public void getSubmitImgSuc(String msg) {
        showToast(msg);
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean mineNetworkFreightDataBean) {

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


    /**
     * Reached only through the dispatcher, once the camera and storage permissions are held. Each
     * option dismisses the popup after starting its action.
     */
    void takePhoto() {
        // 自定义相册选择界面
        View view = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, view);
        TextView becomeCamera_tv = view.findViewById(R.id.tv_select_take_camera);
        TextView native_tv = view.findViewById(R.id.tv_select_pict);
        TextView cancle_tv = view.findViewById(R.id.tv_select_close);
        becomeCamera_tv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                openCamera();
                pop.dismiss();
            }
        });
        native_tv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The gallery allows a single JPEG or PNG and returns under request 23, which
                // onActivityResult handles.
                Matisse.from(MineCertificationSubPageOfDrivingPermitReverseActivity.this)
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

        cancle_tv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                pop.dismiss();
            }
        });
    }

    //权限被拒绝（被拒绝没有勾选不再提示）
    public void multiDenied() {
    }

    //拒绝后不再询问（被拒绝已经勾选不再提示）
    //用户点击权限会弹出一个dialog，选择了拒绝并勾选了不再询问后，
    // 我们主动弹出一个dialog，提示用户该功能相关权限被拒绝了，需要在设置中手动打开才可正常使用，可以实现点击跳转到设置中相应的页面
    public void multiNeverAsk() {
        // Opens this app's settings page under request 20. On return, onActivityResult calls
        // takePhotoWithCheck again, which either opens the picker or asks for the permissions
        // again.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", new PopWindowUtil.OnCountersignListener() {
            @Override
            public void countersign() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 20);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode
            , String[] permissions
            , int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher opens takePhoto only when every requested permission was granted.
        MineCertificationSubPageOfDrivingPermitReverseActivityPermissionsDispatcher.onRequestPermissionsResult(
                this
                , requestCode
                , grantResults
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before and apart from resultCode, because returning from the settings page is
        // the signal to retry.
        if (requestCode == 20) {
            MineCertificationSubPageOfDrivingPermitReverseActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationSubPageOfDrivingPermitReverseActivity.this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> result = Matisse.obtainResult(data);
            for (Uri uri : result) {
                // With maxSelectable(1) the result normally holds one Uri, and it lands at index
                // 0.
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {
                // The picked image is shown at once, before compression or upload finish, so the
                // preview can change even when the upload later fails.
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationSubpageOfDrivingPermitReverse);
                // The content Uri is resolved to a file path for Luban. ignoreBy(100) leaves files
                // up to 100 KB uncompressed, and the filter skips empty paths and GIFs.
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0))).ignoreBy(100).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }


                    @Override
                    public void onSuccess(File file) {
                        String compressedPath = file.getAbsolutePath();
                        // The key is stored only once the upload has succeeded, so submit never
                        // sends it for a failed upload.
                        initUploadImg(compressedPath, key -> fileName = key);
                    }


                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();//启动压缩
            }
        }
        // Camera result. On API 29 and above the MediaStore Uri is resolved to a real path; below
        // that the file path saved in openCamera is used directly.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationSubpageOfDrivingPermitReverse);
                // Same compress-then-upload chain as the gallery branch, fed from the camera's
                // MediaStore Uri.
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mCameraUri)).ignoreBy(100).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String compressedPath = file.getAbsolutePath();
                        initUploadImg(compressedPath, key -> fileName = key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();//启动压缩
            } else {
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationSubpageOfDrivingPermitReverse);
                // Same compress-then-upload chain, fed from the file path created for the camera.
                Luban.with(this).load(mCameraImagePath).ignoreBy(100).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String compressedPath = file.getAbsolutePath();
                        initUploadImg(compressedPath, key -> fileName = key);
                    }


                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();//启动压缩
            }
        }
    }

    private void initUploadImg(String localPath, CosService.OnUploaded onUploaded) {
        // Each upload gets a new key from the user id and the current milliseconds. For example,
        // user 42 at 123456 ms gives "Auth/42_123456.jpg", so a retake never reuses an earlier
        // key.
        String mFileName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // onUploaded gets the key only once this upload has succeeded.
        cosService.cosUpload(mFileName, localPath, onUploaded);
    }


    /***
     * 打开相机,此方法中适配android 10 和之前的版本
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and no result comes back.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时图片文件
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // If file creation threw or returned null, photoUri stays null and the camera is
                // not launched.
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Stored even when null; it is read only on the API 29 and above result path.
            mCameraUri = photoUri;
            if (photoUri != null)

            {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the picture into the given Uri.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 9);
            }
        }
    }

    /***
     * 使用MediaStore创建图片Uri
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // Inserting empty ContentValues creates a new image row and returns its Uri: on external
        // storage when it is mounted, otherwise on internal storage.
        if (status.equals(Environment.MEDIA_MOUNTED)) {

            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /***
     * 创建图片File
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Returns null when external storage is unavailable, and the caller then skips the camera.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        // The file is named by the local time to the second, with no extension.
        File tempFile = new File(storageDir, timeStamp);
        // Returns null unless the storage holding the file is mounted, which also stops the camera
        // launch.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

}
