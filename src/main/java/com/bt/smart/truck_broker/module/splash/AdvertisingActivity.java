/*
 * Splash screen that shows one advertising image, counts down three seconds and then opens the
 * login or main screen, depending on the stored login status. initView takes the ad from an intent
 * extra or requests it over the network, and advClickInfo loads the first banner image or a
 * default drawable and installs a click handler that routes by banner type. At the same time a
 * high-accuracy AMap location request writes the first good fix into static fields of
 * BaseApplication. For a logged-in user, the presenter refreshes the token and calls back
 * getUpdataTokenSuc or getUpdataTokenFail. mDisposable holds the countdown, and each early
 * navigation disposes it so the timer cannot open a second screen.
 */
package com.bt.smart.truck_broker.module.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.base.StringGeneralBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.LoginActivity;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.splash.bean.BannerAdsListBean;
import com.bt.smart.truck_broker.module.splash.presenter.WelcomeAdvertisingPresenter;
import com.bt.smart.truck_broker.module.splash.presenter.WelcomeAdvertisingView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.CommonWebLooksZsActivity;
import com.bt.smart.truck_broker.widget.web.TyX5HtmlActivity;
import com.bt.smart.truck_broker.widget.web.XyH5Activity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class AdvertisingActivity extends BaseActivitys<WelcomeAdvertisingPresenter> implements WelcomeAdvertisingView, AMapLocationListener {
    /**
     * These four views are assigned by AdvertisingActivity_ViewBinding from the act_adv layout.
     */
    ImageView ivActAdvBigImg;
    TextView tvAdvVersionCode;
    TextView tvDumpSecond;
    LinearLayout llDumpSecond;

    /**
     * Subscription of the one-second countdown; disposing it stops the automatic navigation.
     */
    private Disposable mDisposable;
    //初始化定位
    public AMapLocationClient mlocationClient;
    //设置定位参数
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Ad data passed in by the caller; when present, no banner request is made.
     */
    private BannerAdsListBean aDvertisingBean;
    /**
     * Assigned in initView and used in onStart and onStop, so initView must run before onStart or
     * those calls throw NullPointerException.
     */
    JPluginPlatformInterface jPluginPlatformInterface;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        // This pauses the Glide request manager of the application context, not the
        // activity-scoped manager that the image loads here use.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected WelcomeAdvertisingPresenter getPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // getUpdataToken and getTuanyouUrl callbacks below.
        return new WelcomeAdvertisingPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        jPluginPlatformInterface.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        jPluginPlatformInterface.onStop(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created first because onStart, which follows initView, calls into it.
        jPluginPlatformInterface=new JPluginPlatformInterface(this);
        // An ad passed under "aDvertisingBean" is shown directly; otherwise it is fetched
        // asynchronously.
        aDvertisingBean = getIntent().getParcelableExtra("aDvertisingBean");
        if (aDvertisingBean != null) {
            advClickInfo(aDvertisingBean);
        } else {
            initBannerInterFace();
        }
        tvAdvVersionCode.setText("版本：" + getVerName());
        // The interval emits 0, 1, 2, 3 at one-second steps on the main thread, starting at once;
        // time = 3 - aLong shows 跳过3, 跳过2, 跳过1, and at the fourth tick (about three seconds) time
        // is 0 and navigation happens.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long time = 3 - aLong;
                    if (time <= 0) {
                        // Disposed before navigating so that later ticks cannot start the next
                        // screen again.
                        mDisposable.dispose();
                        if (!UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
                            startActivity(new Intent(AdvertisingActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                            finish();
                        }
                    } else {
                        if (null != tvDumpSecond) {

                            tvDumpSecond.setText("跳过" + time);
                        }
                    }
                });
        // Skip button: cancels the countdown if it is still running, then routes exactly as timer
        // expiry does.
        llDumpSecond.setOnClickListener(v -> {
            if (!(null == mDisposable || mDisposable.isDisposed())) {
                mDisposable.dispose();

            }
            if (!UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
                startActivity(new Intent(AdvertisingActivity.this, LoginActivity.class));
                finish();
            } else {

                startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                finish();
            }
        });
        // Location starts whether or not the user is logged in.
        showLocation();

        // The refresh result arrives later at getUpdataTokenSuc or getUpdataTokenFail and may
        // navigate before the countdown ends.
        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
            initUpdataTokenInterFace();
        }
        // A launcher start that lands on top of an existing task closes this extra splash and
        // returns to that task; the timer and location client already started here are released by
        // onDestroy.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
    }

    /**
     * Fetches the ad list with Retrofit, passing "9" as the request argument, and hands the parsed
     * bean to advClickInfo. A network failure or a parse error falls back to the default image. A
     * response with a null body leaves the image view as it is.
     */
    private void initBannerInterFace() {
        Gson gson = new Gson();
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        Call<ResponseBody> call = apiService.getBannerAdsListInfo("9");
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String json = response.body().string();
                        BannerAdsListBean advDataReq = gson.fromJson(json, BannerAdsListBean.class);
                        if (advDataReq == null) {
                            // Gson returns null for empty input; throwing turns that case into the
                            // same default-image fallback.
                            throw new IOException("empty body");
                        }
                        advClickInfo(advDataReq);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        // The reply can arrive after the activity started finishing, so the image
                        // load is skipped in that case.
                        if (!isFinishing()) {
                            Glide.with(AdvertisingActivity.this).load(R.mipmap.advertisiting_img_defalut).into(ivActAdvBigImg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isFinishing()) {
                    Glide.with(AdvertisingActivity.this).load(R.mipmap.advertisiting_img_defalut).into(ivActAdvBigImg);
                }
            }
        });
    }


    /**
     * Shows the ad only when the code is "1" and the list is non-empty, loading the first banner's
     * linkUrl with the default drawable as placeholder. Any other case shows the default image and
     * returns before a click listener is installed, so the image then stays inert.
     */
    private void advClickInfo(BannerAdsListBean data) {
        if ("1".equals(data.getCode())) {
            //展示服务中的图片
            if (data.getData().size() >0) {
                if (!isFinishing()) {
                    GlideLoaderUtil.showImgWithIconAdv(AdvertisingActivity.this, data.getData().get(0).getLinkUrl(), 0, R.mipmap.advertisiting_img_defalut, ivActAdvBigImg);

                }
            } else {
                if (!isFinishing()) {
                    Glide.with(this).load(R.mipmap.advertisiting_img_defalut).into(ivActAdvBigImg);
                }
                return;
            }
        } else {
            if (!isFinishing()) {
                Glide.with(this).load(R.mipmap.advertisiting_img_defalut).into(ivActAdvBigImg);
            }
            return;
        }

        ivActAdvBigImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The click always uses the first banner, the same one that was displayed.
                BannerListBean serviceBean = data.getData().get(0);
                //判断是否可点击之后跳转对应请求接口
                if (!serviceBean.getEnableClick()) {
                } else {
                    if (null != mDisposable && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                    // MainActivity is started before the target page, so backing out of the target
                    // returns to the main screen rather than to this splash, which finishes below.
                    startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                    // Routing by type: "3" posts to clickUrl and opens the returned URL, "1" opens
                    // clickUrl with the user id appended, "4" opens clickUrl in XyH5Activity, and
                    // any other type opens clickUrl as is.
                    switch (serviceBean.getType()) {
                        case "3":
                            //小程序
                            if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
                                RequestParamsFM params = new RequestParamsFM();
                                // The Authorization header is sent only when a token is stored;
                                // for example, token abc gives "Bearer abc".
                                if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token()))
                                    params.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());

                                RequestParamsFM params2 = new RequestParamsFM();
                                params2.put("userId", UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId() + "");

                                // Asynchronous POST with the header params and a userId body; the
                                // page opens only after the reply, which comes after this activity
                                // has already called finish.
                                HttpOkhUtils.getInstance().doPostWithHeader(serviceBean.getClickUrl(), params, params2, new HttpOkhUtils.HttpCallBack() {
                                    @Override
                                    public void onSuccess(int resultCode, String result) {
                                        StringGeneralBean bean = new Gson().fromJson(result, StringGeneralBean.class);
                                        // Only a response code of "1" opens TyX5HtmlActivity with
                                        // the returned data as the URL; any other code opens
                                        // nothing.
                                        if ("1".equals(bean.getCode())) {
                                            Intent micro = new Intent(AdvertisingActivity.this, TyX5HtmlActivity.class);
                                            micro.putExtra("url", bean.getData() + "");
                                            startActivity(micro);
                                        }
                                    }

                                    @Override
                                    public void onError(Request call, IOException e) {

                                    }
                                });
                            } else {
                                //未登录跳转登录
                                ToastUtils.showToast("请重新登录");
                                // Not logged in: the stored login is cleared, push and IM sessions
                                // are stopped and the login screen is opened.
                                Context context = BaseApplication.getContext();
                                Intent i = new Intent(context, LoginActivity.class);
                                // CLEAR_TASK removes the task's existing activities, including the
                                // MainActivity started just above, so only the login screen
                                // remains.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                UserLoginBiz.getInstance(BaseApplication.getContext()).logout();
                                JPushInterface.stopPush(AdvertisingActivity.this);
                                JMessageClient.logout();
                                startActivity(i);
                            }
                            break;
                        case "1":
                            //手机网页
                            Intent intent = new Intent(AdvertisingActivity.this, CommonWebLooksZsActivity.class);
                            // The user id is concatenated directly, so clickUrl must already end
                            // where the id belongs; for example, "...uid=" with id 42 becomes
                            // "...uid=42".
                            intent.putExtra("url", serviceBean.getClickUrl() + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
                            startActivity(intent);
                            break;
                        case "4":
                            //协议
                            Intent h5 = new Intent(AdvertisingActivity.this, XyH5Activity.class);
                            h5.putExtra("url", serviceBean.getClickUrl());
                            startActivity(h5);
                            break;
                        default:
                            //其它
                            Intent intent_mall_look = new Intent(AdvertisingActivity.this, CommonWebLooksZsActivity.class);
                            intent_mall_look.putExtra("url", serviceBean.getClickUrl());
                            startActivity(intent_mall_look);
                            break;
                    }
                    // Every enabled click closes the splash after starting its target.
                    finish();
                }
            }
        });
    }

    /**
     * 刷新token
     */
    private void initUpdataTokenInterFace() {
        // Sends the stored refresh token; the outcome reaches getUpdataTokenSuc or
        // getUpdataTokenFail.
        mPresenter.getUpdataTokenDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRefresh_token());
    }


    /**
     * Requests a high-accuracy fix every 10000 ms until onLocationChanged stops the client after
     * the first success. Any setup exception is swallowed, so the splash continues without
     * location data.
     */
    private void showLocation() {
        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(10000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {

        }
    }


    /**
     * @param aMapLocation 获取定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // An AMap error code of 0 means success; any other code is only logged, and
                // polling continues.
                if (aMapLocation.getErrorCode() == 0) {
                    BaseApplication.lat = aMapLocation.getLatitude();
                    BaseApplication.lng = aMapLocation.getLongitude();
                    BaseApplication.city = aMapLocation.getCity();
                    // The city code is the adcode's first four digits plus "00"; for example,
                    // "110105" becomes "110100". A null adcode or one shorter than four characters
                    // throws here and is swallowed before stopLocation, so the client keeps
                    // polling.
                    BaseApplication.cityCode = aMapLocation.getAdCode().substring(0, 4) + "00";
                    //定位成功后，关闭定位
                    mlocationClient.stopLocation();
                } else {
                    //定位失败:
                    //错误码:aMapLocation.getErrorCode()
                    //错误消息:aMapLocation.getErrorInfo()
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 当前版本号
     */
    public String getVerName() {
        // Stays empty when the package lookup fails, so the label then reads only "版本：".
        String verName = "";
        try {
            verName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }


    @Override
    protected int getResViewId() {
        // Layout whose view ids AdvertisingActivity_ViewBinding looks up.
        return R.layout.act_adv;
    }


    @Override
    public void showLoading(String msg) {
        // Delegates to the progress dialog helpers of BaseActivitys.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    @Override
    public void getUpdataTokenSuc(LoginBean bean) {

        
        // Snapshot taken before loginSuccess replaces the stored record.
        List<FindGoodsListBean> addressSearch = new ArrayList<>();
        List<FindGoodsListBean> oftenAddress = new ArrayList<>();
        String myAddress = "", myAddressCode = "";
        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
            if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfo())) {
                myAddress = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfo();
            }
            if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfoCode())) {
                myAddressCode = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAddressInfoCode();
            }
            if (!StringUtils.isListEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getTaskListFindGoodsData())) {
                addressSearch.addAll(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getTaskListFindGoodsData());
            }
            if (!StringUtils.isListEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getListFindGoodsData())) {
                oftenAddress.addAll(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getListFindGoodsData());
            }
        }


        // Stores the refreshed login and tells EventBus subscribers through a LoginEventBean with
        // value 0.
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(bean);
        EventBus.getDefault().post(new LoginEventBean((byte) 0));
        // Each restore is a separate read, modify and updataSuccess cycle; empty snapshot values
        // are skipped, so the refreshed bean's own value stays in place.
        if (!StringUtils.isEmpty(myAddress)) {
            LoginBean uesBean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            uesBean.setAddressInfo(myAddress);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(uesBean);
        }
        if (!StringUtils.isEmpty(myAddressCode)) {
            LoginBean uesBean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            uesBean.setAddressInfoCode(myAddressCode);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(uesBean);
        }
        if (!StringUtils.isListEmpty(addressSearch)) {
            LoginBean uesBean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            uesBean.setTaskListFindGoodsData(addressSearch);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(uesBean);
        }
        if (!StringUtils.isListEmpty(oftenAddress)) {
            LoginBean uesBean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
            uesBean.setListFindGoodsData(oftenAddress);
            UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(uesBean);
        }

        // Always written back, defaulting to false when the preference was never set.
        boolean parMoneyType = SpUtils.getBoolean(AdvertisingActivity.this, "MoneyHidden", false);
        LoginBean uesBean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo();
        uesBean.setMoneyHidden(parMoneyType);
        UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(uesBean);
        


    }

    @Override
    public void getUpdataTokenFail(String msg) {
        // A failed refresh cancels the countdown, clears the stored login and sends the user to
        // the login screen.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        UserLoginBiz.getInstance(BaseApplication.getContext()).logout();
        startActivity(new Intent(AdvertisingActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void getTuanyouUrlSuc(String data) {
        // Same pattern as a type "3" ad click: the main screen goes under the web page, then the
        // splash closes.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
        Intent micro = new Intent(AdvertisingActivity.this, TyX5HtmlActivity.class);
        micro.putExtra("url", data + "");
        startActivity(micro);
        finish();
    }

    @Override
    public void getTuanyouUrlFail(String msg) {
        // Only a toast is shown; the countdown continues and still navigates.
        showToast(msg);
    }


    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }




}
