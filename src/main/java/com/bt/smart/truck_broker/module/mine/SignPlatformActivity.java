/*
 * Shows the platform agreement and lets the user sign it. On start it asks the presenter for the
 * agreement with code "A0009". The success callback parses the returned HTML, stretches its images
 * to full width and loads it into the WebView. The sign button proceeds only when the agree
 * checkbox is ticked, and then sends the logged-in user's id to the presenter. When signing
 * succeeds, the screen opens MineDrivingLicenseAuditActivity, posts a LoginEventBean with code 6
 * and closes itself; failures from either request appear as toasts.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.presenter.SignPlatformPresenter;
import com.bt.smart.truck_broker.module.mine.view.SignPlatformView;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @ Describe 签署平台协议页面
 */

public class SignPlatformActivity extends BaseActivitys<SignPlatformPresenter> implements SignPlatformView {
    /**
     * Store for the logged-in user's data; it supplies the user id sent when signing.
     */
    UserLoginBiz mUserLoginBiz;
    WebView webRule;
    CheckBox cbAgreeXy;
    TextView btSign;


    @Override
    protected SignPlatformPresenter getPresenter() {
        return new SignPlatformPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_sign_plat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);//注册本类对象
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("签署协议");
        //点击签署按钮
        btSign.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Without the checkbox ticked, no request is sent and a toast asks the user to
                // confirm they have read the contract.
                if (!cbAgreeXy.isChecked()) {
                    ToastUtils.showToast(SignPlatformActivity.this, "请确认已认真阅读合同");
                    return;
                }
                initSignedContractInterFace();
            }
        });
        mPresenter.getSignPlatformDate("A0009");
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * 调用签署协议接口
     */
    private void initSignedContractInterFace() {
        // Needs a stored user record, since readUserInfo() is dereferenced without a check.
        mPresenter.getSignedContractDate(mUserLoginBiz.readUserInfo().getUserId(),"1");
    }

    /**
     * 使用webview显示html代码
     */
    private void showRule(String content) {
        // The base URL and history URL are empty. The HTML first passes through getNewContent so
        // that images fit the view width.
        webRule.loadDataWithBaseURL("", getNewContent(content), "text/html", "utf-8", "");
        //支持js
        webRule.getSettings().setJavaScriptEnabled(true);
        webRule.setWebViewClient(new WebViewClient() {
            //网页中所有的链接，都会在这里拦截处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                //加载当前网页
                view.loadUrl(s);
                // Returning true after loading the link in this same WebView keeps navigation
                // inside the view instead of handing it to another app.
                return true;
            }
        });
    }

    /**
     * Jsoup.parse wraps a fragment in a full html/head/body document, so the returned string is a
     * whole page. Each img gets width 100% and height auto; for example, <img src="a.png"> becomes
     * <img src="a.png" width="100%" height="auto">.
     */
    private String getNewContent(String content) {
        Document doc = Jsoup.parse(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getSignPlatformSuccess(SignPlatformBean signPlatFormBean) {
        showRule(signPlatFormBean.getContent());
    }

    @Override
    public void getSignPlatformFail(String error) {
        showToast(error);
    }

    @Override
    public void getSignedContractSuccess(String content) {
        showToast(content);
        //签署合同成功,跳转驾驶证
        startActivity(new Intent(this, MineDrivingLicenseAuditActivity.class));
        // Other registered screens can react to the finished signing; this class's own handler for
        // the event is empty.
        EventBus.getDefault().post(new LoginEventBean((byte) 6));
        finish();
        // Applies the base class's exit animation once finish has been requested.
        fininshActivityAnim();
    }

    @Override
    public void getSignedContractFail(String error) {
        showToast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
    }

}
