/*
 * Sends a login-password change carrying the current and new password, and returns the server's
 * String result.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * 修改登录密码
 */
public class MineChangeLoginPassWordModel extends BaseModel {

    public Flowable<String> requestModifyLoginPassWord(String token, String userId, String pwd, String newPwd, int paytype){
        // paytype is an int passed straight through beside the two passwords, and no check between
        // pwd and newPwd is made here.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getModifyLoginPassWord(token,userId,pwd,newPwd,paytype).compose(RxSchedulerHepler.<String>handleMyResult());
    }
}
