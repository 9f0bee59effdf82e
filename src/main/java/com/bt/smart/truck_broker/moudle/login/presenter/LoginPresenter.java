/*
 * Connects a LoginView screen to the LoginModel calls. Each public method subscribes to one model
 * Flowable through a CommonSubscriber and sends the outcome to one success or one fail method of
 * the view, then registers the subscription with addSubscribe. Only the phone change drives the
 * view's loading indicator; every other call leaves startLoading empty. The mModel and mView
 * fields used here come from BasePresenter.
 */
package com.bt.smart.truck_broker.moudle.login.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class LoginPresenter extends BasePresenter<LoginModel,LoginView> {
    /**
     * The view passed in here is the one whose callbacks every request below reports to.
     */
    public LoginPresenter(LoginView loginView) {
        initPresenter(loginView);
    }

    /**
     * Each call builds a new LoginModel, which carries no state of its own.
     */
    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }
    /**
     * 获取验证码
     */
    public void getCodeNumData(String mobile,String type){
        // The server's string result goes to getGetCodeSuccess as is; failures arrive as a message
        // string.
        addSubscribe(mModel.requestCodeNumData(mobile,type).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(String s) {
                mView.getGetCodeSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getGetCodeFail(message);
            }
        }));

    }
    /**
     * 更新头像
     */
    public void getUpdataHeadPicData(String headPic){
        // An empty headPic makes the model return an error Flowable, so no upload is sent and only
        // this subscriber's fail path can run.
        addSubscribe(mModel.requestUpdataHeadPicData(headPic).subscribeWith(new CommonSubscriber<LoginBean>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(LoginBean s) {
                mView.getUpdataHeadPicSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getUpdataHeadPicFail(message);
            }
        }));

    }

    /**
     * 修改手机号
     */
    public void getChangePhoneData(String registerIdString, String oldAmobile, String newAmobile, String code){
        // This is the only request here that shows a progress message while it runs.
        addSubscribe(mModel.requestChangePhoneData(registerIdString,oldAmobile,newAmobile,code)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在更换手机号，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // On success the indicator is stopped before the success callback runs, so
                        // the view can move on without a dialog still showing.
                        mView.stopLoading();
                        mView.getChangePhoneNumSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        // On failure the order is reversed: the fail callback runs first and the
                        // indicator is stopped after it.
                        mView.getChangePhoneNumFail(message);
                        mView.stopLoading();
                    }
                }));

    }
    /**
     * 更改支付密码
     */
    public void getChangePaymentPasswordData(String pwdString, String pwdString2, String pwdString3, String code){
        // The four arguments are passed unchanged to the model, with no loading feedback.
        addSubscribe(mModel.requestChangePaymentPasswordData(pwdString,pwdString2,pwdString3,code)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.getChangePaymentPasswordSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getChangePaymentPasswordFail(message);
                    }
                }));

    }
    /**
     * 找回交易密码
     */
    public void getRetrievePaymentPasswordData(String pwdString, String pwdString2, String pwdString3, String code){
        // Same flow as the change-password call, but results go to the retrieve callbacks.
        addSubscribe(mModel.requestRetrievePaymentPasswordData(pwdString,pwdString2,pwdString3,code)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.getRetrievePaymentPasswordSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getRetrievePaymentPasswordFail(message);
                    }
                }));

    }
    /**
     * 设置支付密码
     */
    public void getSettingPayPassWordData(String usermobile_String, String registerId_String, String fPaypwd){
        // The result string is passed to getSettingPayPassWordSuccess without being inspected.
        addSubscribe(mModel.requestSettingPayPassWordData(usermobile_String,registerId_String,fPaypwd)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.getSettingPayPassWordSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getSettingPayPassWordFail(message);
                    }
                }));

    }
    /**
     * 协议的String接口
     */
    public void getAgreementDate(String UserType){
        // The SignPlatformBean returned by the model reaches getAgreementSuccess unchanged.
        addSubscribe(mModel.requestAgreement(UserType).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(SignPlatformBean s) {
                mView.getAgreementSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getAgreementFail(message);
            }
        }));
    }
}
