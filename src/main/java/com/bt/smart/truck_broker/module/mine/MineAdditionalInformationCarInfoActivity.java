/*
 * Collects the vehicle-license pictures for step two of a three-step supplementary certification
 * flow and then either moves to the next step or submits. A
 * MineAdditionalInformationCertificationBean arrives in the "intentBean" extra and fills the
 * screen. Tapping an image slot records the slot in clickNum and opens a camera-or-gallery popup
 * once CAMERA permission is granted. onActivityResult previews the picture, compresses it with
 * Luban and uploads it through CosService, and the returned key lands in a per-slot field. The
 * bottom button copies those keys into the bean, checks that the required pictures are present,
 * and then starts MineAdditionalInformationCyZzActivity or calls the presenter.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bt.smart.truck_broker.widget.view.SwitchButtonCertfication;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * PermissionsDispatcher generates MineAdditionalInformationCarInfoActivityPermissionsDispatcher
 * from these annotations. The click handlers call its takePhotoWithCheck, so takePhoto runs only
 * after CAMERA is granted, and denial goes to multiDenied or multiNeverAsk.
 */
@RuntimePermissions
public class MineAdditionalInformationCarInfoActivity extends BaseActivitys<MineAdditionalInformationCertificationPresenter> implements MineAdditionalInformationCertificationView {


    /**
     * Step indicator views: each step has an icon and a label below it, and steps two and three
     * also have a connector line before the icon. initView sets their defaults and
     * initPageAssignment may then turn them into the completed state.
     */
    @BindView(R.id.iv_mine_additional_information_icon_one)
    ImageView ivMineAdditionalInformationIconOne;
    @BindView(R.id.tv_mine_additional_information_bottom_one)
    TextView tvMineAdditionalInformationBottomOne;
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
    /**
     * Image slot 1 in clickNum's numbering; this class fills it only from the bean's
     * drivingLicenseFront URL.
     */
    @BindView(R.id.riv_mine_additional_information_car_info_xsz_zy)
    RoundedImageView rivMineAdditionalInformationCarInfoXszZy;
    /**
     * Image slot 2; tapping it opens the picker unless its status is "2" or "3".
     */
    @BindView(R.id.riv_mine_additional_information_car_info_xsz_fy)
    RoundedImageView rivMineAdditionalInformationCarInfoXszFy;
    /**
     * Trailer switch; its listener writes beHandcar "1" or "0", and that value decides whether the
     * next button demands trailer pictures.
     */
    @BindView(R.id.switch_notification)
    SwitchButtonCertfication switchNotification;
    /**
     * Container for the two trailer slots; it is VISIBLE only while beHandcar is "1".
     */
    @BindView(R.id.ll_mine_additional_information_car_info_gc_info)
    LinearLayout llMineAdditionalInformationCarInfoGcInfo;
    @BindView(R.id.riv_mine_additional_information_car_info_gc_xsz_zy)
    RoundedImageView rivMineAdditionalInformationCarInfoGcXszZy;
    @BindView(R.id.riv_mine_additional_information_car_info_gc_xsz_fy)
    RoundedImageView rivMineAdditionalInformationCarInfoGcXszFy;
    /**
     * The label set by initPageAssignment decides what a click does: the "下一步" text navigates, any
     * other text submits.
     */
    @BindView(R.id.tv_mine_additional_information_car_info_go_next)
    TextView tvMineAdditionalInformationCarInfoGoNext;
    /**
     * Supplies the user id used in upload keys and in the submission call.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Uploads each compressed image and reports the key through a CosService.OnUploaded callback.
     */
    private CosService cosService;
    /**
     * Absolute path of the camera output file; set by openCamera only below Android Q and read
     * when result code 9 comes back.
     */
    private String mCameraImagePath;
    /**
     * Overwritten on every openCamera call; on Android Q it is the MediaStore row the camera
     * writes into.
     */
    private Uri mCameraUri;
    /**
     * Gallery picks are added at the front, so index 0 is always the latest pick; the list is not
     * cleared between picks.
     */
    private LinkedList<Uri> mSelectPhotos;

    /**
     * The loading callbacks of the view interface are left empty, so no indicator is shown while a
     * submission runs.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_additional_information_car_info;
    }
    /**
     * Finishes this screen when an event carries status 37, the value getUploadSupplementSuc posts
     * after a successful submission, so this screen also closes on its own post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event){
        if (event.getLoginStatus() == 37) {
            finish();
        }

    }
    /**
     * Shared state of the flow: the switch and the next button write into its car info, and the
     * whole bean is forwarded to the next step.
     */
    private MineAdditionalInformationCertificationBean intentBean;

    @Override
    protected MineAdditionalInformationCertificationPresenter getPresenter() {
        return new MineAdditionalInformationCertificationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for onEventMainThread to receive LoginEventBean posts.
        EventBus.getDefault().register(this);
        setTitle("车辆信息");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        mSelectPhotos = new LinkedList<>();
        // May be null when the extra is missing; initPageAssignment then replaces it with an empty
        // bean.
        intentBean = getIntent().getParcelableExtra("intentBean");
        // The indicator defaults are set before initPageAssignment so that its status checks can
        // overwrite them with the tick icon.
        ivMineAdditionalInformationIconOne.setImageResource(R.mipmap.bc_zl_select);
        tvMineAdditionalInformationBottomOne.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        //第二步
        tvMineAdditionalInformationLinearTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
        ivMineAdditionalInformationIconTwo.setImageResource(R.mipmap.bc_zl_select);
        tvMineAdditionalInformationBottomTwo.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        //第三步
        tvMineAdditionalInformationLinearThree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d8d8d8));
        ivMineAdditionalInformationIconThree.setImageResource(R.mipmap.bc_zl_nomal);
        tvMineAdditionalInformationBottomThree.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
        initPageAssignment();
        // Keeping beHandcar in step with the switch lets the next button decide on trailer checks
        // from the bean alone.
        switchNotification.setOnCheckedChangeListener(new SwitchButtonCertfication.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButtonCertfication view, boolean isChecked) {
                switchNotification.setChecked(isChecked);
                if (isChecked) {
                    llMineAdditionalInformationCarInfoGcInfo.setVisibility(View.VISIBLE);
                    intentBean.getCarInfo().setBeHandcar("1");
                } else {
                    llMineAdditionalInformationCarInfoGcInfo.setVisibility(View.GONE);
                    intentBean.getCarInfo().setBeHandcar("0");
                }
            }
        });

        // Slot 2: a back-page status of "2" or "3" locks the slot, and tapping then does nothing.
        // Otherwise clickNum is set before the permission check, so the result handler knows which
        // slot to fill.
        rivMineAdditionalInformationCarInfoXszFy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("2".equals(intentBean.getCarInfo().getDrivingLicenseBackStatus()) || "3".equals(intentBean.getCarInfo().getDrivingLicenseBackStatus()))
                    return;
                clickNum = 2;
                MineAdditionalInformationCarInfoActivityPermissionsDispatcher.takePhotoWithCheck(MineAdditionalInformationCarInfoActivity.this);
            }
        });
        //挂行驶证正页
        rivMineAdditionalInformationCarInfoGcXszZy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("2".equals(intentBean.getCarInfo().getTrailerDrivingLicenseFrontStatus()) || "3".equals(intentBean.getCarInfo().getTrailerDrivingLicenseFrontStatus()))
                    return;
                clickNum = 3;
                MineAdditionalInformationCarInfoActivityPermissionsDispatcher.takePhotoWithCheck(MineAdditionalInformationCarInfoActivity.this);
            }
        });
        //挂行驶证副页
        rivMineAdditionalInformationCarInfoGcXszFy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("2".equals(intentBean.getCarInfo().getTrailerDrivingLicenseBackStatus()) || "3".equals(intentBean.getCarInfo().getTrailerDrivingLicenseBackStatus()))
                    return;
                clickNum = 4;
                MineAdditionalInformationCarInfoActivityPermissionsDispatcher.takePhotoWithCheck(MineAdditionalInformationCarInfoActivity.this);
            }
        });

        // Fresh upload keys are copied into the bean before validation, so a just-uploaded picture
        // satisfies the check. An empty key keeps whatever URL the bean already had. For example,
        // with fileName "Auth/42_1234567890123.jpg" and an empty stored back URL, the URL becomes
        // that key and the first check passes.
        tvMineAdditionalInformationCarInfoGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!StringUtils.isEmpty(fileName)) {
                    intentBean.getCarInfo().setDrivingLicenseBackOriginUrl(fileName);
                }
                if (!StringUtils.isEmpty(fileNameXszZm)) {
                    intentBean.getCarInfo().setTrailerDrivingLicenseFrontOriginUrl(fileNameXszZm);
                }
                if (!StringUtils.isEmpty(fileNameXszFy)) {
                    intentBean.getCarInfo().setTrailerDrivingLicenseBackOriginUrl(fileNameXszFy);
                }
                if (StringUtils.isEmpty(intentBean.getCarInfo().getDrivingLicenseBackOriginUrl())) {
                    ToastUtils.showToast("请上传行驶证副页");
                    return;
                }
                // The trailer pictures are required only when beHandcar is "1"; with "0" both
                // checks are skipped.
                if ("1".equals(intentBean.getCarInfo().getBeHandcar())) {
                    if (StringUtils.isEmpty(intentBean.getCarInfo().getTrailerDrivingLicenseFrontOriginUrl())) {
                        ToastUtils.showToast("请上传挂行驶证正页");
                        return;
                    }
                    if (StringUtils.isEmpty(intentBean.getCarInfo().getTrailerDrivingLicenseBackOriginUrl())) {
                        ToastUtils.showToast("挂行驶证副页");
                        return;
                    }
                }
                if ("下一步".equals(tvMineAdditionalInformationCarInfoGoNext.getText().toString())) {
                    // This is the same status condition initPageAssignment uses to choose the
                    // "下一步" label.
                    if ("0".equals(intentBean.getQualificationInfoStatus()) || "0".equals(intentBean.getOwnerStatus()) || "4".equals(intentBean.getOwnerStatus())) {
                        Intent intent = new Intent(MineAdditionalInformationCarInfoActivity.this, MineAdditionalInformationCyZzActivity.class);
                        intent.putExtra("intentBean", intentBean);
                        startActivity(intent);
                    }
                } else {
                    // Concatenating with "" turns each value into a String, so a null value is
                    // sent as the text "null". The last four arguments are passed as empty
                    // strings.
                    mPresenter.getUploadSupplementDate(mUserLoginBiz.readUserInfo().getUserId(), intentBean.getDriverLicenseInfo().getDriverLicenseBackOriginUrl() + "", intentBean.getCarInfo().getDrivingLicenseBackOriginUrl() + "", intentBean.getCarInfo().getBeHandcar() + "", intentBean.getCarInfo().getTrailerDrivingLicenseFrontOriginUrl() + "", intentBean.getCarInfo().getTrailerDrivingLicenseBackOriginUrl() + "", "", "", "", "");
                }
            }
        });
    }

    /**
     * Fills the screen from intentBean. When there is no bean, it creates an empty one and shows
     * the "下一步" label so the later handlers have a bean to write into.
     */
    private void initPageAssignment() {
        if (intentBean != null) {
            if (!StringUtils.isEmpty(intentBean.getCarInfo().getDrivingLicenseFront())) {
                Glide.with(this).load(intentBean.getCarInfo().getDrivingLicenseFront()).into(rivMineAdditionalInformationCarInfoXszZy);
            }

            // A status of "1" replaces the step icon with the tick; the colors for step one were
            // already set in initView.
            if ("1".equals(intentBean.getDriverLicenseInfoStatus())) {
                ivMineAdditionalInformationIconOne.setImageResource(R.mipmap.bc_zl_gou);
            }
            if ("1".equals(intentBean.getCarInfoStatus())) {
                tvMineAdditionalInformationLinearTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                ivMineAdditionalInformationIconTwo.setImageResource(R.mipmap.bc_zl_gou);
                tvMineAdditionalInformationBottomTwo.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
            }
            // Step three counts as complete only when the qualification status is "1" and the
            // owner status is "3" together.
            if ("1".equals(intentBean.getQualificationInfoStatus()) && "3".equals(intentBean.getOwnerStatus())) {
                tvMineAdditionalInformationLinearThree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                ivMineAdditionalInformationIconThree.setImageResource(R.mipmap.bc_zl_gou);
                tvMineAdditionalInformationBottomThree.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
            }
            if (!StringUtils.isEmpty(intentBean.getCarInfo().getDrivingLicenseBack())) {
                Glide.with(this).load(intentBean.getCarInfo().getDrivingLicenseBack()).into(rivMineAdditionalInformationCarInfoXszFy);
            }

            if (!StringUtils.isEmpty(intentBean.getCarInfo().getTrailerDrivingLicenseFront())) {
                Glide.with(this).load(intentBean.getCarInfo().getTrailerDrivingLicenseFront()).into(rivMineAdditionalInformationCarInfoGcXszZy);
            }

            if (!StringUtils.isEmpty(intentBean.getCarInfo().getTrailerDrivingLicenseBack())) {
                Glide.with(this).load(intentBean.getCarInfo().getTrailerDrivingLicenseBack()).into(rivMineAdditionalInformationCarInfoGcXszFy);
            }

            // Only "0" and "1" change the switch and the trailer container; any other non-empty
            // value leaves the switch as it is.
            if (!StringUtils.isEmpty(intentBean.getCarInfo().getBeHandcar())) {
                if ("0".equals(intentBean.getCarInfo().getBeHandcar())) {
                    switchNotification.setChecked(false);
                    llMineAdditionalInformationCarInfoGcInfo.setVisibility(View.GONE);
                } else if ("1".equals(intentBean.getCarInfo().getBeHandcar())) {
                    switchNotification.setChecked(true);
                    llMineAdditionalInformationCarInfoGcInfo.setVisibility(View.VISIBLE);
                }
            }
            // A qualification status of "0", or an owner status of "0" or "4", means step three is
            // still open, so the button advances. In every other case it submits.
            if ("0".equals(intentBean.getQualificationInfoStatus()) || "0".equals(intentBean.getOwnerStatus()) || "4".equals(intentBean.getOwnerStatus())) {
                tvMineAdditionalInformationCarInfoGoNext.setText("下一步");
            } else {
                tvMineAdditionalInformationCarInfoGoNext.setText("提交补充认证资料");
            }
        } else {
            intentBean = new MineAdditionalInformationCertificationBean();
            tvMineAdditionalInformationCarInfoGoNext.setText("下一步");

        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Selected image slot. Results arrive asynchronously; the displayed image follows the value at
     * result time, and each compression callback uses the value captured when it was started.
     */
    private int clickNum = 0;//1.行驶证正页 2.行驶证副页 3.挂车行驶证正页 4.挂车行驶证副页
    /**
     * Receives the upload key for slot 1 from the compression callbacks.
     */
    private String fileNameZm = "";
    /**
     * These hold the storage keys passed on by initUploadImg. They stay empty until the upload of
     * a picked image succeeds.
     */
    private String fileName = "";
    private String fileNameXszZm = "";
    private String fileNameXszFy = "";
    /**
     * Evaluated once per instance. It chooses between a MediaStore URI and a file path, both in
     * openCamera and when the camera result is handled.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @NeedsPermission({Manifest.permission.CAMERA})
    void takePhoto() {
        View contentView = View.inflate(mContext, R.layout.pop_select_photo_way, null);

        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(mContext, contentView);
        TextView tvSelectTakeCamera = contentView.findViewById(R.id.tv_select_take_camera);

        TextView tvSelectTakePict = contentView.findViewById(R.id.tv_select_pict);
        TextView tvSelectClose = contentView.findViewById(R.id.tv_select_close);

        tvSelectTakeCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                openCamera();
                popupWindow.dismiss();
            }
        });

        tvSelectTakePict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens Matisse under request code 23 for one JPEG or PNG image with in-picker
                // capture turned off; onActivityResult matches that code.
                Matisse.from(MineAdditionalInformationCarInfoActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                        .forResult(23);
                popupWindow.dismiss();
            }
        });
        tvSelectClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 20);
        });

    }

    /**
     * Denial without "never ask again" is ignored, and the tap simply has no effect.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void multiDenied() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets the generated dispatcher call takePhoto or the denial
        // handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineAdditionalInformationCarInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is checked without looking at resultCode, because the settings page is
        // left with the back key.
        if (requestCode == 20) {
            MineAdditionalInformationCarInfoActivityPermissionsDispatcher.takePhotoWithCheck(MineAdditionalInformationCarInfoActivity.this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> uris = Matisse.obtainResult(data);

            // With maxSelectable(1) there is one Uri, and addFirst places it at index 0 for the
            // preview and the compression below.
            for (Uri uri : uris) {
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {
                if (clickNum==1){
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivMineAdditionalInformationCarInfoXszZy);
                }
                if (clickNum==2){
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivMineAdditionalInformationCarInfoXszFy);
                }
                if (clickNum==3){
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivMineAdditionalInformationCarInfoGcXszZy);
                }
                if (clickNum==4){
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivMineAdditionalInformationCarInfoGcXszFy);
                }
                // FileUtil.getRealFilePath turns the content Uri into a file path for Luban.
                // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter keeps empty
                // paths and GIFs out of compression.
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0)))
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            private final int clickNum = MineAdditionalInformationCarInfoActivity.this.clickNum;

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // At most one branch matches the captured slot; its lambda writes
                                // the key only after the upload succeeds.
                                String realPath = file.getAbsolutePath();
                                if (clickNum == 1) {
                                    initUploadImg(realPath, key -> fileNameZm = key);

                                }
                                if (clickNum == 2) {
                                    initUploadImg(realPath, key -> fileName = key);
                                }

                                if (clickNum == 3) {
                                    initUploadImg(realPath, key -> fileNameXszZm = key);
                                }
                                if (clickNum == 4) {
                                    initUploadImg(realPath, key -> fileNameXszFy = key);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On compression failure nothing is uploaded, and the slot's key
                                // field keeps its previous value.
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();

            }
        }
        // Camera results reuse the value of clickNum set by the last tap, because the popup does
        // not change it.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            // On Android Q the capture lives behind mCameraUri, so it is resolved to a real path
            // before compression.
            if (isAndroidQ) {
                if (clickNum==1){
                    GlideUtils.loadImage(mContext, mCameraUri, rivMineAdditionalInformationCarInfoXszZy);
                }
                if (clickNum==2){
                    GlideUtils.loadImage(mContext, mCameraUri, rivMineAdditionalInformationCarInfoXszFy);
                }
                if (clickNum==3){
                    GlideUtils.loadImage(mContext, mCameraUri, rivMineAdditionalInformationCarInfoGcXszZy);
                }
                if (clickNum==4){
                    GlideUtils.loadImage(mContext, mCameraUri, rivMineAdditionalInformationCarInfoGcXszFy);
                }
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mCameraUri))
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            private final int clickNum = MineAdditionalInformationCarInfoActivity.this.clickNum;

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String realPath = file.getAbsolutePath();
                                if (clickNum == 1) {
                                    initUploadImg(realPath, key -> fileNameZm = key);

                                }
                                if (clickNum == 2) {
                                    initUploadImg(realPath, key -> fileName = key);

                                }

                                if (clickNum == 3) {
                                    initUploadImg(realPath, key -> fileNameXszZm = key);

                                }
                                if (clickNum == 4) {
                                    initUploadImg(realPath, key -> fileNameXszFy = key);

                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            } else {
                // Below Q the camera wrote to mCameraImagePath, so that path is used directly for
                // the preview and for Luban.
                if (clickNum==1){
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivMineAdditionalInformationCarInfoXszZy);
                }
                if (clickNum==2){
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivMineAdditionalInformationCarInfoXszFy);
                }
                if (clickNum==3){
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivMineAdditionalInformationCarInfoGcXszZy);
                }
                if (clickNum==4){
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivMineAdditionalInformationCarInfoGcXszFy);
                }
                Luban.with(this)
                        .load(mCameraImagePath)
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            private final int clickNum = MineAdditionalInformationCarInfoActivity.this.clickNum;

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String realPath = file.getAbsolutePath();
                                if (clickNum == 1) {
                                    initUploadImg(realPath, key -> fileNameZm = key);
                                }
                                if (clickNum == 2) {
                                    initUploadImg(realPath, key -> fileName = key);
                                }
                                if (clickNum == 3) {
                                    initUploadImg(realPath, key -> fileNameXszZm = key);
                                }
                                if (clickNum == 4) {
                                    initUploadImg(realPath, key -> fileNameXszFy = key);
                                }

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
     * Builds the object key "Auth/<userId>_<millis>.jpg". For example, user 42 at 1234567890123 ms
     * gives "Auth/42_1234567890123.jpg". The key is produced here and passed to onUploaded only
     * once the upload has succeeded.
     */
    private void initUploadImg(String realPath, CosService.OnUploaded onUploaded) {
        String fileName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        cosService.cosUpload(fileName, realPath, onUploaded);
    }

    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                photoUri = createImageUri();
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
                        photoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            // Assigned even when null; in that case no camera is started, so no result code 9
            // follows.
            mCameraUri = photoUri;
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The write grant lets the camera app store the picture at the content URI.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, 9);
            }
        }
    }

    /**
     * Inserts an empty image row, into external storage when it is mounted and into internal
     * storage otherwise. The insert can return null, and openCamera then starts nothing.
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
     * Names the file by the pattern yyyyMMdd_HHmmss with no extension, so two captures in the same
     * second get the same name. It returns null when the app pictures directory or its storage is
     * unavailable.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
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

    @Override
    public void getUploadSupplementSuc(String data) {
        if (!StringUtils.isEmpty(data))
            ToastUtils.showToast(data);
        EventBus.getDefault().post(new LoginEventBean((byte) 37));
        finish();
    }

    @Override
    public void getUploadSupplementFail(String error) {
        if (!StringUtils.isEmpty(error))
            ToastUtils.showToast(error);
    }

    /**
     * The remaining view callbacks are left empty on this screen.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String error) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean data) {

    }

    @Override
    public void getWeiTuoInfoFail(String error) {

    }

    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean data) {

    }

    @Override
    public void getGuaKaoInfoFail(String error) {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean data) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String error) {

    }
}
