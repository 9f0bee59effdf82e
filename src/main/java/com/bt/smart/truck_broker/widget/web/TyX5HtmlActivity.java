/*
 * Hosts an X5 web page given by the WEB_URL extra inside a title bar: the title follows the page,
 * the right text closes the screen and the left area steps back through history.
 * setWebViewListener configures the web view and exposes a navigation object to script as "czb".
 * It sends WeChat, Alipay and map-app links to other apps and attaches a one-time header taken
 * from that object. When a page asks for a file, the chrome client stores the callback and opens a
 * video recorder or a gallery-or-camera chooser, chosen by videoFlag from the last intercepted
 * URL; onActivityResult then answers with a Uri or null.
 */
package com.bt.smart.truck_broker.widget.web;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.splash.js.WebPageNavigationJsObject;
import com.bt.smart.truck_broker.utils.FileUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TyX5HtmlActivity extends BaseActivitys {

    public static final String WEB_URL = "url";
    /**
     * Request codes that tell onActivityResult whether a result came from the chooser in takePhoto
     * or from the recorder in recordVideo.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 100;
    private static final int VIDEO_REQUEST = 120;
    LinearLayout ll_mine_ty_left;
    TextView tv_mine_ty_title;
    TextView tv_mine_ty_right;
    private String mUrl;
    private ProgressBar progressBar;
    private TyX5WebView x5webView;
    /**
     * Pending upload callbacks: the single-Uri form comes from openFileChooser and the Uri-array
     * form from onShowFileChooser; each is answered once and then set back to null.
     */
    private ValueCallback<Uri> mUploadCallBack;
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Where the camera was asked to write its picture; onActivityResult reads it when the chooser
     * returns no data Uri.
     */
    private String mCameraFilePath;
    /**
     * Set to this in initView; takePhoto and mark use it as their Context.
     */
    private TyX5HtmlActivity mActivity;
    /**
     * 是否是视频返回
     */
    private boolean videoFlag;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title starts blank and is filled by onReceivedTitle once the page reports one.
        tv_mine_ty_title.setText("");
        tv_mine_ty_right.setVisibility(View.VISIBLE);
        tv_mine_ty_right.setTextSize(14);
        tv_mine_ty_right.setText("关闭");
        tv_mine_ty_right.setTextColor(Color.parseColor("#343434"));
        // Closes the screen outright, whatever the web history holds.
        tv_mine_ty_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
        // Null when the intent lacks the extra.
        mUrl = getIntent().getStringExtra(WEB_URL);
        mActivity = this;
        x5webView = findViewById(R.id.x5Webview);
        progressBar = findViewById(R.id.progress);


        // Must come after x5webView is looked up, because the settings, the clients and the first
        // load all go through it.
        setWebViewListener(mUrl);
        // Steps back one history entry with plain goBack, unlike the back key, whose goBack method
        // may skip map pages.
        ll_mine_ty_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (x5webView.canGoBack()) {
                    x5webView.goBack();// 返回前一个页面
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public void showLoading(String loadType) {

    }

    @Override
    public void stopLoading() {

    }

    private void setWebViewListener(String url) {
        // The same instance is exposed to script and read by shouldOverrideUrlLoading, so a key
        // and value held on it become one extra header on the next intercepted navigation.
        final WebPageNavigationJsObject jsObj = new WebPageNavigationJsObject(TyX5HtmlActivity.this);

        //setting------------------------------------------------------------------------
        WebSettings webSettings = x5webView.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets pages keep localStorage and sessionStorage data.
        webSettings.setDomStorageEnabled(true);
        // 支持多窗口
        webSettings.setSupportMultipleWindows(true);

        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Passwords and form entries typed into pages are not stored by the web view.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // With the wide viewport off, overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Fixed at 100 percent so page text does not follow the system font size.
        webSettings.setTextZoom(100);
        // Pages reach jsObj under the script name "czb".
        x5webView.addJavascriptInterface(jsObj, "czb");
        //过程监听-----------------------------------------------------------------------------
        x5webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the bar once loading reaches 100; any lower value, such as 45, shows the
                // bar and sets it to 45.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);// 设置网页载入的进度条
                }

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {//配置权限（同样在WebChromeClient中实现）
                // Grants location access to every origin that asks and has the engine remember the
                // grant, so no prompt is shown.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            //title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("标题", title);
                // A null or empty title leaves the previous title text on screen.
                if (!StringUtils.isEmpty(title) && tv_mine_ty_title != null) {
                    tv_mine_ty_title.setText(title);
                }

            }

            // For Android < 3.0
            public void openFileChooser(
                    ValueCallback<Uri> uploadMsg) {
                // Every openFileChooser overload ends in openFileChooserImpl; acceptType and
                // capture are not used, and videoFlag alone chooses between video and photo.
                openFileChooser(uploadMsg, "");
            }

            // For Android  >= 3.0
            public void openFileChooser(
                    ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                    filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before launching so onActivityResult can answer it; returning true tells
                // the web view that the app will call filePathCallback itself.
                mUploadCallBackAboveL = filePathCallback;
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }

            private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
                // Keeps the single-Uri callback for onActivityResult.
                mUploadCallBack = uploadMsg;
                if (videoFlag) {
                    recordVideo();
                } else {
                    takePhoto();
                }
            }

            // uploadMsg is already stored in mUploadCallBackAboveL by onShowFileChooser, so only
            // the launch happens here.
            private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
                if (videoFlag) {
                    recordVideo();
                } else {
                    takePhoto();
                }
            }

        });
        //加载client------------------------------------------------------------------------
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url=", url);
                if (!TextUtils.isEmpty(url)) {
                    // Re-evaluated on each non-empty intercepted URL: a URL containing "vedio"
                    // sets it, the next URL without it clears it, and the flag decides what the
                    // next file request opens.
                    videoFlag = url.contains("vedio");
                }
                // Payment-app schemes go to whatever app handles them; returning true in both
                // outcomes keeps the web view from trying to load the scheme itself.
                if (url.startsWith("weixin://") || isHaveAliPayLink(url)) {
                    try {
                        // 以下固定写法
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // Reached when starting the external app throws, for example when nothing
                        // installed can handle the link.
                        Toast.makeText(TyX5HtmlActivity.this, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                // These map pages load in this same web view, so they end up in the history that
                // goBack inspects.
                if (url.startsWith("http://m.amap.com")) {
                    view.loadUrl(url);
                    return true;
                }
                // Map-app schemes open the map app; if starting it throws, mark opens a store page
                // instead.
                if (url.startsWith("androidamap://") || url.startsWith("amapuri://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        mark("com.autonavi.minimap");
                    }
                    return true;
                }
                // These map URLs are swallowed: returning true without loading leaves the current
                // page in place.
                if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com") || url.startsWith("https://wap.amap.com")) {
                    return true;//无处理
                }

                // Sends the stored header with this load, then clears key and value so later
                // navigations fall through to default handling without it.
                if (jsObj != null && jsObj.getKey() != null) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(jsObj.getKey(), jsObj.getValue());
                    view.loadUrl(url, extraHeaders);
                    jsObj.setKey(null);
                    jsObj.setValue(null);
                    return true;
                }
                // Default behaviour for every URL not matched above.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        x5webView.loadUrl(url);

    }

    public void mark(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "手机未安装应用商店", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isHaveAliPayLink(String data) {
        // True for any non-empty string starting with "alipay", a prefix that already covers
        // "alipays:"; for example "alipays:x" gives true, and null or "" gives false.
        if (!TextUtils.isEmpty(data) && (data.startsWith("alipays:") || data.startsWith("alipay"))) {
            return true;
        }
        return false;
    }

    @Override
    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the default back handling never runs; goBack
        // either steps through history or finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBack();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        // canGoBack guarantees a current index of at least 1, so index minus one names an existing
        // entry.
        if (x5webView.canGoBack()) {
            WebBackForwardList history = x5webView.copyBackForwardList();
            WebHistoryItem prevItem = history != null ? history.getItemAtIndex(history.getCurrentIndex() - 1) : null;
            String prevUrl = prevItem != null ? prevItem.getUrl() : null;
            if (prevUrl != null && (prevUrl.startsWith("http://m.amap.com") || prevUrl.startsWith("http://ditu.amap.com/") || prevUrl.startsWith("https://m.amap.com") || prevUrl.startsWith("https://ditu.amap.com/")) && x5webView.canGoBackOrForward(-2)) {
                x5webView.goBackOrForward(-2);
            } else {
                x5webView.goBack();// 返回前一个页面
            }

        } else {
            finish();
        }
    }

    private void takePhoto() {
        // Builds a chooser whose main option picks content of any type and whose extra option is
        // the camera.
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openAlbumIntent.setType("*/*");

        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh name on each call, cacheDir/<millis>.jpg, so each capture gets its own target
        // file.
        mCameraFilePath = mActivity.getCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, getPackageName() + ".fileprovider", new File(mCameraFilePath)));
        } else {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, openAlbumIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{
                openCameraIntent
        });
        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * 调用录制视频，提供给 html input type="file" capture="camcorder"调用
     */
    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality, and the limit caps recording at 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            Uri results = null;
            // Check that the response is a good one
            if (data != null && resultCode == RESULT_OK) {
                results = data.getData();
            }

            // Falls back to the camera file only if the camera actually wrote it, then asks the
            // media scanner to index that file.
            if (results == null && !TextUtils.isEmpty(mCameraFilePath)) {
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    results = Uri.fromFile(cameraFile);

                    // 通知相册更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            results));
                }
            }
            if (results != null) {
                // The Uri is delivered only if it resolves to an existing regular file; otherwise
                // control reaches clearUploadMessage and the page receives null.
                String path = FileUtils.getPath(this, results);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        // Lollipop and later answer the array callback and older versions the
                        // single one; each callback is nulled after use so it is answered only
                        // once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (null != mUploadCallBackAboveL && results != null) {
                                mUploadCallBackAboveL.onReceiveValue(new Uri[]{results});
                                mUploadCallBackAboveL = null;
                                return;
                            }
                        } else {
                            if (null != mUploadCallBack && results != null) {
                                mUploadCallBack.onReceiveValue(results);
                                mUploadCallBack = null;
                                return;
                            }
                        }
                    }
                }
            }
            // Delivering null cancels the pending request, since the web view expects every stored
            // callback to be answered.
            clearUploadMessage();
        } else if (requestCode == VIDEO_REQUEST) {
            // A cancelled or failed recording gives a null result.
            Uri result = (data != null && resultCode == RESULT_OK) ? data.getData() : null;
            if (result != null && null != mUploadCallBackAboveL) {
                mUploadCallBackAboveL.onReceiveValue(new Uri[]{result});
                mUploadCallBackAboveL = null;
            } else if (result != null && null != mUploadCallBack) {
                mUploadCallBack.onReceiveValue(result);
                mUploadCallBack = null;
            }
            // After a delivery both fields are already null and this does nothing; without a
            // result it answers the waiting callback with null.
            clearUploadMessage();
        }
    }

    /**
     * Answers each still-pending callback with null and drops it.
     */
    private void clearUploadMessage() {
        if (null != mUploadCallBackAboveL) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (null != mUploadCallBack) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the title-bar fields through TyX5HtmlActivity_ViewBinding; the web view and
        // progress bar are found separately in initView.
        ButterKnife.bind(this);
    }

}
