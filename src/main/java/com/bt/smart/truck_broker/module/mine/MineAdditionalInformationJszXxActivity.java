/*
 * Shows the driver's-licence step of a supplementary certification flow. It reads a certification
 * bean from the intent, colours a three-step progress header from the bean's status fields, shows
 * the front image and lets the user capture or pick the back image. A photo is previewed,
 * compressed with Luban and uploaded by initUploadImg, whose callback stores the returned key in
 * fileName or fileNameZm. The bottom button either forwards the bean to the car-info or
 * qualification activity, or submits the back-image key through the presenter. Camera access goes
 * through the permissions dispatcher, so takePhoto runs only after permission is confirmed.
 * clickNum is set before that call and decides which image view and which key field a later result
 * updates.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineAdditionalInformationCertificationPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineAdditionalInformationCertificationView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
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
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 补充认证信息 驾驶证信息
 */
public class MineAdditionalInformationJszXxActivity extends BaseActivitys<MineAdditionalInformationCertificationPresenter> implements MineAdditionalInformationCertificationView {

    @BindView(R.id.iv_mine_additional_information_icon_one)
    ImageView ivMineAdditionalInformationIconOne;
    @BindView(R.id.tv_mine_additional_information_linear_two)
    TextView tvMineAdditionalInformationLinearTwo;
    @BindView(R.id.iv_mine_additional_information_icon_two)
    ImageView ivMineAdditionalInformationIconTwo;
    @BindView(R.id.tv_mine_additional_information_bottom_two)
    TextView tvMineAdditionalInformationBottomTwo;
    @BindView(R.id.tv_mine_additional_information_linear_three)
    TextView tvMineAdditionalInformationLinearThree;
    @BindView(R.id.iv_mine_additional_information_icon_three)
    ImageView ivMineAdditionalInformationIconThree;
    @BindView(R.id.tv_mine_additional_information_bottom_three)
    TextView tvMineAdditionalInformationBottomThree;
    @BindView(R.id.tv_mine_additional_information_bottom_one)
    TextView tvMineAdditionalInformationBottomOne;
    @BindView(R.id.riv_mine_additional_information_jsz_xx_zy)
    RoundedImageView rivMineAdditionalInformationJszXxZy;
    @BindView(R.id.riv_mine_additional_information_jsz_xx_fy)
    RoundedImageView rivMineAdditionalInformationJszXxFy;
    /**
     * Read from the "intentBean" extra and replaced by an empty bean when absent. It receives the
     * uploaded back-image key and is passed on unchanged to the next activity.
     */
    private MineAdditionalInformationCertificationBean intentBean;


    @BindView(R.id.tv_mine_additional_information_jsz_xx_go_next)
    TextView tvMineAdditionalInformationJszXxGoNext;
    private UserLoginBiz mUserLoginBiz;
    private String fileNameZm = "";//上传后的文件名
    /**
     * Key of the back image, set only once its upload has succeeded. The go-next click copies it
     * into the bean only when it is non-empty, so an older URL already in the bean survives if no
     * new upload has finished.
     */
    private String fileName = "";//上传后的文件名
    /**
     * Target slot for the current photo. 1 updates the front view and fileNameZm, 2 updates the
     * back view and fileName. With the starting value 0, a result is compressed but neither
     * previewed nor uploaded.
     */
    private int clickNum = 0;
    /**
     * Picks are added at the front, so get(0) is always the newest one.
     */
    private LinkedList<Uri> mSelectPhotos;//选中的图片
    /**
     * Used below Android 10; openCamera fills it with the absolute path of the file the camera
     * writes.
     */
    private String mCameraImagePath;//拍照的图片
    /**
     * Read back in onActivityResult on Android 10 and later, where the photo is reachable only
     * through this content URI.
     */
    private Uri mCameraUri;//拍照的图片的Uri
    //从Android10开始 获取相册或者拍照通过uri形式 uri转file方式作废 所以这里加个标识
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;//Android 10
    private CosService cosService;//文件上传

    /**
     * Finishes this page when a LoginEventBean with status 37 arrives. getUploadSupplementSuc
     * posts that same status after a successful submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 37) {
            finish();
        }
    }

    @Override
    protected MineAdditionalInformationCertificationPresenter getPresenter() {
        return new MineAdditionalInformationCertificationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering before any submit ensures the status-37 event reaches onEventMainThread.
        EventBus.getDefault().register(this);
        setTitle("驾驶证信息");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        mSelectPhotos = new LinkedList<>();
        // This can be null when the starter sent no bean; initPageAssignment then substitutes an
        // empty one.
        intentBean = getIntent().getParcelableExtra("intentBean");

        // Default header: step one highlighted, steps two and three grey. initPageAssignment then
        // overrides these from the bean, so it must run after them.
        ivMineAdditionalInformationIconOne.setImageResource(R.mipmap.bc_zl_select);

        tvMineAdditionalInformationBottomOne.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        tvMineAdditionalInformationLinearTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d8d8d8));
        ivMineAdditionalInformationIconTwo.setImageResource(R.mipmap.bc_zl_nomal);
        tvMineAdditionalInformationBottomTwo.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));

        tvMineAdditionalInformationLinearThree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d8d8d8));
        ivMineAdditionalInformationIconThree.setImageResource(R.mipmap.bc_zl_nomal);
        tvMineAdditionalInformationBottomThree.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
        initPageAssignment();
        //----------------------------------------------------------------------------------------------按钮点击事件-----------------------------------------------------------------

        tvMineAdditionalInformationJszXxGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A fresh upload key replaces any back-image URL in the bean. Without one, the
                // existing URL is kept, so an already stored back image still passes the empty
                // check below.
                if (!StringUtils.isEmpty(fileName)) {
                    intentBean.getDriverLicenseInfo().setDriverLicenseBackOriginUrl(fileName);
                }
                if (StringUtils.isEmpty(intentBean.getDriverLicenseInfo().getDriverLicenseBackOriginUrl())) {
                    ToastUtils.showToast("请上传驾驶证副页");
                } else {
                    // The label set by initPageAssignment chooses the action: "下一步" navigates, any
                    // other label submits.
                    if ("下一步".equals(tvMineAdditionalInformationJszXxGoNext.getText().toString())) {
                        // Car info is routed first when its status is "0". Otherwise the
                        // qualification page opens when qualification is "0" or empty, or owner is
                        // "0", "4" or empty. For example, car "1", qualification "1", owner "4"
                        // opens the qualification page. If no case matches, the tap does nothing.
                        if ("0".equals(intentBean.getCarInfoStatus())) {//获取下当前车辆认证状态
                            Intent intent = new Intent(MineAdditionalInformationJszXxActivity.this, MineAdditionalInformationCarInfoActivity.class);
                            intent.putExtra("intentBean", intentBean);//页面传值
                            startActivity(intent);
                        } else if ("0".equals(intentBean.getQualificationInfoStatus()) || StringUtils.isEmpty(intentBean.getQualificationInfoStatus()) || "0".equals(intentBean.getOwnerStatus()) || "4".equals(intentBean.getOwnerStatus()) || StringUtils.isEmpty(intentBean.getOwnerStatus())) {//获取下当前资质和所有者认证状态
                            Intent intent = new Intent(MineAdditionalInformationJszXxActivity.this, MineAdditionalInformationCyZzActivity.class);
                            intent.putExtra("intentBean", intentBean);//页面传值
                            startActivity(intent);
                        }
                    } else {
                        // Submits the back-image URL as the only non-empty value after the user
                        // id. The outcome returns through getUploadSupplementSuc or
                        // getUploadSupplementFail.
                        mPresenter.getUploadSupplementDate(mUserLoginBiz.readUserInfo().getUserId(),
                                intentBean.getDriverLicenseInfo().getDriverLicenseBackOriginUrl() + "","","", "", "", "", "", "",
                                "");
                    }
                }
            }
        });

        // Only the back image is tappable. clickNum is set to 2 before the permission check, so
        // the photo result lands in the back slot.
        rivMineAdditionalInformationJszXxFy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                clickNum = 2;
                MineAdditionalInformationJszXxActivityPermissionsDispatcher.takePhotoWithCheck(MineAdditionalInformationJszXxActivity.this);
            }
        });


    }

    /*************************************************************************页面赋值*********************************************************************************************************/
    private void initPageAssignment() {

        if (intentBean != null) {
            // The front image is only displayed from the bean's URL; its view has no click handler
            // in this class.
            Glide.with(this).load(intentBean.getDriverLicenseInfo().getDriverLicense()).into(rivMineAdditionalInformationJszXxZy);



            // A status of "1" marks a step done with the tick icon. Step three needs both
            // qualification "1" and owner "3".
            if ("1".equals(intentBean.getDriverLicenseInfoStatus())) {
                ivMineAdditionalInformationIconOne.setImageResource(R.mipmap.bc_zl_gou);
            }
            if ("1".equals(intentBean.getCarInfoStatus())) {
                tvMineAdditionalInformationLinearTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                ivMineAdditionalInformationIconTwo.setImageResource(R.mipmap.bc_zl_gou);
                tvMineAdditionalInformationBottomTwo.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
            }

            if ("1".equals(intentBean.getQualificationInfoStatus()) && "3".equals(intentBean.getOwnerStatus())) {
                tvMineAdditionalInformationLinearThree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                ivMineAdditionalInformationIconThree.setImageResource(R.mipmap.bc_zl_gou);
                tvMineAdditionalInformationBottomThree.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));

            }

            // This mirrors the go-next branching: any pending step gives "下一步", and only when all
            // are settled does the button submit. For example, car "1", qualification "1", owner
            // "3" gives the submit label.
            if ("0".equals(intentBean.getCarInfoStatus())) {
                tvMineAdditionalInformationJszXxGoNext.setText("下一步");
            } else if ("0".equals(intentBean.getQualificationInfoStatus())||StringUtils.isEmpty(intentBean.getQualificationInfoStatus())) {
                tvMineAdditionalInformationJszXxGoNext.setText("下一步");
            } else if ("0".equals(intentBean.getOwnerStatus())||"4".equals(intentBean.getOwnerStatus())||StringUtils.isEmpty(intentBean.getOwnerStatus())) {
                tvMineAdditionalInformationJszXxGoNext.setText("下一步");
            } else {
                tvMineAdditionalInformationJszXxGoNext.setText("提交补充认证资料");
            }


        } else {
            // With no bean supplied, an empty one stands in and the button always navigates.
            intentBean = new MineAdditionalInformationCertificationBean();
            tvMineAdditionalInformationJszXxGoNext.setText("下一步");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /*****************************************************************拍照************************************************************************************************************************************************/
    //拍照
    void takePhoto() {
        // The dispatcher calls this only when camera and storage permissions are held. It opens a
        // bottom sheet offering camera, gallery or close, and each choice dismisses the sheet.
        View view = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().
                showBottomWindow(mContext, view);
        TextView takeCameraView = view.findViewById(R.id.tv_select_take_camera);
        TextView pictView = view.findViewById(R.id.tv_select_pict);
        TextView closeView = view.findViewById(R.id.tv_select_close);
        takeCameraView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                openCamera();
                pop.dismiss();
            }
        });
        pictView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Gallery pick allows at most one JPEG or PNG, with in-picker capture off. The
                // result comes back in onActivityResult under request code 23.
                Matisse.from(MineAdditionalInformationJszXxActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(23);      // 设置作为标记的请求码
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

    public void multiNeverAsk() {
        // Offers a jump to this app's system settings page. Returning from it under request code
        // 20 reruns the permission check in onActivityResult.
        PopWindowUtil.getInstance().showPopupWindow(mContext,
                "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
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
        // Lets the dispatcher open takePhoto once the requested permissions are granted.
        MineAdditionalInformationJszXxActivityPermissionsDispatcher.onRequestPermissionsResult(MineAdditionalInformationJszXxActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns the permission check after returning from settings, whatever the resultCode.
        if (requestCode == 20) {
            MineAdditionalInformationJszXxActivityPermissionsDispatcher.
                    takePhotoWithCheck(MineAdditionalInformationJszXxActivity.this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            // Each returned URI is pushed to the front, so get(0) below is the one just picked;
            // only one can be selected.
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {
                if (clickNum == 1) {
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivMineAdditionalInformationJszXxZy);
                }
                if (clickNum == 2) {
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivMineAdditionalInformationJszXxFy);
                }
                // Files up to 100 KB are left as they are by ignoreBy(100), and empty or .gif
                // paths are not compressed. onSuccess uploads the resulting file for the slot held
                // in clickNum.
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0)))//传入要压缩的图片
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                //这里的file即为压缩好的图片得出的结果
                                String filePath = file.getAbsolutePath();
                                if (clickNum == 1) {
                                    initUploadImg(filePath, key -> fileNameZm = key);//阿里云OSS文件上传
                                }
                                if (clickNum == 2) {
                                    initUploadImg(filePath, key -> fileName = key);//阿里云OSS文件上传
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }
        // Camera result under request code 9. Android 10 and later read the photo through
        // mCameraUri, while earlier versions use mCameraImagePath, matching what openCamera
        // prepared.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (isAndroidQ) {
                if (clickNum == 1) {
                    GlideUtils.loadImage(mContext, mCameraUri, rivMineAdditionalInformationJszXxZy);
                }
                if (clickNum == 2) {
                    GlideUtils.loadImage(mContext, mCameraUri, rivMineAdditionalInformationJszXxFy);
                }
                // FileUtil turns the MediaStore URI into a path for Luban. Compression and upload
                // then follow the gallery branch's steps.
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mCameraUri))//传入要压缩的图片
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                //这里的file即为压缩好的图片得出的结果
                                String filePath = file.getAbsolutePath();
                                if (clickNum == 1) {
                                    initUploadImg(filePath, key -> fileNameZm = key);//阿里云OSS文件上传
                                }
                                if (clickNum == 2) {
                                    initUploadImg(filePath, key -> fileName = key);//阿里云OSS文件上传
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();

            } else {
                if (clickNum == 1) {
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivMineAdditionalInformationJszXxZy);
                }
                if (clickNum == 2) {
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivMineAdditionalInformationJszXxFy);
                }

                // Below Android 10 the camera wrote straight to mCameraImagePath, so that path is
                // compressed directly.
                Luban.with(this)
                        .load(mCameraImagePath)//传入要压缩的图片
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                //这里的file即为压缩好的图片得出的结果
                                String filePath = file.getAbsolutePath();
                                if (clickNum == 1) {
                                    initUploadImg(filePath, key -> fileNameZm = key);//阿里云OSS文件上传
                                }
                                if (clickNum == 2) {
                                    initUploadImg(filePath, key -> fileName = key);//阿里云OSS文件上传
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }
    }

    /**
     * Builds the object key as "Auth/<userId>_<currentTimeMillis>.jpg", for example
     * "Auth/42_<millis>.jpg". The extension is always .jpg, even when a PNG was picked. The name
     * is passed to onUploaded only once the upload has succeeded.
     */
    private void initUploadImg(String filePath, CosService.OnUploaded onUploaded) {
        String names = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // The callback writes the key into fileName or fileNameZm. Until it fires, a go-next tap
        // still sees the previous value.
        cosService.cosUpload(names, filePath, onUploaded);
    }

    private void openCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            //实例化File
            File imageFile = null;
            //实例化Uri
            Uri imageUri = null;
            if (isAndroidQ) {
                imageUri = createImageUri();
            } else {
                try {
                    //实例化File
                    imageFile = createImageFile();
                } catch (IOException e) {
                    // On failure imageFile stays null, imageUri stays null and the camera is not
                    // started.
                    e.printStackTrace();
                }
                if (imageFile != null) {//如果创建File成功
                    mCameraImagePath = imageFile.getAbsolutePath();//获取路径
                    //判断版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
                    } else {//否则使用Uri.fromFile(file)方法获取Uri
                        imageUri = Uri.fromFile(imageFile);
                    }
                }
            }
            // Saved for the Android 10 and later branch of onActivityResult, which reads the photo
            // back through it.
            mCameraUri = imageUri;

            if (imageUri != null) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Allows the camera app to write into the URI it was handed.
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(imageCaptureIntent, 9);
            }
        }
    }

    /**
     * Inserts an empty MediaStore image row and returns its URI for the camera to fill. It uses
     * external storage when mounted and internal otherwise. ContentResolver.insert may return
     * null, and openCamera then launches nothing.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * The name is a yyyyMMdd_HHmmss stamp with no extension, so two captures in the same second
     * reuse one name. Only the directory is created here; the camera writes the file. Returns null
     * when there is no external files directory or its storage is not mounted.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            // mkdir creates only the last directory level.
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        String state = EnvironmentCompat.getStorageState(tempFile);

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return tempFile;
        }
        return null;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_additional_information_jsz_xx;
    }


    /**
     * These view callbacks are left empty; this page acts only on the supplement upload result.
     */
    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean resultBean) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String message) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean resultBean) {

    }

    @Override
    public void getGuaKaoInfoFail(String message) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean resultBean) {

    }

    @Override
    public void getWeiTuoInfoFail(String message) {

    }

    /**
     * On a successful submit it shows any server message, posts the status-37 event and closes
     * this page.
     */
    @Override
    public void getUploadSupplementSuc(String resultBean) {

        if (!StringUtils.isEmpty(resultBean)) {
            ToastUtils.showToast(resultBean);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 37));
        finish();

    }

    @Override
    public void getUploadSupplementFail(String message) {
        // A failed submit only shows the message, so the page stays open for another try.
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean resultBean) {
    }

    @Override
    public void getAgreementFail(String message) {
    }

    /**
     * No loading indicator is shown on this page.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


}
