/*
 * Collects the carrier qualification part of a profile: a qualification certificate photo, a road
 * transport permit photo and a vehicle owner choice, and submits them with the rest of the profile
 * that arrives by intent. Photos come from the camera (behind a CAMERA permission check) or the
 * Matisse picker. onActivityResult previews each photo, compresses it with Luban and uploads it
 * through CosService, whose callback stores the object key in the field chosen by clickNum. The
 * submit handler copies those keys into intentBean, validates it and hands it to the presenter,
 * whose callbacks close the screen or open agreement pages. clickNum and selectNum are shared
 * state that taps set before the asynchronous results arrive.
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
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;
import com.bt.smart.truck_broker.widget.web.CommonYLWebActivity;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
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
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RuntimePermissions
public class MineAdditionalInformationCyZzActivity extends BaseActivitys<MineAdditionalInformationCertificationPresenter> implements MineAdditionalInformationCertificationView {

    @BindView(R.id.riv_mine_additional_information_cy_zz_cyzgz)
    RoundedImageView rivMineAdditionalInformationCyZzCyzgz;
    @BindView(R.id.riv_riv_mine_additional_information_cy_zz_dlysz)
    RoundedImageView rivRivMineAdditionalInformationCyZzDlysz;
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

    @BindView(R.id.tv_mine_additional_information_cy_zz_submit)
    TextView tvMineAdditionalInformationCyZzSubmit;
    @BindView(R.id.ll_mine_additional_information_clsyr)
    LinearLayout llMineAdditionalInformationClsyr;
    @BindView(R.id.ll_mine_additional_information_cy_zz_syr_title)
    LinearLayout llMineAdditionalInformationCyZzSyrTitle;
    @BindView(R.id.tv_mine_additional_information_cy_zz_syr_title_left)
    TextView tvMineAdditionalInformationCyZzSyrTitleLeft;
    @BindView(R.id.tv_mine_additional_information_cy_zz_syr_title_right)
    TextView tvMineAdditionalInformationCyZzSyrTitleRight;
    /**
     * Agreement checkbox. Submit refuses to go on while it is unchecked, and initPageAssignment
     * checks and locks it when isCreatedReplace is "1".
     */
    @BindView(R.id.check_network_freight_certification_bottom_xy_zp_xy)
    CheckBox check_network_freight_certification_bottom_xy_zp_xy;
    @BindView(R.id.tv_network_freight_certification_wt_dz_zp_xy)
    TextView tv_network_freight_certification_wt_dz_zp_xy;

    /**
     * Request code for the camera intent. onActivityResult also uses 23 for the Matisse picker and
     * 20 for the return from the app settings page.
     */
    private static final int REQUEST_CODE_CAMERA = 9;

    /**
     * Profile bean passed in under the extra "intentBean". It is read to draw the page and edited
     * by the owner choice and the photo keys, and its getters supply every argument of the submit
     * call. It is replaced by an empty bean when the extra is missing.
     */
    private MineAdditionalInformationCertificationBean intentBean;

    /**
     * Picked image URIs, newest first because each result is added at the front. Only index 0 is
     * ever read, and older entries stay in the list.
     */
    private LinkedList<Uri> mSelectPhotos;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Upload client. initUploadImg passes it the compressed file and a callback that writes the
     * returned key into fileNameZm, fileName or fileNameCzSyr.
     */
    private CosService cosService;
    //    从业资格证上传
    private String fileNameZm = "";
    //    道路运输证上传
    private String fileName = "";
    //    车辆所有人上传
    private String fileNameCzSyr = "";
    //是否是那个图片被点击 1是从业资质 2是道路运输 3是车主所有人声明
    private int clickNum=0;

    /**
     * 是否是Android 10以上手机
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * 拍照路径
     */
    private Uri mCameraUri;
    /**
     * Absolute path of the file the camera writes to before Android 10. From Android 10 on, the
     * photo is read through mCameraUri instead, and openCamera does not set this path.
     */
    private String mCameraImagePath;

    /**
     * Closes this screen when a LoginEventBean with status 37 arrives on the main thread.
     * getUploadSupplementSuc posts exactly that status, so a successful submit reaches this
     * handler and any other registered subscriber for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 37) {
            finish();
        }
    }

    /**
     * Supplies the presenter that takes this activity as its view. Its results come back through
     * the Suc and Fail callbacks at the end of the class.
     */
    @Override
    protected MineAdditionalInformationCertificationPresenter getPresenter() {
        return new MineAdditionalInformationCertificationPresenter(this);
    }

    /**
     * Wires the whole page: it registers for EventBus, builds the helpers, reads the intent bean,
     * draws its state and installs the tap handlers for both photos, the owner popup, the
     * agreement links and submit. initPageAssignment must run after intentBean is read, because it
     * swaps a missing bean for an empty one before any handler uses it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("承运资质");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService=new CosService(this);
        mSelectPhotos = new LinkedList<>();

        // Null when the extra is absent; initPageAssignment below covers that case.
        intentBean= getIntent().getParcelableExtra("intentBean");
        // All three step indicators start with the selected icon and the theme colour.
        // initPageAssignment then puts the check icon on each step whose status marks it as done.
        ivMineAdditionalInformationIconOne.setImageResource(R.mipmap.bc_zl_select);
        tvMineAdditionalInformationBottomOne.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        tvMineAdditionalInformationLinearTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
        ivMineAdditionalInformationIconTwo.setImageResource(R.mipmap.bc_zl_select);
        tvMineAdditionalInformationBottomTwo.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        tvMineAdditionalInformationLinearThree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
        ivMineAdditionalInformationIconThree.setImageResource(R.mipmap.bc_zl_select);
        tvMineAdditionalInformationBottomThree.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));

      initPageAssignment();

        //点击选择从业资格证
        rivMineAdditionalInformationCyZzCyzgz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A status of "2" or "3" makes the certificate photo read-only: the tap is ignored
                // and no popup opens. The same rule guards the permit photo with its own status
                // and the owner choice with ownerStatus.
                if ("2".equals(intentBean.getQualificationInfo().getRqcPhotoStatus())||"3".equals(intentBean.getQualificationInfo().getRqcPhotoStatus())){
                    return;
                }
                // clickNum must be set before the permission check, because onActivityResult and
                // the compression callbacks read it later to pick the image view and the key field
                // for the result.
                clickNum=1;
                // Runs takePhoto at once if CAMERA is granted and asks for it first otherwise. The
                // gallery option inside takePhoto is therefore also behind the camera permission.
                MineAdditionalInformationCyZzActivityPermissionsDispatcher.takePhotoWithCheck(MineAdditionalInformationCyZzActivity.this);
            }
        });

        //点击选择道路运输证
        rivRivMineAdditionalInformationCyZzDlysz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("2".equals(intentBean.getQualificationInfo().getRtpPhotoStatus())||"3".equals(intentBean.getQualificationInfo().getRtpPhotoStatus())){
                    return;
                }
                clickNum=2;
                MineAdditionalInformationCyZzActivityPermissionsDispatcher.takePhotoWithCheck(MineAdditionalInformationCyZzActivity.this);
            }
        });
        //点击车辆所有人
        llMineAdditionalInformationClsyr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // If ownerStatus is not "2" or "3", a bottom popup offers own vehicle (1),
                // affiliation (2) or an owner declaration photo (3).
                if ("2".equals(intentBean.getOwnerStatus())||"3".equals(intentBean.getOwnerStatus())){
                    return;
                }
                View popView = View.inflate(mContext, R.layout.pop_select_car_syr_true, null);
                // The popup's views are looked up fresh each time it opens, but the choice lives
                // in the selectNum field, which is not reset here. Confirming without a new tap
                // reuses the previous choice. With the initial 0, confirm only closes the popup.
                PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, popView);
                TextView tv_pop_select_car_syr_true_back = (TextView) popView.findViewById(R.id.tv_pop_select_car_syr_true_back);
                TextView tv_pop_select_car_syr_true_title = (TextView) popView.findViewById(R.id.tv_pop_select_car_syr_true_title);
                TextView tv_pop_select_car_syr_true_sure = (TextView) popView.findViewById(R.id.tv_pop_select_car_syr_true_sure);
                LinearLayout ll_select_car_syr_true_zycl = (LinearLayout) popView.findViewById(R.id.ll_select_car_syr_true_zycl);
                ImageView iv_select_car_syr_true_zycl = (ImageView) popView.findViewById(R.id.iv_select_car_syr_true_zycl);
                LinearLayout ll_select_car_syr_true_gcqr = (LinearLayout) popView.findViewById(R.id.ll_select_car_syr_true_gcqr);
                TextView tv_select_car_syr_true_gcxy = (TextView) popView.findViewById(R.id.tv_select_car_syr_true_gcxy);
                ImageView iv_select_car_syr_true_gc_gou = (ImageView) popView.findViewById(R.id.iv_select_car_syr_true_gc_gou);
                LinearLayout ll_select_car_syr_true_czsyrsm = (LinearLayout) popView.findViewById(R.id.ll_select_car_syr_true_czsyrsm);

                ll_select_car_syr_true_zycl.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Moves the check mark to own vehicle and hides the affiliation mark. The
                        // choice takes effect only when confirm is tapped.
                        selectNum = 1;
                        iv_select_car_syr_true_zycl.setVisibility(View.VISIBLE);
                        iv_select_car_syr_true_gc_gou.setVisibility(View.GONE);
                    }
                });
//                点击挂靠确认
                ll_select_car_syr_true_gcqr.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        selectNum = 2;
                        iv_select_car_syr_true_zycl.setVisibility(View.GONE);
                        iv_select_car_syr_true_gc_gou.setVisibility(View.VISIBLE);
                    }
                });
                // Opens the affiliation agreement without changing the selection. The content
                // comes back through getGuaKaoInfoSuc.
                tv_select_car_syr_true_gcxy.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        initGuaKaoInterFace();
                    }
                });
                //                点击车主所有人
                ll_select_car_syr_true_czsyrsm.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // The declaration option does not wait for confirm. It sets both selectNum
                        // and clickNum to 3, opens the picker with request code 23 and closes the
                        // popup. ownerType becomes "3" only after the picked image has been
                        // compressed in onActivityResult.
                        selectNum = 3;
                        clickNum=3;
                        iv_select_car_syr_true_zycl.setVisibility(View.GONE);
                        iv_select_car_syr_true_gc_gou.setVisibility(View.GONE);
                        Matisse.from(MineAdditionalInformationCyZzActivity.this)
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

                tv_pop_select_car_syr_true_back.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        pop.dismiss();
                    }
                });
                tv_pop_select_car_syr_true_sure.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Writes the chosen ownerType ("1", "2" or "3") into the bean and redraws
                        // the title row the same way initPageAssignment does for that value. Only
                        // affiliation shows the right-hand agreement link.
                        if (selectNum==1){
                            intentBean.setOwnerType("1");
                            llMineAdditionalInformationCyZzSyrTitle.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleRight.setVisibility(View.GONE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setText("自有车辆确认");
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setTextColor(ContextCompat.getColor(mContext,R.color.main_title_front));
                        }
                        if (selectNum==2){
                            intentBean.setOwnerType("2");
                            llMineAdditionalInformationCyZzSyrTitle.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleRight.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setText("挂靠确认");
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setTextColor(ContextCompat.getColor(mContext,R.color.main_title_front));
                            tvMineAdditionalInformationCyZzSyrTitleRight.setText("《挂靠协议》");
                            tvMineAdditionalInformationCyZzSyrTitleRight.setTextColor(ContextCompat.getColor(mContext,R.color.color_5ca3ff));
                        }
                        if (selectNum==3){
                            intentBean.setOwnerType("3");
                            llMineAdditionalInformationCyZzSyrTitle.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleRight.setVisibility(View.GONE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setText("车主(所有人)声明");
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setTextColor(ContextCompat.getColor(mContext,R.color.main_title_front));
                        }

                        pop.dismiss();
                    }
                });
            }
        });

        //点击查看挂靠协议
        tvMineAdditionalInformationCyZzSyrTitleRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Acts only when the text is the affiliation agreement title, which is set only
                // for owner type "2".
                String s = tvMineAdditionalInformationCyZzSyrTitleRight.getText().toString();
                if ("《挂靠协议》".equals(s)){
                    initGuaKaoInterFace();
                }
            }
        });


        //点击提交
        tvMineAdditionalInformationCyZzSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Keys uploaded in this session overwrite the bean's URLs before validation, so a
                // freshly uploaded photo passes the checks below. A key field is still empty if
                // its upload has not called back yet; the bean then keeps its previous URL.
                if (!StringUtils.isEmpty(fileNameZm)){
                    intentBean.getQualificationInfo().setRqcPhotoOriginUrl(fileNameZm);
                }
                if (!StringUtils.isEmpty(fileName)){
                    intentBean.getQualificationInfo().setRtpPhotoOriginUrl(fileName);
                }

                // Only a photo status of "4" demands a URL here; any other status lets an empty
                // URL through. For example, status "4" with no stored URL and no upload this
                // session stops here with a toast.
                if ("4".equals(intentBean.getQualificationInfo().getRqcPhotoStatus())&&StringUtils.isEmpty(intentBean.getQualificationInfo().getRqcPhotoOriginUrl())){
                    ToastUtils.showToast("请上传从业资格证");
                    return;
                }

                if ("4".equals(intentBean.getQualificationInfo().getRtpPhotoStatus())&&StringUtils.isEmpty(intentBean.getQualificationInfo().getRtpPhotoOriginUrl())){
                    ToastUtils.showToast("请上传道路运输证");
                    return;
                }
                // An empty ownerType or "0" blocks submit. A choice from the popup, or a stored
                // "1", "2" or "3", passes.
                if (StringUtils.isEmpty(intentBean.getOwnerType())||"0".equals(intentBean.getOwnerType())){
                    ToastUtils.showToast("请确认车辆所有人");
                    return;
                }
                // The checks run in a fixed order and stop at the first failure, so each tap shows
                // one toast: certificate, then permit, then owner, then agreement.
                if (!check_network_freight_certification_bottom_xy_zp_xy.isChecked()){
                    ToastUtils.showToast(MineAdditionalInformationCyZzActivity.this,"请阅读并同意《委托代开专票协议》");
                    return;
                }


                // No check reads the owner declaration key, so it is copied only after all checks
                // pass, unlike the two photo keys above.
                if (!StringUtils.isEmpty(fileNameCzSyr)){
                    intentBean.setOwnerPhotoOriginUrl(fileNameCzSyr);
                }

                // Every argument is prefixed with "" so that a null getter result is sent as the
                // text "null" and never as a null reference. The photo fields hold the object keys
                // passed on by initUploadImg, not local paths.
                mPresenter.getUploadSupplementDate(mUserLoginBiz.readUserInfo().getUserId(),
                        "" + intentBean.getDriverLicenseInfo().getDriverLicenseBackOriginUrl(),
                        "" + intentBean.getCarInfo().getDrivingLicenseBackOriginUrl(),
                        "" + intentBean.getCarInfo().getBeHandcar(),
                        "" + intentBean.getCarInfo().getTrailerDrivingLicenseFrontOriginUrl(),
                        "" + intentBean.getCarInfo().getTrailerDrivingLicenseBackOriginUrl(),
                        "" + intentBean.getQualificationInfo().getRqcPhotoOriginUrl(),
                        "" + intentBean.getQualificationInfo().getRtpPhotoOriginUrl(),
                        "" + intentBean.getOwnerType(),
                        "" + intentBean.getOwnerPhotoOriginUrl()
                        );
            }
        });

        //点击委托代征
        tv_network_freight_certification_wt_dz_zp_xy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initWeiTuoInterFace();
            }
        });

    }

    /**
     * Asks the presenter for the invoicing agreement. The answer opens a web page in
     * getWeiTuoInfoSuc or shows a toast in getWeiTuoInfoFail.
     */
    private void initWeiTuoInterFace() {
        mPresenter.getWeiTuoInfoDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    /**
     * Same request pattern for the affiliation agreement, answered by getGuaKaoInfoSuc or
     * getGuaKaoInfoFail.
     */
    private void initGuaKaoInterFace() {
        mPresenter.getGuaKaoInfoDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    /**
     * Draws the page from intentBean: step check icons, existing photos, the owner title row and
     * the agreement checkbox. When the bean is missing, nothing is drawn and an empty bean takes
     * its place, so the handlers always have an object to edit.
     */
    private void initPageAssignment() {
        if(intentBean!=null){
            //资料上传状态
            if ("1".equals(intentBean.getDriverLicenseInfoStatus())){
                ivMineAdditionalInformationIconOne.setImageResource(R.mipmap.bc_zl_gou);
            }
            if ("1".equals(intentBean.getCarInfoStatus())){
                tvMineAdditionalInformationLinearTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                ivMineAdditionalInformationIconTwo.setImageResource(R.mipmap.bc_zl_gou);
                tvMineAdditionalInformationBottomTwo.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));

            }
            // The third step gets its check icon only when the qualification status is "1" and the
            // owner status is "3".
            if ("1".equals(intentBean.getQualificationInfoStatus())&&"3".equals(intentBean.getOwnerStatus())){
                tvMineAdditionalInformationLinearThree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                ivMineAdditionalInformationIconThree.setImageResource(R.mipmap.bc_zl_gou);
                tvMineAdditionalInformationBottomThree.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));

            }

            // Existing photos are shown from the display URLs (getRqcPhoto, getRtpPhoto). Submit
            // sends the separate origin URL fields instead.
            if (!StringUtils.isEmpty(intentBean.getQualificationInfo().getRqcPhoto())){
                Glide.with(this).load(intentBean.getQualificationInfo().getRqcPhoto()).into(rivMineAdditionalInformationCyZzCyzgz);
            }
            if (!StringUtils.isEmpty(intentBean.getQualificationInfo().getRtpPhoto())){
                Glide.with(this).load(intentBean.getQualificationInfo().getRtpPhoto()).into(rivRivMineAdditionalInformationCyZzDlysz);
            }



            //ownerType车主类型：0-未确认，1-自有车辆，2-挂靠车辆，3-非本人车辆
            if (!StringUtils.isEmpty(intentBean.getOwnerType())){
                // For each value, the title row is laid out the same way as in the popup's confirm
                // handler. "0" and any other value leave the row as the layout defines it.
                switch (intentBean.getOwnerType()){
                    case "1":
                        llMineAdditionalInformationCyZzSyrTitle.setVisibility(View.VISIBLE);
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setVisibility(View.VISIBLE);
                        tvMineAdditionalInformationCyZzSyrTitleRight.setVisibility(View.GONE);
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setText("自有车辆确认");
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setTextColor(ContextCompat.getColor(mContext,R.color.main_title_front));
                        break;
                    case "2":
                        llMineAdditionalInformationCyZzSyrTitle.setVisibility(View.VISIBLE);
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setVisibility(View.VISIBLE);
                        tvMineAdditionalInformationCyZzSyrTitleRight.setVisibility(View.VISIBLE);
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setText("挂靠确认");
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setTextColor(ContextCompat.getColor(mContext,R.color.main_title_front));
                        tvMineAdditionalInformationCyZzSyrTitleRight.setText("《挂靠协议》");
                        tvMineAdditionalInformationCyZzSyrTitleRight.setTextColor(ContextCompat.getColor(mContext,R.color.color_5ca3ff));
                        break;
                    case "3":
                        llMineAdditionalInformationCyZzSyrTitle.setVisibility(View.VISIBLE);
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setVisibility(View.VISIBLE);
                        tvMineAdditionalInformationCyZzSyrTitleRight.setVisibility(View.GONE);
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setText("车主(所有人)声明");
                        tvMineAdditionalInformationCyZzSyrTitleLeft.setTextColor(ContextCompat.getColor(mContext,R.color.main_title_front));
                        break;
                }
            }

            if (!StringUtils.isEmpty(intentBean.getIsCreatedReplace())){
                // "1" checks the agreement box and disables it, so the agreement check in submit
                // always passes and the user cannot untick it.
                if ("1".equals(intentBean.getIsCreatedReplace())){
                    check_network_freight_certification_bottom_xy_zp_xy.setChecked(true);
                    check_network_freight_certification_bottom_xy_zp_xy.setEnabled(false);
                    check_network_freight_certification_bottom_xy_zp_xy.setClickable(false);
                }
            }

        }else {

            intentBean=new MineAdditionalInformationCertificationBean();
        }
    }
    //车辆所有人弹窗中的选择 1自有车辆 2挂靠 3车主所有人声明
    int selectNum = 0;

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * The presenter's loading hooks are left empty, so requests run without a progress indicator.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        // Layout that the @BindView ids above refer to.
        return R.layout.act_mine_additional_information_cy_zz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Runs only with CAMERA granted. Shows a bottom popup offering camera, gallery or close. The
     * slot that receives the photo was fixed in clickNum before this call.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void takePhoto(){
        View popView = View.inflate(mContext, R.layout.pop_select_photo_way, null);
        PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(mContext, popView);
        TextView tv_select_take_camera = (TextView) popView.findViewById(R.id.tv_select_take_camera);
        TextView tv_select_pict = (TextView) popView.findViewById(R.id.tv_select_pict);
        TextView tv_select_close= (TextView) popView.findViewById(R.id.tv_select_close);
        tv_select_take_camera.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // openCamera prepares the output file or URI and launches the camera with
                // REQUEST_CODE_CAMERA. It does nothing when no camera app or no output location is
                // available.
                openCamera();
                pop.dismiss();
            }
        });


        tv_select_pict.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // Picks one JPEG or PNG from the gallery. The result comes back with request code
                // 23 and goes through the same branch as the owner declaration picker.
                Matisse.from(MineAdditionalInformationCyZzActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(1)//最大选择数量为1
                        .thumbnailScale(0.85f)//缩放比例 0.85f
                        .theme(R.style.Matisse_Zhihu)//主题
                        .imageEngine(new MyGlideEngine())//图片加载方式，Glide4需要自定义实现
                          .capture(false) // 是否提供拍照功能，兼容7.0系统需要下面的配置
                          .captureStrategy(new CaptureStrategy(true,"com.bt.smart.truck_broker.fileprovider"))//存储到哪里
                        .forResult(23);  //请求码
                pop.dismiss();
            }
        });

        tv_select_close.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                pop.dismiss();
            }
        });

    }

    /**
     * A denial leaves the page unchanged; the next photo tap starts the check again.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void multiDenied(){
    }


    /**
     * After the user picks never ask again, explains the need and offers to open this app's system
     * settings page with request code 20. Returning from that page makes onActivityResult repeat
     * the permission check.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void multiNeverAsk(){
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 20);
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MineAdditionalInformationCyZzActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Dispatches on request code: 20 repeats the permission check, 23 handles a picker result and
     * 9 a camera result. Both photo branches preview the image (certificate or permit slot only),
     * compress it with Luban and upload the compressed file, storing the key according to
     * clickNum.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs whatever the resultCode, so coming back from settings always retries
        // takePhotoWithCheck.
        if (requestCode == 20) {
            MineAdditionalInformationCyZzActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> obtainResult = Matisse.obtainResult(data);
            // Each returned URI goes to the front of mSelectPhotos. With maxSelectable(1) there is
            // one URI, so index 0 below is the image just picked.
            for (Uri uri : obtainResult) {
                mSelectPhotos.addFirst(uri);
            }
            if (mSelectPhotos.size() > 0) {
                // Only slots 1 and 2 have an image view to preview. For slot 3, the result shows
                // up as the owner title row after compression.
                if (clickNum==1){
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivMineAdditionalInformationCyZzCyzgz);
                }
                if (clickNum==2){
                    GlideUtils.loadImage(mContext, mSelectPhotos.get(0), rivRivMineAdditionalInformationCyZzDlysz);
                }
                // Luban takes a file path, so the content URI is turned into a real path first.
                // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter keeps empty
                // paths and GIFs out of compression.
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0))).ignoreBy(100).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    private final int clickNum = MineAdditionalInformationCyZzActivity.this.clickNum;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // clickNum is the value captured when compression started, so the key
                        // goes to the slot the photo was picked for.
                        String realFilePath = file.getAbsolutePath();
                        if (clickNum==1){
                            initUploadImg(realFilePath, key -> fileNameZm = key);
                        }
                        if (clickNum==2){
                            initUploadImg(realFilePath, key -> fileName = key);
                        }
                        if (clickNum==3){
                            initUploadImg(realFilePath, key -> fileNameCzSyr = key);
                            // Picking the declaration image counts as choosing owner type "3". The
                            // bean and the title row are updated here, after compression succeeds,
                            // and the key is stored once the upload calls back.
                            intentBean.setOwnerType("3");
                            llMineAdditionalInformationCyZzSyrTitle.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setVisibility(View.VISIBLE);
                            tvMineAdditionalInformationCyZzSyrTitleRight.setVisibility(View.GONE);
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setText("车主(所有人)声明");
                            tvMineAdditionalInformationCyZzSyrTitleLeft.setTextColor(ContextCompat.getColor(mContext,R.color.main_title_front));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When compression fails, nothing is uploaded and the slot's key field
                        // keeps its previous value, even though the preview already shows the new
                        // image.
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();

            }
        }
        // Camera result. From Android 10 on, the photo sits at the MediaStore URI made in
        // openCamera; before that it sits at mCameraImagePath, which Glide and Luban read
        // directly.
        if (requestCode ==  REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {

            if (isAndroidQ) {
                if (clickNum==1){
                    GlideUtils.loadImage(mContext, mCameraUri, rivMineAdditionalInformationCyZzCyzgz);
                }
                if (clickNum==2){
                    GlideUtils.loadImage(mContext, mCameraUri, rivRivMineAdditionalInformationCyZzDlysz);
                }

                // The MediaStore URI is turned into a file path for Luban. The rest matches the
                // picker branch, except that slot 3 only stores the key and leaves ownerType and
                // the title row as they are.
                Luban.with(this).load(FileUtil.getRealFilePath(mContext, mCameraUri)).ignoreBy(100).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    private final int clickNum = MineAdditionalInformationCyZzActivity.this.clickNum;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String realFilePath = file.getAbsolutePath();
                        if (clickNum==1){
                            initUploadImg(realFilePath, key -> fileNameZm = key);
                        }
                        if (clickNum==2){
                            initUploadImg(realFilePath, key -> fileName = key);
                        }
                        if (clickNum==3){
                            initUploadImg(realFilePath, key -> fileNameCzSyr = key);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                    }
                }).launch();
            } else {
                if (clickNum==1){
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivMineAdditionalInformationCyZzCyzgz);
                }
                if (clickNum==2){
                    GlideUtils.loadImage(mContext, mCameraImagePath, rivRivMineAdditionalInformationCyZzDlysz);
                }

                // Before Android 10 the camera wrote to a file this app created, so its path goes
                // to Luban unchanged.
                Luban.with(this).load(mCameraImagePath).ignoreBy(100).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    private final int clickNum = MineAdditionalInformationCyZzActivity.this.clickNum;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String realFilePath = file.getAbsolutePath();
                        if (clickNum==1){
                            initUploadImg(realFilePath, key -> fileNameZm = key);
                        }
                        if (clickNum==2){
                            initUploadImg(realFilePath, key -> fileName = key);
                        }
                        if (clickNum==3){
                            initUploadImg(realFilePath, key -> fileNameCzSyr = key);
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
     * Builds the object key as "Auth/<userId>_<millis>.jpg". For example, user 42 at 1700000000000
     * ms gives "Auth/42_1700000000000.jpg". The key is passed to onUploaded only once the upload
     * has succeeded.
     */
    private void initUploadImg(String realFilePath, CosService.OnUploaded onUploaded) {
        // The userId comes from the stored login. The millisecond timestamp makes the keys of
        // successive uploads differ unless two uploads start in the same millisecond.
        String name="Auth/"+mUserLoginBiz.readUserInfo().getUserId()+"_"+System.currentTimeMillis()+".jpg";
        cosService.cosUpload(name, realFilePath, onUploaded);
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // Builds the capture intent and goes on only when some app can handle it; otherwise the
        // tap does nothing.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            // From Android 10 on, the output goes to a new MediaStore entry. Earlier versions use
            // a file in this app's external pictures folder.
            if (isAndroidQ) {
                // 适配android 10
                uri = createImageUri();
            } else {
                File photoFile = null;
                // If the file cannot be created, the IOException is printed and photoFile stays
                // null, so no camera is launched.
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                        uri = FileProvider.getUriForFile(this,getPackageName()+".fileprovider", photoFile);
                    } else {
                        uri = Uri.fromFile(photoFile);
                    }
                }
            }

            // mCameraUri is overwritten on every attempt, null included, so the Android 10 branch
            // of onActivityResult reads the URI of the latest capture.
            mCameraUri = uri;
            if (uri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write into the content URI it was given.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }



    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     *
     * @return 图片的uri
     */
    private Uri createImageUri() {
        // Inserts an empty MediaStore image row, on external storage when it is mounted and on
        // internal storage otherwise. The returned URI, which may be null, becomes the camera's
        // output.
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建用于保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name follows yyyyMMdd_HHmmss with no extension, so two captures within the same
        // second reuse one file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // App-specific pictures folder. It is null when external storage is unavailable, and then
        // no file is made.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);// 指定到自己程序目录下面
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()){
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Also returns null unless the storage holding the new file is mounted; openCamera then
        // skips the camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * After a successful submit, shows the server message if there is one, posts status 37 so its
     * subscribers close, and closes this screen.
     */
    @Override
    public void getUploadSupplementSuc(String msg) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 37));
        finish();
    }

    /**
     * A failure only shows the message. The page and the uploaded keys stay as they are, so the
     * user can submit again.
     */
    @Override
    public void getUploadSupplementFail(String msg) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Left empty; this screen takes its data from intentBean.
     */
    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean bean) {
    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {
    }

    /**
     * Opens the returned agreement content in HetmlActivity, with the agreement's name as the
     * title.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {
        HetmlActivity.startGoActivity(MineAdditionalInformationCyZzActivity.this, signPlatformBean.getContent(), signPlatformBean.getName());
    }

    @Override
    public void getAgreementFail(String msg) {
        if(!StringUtils.isEmpty(msg)){
            com.bt.smart.truck_broker.utils.ToastUtils.showToast(msg);
        }
    }
    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean bean) {
        // Type "1" opens htmlUrl in CommonYLWebActivity and type "2" opens url in
        // CommonLooksWebActivity, both titled as the invoicing agreement. Any other type opens
        // nothing.
        if ("1".equals(bean.getType())){
            this.startActivity(new Intent(mContext, CommonYLWebActivity.class).putExtra("title", "委托代开增值税发票协议").putExtra("url", bean.getHtmlUrl()));
        }
        if ("2".equals(bean.getType())){
            this.startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "委托代开增值税发票协议").putExtra("url", bean.getUrl()));
        }
    }

    @Override
    public void getWeiTuoInfoFail(String msg) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }
    }


    /**
     * Same type switch as getWeiTuoInfoSuc, titled as the affiliation agreement.
     */
    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean bean) {
        if ("1".equals(bean.getType())){
            this.startActivity(new Intent(mContext, CommonYLWebActivity.class).putExtra("title", "挂靠协议").putExtra("url", bean.getHtmlUrl()));
        }
        if ("2".equals(bean.getType())){
            this.startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "挂靠协议").putExtra("url", bean.getUrl()));
        }
    }

    @Override
    public void getGuaKaoInfoFail(String msg) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }
    }
}
