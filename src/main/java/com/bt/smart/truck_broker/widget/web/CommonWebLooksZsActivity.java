/*
 * Hosts one X5WebView under a header with a back control and a title text. initView finds the
 * views, sets up the page and its clients, then loads the url. onBackPressed and onDestroy work on
 * the same webview field. The header control and the system back key share one path.
 */
package com.bt.smart.truck_broker.widget.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

/**
 * 展示页: a web page from the "url" extra (ads, messages, insurance). It has no title extra, so
 * the page's own title is shown once it arrives. Back goes back inside the page first.
 */
public class CommonWebLooksZsActivity extends BaseActivitys {
    private X5WebView webview;
    private TextView tvTitle;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_common_looks_web;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webview = findViewById(R.id.web_common_looks);
        tvTitle = findViewById(R.id.tv_common_looks_web_title);
        // The header control calls onBackPressed rather than finish, so it walks the page history
        // just as the system back key does.
        findViewById(R.id.ll_common_looks_web_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                onBackPressed();
            }
        });
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Each title the page reports replaces the text, including the titles of pages reached
        // through links; until the first arrives the title bar stays empty.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        });
        // Returning false lets the view load every link itself. This client replaces the plain one
        // that X5WebView's constructor installs.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        String url = getIntent().getStringExtra("url");
        // With an empty extra nothing is loaded, so the screen stays blank and untitled.
        if (!StringUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before initView has assigned the view.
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
        // Releases the page's resources after the activity is torn down; the null check covers an
        // activity destroyed before initView ran.
        if (webview != null) {
            webview.destroy();
        }
    }
}
