/*
 * Six success and failure callback pairs for the pay screen. They cover user info, the wallet,
 * usable bank cards, the card payment code, the card payment itself and the round-robin status.
 * Each success method receives its own bean, list or string, and every failure method receives
 * only a message string.
 */
package com.bt.smart.truck_broker.moudle.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;

import java.util.List;

/**
 *
 * 功能: 支付界面
 */

public interface OrderPayView extends IBaseView {

    void getMineInfoSuccess(MineBean mineBean);
    void getMineInfoFail(String message);

    void getMyWatchWalletSuc(MyWatchWalletBean watchWalletBean);

    void getMyWatchWalletFail(String message);

    /**
     * All usable cards arrive as one List in a single call, not one callback per card.
     */
    void getUsableBankCardSuc(List<UsableBankCardBean> usableBankCardBeanList);
    void getUsableBankCardFail(String message);

    void getBankCardPayCodeSuc(String data);
    void getBankCardPayCodeFail(String message);

    void getBankCardPaySuc(String data);
    void getBankCardPayFail(String message);

    void getRoundRobinStatusSuc(RoundRobinStatusBean data);
    void getRoundRobinStatusFail(String message);

}
