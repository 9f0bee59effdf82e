/*
 * Shows and drives the screen where a driver submits vehicle and trailer documents for
 * certification. initView wires the fixed widgets and calls
 * initMineNetworkFreightCertificationMainInterFace, which asks the presenter for two responses.
 * The main status data sets the document rows, the trailer section and the submit button; the
 * image data restores the owner type and the stored photo key. The owner choice (selectNum) and
 * the photo key (fileNameCzSyr) are shared state read by the submit handler. A photo picked
 * through Matisse is compressed with Luban and uploaded through CosService, and its key is stored
 * only once the upload succeeds.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bt.smart.truck_broker.module.mine.presenter.MineNetworkFreightCertificationPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineNetworkFreightCertificationView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.text.VerticalImageSpan;
import com.bt.smart.truck_broker.widget.view.SwitchButtonCertfication;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;
import com.bt.smart.truck_broker.widget.web.CommonYLWebActivity;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RuntimePermissions
public class MineNetworkFreightCertificationActivity extends BaseActivitys<MineNetworkFreightCertificationPresenter> implements MineNetworkFreightCertificationView {

    /**
     * Delivered on the main thread, so the reload it starts begins on the UI thread. Only login
     * status 28 triggers a reload of both requests, and every other status is ignored. That
     * includes 30, which this class posts itself after a submit, so its own post does not cause a
     * second reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean msgFlag) {
        switch (msgFlag.getLoginStatus()) {
            case 28:
                initMineNetworkFreightCertificationMainInterFace();
                break;
        }
    }

    /**
     * A new presenter is built here with this activity passed in as its view, which is how the
     * callbacks below receive results.
     */
    @Override
    protected MineNetworkFreightCertificationPresenter getPresenter() {
        return new MineNetworkFreightCertificationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_network_freight_certification;
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * Starts empty. It is filled either from the server's stored owner photo, and only while it is
     * still empty, or from the key of a photo uploaded on this screen.
     */
    private String fileNameCzSyr = "";//车主图片储存key
    /**
     * Created once in initView. initUploadImg uses it for each photo upload, so it must exist
     * before any picker or camera result arrives.
     */
    private CosService cosService;

    /**
     * Set in initView. Every request in this class reads the user id through readUserInfo(), so a
     * call made before initView would hit a null field.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Mirrors the trailer switch. It is set both by the server response and by the user's toggle.
     * At submit time it decides whether the four trailer documents are required in addition to the
     * car documents.
     */
    private boolean isBeHandcar = false;
    /**
     * Its text must have at least one character, because initView replaces the first character
     * with an image span.
     */
    @BindView(R.id.tv_network_freight_certification_top)
    TextView tvNetworkFreightCertificationTop;
    @BindView(R.id.tv_network_freight_certification_phone)
    TextView tvNetworkFreightCertificationPhone;
    /**
     * Trailer toggle. Its checked state and the visibility of llNetworkFreightCertificationGcBig
     * are kept in step, both in its listener and in the main-info callback.
     */
    @BindView(R.id.switch_notification)
    SwitchButtonCertfication switchNotification;
    /**
     * The thirteen ...Status labels show each document's review state. initView hides them with
     * INVISIBLE so their space is kept, and the main-info callback shows or hides each one
     * according to its mark.
     */
    @BindView(R.id.tv_network_freight_certification_add_jsz_status)
    TextView tvNetworkFreightCertificationAddJszStatus;
    @BindView(R.id.tv_network_freight_certification_add_cy_zgz_status)
    TextView tvNetworkFreightCertificationAddCyZgzStatus;
    @BindView(R.id.tv_network_freight_certification_add_xsz_zm_status)
    TextView tvNetworkFreightCertificationAddXszZmStatus;
    @BindView(R.id.tv_network_freight_certification_add_xsz_fm_status)
    TextView tvNetworkFreightCertificationAddXszFmStatus;
    @BindView(R.id.tv_network_freight_certification_add_dl_ysz_status)
    TextView tvNetworkFreightCertificationAddDlYszStatus;
    @BindView(R.id.tv_network_freight_certification_add_dlz_status)
    TextView tvNetworkFreightCertificationAddDlzStatus;
    @BindView(R.id.tv_network_freight_certification_add_dlz_fm_status)
    TextView tvNetworkFreightCertificationAddDlzFmStatus;
    @BindView(R.id.tv_network_freight_certification_add_gc_xsz_zy_status)
    TextView tvNetworkFreightCertificationAddGcXszZyStatus;
    @BindView(R.id.tv_network_freight_certification_add_gc_xsz_fy_zm_status)
    TextView tvNetworkFreightCertificationAddGcXszFyZmStatus;
    @BindView(R.id.tv_network_freight_certification_add_gc_xsz_fy_fm_status)
    TextView tvNetworkFreightCertificationAddGcXszFyFmStatus;
    @BindView(R.id.tv_network_freight_certification_add_gc_dlxkz_status)
    TextView tvNetworkFreightCertificationAddGcDlxkzStatus;
    @BindView(R.id.tv_network_freight_certification_add_gc_dlxkz_dl_zm_status)
    TextView tvNetworkFreightCertificationAddGcDlxkzDlZmStatus;
    @BindView(R.id.tv_network_freight_certification_add_gc_dlxkz_dl_fm_status)
    TextView tvNetworkFreightCertificationAddGcDlxkzDlFmStatus;

    /**
     * Clickable rows, one per document. This class attaches their handlers only in the main-info
     * callback, so none of these handlers exists before the first response.
     */
    @BindView(R.id.ll_network_freight_certification_add_jsz)
    LinearLayout llNetworkFreightCertificationAddJsz;
    @BindView(R.id.ll_network_freight_certification_cy_zgz)
    LinearLayout llNetworkFreightCertificationCyZgz;
    @BindView(R.id.ll_network_freight_certification_xsz_zm)
    LinearLayout llNetworkFreightCertificationXszZm;
    @BindView(R.id.ll_network_freight_certification_xsz_fm)
    LinearLayout llNetworkFreightCertificationXszFm;
    @BindView(R.id.ll_network_freight_certification_dl_ysz)
    LinearLayout llNetworkFreightCertificationDlYsz;
    @BindView(R.id.ll_network_freight_certification_dlz)
    LinearLayout llNetworkFreightCertificationDlz;
    @BindView(R.id.ll_network_freight_certification_dlz_fm)
    LinearLayout llNetworkFreightCertificationDlzFm;
    @BindView(R.id.ll_network_freight_certification_gc_xsz_zy)
    LinearLayout llNetworkFreightCertificationGcXszZy;
    @BindView(R.id.ll_network_freight_certification_gc_xsz_fy_zm)
    LinearLayout llNetworkFreightCertificationGcXszFyZm;
    @BindView(R.id.ll_network_freight_certification_gc_xsz_fy_fm)
    LinearLayout llNetworkFreightCertificationGcXszFyFm;
    @BindView(R.id.ll_network_freight_certification_gc_dlxkz)
    LinearLayout llNetworkFreightCertificationGcDlxkz;
    @BindView(R.id.ll_network_freight_certification_gc_dlxkz_dl_zm)
    LinearLayout llNetworkFreightCertificationGcDlxkzDlZm;
    @BindView(R.id.ll_network_freight_certification_gc_dlxkz_dl_fm)
    LinearLayout llNetworkFreightCertificationGcDlxkzDlFm;

    /**
     * In each row, the tv... text names the action (add, re-upload or view). The iv... icon is
     * visible only for marks "0" and "4", the two states in which the document can be added.
     */
    @BindView(R.id.tv_network_freight_certification_add_jsz)
    TextView tvNetworkFreightCertificationAddJsz;
    @BindView(R.id.iv_network_freight_certification_add_jsz)
    ImageView ivNetworkFreightCertificationAddJsz;
    @BindView(R.id.tv_network_freight_certification_cy_zgz)
    TextView tvNetworkFreightCertificationCyZgz;
    @BindView(R.id.iv_network_freight_certification_cy_zgz)
    ImageView ivNetworkFreightCertificationCyZgz;
    @BindView(R.id.tv_network_freight_certification_xsz_zm)
    TextView tvNetworkFreightCertificationXszZm;
    @BindView(R.id.iv_network_freight_certification_xsz_zm)
    ImageView ivNetworkFreightCertificationXszZm;
    @BindView(R.id.tv_network_freight_certification_xsz_fm)
    TextView tvNetworkFreightCertificationXszFm;
    @BindView(R.id.iv_network_freight_certification_xsz_fm)
    ImageView ivNetworkFreightCertificationXszFm;
    @BindView(R.id.tv_network_freight_certification_dl_ysz)
    TextView tvNetworkFreightCertificationDlYsz;
    @BindView(R.id.iv_network_freight_certification_dl_ysz)
    ImageView ivNetworkFreightCertificationDlYsz;
    @BindView(R.id.tv_network_freight_certification_dlz)
    TextView tvNetworkFreightCertificationDlz;
    @BindView(R.id.iv_network_freight_certification_dlz)
    ImageView ivNetworkFreightCertificationDlz;
    @BindView(R.id.tv_network_freight_certification_dlz_fm)
    TextView tvNetworkFreightCertificationDlzFm;
    @BindView(R.id.iv_network_freight_certification_dlz_fm)
    ImageView ivNetworkFreightCertificationDlzFm;
    @BindView(R.id.tv_network_freight_certification_gc_xsz_zy)
    TextView tvNetworkFreightCertificationGcXszZy;
    @BindView(R.id.iv_network_freight_certification_gc_xsz_zy)
    ImageView ivNetworkFreightCertificationGcXszZy;
    @BindView(R.id.tv_network_freight_certification_gc_xsz_fy_zm)
    TextView tvNetworkFreightCertificationGcXszFyZm;
    @BindView(R.id.iv_network_freight_certification_gc_xsz_fy_zm)
    ImageView ivNetworkFreightCertificationGcXszFyZm;
    @BindView(R.id.tv_network_freight_certification_gc_xsz_fy_fm)
    TextView tvNetworkFreightCertificationGcXszFyFm;
    @BindView(R.id.iv_network_freight_certification_gc_xsz_fy_fm)
    ImageView ivNetworkFreightCertificationGcXszFyFm;
    @BindView(R.id.tv_network_freight_certification_gc_dlxkz)
    TextView tvNetworkFreightCertificationGcDlxkz;
    @BindView(R.id.iv_network_freight_certification_gc_dlxkz)
    ImageView ivNetworkFreightCertificationGcDlxkz;
    @BindView(R.id.tv_network_freight_certification_gc_dlxkz_dl_zm)
    TextView tvNetworkFreightCertificationGcDlxkzDlZm;
    @BindView(R.id.iv_network_freight_certification_gc_dlxkz_dl_zm)
    ImageView ivNetworkFreightCertificationGcDlxkzDlZm;
    @BindView(R.id.tv_network_freight_certification_gc_dlxkz_dl_fm)
    TextView tvNetworkFreightCertificationGcDlxkzDlFm;
    @BindView(R.id.iv_network_freight_certification_gc_dlxkz_dl_fm)
    ImageView ivNetworkFreightCertificationGcDlxkzDlFm;

    /**
     * These three views are hidden or shown together, driven by the overall car status in the
     * main-info callback.
     */
    @BindView(R.id.tv_network_freight_certification_car_info_above_view)
    TextView tvNetworkFreightCertificationCarInfoAboveView;
    @BindView(R.id.ll_network_freight_certification_car_info)
    LinearLayout llNetworkFreightCertificationCarInfo;
    @BindView(R.id.tv_network_freight_certification_submit)
    TextView tvNetworkFreightCertificationSubmit;
    /**
     * Container for all trailer rows. It is visible only while the trailer switch is on.
     */
    @BindView(R.id.ll_network_freight_certification_gc_big)
    LinearLayout llNetworkFreightCertificationGcBig;

    @BindView(R.id.tv_network_freight_certification_wt_dz_zp_xy)
    TextView tv_network_freight_certification_wt_dz_zp_xy;

    /**
     * Must be checked before submitting. The main-info callback checks and disables it when
     * getIsCreatedReplace() is "1", and nothing in this class enables it again.
     */
    @BindView(R.id.check_network_freight_certification_bottom_xy_zp_xy)
    CheckBox check_network_freight_certification_bottom_xy_zp_xy;

    /**
     * Opens the owner-type popup. The title views below it display the committed choice.
     */
    @BindView(R.id.ll_mine_additional_information_clsyr)
    LinearLayout llMineAdditionalInformationClsyr;
    @BindView(R.id.ll_mine_additional_information_cy_zz_syr_title)
    LinearLayout ll_mine_additional_information_cy_zz_syr_title;
    @BindView(R.id.tv_mine_additional_information_cy_zz_syr_title_left)
    TextView tv_mine_additional_information_cy_zz_syr_title_left;
    /**
     * This right-hand label is made visible and given the 《挂靠协议》 text only for owner type 2. Its
     * click handler acts only on that text.
     */
    @BindView(R.id.tv_mine_additional_information_cy_zz_syr_title_right)
    TextView tv_mine_additional_information_cy_zz_syr_title_right;
    int selectNum = 0;//1自有车辆 2挂靠 3车主(所有人)声明
    /**
     * Pending choice inside the owner popup. It is reset to 0 each time the popup opens and copied
     * to selectNum only on confirm. Option 3 is the exception: it sets both at once because it
     * skips the confirm step.
     */
    int selectNumUpload = 0;

    /**
     * Output location of the last camera capture. openCamera assigns it even when that location is
     * null, and the Android Q branch of onActivityResult reads it.
     */
    private Uri mCameraUri;
    /**
     * File path of the last capture on versions before Q. It is set only when createImageFile
     * actually returned a file.
     */
    private String mCameraImagePath;
    /**
     * Evaluated once per instance. It chooses between a MediaStore URI (Q and later) and a plain
     * file shared through FileProvider (earlier versions).
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set up the upload service, the picked-photo list and the login helper before the first
        // request at the end of this method. The callbacks and handlers use all three.
        cosService = new CosService(this);
        mSelectPhotos = new LinkedList<>();
        // Registration is what lets onEventMainThread receive the status-28 reload event.
        EventBus.getDefault().register(this);
        setTitle("认证为网络货运专职司机");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // The top text is rebuilt so that its first character is drawn as the hint icon. setSpan
        // over the range 0..1 throws if the text is empty.
        SpannableStringBuilder builder = new SpannableStringBuilder(tvNetworkFreightCertificationTop.getText().toString());
        Drawable draw = mContext.getResources().getDrawable(R.mipmap.network_freight_certification_top_hint);
        // Bounds come from the drawable's minimum size; a drawable with empty bounds draws nothing
        // inside the span.
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        builder.setSpan(new VerticalImageSpan(draw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets clickable spans in the text react to taps. The transparent
        // highlight color keeps a tapped span from being tinted.
        tvNetworkFreightCertificationTop.setMovementMethod(LinkMovementMethod.getInstance());
        tvNetworkFreightCertificationTop.setText(builder);
        tvNetworkFreightCertificationTop.setHighlightColor(Color.parseColor("#00000000"));

        // INVISIBLE rather than GONE keeps each row's layout stable until the first response
        // decides whether its label shows.
        tvNetworkFreightCertificationAddJszStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddCyZgzStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddXszZmStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddXszFmStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddDlYszStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddDlzStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddDlzFmStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddGcXszZyStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddGcXszFyZmStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddGcXszFyFmStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddGcDlxkzStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setVisibility(View.INVISIBLE);
        tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setVisibility(View.INVISIBLE);
        // The phone text only opens a confirm popup. The call happens only after that popup's OK
        // and the permission check.
        tvNetworkFreightCertificationPhone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showCustomerService();
            }
        });

        // The new state is applied locally at once: isBeHandcar and the trailer block. It is then
        // sent to the server as "1" for on and "0" for off. A failed request only shows a toast in
        // getChangeTrailerFail, so the local state stays as the user chose it.
        switchNotification.setOnCheckedChangeListener(new SwitchButtonCertfication.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButtonCertfication view, boolean isChecked) {
                switchNotification.setChecked(isChecked);
                if (isChecked) {
                    isBeHandcar = true;
                    llNetworkFreightCertificationGcBig.setVisibility(View.VISIBLE);
                    initChangeTrailerOff(true);//更改挂车状态接口
                } else {
                    isBeHandcar = false;
                    llNetworkFreightCertificationGcBig.setVisibility(View.GONE);
                    initChangeTrailerOff(false);//更改挂车状态接口
                }
            }
        });

        // First load of both responses. If the user is not logged in, nothing is requested and
        // every row keeps its initial state.
        initMineNetworkFreightCertificationMainInterFace();
        //委托代开专票协议
        tv_network_freight_certification_wt_dz_zp_xy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initWeiTuoInterFace();
            }
        });
    }

    //委托接口
    private void initWeiTuoInterFace() {
        // The response arrives in getWeiTuoInfoSuc or getWeiTuoInfoFail.
        mPresenter.getWeiTuoInfoDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    //挂靠接口
    private void initGuaKaoInterFace() {
        // Used both from the owner popup's agreement text and from the 《挂靠协议》 label. The response
        // arrives in getGuaKaoInfoSuc or getGuaKaoInfoFail.
        mPresenter.getGuaKaoInfoDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    private void showCustomerService() {
        Map<String, Object> map=new HashMap<>();
        map.put("userId","");
        // Logs an analytics event whose userId is the empty string, then shows the confirm popup.
        MobclickAgent.onEventObject(this, "ContactCustomerService", map);
        final View view = View.inflate(mContext, R.layout.item_pop_staff_service, null);
        final PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(mContext, view);
        view.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            window.dismiss();
            // The popup is dismissed first. The generated dispatcher then runs call() at once if
            // CALL_PHONE is granted; otherwise it requests the permission and shows
            // showCallPhone's rationale when the system asks for one.
            MineNetworkFreightCertificationActivityPermissionsDispatcher.callWithCheck(this);
        });
        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> window.dismiss());
    }

    /**
     * 更改挂车状态
     */
    private void initChangeTrailerOff(boolean off) {
        // Example: turning the switch on sends the user id with "1"; turning it off sends "0".
        mPresenter.getChangeTrailerDate(mUserLoginBiz.readUserInfo().getUserId(), off ? "1" : "0");
    }

    /**
     * 认证为网络货运专职司机
     */
    private void initMineNetworkFreightCertificationMainInterFace() {
        // Both requests run independently, so their callbacks can arrive in either order. The
        // guards in getRequestNetworkFreightCertificationImgSuc handle either order.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            mPresenter.getMineNetworkFreightCertificationMainInfoDate(mUserLoginBiz.readUserInfo().getUserId());
            mPresenter.getRequestNetworkFreightCertificationImgDate(mUserLoginBiz.readUserInfo().getUserId());
        }
    }

    /**
     * ACTION_CALL dials without a further system prompt. That is why it needs CALL_PHONE and is
     * reached only through the generated dispatcher.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "4000000000"));
        startActivity(intent);
    }

    /**
     * Shown when a rationale is due. Confirming the popup calls request.proceed(), which asks for
     * the permission again.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(final PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", request::proceed);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required. Without it, the dispatcher never learns that the permission
        // was granted, and call() never runs after the system dialog.
        MineNetworkFreightCertificationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showLoading(String msg) {
        // Maps the view's loading calls onto the base class's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 网络货运专职司机认证主界面信息
     */
    @Override
    public void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean data) {
        //审核状态
        switch (data.getCarStatus().getStatus()) {
            // The overall status only decides whether submitting and the vehicle info are offered.
            // "0" and "1" hide all three views, while "2", "3", "4" and any other value show them.
            // A null status throws, as any switch on a null String does.
            case "0":
            case "1":
                tvNetworkFreightCertificationSubmit.setVisibility(View.GONE);
                tvNetworkFreightCertificationCarInfoAboveView.setVisibility(View.GONE);
                llNetworkFreightCertificationCarInfo.setVisibility(View.GONE);
                break;
            case "2":
            case "3":
            case "4":
                tvNetworkFreightCertificationSubmit.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationCarInfoAboveView.setVisibility(View.VISIBLE);
                llNetworkFreightCertificationCarInfo.setVisibility(View.VISIBLE);
                break;
            default:
                tvNetworkFreightCertificationSubmit.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationCarInfoAboveView.setVisibility(View.VISIBLE);
                llNetworkFreightCertificationCarInfo.setVisibility(View.VISIBLE);
                break;
        }

        //是否带挂车
        if ("1".equals(data.getCarStatus().getBeHandcar())) {
            // The server's trailer flag replaces the local toggle on every response. "1" turns it
            // on; any other value, including null, turns it off. isBeHandcar is set here as well,
            // so submit follows the server's value until the user toggles again.
            isBeHandcar = true;
            switchNotification.setChecked(true);
            llNetworkFreightCertificationGcBig.setVisibility(View.VISIBLE);
        } else {
            isBeHandcar = false;
            switchNotification.setChecked(false);
            llNetworkFreightCertificationGcBig.setVisibility(View.GONE);
        }

        //驾驶证副页
        switch (data.getCarStatus().getMarkOne()) {
            // Every document row below follows this five-state pattern. "0" shows the add text and
            // icon with no status label. "1" shows re-upload text and hides the icon and label.
            // "2" shows 审核中 (#FF6F00) and "3" shows 已认证 (#18C349), both with view text and no
            // icon. "4" shows 审核未通过 (#FF433D) and brings back the add text and icon. Any other
            // value leaves the row unchanged, and a null mark throws.
            case "0":
                tvNetworkFreightCertificationAddJszStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationAddJsz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddJsz.setText("添加驾驶证(副页)");
                tvNetworkFreightCertificationAddJsz.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddJszStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationAddJsz.setVisibility(View.GONE);
                tvNetworkFreightCertificationAddJsz.setText("重新上传驾驶证(副页)");
                tvNetworkFreightCertificationAddJsz.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddJszStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddJszStatus.setText("审核中");
                tvNetworkFreightCertificationAddJszStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationAddJsz.setVisibility(View.GONE);
                tvNetworkFreightCertificationAddJsz.setText("查看驾驶证(副页)");
                tvNetworkFreightCertificationAddJsz.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddJszStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddJszStatus.setText("已认证");
                tvNetworkFreightCertificationAddJszStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationAddJsz.setVisibility(View.GONE);
                tvNetworkFreightCertificationAddJsz.setText("查看驾驶证(副页)");
                tvNetworkFreightCertificationAddJsz.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddJszStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddJszStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddJszStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationAddJsz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddJsz.setText("添加驾驶证(副页)");
                tvNetworkFreightCertificationAddJsz.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //从业资格证
        switch (data.getCarStatus().getMarkTwo()) {
            // getMarkTwo drives this row. It is one of the three car marks checked on every
            // submit, with or without a trailer.
            case "0":
                tvNetworkFreightCertificationAddCyZgzStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationCyZgz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationCyZgz.setText("添加从业资格证");
                tvNetworkFreightCertificationCyZgz.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddCyZgzStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationCyZgz.setVisibility(View.GONE);
                tvNetworkFreightCertificationCyZgz.setText("重新上传从业资格证");
                tvNetworkFreightCertificationCyZgz.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddCyZgzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddCyZgzStatus.setText("审核中");
                tvNetworkFreightCertificationAddCyZgzStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationCyZgz.setVisibility(View.GONE);
                tvNetworkFreightCertificationCyZgz.setText("查看从业资格证");
                tvNetworkFreightCertificationCyZgz.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddCyZgzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddCyZgzStatus.setText("已认证");
                tvNetworkFreightCertificationAddCyZgzStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationCyZgz.setVisibility(View.GONE);
                tvNetworkFreightCertificationCyZgz.setText("查看从业资格证");
                tvNetworkFreightCertificationCyZgz.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddCyZgzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddCyZgzStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddCyZgzStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationCyZgz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationCyZgz.setText("添加从业资格证");
                tvNetworkFreightCertificationCyZgz.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //行驶证正面
        switch (data.getCarStatus().getMarkFive()) {
            // The XszZm row reads getMarkFive of the car status. Submit requires this mark only
            // while the trailer switch is on.
            case "0":
                tvNetworkFreightCertificationAddXszZmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationXszZm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationXszZm.setText("添加行驶证副页(正面)");
                tvNetworkFreightCertificationXszZm.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddXszZmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationXszZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationXszZm.setText("重新上传行驶证副页(正面)");
                tvNetworkFreightCertificationXszZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddXszZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddXszZmStatus.setText("审核中");
                tvNetworkFreightCertificationAddXszZmStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationXszZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationXszZm.setText("查看行驶证副页(正面)");
                tvNetworkFreightCertificationXszZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddXszZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddXszZmStatus.setText("已认证");
                tvNetworkFreightCertificationAddXszZmStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationXszZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationXszZm.setText("查看行驶证副页(正面)");
                tvNetworkFreightCertificationXszZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddXszZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddXszZmStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddXszZmStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationXszZm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationXszZm.setText("添加行驶证副页(正面)");
                tvNetworkFreightCertificationXszZm.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //行驶证反面
        switch (data.getCarStatus().getMarkSix()) {
            // getMarkSix drives the XszFm row. Like getMarkFive, it is required at submit only
            // when isBeHandcar is true.
            case "0":
                tvNetworkFreightCertificationAddXszFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationXszFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationXszFm.setText("添加行驶证副页(反面)");
                tvNetworkFreightCertificationXszFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddXszFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationXszFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationXszFm.setText("重新上传行驶证副页(反面)");
                tvNetworkFreightCertificationXszFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddXszFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddXszFmStatus.setText("审核中");
                tvNetworkFreightCertificationAddXszFmStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationXszFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationXszFm.setText("查看行驶证副页(反面)");
                tvNetworkFreightCertificationXszFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddXszFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddXszFmStatus.setText("已认证");
                tvNetworkFreightCertificationAddXszFmStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationXszFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationXszFm.setText("查看行驶证副页(反面)");
                tvNetworkFreightCertificationXszFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddXszFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddXszFmStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddXszFmStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationXszFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationXszFm.setText("添加行驶证副页(反面)");
                tvNetworkFreightCertificationXszFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }
        //道路运输证
        switch (data.getCarStatus().getMarkThree()) {
            // getMarkThree drives the DlYsz row. It is the third car mark checked in both submit
            // branches.
            case "0":
                tvNetworkFreightCertificationAddDlYszStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationDlYsz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationDlYsz.setText("添加道路运输证");
                tvNetworkFreightCertificationDlYsz.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddDlYszStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationDlYsz.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlYsz.setText("重新上传道路运输证");
                tvNetworkFreightCertificationDlYsz.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddDlYszStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlYszStatus.setText("审核中");
                tvNetworkFreightCertificationAddDlYszStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationDlYsz.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlYsz.setText("查看道路运输证");
                tvNetworkFreightCertificationDlYsz.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddDlYszStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlYszStatus.setText("已认证");
                tvNetworkFreightCertificationAddDlYszStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationDlYsz.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlYsz.setText("查看道路运输证");
                tvNetworkFreightCertificationDlYsz.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddDlYszStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlYszStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddDlYszStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationDlYsz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationDlYsz.setText("添加道路运输证");
                tvNetworkFreightCertificationDlYsz.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //道路运输(待理)证(正面)
        switch (data.getCarStatus().getMarkFour()) {
            // getMarkFour drives the Dlz row. For "0" and "4" the text is the bare document name
            // with no add prefix, and the submit handler does not check this mark.
            case "0":
                tvNetworkFreightCertificationAddDlzStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationDlz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationDlz.setText("道路运输(待理)证(正面)");
                tvNetworkFreightCertificationDlz.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddDlzStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationDlz.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlz.setText("重新上传道路运输(待理)证(正面)");
                tvNetworkFreightCertificationDlz.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddDlzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlzStatus.setText("审核中");
                tvNetworkFreightCertificationAddDlzStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationDlz.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlz.setText("查看道路运输(待理)证(正面)");
                tvNetworkFreightCertificationDlz.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddDlzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlzStatus.setText("已认证");
                tvNetworkFreightCertificationAddDlzStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationDlz.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlz.setText("查看道路运输(待理)证(正面)");
                tvNetworkFreightCertificationDlz.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddDlzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlzStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddDlzStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationDlz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationDlz.setText("道路运输(待理)证(正面)");
                tvNetworkFreightCertificationDlz.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //道路运输(待理)证(反面)
        switch (data.getCarStatus().getMarkSeven()) {
            // getMarkSeven drives the DlzFm row. Like getMarkFour, it is not among the marks the
            // submit handler checks.
            case "0":
                tvNetworkFreightCertificationAddDlzFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationDlzFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationDlzFm.setText("道路运输(待理)证(反面)");
                tvNetworkFreightCertificationDlzFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddDlzFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationDlzFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlzFm.setText("重新上传道路运输(待理)证(反面)");
                tvNetworkFreightCertificationDlzFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddDlzFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlzFmStatus.setText("审核中");
                tvNetworkFreightCertificationAddDlzFmStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationDlzFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlzFm.setText("查看道路运输(待理)证(反面)");
                tvNetworkFreightCertificationDlzFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddDlzFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlzFmStatus.setText("已认证");
                tvNetworkFreightCertificationAddDlzFmStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationDlzFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationDlzFm.setText("查看道路运输(待理)证(反面)");
                tvNetworkFreightCertificationDlzFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddDlzFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddDlzFmStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddDlzFmStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationDlzFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationDlzFm.setText("道路运输(待理)证(反面)");
                tvNetworkFreightCertificationDlzFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //挂车行驶证正页
        switch (data.getTrailerStatus().getMarkEight()) {
            // The trailer rows read getTrailerStatus(), a separate object from getCarStatus(). Its
            // marks share getter names with the car marks but hold independent values. This row
            // uses getMarkEight.
            case "0":
                tvNetworkFreightCertificationAddGcXszZyStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcXszZy.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcXszZy.setText("挂车行驶证正页");
                tvNetworkFreightCertificationGcXszZy.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddGcXszZyStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcXszZy.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszZy.setText("重新上传挂车行驶证正页");
                tvNetworkFreightCertificationGcXszZy.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddGcXszZyStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszZyStatus.setText("审核中");
                tvNetworkFreightCertificationAddGcXszZyStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationGcXszZy.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszZy.setText("查看挂车行驶证正页");
                tvNetworkFreightCertificationGcXszZy.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddGcXszZyStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszZyStatus.setText("已认证");
                tvNetworkFreightCertificationAddGcXszZyStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationGcXszZy.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszZy.setText("查看挂车行驶证正页");
                tvNetworkFreightCertificationGcXszZy.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddGcXszZyStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszZyStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddGcXszZyStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationGcXszZy.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcXszZy.setText("挂车行驶证正页");
                tvNetworkFreightCertificationGcXszZy.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //挂车行驶证副页(正面)
        switch (data.getTrailerStatus().getMarkFive()) {
            // Trailer getMarkFive drives the GcXszFyZm row. It is one of the four trailer marks
            // required when submitting with a trailer.
            case "0":
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcXszFyZm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcXszFyZm.setText("挂车行驶证副页(正面)");
                tvNetworkFreightCertificationGcXszFyZm.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcXszFyZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszFyZm.setText("重新上传挂车行驶证副页(正面)");
                tvNetworkFreightCertificationGcXszFyZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setText("审核中");
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationGcXszFyZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszFyZm.setText("查看挂车行驶证副页(正面)");
                tvNetworkFreightCertificationGcXszFyZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setText("已认证");
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationGcXszFyZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszFyZm.setText("查看挂车行驶证副页(正面)");
                tvNetworkFreightCertificationGcXszFyZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddGcXszFyZmStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationGcXszFyZm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcXszFyZm.setText("挂车行驶证副页(正面)");
                tvNetworkFreightCertificationGcXszFyZm.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //挂车行驶证副页(反面)
        switch (data.getTrailerStatus().getMarkSix()) {
            // Trailer getMarkSix drives the GcXszFyFm row. It is also required when submitting
            // with a trailer.
            case "0":
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcXszFyFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcXszFyFm.setText("挂车行驶证副页(反面)");
                tvNetworkFreightCertificationGcXszFyFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcXszFyFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszFyFm.setText("重新上传挂车行驶证副页(反面)");
                tvNetworkFreightCertificationGcXszFyFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setText("审核中");
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationGcXszFyFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszFyFm.setText("查看挂车行驶证副页(反面)");
                tvNetworkFreightCertificationGcXszFyFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setText("已认证");
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationGcXszFyFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcXszFyFm.setText("查看挂车行驶证副页(反面)");
                tvNetworkFreightCertificationGcXszFyFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddGcXszFyFmStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationGcXszFyFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcXszFyFm.setText("挂车行驶证副页(反面)");
                tvNetworkFreightCertificationGcXszFyFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //挂车道路运输证
        switch (data.getTrailerStatus().getMarkThree()) {
            // Trailer getMarkThree drives the GcDlxkz row. It is the fourth trailer mark required
            // when submitting with a trailer, alongside Five, Six and Eight.
            case "0":
                tvNetworkFreightCertificationAddGcDlxkzStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcDlxkz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcDlxkz.setText("挂车道路运输证");
                tvNetworkFreightCertificationGcDlxkz.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddGcDlxkzStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcDlxkz.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkz.setText("重新上传挂车道路运输证");
                tvNetworkFreightCertificationGcDlxkz.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddGcDlxkzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzStatus.setText("审核中");
                tvNetworkFreightCertificationAddGcDlxkzStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationGcDlxkz.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkz.setText("查看挂车道路运输证");
                tvNetworkFreightCertificationGcDlxkz.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddGcDlxkzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzStatus.setText("已认证");
                tvNetworkFreightCertificationAddGcDlxkzStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationGcDlxkz.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkz.setText("查看挂车道路运输证");
                tvNetworkFreightCertificationGcDlxkz.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddGcDlxkzStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddGcDlxkzStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationGcDlxkz.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcDlxkz.setText("挂车道路运输证");
                tvNetworkFreightCertificationGcDlxkz.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //挂车道路运输证(待理)(正面)
        switch (data.getTrailerStatus().getMarkFour()) {
            // Trailer getMarkFour drives the GcDlxkzDlZm row. The submit handler does not check
            // it.
            case "0":
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcDlxkzDlZm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcDlxkzDlZm.setText("挂车道路运输证(待理)(正面)");
                tvNetworkFreightCertificationGcDlxkzDlZm.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcDlxkzDlZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkzDlZm.setText("重新上传挂车道路运输证(待理)(正面)");
                tvNetworkFreightCertificationGcDlxkzDlZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setText("审核中");
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationGcDlxkzDlZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkzDlZm.setText("查看挂车道路运输证(待理)(正面)");
                tvNetworkFreightCertificationGcDlxkzDlZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setText("已认证");
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationGcDlxkzDlZm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkzDlZm.setText("查看挂车道路运输证(待理)(正面)");
                tvNetworkFreightCertificationGcDlxkzDlZm.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddGcDlxkzDlZmStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationGcDlxkzDlZm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcDlxkzDlZm.setText("挂车道路运输证(待理)(正面)");
                tvNetworkFreightCertificationGcDlxkzDlZm.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //挂车道路运输(待理)证(反面)
        switch (data.getTrailerStatus().getMarkSeven()) {
            // Trailer getMarkSeven drives the GcDlxkzDlFm row. The submit handler does not check
            // it either.
            case "0":
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcDlxkzDlFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcDlxkzDlFm.setText("挂车道路运输(待理)证(反面)");
                tvNetworkFreightCertificationGcDlxkzDlFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            case "1":
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setVisibility(View.INVISIBLE);
                ivNetworkFreightCertificationGcDlxkzDlFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkzDlFm.setText("重新上传挂车道路运输(待理)证(反面)");
                tvNetworkFreightCertificationGcDlxkzDlFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setText("审核中");
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setTextColor(Color.parseColor("#FF6F00"));
                ivNetworkFreightCertificationGcDlxkzDlFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkzDlFm.setText("查看挂车道路运输(待理)证(反面)");
                tvNetworkFreightCertificationGcDlxkzDlFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "3":
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setText("已认证");
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setTextColor(Color.parseColor("#18C349"));
                ivNetworkFreightCertificationGcDlxkzDlFm.setVisibility(View.GONE);
                tvNetworkFreightCertificationGcDlxkzDlFm.setText("查看挂车道路运输(待理)证(反面)");
                tvNetworkFreightCertificationGcDlxkzDlFm.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setText("审核未通过");
                tvNetworkFreightCertificationAddGcDlxkzDlFmStatus.setTextColor(Color.parseColor("#FF433D"));
                ivNetworkFreightCertificationGcDlxkzDlFm.setVisibility(View.VISIBLE);
                tvNetworkFreightCertificationGcDlxkzDlFm.setText("挂车道路运输(待理)证(反面)");
                tvNetworkFreightCertificationGcDlxkzDlFm.setTextColor(Color.parseColor("#17BB46"));
                break;
            default:
                break;
        }

        //驾驶证副页
        llNetworkFreightCertificationAddJsz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Each row handler is set again on every response and captures that call's data,
                // so it passes the mark from the last refresh. "" + value turns the mark into
                // text, so a null mark arrives as "null".
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationDriverLicenseDeputyPageActivity.class);
                intent.putExtra("carStatusMarkOne", "" + data.getCarStatus().getMarkOne());
                startActivity(intent);
            }
        });

        //从业资格证
        llNetworkFreightCertificationCyZgz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationRoadTransportQualificationCertificateActivity.class);
                // Here the extra key matches the getter (getMarkTwo as carStatusMarkTwo). In the
                // car rows that follow, the keys run in row order instead; the screen opened reads
                // the key named here.
                intent.putExtra("carStatusMarkTwo", "" + data.getCarStatus().getMarkTwo());
                startActivity(intent);
            }
        });

        //行驶证正面
        llNetworkFreightCertificationXszZm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationSubPageOfDrivingPermitPositiveActivity.class);
                // This row sends getMarkFive under the key carStatusMarkThree.
                intent.putExtra("carStatusMarkThree", "" + data.getCarStatus().getMarkFive());
                startActivity(intent);
            }
        });

        //行驶证反面
        llNetworkFreightCertificationXszFm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationSubPageOfDrivingPermitReverseActivity.class);
                // This row sends getMarkSix under the key carStatusMarkFour.
                intent.putExtra("carStatusMarkFour", "" + data.getCarStatus().getMarkSix());
                startActivity(intent);
            }
        });

        //道路运输证
        llNetworkFreightCertificationDlYsz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationRoadTransportPermitActivity.class);
                // This row sends getMarkThree under the key carStatusMarkFive.
                intent.putExtra("carStatusMarkFive", "" + data.getCarStatus().getMarkThree());
                startActivity(intent);
            }
        });

        //道路运输证(待理)(正面)
        llNetworkFreightCertificationDlz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationRoadTransportAgentActivity.class);
                // This row sends getMarkFour under the key carStatusMarkSix.
                intent.putExtra("carStatusMarkSix", "" + data.getCarStatus().getMarkFour());
                startActivity(intent);
            }
        });

        //道路运输证(待理)(反面)
        llNetworkFreightCertificationDlzFm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationRoadTransportAgentReverseActivity.class);
                // This row sends getMarkSeven under carStatusMarkSeven, the last car row.
                intent.putExtra("carStatusMarkSeven", "" + data.getCarStatus().getMarkSeven());
                startActivity(intent);
            }
        });

        //挂车行驶正页
        llNetworkFreightCertificationGcXszZy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationGcXszPositiveActivity.class);
                // Trailer rows use the keys carStatusMarkEight to carStatusMarkThirteen in row
                // order. They carry trailer marks Eight, Five, Six, Three, Four and Seven, in that
                // order.
                intent.putExtra("carStatusMarkEight", "" + data.getTrailerStatus().getMarkEight());
                startActivity(intent);
            }
        });

        //挂车行驶证副页(正面)
        llNetworkFreightCertificationGcXszFyZm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationGcXszFyPositiveActivity.class);
                // This row sends trailer getMarkFive under carStatusMarkNine.
                intent.putExtra("carStatusMarkNine", "" + data.getTrailerStatus().getMarkFive());
                startActivity(intent);
            }
        });

        //挂车行驶证副页(反面)
        llNetworkFreightCertificationGcXszFyFm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationGcXszFyReverseActivity.class);
                // This row sends trailer getMarkSix under carStatusMarkTen.
                intent.putExtra("carStatusMarkTen", "" + data.getTrailerStatus().getMarkSix());
                startActivity(intent);
            }
        });

        //挂车道路运输证
        llNetworkFreightCertificationGcDlxkz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationGcRoadTransportPermitActivity.class);
                // This row sends trailer getMarkThree under carStatusMarkEleven.
                intent.putExtra("carStatusMarkEleven", "" + data.getTrailerStatus().getMarkThree());
                startActivity(intent);
            }
        });

        //挂车道路运输证(待理)(正面)
        llNetworkFreightCertificationGcDlxkzDlZm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationGcRoadTransportAgentZmActivity.class);
                // This row sends trailer getMarkFour under carStatusMarkTwelve.
                intent.putExtra("carStatusMarkTwelve", "" + data.getTrailerStatus().getMarkFour());
                startActivity(intent);
            }
        });

        //挂车道路运输证(待理)(反面)
        llNetworkFreightCertificationGcDlxkzDlFm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineNetworkFreightCertificationActivity.this, MineCertificationGcRoadTransportAgentFmActivity.class);
                // This row sends trailer getMarkSeven under carStatusMarkThirteen.
                intent.putExtra("carStatusMarkThirteen", "" + data.getTrailerStatus().getMarkSeven());
                startActivity(intent);
            }
        });
        // Once the server reports "1", the box is checked and disabled so the user cannot uncheck
        // it. Any other value leaves the box as the user set it.
        if (!StringUtils.isEmpty(data.getCarStatus().getIsCreatedReplace()) && "1".equals(data.getCarStatus().getIsCreatedReplace())) {
            check_network_freight_certification_bottom_xy_zp_xy.setChecked(true);
            check_network_freight_certification_bottom_xy_zp_xy.setEnabled(false);
            check_network_freight_certification_bottom_xy_zp_xy.setClickable(false);
        }
        // A new bottom popup is inflated on every tap and its views are looked up fresh, so the
        // handlers below act only on that popup.
        llMineAdditionalInformationClsyr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The owner type cannot be changed while car getMarkEight is "2" or "3". The tap
                // is ignored without any message.
                if("2".equals(data.getCarStatus().getMarkEight())||"3".equals(data.getCarStatus().getMarkEight())){
                    return;
                }
                // Reset so that confirming without picking an option leaves selectNum as it was.
                selectNumUpload = 0;
                View popView = View.inflate(mContext, R.layout.pop_select_car_syr_true, null);
                PopupWindow pop = PopWindowUtil.getInstance().showBottomWindow(MineNetworkFreightCertificationActivity.this.mContext, popView);
                TextView tvBack = popView.findViewById(R.id.tv_pop_select_car_syr_true_back);
                TextView tvTitle = popView.findViewById(R.id.tv_pop_select_car_syr_true_title);
                TextView tvSure = popView.findViewById(R.id.tv_pop_select_car_syr_true_sure);
                LinearLayout llZycl = popView.findViewById(R.id.ll_select_car_syr_true_zycl);
                ImageView ivSelectCarSyrTrueZycl = popView.findViewById(R.id.iv_select_car_syr_true_zycl);
                LinearLayout llGcqr = popView.findViewById(R.id.ll_select_car_syr_true_gcqr);
                TextView tvGcxy = popView.findViewById(R.id.tv_select_car_syr_true_gcxy);
                ImageView ivSelectCarSyrTrueGcGou = popView.findViewById(R.id.iv_select_car_syr_true_gc_gou);
                LinearLayout llCzsyrsm = popView.findViewById(R.id.ll_select_car_syr_true_czsyrsm);

                // Options 1 and 2 only move the check icon and record the pending choice. Nothing
                // is committed until 确定 is tapped.
                llZycl.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        selectNumUpload = 1;
                        ivSelectCarSyrTrueZycl.setVisibility(View.VISIBLE);
                        ivSelectCarSyrTrueGcGou.setVisibility(View.GONE);

                    }
                });
                llGcqr.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        selectNumUpload = 2;
                        ivSelectCarSyrTrueZycl.setVisibility(View.GONE);
                        ivSelectCarSyrTrueGcGou.setVisibility(View.VISIBLE);

                    }
                });
                // Opens the agreement without closing the popup or changing the pending choice.
                tvGcxy.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        initGuaKaoInterFace();

                    }
                });
                // Option 3 commits at once and goes straight to the picker: one JPEG or PNG, with
                // camera capture off. The result returns through onActivityResult under
                // REQUEST_CODE_CHOOSE. If the picker is cancelled, selectNum stays 3 and the
                // labels keep their previous text.
                llCzsyrsm.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        selectNumUpload = 3;
                        selectNum = 3;
                        ivSelectCarSyrTrueZycl.setVisibility(View.GONE);
                        ivSelectCarSyrTrueGcGou.setVisibility(View.GONE);
                        Matisse.from(MineNetworkFreightCertificationActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(1)
                                .thumbnailScale(0.85f)
                                .theme(R.style.Matisse_Zhihu)
                                .imageEngine(new MyGlideEngine())
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                                .forResult(REQUEST_CODE_CHOOSE);

                        // The popup closes behind the picker. The label update for this option
                        // happens later, when compression succeeds.
                        pop.dismiss();
                    }
                });
                tvBack.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Closing here discards any pending choice of option 1 or 2.
                        pop.dismiss();
                    }
                });
                tvSure.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Commits the pending choice. Example: tapping option 2 and then 确定 sets
                        // selectNum to 2, shows 挂靠确认 on the left and 《挂靠协议》 on the right. With 0
                        // pending, no branch runs and only the popup closes.
                        if (selectNumUpload == 1) {//车自有
                            selectNum = 1;
                            ll_mine_additional_information_cy_zz_syr_title.setVisibility(View.VISIBLE);
                            tv_mine_additional_information_cy_zz_syr_title_left.setVisibility(View.VISIBLE);
                            tv_mine_additional_information_cy_zz_syr_title_right.setVisibility(View.GONE);

                            tv_mine_additional_information_cy_zz_syr_title_left.setText("自有车辆确认");
                            tv_mine_additional_information_cy_zz_syr_title_left.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_front));
                        }
                        if (selectNumUpload == 2) {//挂靠
                            selectNum = 2;
                            ll_mine_additional_information_cy_zz_syr_title.setVisibility(View.VISIBLE);
                            tv_mine_additional_information_cy_zz_syr_title_left.setVisibility(View.VISIBLE);
                            tv_mine_additional_information_cy_zz_syr_title_right.setVisibility(View.VISIBLE);

                            tv_mine_additional_information_cy_zz_syr_title_left.setText("挂靠确认");
                            tv_mine_additional_information_cy_zz_syr_title_left.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_front));
                            tv_mine_additional_information_cy_zz_syr_title_right.setText("《挂靠协议》");
                            tv_mine_additional_information_cy_zz_syr_title_right.setTextColor(ContextCompat.getColor(mContext, R.color.color_5ca3ff));
                        }
                        if (selectNumUpload == 3) {//车所有人
                            selectNum = 3;
                            ll_mine_additional_information_cy_zz_syr_title.setVisibility(View.VISIBLE);
                            tv_mine_additional_information_cy_zz_syr_title_left.setVisibility(View.VISIBLE);
                            tv_mine_additional_information_cy_zz_syr_title_right.setVisibility(View.GONE);

                            tv_mine_additional_information_cy_zz_syr_title_left.setText("车主(所有人)声明");
                            tv_mine_additional_information_cy_zz_syr_title_left.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_front));
                        }
                        pop.dismiss();
                    }
                });
            }
        });
        //挂靠协议
        tv_mine_additional_information_cy_zz_syr_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The right label gets this text only for owner type 2, so other owner types never
                // open the agreement from here.
                if ("《挂靠协议》".equals(tv_mine_additional_information_cy_zz_syr_title_right.getText().toString())) {
                    initGuaKaoInterFace();
                }
            }
        });

        //提交按钮
        tvNetworkFreightCertificationSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // With the trailer on, nine marks must each be "1" or "3": car marks One, Two,
                // Three, Five and Six, plus trailer marks Three, Five, Six and Eight. "0", "2" and
                // "4" all count as incomplete. Example: every car mark "3" but trailer
                // getMarkEight "0" shows 请补齐资料后再提交.
                if (isBeHandcar) {
                    if (("1".equals(data.getCarStatus().getMarkOne()) || "3".equals(data.getCarStatus().getMarkOne())) &&//-驾驶证（副页）
                            ("1".equals(data.getCarStatus().getMarkTwo()) || "3".equals(data.getCarStatus().getMarkTwo())) &&//-从业资格证
                            ("1".equals(data.getCarStatus().getMarkThree()) || "3".equals(data.getCarStatus().getMarkThree())) &&//-道路运输证
                            ("1".equals(data.getCarStatus().getMarkFive()) || "3".equals(data.getCarStatus().getMarkFive())) &&//-行驶证（副页-正面）
                            ("1".equals(data.getCarStatus().getMarkSix()) || "3".equals(data.getCarStatus().getMarkSix())) &&//-行驶证（副页-反面）
                            ("1".equals(data.getTrailerStatus().getMarkThree()) || "3".equals(data.getTrailerStatus().getMarkThree())) &&//-挂车道路运输证
                            ("1".equals(data.getTrailerStatus().getMarkFive()) || "3".equals(data.getTrailerStatus().getMarkFive())) &&//-挂车行驶证（副页-正面）
                            ("1".equals(data.getTrailerStatus().getMarkSix()) || "3".equals(data.getTrailerStatus().getMarkSix())) &&//-挂车行驶证（副页-反面）
                            ("1".equals(data.getTrailerStatus().getMarkEight()) || "3".equals(data.getTrailerStatus().getMarkEight()))//-挂车行驶证正页
                    ) {
                        //提交
                        if(selectNum==0){
                            ToastUtils.showToast("请选择车辆所有人");
                            return;
                        }
                        // The owner check runs before the agreement check, so a user missing both
                        // sees only the owner toast first.
                        if(!check_network_freight_certification_bottom_xy_zp_xy.isChecked()){
                            ToastUtils.showToast(MineNetworkFreightCertificationActivity.this,"请阅读并同意《委托代开专票协议》");
                            return;
                        }
                        // selectNum is sent as text, so 1 becomes "1". fileNameCzSyr is sent
                        // exactly as held, which can be the empty initial value, the server's
                        // value, or the key of an image uploaded on this screen.
                        mPresenter.getSubmitNetworkFreightCertificationDate(mUserLoginBiz.readUserInfo().getUserId()
                                , selectNum + ""
                                , fileNameCzSyr
                        );
                    } else {
                        ToastUtils.showToast("请补齐资料后再提交");
                    }
                } else {//无挂车
                    // Without a trailer, only car marks One, Two and Three are checked, and car
                    // marks Five and Six are not required. Example: One "1", Two "3", Three "2"
                    // shows 请补齐资料后再提交.
                    if (("1".equals(data.getCarStatus().getMarkOne()) || "3".equals(data.getCarStatus().getMarkOne())) &&//-驾驶证（副页）
                            ("1".equals(data.getCarStatus().getMarkTwo()) || "3".equals(data.getCarStatus().getMarkTwo())) &&//-从业资格证
                            ("1".equals(data.getCarStatus().getMarkThree()) || "3".equals(data.getCarStatus().getMarkThree()))//-道路运输证
                    ) {
                        //提交
                        if(selectNum==0){
                            ToastUtils.showToast("请选择车辆所有人");
                            return;
                        }
                        if(!check_network_freight_certification_bottom_xy_zp_xy.isChecked()){
                            ToastUtils.showToast(MineNetworkFreightCertificationActivity.this,"请阅读并同意《委托代开专票协议》");
                            return;
                        }
                        // isBeHandcar is not part of this request. In this class, the trailer
                        // state is sent only through initChangeTrailerOff.
                        mPresenter.getSubmitNetworkFreightCertificationDate(mUserLoginBiz.readUserInfo().getUserId()
                                , selectNum + ""
                                , fileNameCzSyr
                        );
                    } else {
                        ToastUtils.showToast("请补齐资料后再提交");
                    }
                }
            }
        });
    }

    @Override
    public void getMineNetworkFreightCertificationMainInfoFail(String msg) {
        // Only a toast is shown. The views keep whatever the previous response set.
        showToast(msg);
    }

    @Override
    public void getSubmitNetworkFreightCertificationSuc(String msg) {
        showToast(msg);
        // Reloading runs both requests again, which rebinds every row handler with the new data.
        // The event with status 30 is for other subscribers, because this class reacts only to 28.
        initMineNetworkFreightCertificationMainInterFace();
        EventBus.getDefault().post(new LoginEventBean((byte) 30));
    }

    @Override
    public void getSubmitNetworkFreightCertificationFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean data) {
        // Restores the saved owner type while none is chosen on this screen. An empty value, or a
        // value other than "1"–"3", leaves selectNum and the labels unchanged.
        if (selectNum == 0 && !StringUtils.isEmpty(data.getCarImg().getOwnerType())) {
            switch (data.getCarImg().getOwnerType()) {
                // Each case sets the same label state as the matching branch of the popup's
                // confirm handler, so a restored choice looks the same as one picked by hand.
                case "1":
                    selectNum = 1;
                    ll_mine_additional_information_cy_zz_syr_title.setVisibility(View.VISIBLE);
                    tv_mine_additional_information_cy_zz_syr_title_left.setVisibility(View.VISIBLE);
                    tv_mine_additional_information_cy_zz_syr_title_right.setVisibility(View.GONE);
                    tv_mine_additional_information_cy_zz_syr_title_left.setText("自有车辆确认");
                    tv_mine_additional_information_cy_zz_syr_title_left.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_front));
                    break;
                case "2"://挂靠
                    selectNum = 2;
                    ll_mine_additional_information_cy_zz_syr_title.setVisibility(View.VISIBLE);
                    tv_mine_additional_information_cy_zz_syr_title_left.setVisibility(View.VISIBLE);
                    tv_mine_additional_information_cy_zz_syr_title_right.setVisibility(View.VISIBLE);
                    tv_mine_additional_information_cy_zz_syr_title_left.setText("挂靠确认");
                    tv_mine_additional_information_cy_zz_syr_title_left.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_front));
                    tv_mine_additional_information_cy_zz_syr_title_right.setText("《挂靠协议》");
                    tv_mine_additional_information_cy_zz_syr_title_right.setTextColor(ContextCompat.getColor(mContext, R.color.color_5ca3ff));
                    break;
                case "3":
                    selectNum = 3;
                    ll_mine_additional_information_cy_zz_syr_title.setVisibility(View.VISIBLE);
                    tv_mine_additional_information_cy_zz_syr_title_left.setVisibility(View.VISIBLE);
                    tv_mine_additional_information_cy_zz_syr_title_right.setVisibility(View.GONE);
                    tv_mine_additional_information_cy_zz_syr_title_left.setText("车主(所有人)声明");
                    tv_mine_additional_information_cy_zz_syr_title_left.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_front));
                    break;
            }
        }
        // The server's value is taken only while no key is held, so a key uploaded on this screen
        // is kept when this response arrives later.
        if (StringUtils.isEmpty(fileNameCzSyr)) {
            fileNameCzSyr = data.getCarImg().getOwnerPhotoOriginUrl();
        }
    }

    @Override
    public void getRequestNetworkFreightCertificationImgFail(String msg) {
        // A failure here leaves selectNum and fileNameCzSyr as they were and only shows a toast.
        showToast(msg);
    }

    @Override
    public void getSubmitImgSuc(String msg) {
    }

    @Override
    public void getSubmitImgFail(String msg) {
    }

    @Override
    public void getChangeTrailerFail(String msg) {
        // Only a toast is shown. The switch, isBeHandcar and the trailer block keep the state the
        // user chose.
        showToast(msg);
    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean data) {

    }

    /**
     * Nothing to update on success: the switch and isBeHandcar were already set before the request
     * was sent.
     */
    @Override
    public void getChangeTrailerSuc(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {
        // Opens the agreement's content, titled with its name from the response, in HetmlActivity.
        HetmlActivity.startGoActivity(this, data.getContent(),data.getName());
    }

    @Override
    public void getAgreementFail(String msg) {
        // An empty message shows no toast.
        if(!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }
    }
    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean data){
        // Type "1" opens getHtmlUrl in CommonYLWebActivity, and type "2" opens getUrl in
        // CommonLooksWebActivity. Any other type opens nothing.
        if("1".equals(data.getType())){
            startActivity(new Intent(mContext,CommonYLWebActivity.class).putExtra("title","委托代开增值税发票协议").putExtra("url",data.getHtmlUrl()));
        }
        if("2".equals(data.getType())){//URL
            startActivity(new Intent(mContext,CommonLooksWebActivity.class).putExtra("title","委托代开增值税发票协议").putExtra("url",data.getUrl()));
        }
    }
    @Override
    public void getWeiTuoInfoFail(String msg){
        // An empty message shows no toast.
        if(!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }
    }
    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean data){
        // Same type-based dispatch as getWeiTuoInfoSuc, titled 挂靠协议. Both responses use
        // WeiTuoInfoBean.
        if("1".equals(data.getType())){
            startActivity(new Intent(mContext,CommonYLWebActivity.class).putExtra("title","挂靠协议").putExtra("url",data.getHtmlUrl()));
        }
        if("2".equals(data.getType())){//URL
            startActivity(new Intent(mContext,CommonLooksWebActivity.class).putExtra("title","挂靠协议").putExtra("url",data.getUrl()));
        }
    }
    @Override
    public void getGuaKaoInfoFail(String msg){
        // An empty message shows no toast.
        if(!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Created in initView. Picks are added at the front, so index 0 is always the latest pick;
     * earlier URIs stay in the list for the life of the activity.
     */
    private LinkedList<Uri> mSelectPhotos;
    /**
     * Passed to forResult in the owner popup.
     */
    private final static int REQUEST_CODE_CHOOSE = 23;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result. Only a successful result for REQUEST_CODE_CHOOSE is handled, and a
        // cancelled picker does nothing here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<Uri> uriList = Matisse.obtainResult(data);
            for (int i = 0; i < uriList.size(); i++) {
                // The picker allows one image, so each result normally adds one URI. addFirst
                // keeps the newest at index 0.
                mSelectPhotos.addFirst(uriList.get(i));
            }
            if (mSelectPhotos.size() > 0) {
                // FileUtil converts the picked URI into a file path that Luban can load.
                String s = FileUtil.getRealFilePath(mContext, mSelectPhotos.get(0));
                // Luban skips compressing files smaller than the ignoreBy size (in KB) and any
                // path the filter rejects: empty paths and names ending in .gif.
                Luban.with(this)
                        .load(s)//传入要压缩的图片
                        .ignoreBy(100)//忽略不压缩图片的大小
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String img = file.getAbsolutePath();
                                // The object key is stored only once the upload has succeeded,
                                // so a submit right after this still sends the previous value
                                // while the upload is running.
                                initUploadImg(img, key -> fileNameCzSyr = key);
                                // The labels switch to 车主(所有人)声明 as soon as compression succeeds,
                                // before the upload finishes. If compression fails, only a toast
                                // appears and fileNameCzSyr is unchanged.
                                ll_mine_additional_information_cy_zz_syr_title.setVisibility(View.VISIBLE);
                                tv_mine_additional_information_cy_zz_syr_title_left.setVisibility(View.VISIBLE);
                                tv_mine_additional_information_cy_zz_syr_title_right.setVisibility(View.GONE);

                                tv_mine_additional_information_cy_zz_syr_title_left.setText("车主(所有人)声明");
                                tv_mine_additional_information_cy_zz_syr_title_left.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_front));
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            }
        }
        // Camera result, using the request code 9 that openCamera passes. Unlike the picker
        // branch, it updates only fileNameCzSyr, not the owner labels or selectNum.
        if (requestCode == 9 && resultCode == RESULT_OK) {

            // On Q and later the photo sits behind the MediaStore URI from createImageUri, so it
            // is resolved to a path first. Earlier versions use the path openCamera saved.
            if (isAndroidQ) {
                String s = FileUtil.getRealFilePath(mContext, mCameraUri);
                Luban.with(this)
                        .load(s)//传入要压缩的图片
                        .ignoreBy(100)//忽略不压缩图片的大小
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String img = file.getAbsolutePath();
                                initUploadImg(img, key -> fileNameCzSyr = key);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                            }
                        }).launch();
            } else {
                Luban.with(this)
                        .load(mCameraImagePath)//传入要压缩的图片
                        .ignoreBy(100)//忽略不压缩图片的大小
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String img = file.getAbsolutePath();
                                initUploadImg(img, key -> fileNameCzSyr = key);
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
     * Builds the storage key and starts the upload. For user id "42" at millisecond 1234, the key
     * is "Auth/42_1234.jpg". The extension is always ".jpg", even for a PNG source. Two uploads in
     * the same millisecond for the same user get the same key. onUploaded gets the key only once
     * the upload has succeeded.
     */
    private void initUploadImg(String filePath, CosService.OnUploaded onUploaded) {
        // 上传图片
        String imgFileName = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // Every caller in this class passes the path of Luban's output file, together with a
        // callback that stores the resulting key in fileNameCzSyr.
        cosService.cosUpload(imgFileName, filePath, onUploaded);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no installed app can handle ACTION_IMAGE_CAPTURE.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                // On Q and later the camera writes into a new MediaStore entry instead of a file
                // this app creates.
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                // A failed file creation is only logged. photoUri then stays null and no camera is
                // started.
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Assigned even when null, so a failed setup clears the URI of the previous capture.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The write grant lets the camera app write into the URI it was given.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // This request code must match the one onActivityResult checks for camera results.
                startActivityForResult(takePictureIntent, 9);
            }
        }
    }

    private Uri createImageUri() {
        // Inserts an empty row into MediaStore and returns its URI: in external storage when it is
        // mounted, otherwise in internal storage. insert can return null, in which case openCamera
        // starts no camera.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when that storage is unavailable. Null here means
        // openCamera launches no camera.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            // mkdir creates only the last directory level.
            storageDir.mkdir();
        }
        // Only builds the File object; the camera app writes the content through the URI made from
        // it.
        File tempFile = new File(storageDir, timeStamp);
        // Returns null unless the storage holding this file reports mounted.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }
}
