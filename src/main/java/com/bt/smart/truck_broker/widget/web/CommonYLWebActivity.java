/*
 * Shows an agreement page under a toolbar title, with both values taken from the launching intent.
 * The toolbar's back action, onViewClicked, finishes at once. The system back key first walks the
 * page history. DOM storage is not set here and stays as X5WebView's constructor left it.
 */
package com.bt.smart.truck_broker.widget.web;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;

/**
 * 协议预览: shows the page of an agreement (委托代开增值税发票协议, 挂靠协议) from the "url" extra
 * under the "title" extra. The view fields and onViewClicked are bound by
 * CommonYLWebActivity_ViewBinding.
 */
public class CommonYLWebActivity extends BaseActivitys {
    TextView tvToolbarTitle;
    X5WebView webview;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_common_y_l_web;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing title extra gives null, which TextView shows as empty text.
        tvToolbarTitle.setText(getIntent().getStringExtra("title"));
        // These settings repeat ones X5WebView already applies, so the agreement page fits the
        // screen width with JavaScript on.
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Links of the agreement stay inside this page.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        String url = getIntent().getStringExtra("url");
        // Only a null url is skipped; an empty string still reaches loadUrl.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    /**
     * Finishes directly, skipping the page history that onBackPressed walks first.
     */
    void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before the view field has been set.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void showLoading(String msg) {

    }

    public void stopLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the page's resources once the activity is gone.
        if (webview != null) {
            webview.destroy();
        }
    }
}
