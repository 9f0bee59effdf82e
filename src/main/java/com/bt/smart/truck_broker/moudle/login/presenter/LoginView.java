/*
 * Lists the callbacks LoginPresenter uses to report results. Every request has one success method,
 * which receives the parsed data, and one fail method, which receives a message string; the
 * showLoading and stopLoading used for the phone change come from IBaseView.
 */
package com.bt.smart.truck_broker.moudle.login.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;

public interface LoginView extends IBaseView {
    void getGetCodeSuccess(String data);
    void getGetCodeFail(String msg);
    /**
     * On success the avatar upload hands back a full LoginBean rather than a string.
     */
    void getUpdataHeadPicSuccess(LoginBean data);
    void getUpdataHeadPicFail(String msg);
    void getChangePhoneNumSuccess(String data);
    void getChangePhoneNumFail(String msg);
    //更改支付密码
    void getChangePaymentPasswordSuccess(String data);
    void getChangePaymentPasswordFail(String msg);
    //找回支付密码的接口
    void getRetrievePaymentPasswordSuccess(String data);
    void getRetrievePaymentPasswordFail(String msg);
    //设置支付密码
    void getSettingPayPassWordSuccess(String data);
    void getSettingPayPassWordFail(String msg);
    //协议的接口
    void getAgreementSuccess(SignPlatformBean data);
    void getAgreementFail(String msg);
}
