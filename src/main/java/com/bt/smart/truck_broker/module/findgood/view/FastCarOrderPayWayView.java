/*
 * Callbacks a view implements to receive three results: the usable bank cards, the order retainage
 * amount and the wallet account. Each result has a success method that takes the data and a
 * failure method that takes a message string.
 */
package com.bt.smart.truck_broker.module.findgood.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.findgood.bean.OrderRetainageMoneyBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean;

import java.util.List;

public interface FastCarOrderPayWayView extends IBaseView {
    void getUsableBankCardSuc(List<MineMyBankCardBean> data);
    void getUsableBankCardFail(String msg);
    void getOrderRetainageMoneySuccess(OrderRetainageMoneyBean data);

    void getOrderRetainageMoneyFail(String msg);

    /*获取我的钱包*/
    void gettMineMyAcountSuccess(MyWatchWalletBean mWatchWalletBean);
    void gettMineMyAcountFail(String msg);
}
