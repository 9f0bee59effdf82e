/*
 * Shows an agreement or rule text whose title and code come from the launching intent. onCreate
 * binds the back button, title and web view, then fetches the text by its code from
 * NetConfig.GETYSAGREE, sending the user's token as a header. When the response is OK, the HTML is
 * rewritten so images fit the width and is loaded into the web view.
 */
package com.bt.smart.truck_broker.activity.samedayAct;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.CommonInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 功能描述:  协议、规则等文本展示
 **/
public class SelfRuleActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_back_a;
    private TextView tv_title;
    private WebView web_detail;
    /**
     * Identifier of the text to fetch, read from the intent extra "code" and sent as the request's
     * code parameter.
     */
    private String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_base_web);
        setView();
        setData();
    }
    private void setView(){
        img_back_a = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        web_detail = (WebView) findViewById(R.id.web_detail);
    }
    private void setData(){
        img_back_a.setVisibility(View.VISIBLE);
        tv_title.setText(getIntent().getStringExtra("title"));
        code=getIntent().getStringExtra("code");
        img_back_a.setOnClickListener(this);
        getXieYiContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 获取协议文本
     */
    private void getXieYiContent() {
        // With no code there is nothing to request, so no progress dialog is shown and the web
        // view stays empty.
        if(code==null || "".equals(code)){
            return;
        }

        ProgressDialogUtil.startShow(this, "正在获取协议文本...");
        final RequestParamsFM paramsFM = new RequestParamsFM();
        // The token goes in the header map and the code in the query map, and doGetWithHeadParams
        // takes them in that order.
        paramsFM.put("X-AUTH-TOKEN",
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM2 = new RequestParamsFM();
        paramsFM2.put("code", code);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.GETYSAGREE, paramsFM, paramsFM2, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int httpCode, String json) {
                ProgressDialogUtil.hideDialog();
                // This callback runs for any HTTP response, so non-200 codes are filtered here;
                // the dialog is hidden first on every path.
                if(200!=httpCode){
                    ToastUtils.showToast("网络错误");
                    return;
                }
                CommonInfo info = new Gson().fromJson(json, CommonInfo.class);
                // A response whose isOk is false is dropped with no toast.
                if (info.isOk()) {
                    setWebViewCont(info.getData().getFcontent());
                }
            }
        });
    }

    /**
     * 加载web文本
     */
    private void setWebViewCont(final String content){
        // The content is loaded as an HTML string with an empty base URL; the wide viewport and
        // overview mode settings then scale the page to the screen width.
        web_detail.loadDataWithBaseURL("", getNewContent(content), "text/html", "utf-8", "");
        WebSettings webSettings = web_detail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        web_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked in the text open inside this same web view; returning true stops
                // the system from handing them to another app.
                view.loadUrl(url); //在当前的webview中跳转到新的url
                return true;
            }
        });
    }

    /**
     * 调整html格式
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        // Setting width 100% and height auto on each img keeps pictures inside the screen, so a
        // 1200-pixel-wide image, for example, is drawn at the web view's width.
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // toString returns the whole document, so the result includes the html, head and body
        // wrappers that Jsoup adds when it parses a fragment.
        return doc.toString();
    }
}
