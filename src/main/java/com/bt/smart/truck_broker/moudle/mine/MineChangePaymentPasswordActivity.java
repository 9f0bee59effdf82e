/*
 * Lets a signed-in user change the payment password. The confirm button's click handler checks the
 * three input boxes in order. It then passes the old and new passwords to the presenter, along
 * with the token and driver id read from the stored user info. The presenter answers through the
 * LoginView callbacks. Of the result callbacks, only the change-password pair acts: success shows
 * a toast, posts an event and closes the screen, and failure shows the returned message.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

//修改支付密码
public class MineChangePaymentPasswordActivity extends BaseActivitys<LoginPresenter> implements LoginView{
    @BindView(R.id.et_mine_change_pay_password_old)
    EditText etMineChangePayPasswordOld;
    @BindView(R.id.et_mine_change_pay_password_new)
    EditText etMineChangePayPasswordNew;
    @BindView(R.id.et_mine_change_pay_password_sure_new)
    EditText etMineChangePayPasswordSureNew;
    @BindView(R.id.tv_mine_change_pay_password_sure)
    TextView tvMineChangePayPasswordSure;
    /**
     * Assigned in initView and read by initInterFace on every submit, so it must be set before the
     * first tap on confirm.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Checks run in a fixed order and stop at the first failure, so at most one toast shows and no
     * request is sent. Example: old "a", new "12", confirm "13" passes the three empty checks and
     * stops at the mismatch toast.
     */
    @OnClick( R.id.tv_mine_change_pay_password_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_mine_change_pay_password_sure) {
            if(StringUtils.isEmpty(etMineChangePayPasswordOld.getText().toString())){
                showToast("原支付密码不能为空");
                return;
            }
            if(StringUtils.isEmpty(etMineChangePayPasswordNew.getText().toString())){
                showToast("支付密码不能为空");
                return;
            }
            if(StringUtils.isEmpty(etMineChangePayPasswordSureNew.getText().toString())){
                showToast("支付密码不能为空");
                return;
            }
            // The comparison is exact and case-sensitive, and spaces count, so "12 " and "12" are
            // treated as different.
            if(!etMineChangePayPasswordNew.getText().toString().equals(etMineChangePayPasswordSureNew.getText().toString())){
                showToast("密码不一致");
                return;
            }
            initInterFace(etMineChangePayPasswordOld.getText().toString(),etMineChangePayPasswordNew.getText().toString());
        }
    }

    /**
     * Calls readUserInfo twice, once for the token and once for the driver id. If it or
     * getRegisterDriver returns null, the chain throws a NullPointerException before any request
     * is made.
     */
    private void initInterFace(String oldPassword, String etMineChangePayPassword) {
        mPresenter.getChangePaymentPasswordData(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),oldPassword,etMineChangePayPassword);
    }

    /**
     * The presenter is built with this activity as its LoginView, so its results come back through
     * the callbacks below.
     */
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("修改支付密码");
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_change_payment_password;
    }

    @Override
    public void showLoading(String result) {
        startProgressDialog(result);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * This screen never requests a code, so the code callbacks and the other unrelated LoginView
     * callbacks below are left empty.
     */
    @Override
    public void getGetCodeSuccess(String s) {

    }

    @Override
    public void getGetCodeFail(String msg) {

    }

    /**
     * Order is toast, then an event with code 102 on the default EventBus for any subscriber, then
     * finish. The inputs are not cleared because the screen closes.
     */
    @Override
    public void getChangePaymentPasswordSuccess(String data) {
        showToast("支付密码修改成功");
        EventBus.getDefault().post(new LoginEventBean((byte) 102));
        finish();
    }

    /**
     * The screen stays open with the typed values, so the user can correct them and submit again.
     */
    @Override
    public void getChangePaymentPasswordFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String data) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String msg) {

    }

    @Override
    public void getChangePhoneNumSuccess(String data) {

    }

    @Override
    public void getChangePhoneNumFail(String msg) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String data) {

    }

    @Override
    public void getSettingPayPassWordFail(String msg) {

    }


    @Override
    public void getUpdataHeadPicSuccess(LoginBean data) {

    }

    @Override
    public void getUpdataHeadPicFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }
}
