/*
 * Callbacks for the main "mine" screen: profile data, the signing address, the partner banner
 * list, the Tuanyou URL and the user status.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;

import java.util.List;

public interface MineView extends IBaseView {

    //我的
    void getMineSuccess(MineBean bean);

    void getMineFail(String mess);

    //获取合同签署地址
    void getSignPlatformSuccess(SignPlatformBean bean);

    void getSignPlatformFail(String mess);

    //获取广告列表
    void getPartnerBannerListSuc(List<BannerListBean> bean);

    /**
     * Banners arrive as a List of BannerListBean from the home module, not as a wrapper bean.
     */
    void getPartnerBannerListFail(String mess);

    //获取 Tuanyou 链接
    void getTuanyouUrlSuc(String bean);

    /**
     * The Tuanyou link is delivered as a plain string.
     */
    void getTuanyouUrlFail(String mess);

    //获取用户状态
    void getGetUserStatusSuc(MineGetUserStatusBean bean);

    void getGetUserStatusFail(String mess);
}
