/*
 * Shows a statistics web page whose address arrives as the "url" extra, which startGoActivity
 * writes and initView reads back. initView also registers for EventBus events, sets the screen
 * title and loads that address. The web view field is filled by
 * StatisticsHtmlActivity_ViewBinding, and the resume, pause and destroy callbacks forward to it.
 */
package com.bt.smart.truck_broker.widget.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticsHtmlActivity extends BaseActivitys {


    /**
     * Assigned by StatisticsHtmlActivity_ViewBinding from R.id.fragment_graphic_detail_webview; it
     * stays null until that binding runs, which is why the lifecycle methods check it first.
     */
    X5WebViewNoZoom fragmentGraphicDetailWeb;
    private String url;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_html_statistics;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus rejects registering an object that has no @Subscribe method, so
        // onEventMainThread has to stay for this call to succeed.
        EventBus.getDefault().register(this);
        setTitle("数据统计");
        Bundle bundle = getIntent().getExtras();
        // With no extras, url stays null and that null is still handed to loadUrl.
        if (bundle != null) url = bundle.getString("url");
        fragmentGraphicDetailWeb.loadUrl(url);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String loadType) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Runs on the main thread for each posted LoginEventBean; the body is empty, so events are
     * received and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean object) {

    }

    private void initWebView() {
        fragmentGraphicDetailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                return false;
            }
        });

        WebSettings webSetting = fragmentGraphicDetailWeb.getSettings();

        //启用JavaScript
        webSetting.setJavaScriptEnabled(true);
        //设置js可以直接打开窗口，如window.open()，默认为false
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //优先使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //是否使用缓存
        webSetting.setAppCacheEnabled(true);
        webSetting.setSupportZoom(false);//禁用缩放
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDefaultFontSize(12);//设置 WebView 字体大小，默认为16
        webSetting.setDisplayZoomControls(true); // 设置显示缩放按钮
    }

    /**
     * Puts the address under the same "url" key that initView reads, then starts the screen from
     * the given context.
     */
    public static void startGoActivity(Context context, String url) {
        Intent intent = new Intent(context, StatisticsHtmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragmentGraphicDetailWeb != null) {
            fragmentGraphicDetailWeb.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fragmentGraphicDetailWeb != null) {
            fragmentGraphicDetailWeb.onPause();
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Releases the web view after the activity's own teardown has run.
        if (fragmentGraphicDetailWeb != null) {
            fragmentGraphicDetailWeb.destroy();
        }
    }
}
