/*
 * Lets the user supply one document photo, by camera or gallery, then compresses it with Luban,
 * uploads it through CosService and submits the returned key via the presenter. A status string
 * from the launching intent decides whether the image is editable with a visible submit button or
 * view-only. Start-up requests the stored image info; its success callback shows the stored photo,
 * presets or clears fileName and only then installs the image tap handler. Taps in editable mode
 * pass the permission check before takePhoto opens a chooser, and the result returns to
 * onActivityResult, which reads mCameraUri or mCameraImagePath set by openCamera.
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the shared certification view interface, but only the image-info and submit callbacks
 * do anything on this screen; the other callbacks are empty.
 */
public class MineCertificationGcRoadTransportAgentZmActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    RoundedImageView ivCertificationGcRoadTransportAgentZm;
    TextView tvCertificationGcRoadTransportAgentZmSubmit;

    /**
     * Read in initView and again in the image-info callback, and each place maps it to a different
     * switch value.
     */
    private String carStatusMarkTwelve = "";//车辆状态
    /**
     * Upload key that submit sends; empty means there is nothing to submit. It is set from the
     * stored origin URL or from a finished upload.
     */
    private String fileName = "";
    /**
     * Gallery picks, newest first; the list is never cleared, so only element 0 is ever used.
     */
    private LinkedList<Uri> mSelectPhotos;
    private UserLoginBiz mUserLoginBiz;
    private CosService cosService;
    /**
     * Stays 1 when the status string is unrecognised, and then image taps do nothing.
     */
    private int clickType = 1;//1默认   2可以拍照  3消失
    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_gc_road_transport_agent_zm;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // Created once here and reused by initUploadImg for every upload.
        cosService = new CosService(this);


        setTitle("挂车道路运输(待理)证(正面)");
        carStatusMarkTwelve = getIntent().getStringExtra("carStatusMarkTwelve");
        int statusSwitch = -1;
        // Maps the status to a switch value: "0"→0, "1"→1 and "4"→2 are editable; "2"→3 and "3"→4
        // are view-only. Any other string leaves -1, which matches no case, so clickType stays 1
        // and the submit button keeps its layout state.
        switch (carStatusMarkTwelve) {
            case "0":
                statusSwitch = 0;
                break;
            case "1":
                statusSwitch = 1;
                break;
            case "2":
                statusSwitch = 3;
                break;
            case "3":
                statusSwitch = 4;
                break;
            case "4":
                statusSwitch = 2;
                break;
        }
        switch (statusSwitch) {
            case 0:
            case 1:
            case 2:
                clickType = 2;
                // Editable statuses enable and show submit; view-only statuses disable and hide
                // it.
                tvCertificationGcRoadTransportAgentZmSubmit.setEnabled(true);
                tvCertificationGcRoadTransportAgentZmSubmit.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                clickType = 3;
                tvCertificationGcRoadTransportAgentZmSubmit.setEnabled(false);
                tvCertificationGcRoadTransportAgentZmSubmit.setVisibility(View.GONE);
                break;
        }


        mSelectPhotos = new LinkedList<Uri>();

        tvCertificationGcRoadTransportAgentZmSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // fileName is set either from the stored image info or asynchronously after
                // compression and upload succeed. A tap on submit before the upload finishes still
                // sees the previous value.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的挂车道路运输(待理)证(正面)");
                    return;
                }

                // Sends the user ID, the fixed type "9" and the key in the fourth slot, with all
                // other slots empty; the reply arrives in getSubmitImgSuc or getSubmitImgFail.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(), "9", "", fileName + "", "", "", "", "", "", "");
            }
        });

        //图片
        initGetCertificationImgInterFace();
    }

    /**
     * Fetches the stored images for the current user. The result lands in the image-info success
     * callback, which is also where the image tap handler is installed, so after a failure the
     * image does not respond to taps.
     */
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

    /**
     * Reached only through the permission dispatcher once camera and storage write are granted.
     * The bottom popup routes camera to openCamera (result code 9), gallery to the Matisse picker
     * limited to one JPEG or PNG (result code 23), and close just dismisses.
     */
    void takePhoto() {
        View viewPop = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        // Declared final so each option's listener can dismiss the popup after acting.
        final PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, viewPop);

        TextView tvSelectTakeCamera = (TextView) viewPop.findViewById(R.id.tv_select_take_camera);
        TextView tvSelectPict = (TextView) viewPop.findViewById(R.id.tv_select_pict);
        TextView tvSelectClose = (TextView) viewPop.findViewById(R.id.tv_select_close);

        tvSelectTakeCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                openCamera();
                pop.dismiss();
            }
        });
        tvSelectPict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                Matisse.from(MineCertificationGcRoadTransportAgentZmActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))               // 选择 mime 的类型
                        .countable(true)                                                // 是否显示选中的数目
                        .maxSelectable(1)                                               // 最大选择个数
                        .thumbnailScale(0.85f)                                          // 缩放比例
                        .theme(R.style.Matisse_Zhihu)                                       // 主题
                        .imageEngine(new MyGlideEngine())                            // 加载方式
                        .capture(false)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))//存储到哪里
                        .forResult(23);


                pop.dismiss();
            }
        });
        tvSelectClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * Explains that photos need the camera permission and, on confirm, opens this app's system
     * details page under code 20; onActivityResult then re-runs the permission check whatever that
     * page returns.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！",
                new PopWindowUtil.OnCountersignListener() {
                    @Override
                    public void countersign() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: scheme tells the settings screen which app's details to
                        // show.
                        Uri uri = Uri.parse("package:" + getPackageName());

                        intent.setData(uri);
                        startActivityForResult(intent, 20);
                    }
                });
    }

    public void multiDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result so that a grant under the dispatcher's code can continue into
        // takePhoto.
        MineCertificationGcRoadTransportAgentZmActivityPermissionsDispatcher.onRequestPermissionsResult(MineCertificationGcRoadTransportAgentZmActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the settings page: checks permissions again and either opens the chooser or
        // asks once more.
        if (requestCode == 20) {
            MineCertificationGcRoadTransportAgentZmActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcRoadTransportAgentZmActivity.this);
        }

        // Gallery result; a cancelled pick (result not OK) changes nothing.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> selected = Matisse.obtainResult(data);
            for (Uri uri : selected) {
                // addFirst keeps the newest pick at index 0; with maxSelectable(1) each pick adds
                // one URI.
                mSelectPhotos.addFirst(uri);//图片列表
            }
            if (mSelectPhotos.size() > 0) {
                // The preview updates at once, before compression or upload have finished.
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationGcRoadTransportAgentZm);

                // Luban leaves files under 100 KB uncompressed, and the filter keeps empty paths
                // and GIFs out of compression. The upload key is set only once the upload has
                // succeeded, so on error fileName keeps its previous value.
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0)))
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .filter(s -> {
                            if (TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif")) {
                                return false;
                            } else {
                                return true;
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String absolutePath = file.getAbsolutePath();
                                initUploadImg(absolutePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only a toast is shown, so the preview shows the new picture
                                // while fileName still holds the earlier key.
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();    //启动压缩
            }
        }

        // Camera result. On Android 10+ the photo lives at the MediaStore URI from createImageUri
        // and is resolved to a file path for Luban; on older versions the camera wrote it directly
        // to mCameraImagePath.
        if (requestCode == 9 && resultCode == RESULT_OK) {

            if (isAndroidQ) {
                // Android 10 使用图片uri加载
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationGcRoadTransportAgentZm);

                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mCameraUri))
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .filter(s -> {
                            if (TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif")) {
                                return false;
                            } else {
                                return true;
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String absolutePath = file.getAbsolutePath();
                                initUploadImg(absolutePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();    //启动压缩
            } else {
                // 使用图片路径加载
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationGcRoadTransportAgentZm);

                Luban.with(this)
                        .load(mCameraImagePath)
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .filter(s -> {
                            if (TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif")) {
                                return false;
                            } else {
                                return true;
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String absolutePath = file.getAbsolutePath();
                                initUploadImg(absolutePath, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();    //启动压缩
            }
        }
    }

    /**
     * Starts the upload of the compressed file and hands its key to onUploaded only once the
     * upload has succeeded. Example: user 42 at millisecond 1000 gives "Auth/42_1000.jpg".
     */
    private void initUploadImg(String path, CosService.OnUploaded onUploaded) {
        String sign = mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis();

        String name = "Auth/" + sign + ".jpg";
        cosService.cosUpload(name, path, onUploaded);
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean tResult) {
        // Shows the stored photo only when its display URL is non-empty; otherwise the view is
        // left as it is.
        if (!StringUtils.isEmpty(tResult.getTrailerImg().getRtpPhotoProxy())) {
            Glide.with(this)
                    .load(tResult.getTrailerImg().getRtpPhotoProxy())

                    .into(ivCertificationGcRoadTransportAgentZm);
        }
        int statusSwitch = -1;
        // Maps the status differently from initView: only "1"→0 keeps a stored key, while "0",
        // "2", "3" and "4" all clear fileName, so those statuses need a fresh upload before
        // submit. An unknown string leaves -1 and fileName unchanged.
        switch (carStatusMarkTwelve) {
            case "0":
                statusSwitch = 1;
                break;
            case "1":
                statusSwitch = 0;
                break;
            case "2":
                statusSwitch = 3;
                break;
            case "3":
                statusSwitch = 4;
                break;
            case "4":
                statusSwitch = 2;
                break;
        }
        switch (statusSwitch) {
            case 0:
                // Takes the origin URL, not the display URL, as the key to resubmit; when it is
                // empty fileName stays unchanged.
                if (!StringUtils.isEmpty(tResult.getTrailerImg().getRtpPhotoProxyOriginUrl())) {
                    fileName = tResult.getTrailerImg().getRtpPhotoProxyOriginUrl();
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                fileName = "";
                break;

        }

        ivCertificationGcRoadTransportAgentZm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Editable mode goes through the permission check to the photo chooser.
                if (clickType == 2) {
                    MineCertificationGcRoadTransportAgentZmActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationGcRoadTransportAgentZmActivity.this);

                }
                // View-only mode opens the stored display URL in the image pager, passing the
                // tapped view's measured size; with clickType 1 neither branch runs.
                if (clickType == 3) {
                    List<String> imgPath = new ArrayList<>();
                    imgPath.add(tResult.getTrailerImg().getRtpPhotoProxy());
                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(width, height);

                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, imgPath, 0, imageSize);

                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String tResult) {
        // Only a message is shown, and the image tap handler is not installed.
        showToast(tResult);
    }

    @Override
    public void getSubmitImgSuc(String result) {
        showToast(result);

        // Posts event code 28 to any EventBus subscribers, then closes this screen with the exit
        // animation.
        EventBus.getDefault().post(new LoginEventBean((byte) 28));

        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String result) {
        // The screen stays open, so the user can retry.
        showToast(result);
    }

    /**
     * Set by openCamera; on Android 10+ it is the MediaStore URI read back for result code 9.
     */
    private Uri mCameraUri; // 调用照相机返回图片文件
    /**
     * Set only when createImageFile returns a file; the pre-Android-10 camera branch loads and
     * compresses this path.
     */
    private String mCameraImagePath;
    /**
     * Evaluated once when the activity is created; it decides both how openCamera stores the photo
     * and how the code-9 result is read.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;// 是否是Android 10以上手机

    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app to handle the intent, nothing happens.
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                // An IOException is only logged; photoFile stays null and no capture starts.
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    Uri photoUriAll;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUriAll = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUriAll = Uri.fromFile(photoFile);
                    }
                    photoUri = photoUriAll;
                } else {
                    photoUri = null;
                }
            }

            // Stored even when null; the code-9 branch reads it on Android 10+.
            mCameraUri = photoUri;
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo into the given URI.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, 9);
            }
        }
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     *
     * @return 图片的uri
     */
    private Uri createImageUri() {
        // Inserts an empty image row into the external MediaStore when storage is mounted,
        // otherwise the internal one. A null insert result makes openCamera skip the capture.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建保存图片的文件
     *
     * @return 文件
     */
    private File createImageFile() throws IOException {
        // Names the file by capture time to the second, with no extension, so two captures within
        // one second share a name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A null directory here, or an unmounted state below, returns null and makes openCamera
        // skip the capture.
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

    /**
     * This and the remaining view callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getGuaKaoInfoFail(String tResult) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean tResult) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean tResult) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String tResult) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String result) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String result) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean tResult) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String result) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean tResult) {

    }

    @Override
    public void getWeiTuoInfoFail(String result) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean tResult) {

    }

    @Override
    public void getAgreementFail(String result) {

    }

    @Override
    public void getChangeTrailerSuc(String tResult) {

    }

    @Override
    public void getChangeTrailerFail(String result) {

    }
}
