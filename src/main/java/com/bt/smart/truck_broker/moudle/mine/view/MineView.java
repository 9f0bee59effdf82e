/*
 * Callbacks for the main personal screen, with one success and one fail method per request.
 * Results are user data as the home module's LoginBean, profile info as a MineBean, withdrawal
 * express status as a String, platform signing as a SignPlatformBean, usable bank cards as a List
 * of UsableBankCardBean, and wallet data as a MyWatchWalletBean.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;

import java.util.List;

public interface MineView extends IBaseView {

    void getMineSuccess(LoginBean response);

    void getMineFail(String msg);

    void getMineInfoSuccess(MineBean response);

    void getMineInfoFail(String msg);

    void getWithdrawalExpressStatusSuccess(String response);
    void getWithdrawalExpressStatusFail(String msg);

    void getSignPlatformSuccess(SignPlatformBean response);
    void getSignPlatformFail(String msg);

    void getUsableBankCardSuc(List<UsableBankCardBean> bean);
    void getUsableBankCardFail(String msg);

    void getMyWatchWalletSuc(MyWatchWalletBean bean);
    void getMyWatchWalletFail(String msg);
}
