/*
 * Loads and shows the detail of one announcement rule. initView calls setViews, which finds the
 * title and content views and then calls loadData. loadData posts the intent's "id" extra to the
 * rule-detail endpoint, with the stored user's token sent as a header. On a 200 reply whose parsed
 * body reports ok, the callback fills the title and renders the content as HTML.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.NotificationRuleDetailInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

/**
 * 公告规则详情
 */

public class NotificationRuleDetailActivity extends BaseActivitys {
    /**
     * Both are assigned in setViews before loadData starts the request, so the callback can write
     * to them.
     */
    private TextView tvTitle, tvContent;

    @Override
    protected int getResViewId() {
        return R.layout.act_notification_rule_detail;
    }

    @Override
    protected void initView(Bundle bundle) {
        setViews();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    private void setViews() {
        setTitle("公告规则详情");
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        loadData();
    }

    private void loadData() {
        RequestParamsFM params1=new RequestParamsFM();
        // The header map holds only the login token, read from the stored user info; the request
        // body is built separately in params.
        params1.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", getIntent().getStringExtra("id"));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.NOTIFICTION_RULE_DETAIL, params1,params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String str) {
                // Any status other than 200 shows the code in a toast and returns before the JSON
                // is parsed.
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                NotificationRuleDetailInfo info = gson.fromJson(str, NotificationRuleDetailInfo.class);
                // When the reply is not ok, nothing is shown and no message appears, so the views
                // keep their layout defaults.
                if (info.isOk()) {
                    tvTitle.setText(info.getData().getFtitle());
                    // Html.fromHtml turns markup in the content into styled text instead of
                    // showing the raw tags.
                    tvContent.setText(Html.fromHtml(info.getData().getFcontent()));
                }

            }
        });
    }

    /**
     * The loading hooks are empty, so no progress indicator appears while the request runs.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
