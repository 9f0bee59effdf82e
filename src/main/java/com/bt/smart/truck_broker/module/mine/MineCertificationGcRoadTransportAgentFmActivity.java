/*
 * Activity screen for uploading, or only viewing, one certificate image. initView reads
 * carStatusMarkThirteen from the intent and uses it to set clickType and the submit button's
 * state, then asks the presenter for the stored certification images. When those images arrive,
 * getRequestNetworkFreightCertificationImgSuc shows the saved picture, decides whether fileName
 * starts out filled or empty, and attaches the image tap handler. In edit mode a tap goes through
 * the permission dispatcher to takePhoto, which offers camera or gallery. onActivityResult then
 * previews the picked image, compresses it with Luban and uploads it through CosService, storing
 * the returned key in fileName. Submit sends fileName to the presenter; on success the screen
 * posts an EventBus event and closes.
 */
package com.bt.smart.truck_broker.module.mine;

import android.annotation.SuppressLint;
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

/**
 * 挂车道路运输(待理)证(反面)认证
 */
public class MineCertificationGcRoadTransportAgentFmActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Both views are assigned by the view-binding class, so they are null before binding and after
     * unbind.
     */
    RoundedImageView ivCertificationGcRoadTransportAgentFm;
    TextView tvCertificationGcRoadTransportAgentFmSubmit;
    /**
     * Created in initView and used only by initUploadImg for uploads.
     */
    private CosService cosService;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_gc_road_transport_agent_fm;
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    private UserLoginBiz mUserLoginBiz;
    /**
     * Read from the intent extra. If the extra is absent the value is null, initView's checks
     * match no branch, and clickType stays at 1.
     */
    private String carStatusMarkThirteen = "";
    /**
     * Holds the value that gets submitted, either an uploaded object key or the server's origin
     * URL. While it is empty, the submit click only shows a toast.
     */
    private String fileName = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("挂车道路运输(待理)证(反面)");
        carStatusMarkThirteen = getIntent().getStringExtra("carStatusMarkThirteen");
        // Statuses "0", "1" and "4" make the image editable and show the submit button. Statuses
        // "2" and "3" make it view-only and hide the button. Any other value leaves clickType at 1
        // and the button as the layout defines it.
        if ("0".equals(carStatusMarkThirteen) || "1".equals(carStatusMarkThirteen) || "4".equals(carStatusMarkThirteen)) {
            clickType = 2;
            tvCertificationGcRoadTransportAgentFmSubmit.setEnabled(true);
            tvCertificationGcRoadTransportAgentFmSubmit.setVisibility(View.VISIBLE);
        } else if ("2".equals(carStatusMarkThirteen) || "3".equals(carStatusMarkThirteen)) {
            clickType = 3;
            tvCertificationGcRoadTransportAgentFmSubmit.setEnabled(false);
            tvCertificationGcRoadTransportAgentFmSubmit.setVisibility(View.GONE);
        }
        // The list must exist before any gallery result arrives, because onActivityResult adds to
        // it without a null check.
        mSelectPhotos = new LinkedList<>();
        tvCertificationGcRoadTransportAgentFmSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的挂车道路运输(待理)证(反面)");
                    return;
                }
                // Sends type "12" with fileName as the ninth argument and every other text
                // argument empty. The reply arrives in getSubmitImgSuc or getSubmitImgFail.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(), "12", "", "", "", "", "", "", "" + fileName, "");
            }
        });
        // Runs after the submit listener is in place; the reply is handled by
        // getRequestNetworkFreightCertificationImgSuc.
        initGetCertificationImgInterFace();
    }

    private void initGetCertificationImgInterFace() {
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean info) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean info) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String info) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    /**
     * 1 is the initial value, 2 means editable and 3 means view-only; the image tap listener reads
     * it to choose its action.
     */
    private int clickType = 1;

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        // The stored preview image is loaded only when its URL is non-empty.
        if (!StringUtils.isEmpty(info.getTrailerImg().getRtpPhotoProxyBack())) {
            Glide.with(this).load(info.getTrailerImg().getRtpPhotoProxyBack()).into(ivCertificationGcRoadTransportAgentFm);
        }
        // For status "1" the server's origin URL becomes fileName, so submit works without a new
        // upload. Statuses "0", "2", "3" and "4" clear it, which forces a fresh upload before
        // submit.
        switch (carStatusMarkThirteen) {
            case "1":
                if (!StringUtils.isEmpty(info.getTrailerImg().getRtpPhotoProxyBackOriginUrl())) {
                    fileName = info.getTrailerImg().getRtpPhotoProxyBackOriginUrl();
                }
                break;
            case "0":
            case "2":
            case "3":
            case "4":
                fileName = "";
                break;
            default:
                break;
        }
        // The tap handler is attached only after this response, so tapping the image before it
        // arrives does nothing. With clickType 1 a tap also does nothing.
        ivCertificationGcRoadTransportAgentFm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (clickType == 2) {
                    MineCertificationGcRoadTransportAgentFmActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcRoadTransportAgentFmActivity.this);
                }
                if (clickType == 3) {
                    // In view-only mode a tap opens the pager with the single preview URL, sized
                    // to the tapped view's measured dimensions.
                    List<String> mImgByteStr = new ArrayList<>();
                    mImgByteStr.add(info.getTrailerImg().getRtpPhotoProxyBack());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext,
                            mImgByteStr, 0, imageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSubmitImgSuc(String info) {
        showToast(info);
        // Notifies listeners with event code 28 before finishing with the exit animation.
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String msg) {
        showToast(msg);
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
    public void getChangeTrailerSuc(String bean) {

    }

    @Override
    public void getChangeTrailerFail(String msg) {

    }

    /**
     * 选择拍照弹窗
     */
    void takePhoto() {
        // Shows a bottom popup with camera, gallery and close options; each option dismisses the
        // popup.
        View popview = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, popview);

        TextView tv_select_take_camera = (TextView) popview.findViewById(R.id.tv_select_take_camera);
        TextView tv_select_pict = (TextView) popview.findViewById(R.id.tv_select_pict);
        TextView tv_select_close = (TextView) popview.findViewById(R.id.tv_select_close);

        tv_select_take_camera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                openCamera();
                pop.dismiss();
            }
        });

        tv_select_pict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the Matisse gallery picker limited to one JPEG or PNG, with in-picker
                // capture turned off. The pick returns under REQUEST_CHOOSE_PICTURE.
                Matisse.from(MineCertificationGcRoadTransportAgentFmActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(REQUEST_CHOOSE_PICTURE);
                pop.dismiss();
            }
        });

        tv_select_close.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                pop.dismiss();
            }
        });
    }


    /**
     * 拒绝后不再询问的提示
     */
    public void multiNeverAsk() {
        // Opens this app's system settings page. Returning from it
        // (REQUEST_DSDK_PERMISSION_CODE) re-runs the permission check in onActivityResult.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_DSDK_PERMISSION_CODE);
        });
    }


    /**
     * 第一次拒绝权限时的回调
     */
    public void multiDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant results are passed to the dispatcher, which calls takePhoto only when the
        // permissions are granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineCertificationGcRoadTransportAgentFmActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Request codes 23 for the gallery, 20 for the settings page and 9 for the camera must stay
     * distinct so onActivityResult can tell the results apart.
     */
    private static final int REQUEST_CHOOSE_PICTURE = 23;

    private LinkedList<Uri> mSelectPhotos;

    private static final int REQUEST_DSDK_PERMISSION_CODE = 20;

    private String mCameraImagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here, so any return from the settings page re-runs the
        // permission check.
        if (requestCode == REQUEST_DSDK_PERMISSION_CODE) {
            MineCertificationGcRoadTransportAgentFmActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcRoadTransportAgentFmActivity.this);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_PICTURE) {
            List<Uri> list = Matisse.obtainResult(data);
            for (Uri value : list) {
                // Each pick is added to the front, so index 0 is always the newest. Earlier picks
                // stay in the list, but only index 0 is used.
                mSelectPhotos.addFirst(value);
            }

            if (mSelectPhotos.size() > 0) {
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationGcRoadTransportAgentFm);
                // Luban passes files of 100 KB or less through without compressing them. The
                // filter also skips empty paths and GIFs, which then never reach the upload.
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
                                // 压缩成功后调用，返回压缩后的图片文件
                                String path = file.getAbsolutePath();
                                // fileName changes only when compression and upload succeed. On
                                // error it keeps its previous value, which may be an earlier key or
                                // a prefilled URL.
                                initUploadImg(path, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // On Android 10 and later the MediaStore URI is resolved to a real file path. Older
            // versions use the file path that openCamera stored.
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationGcRoadTransportAgentFm);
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
                                // 压缩成功后调用，返回压缩后的图片文件
                                String path = file.getAbsolutePath();
                                initUploadImg(path, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            } else {
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationGcRoadTransportAgentFm);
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
                                // 压缩成功后调用，返回压缩后的图片文件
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

    private void initUploadImg(String path, CosService.OnUploaded onUploaded) {
        // For example, user id 42 with a clock reading of 1000 ms gives Auth/42_1000.jpg. The
        // timestamp keeps repeat uploads from reusing the same name.
        String ObjectName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // onUploaded gets the key only once the upload has succeeded, and that key is what gets
        // submitted.
        cosService.cosUpload(ObjectName, path, onUploaded);
    }


    // 拍照请求码
    private static final int REQUEST_TAKE_PHOTO = 9;
    /**
     * Set by openCamera; it stays null when no target file or URI could be created.
     */
    private Uri mCameraUri;
    // 是否是Android 10以上手机
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * 开启相机
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only if some app can handle the capture intent; otherwise nothing happens and
        // no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;

            // Android 10 and later insert a MediaStore row for the photo. Older versions write
            // into the app's external pictures directory.
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    // A creation failure leaves photoFile null, so the camera is not launched.
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider",
                                photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Assigned even when null; the camera starts only with a non-null URI.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo to the URI this activity owns.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }


    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     *
     * @return 图片的uri
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Inserts an empty image row and returns its URI, or null if the insert fails.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建保存图片的文件
     *
     * @return 创建的图片文件路径
     */
    private File createImageFile() throws IOException {
        // The timestamp has second resolution and the file gets no extension, so two photos taken
        // in the same second share a name.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            // A null directory means external storage is unavailable; openCamera then skips the
            // launch.
            return null;
        }
        if (!storageDir.exists())
            //noinspection ResultOfMethodCallIgnored
            storageDir.mkdir();
        File tempFile = new File(storageDir, timeStamp);
        // Returns null unless the storage holding the file is mounted.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

}
