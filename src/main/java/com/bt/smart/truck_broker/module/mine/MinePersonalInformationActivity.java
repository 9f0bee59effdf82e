/*
 * Shows the signed-in user's profile screen and keeps it in step with the server and with the
 * locally stored login record. initView registers for EventBus events and gives each row a click
 * handler that opens another screen, most of them only after a certification check. If a user is
 * logged in, it asks the presenter for profile, user-status and address data. The presenter
 * callbacks fill the views, and getMineSuccess also merges the non-empty profile fields back into
 * the stored record through mUserLoginBiz. Photo picking goes out through Matisse with request
 * code 23, and permission results are handed to the dispatcher, which calls takePhoto once access
 * is granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.module.login.presenter.LoginView;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.CircleImageView;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the LoginView for the LoginPresenter that getPresenter creates and the base class
 * exposes as mPresenter, so every callback of that interface must be overridden here, even those
 * this screen does not use.
 */
public class MinePersonalInformationActivity extends BaseActivitys<LoginPresenter> implements LoginView {
    @BindView(R.id.ll_mine_per_inform_head)
    LinearLayout llMinePerInformHead;
    @BindView(R.id.img_mine_per_inform_head)
    CircleImageView imgMinePerInformHead;
    @BindView(R.id.ll_mine_per_inform_nick_name)
    LinearLayout llMinePerInformNickName;
    @BindView(R.id.tv_mine_per_inform_nick_name)
    TextView tvMinePerInformNickName;
    @BindView(R.id.ll_mine_per_inform_phone_number)
    LinearLayout llMinePerInformPhoneNumber;
    @BindView(R.id.tv_mine_per_inform_phone_number)
    TextView tvMinePerInformPhoneNumber;
    @BindView(R.id.ll_mine_per_inform_birth_day)
    LinearLayout llMinePerInformBirthDay;
    @BindView(R.id.tv_mine_per_inform_birth_day)
    TextView tvMinePerInformBirthDay;
    @BindView(R.id.ll_mine_per_inform_id_card)
    LinearLayout llMinePerInformIdCard;
    @BindView(R.id.tv_mine_per_inform_id_card)
    TextView tvMinePerInformIdCard;
    @BindView(R.id.ll_mine_per_vehicle_information)
    LinearLayout llMinePerVehicleInformation;
    @BindView(R.id.ll_mine_per_inform_my_address)
    LinearLayout llMinePerInformMyAddress;
    @BindView(R.id.tv_mine_per_inform_my_address)
    TextView tvMinePerInformMyAddress;
    @BindView(R.id.ll_mine_per_inform_wlhy)
    LinearLayout ll_mine_per_inform_wlhy;
    @BindView(R.id.tv_mine_per_inform_wlhy_bottom_info)
    TextView tv_mine_per_inform_wlhy_bottom_info;
    @BindView(R.id.tv_mine_per_inform_wlhy_status)
    TextView tv_mine_per_inform_wlhy_status;
    @BindView(R.id.ll_mine_per_inform_certificate)
    LinearLayout llMinePerInformCertificate;
    @BindView(R.id.ll_mine_per_inform_certificate_info)
    LinearLayout llMinePerInformCertificateInfo;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    /**
     * Assigned in initView from the application context. Every read of the stored user through
     * readUserInfo, and the write-back in getMineSuccess, go through this one instance.
     */
    private UserLoginBiz mUserLoginBiz;
    public MinePersonalInformationActivity() {
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_personal_information;
    }


    /**
     * ThreadMode.MAIN delivers this handler on the main thread, so it can touch views directly.
     * Status 34 or 127 reloads all three server requests, but only while detectUserLoginStatus
     * reports a logged-in user. Status 104 only refreshes the phone text from the stored record
     * and shows an empty string when the stored phone is null or empty. Any other status is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean message) {
        switch (message.getLoginStatus()) {
            case 34:
            case 127:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    initMineInterFace(mUserLoginBiz.readUserInfo().getUserId());
                }
                break;
            case 104:
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getPhone())) {
                    tvMinePerInformPhoneNumber.setText(mUserLoginBiz.readUserInfo().getPhone());
                } else {
                    tvMinePerInformPhoneNumber.setText("");
                }
                break;
        }
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // From here on, onEventMainThread receives LoginEventBean posts. The handler reads
        // mUserLoginBiz, which is set two lines below.
        EventBus.getDefault().register(this);
        setTitle("个人资料");
        // Must be assigned before the login check near the end of this method and before any click
        // or event handler reads the stored user.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // The head row and the head image below both open the same edit screen behind
        // certificationStatusFace. When that check returns false, the click ends without
        // navigating.
        llMinePerInformHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatusFace(MinePersonalInformationActivity.this)) {
                    return;
                }
                startActivity(MineUpdateHeadActivity.class);
            }
        });
        imgMinePerInformHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatusFace(MinePersonalInformationActivity.this)) {
                    return;
                }
                startActivity(MineUpdateHeadActivity.class);
            }
        });
        llMinePerInformPhoneNumber.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
            }
        });
        // The ID row uses the face check like the head rows. The vehicle, certificate and address
        // rows below use certificationStatus instead.
        llMinePerInformIdCard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatusFace(MinePersonalInformationActivity.this)) {
                    return;
                }
                ActivityUtils.startActivity(MineIdInformationActivity.class);
            }
        });
        llMinePerVehicleInformation.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(MinePersonalInformationActivity.this)) {
                    return;
                }
                ActivityUtils.startActivity(MineVehicleInformationActivity.class);
            }
        });
        llMinePerInformCertificate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(MinePersonalInformationActivity.this)) {
                    return;
                }
                ActivityUtils.startActivity(MineCertificateActivity.class);
            }
        });
        // The certificate row and its info row lead to the same screen behind the same check.
        llMinePerInformCertificateInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(MinePersonalInformationActivity.this)) {
                    return;
                }
                ActivityUtils.startActivity(MineCertificateActivity.class);
            }
        });
        // The initial loads run only for a logged-in user. Otherwise the views keep their layout
        // defaults until an event with status 34 or 127 arrives and the login check passes.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            initMineInterFace(mUserLoginBiz.readUserInfo().getUserId());
        }
        llMinePerInformMyAddress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(MinePersonalInformationActivity.this)) {
                    return;
                }
                ActivityUtils.startActivity(MineMyAddressActivity.class);
            }
        });
        // This row has no certification check, so it always opens its screen.
        ll_mine_per_inform_wlhy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineNetworkFreightCertificationActivity.class);
            }
        });
    }

    /**
     * Fires three independent presenter requests. Their results arrive through
     * getMineSuccess/getMineFail, getGetUserStatusSuc/getGetUserStatusFail and
     * getMyAddressSuccess/getMyAddressFail, and this class does not depend on their order. The
     * status request reads the user ID from the stored record instead of from id, which is the
     * same value at both call sites because they pass readUserInfo().getUserId().
     */
    private void initMineInterFace(String id) {
        mPresenter.getMineData(id, "1");
        mPresenter.getGetUserStatusData(mUserLoginBiz.readUserInfo().getUserId(), "1");
        mPresenter.getMyAddressData(id);
    }

    /**
     * Fills the head image, phone, name and plate from the stored login record rather than from
     * the server. StringUtils.isEmpty treats both null and "" as empty, so either case writes an
     * empty string to the view.
     */
    private void assignmentMethod() {
        GlideLoaderUtil.showImgWithIcon(this, mUserLoginBiz.readUserInfo().getAvatar(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgMinePerInformHead);
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getPhone())) {
            tvMinePerInformPhoneNumber.setText(mUserLoginBiz.readUserInfo().getPhone());
        } else {
            tvMinePerInformPhoneNumber.setText("");
        }
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getName())) {
            tvMinePerInformNickName.setText(mUserLoginBiz.readUserInfo().getName());
        } else {

            tvMinePerInformNickName.setText("");
        }
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getCarPlateNo())) {
            tvCarNo.setText(mUserLoginBiz.readUserInfo().getCarPlateNo());
        } else {

            tvCarNo.setText("");
        }

    }

    /**
     * Opens the Matisse picker for at most one item of any MIME type, with camera capture on.
     * Captured files use the file provider authority given here. The result returns to
     * onActivityResult under request code 23, so the two values must stay equal.
     */
    void takePhoto() {
        Matisse.from(this)
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                .forResult(23);
    }

    /**
     * Shows a popup, and on confirmation opens this app's system settings page through a
     * "package:" URI built from getPackageName(). That page is started with request code 20, which
     * onActivityResult does not handle.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", new PopWindowUtil.OnCountersignListener() {
            @Override
            public void countersign() {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 20);
            }
        });
    }

    //通过拍照修改头像
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result is forwarded. The dispatcher acts only on its own request code
        // and calls takePhoto when all the photo permissions were granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MinePersonalInformationActivityPermissionsDispatcher.onRequestPermissionsResult(MinePersonalInformationActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with code 23 is handled. get(0) takes the first URI, since
        // maxSelectable(1) limits the picker to one item. The image is only shown in the circle
        // view; nothing here uploads it or updates the stored record.
        if (resultCode == RESULT_OK && requestCode == 23) {
            Uri uri = Matisse.obtainResult(data).get(0);
            GlideUtils.loadCircleImage(mContext, uri.toString(), imgMinePerInformHead);
        }
    }

    /**
     * The loading callbacks map onto the base activity's progress dialog.
     */
    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The register, agreement, login, code and password callbacks below are required by LoginView,
     * and this screen leaves them empty.
     */
    @Override
    public void getRegisterSuccess(String data) {

    }

    @Override
    public void getRegisterFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getloginFail(String msg) {
    }

    @Override
    public void getGetCodeSuccess(String data) {

    }

    @Override
    public void getGetCodeFail(String msg) {

    }

    @Override
    public void getLoginSuccess(LoginBean data) {

    }

    @Override
    public void getForGotPassWordSuccess(String data) {

    }

    @Override
    public void getForGotPassWordFail(String msg) {

    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String data) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginCheckCodeSuc(String s) {

    }

    @Override
    public void getQuickLoginCheckCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginSendCodeSuc(String data) {

    }

    @Override
    public void getQuickLoginSendCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean bean) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String msg) {

    }

    @Override
    public void getMineSuccess(MineBean bean) {
        // Reads the stored record first, so the write-back below starts from the saved values and
        // changes only the fields the server returned non-empty.
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        GlideLoaderUtil.showImgWithIcon(this, bean.getAvatar(), 1, R.mipmap.ic_default_head, imgMinePerInformHead);
        // The views show the server values directly and become blank when a field is null or
        // empty. The stored record is treated differently further down.
        if (!StringUtils.isEmpty(bean.getPhone())) {
            tvMinePerInformPhoneNumber.setText(bean.getPhone());
        } else {
            tvMinePerInformPhoneNumber.setText("");
        }
        if (!StringUtils.isEmpty(bean.getName())) {
            tvMinePerInformNickName.setText(bean.getName());
        } else {

            tvMinePerInformNickName.setText("");
        }
        if (!StringUtils.isEmpty(bean.getCarPlateNo())) {
            tvCarNo.setText(bean.getCarPlateNo());
        } else {

            tvCarNo.setText("");
        }

        // The write-back keeps the old stored value whenever the server field is null or empty.
        // For example, a response with name "" blanks the name view but leaves the saved name
        // unchanged. The ID card, car length and car type are saved here but not shown on this
        // screen.
        if (!StringUtils.isEmpty(bean.getName())) {
            loginBean.setName(bean.getName());
        }
        if (!StringUtils.isEmpty(bean.getPhone())) {
            loginBean.setPhone(bean.getPhone());
        }
        if (!StringUtils.isEmpty(bean.getIdCard())) {
            loginBean.setIdCard(bean.getIdCard());
        }
        if (!StringUtils.isEmpty(bean.getAvatar())) {
            loginBean.setAvatar(bean.getAvatar());
        }
        if (!StringUtils.isEmpty(bean.getCarPlateNo())) {
            loginBean.setCarPlateNo(bean.getCarPlateNo());
        }

        if (!StringUtils.isEmpty(bean.getCarLength())) {
            loginBean.setCarLength(bean.getCarLength());
        }

        if (!StringUtils.isEmpty(bean.getCarType())) {
            loginBean.setCarType(bean.getCarType());
        }
        // Persists the merged record, so later readUserInfo calls, such as the one for status 104
        // in onEventMainThread, see these values.
        mUserLoginBiz.updataSuccess(loginBean);
    }

    /**
     * All three failure callbacks that are implemented show the server message as a toast and
     * leave the views as they were.
     */
    @Override
    public void getMineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAddMyAddressSuccess(String data) {

    }

    @Override
    public void getAddMyAddressFail(String msg) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean bean) {
        // A null bean or an empty region name leaves the address text unchanged instead of
        // clearing it.
        if (bean != null && !StringUtils.isEmpty(bean.getRegionName())) {
            tvMinePerInformMyAddress.setText(bean.getRegionName());
        }
    }

    @Override
    public void getMyAddressFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean bean) {
        // Only the exact string "0" shows both status views; any other value, including null,
        // hides them. Writing "0".equals(...) avoids a NullPointerException when the field is
        // null.
        if ("0".equals(bean.getInternetFreightVerified())) {
            tv_mine_per_inform_wlhy_bottom_info.setVisibility(View.VISIBLE);
            tv_mine_per_inform_wlhy_status.setVisibility(View.VISIBLE);
        } else {
            tv_mine_per_inform_wlhy_bottom_info.setVisibility(View.GONE);
            tv_mine_per_inform_wlhy_status.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetUserStatusFail(String msg) {
        showToast(msg);
    }
}
