/*
 * Connects the home screen to its data source. Each public method takes one request stream from
 * MainModel, subscribes a CommonSubscriber to it and registers that subscriber with addSubscribe.
 * Each subscriber forwards either a success value or an error string straight to the matching pair
 * of MainView callbacks, with no transformation in between. startLoading is overridden empty in
 * every request, so nothing here shows progress. mModel and mView come from BasePresenter;
 * createModel supplies a new MainModel and the constructor hands the view to initPresenter.
 */
package com.bt.smart.truck_broker.module.home.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.DriverSendListBean;
import com.bt.smart.truck_broker.module.home.bean.MainAddressInfoBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthTypeBean;
import com.bt.smart.truck_broker.module.home.bean.MainListCodeBean;
import com.bt.smart.truck_broker.module.home.bean.MineAmountControlBean;
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MainPresenter extends BasePresenter<MainModel, MainView> {

    /**
     * Hands the view to initPresenter right after super(); every success and fail callback below
     * reports to mView.
     */
    public MainPresenter(MainView mvpView) {
        super();
        initPresenter(mvpView);
    }

    /**
     * 地址列表请求
     */
    public void getAddressInfoData(String mobileCode) {
        // subscribeWith returns the same CommonSubscriber it is given, so addSubscribe receives
        // the live subscription itself rather than a separate handle.
        addSubscribe(mModel.requestAddressInfoData(mobileCode)
                .subscribeWith(new CommonSubscriber<List<MainAddressInfoBean>>() {
                    @Override
                    protected void onSuccess(List<MainAddressInfoBean> bean) {
                        // The list is passed on as received, with no sorting, filtering or null
                        // check in this presenter.
                        mView.getAddressInfoSuccess(bean);
                    }

                    @Override
                    protected void onFail(String error) {
                        // The error arrives already as a string from CommonSubscriber and is
                        // forwarded without change.
                        mView.getAddressInfoFail(error);
                    }

                    // Left empty, so this request triggers no loading indicator from the
                    // subscriber.
                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 车长车型
     */
    public void getCarLengthTypeData(String mobileCode) {
        // Same pattern as the address request, but the result is a single MainCarLengthTypeBean
        // instead of a list.
        addSubscribe(mModel.requestCarLengthTypeData(mobileCode)
                .subscribeWith(new CommonSubscriber<MainCarLengthTypeBean>() {
                    @Override
                    protected void onSuccess(MainCarLengthTypeBean bean) {
                        mView.getCarLengthTypeSuccess(bean);
                    }

                    @Override
                    protected void onFail(String error) {
                        mView.getCarLengthTypeFail(error);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 请求参数版本
     */
    public void getParamVersionData(String mobileCode) {
        // The result goes to getParamVersionSuc; this pair uses Suc/Fail naming, unlike the
        // Success/Fail pairs above, and must match MainView exactly.
        addSubscribe(mModel.requestParamVersion(mobileCode)
                .subscribeWith(new CommonSubscriber<MineParamVersionBean>() {
                    @Override
                    protected void onSuccess(MineParamVersionBean paramVersionBean) {
                        mView.getParamVersionSuc(paramVersionBean);
                    }

                    @Override
                    protected void onFail(String error) {
                        mView.getParamVersionFail(error);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 请求支付密码限制等
     */
    public void getAmountControlData(String mobileCode) {
        addSubscribe(mModel.requestAmountControl(mobileCode)
                .subscribeWith(new CommonSubscriber<MineAmountControlBean>() {
                    @Override
                    protected void onSuccess(MineAmountControlBean bean) {
                        mView.getAmountControlSuc(bean);
                    }

                    @Override
                    protected void onFail(String error) {
                        mView.getAmountControlFail(error);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 检查用户状态 getUserStatus
     */
    public void getGetUserStatusData(String mobileCode, String userType) {
        // mobileCode and userType go to the model untouched; this presenter checks neither for
        // null or empty.
        addSubscribe(mModel.requestGetUserStatus(mobileCode, userType)
                .subscribeWith(new CommonSubscriber<MineGetUserStatusBean>() {
                    @Override
                    protected void onSuccess(MineGetUserStatusBean bean) {
                        mView.getGetUserStatusSuc(bean);
                    }

                    @Override
                    protected void onFail(String error) {
                        mView.getGetUserStatusFail(error);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 获取个人用户信息
     */
    public void getMineData(String mobileCode, String authorization) {
        // authorization is passed through to the model as given; building or refreshing it is left
        // to the caller.
        addSubscribe(mModel.requestMineData(mobileCode, authorization)
                .subscribeWith(new CommonSubscriber<MineBean>() {
                    @Override
                    protected void onSuccess(MineBean bean) {
                        mView.getMineSuccess(bean);
                    }

                    @Override
                    protected void onFail(String error) {
                        mView.getMineFail(error);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 获取消息列表
     */
    public void getListCodeData(String infoWorld, String messageTipsPage) {
        // Unlike the other requests, this one takes no mobileCode; infoWorld and messageTipsPage
        // go to requestListCode in that order.
        addSubscribe(mModel.requestListCode(infoWorld, messageTipsPage)
                .subscribeWith(new CommonSubscriber<List<MainListCodeBean>>() {
                    @Override
                    protected void onSuccess(List<MainListCodeBean> bean) {
                        mView.getListCodeSuccess(bean);
                    }

                    @Override
                    protected void onFail(String error) {
                        mView.getListCodeFail(error);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 获取司机发货列表
     */
    public void getDriverSendListData(String mobileCode) {
        // As with the address request, the whole list is handed to the view in one callback.
        addSubscribe(mModel.requestDriverSendList(mobileCode)
                .subscribeWith(new CommonSubscriber<List<DriverSendListBean>>() {
                    @Override
                    protected void onSuccess(List<DriverSendListBean> bean) {
                        mView.getDriverSendListSuccess(bean);
                    }

                    @Override
                    protected void onFail(String error) {
                        mView.getDriverSendListFail(error);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * Returns a fresh MainModel, the type bound as BasePresenter's first type argument, which is
     * why mModel exposes the request methods used above.
     */
    @Override
    protected MainModel createModel() {
        return new MainModel();
    }
}
