/*
 * Lets the user view or upload a road transport permit photo and submit it for certification.
 * initView reads a status extra that sets clickType and shows or hides the submit button, then
 * asks the presenter for the current certification images. The image callback shows any stored
 * photo, may pre-fill fileName, and wires the image tap either to the permission check and photo
 * chooser or to a full-screen pager. A camera or gallery result is shown, compressed with Luban
 * and uploaded through cosService, and the callback stores the upload key in fileName. Submit
 * sends fileName; on success an EventBus event is posted and the screen closes.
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
 * Of the view callbacks, only loading, image-info and submit-image ones act; the rest are left
 * empty.
 */
public class MineCertificationRoadTransportPermitActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Both views are assigned by the _ViewBinding class, so they stay non-private and are null
     * after unbind.
     */
    RoundedImageView ivCertificationRoadTransportPermit;
    TextView tvCertificationRoadTransportPermitSubmit;
    /**
     * 拍照状态标识
     */
    private String carStatusMarkFive = "";

    /**
     * Holds the uploaded storage key or, for status "1", the stored origin URL; while empty,
     * submit only shows a toast.
     */
    private String fileName = "";

    /**
     * Only values 2 and 3 make a tap on the image do anything.
     */
    private int clickType = 1;//1：最初  2：可点击拍照  3：可查看

    //对象存储上传服务
    private CosService cosService;
    private UserLoginBiz mUserLoginBiz;
    /**
     * 所有已选图片
     */
    private LinkedList<Uri> mSelectPhotos;
    /**
     * Set only on the pre-Android-10 camera path and read back when request 9 returns.
     */
    private String mCameraImagePath;
    private Uri mCameraUri;
    /**
     * Evaluated once; openCamera and the request 9 handler both branch on it, so the saved URI or
     * path they use always match.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_road_transport_permit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        setTitle("道路运输许可证");
        carStatusMarkFive = getIntent().getStringExtra("carStatusMarkFive");
        // Example: "1" gives clickType 2 and a visible, enabled submit button; "3" gives clickType
        // 3 and hides it. Any other value leaves clickType at 1 and the button as the layout sets
        // it.
        switch (carStatusMarkFive) {
            case "0":
            case "1":
            case "4":
                clickType = 2;
                tvCertificationRoadTransportPermitSubmit.setEnabled(true);
                tvCertificationRoadTransportPermitSubmit.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
                clickType = 3;
                tvCertificationRoadTransportPermitSubmit.setEnabled(false);
                tvCertificationRoadTransportPermitSubmit.setVisibility(View.GONE);
                break;
        }
        // Must exist before a gallery result arrives, since onActivityResult prepends to it.
        mSelectPhotos = new LinkedList<Uri>();
        tvCertificationRoadTransportPermitSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // fileName is filled only by an upload callback or, for status "1", by the image
                // info response.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的道路运输许可证");
                    return;
                }
                // fileName goes in the fifth argument with "3" as the type argument; the other
                // slots are sent empty.
                mPresenter.getSubmitImgDate(mUserLoginBiz.readUserInfo().getUserId(), "3", "", "", fileName + "", "", "", "", "", "");
            }
        });
        // The image gets its click listener only once this request succeeds, so taps before then
        // do nothing.
        initGetCertificationImgInterFace();
    }

    private void initGetCertificationImgInterFace() {
        // The answer arrives in getRequestNetworkFreightCertificationImgSuc or
        // getRequestNetworkFreightCertificationImgFail.
        mPresenter.getRequestNetworkFreightCertificationImgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }


    @Override
    public void showLoading(String hintMessage) {
        startProgressDialog(hintMessage);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Reached only through the permissions dispatcher once both permissions are held; shows a
     * bottom popup whose three options each dismiss it.
     */
    void takePhoto() {
        View contentView = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, contentView);
        TextView tvCamera = contentView.findViewById(R.id.tv_select_take_camera);
        TextView tvPict = contentView.findViewById(R.id.tv_select_pict);
        TextView tvClose = contentView.findViewById(R.id.tv_select_close);
        //拍照
        tvCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                openCamera();
                pop.dismiss();
            }
        });
        //图库
        tvPict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Single JPEG or PNG pick without in-picker capture; the result comes back as
                // request 23.
                Matisse.from(MineCertificationRoadTransportPermitActivity.this)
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
        //取消
        tvClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                pop.dismiss();
            }
        });
    }

    /**
     * Offers a jump to this app's settings page; returning from it with request 20 runs the
     * permission check again.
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

    public void multiDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which opens the chooser if every permission was
        // granted.
        MineCertificationRoadTransportPermitActivityPermissionsDispatcher.onRequestPermissionsResult(MineCertificationRoadTransportPermitActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从设置页面返回后重新检查权限
        if (requestCode == 20) {
            MineCertificationRoadTransportPermitActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationRoadTransportPermitActivity.this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {

            for (Uri uri : Matisse.obtainResult(data)) {
                // addFirst keeps the newest pick at index 0, which is the one shown and compressed
                // below.
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {
                //重新加载并显示图片
                GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationRoadTransportPermit);
                //压缩图片,压缩返回File,可以在压缩前、压缩开始，分别做出不同的响应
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
                                final String path = file.getAbsolutePath();
                                // If compression or upload fails, fileName keeps its previous
                                // value, so an earlier key can still be submitted.
                                initUploadImg(path, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }

        }
        // Camera result: the Android 10 path resolves mCameraUri to a real file path, the older
        // path compresses the saved file path directly.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (isAndroidQ) {
                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationRoadTransportPermit);
                //压缩图片,压缩返回File,可以在压缩前、压缩开始，分别做出不同的响应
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
                                final String path = file.getAbsolutePath();
                                initUploadImg(path, key -> fileName = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            } else {
                //重新加载并显示图片
                GlideUtils.loadImage(mContext, mCameraImagePath,ivCertificationRoadTransportPermit);
                //压缩图片,压缩返回File,可以在压缩前、压缩开始，分别做出不同的响应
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
                                final String path = file.getAbsolutePath();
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
     * 上传图片，上传成功后才把文件名交给onUploaded
     * @param filePath
     * @param onUploaded
     */
    private void initUploadImg(String filePath, CosService.OnUploaded onUploaded) {
        // This local shadows the field; the key is built like "Auth/42_1700000000000.jpg" for user
        // 42, so each upload gets a new key.
        String fileName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // cosUpload passes the key to onUploaded, and every caller assigns it to the field
        // fileName.
        cosService.cosUpload(fileName, filePath, onUploaded);
    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean mainInfoBean) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String failMsg) {

    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {
        // Shows the stored photo when its URL is non-empty; otherwise the layout's placeholder
        // stays.
        if (!StringUtils.isEmpty(info.getCarImg().getRtpPhoto())) {
            Glide.with(this).load(info.getCarImg().getRtpPhoto()).into(ivCertificationRoadTransportPermit);
        }
        // Only status "1" reuses the stored origin URL so submit works without a new upload; "0"
        // and "4" clear it so a new photo is required.
        switch (carStatusMarkFive) {
            case "1":
                if (!StringUtils.isEmpty(info.getCarImg().getRtpPhotoOriginUrl()))
                    fileName = info.getCarImg().getRtpPhotoOriginUrl();
                break;
            case "0":
            case "2":
            case "3":
            case "4":
                fileName = "";
                break;
        }
        ivCertificationRoadTransportPermit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // With clickType 2, a tap checks the camera and storage permissions before opening
                // the chooser.
                if (clickType == 2) {
                    MineCertificationRoadTransportPermitActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationRoadTransportPermitActivity.this);
                }
                if (clickType == 3) {
                    List<String> urllist=new ArrayList<>();
                    // The pager gets a one-item list at index 0, sized from the tapped view's
                    // measured width and height.
                    urllist.add(info.getCarImg().getRtpPhoto());
                    ImagePagerActivityKt.ImageSize imageSize=new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext,urllist,0,imageSize);
                }
            }
        });
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String failMsg) {
        showToast(failMsg);
    }


    @Override
    public void getSubmitNetworkFreightCertificationSuc(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean data) {

    }

    @Override
    public void getWeiTuoInfoFail(String errMsg) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean data) {

    }

    @Override
    public void getGuaKaoInfoFail(String errMsg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String errMsg) {

    }

    @Override
    public void getChangeTrailerSuc(String data) {

    }

    @Override
    public void getChangeTrailerFail(String errMsg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean mainInfoBean) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String failMsg) {

    }

    @Override
    public void getSubmitImgSuc(String msg) {
        showToast(msg);
        //状态修改更新
        EventBus.getDefault().post(new LoginEventBean((byte) 28));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String failMsg) {
        showToast(failMsg);
    }

    @Override
    protected void initWindowLoaded() {
    }

    /**
     * 调起相机拍照
     */
    private void openCamera() {
        // Nothing happens when no app can handle the capture intent.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            Uri uri = null;
            if (isAndroidQ) {
                // 适配android 10
                uri = createImageUri();
            } else {
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                        uri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", imageFile);
                    } else {
                        uri = Uri.fromFile(imageFile);
                    }
                }
            }

            // Stored for the request 9 handler; when null the camera is not started.
            mCameraUri = uri;
            if (mCameraUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                // Lets the camera app write the photo into the given URI.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, 9);
            }
        }
    }

    /**
     * create image uri for android 10
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // External media store when storage is mounted, otherwise the internal one.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    private File createImageFile() throws IOException {
        // Names the file by the current time to the second with no extension, so two shots in the
        // same second reuse one file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A null return makes openCamera skip the launch.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Returns null if the file's storage is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }
}
