/*
 * Routes a tap on a banner to a web screen chosen by the banner's type string, and does nothing
 * when clicking is disabled. Type 1, type 4 and any other type open a web activity straight away;
 * type 1 appends the stored user ID to the URL. Type 3 first posts the user ID to the banner URL
 * and opens the URL the server returns. If the user is not logged in, type 3 instead clears the
 * session, stops push and IM, and restarts at the login screen.
 */
package com.bt.smart.truck_broker.utils;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.StringGeneralBean;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.LoginActivity;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.web.CommonWebLooksZsActivity;
import com.bt.smart.truck_broker.widget.web.TyX5HtmlActivity;
import com.bt.smart.truck_broker.widget.web.XyH5Activity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class BannerClickUtils {
    public static void goBannerClickActivity(final Activity content, BannerListBean bean) {
        if (bean.getEnableClick()) {
            switch (bean.getType()) {
                case "1": //跳转路径带上用户ID
                    Intent intentH5 = new Intent(content, CommonWebLooksZsActivity.class);
                    // The user ID is appended as raw text; a click URL ending in uid= with user ID
                    // 42 becomes one ending in uid=42.
                    intentH5.putExtra("url", bean.getClickUrl() + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
                    content.startActivity(intentH5);
                    break;
                case "3": //带上用户ID请求后台，用返回的地址跳转
                    if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
                        RequestParamsFM headerParams = new RequestParamsFM();
                        // The Authorization header is added only when a token is stored; the
                        // request is sent either way.
                        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token())) {
                            headerParams.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
                        }
                        RequestParamsFM paramsFM = new RequestParamsFM();
                        paramsFM.put("userId", "" + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
                        // The result comes back through the callback, so this method returns
                        // before any page opens.
                        HttpOkhUtils.getInstance().doPostWithHeader(bean.getClickUrl(), headerParams, paramsFM,
                                new HttpOkhUtils.HttpCallBack() {
                                    @Override
                                    public void onSuccess(int responseCode, String responseString) {
                                        // This local bean hides the banner parameter. Only code
                                        // "1" opens a page; any other code, like onError, leaves
                                        // the screen unchanged with no message.
                                        StringGeneralBean bean = new Gson().fromJson(responseString, StringGeneralBean.class);
                                        if ("1".equals(bean.getCode())) {
                                            Intent intent = new Intent(content, TyX5HtmlActivity.class);
                                            // Concatenating with "" turns a null data value into
                                            // the text null instead of passing null.
                                            intent.putExtra("url", "" + bean.getData());
                                            content.startActivity(intent);
                                        }

                                    }

                                    @Override
                                    public void onError(Request request, IOException e) {
                                    }
                                }
                        );
                    } else {
                        ToastUtils.showToast("请重新登录");
                        // NEW_TASK together with CLEAR_TASK removes the current task's activities,
                        // so the login screen starts alone. The stored login is cleared before it
                        // starts.
                        Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        UserLoginBiz.getInstance(BaseApplication.getContext()).logout();
                        JPushInterface.stopPush(content);//停止JPush
                        JMessageClient.logout();//退出极光IM
                        content.startActivity(intent);
                    }
                    break;
                case "4": //直接打开指定URL
                    // Type 4 passes the URL unchanged to a different web activity than types 1 and
                    // default.
                    Intent intentXy = new Intent(content, XyH5Activity.class);
                    intentXy.putExtra("url", bean.getClickUrl());
                    content.startActivity(intentXy);
                    break;
                default:
                    // Any type not listed, including a missing 2, opens the URL unchanged.
                    Intent intenth = new Intent(content, CommonWebLooksZsActivity.class);
                    intenth.putExtra("url", bean.getClickUrl());
                    content.startActivity(intenth);
                    break;
            }
        }
    }
}
