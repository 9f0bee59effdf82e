/*
 * Declares the callbacks through which MainPresenter reports each home-screen request, as one
 * success and one fail method per request. The success method carries the parsed bean or list, and
 * the fail method carries an error message. Each presenter request routes its onSuccess to the
 * first method of its pair and its onFail to the second, so an implementing screen must handle
 * both for every request it starts.
 */
package com.bt.smart.truck_broker.module.home.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.home.bean.DriverSendListBean;
import com.bt.smart.truck_broker.module.home.bean.MainAddressInfoBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthTypeBean;
import com.bt.smart.truck_broker.module.home.bean.MainListCodeBean;
import com.bt.smart.truck_broker.module.home.bean.MineAmountControlBean;
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;

import java.util.List;

public interface MainView extends IBaseView {

    /**
     * 地址列表请求
     */
    void getAddressInfoSuccess(List<MainAddressInfoBean> response);

    void getAddressInfoFail(String message);

    /**
     * 车长车型
     */
    void getCarLengthTypeSuccess(MainCarLengthTypeBean response);

    void getCarLengthTypeFail(String message);

    /**
     * 参数版本
     */
    void getParamVersionSuc(MineParamVersionBean bean);

    void getParamVersionFail(String message);

    /**
     * 支付密码限制等类
     */
    void getAmountControlSuc(MineAmountControlBean bean);

    /**
     * These names must stay identical to the presenter's getAmountControlSuc and
     * getAmountControlFail calls; renaming one side breaks compilation of the other.
     */
    void getAmountControlFail(String message);


    /**
     * 检查用户状态 getUserStatus
     */
    void getGetUserStatusSuc(MineGetUserStatusBean bean);

    void getGetUserStatusFail(String message);

    /**
     * 获取个人用户信息
     */
    void getMineSuccess(MineBean response);

    void getMineFail(String message);

    /**
     * 获取消息列表
     */
    void getListCodeSuccess(List<MainListCodeBean> response);

    void getListCodeFail(String message);

    /**
     * 获取司机发货列表
     */
    void getDriverSendListSuccess(List<DriverSendListBean> response);

    void getDriverSendListFail(String message);
}
