/*
 * Shows and saves the user's delivery address. It reuses LoginPresenter and implements LoginView,
 * and only the address callbacks do any work. On start, getMyAddressData fetches the saved address
 * and getMyAddressSuccess prefills the four fields. Submit validates the input and calls
 * getAddMyAddressData. Success posts a LoginEventBean and closes the screen, while failure keeps
 * the form for another try.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * LoginView forces all of these callbacks on the class, but only the address ones are used here.
 */
public class MineMyAddressActivity extends BaseActivitys<LoginPresenter> implements LoginView{

    private UserLoginBiz mUserLoginBiz;

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @BindView(R.id.et_mine_my_address_name)
    EditText etMineMyAddressName;
    @BindView(R.id.et_mine_my_address_phone)
    EditText etMineMyAddressPhone;
    @BindView(R.id.et_mine_my_address_city)
    EditText etMineMyAddressCity;
    @BindView(R.id.et_mine_my_address_address)
    EditText etMineMyAddressAddress;
    @BindView(R.id.tv_mine_my_address_submit)
    TextView tvMineMyAddressSubmit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be assigned before the submit handler or getMyAddressData reads the user id.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("我的收货地址");
        tvMineMyAddressSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String etMineMyAddressNameGetText = etMineMyAddressName.getText().toString();
                String etMineMyAddressPhoneText = etMineMyAddressPhone.getText().toString();
                String etMineMyAddressCityText = etMineMyAddressCity.getText().toString();
                String etMineMyAddressAddressText = etMineMyAddressAddress.getText().toString();
                // Checks run in order: name, phone, city and address must be non-empty, then the
                // phone format is checked. Only the first failing check shows a toast. For
                // example, an empty name with a malformed phone shows only the name prompt.
                if (StringUtils.isEmpty(etMineMyAddressNameGetText)){
                    showToast("请输入收货人");
                }else if (StringUtils.isEmpty(etMineMyAddressPhoneText)){
                    showToast("请输入联系电话");
                }else if (StringUtils.isEmpty(etMineMyAddressCityText)){
                    showToast("请填写城市");
                }else if (StringUtils.isEmpty(etMineMyAddressAddressText)){
                    showToast("请填写详细地址，不少于5个字");
                }else if (!StringUtils.isMobile(etMineMyAddressPhoneText)) {
                    showToast("手机号码格式不正确");
                }else {
                    // Arguments go in the order user id, city, address, name, phone, which differs
                    // from the order the fields are read above.
                    mPresenter.getAddMyAddressData(mUserLoginBiz.readUserInfo().getUserId(),etMineMyAddressCityText,etMineMyAddressAddressText,etMineMyAddressNameGetText,etMineMyAddressPhoneText);
                }
            }
        });
        // Fetches the existing address as soon as the screen opens. The result prefills the fields
        // through getMyAddressSuccess.
        mPresenter.getMyAddressData(mUserLoginBiz.readUserInfo().getUserId());
    }

    /**
     * Both loading hooks are empty, so no progress dialog appears during either request.
     */
    @Override
    public void showLoading(String loadStr) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getloginFail(String code) {

    }

    @Override
    public void getGetCodeSuccess(String message) {

    }

    @Override
    public void getGetCodeFail(String message) {

    }

    @Override
    public void getRegisterSuccess(String message) {

    }

    @Override
    public void getRegisterFail(String message) {

    }

    /**
     * 获取默认收货地址
     * @param loginBean
     */
    @Override
    public void getMyAddressSuccess(MineMyAddressBean loginBean) {
        // A null bean changes nothing. Each non-empty value overwrites its field, and an empty
        // value leaves the field as it is, including anything already typed.
        if (loginBean != null){
            if (!StringUtils.isEmpty(loginBean.getRegionName())){
                etMineMyAddressCity.setText(loginBean.getRegionName());
            }
            if (!StringUtils.isEmpty(loginBean.getReceiverName())){
                etMineMyAddressName.setText(loginBean.getReceiverName());
            }
            if (!StringUtils.isEmpty(loginBean.getReceiverPhone())){
                etMineMyAddressPhone.setText(loginBean.getReceiverPhone());
            }
            if (!StringUtils.isEmpty(loginBean.getAddress())){
                etMineMyAddressAddress.setText(loginBean.getAddress());
            }
        }
    }

    @Override
    public void getMyAddressFail(String message) {
        // Only shows the message, and the fields stay editable.
        showToast(message);
    }

    @Override
    public void getForGotPassWordSuccess(String message) {

    }

    @Override
    public void getForGotPassWordFail(String message) {

    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String message) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String message) {

    }

    @Override
    public void getLoginSuccess(LoginBean loginBean) {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_my_address;
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * 获取添加收货地址
     * @param message
     */
    @Override
    public void getAddMyAddressSuccess(String message) {
        showToast(message);
        // Posts an event built with the byte 34 to any EventBus subscribers before the screen
        // closes.
        EventBus.getDefault().post(new LoginEventBean((byte) 34));
        // finish comes before the base class's fininshActivityAnim, and both run only after the
        // add succeeds.
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getAddMyAddressFail(String message) {
        // The typed values are kept, so the user can correct them and submit again.
        showToast(message);
    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean userStatusBean) {

    }

    @Override
    public void getGetUserStatusFail(String message) {

    }

    @Override
    public void getAgreementFail(String message) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getQuickLoginSendCodeFail(String message) {

    }

    @Override
    public void getQuickLoginSendCodeSuc(String message) {

    }

    @Override
    public void getQuickLoginCheckCodeSuc(String message) {

    }

    @Override
    public void getQuickLoginCheckCodeFail(String message) {

    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean loginBean) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String message) {

    }

    @Override
    public void getMineSuccess(MineBean mineBean) {

    }

    @Override
    public void getMineFail(String message) {

    }
}
