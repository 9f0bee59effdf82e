/*
 * Wraps each login and account server call for the presenter layer as an RxJava Flowable. Every
 * method builds an ApiService client from RetrofitFactory, calls one endpoint and composes the
 * result with RxSchedulerHepler.handleMyResult(), so callers receive the data type named in the
 * Flowable. The only local logic is in the avatar upload, which builds a multipart form and
 * refuses an empty path before any request is made.
 */
package com.bt.smart.truck_broker.moudle.login.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.nanchen.compresshelper.StringUtil;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginModel extends BaseModel {

    /**
     * 发送验证码
     */
    public Flowable<String> requestCodeNumData(String mobile, String type) {
        // Mobile and type go to getCodeNum unchanged; nothing here checks them for null or format.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getCodeNum(mobile, type).compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 修改手机号
     */
    public Flowable<String> requestChangePhoneData(String registerIdString, String oldAmobile, String newAmobile, String code) {
        // The fifth argument is always the literal "0", so callers cannot change it.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getChangePhone(registerIdString, oldAmobile,newAmobile,code,"0")
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 更改支付密码
     */
    public Flowable<String> requestChangePaymentPasswordData(String pwdString, String pwdString2, String pwdString3, String code) {
        // The three password strings and the code go through in the given order, followed by the
        // fixed "0".
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getChangePaymentPassword(pwdString,pwdString2,pwdString3,code,"0").compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 找回交易密码
     */
    public Flowable<String> requestRetrievePaymentPasswordData(String pwdString, String pwdString2, String pwdString3, String code) {
        // Takes the same argument shape as the change-password call, but targets
        // getRetrievePaymentPassword.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRetrievePaymentPassword(pwdString,pwdString2,pwdString3,code,"0").compose(RxSchedulerHepler.handleMyResult());
    }
    //设置支付密码
    public Flowable<String> requestSettingPayPassWordData(String usermobile_String, String registerId_String, String fPaypwd) {
        // The mobile and register id come before the new password, with "0" appended as the last
        // argument.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSettingPayPassWord(usermobile_String,registerId_String,fPaypwd,"0").compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 更新头像
     */
    public Flowable<LoginBean> requestUpdataHeadPicData(String headPic) {
        // A FORM-type builder lets the file travel as a multipart form-data part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Per StringUtil.isEmpty, an empty path goes to the else branch, so no upload is sent for
        // it.
        if (!StringUtil.isEmpty(headPic)) {
            File file1 = new File(headPic);
                // The part is named "headpicPath", uses the file's own name and is always typed
                // image/png whatever the extension; OkHttp reads the file only when the body is
                // written.
                builder.addFormDataPart("headpicPath", file1.getName(), RequestBody.create(MediaType.parse("image/png"), file1));


        } else {
            // The error comes back inside a Flowable rather than being thrown, so the caller's
            // subscriber receives it the same way as a network failure.
            return Flowable.error(new IllegalArgumentException("headPic is empty"));
        }
        return RetrofitFactory.getRetrofit().create(ApiService.class).getUpdataHeadPic(builder.build())
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 跳转协议页面的String接口
     */
    public Flowable<SignPlatformBean> requestAgreement(String UserType) {
        // UserType is passed through unchanged, and the result is converted to SignPlatformBean.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getAgreement(UserType).compose(RxSchedulerHepler.handleMyResult());
    }
}
