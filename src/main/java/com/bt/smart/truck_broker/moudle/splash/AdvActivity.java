/*
 * Startup advertising screen that counts down five seconds, then sends the user to the login
 * screen or, when a password was remembered, logs in automatically and opens the main screen. A
 * skip button stops the countdown and runs the same routing at once. While the page is shown it
 * also starts an AMap location client. The first successful fix is written to static fields on
 * MyApplication, and location updates then stop. The countdown subscription and the location
 * client are both released in onDestroy.
 */
package com.bt.smart.truck_broker.moudle.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.LoginInfo;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.LoginActivity;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 启动广告页
 */
public class AdvActivity extends BaseActivitys implements AMapLocationListener {
    private TextView tvDumpSecond;
    private TextView tv_adv_version_code;
    /**
     * Countdown subscription; it is disposed when the countdown ends, when skip is pressed, and in
     * onDestroy if still active, which stops further ticks.
     */
    private Disposable mDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks from reaching the routing code after the activity is
        // destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Destroys the location client started in showLocation and clears the field.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化控件以及view
        tvDumpSecond = (TextView) findViewById(R.id.tv_dump_second);
        tv_adv_version_code = (TextView) findViewById(R.id.tv_adv_version_code);

        // Shows the app's version name, or an empty string when getVerName cannot read it.
        tv_adv_version_code.setText(getVerName());

        //开启倒计时
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    // interval(0, 1) emits 0 at once and then one value every second, so the label
                    // reads 跳过5, 跳过4 … 跳过1. At the sixth tick aLong is 5 and time is 0, so the
                    // else branch routes the user.
                    long time = 5 - aLong;

                    if (time > 0) {
                        if (tvDumpSecond != null) {
                            tvDumpSecond.setText("跳过" + time);
                        }
                    } else {
                        mDisposable.dispose();
                        // Routing order: with no login state the user goes to LoginActivity, and
                        // with a login state but no stored password the user also goes there.
                        // Otherwise the stored name and password are sent to the server.
                        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                            startActivity(new Intent(AdvActivity.this, LoginActivity.class));
                            finish();
                        }else {
                            if("".equals(SpUtils.getString(AdvActivity.this,"psd"))){ //若为空则未记住密码
                                startActivity(new Intent(AdvActivity.this, LoginActivity.class));
                                finish();
                            }else {
                                loginToService(SpUtils.getString(AdvActivity.this,"name")
                                        ,SpUtils.getString(AdvActivity.this,"psd"));
                            }
                        }
                    }
                });
        // Skip disposes the timer so it cannot route a second time, then runs the same routing as
        // the end of the countdown.
        findViewById(R.id.ll_dump_second).setOnClickListener(
                view -> {
                    mDisposable.dispose();
                    if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                        startActivity(new Intent(AdvActivity.this, LoginActivity.class));
                        finish();
                    }else {
                        if("".equals(SpUtils.getString(AdvActivity.this,"psd"))){ //若为空则未记住密码
                            startActivity(new Intent(AdvActivity.this, LoginActivity.class));
                            finish();
                        }else {
                            loginToService(SpUtils.getString(AdvActivity.this,"name")
                                    ,SpUtils.getString(AdvActivity.this,"psd"));
                        }
                    }
                });
        // Location starts alongside the countdown rather than after it.
        showLocation();
    }

    /**
     * 登录请求
     */
    private void loginToService(String phone, String password) {
        // Posts the stored phone and password as fmobile and password. A transport error or a
        // non-200 status only shows a toast and leaves the user on this screen. A reply whose ok
        // flag is false opens LoginActivity.
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put("fmobile", phone);
        requestParams.put("password", password);
        HttpOkhUtils.getInstance().doPost(NetConfig.LOGINURL, requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(AdvActivity.this,"网络连接错误");
            }

            @Override
            public void onSuccess(int state, String json) {
                if (state != 200) {
                    ToastUtils.showToast(AdvActivity.this,"网络错误"+state);
                    return;
                }
                Gson gson = new Gson();
                LoginInfo info = gson.fromJson(json, LoginInfo.class);
                boolean ok = info.isOk();
                if (ok) {
                    // checkFace is set true only when the registered driver's checkface value is
                    // exactly 1.
                    MyApplication.checkFace = info.getData().getRegisterDriver().getCheckface() == 1;
                    UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(info.getData());
                    EventBus.getDefault().post(new LoginEventBean((byte) 0));
                    //保存金额隐藏设置状态
                    boolean moneyHiddn = SpUtils.getBoolean(AdvActivity.this,"MoneyHidden",false);
                    LoginBean loginBean = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo();
                    loginBean.setMoneyHidden(moneyHiddn);
                    UserLoginBiz.getInstance(MyApplication.getContext()).updataSuccess(loginBean);
                    startActivity(new Intent(AdvActivity.this, MainActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(AdvActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    /**
     * 默认的定位参数
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    /**
     * Requests high-accuracy fixes every 10 seconds with this activity as the listener. Any
     * exception during setup is swallowed, and the screen then routes without a location.
     */
    private void showLocation(){
        try{
            //初始化定位  
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数  
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听  
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式  
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mLocationOption.setInterval(10000);   //10s一次定位
            //设置定位参数  
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求
            //启动定位  
            mlocationClient.startLocation();
        }catch (Exception e){

        }

    }



    public String getVerName() {
        // Falls back to an empty string when the package info cannot be found.
        String verName = "";
        try {
            verName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_adv;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; this screen calls the network directly through HttpOkhUtils.
        return null;
    }

    /**
     * Loading callbacks are unused on this screen and do nothing.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation != null){
            try{
                // Error code 0 means a valid fix; any other code is only logged, and updates keep
                // running.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    MyApplication.lat = aMapLocation.getLatitude();//获取纬度
                    MyApplication.lng = aMapLocation.getLongitude();//获取经度
                    MyApplication.city = aMapLocation.getCity();//获取城市
                    // The city code keeps the first four digits of the area code and appends 00,
                    // so an adcode of 110105 becomes 110100. A code shorter than four characters
                    // throws, and the exception is swallowed below.
                    MyApplication.cityCode = aMapLocation.getAdCode().substring(0,4) + "00";//获取城市区号

                    // Stopping after the first good fix makes this a one-shot location despite the
                    // 10-second interval.
                    mlocationClient.stopLocation();  //获取一次定位，后续停止定位

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }catch (Exception e){

            }
        }
    }
}
