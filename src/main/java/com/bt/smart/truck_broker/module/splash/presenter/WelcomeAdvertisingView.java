/*
 * Callbacks the welcome presenter invokes with results. There is one success and one failure
 * method for each request (token refresh, URL, agreement), and each failure method receives a
 * message string.
 */
package com.bt.smart.truck_broker.module.splash.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;

public interface WelcomeAdvertisingView extends IBaseView {

    void getUpdataTokenSuc(LoginBean data);

    void getUpdataTokenFail(String errMsg);

    void getTuanyouUrlSuc(String data);

    void getTuanyouUrlFail(String errMsg);

    void getAgreementSuccess(SignPlatformBean data);

    void getAgreementFail(String errMsg);
}
