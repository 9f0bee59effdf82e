/*
 * Connects LoginModel to LoginView. Each public method asks the model for a Flowable, subscribes a
 * CommonSubscriber to it, passes that subscriber to addSubscribe and routes the outcome to one
 * success or one fail callback on the view. mModel and mView come from BasePresenter. Six requests
 * drive the view's loading message: password login, sending a code, the forgot-password code,
 * register, forgot password and agreement. The other seven leave startLoading empty and never show
 * or stop it. The presenter enforces no order between calls.
 */
package com.bt.smart.truck_broker.module.login.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

/**
 * The type arguments fix mModel as a LoginModel and mView as a LoginView for every method below.
 */
public class LoginPresenter extends BasePresenter<LoginModel,LoginView>{
    /**
     * All setup is delegated to initPresenter with the given view; nothing else is prepared here.
     */
    public LoginPresenter(LoginView view){
        initPresenter(view);
    }

    /**
     * Factory hook required by BasePresenter; returns a new, stateless LoginModel each time it is
     * called.
     */
    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }
    //登录

    public void getLoginData(String userName,String passWord,String companionInfo){
        // subscribeWith returns the CommonSubscriber itself, and that object is what addSubscribe
        // receives; the presenter keeps no other reference to the running request.
        addSubscribe(mModel.requestLogineData(userName,passWord,companionInfo).subscribeWith(new CommonSubscriber<LoginBean>() {
            @Override
            protected void startLoading() {
                // This is the only place the request shows its message; both outcome callbacks
                // below call stopLoading.
                mView.showLoading("正在登录，请稍候...");

            }
            @Override
            protected void onSuccess(LoginBean loginBean) {
                // On success the indicator is stopped first, so getLoginSuccess is called after
                // stopLoading.
                mView.stopLoading();
                mView.getLoginSuccess(loginBean);
            }
            @Override
            protected void onFail(String message) {
                // On failure the order is reversed: the view gets the message first and
                // stopLoading runs afterwards. The next five requests repeat both orders.
                mView.getloginFail(message);
                mView.stopLoading();
            }
        }));
    }
    //获取验证码
    public void getCodeNumData(String phone,String type){
        // Same loading pattern as getLoginData, with a sending message; the reply string goes to
        // getGetCodeSuccess unchanged.
        addSubscribe(mModel.requestCodeNumData(phone,type).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在发送，请稍候...");

            }
            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getGetCodeSuccess(s);
            }
            @Override
            protected void onFail(String message) {
                mView.getGetCodeFail(message);
                mView.stopLoading();
            }
        }));

    }
    //忘记密码的验证码
    public void getForGotPassWordGetCodeData(String phone,String type){
        // Same show and stop order as getCodeNumData, but it reports through its own callback
        // pair, so the view can tell the two code requests apart.
        addSubscribe(mModel.requestForGotPassWordGetCodeData(phone,type).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在发送，请稍候...");

            }
            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getForGotPassWordGetCodeSuccess(s);
            }
            @Override
            protected void onFail(String message) {
                mView.getForGotPassWordGetCodeFail(message);
                mView.stopLoading();
            }
        }));

    }
    //注册
    public void getRegisterData(String phone, String verificationCode, String password, String checkPass, String invitationCode,String entryType){
        // All six registration arguments pass through unchanged; nothing here checks that password
        // and checkPass match or that any field is non-empty.
        addSubscribe(mModel.requestRegisterData(phone,verificationCode,password,checkPass,invitationCode,entryType).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");

            }
            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getRegisterSuccess(s);
            }
            @Override
            protected void onFail(String message) {
                mView.getRegisterFail(message);
                mView.stopLoading();
            }
        }));
    }
    //忘记密码
    public void getForGotPassWordData(String phone, String verificationCode, String password, String checkPass, String invitationCode){
        // Same pattern as getRegisterData without entryType, using the same loading text.
        addSubscribe(mModel.requestForGotPassWordData(phone,verificationCode,password,checkPass,invitationCode).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");

            }
            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getForGotPassWordSuccess(s);
            }
            @Override
            protected void onFail(String message) {
                mView.getForGotPassWordFail(message);
                mView.stopLoading();
            }
        }));
    }


    //条款
    public void getAgreementDate(String id){
        // Loads agreement content by id and hands the SignPlatformBean to getAgreementSuccess,
        // stopping the loading message on both outcomes.
        addSubscribe(mModel.requestAgreement(id).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");

            }

            @Override
            protected void onSuccess(SignPlatformBean s) {
                mView.stopLoading();
                mView.getAgreementSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getAgreementFail(message);
                mView.stopLoading();
            }
        }));
    }
    //获取我的页面的数据
    public void getMineData(String userId, String status) {
        // From here to the end of the class, startLoading is empty and neither outcome calls
        // stopLoading, so these requests run with no loading indicator; a caller that already
        // shows one has to close it itself.
        addSubscribe(mModel.requestMineData(userId, status).subscribeWith(new CommonSubscriber<MineBean>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(MineBean mineBeans) {
                // The bean is passed on as received; a failure reaches getMineFail only as a
                // message string.
                mView.getMineSuccess(mineBeans);
            }

            @Override
            protected void onFail(String message) {
                mView.getMineFail(message);
            }
        }));
    }

    //我的地址
    public void getMyAddressData(String userId) {
        addSubscribe(mModel.requestMyAddressData(userId).subscribeWith(new CommonSubscriber<MineMyAddressBean>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(MineMyAddressBean mineMyAddressBeans) {
                mView.getMyAddressSuccess(mineMyAddressBeans);
            }

            @Override
            protected void onFail(String message) {
                mView.getMyAddressFail(message);
            }
        }));
    }

    //添加收货地址
    public void getAddMyAddressData(String receiveName, String receiveMobilePhone, String region, String detailed, String companionInfo) {
        // The result of adding an address arrives as a String and is passed on unchanged.
        addSubscribe(mModel.requestAddMyAddressData(receiveName, receiveMobilePhone, region, detailed, companionInfo).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(String s) {
                mView.getAddMyAddressSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getAddMyAddressFail(message);
            }
        }));
    }

    public void getGetUserStatusData(String userId, String status) {
        // Like getMineData, this depends on the token header the model builds at call time.
        addSubscribe(mModel.requestGetUserStatus(userId,status).subscribeWith(new CommonSubscriber<MineGetUserStatusBean>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(MineGetUserStatusBean mineGetUserStatusBeans) {
                mView.getGetUserStatusSuc(mineGetUserStatusBeans);
            }

            @Override
            protected void onFail(String message) {
                mView.getGetUserStatusFail(message);
            }
        }));
    }

    public void getQuickLoginSendCodeData(String phone, String telModel) {
        // Reports through getQuickLoginSendCodeSuc or getQuickLoginSendCodeFail; the reply string
        // is passed on untouched.
        addSubscribe(mModel.requestQuickLoginSendCode(phone,telModel).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(String s) {
                mView.getQuickLoginSendCodeSuc(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getQuickLoginSendCodeFail(message);
            }
        }));
    }

    public void getQuickLoginCheckCodeData(String phone, String code,String deviceId) {
        // Checks a code for the phone together with the device id; the reply string is forwarded
        // unchanged.
        addSubscribe(mModel.requestQuickLoginCheckCode(phone,code,deviceId).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(String s) {
                mView.getQuickLoginCheckCodeSuc(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getQuickLoginCheckCodeFail(message);
            }
        }));
    }

    public void getQuickLoginGoLoginData(String phone, String verifyCode, String companionInfo,String deviceName,String telModel) {
        // Delivers a LoginBean as getLoginData does, but to getQuickLoginGoLoginSuc and without a
        // loading message, so the view handles the two login results through separate callbacks.
        addSubscribe(mModel.requestQuickLoginGoLogin(phone,verifyCode,companionInfo,deviceName,telModel).subscribeWith(new CommonSubscriber<LoginBean>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(LoginBean loginBean) {
                mView.getQuickLoginGoLoginSuc(loginBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getQuickLoginGoLoginFail(message);
            }
        }));
    }
}
