/*
 * Lets the user view, photograph or pick the reverse-side image of a road transport (agent)
 * certificate, compress it with Luban, upload it to COS and submit the resulting key to the
 * backend. initView reads a status code from the intent, decides whether the image is editable
 * (clickType 2) or view-only (clickType 3), wires the submit button and asks the presenter for
 * images already on record. getRequestNetworkFreightCertificationImgSuc shows the stored image,
 * clears or presets fileName by status, and installs the image click handler. That handler either
 * goes through the permissions dispatcher to takePhoto or opens a full-screen pager. Camera and
 * gallery results come back in onActivityResult, where each path compresses the image and hands it
 * to initUploadImg. The uploaded key lands in fileName, which the submit handler checks and sends.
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
 * description ：道路运输(代理)证(反面)
 */
public class MineCertificationRoadTransportAgentReverseActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {


    /**
     * Assigned by MineCertificationRoadTransportAgentReverseActivity_ViewBinding, which requires
     * both views in the layout; they are package-private so that class can set them, and its
     * unbind sets them back to null.
     */
    RoundedImageView ivCertificationRoadTransportAgentReverse;
    TextView tvCertificationRoadTransportAgentReverseSubmit;

    /**
     * Supplies the current user's id for the upload key and for the submit request.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * 控制审核状态
     */
    private String carStatusMarkSeven = "";

    /**
     * 上传图片返回的唯一标记
     */
    private String fileName = "";

    /**
     * 当前被点击的
     * 1：默认
     * 2：点击
     * 3：查看
     */
    private int clickType = 1;

    /**
     * Output target of the last camera intent; on Android 10 and up, onActivityResult reads the
     * photo back through this MediaStore URI for request code 9.
     */
    private Uri mCameraUri;
    /**
     * Absolute path of the camera file on versions below Android 10; only the non-Q branch of
     * onActivityResult reads it.
     */
    private String mCameraImagePath;
    /**
     * Fixed per instance; true selects MediaStore insertion in openCamera and URI-based loading
     * and compression in onActivityResult (API 29 and up).
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;


    /**
     * Gallery picks are pushed to the front, so index 0 is always the newest; nothing in this
     * class removes entries.
     */
    private LinkedList<Uri> mSelectPhotos;

    /**
     * Built once in initView with this activity and used only by initUploadImg.
     */
    private CosService cosService;


    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        // The presenter gets this activity as its view, so request results arrive in the get...Suc
        // and get...Fail callbacks below.
        return new MineNetworkFreightCertificationPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        cosService = new CosService(MineCertificationRoadTransportAgentReverseActivity.this);

        setTitle("道路运输(待理)证(反面)");

        // This status drives both the button setup below and the choice of fileName in
        // getRequestNetworkFreightCertificationImgSuc.
        carStatusMarkSeven = getIntent().getStringExtra("carStatusMarkSeven");

        // Statuses 0, 1 and 4 make the image editable and show submit; 2 and 3 make it view-only
        // and hide submit. Any other value leaves clickType at 1, which neither branch of the
        // image click handler acts on, and leaves the button as the layout set it.
        switch (carStatusMarkSeven) {
            case "0":
                clickType = 2;
                tvCertificationRoadTransportAgentReverseSubmit.setEnabled(true);
                tvCertificationRoadTransportAgentReverseSubmit.setVisibility(View.VISIBLE);
                break;
            case "1":
                clickType = 2;
                tvCertificationRoadTransportAgentReverseSubmit.setEnabled(true);
                tvCertificationRoadTransportAgentReverseSubmit.setVisibility(View.VISIBLE);
                break;
            case "2":
                clickType = 3;

                tvCertificationRoadTransportAgentReverseSubmit.setEnabled(false);
                tvCertificationRoadTransportAgentReverseSubmit.setVisibility(View.GONE);
                break;
            case "3":
                clickType = 3;

                tvCertificationRoadTransportAgentReverseSubmit.setEnabled(false);
                tvCertificationRoadTransportAgentReverseSubmit.setVisibility(View.GONE);
                break;
            case "4":
                clickType = 2;

                tvCertificationRoadTransportAgentReverseSubmit.setEnabled(true);
                tvCertificationRoadTransportAgentReverseSubmit.setVisibility(View.VISIBLE);
                break;
        }


        // Created before any picker can return, since onActivityResult adds to it.
        mSelectPhotos = new LinkedList<>();
        tvCertificationRoadTransportAgentReverseSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // fileName is non-empty only after initUploadImg uploaded a compressed image,
                // or when status 1 preset it from the server.
                if (StringUtils.isEmpty(fileName)) {
                    showToast("请上传您的道路运输(待理)证(反面)");
                    return;
                }

                // Passes "7" as the second argument and the uploaded key as the ninth, leaving the
                // other fields empty; the outcome arrives in getSubmitImgSuc or getSubmitImgFail.
                mPresenter.getSubmitImgDate(
                        mUserLoginBiz.readUserInfo().getUserId(),
                        "7",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        fileName + "",
                        "");
            }
        });

        // Runs last in setup; the image click listener and any preset fileName exist only once
        // this query succeeds.
        initGetCertificationImgInterFace();
    }


    /**
     * 获取已上传的证件图片
     */
    private void initGetCertificationImgInterFace() {

        // Reads the user id through a fresh UserLoginBiz lookup rather than the field; the answer
        // returns in getRequestNetworkFreightCertificationImgSuc or ...Fail.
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
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certification_road_transport_agent_reverse;
    }

    /**
     * Shows a bottom sheet offering camera, gallery or close, and each choice dismisses it. It is
     * package-private because the dispatcher calls it once camera and storage permissions are
     * held.
     */
    void takePhoto() {


        View view = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, view);
        TextView tv_select_take_camera = (TextView) view.findViewById(R.id.tv_select_take_camera);
        TextView tv_select_pict = (TextView) view.findViewById(R.id.tv_select_pict);
        TextView tv_select_close = (TextView) view.findViewById(R.id.tv_select_close);

        tv_select_take_camera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // The camera result returns with request code 9.
                openCamera();

                pop.dismiss();
            }
        });

        tv_select_pict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // The picker is limited to one JPEG or PNG with in-picker capture off; its result
                // returns with request code 23.
                Matisse.from(MineCertificationRoadTransportAgentReverseActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)  //是否提供拍相机功能，
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))//存储到哪里
                        .forResult(23);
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
     * 提示前往设置页面打开权限
     */
    public void multiNeverAsk(){
        // Explains that the camera needs permission and, on confirm, opens this app's system
        // settings page with request code 20 so onActivityResult can check again.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！"
                , () -> {
                    Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    appIntent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(appIntent, 20);
                }
        );
    }
    /**
     * Does nothing, so a denial leaves the screen unchanged.
     */
    public void multiDenied(){

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Passes the answer on so the dispatcher can show the chooser when request 29's
        // permissions were all granted.
        MineCertificationRoadTransportAgentReverseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 权限不足时弹框申请权限，确认去设置页面设置之后回调
        if (requestCode == 20) {
            // Tested before resultCode, so it runs whatever result the settings page returns; the
            // dispatcher opens the chooser if permissions are now held and asks again otherwise.
            MineCertificationRoadTransportAgentReverseActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }


        // A cancelled picker or camera gives no RESULT_OK and leaves preview and fileName
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //从相册选择
                case 23:
                    List<Uri> uris = Matisse.obtainResult(data);

                    for (Uri uri : uris) {
                        // addFirst keeps the newest pick at index 0: picking A and then B gives
                        // [B, A], so get(0) previews and uploads B.
                        mSelectPhotos.addFirst(uri);
                    }
                    if (mSelectPhotos.size() > 0) {
                        // The preview updates at once, before compression or upload.
                        GlideUtils.loadImage(mContext, mSelectPhotos.get(0), ivCertificationRoadTransportAgentReverse);


                        // Files under 100 KB are not compressed, and empty paths and GIFs are
                        // filtered out. fileName changes only once the upload has succeeded, so a
                        // failed compression or upload keeps the earlier value.
                        Luban.with(MineCertificationRoadTransportAgentReverseActivity.this)
                                .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0)))  //传人要压缩的图片
                                .ignoreBy(100) //忽略图片的大小 忽略小于%，的图片
                                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))  //图片过滤

                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {
                                    }


                                    @Override
                                    public void onSuccess(File file) {

                                        String absolutePath = file.getAbsolutePath();
                                        // The callback only writes the key into fileName;
                                        // submitting stays a separate user action.
                                        initUploadImg(absolutePath, key -> fileName = key);

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The preview keeps the new image here while fileName
                                        // keeps its earlier key.
                                        showToast("图片压缩失败，请重试");
                                    }
                                }).launch();    //启动压缩
                    }
                    break;
                default:
                    break;
            }
        }

        //拍照
        if (requestCode == 9 && resultCode == RESULT_OK) {

            // Code 9 is handled outside the switch, whose default branch ignores it. On Android 10
            // and up the photo sits in the MediaStore entry from createImageUri, so its path is
            // resolved from mCameraUri.
            if (isAndroidQ) {
                // Android 10 使用图片uri加载

                GlideUtils.loadImage(mContext, mCameraUri, ivCertificationRoadTransportAgentReverse);

                // Same compress-and-upload chain as the gallery case, fed the resolved camera
                // path.
                Luban.with(MineCertificationRoadTransportAgentReverseActivity.this)
                        .load(FileUtil.getRealFilePath(mContext, mCameraUri))  //传人要压缩的图片
                        .ignoreBy(100) //忽略图片的大小 忽略小于%，的图片
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))  //图片过滤

                        .setCompressListener(new OnCompressListener() { //设置回调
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
                // Below Android 10 the camera wrote straight to the file that openCamera created,
                // so its stored path is loaded and compressed directly.
                GlideUtils.loadImage(mContext, mCameraImagePath, ivCertificationRoadTransportAgentReverse);


                Luban.with(MineCertificationRoadTransportAgentReverseActivity.this)
                        .load(mCameraImagePath)  //传人要压缩的图片
                        .ignoreBy(100) //忽略图片的大小 忽略小于%，的图片
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))  //图片过滤

                        .setCompressListener(new OnCompressListener() { //设置回调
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
     * 上传到COS，成功后才把对象键交给onUploaded，作为提交给后台的唯一标记
     */
    private void initUploadImg(String absolutePath, CosService.OnUploaded onUploaded) {


        // The key is Auth/<userId>_<millis>.jpg, e.g. user 42 at 1000 ms gives Auth/42_1000.jpg.
        // onUploaded gets it only once the upload has succeeded.
        String keyName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";


        // The key stays local to this call; the activity stores it only when cosUpload hands it to
        // onUploaded.
        cosService.cosUpload(keyName, absolutePath, onUploaded);
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean info) {


        // Display and submission use different fields: the image shows getRtpPhotoProxyBack, while
        // status 1 reuses getRtpPhotoProxyBackOriginUrl as the key.
        if (!StringUtils.isEmpty(info.getCarImg().getRtpPhotoProxyBack())) {

            Glide.with(MineCertificationRoadTransportAgentReverseActivity.this).load(info.getCarImg().getRtpPhotoProxyBack()).into(ivCertificationRoadTransportAgentReverse);
        }

        // Only status 1 keeps a server value, so it can be resubmitted without a new photo; if
        // that value is empty, fileName keeps what it held. Statuses 0 and 4 clear it, so submit
        // then needs a fresh upload.
        switch (carStatusMarkSeven) {
            case "0":
                fileName = "";
                break;
            case "1":

                if (!StringUtils.isEmpty(info.getCarImg().getRtpPhotoProxyBackOriginUrl())) {
                    fileName = info.getCarImg().getRtpPhotoProxyBackOriginUrl();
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


        // The image click listener is set only here, after the query succeeds; the shown code sets
        // no earlier one.
        ivCertificationRoadTransportAgentReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                if (clickType == 2) {
                    // Editable: takePhoto runs at once if permissions are held, otherwise after
                    // the user grants them.
                    MineCertificationRoadTransportAgentReverseActivityPermissionsDispatcher.takePhotoWithCheck(MineCertificationRoadTransportAgentReverseActivity.this);
                }
                if (clickType == 3) {

                    // View-only: opens the stored display URL full-screen at index 0, passing the
                    // thumbnail's measured size.
                    List<String> urls = new ArrayList<>();
                    urls.add(info.getCarImg().getRtpPhotoProxyBack());

                    int height = view.getMeasuredHeight();
                    int width = view.getMeasuredWidth();


                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(width, height);
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urls, 0, imageSize);
                }
            }
        });

    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSubmitImgSuc(String successMsg) {
        showToast(successMsg);

        // Sends EventBus subscribers a LoginEventBean carrying code 28 before closing with the
        // exit animation.
        EventBus.getDefault().post(new LoginEventBean((byte) 28));

        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitImgFail(String errorMsg) {
        showToast(errorMsg);
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // If no app can handle image capture, nothing happens.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri imageUri = null;
            // Android 10 and up get a new MediaStore row. Older versions get a file in
            // app-specific pictures storage, shared through FileProvider from Android 7, where
            // file URIs cannot be handed to other apps.
            if (isAndroidQ) {
                imageUri = createImageUri();
            } else {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If file creation threw or returned null, imageUri stays null and the camera is
                // not started.
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                    }

                }
            }

            // Stored even when null; onActivityResult reads it on Android 10 and up.
            mCameraUri = imageUri;
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write into the URI it was given.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 9);
            }
        }
    }

    /**
     * Create the image Uri
     *
     * @return Uri
     */
    private Uri createImageUri() {
        // Inserts an empty image row, in external storage when mounted and internal storage
        // otherwise; the camera app fills the returned URI.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Create the image file
     *
     * @return File
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // The name is the current local time to the second, with no extension.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Null when app-specific external storage is unavailable; openCamera then starts nothing.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        // Only the File object is made here; the camera app creates the file on disk.
        File tempFile = new File(storageDir, timeStamp);
        // The file is returned only when its storage is mounted, otherwise null.
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return tempFile;
        }
        return null;
    }


    /**
     * The callbacks from here on are empty; this screen acts only on the image query and image
     * submit results.
     */
    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean bean) {

    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String msg) {

    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean bean) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean bean) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signBean) {

    }

    @Override
    public void getAgreementFail(String errorMsg) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean bean) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }

    @Override
    public void getChangeTrailerSuc(String msg) {

    }

    @Override
    public void getChangeTrailerFail(String errorMsg) {

    }
}
