/*
 * Loads the URL from the "url" extra in an X5 web view and watches each resource it loads; when
 * one points at the signing-completion host, it shows a toast and closes the screen.
 */
package com.bt.smart.truck_broker.widget.web;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.StringUtils;

public class WithdrawalExpressWebActivity extends BaseActivitys {


    public static final String WEB_TITLE = "title";
    public static final String WEB_URL = "url";
    /**
     * Assigned by WithdrawalExpressWebActivity_ViewBinding from R.id.webview.
     */
    X5WebView webview;
    private String mTitle;
    private String mUrl;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_withdrawal_express_web;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra(WEB_TITLE);
        mUrl = getIntent().getStringExtra(WEB_URL);
        webview.setWebChromeClient(new WebChromeClient()); // 设置 setWebChromeClient 对象
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                if (!StringUtils.isEmpty(s)) {
                    // 签署完成后会跳转到回调域名
                    if (s.substring(0, Math.min(30, s.length())).contains("signing-done.example")) {
                        showToast("签署完成，您可以可以申请提现了");
                        finish();
                    }
                }
                super.onLoadResource(webView, s);
            }
        });
        // mUrl is null when the intent lacks the extra.
        webview.loadUrl(mUrl);
    }

    @Override
    public void showLoading(String loadType) {

    }

    @Override
    public void stopLoading() {

    }


}
