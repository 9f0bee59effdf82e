package com.bt.smart.truck_broker.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainVoiceTransmissionBean;
import com.bt.smart.truck_broker.utils.ActivityManager;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.NoDataViewUtil;
import com.bt.smart.truck_broker.utils.StatusBarUtil;
import com.bt.smart.truck_broker.utils.StatusBarUtils;
import com.bt.smart.truck_broker.utils.StatusBarUtils2;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of the Java screens: portrait, light status bar, swipe-back from the left edge, the layout
 * of getResViewId() with its views bound, the presenter of getPresenter(), then initView. The
 * title bar (ll_toolbar_left, tv_toolbar_title) is set up by setTitle. Subclasses register with
 * EventBus themselves; the base unregisters them in onDestroy. Every screen also hears the IM
 * "logged in elsewhere" event (forced logout) and, when it is the top screen, shows pushed goods
 * as a banner. Each screen answers its presenter's loading calls (showLoading, stopLoading).
 */
public abstract class BaseActivitys<P extends BasePresenter> extends SwipeBackActivity implements IBaseView {

    /**
     * The login screen, started by name so that this base class does not depend on it.
     */
    private static final String LOGIN_ACTIVITY = "com.bt.smart.truck_broker.module.login.LoginActivity";
    private static final String GOODS_DETAIL_ACTIVITY = "com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity";

    protected Context mContext;
    protected Activity mActivity;
    protected P mPresenter;
    protected LinearLayout llToolbarLeft;
    protected TextView tvToolbarTitle;
    private Unbinder mUnbinder;
    private LoadingDialogUtil mLoadingDialogUtil;
    private NoDataViewUtil mNoDataViewUtil;
    private View mDialogView;
    private Toast mToast;
    private boolean isFirst = true;
    private PopupWindow popupWindowLogin;

    /**
     * Pushed goods: shown as a banner at the top of the screen the user is on. Tapping it opens the
     * goods detail for types "2" and "6".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainVoiceTransmissionBean data) {
        if (ActivityManager.getAppManager().currentActivity() != this) {
            return;
        }
        View showTop = View.inflate(mContext, R.layout.custom_toast_succ, null);
        PopupWindow pop = PopWindowUtil.getInstance().showTopWindow(this, showTop);
        TextView tvToastContent = showTop.findViewById(R.id.tvToastContent);
        LinearLayout llToastBig = showTop.findViewById(R.id.llToastBig);
        tvToastContent.setText(data.getMsgInfo());
        llToastBig.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("2".equals(data.getType()) || "6".equals(data.getType())) {
                    Intent intent = new Intent();
                    intent.setClassName(mActivity, GOODS_DETAIL_ACTIVITY);
                    intent.putExtra("orderId", "" + data.getOrderId());
                    startActivity(intent);
                    pop.dismiss();
                }
            }
        });
    }

    /**
     * The IM login was taken over by another device: the user is logged out here and can only
     * confirm, which stops push and IM and opens the login screen in a fresh task.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        if (event.getReason() != LoginStateChangeEvent.Reason.user_logout) {
            return;
        }
        UserLoginBiz.getInstance(BaseApplication.getContext()).logout();
        LogUtil.e("极光IM", "您已在其他设备登录");
        View inflate = View.inflate(this, R.layout.login_pop_login_out, null);
        popupWindowLogin = PopWindowUtil.getInstance().showPopupWindowNoTouchLoginOut(this, inflate);
        TextView tvOK = inflate.findViewById(R.id.pop_tv_ok);
        tvOK.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(BaseApplication.getContext(), LOGIN_ACTIVITY);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                JPushInterface.stopPush(mContext);
                JMessageClient.logout();
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //强制竖屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils2.StatusBarLightMode(this, StatusBarUtils2.StatusBarLightMode(this, true), true);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, Color.parseColor("#ffffff"));
        }
        StatusBarUtil.setColorNoTranslucent(this, 0);
        JMessageClient.registerEventReceiver(this);
        mContext = this;
        mActivity = this;
        setContentView(getResViewId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = getPresenter();
        ActivityManager.getAppManager().addActivity(this);
        initSwipeBack();
        mLoadingDialogUtil = new LoadingDialogUtil();
        initView(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on the first focus gain; dialogs and returning screens do not repeat it.
        if (hasFocus && isFirst) {
            isFirst = false;
            initWindowLoaded();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A loading dialog is never left showing behind another screen.
        stopProgressDialog();
    }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        if (popupWindowLogin != null && popupWindowLogin.isShowing()) {
            popupWindowLogin.dismiss();
        }
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityManager.getAppManager().finishActivity(this);
    }

    /**
     * While the forced-logout pop-up shows, touches and keys (Back too) are swallowed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindowLogin != null && popupWindowLogin.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (popupWindowLogin != null && popupWindowLogin.isShowing()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 不跟随系统字号变化
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Sets the title bar's text (an empty title keeps the layout's text) and makes its left part
     * close the screen.
     */
    public void setTitle(String title) {
        llToolbarLeft = findViewById(R.id.ll_toolbar_left);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        if (tvToolbarTitle != null && !StringUtils.isEmpty(title)) {
            tvToolbarTitle.setText(title);
        }
        if (llToolbarLeft != null) {
            llToolbarLeft.setOnClickListener(view -> finish());
        }
    }

    public void windowsAdjustPan() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initSwipeBack() {
        setSwipeBackEnable(true);
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    /**
     * Turns swipe-back off for this screen (it is on for every screen otherwise).
     */
    protected void closeSwipeBack() {
        setSwipeBackEnable(false);
    }

    /**
     * Call right after finish() so the screen closes with the backward slide.
     */
    public void fininshActivityAnim() {
        overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Dims the screen under a pop-up: a black layer at 60% over the content, built once.
     */
    public void setDarkWindow(boolean isDark) {
        if (mDialogView == null) {
            mDialogView = new View(this);
            mDialogView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mDialogView.setBackgroundColor(Color.BLACK);
            mDialogView.setAlpha(0.6f);
            FrameLayout content = getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(mDialogView);
        }
        mDialogView.setVisibility(isDark ? View.VISIBLE : View.GONE);
    }

    public void showNoDataView(View view, int img, String message, String bottomStr, View.OnClickListener onClickListener) {
        if (mNoDataViewUtil == null) {
            mNoDataViewUtil = new NoDataViewUtil();
        }
        mNoDataViewUtil.showDynamicBox(this, view, img, message, bottomStr, onClickListener);
    }

    public void showNoDataView(View view, int img, String message) {
        if (mNoDataViewUtil == null) {
            mNoDataViewUtil = new NoDataViewUtil();
        }
        mNoDataViewUtil.showDynamicBox(this, view, img, message);
    }

    public void hideDynamicBox() {
        if (mNoDataViewUtil != null) {
            mNoDataViewUtil.hideDynamicBox();
        }
    }

    /**
     * 展示土司; one Toast per screen, so quick calls replace the text.
     */
    public void showToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void startProgressDialog() {
        startProgressDialog("正在加载数据，请稍候...");
    }

    public void startProgressDialog(String msg) {
        if (mLoadingDialogUtil != null) {
            mLoadingDialogUtil.showDialogForLoading(this, msg, true);
        }
    }

    public void stopProgressDialog() {
        if (mLoadingDialogUtil != null) {
            mLoadingDialogUtil.cancelDialogForLoading();
        }
    }

    /**
     * 重新登录: clears the stored user and opens the login screen in a fresh task.
     */
    public void goLogin() {
        showToast("请重新登录");
        UserLoginBiz.getInstance(BaseApplication.getContext()).logout();
        Intent intent = new Intent();
        intent.setClassName(BaseApplication.getContext(), LOGIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        JPushInterface.stopPush(mContext);
        JMessageClient.logout();
        startActivity(intent);
    }

    /**
     * Runs once when the window first gets focus, after the layout is drawn.
     */
    protected void initWindowLoaded() {
    }

    protected abstract int getResViewId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract P getPresenter();
}
