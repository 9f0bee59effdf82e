/*
 * OkHttp interceptor that sends each request on unchanged and then inspects the response. On HTTP
 * 401, while the user is still recorded as logged in, it shows a toast, logs out, posts a login
 * event and opens the login screen in a fresh task. The response is returned in every case.
 */
package com.bt.smart.truck_broker.utils;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.module.login.LoginActivity;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TokenHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            //登录已过期
            if (UserLoginBiz.getInstance(MyApplication.getContext()).detectUserLoginStatus()) {
                //请重新登录
                ToastUtils.showToast("已在别的设备登录,请重新登录");
                UserLoginBiz.getInstance(MyApplication.getContext()).logout();
                EventBus.getDefault().post(new LoginEventBean((byte) 1));
                // CLEAR_TASK takes effect only together with NEW_TASK; together they drop the
                // existing back stack so that the login screen is the only one left.
                ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
        return response;

    }
}
