/*
 * Shows a web document in a full-screen page. The title and address come from the intent, and the
 * back button closes the screen. The web view fits the page to its width and allows pinch zoom.
 * With no address, the page shows a toast and loads nothing. The web view is destroyed together
 * with the screen.
 */
package com.bt.smart.truck_broker.widget.web;

import android.os.Bundle;
import android.view.View;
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
 * 查看合同/运输协议: opens the document address of the "url" extra under the "title" extra.
 */
public class CommonLooksWebActivity extends BaseActivitys {
    private X5WebView webview;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter, because this screen makes no requests of its own.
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
        ((TextView) findViewById(R.id.tv_common_looks_web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_common_looks_web_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load followed links itself instead of handing
                // them to another app.
                return false;
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no address the page keeps its title and back button but stays blank.
        if (StringUtils.isEmpty(url)) {
            showToast("暂无合同信息");
            return;
        }
        webview.loadUrl(url);
    }

    public void showLoading(String msg) {

    }

    public void stopLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initView never ran. Destroying the web view releases its resources once the
        // screen is gone.
        if (webview != null) {
            webview.destroy();
        }
    }
}
