package com.bt.smart.truck_broker.module.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.FindGoodFragment;
import com.bt.smart.truck_broker.module.home.bean.DriverSendListBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.home.bean.MainAddressInfoBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthTypeBean;
import com.bt.smart.truck_broker.module.home.bean.MainListCodeBean;
import com.bt.smart.truck_broker.module.home.bean.MineAmountControlBean;
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean;
import com.bt.smart.truck_broker.module.home.presenter.MainPresenter;
import com.bt.smart.truck_broker.module.home.presenter.MainView;
import com.bt.smart.truck_broker.module.mine.MineFragment;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.order.MyOrdersFragment;
import com.bt.smart.truck_broker.module.task.TaskFragment;
import com.bt.smart.truck_broker.module.task.adapter.MyFragmentPagerAdapter;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.NoScrollViewPager;
import com.chaychan.library.BottomBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 首页、找货、任务、订单、我的: five tabs in a pager that cannot be swiped, switched by the bottom
 * bar. On start it takes one location fix for BaseApplication.lat/lng/city/cityCode and loads the
 * base data that other screens read from the stored LoginBean. View fields are package-private so
 * that MainActivity_ViewBinding can assign them.
 */
@RuntimePermissions
public class MainActivity extends BaseActivitys<MainPresenter> implements MainView {
    NoScrollViewPager viewpager;
    BottomBarLayout bbl;

    /**
     * Tab positions in the pager and the bottom bar.
     */
    static final int TAB_HOME = 0;
    static final int TAB_FIND_GOOD = 1;
    static final int TAB_TASK = 2;
    static final int TAB_ORDER = 3;
    static final int TAB_MINE = 4;

    private UserLoginBiz mUserLoginBiz;
    private AMapLocationClient mlocationClient;

    @Override
    protected int getResViewId() {
        return R.layout.act_home_main;
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The home screen is the root of the task, so swiping it away is left off.
        closeSwipeBack();
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomePageFragment());
        fragments.add(new FindGoodFragment());
        fragments.add(new TaskFragment());
        fragments.add(new MyOrdersFragment());
        fragments.add(new MineFragment());
        List<String> titles = Arrays.asList("首页", "找货", "任务", "订单", "我的");
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // All tabs stay alive, so their event subscriptions keep working while another tab shows.
        viewpager.setOffscreenPageLimit(fragments.size());
        bbl.setViewPager(viewpager);
        selectTab(tabOfUrlType(getIntent().getStringExtra("urlType")));
        MainActivityPermissionsDispatcher.startLocationWithCheck(this);
        initMainInterFace();
    }

    /**
     * A deep link from WelcomeActivity: "1" (找货) and "2" (货源) open the find-goods tab, "3" (运单)
     * and "4".."9", whose events reload the order lists, open the orders tab. No extra, as from the
     * login screens, keeps the first tab, 首页.
     */
    private int tabOfUrlType(String urlType) {
        if (StringUtils.isEmpty(urlType)) {
            return TAB_HOME;
        }
        switch (urlType) {
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                return TAB_ORDER;
            default:
                return TAB_FIND_GOOD;
        }
    }

    void selectTab(int position) {
        viewpager.setCurrentItem(position, false);
        bbl.setCurrentItem(position);
    }

    /**
     * Base data of the logged-in user: certification and wallet status (read by the certification
     * and wallet gates), the freight and deposit limits (read by the quote form) and, when not
     * cached yet, the region list (read by the address picker).
     */
    private void initMainInterFace() {
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            return;
        }
        String userId = mUserLoginBiz.readUserInfo().getUserId();
        mPresenter.getGetUserStatusData(userId, "1");
        mPresenter.getAmountControlData(userId);
        if (StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getAddressInfo())) {
            mPresenter.getAddressInfoData(userId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("urlType")) {
            selectTab(tabOfUrlType(intent.getStringExtra("urlType")));
        }
    }

    /**
     * 27 comes from the quote-success screen's "查看订单" button and opens the orders tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 27) {
            selectTab(TAB_ORDER);
        }
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        try {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix is enough for the start; screens that need a fresh one locate again.
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.setLocationListener(locationListener);
            mlocationClient.startLocation();
        } catch (Exception e) {
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only a successful fix is kept; 0 stays "no fix" for the readers of lat/lng.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                BaseApplication.lat = amapLocation.getLatitude();
                BaseApplication.lng = amapLocation.getLongitude();
                BaseApplication.city = amapLocation.getCity();
                // First four digits of the area code plus "00", e.g. 110105 becomes 110100.
                if (amapLocation.getAdCode() != null && amapLocation.getAdCode().length() >= 4) {
                    BaseApplication.cityCode = amapLocation.getAdCode().substring(0, 4) + "00";
                }
            }
        }
    };

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void multiDenied() {
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有定位权限您将不能查看附近货源哦，请您前往设置页面打开定位权限！", () -> {
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(localIntent);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getAddressInfoSuccess(List<MainAddressInfoBean> response) {
        // Kept as JSON in the stored user info; WelcomeActivity carries it over a token refresh.
        if (response != null && response.size() > 0) {
            LoginBean loginBean = mUserLoginBiz.readUserInfo();
            loginBean.setAddressInfo(new Gson().toJson(response));
            mUserLoginBiz.updataSuccess(loginBean);
        }
    }

    @Override
    public void getAddressInfoFail(String message) {

    }

    @Override
    public void getCarLengthTypeSuccess(MainCarLengthTypeBean response) {

    }

    @Override
    public void getCarLengthTypeFail(String message) {

    }

    @Override
    public void getParamVersionSuc(MineParamVersionBean bean) {

    }

    @Override
    public void getParamVersionFail(String message) {

    }

    @Override
    public void getAmountControlSuc(MineAmountControlBean bean) {
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setFreightAmountUpperLimit(bean.getFreightAmountUpperLimit());
        loginBean.setFreightAmountLowerLimit(bean.getFreightAmountLowerLimit());
        loginBean.setDepositAmountLowerLimit(bean.getDepositAmountLowerLimit());
        loginBean.setMarginAmountLowerLimit(bean.getMarginAmountLowerLimit());
        mUserLoginBiz.updataSuccess(loginBean);
    }

    @Override
    public void getAmountControlFail(String message) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean bean) {
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setWalletStatus(bean.getWalletStatus());
        loginBean.setRealNameVerified(bean.getRealNameVerified());
        loginBean.setCompanyStatus(bean.getCompanyStatus());
        loginBean.setBroadcastStatus(bean.getBroadcastStatus());
        mUserLoginBiz.updataSuccess(loginBean);
    }

    @Override
    public void getGetUserStatusFail(String message) {

    }

    @Override
    public void getMineSuccess(MineBean response) {

    }

    @Override
    public void getMineFail(String message) {

    }

    @Override
    public void getListCodeSuccess(List<MainListCodeBean> response) {

    }

    @Override
    public void getListCodeFail(String message) {

    }

    @Override
    public void getDriverSendListSuccess(List<DriverSendListBean> response) {

    }

    @Override
    public void getDriverSendListFail(String message) {

    }
}
