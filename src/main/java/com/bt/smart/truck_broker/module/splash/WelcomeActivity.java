/*
 * Shows the splash screen, asks for privacy consent on first launch, then sends the user to the
 * guide, login or main screen, sometimes toward a deep-link target. initWindowLoaded reads the
 * stored consent flag and posts message 1 (show the consent popup) or message 0 (continue) to
 * popupHandler; accepting the popup stores the flag and posts message 0. Message 0 runs
 * initGoAppIn, which reads the "source" query parameter of the launching Uri and either opens a
 * detail screen directly (sources "2" and "3") or calls comeIn. comeIn keeps the source in the
 * sources field, initialises the SDKs and, for a logged-in user, asks the presenter to refresh the
 * token. getUpdataTokenSuc then rewrites the stored login, opens MainActivity and posts an
 * EventBus event chosen by sources.
 */
package com.bt.smart.truck_broker.module.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;
import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.amap.api.location.AMapLocationClient;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.LoginActivity;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.order.OrderDetailActivity;
import com.bt.smart.truck_broker.module.splash.presenter.WelcomeAdvertisingPresenter;
import com.bt.smart.truck_broker.module.splash.presenter.WelcomeAdvertisingView;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.hdgq.locationlib.LocationOpenApi;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter comes from getPresenter, and its results return through the WelcomeAdvertisingView
 * callbacks below.
 */
public class WelcomeActivity extends BaseActivitys<WelcomeAdvertisingPresenter> implements WelcomeAdvertisingView {

    /**
     * Name of the query parameter that initGoAppIn reads from the launching Uri to pick a target.
     */
    public static final String TYPE_INTENT = "source";

    /**
     * Assigned by WelcomeActivity_ViewBinding from R.id.iv_splash_welcome.
     */
    ImageView ivSplashWelcome;

    /**
     * Needs the activity's lifecycle, so onStart and onStop forward to it.
     */
    JPluginPlatformInterface jPluginPlatformInterface = new JPluginPlatformInterface(this);

    /**
     * 1 while the consent popup is up, 0 otherwise; dispatchKeyEvent swallows the back key while
     * it is 1, so back cannot close the popup or leave the screen.
     */
    private int setTouchable = 0;

    /**
     * Created on the main thread with that thread's looper. Message 0 starts routing; message 1
     * builds the consent popup. onDestroy clears its queue and nulls it, which is why senders
     * check for null.
     */
    Handler popupHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                initGoAppIn();
            }
            // The popup has two panels: the top one shows the agreement with links, and the bottom
            // one appears after the user declines and offers a last chance to agree.
            if (msg.what==1){
                setTouchable = 1;
                // Marks the location privacy notice as shown; the agree flag is only set later,
                // when the user accepts.
                AMapLocationClient.updatePrivacyShow(WelcomeActivity.this, true, true);
                View popView = View.inflate(WelcomeActivity.this, R.layout.login_pop_privacy_agreement, null);
                // The returned PopupWindow is captured by the button listeners below so they can
                // dismiss it.
                PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindowNoTouch(WelcomeActivity.this, popView);
                LinearLayout llTop = popView.findViewById(R.id.ll_top);
                TextView topTitle = popView.findViewById(R.id.tv_top_title);
                TextView topCancel = popView.findViewById(R.id.pop_tv_privacy_agreement_cancle);
                TextView topOk = popView.findViewById(R.id.pop_tv_privacy_agreement_ok);
                LinearLayout llBottom = popView.findViewById(R.id.ll_bottom);
                TextView bottomTitle = popView.findViewById(R.id.pop_tv_bottom_title);
                TextView bottomCancel = popView.findViewById(R.id.pop_tv_bottom_cancel);
                TextView bottomOk = popView.findViewById(R.id.pop_tv_go_agree_agreement);

                // Declining the first time does not close anything; it only swaps to the bottom
                // panel.
                topCancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        llTop.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                });

                // Declining a second time ends the process. The consent flag is never stored on
                // this path, so the popup appears again on the next launch.
                bottomCancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        setTouchable = 0;
                        popupWindow.dismiss();
                        finish();
                        System.exit(0);
                    }
                });
                // Going back to agree swaps the panels back to the top one.
                bottomOk.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        llBottom.setVisibility(View.GONE);
                        llTop.setVisibility(View.VISIBLE);
                    }
                });
                // Accepting tells the location client the user agreed and saves
                // "privacy_agreement" so later launches skip the popup. It then continues with the
                // same 800 ms delay the already-agreed path uses.
                topOk.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        AMapLocationClient.updatePrivacyAgree(WelcomeActivity.this, true);
                        setTouchable = 0;
                        SpUtils.putBoolean(WelcomeActivity.this, "privacy_agreement",true);
                        popupWindow.dismiss();
                        if (popupHandler != null) {
                            popupHandler.sendEmptyMessageDelayed(0,800);
                        }
                    }
                });

                // The top links are placed by offsets counted from the end of the text. For a
                // title of length L, the first link covers [L-23, L-15) and the second covers
                // [L-14, L-6). For example, L = 40 gives 17..25 and 26..34. If the layout text is
                // reworded, the links move.
                SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(topTitle.getText().toString());
                mStringBuilder.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                // The agreement text loads asynchronously. getAgreementSuccess
                                // opens it in HetmlActivity, and getAgreementFail shows the error
                                // as a toast.
                                mPresenter.getAgreementDate("A0003");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Shows the link text in green with no underline.
                                ds.setColor(Color.parseColor("#18C349"));
                                ds.setUnderlineText(false);
                            }
                        }, topTitle.getText().toString().length() - 23, topTitle.getText().toString().length() - 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mStringBuilder.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getAgreementDate("A0020");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#18C349"));
                                ds.setUnderlineText(false);
                            }
                        }, topTitle.getText().toString().length() - 14, topTitle.getText().toString().length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what makes the ClickableSpans receive taps. The fully
                // transparent highlight hides the pressed-link background.
                topTitle.setMovementMethod(LinkMovementMethod.getInstance());
                topTitle.setText(mStringBuilder);
                topTitle.setHighlightColor(Color.parseColor("#00000000"));

                // The bottom text uses fixed offsets from the start, [6, 14) and [15, 23). Its
                // links must sit at those positions in the layout string. They request the same
                // two agreements as the top text.
                SpannableStringBuilder mStringBuilders = new SpannableStringBuilder(bottomTitle.getText().toString());
                mStringBuilders.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getAgreementDate("A0003");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#18C349"));
                                ds.setUnderlineText(false);
                            }
                        }, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mStringBuilders.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getAgreementDate("A0020");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#18C349"));
                                ds.setUnderlineText(false);
                            }
                        }, 15, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bottomTitle.setMovementMethod(LinkMovementMethod.getInstance());
                bottomTitle.setText(mStringBuilders);
                bottomTitle.setHighlightColor(Color.parseColor("#00000000"));

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the window background before the layout is set means only the splash layout is
        // drawn.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected WelcomeAdvertisingPresenter getPresenter() {
        // The presenter is given this activity as its view.
        return new WelcomeAdvertisingPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_splash_welcome;
    }

    /**
     * Method实现初始化View，只会走一次
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The registered callback only logs the fields of the link response. getData is null when
        // the activity starts without a Uri, for example from the launcher.
        JMLinkAPI.getInstance().register(new JMLinkResponse() {
            @Override
            public void response(JMLinkResponseObj jmLinkResponseObj) {
                Log.e("111111111WelcomeActiv", "replay = " + jmLinkResponseObj.paramMap+" "+jmLinkResponseObj.uri+" "+jmLinkResponseObj.source+" "+jmLinkResponseObj.type);
            }
        });
        Uri result = getIntent().getData();
        // 使用 routerV2 查询结果，结果必须是一条链接。
        JMLinkAPI.getInstance().routerV2(result);
        closeSwipeBack();//退出ac，禁止侧滑
        // When an existing task already holds other activities and this launch came from the
        // launcher icon, the splash is finished. The rest of initView still runs afterwards.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
        // Logs a "splashScreen" analytics event with an empty userId.
        Map<String,Object> mData = new HashMap<>();
        mData.put("userId","");
        MobclickAgent.onEventObject(WelcomeActivity.this,"splashScreen",mData);
    }

    @Override
    protected void initWindowLoaded() {
        // The post runs after the decor view is attached, so the PopupWindow has a window to
        // attach to.
        boolean privacyAgreement = SpUtils.getBoolean(WelcomeActivity.this, "privacy_agreement");
        // The flag is read once, before the post. Without consent, the popup is built after 100
        // ms; with consent, routing starts after 800 ms.
        getWindow().getDecorView().post(() -> {
            if (!privacyAgreement) {
                popupHandler.sendEmptyMessageDelayed(1,100);
            } else {
                if (popupHandler != null) {
                    popupHandler.sendEmptyMessageDelayed(0,800);
                }
            }
        });
    }

    /**
     * 初始化进入app之前的判断逻辑
     */
    private void initGoAppIn() {
        // Without link data, or with an empty "source", the normal flow runs with no target. A
        // source outside "1".."9" also runs the normal flow with no target.
        if (getIntent().getData() != null) {
            // Only the "source" and "orderId" query parameters decide routing.
            Uri scheme = getIntent().getData();
            String scheme1 = scheme.getScheme();
            String host = scheme.getHost();
            String authority = scheme.getAuthority();
            if (!StringUtils.isEmpty(scheme.getQueryParameter(TYPE_INTENT))) {
                String source = scheme.getQueryParameter(TYPE_INTENT);
                LogUtil.e("11111111Scheme", source + "");
                String orderId = scheme.getQueryParameter("orderId");
                LogUtil.e("11111111Scheme", orderId + "");
                // Sources "2" and "3" skip comeIn. They skip the guide check and the token
                // refresh, and open the detail screen at once when a login exists. Every other
                // value goes through comeIn, and unknown values become the empty target.
                switch (source) {
                    case "1"://跳转到找货
                        comeIn("1");
                        break;
                    case "2"://跳转到货源
                        // The SDKs must be set up here because this branch never reaches comeIn.
                        initSdk();
                        // The event is posted before any screen starts, whether the user is logged
                        // in or not.
                        EventBus.getDefault().post(new LoginEventBean((byte) 41));
                        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {//进到app首页，在进到找货
                            String orderId1 = scheme.getQueryParameter("orderId");
                            // MainActivity starts first and the detail screen right after, so the
                            // detail screen ends up above the main screen.
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            intent.putExtra("urlType", "2");
                            startActivity(intent);
                            Intent intent1 = new Intent(this, FindGoodsDetailActivity.class);
                            intent1.putExtra("orderId", orderId1);
                            startActivity(intent1);
                            finish();
                        } else {
                            // A logged-out user goes to login, and the order target is dropped.
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }

                        break;
                    case "3"://跳转到运单
                        initSdk();
                        EventBus.getDefault().post(new LoginEventBean((byte) 48));
                        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {//进到app首页，在进到运单
                            String orderId1 = scheme.getQueryParameter("orderId");
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            intent.putExtra("urlType", "3");
                            startActivity(intent);
                            // Besides orderId, OrderDetailActivity receives type "url" to mark a
                            // link entry.
                            Intent intent1 = new Intent(this, OrderDetailActivity.class);
                            intent1.putExtra("orderId", orderId1);
                            intent1.putExtra("type", "url");
                            startActivity(intent1);
                            finish();
                        } else {
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }

                        break;
                    case "4"://订单分享
                        comeIn("4");
                        break;
                    case "5"://消息通知
                        comeIn("5");
                        break;
                    case "6"://钱包通知
                        comeIn("6");
                        break;
                    case "7"://运单服务认证
                        comeIn("7");
                        break;
                    case "8"://助贷授信
                        comeIn("8");
                        break;
                    case "9"://新手指引
                        comeIn("9");
                        break;
                    default:
                        // An unknown source behaves like a launch with no target.
                        comeIn("");
                        break;
                }

            } else {
                comeIn("");
            }
        } else {
            comeIn("");
        }


    }


    /**
     * Sends the stored refresh token. The outcome arrives in getUpdataTokenSuc or
     * getUpdataTokenFail, which both finish this activity.
     */
    private void initUpdataTokenInterFace() {
        mPresenter.getUpdataTokenDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRefresh_token());
    }

    /**
     * The splash shows no loading indicator, so both loading hooks are empty.
     */
    @Override
    public void showLoading(String loadText) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded after super so the plugin follows the activity's start.
        jPluginPlatformInterface.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        jPluginPlatformInterface.onStop(this);
    }

    /**
     * loginSuccess replaces the stored user info with the server response. So the locally kept
     * address, address code and both goods lists are copied out first and written back afterwards,
     * each write re-reading the stored bean.
     */
    @Override
    public void getUpdataTokenSuc(LoginBean loginBean) {
        List<FindGoodsListBean> taskListFindGoodsBeans=new ArrayList<>();
        List<FindGoodsListBean> allListFindGoodsBeans=new ArrayList<>();
        String addressInfo="";
        String addressInfoCode="";
        // Without a current login nothing is copied, and no local data is restored.
        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
            if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfo())) {
                addressInfo = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfo();
            }
            if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfoCode())) {
                addressInfoCode = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfoCode();
            }
            if (!StringUtils.isListEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getTaskListFindGoodsData())) {
                taskListFindGoodsBeans.addAll(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getTaskListFindGoodsData()) ;
            }
            if (!StringUtils.isListEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getListFindGoodsData())) {
                allListFindGoodsBeans.addAll(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getListFindGoodsData());
            }
        }
        // The new login is stored before any event is posted or any screen opens.
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(loginBean);
        EventBus.getDefault().post(new LoginEventBean((byte) 0));
        if (!StringUtils.isEmpty(addressInfo)){
            LoginBean loginBean2 = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            loginBean2.setAddressInfo(addressInfo);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(loginBean2);
        }
        if (!StringUtils.isEmpty(addressInfoCode)){
            LoginBean loginBean2 = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            loginBean2.setAddressInfoCode(addressInfoCode);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(loginBean2);
        }
        if (!StringUtils.isListEmpty(taskListFindGoodsBeans)){
            LoginBean loginBean2 = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            loginBean2.setTaskListFindGoodsData(taskListFindGoodsBeans);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(loginBean2);
        }
        if (!StringUtils.isListEmpty(allListFindGoodsBeans)){
            LoginBean loginBean2 = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            loginBean2.setListFindGoodsData(allListFindGoodsBeans);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(loginBean2);
        }
        // The "MoneyHidden" preference defaults to false. It is copied into the new login on every
        // refresh.
        boolean moneyHidden = SpUtils.getBoolean(WelcomeActivity.this, "MoneyHidden",false);
        LoginBean loginBean1 =  UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
        loginBean1.setMoneyHidden(moneyHidden);
        UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(loginBean1);
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        // urlType is the raw target, and an empty string means no target.
        intent.putExtra("urlType", "" + sources);
        startActivity(intent);
        if (!StringUtils.isEmpty(sources)) {
            int type = -1;
            // Maps "1".."9" to 0..8. Any other non-empty value leaves type at -1, so no event is
            // posted. For example, sources "3" gives type 2, which posts event 48.
            switch (sources) {
                case "1"://跳转到找货
                    type = 0;
                    break;
                case "2"://跳转到货源
                    type = 1;
                    break;
                case "3"://跳转到运单
                    type = 2;
                    break;
                case "4"://订单分享
                    type = 3;
                    break;
                case "5"://消息通知
                    type = 4;
                    break;
                case "6"://钱包通知
                    type = 5;
                    break;
                case "7"://运单服务认证
                    type = 6;
                    break;
                case "8"://助贷授信
                    type = 7;
                    break;
                case "9"://新手指引
                    type = 8;
                    break;
            }
            switch (type) {
                case 0:
                    EventBus.getDefault().post(new LoginEventBean((byte) 40));
                    break;
                case 1:
                    EventBus.getDefault().post(new LoginEventBean((byte) 41));
                    break;
                case 2:
                    EventBus.getDefault().post(new LoginEventBean((byte) 48));
                    break;
                case 3:
                    EventBus.getDefault().post(new LoginEventBean((byte) 42));
                    break;
                case 4:
                    EventBus.getDefault().post(new LoginEventBean((byte) 43));
                    break;
                case 5:
                    EventBus.getDefault().post(new LoginEventBean((byte) 44));
                    break;
                case 6:
                    EventBus.getDefault().post(new LoginEventBean((byte) 45));
                    break;
                case 7:
                    EventBus.getDefault().post(new LoginEventBean((byte) 46));
                    break;
                case 8:
                    EventBus.getDefault().post(new LoginEventBean((byte) 47));
                    break;
            }
        }
        // Reached whether or not an event was posted, so the splash never stays behind
        // MainActivity.
        finish();
    }


    @Override
    public void getUpdataTokenFail(String error) {
        // A failed refresh clears the stored login and sends the user to sign in.
        UserLoginBiz.getInstance(BaseApplication.getContext()).logout();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * No callback on this screen requests this URL, so both hooks are empty.
     */
    @Override
    public void getTuanyouUrlSuc(String url) {

    }

    @Override
    public void getTuanyouUrlFail(String error) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean content) {
        // Reached only from the agreement links in the consent popup.
        HetmlActivity.startGoActivity(this, content.getContent(), content.getName());
    }

    @Override
    public void getAgreementFail(String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps a delayed message 0 from routing after the activity is
        // gone. The handler is then nulled so later sends are skipped.
        if (popupHandler != null) {
            popupHandler.removeCallbacksAndMessages(null);
        }
        popupHandler = null;
    }

    /**
     * The target chosen by comeIn. It is read when the token refresh returns, and empty means no
     * target.
     */
    private String sources = "";
    //进到app首页，在进到首页
    private void comeIn(String sources) {
        // The parameter shadows the field, so this.sources is required to store it.
        this.sources = sources;
        initSdk();
        // On the first run, the flag is set and GuideActivity opens instead. The stored target is
        // not used on that path.
        if (!SpUtils.getBoolean(this, "is_first_cargoDiver")) {
            SpUtils.putBoolean(this, "is_first_cargoDiver", true);
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
                // This activity stays open until the refresh callback finishes it.
                initUpdataTokenInterFace();
            } else {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }
        }
    }


    private void initSdk() {
        // Called only after consent has been given, from comeIn or from deep-link sources "2" and
        // "3". Each routing pass runs it again.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        JMessageClient.setDebugMode(true);
        //初始化 sdk
        JMessageClient.init(WelcomeActivity.this);
        // Both callbacks are empty, so routing does not wait for the X5 core to load.
        QbSdk.initX5Environment(WelcomeActivity.this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }
            @Override
            public void onViewInitFinished(boolean b) {
            }
        });

        // 多进程时 WebView 数据目录需区分
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Starts the speech utility and the location API with the application context.
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        LocationOpenApi.init(getApplication());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up back events are consumed while the popup is up; every other key
        // passes through.
        if (setTouchable == 1) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Finds the running process whose pid matches this one. It returns null when cxt is null or no
     * entry matches.
     */
    private String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }



}
