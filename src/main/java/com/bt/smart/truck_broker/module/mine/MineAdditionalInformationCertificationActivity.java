/*
 * Screen that shows the progress of three supplementary certifications and sends the user on to
 * whichever one still needs doing. initView asks the presenter for the status data by user id. The
 * presenter answers through getMineAdditionalInformationCertificationSuc, which colours three
 * status labels and installs the next-button handler, or through the matching Fail method, which
 * shows a toast. A title-bar action opens a contact popup; its confirm button goes through the
 * permissions dispatcher before call() dials a fixed number. The screen also listens on EventBus
 * and closes itself when a login event with status 37 arrives.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineAdditionalInformationCertificationPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineAdditionalInformationCertificationView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class MineAdditionalInformationCertificationActivity extends BaseActivitys<MineAdditionalInformationCertificationPresenter> implements MineAdditionalInformationCertificationView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the matching _ViewBinding
     * class and stay null until then.
     */
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.tv_mine_additional_information_certification_jsz_status)
    TextView tvMineAdditionalInformationCertificationJszStatus;
    @BindView(R.id.tv_mine_additional_information_certification_car_status)
    TextView tvMineAdditionalInformationCertificationCarStatus;
    @BindView(R.id.tv_mine_additional_information_certification_cyzz_status)
    TextView tvMineAdditionalInformationCertificationCyzzStatus;
    @BindView(R.id.tv_mine_additional_information_certification_go_next)
    TextView tvMineAdditionalInformationCertificationGoNext;
    /**
     * Assigned in initView and read only to supply the user id for the status request.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and only while the activity is
     * registered in initView. Only status 37 closes the screen; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 37) {
            finish();
        }

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_additional_information_certification;
    }

    @Override
    protected MineAdditionalInformationCertificationPresenter getPresenter() {
        // The presenter receives this activity as its view, so its results come back through the
        // get...Suc and get...Fail callbacks below.
        return new MineAdditionalInformationCertificationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration has to happen before the events it waits for are posted; an event posted
        // earlier is not delivered here.
        EventBus.getDefault().register(this);
        setTitle("补充资料认证");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("联系客服");
        tvTitlebarRight.setTextSize(14);
        tvTitlebarRight.setTextColor(Color.parseColor("#17C348"));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                showCustomerService();
            }
        });
        // Runs last because it needs mUserLoginBiz, which is assigned just above.
        initRuerySupplementStatusInterFace();
    }

    private void initRuerySupplementStatusInterFace() {
        mPresenter.getMineAdditionalInformationCertificationDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    /**
     * 客服
     */
    private void showCustomerService() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", "");
        // Sends an analytics event named ContactCustomerService with the attribute map before the
        // popup is shown.
        MobclickAgent.onEventObject(this, "ContactCustomerService", map);
        // 底部联系弹窗
        final View viewPop = View.inflate(mContext, R.layout.item_pop_staff_service, null);
        final PopupWindow bottomPop = PopWindowUtil.getInstance().showPopupWindow(mContext, viewPop);
        // Confirm closes the popup first and then goes through the permission dispatcher. The call
        // starts at once if CALL_PHONE is already granted; otherwise a rationale popup or the
        // system permission dialog appears.
        viewPop.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            bottomPop.dismiss();
            MineAdditionalInformationCertificationActivityPermissionsDispatcher.callWithCheck(MineAdditionalInformationCertificationActivity.this);
        });
        // Cancel only closes the popup, with no call and no permission request.
        viewPop.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> bottomPop.dismiss());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields right after the base class has created the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initWindowLoaded() {
    }

    /**
     * Reached only through the permissions dispatcher once CALL_PHONE is held. ACTION_CALL starts
     * the call directly instead of opening the dialer, which is why the permission is needed.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(final PermissionRequest request) {
        // Shows the rationale text in a popup; its confirm action calls request.proceed(), which
        // asks the system for the permission again. No path here calls request.cancel().
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> request.proceed());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls call() only when the request code
        // matches and the permission was granted.
        MineAdditionalInformationCertificationActivityPermissionsDispatcher.onRequestPermissionsResult(MineAdditionalInformationCertificationActivity.this, requestCode, grantResults);
    }

    /**
     * Loading indicators are not used on this screen; both callbacks do nothing.
     */
    @Override
    public void showLoading(String massage) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean data) {
        // Each status maps "0" to grey "未认证" and "1" to green "已认证". Any other value, including
        // null, leaves the label as it was. Putting the literal first in equals means a null
        // status cannot throw.
        if ("0".equals(data.getDriverLicenseInfoStatus())) {
            // 未认证
            tvMineAdditionalInformationCertificationJszStatus.setText("未认证");
            tvMineAdditionalInformationCertificationJszStatus.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(data.getDriverLicenseInfoStatus())) {
            //已认证
            tvMineAdditionalInformationCertificationJszStatus.setText("已认证");
            tvMineAdditionalInformationCertificationJszStatus.setTextColor(Color.parseColor("#17C348"));
        }

        if ("0".equals(data.getCarInfoStatus())) {
            //未认证
            tvMineAdditionalInformationCertificationCarStatus.setText("未认证");
            tvMineAdditionalInformationCertificationCarStatus.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(data.getCarInfoStatus())) {
            //已认证
            tvMineAdditionalInformationCertificationCarStatus.setText("已认证");
            tvMineAdditionalInformationCertificationCarStatus.setTextColor(Color.parseColor("#17C348"));
        }

        if ("0".equals(data.getQualificationInfoStatus())) {
            //未认证
            tvMineAdditionalInformationCertificationCyzzStatus.setText("未认证");
            tvMineAdditionalInformationCertificationCyzzStatus.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(data.getQualificationInfoStatus())) {
            //已认证
            tvMineAdditionalInformationCertificationCyzzStatus.setText("已认证");
            tvMineAdditionalInformationCertificationCyzzStatus.setTextColor(Color.parseColor("#17C348"));
        }
        // The listener is installed only on success, so before the first result, or after a
        // failure, the next button has no handler from this class. Each later success replaces the
        // listener, and the new one captures the newest data.
        tvMineAdditionalInformationCertificationGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The first step whose status is "0" wins, in the order driver, car,
                // qualification. Example: driver "1" and car "0" opens
                // MineAdditionalInformationCarInfoActivity. A driver status that is neither "0"
                // nor anything matched here, such as null, falls through to the car check.
                if ("0".equals(data.getDriverLicenseInfoStatus())) {
                    Intent intent_00 = new Intent(MineAdditionalInformationCertificationActivity.this, MineAdditionalInformationJszXxActivity.class);
                    // The whole bean travels as the "intentBean" extra, so the bean type must be
                    // accepted by putExtra, meaning it is Serializable or Parcelable.
                    intent_00.putExtra("intentBean", data);
                    startActivity(intent_00);
                } else if ("0".equals(data.getCarInfoStatus())) {
                    Intent intent_01 = new Intent(MineAdditionalInformationCertificationActivity.this, MineAdditionalInformationCarInfoActivity.class);
                    intent_01.putExtra("intentBean", data);
                    startActivity(intent_01);
                } else {
                    // A qualification status of "0" or an empty one opens
                    // MineAdditionalInformationCyZzActivity. Otherwise an owner status of "0", "4"
                    // or empty opens the same activity. Example: all three statuses "1" with owner
                    // status "2" makes the click do nothing.
                    if ("0".equals(data.getQualificationInfoStatus()) || StringUtils.isEmpty(data.getQualificationInfoStatus())) {
                        Intent intent_02 = new Intent(MineAdditionalInformationCertificationActivity.this, MineAdditionalInformationCyZzActivity.class);
                        intent_02.putExtra("intentBean", data);
                        startActivity(intent_02);
                    } else if ("0".equals(data.getOwnerStatus()) || "4".equals(data.getOwnerStatus()) || StringUtils.isEmpty(data.getOwnerStatus())) {
                        Intent intent_02 = new Intent(MineAdditionalInformationCertificationActivity.this, MineAdditionalInformationCyZzActivity.class);
                        intent_02.putExtra("intentBean", data);
                        startActivity(intent_02);
                    }
                }
            }
        });
    }

    /**
     * The agreement and WeiTuo callbacks exist only to satisfy the view interface and do nothing
     * here.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getWeiTuoInfoSuc(WeiTuoInfoBean data) {

    }

    @Override
    public void getWeiTuoInfoFail(String msg) {

    }

    @Override
    public void getMineAdditionalInformationCertificationFail(String msg) {
        // Shows the presenter's message as a toast; the labels keep their layout defaults.
        showToast(msg);
    }

    /**
     * A successful upload result is ignored; only a failure shows a toast.
     */
    @Override
    public void getUploadSupplementSuc(String data) {

    }

    @Override
    public void getUploadSupplementFail(String msg) {
        showToast(msg);
    }

    /**
     * GuaKao results are ignored on this screen.
     */
    @Override
    public void getGuaKaoInfoSuc(WeiTuoInfoBean data) {

    }

    @Override
    public void getGuaKaoInfoFail(String msg) {

    }

}
