/*
 * Shows a contract-signing web page in a WebView and connects it to a face-verification SDK for
 * camera, permission and file-chooser requests. initView registers for EventBus login events,
 * posts one, reads the order ids and type from the intent, and configures the WebView. It also
 * shows a loading dialog that a one-second timer closes. MyWebViewClient intercepts navigation: it
 * loads http(s) in place, handles custom js, jsbridge and esign callback URLs by toasting the sign
 * or verification result, and usually finishes the screen after that. The contract page itself is
 * loaded when the presenter calls getLooksSignContractSuc.
 */
package com.bt.smart.truck_broker.widget.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.order.PayBzjSuccessActivity;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.module.order.presenter.ConfirmAgreementPresenter;
import com.bt.smart.truck_broker.module.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.util.checkFaceFile.WBH5FaceVerifySDK;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignContractHtmlActivity extends BaseActivitys<ConfirmAgreementPresenter> implements ConfirmAgreementView {

    /**
     * Finishes this screen when any poster sends a login event whose status reads back as 17.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        int status = eventBean.getLoginStatus();
        if (status == 17) {
            finish();
        }
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        // Each call creates a new presenter that reports back through the ConfirmAgreementView
        // methods below.
        return new ConfirmAgreementPresenter(this);
    }

    public static final int REQUEST_PERMISSION_CAMERA = 1;
    public static final int REQUEST_PERMISSION_STORAGE = 0;
    /**
     * shouldOverrideUrlLoading matches these prefixes with startsWith to detect the real-name and
     * sign callbacks.
     */
    public static final String SCHEMA_REAL = "esign://demo/realBack";
    public static final String SCHEMA_SIGN = "esign://demo/signBack";
    /**
     * Intent extra keys that initView reads into mTitle and mUrl.
     */
    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    WebView webview;
    LinearLayout llSignContractLeft;
    TextView tvSignContractTitle;
    TextView tvSignContractRight;
    private String mTitle;
    private String mUrl;
    /**
     * The empty defaults are replaced in initView by getStringExtra, which returns null when an
     * extra is absent.
     */
    private String orderId="";
    private String driverOrderId = "";
    /**
     * The close button compares this value against "1" to choose between opening
     * PayBzjSuccessActivity and posting an event and finishing.
     */
    private String type="";

    @Override
    protected int getResViewId() {
        return R.layout.act_web_sign_contract_html;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills webview and the toolbar fields through
        // SignContractHtmlActivity_ViewBinding once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Holds the subscription of the loading-dialog timer, so the timer can dispose of itself from
     * inside its own callback.
     */
    private Disposable mDisposable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration happens before the post below, so this instance receives its own event as
        // well.
        EventBus.getDefault().register(this);
        // Byte 117 is posted to every registered subscriber. It finishes this screen only if
        // getLoginStatus reads back 17.
        EventBus.getDefault().post(new LoginEventBean((byte) 117));
        llSignContractLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The toolbar back view steps through the WebView history before closing, the same
                // as the hardware back key in onKeyDown.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        startProgressDialog("正在加载合同内容，请稍候...");
        tvSignContractRight.setVisibility(View.VISIBLE);
        tvSignContractRight.setTextSize(14);
        tvSignContractRight.setText("关闭");
        tvSignContractRight.setTextColor(Color.parseColor("#18C349"));
        // The extra keys differ in case ("driverorderid" here, "driverOrderId" when passed on), so
        // senders must use these exact names.
        orderId = getIntent().getStringExtra("orderId");
        driverOrderId = getIntent().getStringExtra("driverorderid");
        type = getIntent().getStringExtra("type");
        // Settings and clients are installed here before any page can be loaded into the WebView.
        initWebView();
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(WEB_TITLE);
        mUrl = intent.getStringExtra(WEB_URL);
        tvSignContractTitle.setText("签署合同");
        tvSignContractRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // For any type other than "1", including null, close opens PayBzjSuccessActivity
                // with both order ids and leaves this screen open underneath. Type "1" posts event
                // 117 and finishes.
                if(!"1".equals(type)){
                    Intent intent = new Intent(SignContractHtmlActivity.this, PayBzjSuccessActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("driverOrderId",driverOrderId);
                    startActivity(intent);
                }else {
                    EventBus.getDefault().post(new LoginEventBean((byte) 117));
                    finish();
                }
            }
        });

        // 定时关闭加载框
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The ticks o are 0, 1, 2 and so on, starting at time 0, so showTime goes 2,
                    // 1, 0 and the dialog closes on the third tick, about two seconds in.
                    long showTime = 2-o;
                    if(showTime<=0){
                        // The main-thread scheduler delivers the first tick only after subscribe
                        // has returned and mDisposable has been assigned, so it is non-null here.
                        mDisposable.dispose();
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Turns on JavaScript, DOM storage, database and file access, fits wide pages to the screen
     * and bypasses the HTTP cache. It then enables cookies and installs the two client classes
     * below, and the SDK applies its settings last.
     */
    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 sets an 8 MiB limit on the application cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE ignores cached responses, so each load fetches fresh content from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Remote debugging of web contents is enabled only for debuggable builds on API 19 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 代码使用cookie
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Allowing third-party cookies per WebView is only possible from API 21, so older devices
        // skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }
        cookieManager.setAcceptCookie(true);   // 设置cookie管理
        // 设置WebViewClient
        webview.setWebViewClient(new MyWebViewClient());
        // 设置WebChromeClient
        webview.setWebChromeClient(new H5FaceWebChromeClient(this));

        // The SDK receives the WebView after all the settings above, so any setting it changes
        // replaces the one set here.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webview, getApplicationContext());
    }

    /**
     * @ 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮 : keycode == 4
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back consumes the key (returns true) both when it steps back through history and
            // when it finishes the activity.
            if (webview.canGoBack()) {
                webview.goBack(); // goBack()表示返回webView的上一页面
            } else {
                finish();
            }
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 摄像，录像，录音回调处理
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK reports whether the request belonged to it; both branches do nothing more, so a
        // result the SDK ignores is dropped.
        boolean ret = WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
        if (ret) {

        } else {

        }
    }

    /*
    权限申请结果返回后继续录像处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recording resumes only when every requested permission was granted.
        if (grantResults == null || grantResults.length == 0) {
            // An empty results array, which Android sends when the request is interrupted, does
            // not resume recording.
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // requestCode is not checked, so a full grant for any request leads to this SDK call.
        WBH5FaceVerifySDK.getInstance().recordVideo(this);
    }

    /**
     * 重载WebViewClient类
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Returning true means this client handled the URL itself; returning false lets the
         * WebView load it normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){

            if (url == null){
                return false;
            }
            // The branches run in this order: scheme http/https, then js/jsbridge, then the esign
            // prefixes, then alipays. Any other URL falls through to false.
            Uri uri = Uri.parse(url);
            Log.e("test","要加载的地址:" + uri.getScheme()
                    + " " + url + " " );
            //处理http和https开头的url
            if (uri.getScheme().equals("http") || uri.getScheme().equals("https") ){
                // Loads http(s) links in this same WebView instead of handing them to a browser.
                view.loadUrl(url);
                return true;
            }else if (uri.getScheme().equals("js") || uri.getScheme().equals("jsbridge") ){
                //处理自定义scheme事件
                if (uri.getAuthority().equals("signCallback")) {
                    String scheme = "";
                    // When a signResult parameter is present, its boolean is shown. Otherwise
                    // tsignCode "0" counts as success, and any other value or a missing code
                    // counts as failure.
                    if (url.contains("signResult")) {
                        boolean signResult = uri.getBooleanQueryParameter("signResult", false);
                        scheme = "签署结果：  signResult = " + signResult;
                        Toast.makeText(SignContractHtmlActivity.this, scheme, Toast.LENGTH_LONG).show();
                    } else {
                        String tsignCode = uri.getQueryParameter("tsignCode");
                        scheme = "0".equals(tsignCode) ? "签署成功" : "签署失败";
                        Log.e("test","要加载的地址签署的状态:" + scheme + " " + url + " " );
                        Toast.makeText(SignContractHtmlActivity.this, "签署结果： " + scheme, Toast.LENGTH_LONG).show();
                    }
                    // After a signCallback the screen closes, whatever the result.
                    SignContractHtmlActivity.this.finish();
                }
                //申请实名认证回调
                if (uri.getAuthority().equals("tsignRealBack")) {
                    String result = "";
                    if (uri.getQueryParameter("verifycode") != null) {
                        String verifycode = uri.getQueryParameter("verifycode");
                    }
                    // status defaults to false when absent. Only true shows success and finishes;
                    // false leaves the page open without a message.
                    boolean status = uri.getBooleanQueryParameter("status", false);
                    if (status) {
                        result = "认证成功";
                        Log.e("test","要加载的地址签署的状态:" + result + " " + url + " " );
                        Toast.makeText(SignContractHtmlActivity.this, result, Toast.LENGTH_LONG).show();
                        SignContractHtmlActivity.this.finish();
                    } else {
                    }
                }
                // Every js/jsbridge URL is consumed, even one with an unknown authority, so the
                // WebView never tries to navigate to it.
                return true;
            } else if (url.startsWith(SCHEMA_REAL)) {
                // The esign real-name callback follows the same status rule as tsignRealBack.
                String result = "";
                if (uri.getQueryParameter("verifycode") != null) {
                    String verifycode = uri.getQueryParameter("verifycode");
                }
                boolean status = uri.getBooleanQueryParameter("status", false);
                if (status) {
                    result = "认证成功";
                    Toast.makeText(SignContractHtmlActivity.this, result, Toast.LENGTH_LONG).show();
                    SignContractHtmlActivity.this.finish();
                } else {
                }
                return true;
            } else if (url.startsWith(SCHEMA_SIGN)) {
                String result = "";
                if (url.contains("signResult")) {
                    boolean signResult = uri.getBooleanQueryParameter("signResult", false);
                    result = "签署结果：  signResult = " + signResult;
                    Toast.makeText(SignContractHtmlActivity.this, result, Toast.LENGTH_LONG).show();
                } else {
                    String tsignCode = uri.getQueryParameter("tsignCode");
                    result = "0".equals(tsignCode) ? "签署成功" : "签署失败";
                    Log.e("test","要加载的地址签署结果:tsignCode " + url + " " );
                    Toast.makeText(SignContractHtmlActivity.this, "签署结果： " + result, Toast.LENGTH_LONG).show();
                }
                // The screen closes after every sign callback, whether signing succeeded or
                // failed.
                SignContractHtmlActivity.this.finish();
                return true;
            } else if (uri.getScheme().equals("alipays")) {
                // alipays links open in an external app through ACTION_VIEW. If startActivity
                // throws, for example because no app handles the link, false lets the WebView try
                // the URL itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    SignContractHtmlActivity.this.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }

            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * 重写WebChromeClient类
     */
    public class H5FaceWebChromeClient extends WebChromeClient {
        /**
         * The activity passed to every SDK call below.
         */
        private Activity activity;

        public H5FaceWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        /**
         * The empty override ignores page titles, so the fixed 签署合同 heading stays in the toolbar.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            // The prompt, confirm and console hooks keep the default WebChromeClient behaviour.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        // js上传文件的<input type="file" name="fileField" id="fileField" />事件捕获
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String captureType) {
            // This signature is not part of the public WebChromeClient API, so it carries no
            // @Override. The SDK receives the single-Uri callback, and both outcomes simply
            // return.
            boolean ret = WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, activity);
            if (ret) {
                return;
            } else {
                return;
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // The two-argument variant is handled in the same way as the three-argument form
            // above.
            boolean ret = WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, activity);
            if (ret) {
                return;
            } else {
                return;
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            // Returning true means this app owns uploadMsg and must eventually call
            // onReceiveValue, even with null, or later file requests fail.
            boolean ret = WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, uploadMsg, activity, fileChooserParams);
            // The SDK's return value decides ownership: false hands the callback back to the
            // WebView's default chooser handling.
            if (ret) {
                return true;
            } else {
                return false;
            }

        }

    }



    /**
     * Presenter callbacks required by ConfirmAgreementView. Only the LooksSignContract pair acts
     * here; the others do nothing.
     */
    @Override
    public void getConfirmAgreementSuc(ConfirmAgreementBean confirmAgreementBean) {

    }

    @Override
    public void getConfirmAgreementFail(String message) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean confirmAgreementDriverContractUrlBean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {

    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean looksSignContracBean) {
        // Loads the contract URL from the presenter into the WebView configured in initWebView.
        webview.loadUrl(looksSignContracBean.getUrl());
    }

    @Override
    public void getLooksSignContractFail(String message) {
        // On failure the message is only toasted, and the WebView keeps whatever it was showing.
        showToast(message);
    }

    @Override
    public void getCompanyQySuc(String msg) {

    }

    @Override
    public void getCompanyQyFail(String msg) {

    }

    /**
     * Loading here is shown by startProgressDialog and the timer in initView, not through these
     * view callbacks.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
