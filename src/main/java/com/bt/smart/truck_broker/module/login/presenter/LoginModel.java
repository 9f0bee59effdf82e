/*
 * Builds one Retrofit-backed Flowable per server call for login, code sending, registration,
 * password reset, agreement, profile, address and quick login, without subscribing to any of them.
 * Each method creates an ApiService from RetrofitFactory, passes its arguments to the matching
 * ApiService method and composes the result with RxSchedulerHepler.handleMyResult, so every stream
 * gets the same shared handling before LoginPresenter subscribes. Four calls also send a first
 * argument of "Bearer " plus the stored access token; the rest send only their own arguments. The
 * class keeps no fields of its own.
 */
package com.bt.smart.truck_broker.module.login.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

/**
 * Methods are independent and may be called in any order; only the four token-bearing ones depend
 * on outside state, the user record UserLoginBiz holds when they are called.
 */
public class LoginModel extends BaseModel {

    /**
     * @Name：TruckB
     * @Description:登录接口
     */

    public Flowable<LoginBean> requestLogineData(String username, String password, String companionInfo) {
        // A new ApiService is created on every call rather than cached, so each request uses
        // whatever Retrofit instance getRetrofit returns at that moment; every method below
        // repeats this step.
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The third argument is fixed at "1" and callers cannot change it; the quick-login call
        // further down sends no such value. The explicit type witness on handleMyResult keeps the
        // composed stream as Flowable<LoginBean>.
        return apiService.getLogin(username, password, "1", companionInfo).compose
                (RxSchedulerHepler.<LoginBean>handleMyResult());
    }

    /**
     *@Name：TruckB
     *@Description:获取验证码接口
     */

    public Flowable<String> requestCodeNumData(String phone, String type) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getCodeNum(phone, type).compose(RxSchedulerHepler
                .<String>handleMyResult());
    }

    /**
     * @Name：TruckB
     * @Description:注册接口
     */

    public Flowable<String> requestRegisterData(String phone, String verificationCode, String password, String checkPass, String invitationCode, String entryType) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // entryType is forwarded unchanged as a sixth argument; the forgot-password call below
        // takes the same first five parameters but no entryType.
        return apiService.getRegister(phone, verificationCode, password, checkPass, invitationCode, entryType).compose(RxSchedulerHepler
                .<String>handleMyResult());
    }

    /**
     * @Name：TruckB
     * @Description:忘记密码的验证码
     */

    public Flowable<String> requestForGotPassWordGetCodeData(String phone, String type) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getForGotPassWordGetCode(phone, type).compose(RxSchedulerHepler
                .<String>handleMyResult());
    }

    /**
     * @Name：TruckB
     * @Description:忘记密码的接口
     */

    public Flowable<String> requestForGotPassWordData(String phone, String verificationCode, String password, String checkPass, String invitationCode) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getForGotPassWord(phone, verificationCode, password, checkPass, invitationCode).compose(RxSchedulerHepler
                .<String>handleMyResult());
    }

    /**
     * Looks up agreement content by id and, unlike the other code and account calls, yields a
     * SignPlatformBean rather than a String.
     */
    public Flowable<SignPlatformBean> requestAgreement(String id) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getAgreement(id).compose(RxSchedulerHepler
                .<SignPlatformBean>handleMyResult());
    }

    //获取我的页面信息
    public Flowable<MineBean> requestMineData(String userId, String status) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The header string is built synchronously when this method runs, not when the Flowable is
        // subscribed, so a Flowable built before the stored token changes still carries the old
        // one. For a stored token "abc" the first argument is "Bearer abc".
        return apiService.getMine("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId, status).compose(RxSchedulerHepler
                .<MineBean>handleMyResult());
    }

    //我的地址
    public Flowable<MineMyAddressBean> requestMyAddressData(String userId) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // Same token header as requestMineData, read at call time.
        return apiService.getMyAddress("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId).compose(RxSchedulerHepler
                .<MineMyAddressBean>handleMyResult());
    }

    //添加收货地址
    public Flowable<String> requestAddMyAddressData(String receiveName, String receiveMobilePhone, String region, String detailed, String companionInfo) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // gettAddMyAddress receives the token header followed by all five address fields in the
        // order given here; companionInfo is also sent by both login calls.
        return apiService.gettAddMyAddress("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), receiveName, receiveMobilePhone, region, detailed, companionInfo).compose(RxSchedulerHepler
                .<String>handleMyResult());
    }

    public Flowable<MineGetUserStatusBean> requestGetUserStatus(String userId, String status) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // Also sends the token header; userId and status are passed in the same order as in
        // requestMineData.
        return apiService.getGetUserStatus("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId, status).compose(RxSchedulerHepler
                .<MineGetUserStatusBean>handleMyResult());
    }

    /**
     * * @Name：TruckB
     * * @Description:快捷登录sendcode接口
     */

    public Flowable<String> requestQuickLoginSendCode(String phone, String telModel) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // None of the three quick-login calls sends the token header; they carry only phone and
        // device details.
        return apiService.getQuickLoginSendCode(phone, telModel).compose(RxSchedulerHepler
                .<String>handleMyResult());
    }

    /**
     * * @Name：TruckB
     * * @Description:快捷登录checkcode接口
     */

    public Flowable<String> requestQuickLoginCheckCode(String phone, String code, String deviceId) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The server reply comes back as a String, and deviceId is forwarded exactly as given.
        return apiService.getQuickLoginCheckCode(phone, code,deviceId).compose(RxSchedulerHepler
                .<String>handleMyResult());
    }

    /**
     * * @Name：TruckB
     * * @Description:登录接口
     */

    public Flowable<LoginBean> requestQuickLoginGoLogin(String phone, String verifyCode, String companionInfo, String deviceName, String telModel) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // Yields the same LoginBean type as requestLogineData but takes a verification code
        // instead of a password, adds deviceName and telModel, and sends no fixed "1" argument.
        return apiService.getQuickLoginGoLogin(phone, verifyCode, companionInfo, deviceName, telModel).compose(RxSchedulerHepler
                .<LoginBean>handleMyResult());
    }
}
