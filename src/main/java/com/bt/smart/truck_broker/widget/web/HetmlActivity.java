/*
 * Shows a block of HTML content in a WebView with a title bar. startGoActivity puts the content in
 * the "url" extra and the heading in the "title" extra. initView reads both back, sets the title,
 * wraps the content in a page with a mobile viewport and full-width images, and loads it against
 * ApiService.BASE_URL. The WebView is resumed, paused and destroyed with the activity, and the
 * toolbar-left view finishes the screen.
 */
package com.bt.smart.truck_broker.widget.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

public class HetmlActivity extends BaseActivitys {
    WebView fragment_graphic_detail_web;
    LinearLayout fragment_graphic_lr_top;
    LinearLayout  ll_toolbar_left;
    TextView tv_title;
    private String url;
    private String title;

    @Override
    protected int getResViewId() {
        return R.layout.fragment_graphic_detail;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view field stays null until it is bound, so each lifecycle forward checks for null
        // first.
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment_graphic_detail_web != null) {
            // Destroying the WebView frees its resources when the activity goes away; the field is
            // not nulled afterwards.
            fragment_graphic_detail_web.destroy();
        }
    }

    /**
     * The "url" and "title" keys must match the ones initView reads; "url" holds the HTML content
     * itself, not an address.
     */
    public static void startGoActivity(Context context, String url, String title){
        Intent intent  = new Intent(context,HetmlActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putString("url",url);
        bundle.putString("title",title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragment_graphic_lr_top.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // With no extras, url and title stay null, so the title shows empty text and no content is
        // loaded.
        if(bundle != null){
           url =  bundle.getString("url");
            title =  bundle.getString("title");
        }
        tv_title.setText(title);
        // Returning true consumes every long press, which suppresses the WebView's default
        // long-press handling such as text selection.
        fragment_graphic_detail_web.setOnLongClickListener(v -> true);

        ll_toolbar_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
              finish();
            }
        });

        // Content that StringUtils.isEmpty rejects leaves the WebView blank.
        if (!StringUtils.isEmpty(url)) {
            if (!StringUtils.isEmpty(url)) {
                // "url" carries HTML content that is wrapped into a page
                final String html = "<html><head><style type='text/css'>img{width:100% !important;height:auto !important}body,div,td,th{font-size: 1em;line-height: 1.3em;}</style><meta " +
                        "name='viewport' content='width=device-width," +
                        "initial-scale=1,minimum-scale=1,maximum-scale=1," +
                        "user-scalable=no'> </head><body style='padding: 10px;' >" +
                        StringUtils.htmlEscapeCharsToString(url) + "</body></html>";
                // The base URL lets relative links and image paths in the content resolve against
                // the API host; the null last argument sets no history URL.
                fragment_graphic_detail_web.loadDataWithBaseURL(ApiService.BASE_URL, html, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Loading callbacks from the base view contract do nothing here.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
