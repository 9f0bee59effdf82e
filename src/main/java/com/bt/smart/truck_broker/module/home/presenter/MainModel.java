/*
 * Wraps several Retrofit ApiService calls for the main screen: address info, vehicle length and
 * type data, parameter version, amount control, user status, the mine page, code lists and a
 * driver send list. Each method builds the service, sends the request and passes the Flowable
 * through RxSchedulerHepler.handleMyResult. All but requestParamVersion send "Bearer " plus the
 * access token read from UserLoginBiz at call time as the first argument; the caller's token
 * parameter, where there is one, goes second.
 */
package com.bt.smart.truck_broker.module.home.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.DriverSendListBean;
import com.bt.smart.truck_broker.module.home.bean.MainAddressInfoBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthTypeBean;
import com.bt.smart.truck_broker.module.home.bean.MainListCodeBean;
import com.bt.smart.truck_broker.module.home.bean.MineAmountControlBean;
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean;
import com.bt.smart.truck_broker.module.home.bean.QueryVoiceIsOpenReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.List;

public class MainModel extends BaseModel {
    public Flowable<List<MainAddressInfoBean>> requestAddressInfoData(String token) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAddressInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), token)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    //车型车长基础数据
    public Flowable<MainCarLengthTypeBean> requestCarLengthTypeData(String token) {
        // Same Bearer-plus-token shape as requestAddressInfoData; only the service method differs.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCarLengthType(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        token)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    //基础数据参数版本管理
    public Flowable<MineParamVersionBean> requestParamVersion(String token) {
        // The only call here without a Bearer header: just the caller's token goes out, so it does
        // not read the stored login at all.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getParamVersion(token)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    //获取风控的金额
    public Flowable<MineAmountControlBean> requestAmountControl(String token) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAmountControl(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        token)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    //获取用户状态
    public Flowable<MineGetUserStatusBean> requestGetUserStatus(String token, String status) {
        // status is passed through as given, after the caller's token; no value is checked here.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getGetUserStatus(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        token, status)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    //我的
    public Flowable<MineBean> requestMineData(String token, String flag) {
        // flag is forwarded unchanged, in third position after the Bearer header and the caller's
        // token.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMine(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        token, flag)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    //获取二级码列表
    public Flowable<List<MainListCodeBean>> requestListCode(String token, String fcardno) {
        // fcardno is sent as the third argument; no format check on the identity number happens
        // here.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getListCode(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        token, fcardno)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<List<DriverSendListBean>> requestDriverSendList(String driverId) {
        // Reuses QueryVoiceIsOpenReQuestBean as the request body; only driverId is set on it here,
        // and no other field of that bean is filled.
        QueryVoiceIsOpenReQuestBean queryVoiceIsOpenReQuestBean = new QueryVoiceIsOpenReQuestBean();
        queryVoiceIsOpenReQuestBean.setDriverId(driverId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDriverSendList(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        queryVoiceIsOpenReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
