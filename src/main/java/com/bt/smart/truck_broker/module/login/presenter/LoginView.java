/*
 * Declares the callbacks LoginPresenter calls: one success and one fail method for each of its
 * thirteen requests, with every failure carrying only a message string.
 */
package com.bt.smart.truck_broker.module.login.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;

/**
 * Implementers also supply the IBaseView methods, including showLoading and stopLoading, which
 * LoginPresenter calls on mView.
 */
public interface LoginView extends IBaseView{
    /**
     * Called for password login only; quick login reports through getQuickLoginGoLoginSuc,
     * although both carry a LoginBean.
     */
    void getLoginSuccess(LoginBean bean);
    void getloginFail(String message);
    void getGetCodeSuccess(String s );
    void getGetCodeFail( String message );
    void getForGotPassWordGetCodeSuccess(String s );
    void getForGotPassWordGetCodeFail( String message );
    void getRegisterSuccess(String s );
    void getRegisterFail( String message );
    void getForGotPassWordSuccess(String s );
    void getForGotPassWordFail( String message );
    /**
     * Receives a SignPlatformBean rather than the String that the other code and account callbacks
     * get.
     */
    void getAgreementSuccess(SignPlatformBean s );
    void getAgreementFail( String message );

    //获取我的页面信息
    void  getMineSuccess(MineBean bean);
    /**
     * This callback and all those below are reached without any showLoading or stopLoading call
     * from the presenter.
     */
    void  getMineFail(String message);

    void getMyAddressSuccess(MineMyAddressBean bean);
    void getMyAddressFail(String message);

    void getAddMyAddressSuccess(String s);
    void getAddMyAddressFail(String message);

    void getGetUserStatusSuc(MineGetUserStatusBean bean);
    void getGetUserStatusFail(String message);


    void getQuickLoginSendCodeSuc(String s);
    void getQuickLoginSendCodeFail(String message);

    void getQuickLoginCheckCodeSuc(String s);
    void getQuickLoginCheckCodeFail(String message);

    void getQuickLoginGoLoginSuc(LoginBean bean);
    void getQuickLoginGoLoginFail(String message);
}
