/*
 * Lets the user supply an image of the back of a trailer licence sub-page and then submit its
 * stored key. initView turns the incoming status extra into one of two modes. In edit mode the
 * submit button shows and tapping the image goes through the permission check to the photo
 * chooser. In view mode the button is hidden and tapping the image opens a full-screen pager. A
 * gallery pick (request 23) or camera shot (request 9) is previewed, compressed with Luban and
 * uploaded through CosService. The returned key lands in fileName, which submit sends with code
 * "11".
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineCertificationGcXszFyReverseActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Filled by the ViewBinding class and cleared again by its unbind, so it is null outside that
     * window.
     */
    RoundedImageView ivCertificationGcXszFyReverse;
    TextView tvCertificationGcXszFyReverseSubmit;
    private UserLoginBiz mUserLoginBiz;
    private CosService cosService;

    /**
     * Raw status code from the intent extra. Both initView and the image callback read it, and
     * each maps it to its own internal number.
     */
    private String carStatusMarkTen="";
    /**
     * Key of the image to submit. An empty value makes submit show a toast and stop.
     */
    private String fileName = "";
    /**
     * Only 2 and 3 are ever assigned here. If the status extra matches none of the five codes, the
     * value stays 1 and image taps do nothing.
     */
    private int clickType = 1;//1默认状态，2编辑状态，3查看状态

    //图片
    private LinkedList<Uri> mSelectPhotos;
    //相机拍照
    private String mCameraImagePath;  //拍照后的图片路径，Android 10以下使用
    /**
     * Evaluated once per instance. It chooses between the MediaStore URI path and the file path
     * for camera output.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;  //Android 10 分区存储管理
    /**
     * Set by openCamera before the camera starts, and read back when request 9 returns on Android
     * 10 and above.
     */
    private Uri mCameraUri; //用来储存数据库中存储Photo的Uri

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_gc_xsz_fy_reverse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same singleton supplies the user id for the image query, the upload key and the
        // submit call.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("挂车行驶证副页(反面)");

        // Worked example: "2" maps to 3, which selects view mode with the button hidden. An
        // unknown code leaves carStatus at -1, so neither branch below runs and the button keeps
        // its layout state.
        carStatusMarkTen = getIntent().getStringExtra("carStatusMarkTen");
        int carStatus = -1;
        switch (carStatusMarkTen){
            case "0"://新增
                carStatus=0;
                break;
            case "1"://待上传
                carStatus=1;
                break;
            case "2"://待审核
                carStatus=3;
                break;
            case "3"://已认证
                carStatus=4;
                break;
            case "4"://已拒绝
                carStatus=2;
                break;
        }
        // Statuses 0, 1 and 2 (new, awaiting upload, rejected) allow editing. Statuses 3 and 4
        // (awaiting review, certified) are read only.
        switch (carStatus){
            case 0:
            case 1:
            case 2:
                clickType = 2;
                tvCertificationGcXszFyReverseSubmit.setEnabled(true);
                tvCertificationGcXszFyReverseSubmit.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                clickType = 3;
                tvCertificationGcXszFyReverseSubmit.setEnabled(false);
                tvCertificationGcXszFyReverseSubmit.setVisibility(View.GONE);
                break;
        }

        mSelectPhotos  = new LinkedList<>();
        tvCertificationGcXszFyReverseSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // fileName comes either from a picked image once its upload has succeeded or, for
                // status "1", from the stored origin URL.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的挂车行驶证副页(反面)");
                    return;
                }
                //提交数据
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(),//用户id
                        "11",//charId,挂车行驶证副页反面
                        "",//driverLicence，司机驾驶证
                        "",//carId,车头图片
                        "",//driverId，司机身份证
                        "",//treasurerName,收款人姓名
                        "",//treasurerCardCode,收款人银行账号
                        fileName + "",//imgUrl,挂车行驶证副页反面地址
                        "",//nextTableOneImg,下个表字段1
                        ""//nextTableTwoImg,下个表字段2
                );
            }
        });
        // The image click listener is installed in this request's success callback, so taps on the
        // image do nothing until the server answers.
        initGetCertificationImgInterFace();
    }

    private void initGetCertificationImgInterFace() {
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

    /***
     * 选择图片来自哪里
     */
    void takePhoto() {
        // Reached through the permission dispatcher once camera and storage access is held. It
        // shows a bottom sheet whose three choices each dismiss it.
        View popupWindowView = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow popWindow = PopWindowUtil.getInstance().showBottomWindow(mContext, popupWindowView);
        TextView camera = (TextView) popupWindowView.findViewById(R.id.tv_select_take_camera);
        TextView pict = (TextView) popupWindowView.findViewById(R.id.tv_select_pict);
        TextView close = (TextView) popupWindowView.findViewById(R.id.tv_select_close);
        camera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                MineCertificationGcXszFyReverseActivity.this.openCamera();
                popWindow.dismiss();
            }
        });
        pict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Allows exactly one JPEG or PNG and is handled under request code 23. In-picker
                // capture is off, so camera shots go through openCamera instead.
                Matisse.from(MineCertificationGcXszFyReverseActivity.this)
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
                popWindow.dismiss();
            }
        });
        close.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Opens this app's settings page under request 20. When the user comes back, onActivityResult
     * runs the permission check again.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", new PopWindowUtil.OnCountersignListener() {
            @Override
            public void countersign() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 20);
            }
        });
    }

    //拒绝某权限
    public void multiDenied() {
        return;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to the dispatcher, which calls takePhoto only for its own request code
        // and only when every permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MineCertificationGcXszFyReverseActivityPermissionsDispatcher.onRequestPermissionsResult(MineCertificationGcXszFyReverseActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings either shows the chooser now or asks for the permissions
        // again.
        if (requestCode == 20) {
            //当从权限管理页面返回后，再次调用请求相机权限的方法
            MineCertificationGcXszFyReverseActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcXszFyReverseActivity.this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            // Each picked URI goes to the front, so index 0 is always the newest. Earlier picks
            // stay in the list behind it.
            for (Uri photo : Matisse.obtainResult(data)) {
                mSelectPhotos.addFirst(photo);
            }
            if (mSelectPhotos.size() > 0) {
                Uri uri = mSelectPhotos.get(0);
                // The preview updates right away, before compression or upload, so it can show an
                // image whose upload later fails.
                GlideUtils.loadImage(mContext, uri, ivCertificationGcXszFyReverse);
                // ignoreBy(100) leaves files under Luban's 100 KB threshold uncompressed.
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, uri))                                   //传入要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs skip compression. For example, "a.GIF"
                                // lowercases to "a.gif" and is excluded.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String filePath = file.getAbsolutePath();
                                //图片压缩完成后上传图片
                                initUploadImg(filePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure fileName keeps its old value even though the preview
                                // already shows the new image.
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }
        //打开相机
        if (requestCode == 9 && resultCode == RESULT_OK) {
            // On Android 10 and above the output was a MediaStore URI, so it is turned into a file
            // path before compressing.
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationGcXszFyReverse);
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mCameraUri))                                   //传入要压缩的图片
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
                                String filePath = file.getAbsolutePath();
                                //图片压缩完成后上传图片
                                initUploadImg(filePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            } else {
                // Below Android 10 the camera wrote straight to the file path saved by openCamera.
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationGcXszFyReverse);
                Luban.with(this)
                        .load(mCameraImagePath)                                   //传入要压缩的图片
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
                                String filePath = file.getAbsolutePath();
                                //图片压缩完成后上传图片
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

    //上传图片
    private void initUploadImg(String filePath, CosService.OnUploaded onUploaded) {
        // This local variable shadows the field of the same name. The key looks like
        // "Auth/42_12345.jpg" for user 42 at millisecond 12345, and it is what the callback
        // stores.
        String fileName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // onUploaded gets the key only once this upload has succeeded.
        cosService.cosUpload(fileName, filePath, onUploaded);
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        // Shows the server's current image, if there is one, in either mode.
        if(!StringUtils.isEmpty(info.getTrailerImg().getDrivingLicenseBackSec())){
            Glide.with(this).load(info.getTrailerImg().getDrivingLicenseBackSec()).into(ivCertificationGcXszFyReverse);
        }

        int carStatus = -1;
        // This mapping differs from the one in initView: "0" gives 1 and "1" gives 0 here. So only
        // status "1" keeps the stored origin URL as fileName, letting submit work without a new
        // upload; every other known code clears it.
        switch (carStatusMarkTen){
            case "0"://新增
                carStatus=1;
                break;
            case "1"://待上传
                carStatus=0;
                break;
            case "2"://待审核
                carStatus=3;
                break;
            case "3"://已认证
                carStatus=4;
                break;
            case "4"://已拒绝
                carStatus=2;
                break;
        }

        switch (carStatus){
            case 0:
                if(!StringUtils.isEmpty(info.getTrailerImg().getDrivingLicenseBackSecOriginUrl())){
                    fileName = info.getTrailerImg().getDrivingLicenseBackSecOriginUrl();
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                fileName = "";
                break;
        }

        // The listener captures info, so view mode always opens the image URL from this response.
        ivCertificationGcXszFyReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(clickType == 2){
                    MineCertificationGcXszFyReverseActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcXszFyReverseActivity.this);
                }
                if(clickType == 3){
                    List<String> list = new ArrayList<>();
                    list.add(info.getTrailerImg().getDrivingLicenseBackSec());
                    // The measured size of the tapped view is passed to the pager for its opening.
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(),view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext,list,0,imageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String str) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void getSubmitImgSuc(String msg) {
        showToast(msg);
        // Posts a LoginEventBean carrying 28 on the default EventBus for any subscribers, then
        // closes with the exit animation.
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean weiTuoInfoBean) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean info) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getChangeTrailerSuc(String msg) {

    }

    @Override
    public void getChangeTrailerFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean mineNetworkFreightCertificationMainInfoBean) {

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
    protected void initWindowLoaded() {

    }

    ///////////////////////////////拍照
    //调用照相机返回图片文件
    private void openCamera() {
        // Android 7.0以上使用内容提供器对共享文件寻址
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断手机是否有拍照管理的应用
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The camera starts only when some app handles the capture intent; otherwise the tap
            // does nothing.
            Uri photoUri = null;
            File photoFile = null;
            if (isAndroidQ) {
                //适配android 10
                photoUri = createImageUri();
            } else {
                // If an IOException occurs or no file can be made, photoUri stays null and the
                // camera is not launched.
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0以上使用内容提供器对共享文件寻址
                        // The authority, package name plus ".fileprovider", has to match a
                        // provider the app declares.
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {                                                                        //7.0以下直接使用文件Uri
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Stored before launch so the request 9 handler can read it. It becomes null when no
            // output could be made.
            mCameraUri = photoUri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write into the URI this activity owns.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);                    //赋予访问权限
                startActivityForResult(intent, 9);
            }
        }
    }

    //创建一个图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
    private Uri createImageUri() {
        // Inserts an empty image row, using external storage when it is mounted and internal
        // storage otherwise. The returned URI may be null.
        String status = Environment.getExternalStorageState();
        //判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    //创建一个图片文件
    private File createImageFile() throws IOException {
        // The name is a timestamp to the second with no extension, so two shots in the same second
        // reuse one name.
        String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null when the storage is unavailable, in which case no
        // file is made.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageFileName);
        // The file is rejected unless its storage is mounted. A null result stops openCamera from
        // launching the camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }
}
