/*
 * Lets the user upload a trailer road transport permit photo and submit it for certification.
 * initView reads the status extra, which decides whether the image can be replaced (clickType 2)
 * or only viewed (clickType 3), and then requests the stored image. The image response shows the
 * photo, sets fileName and installs the image click handler. Replacing the photo goes through the
 * permission dispatcher to a camera-or-gallery popup. onActivityResult then previews the chosen
 * photo, compresses it with Luban and uploads it through CosService, and the upload callback
 * stores the object key in fileName. Submit sends that key to the presenter, and on success the
 * screen posts an event and closes.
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
import android.support.annotation.Nullable;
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
 * 挂车道路许可证
 */
public class MineCertificationGcRoadTransportPermitActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter>  implements MineNetworkFreightCertificationView{
    /**
     * URIs chosen in the gallery picker. New picks are prepended, so index 0 is always the latest
     * pick, and the list is never cleared.
     */
    private LinkedList<Uri> mSelectPhotos;
    RoundedImageView ivCertificationGcRoadTransportPermit;
    TextView tvCertificationGcRoadTransportPermitSubmit;
    /**
     * Evaluated once, when the activity is constructed. It picks the camera output path: a
     * MediaStore URI on Android 10 and later, or a file in app storage below that.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Replaced on every openCamera call, and null if no output location could be created. The
     * Android 10+ branch of the camera result reads it back.
     */
    private Uri mCameraUri;
    /**
     * Set only on the pre-Android-10 path, and only when the file was created. The camera result
     * uses it as both the preview source and the compression source.
     */
    private String mCameraImagePath;


    /**
     * Null when the launching intent has no "carStatusMarkEleven" extra. Both switches on it guard
     * against that.
     */
    private String carStatusMarkEleven = "";//车辆状态
    /**
     * Object key of the image to submit. Empty means nothing can be submitted; set once an
     * initUploadImg upload has succeeded or, for status "1", from the server's origin URL.
     */
    private String fileName = "";//上传图片的光返回的名字
    /**
     * While clickType stays 1 (no status or an unknown one), neither branch of the image click
     * handler runs, so tapping the image does nothing.
     */
    private int clickType = 1;//     1：进来点击  2：可以更换地址  3：点击放大图片
    private  UserLoginBiz mUserLoginBiz;
    private CosService cosService;


    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_gc_road_transport_permit;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("挂车道路许可证");
        // Example: "1" makes the image replaceable and keeps the previous upload as the default
        // key. "2" hides the submit button and makes the image open a zoom viewer.
        carStatusMarkEleven = getIntent().getStringExtra("carStatusMarkEleven");
        if (!StringUtils.isEmpty(carStatusMarkEleven)){
            // Values outside "0" to "4" leave clickType at 1 and leave the submit button as the
            // layout defines it.
            switch (carStatusMarkEleven){
                case "0"://未提交
                case "1"://认证失败
                case "4"://待录入
                    clickType = 2;
                    tvCertificationGcRoadTransportPermitSubmit.setEnabled(true);
                    tvCertificationGcRoadTransportPermitSubmit.setVisibility(View.VISIBLE);
                    break;
                case "2"://认证/录入成功
                case "3"://认证/录入中
                    clickType = 3;
                    tvCertificationGcRoadTransportPermitSubmit.setEnabled(false);
                    tvCertificationGcRoadTransportPermitSubmit.setVisibility(View.GONE);
                    break;
            }
        }

        // 选中的图片
        mSelectPhotos = new LinkedList<>();


        tvCertificationGcRoadTransportPermitSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Blocks submission until a compressed image has been uploaded under an object key.
                if (StringUtils.isEmpty(fileName)){
                    showToast("请上传您的挂车道路许可证");
                    return;
                }
                // Only the fifth argument carries data, the uploaded key; the other image slots go
                // out empty. A success or failure comes back through getSubmitImgSuc or
                // getSubmitImgFail.
                mPresenter.getSubmitImgDate(
                        mUserLoginBiz.readUserInfo().getUserId(),
                        "8",
                        "",
                        "",
                        fileName + "",
                        "",
                        "",
                        "",
                        "",
                        "");
            }
        });




        // The image click listener is installed only in the success callback. Until this request
        // succeeds, and after it fails, tapping the image has no effect.
        initGetCertificationImgInterFace();

    }

    /**
     * 请求图片的接口
     */
    private void initGetCertificationImgInterFace() {
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        // The preview is loaded only when the server returned a photo URL. Otherwise the layout's
        // placeholder stays.
        if (!StringUtils.isEmpty(info.getTrailerImg().getRtpPhoto())){
            Glide.with(this).load( info.getTrailerImg().getRtpPhoto()).into(ivCertificationGcRoadTransportPermit);
        }
        // Switching on a null String would throw NullPointerException, so null is mapped to "",
        // which matches no case.
        switch (carStatusMarkEleven == null ? "" : carStatusMarkEleven){
            case "1"://认证失败
                // For a failed certification, a resubmit can reuse the stored original image
                // without a new upload. If the server has no stored URL, fileName keeps its
                // current value.
                if (!StringUtils.isEmpty(info.getTrailerImg().getRtpPhotoOriginUrl())){
                    fileName = info.getTrailerImg().getRtpPhotoOriginUrl();
                }
                break;
            case "0"://未提交
            case "2"://认证/录入成功
            case "3"://认证/录入中
            case "4"://待录入
                // This also discards any key from an upload that finished before this response
                // arrived.
                fileName = "";
                break;
        }

        // The listener captures this response's info, so the zoom viewer always shows the URL
        // loaded here, not a newly picked photo.
        ivCertificationGcRoadTransportPermit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (clickType == 2){
                    // The dispatcher opens the popup at once if the permissions are already held.
                    // Otherwise it asks for them and opens the popup from
                    // onRequestPermissionsResult.
                    MineCertificationGcRoadTransportPermitActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcRoadTransportPermitActivity.this);
                }
                if (clickType== 3){
                    List<String> urlList = new ArrayList<>() ;
                    urlList.add(info.getTrailerImg().getRtpPhoto());
                    // The viewer gets a one-item list starting at index 0, sized by the tapped
                    // view's measured width and height.
                    ImagePagerActivityKt.ImageSize screenSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlList, 0, screenSize);
                }
            }
        });

    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSubmitImgSuc(String success) {
        showToast(success);
        // Posts event code 28 before closing, so subscribers can refresh for the new submission.
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String msg) {
        showToast(msg);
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
    public void getGuaKaoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }

    /**
     * 拍照得地方
     */
    void takePhoto() {
        // 拍照加选灰框
        View pictSeletorView = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        // Every option in the popup, including close, dismisses it after acting.
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, pictSeletorView);
        TextView tvTakeCamera = pictSeletorView.findViewById(R.id.tv_select_take_camera);
        TextView tvPickPict = pictSeletorView.findViewById(R.id.tv_select_pict);
        TextView tvClose = pictSeletorView.findViewById(R.id.tv_select_close);

        tvTakeCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // openCamera may start nothing, when no camera app exists or no output URI could
                // be made, but the popup is dismissed anyway.
                openCamera();//调用相机
                pop.dismiss();
            }
        });

        tvPickPict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Allows exactly one JPEG or PNG image. The result arrives in onActivityResult
                // with request code 23.
                Matisse.from(MineCertificationGcRoadTransportPermitActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(23);//请求码
                pop.dismiss();
            }
        });

        tvClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                pop.dismiss();
            }
        });
    }


    /**
     * 当用户禁止该权限，跳转到设置权限界面
     */
    public void multiNeverAsk() {
        // Opens this app's system settings page with request code 20. onActivityResult repeats the
        // permission check on return, whatever the result code.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 20);
        });
    }







    /**
     * 当用户直接拒绝权限.
     */
    public void multiDenied() {
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineCertificationGcRoadTransportPermitActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings re-runs the check. If permissions were granted there, the
        // popup opens; if not, they are requested again.
        if (requestCode == 20)
            MineCertificationGcRoadTransportPermitActivityPermissionsDispatcher.takePhotoWithCheck(this);
        // 选中选出选择
        if (resultCode == RESULT_OK && requestCode == 23) {
            // addFirst keeps the newest URI at index 0, which is the only one used below.
            for (Uri uri : Matisse.obtainResult(data)) {
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {
                // The preview changes at once, but fileName changes only when compression and
                // upload succeed. On error it keeps its previous value.
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationGcRoadTransportPermit);
                // Luban leaves files under 100 KB uncompressed, and the filter skips empty paths
                // and GIFs. The content URI is resolved to a file path before loading.
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0))).ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() { }
                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        // fileName is assigned only from the upload callback, so a failed upload
                        // leaves the previous key in place.
                        initUploadImg(path, key -> fileName = key);
                    }
                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();

            }
        }

        // 拍完出结果
        if (requestCode == 9 && resultCode == RESULT_OK) {
            // On Android 10+ the photo sits behind the MediaStore URI made in openCamera and must
            // be resolved to a path. Below that, the direct file path is used.
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationGcRoadTransportPermit);
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mCameraUri)).ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {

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
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationGcRoadTransportPermit);
                Luban.with(this).load(mCameraImagePath).ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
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
     * Runs after compression, so the uploaded file is always the compressed copy at path, not the
     * original photo.
     */
    private void initUploadImg(String path, CosService.OnUploaded onUploaded){
        // Key pattern "Auth/<userId>_<millis>.jpg", e.g. user 42 at 1000 ms gives
        // "Auth/42_1000.jpg". onUploaded gets the key only once the upload has succeeded.
        String msg = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        cosService.cosUpload(msg,path,onUploaded);
    }




    /**
     * 打开摄像机
     */
    private void openCamera() {
        // When no app can handle the capture intent, the method returns without any feedback.
        Intent takeImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takeImageIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            Uri imageUri = null;
            if (isAndroidQ) {
                imageUri = createImageUri();
            } else {
                try {
                    // On IOException the stack trace is printed and imageFile stays null, so no
                    // URI is set and the camera is not started.
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                    }
                }
            }
            // Assigned before the null check, so a failed attempt clears any URI left from an
            // earlier capture.
            mCameraUri = imageUri;
            if (imageUri != null) {
                takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write the photo to the URI this app owns.
                takeImageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takeImageIntent, 9);
            }
        }
    }


    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Inserts an empty MediaStore row and returns its URI. The camera app fills it, and it
            // goes to internal storage when external storage is not mounted.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name has one-second resolution and no extension. Two captures within the same second
        // get the same file name.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. openCamera then
        // starts no capture.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            // The result of mkdir is ignored. A directory that could not be made shows up later,
            // when the camera tries to write.
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        // Returns null unless the storage holding the new file is mounted.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }



    /**
     * The remaining callbacks of the shared view interface have no work on this screen and stay
     * empty.
     */
    @Override
    public void getSubmitNetworkFreightCertificationSuc(String success) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean info) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean info) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {

    }

    @Override
    public void getChangeTrailerSuc(String success) {

    }

    @Override
    public void getChangeTrailerFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean info) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }
}
