/*
 * Runs only for a logged-in user: it parses the extras JSON, appends the pushed goods to both
 * cached goods lists in the stored login info, saves it, then posts two events so listeners
 * refresh and show the message.
 */
package com.bt.smart.truck_broker.servicefile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.home.bean.MainVoiceTransmissionBean;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.tts.TtsUtils;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光自定义消息：推送的新货源存入播报记录（事件26刷新列表），开启常跑路线播报时语音播报，并在当前页面顶部弹出
 * 消息内容为播报文字，附加字段 {"type": 消息类型, "goods": 货源}
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UserLoginBiz userLoginBiz = UserLoginBiz.getInstance(context);
        // Without a login there is no stored user info to append to, so the push is dropped.
        if (!userLoginBiz.detectUserLoginStatus()) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        // parseString throws on malformed or absent extras and getAsJsonObject throws if the root
        // is not an object, so a bad push ends here.
        JsonObject extra = JsonParser.parseString(intent.getStringExtra(JPushInterface.EXTRA_EXTRA)).getAsJsonObject();
        FindGoodsListBean goods = new Gson().fromJson(extra.get("goods"), FindGoodsListBean.class);
        LoginBean loginBean = userLoginBiz.readUserInfo();
        loginBean.getListFindGoodsData().add(goods);
        loginBean.getTaskListFindGoodsData().add(goods);
        userLoginBiz.updataSuccess(loginBean);
        EventBus.getDefault().post(new LoginEventBean((byte) 26));
        // Speech follows the stored TaskIsVoice flag, false by default, so nothing is spoken until
        // it has been set.
        if (SpUtils.getBoolean(context, "TaskIsVoice", false)) {
            TtsUtils.getInstance().startAutoNew(context, message);
        }
        MainVoiceTransmissionBean bean = new MainVoiceTransmissionBean();
        bean.setMsgInfo(message);
        // Throws if the extras have no type key, and by then the goods are already saved and event
        // 26 posted.
        bean.setType(extra.get("type").getAsString());
        bean.setOrderId(goods.getOrderId());
        EventBus.getDefault().post(bean);
    }
}
