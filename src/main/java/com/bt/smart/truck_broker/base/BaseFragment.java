/*
 * Gives every tab fragment the same wiring. Each new view binds ButterKnife and gets a fresh
 * loading-dialog helper, while getPresenter is asked only when no presenter is held. load() lets
 * initView through only once per view, whichever of onActivityCreated and setUserVisibleHint comes
 * later. onPause and onDestroyView close the dialog, and onDestroyView also unbinds the view and
 * resets both flags. onDestroy unregisters from EventBus and destroys the presenter. The other
 * methods are helpers for toasts, the loading dialog, starting screens, empty views and forced
 * logout.
 */
package com.bt.smart.truck_broker.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bt.smart.truck_broker.utils.NoDataViewUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * Base of the Java tab fragments. The view of getViewResId() is inflated and bound for each new
 * view (mRootView); initView runs once per view, when the activity is created and the fragment is
 * visible to the user, so a page in a ViewPager loads when it is first shown. Each fragment answers
 * its presenter's loading calls (showLoading, stopLoading).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    /**
     * Set in onAttach; showToast does nothing while it is still null.
     */
    protected Context mContext;
    protected P mPresenter;
    protected View mRootView;
    private Unbinder mUnbinder;
    private LoadingDialogUtil mLoadingDialogUtil;
    private NoDataViewUtil mNoDataViewUtil;
    private Toast mToast;
    /**
     * Set only after onActivityCreated for the current view, so a visibility hint that arrives
     * earlier does not run initView on a view that is not ready.
     */
    private boolean isPrepared;
    /**
     * Set by load, so the later of the two triggers skips initView.
     */
    private boolean isDataAdd;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getViewResId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // The presenter outlives onDestroyView, so a view rebuilt from the back stack reuses it;
        // only onDestroy clears it.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        // A new helper per view, so its dialog is built again for the activity the fragment is in
        // now.
        mLoadingDialogUtil = new LoadingDialogUtil();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // With lazy loading off, initView runs here. With it on, it runs here only if the page is
        // already visible. For example, a ViewPager neighbour arrives here with the hint false and
        // then loads in setUserVisibleHint when it is swiped to.
        if (!isLazyLoad() || getUserVisibleHint()) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            load();
        }
    }

    private void load() {
        if (!isDataAdd) {
            isDataAdd = true;
            initView();
        }
    }

    /**
     * True when initView waits until the fragment is shown to the user.
     */
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog so it does not stay open while the screen is in the background.
        stopProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // A new view runs initView again.
        isPrepared = false;
        isDataAdd = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    public void showToast(String msg) {
        // Empty messages are dropped, and mContext is null before onAttach.
        if (StringUtils.isEmpty(msg) || mContext == null) {
            return;
        }
        // One Toast per fragment is reused, so a new message replaces the one on screen instead of
        // queueing behind it. It is built on the application context rather than the activity.
        if (mToast == null) {
            mToast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void startProgressDialog() {
        startProgressDialog("加载中...");
    }

    public void startProgressDialog(String msg) {
        // Null before the first onCreateView, and then the call does nothing.
        if (mLoadingDialogUtil != null) {
            mLoadingDialogUtil.showDialogForLoading(getActivity(), msg, true);
        }
    }

    public void stopProgressDialog() {
        if (mLoadingDialogUtil != null) {
            mLoadingDialogUtil.cancelDialogForLoading();
        }
    }

    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Dims the host screen under a pop-up, when the host is a base screen.
     */
    public void setDarkWindow(boolean isDark) {
        if (getActivity() instanceof BaseActivitys) {
            ((BaseActivitys) getActivity()).setDarkWindow(isDark);
        }
    }

    public void showNoDataView(View view, int img, String message) {
        if (mNoDataViewUtil == null) {
            mNoDataViewUtil = new NoDataViewUtil();
        }
        mNoDataViewUtil.showDynamicBox(getActivity(), view, img, message);
    }

    public void hideDynamicBox() {
        if (mNoDataViewUtil != null) {
            mNoDataViewUtil.hideDynamicBox();
        }
    }

    /**
     * 重新登录: clears the stored user and opens the login screen in a fresh task.
     */
    public void goLogin() {
        showToast("请重新登录");
        // The stored user is cleared before the login screen opens, so that screen starts signed
        // out.
        UserLoginBiz.getInstance(BaseApplication.getContext()).logout();
        Intent intent = new Intent();
        intent.setClassName(BaseApplication.getContext(), "com.bt.smart.truck_broker.module.login.LoginActivity");
        // NEW_TASK with CLEAR_TASK drops every screen of the current task, so the back key cannot
        // return to a signed-in page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // 极光停掉推送服务, 极光退出聊天登录
        JPushInterface.stopPush(mContext);
        JMessageClient.logout();
        startActivity(intent);
    }

    protected abstract int getViewResId();

    protected abstract void initView();

    protected abstract P getPresenter();
}
