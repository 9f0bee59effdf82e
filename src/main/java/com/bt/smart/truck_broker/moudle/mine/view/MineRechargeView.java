package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;

/**
 * Callbacks for wallet, recharge and withdrawal requests, each with a Suc and a Fail method. Every
 * result except the wallet data is a plain String.
 */
public interface MineRechargeView extends IBaseView {

    void getMyWatchWalletSuc(MyWatchWalletBean bean);

    void getMyWatchWalletFail(String msg);

    void getBankCardRechargeSuc(String bean);

    void getBankCardRechargeFail(String msg);

    void getBankCardRequestRechargeSuc(String bean);

    void getBankCardRequestRechargeFail(String msg);

    /**
     * Implementers must match this name exactly; it is not the mirror of its partner
     * getSureWithdrawFail.
     */
    void getSureWithdrawwSuc(String bean);

    void getSureWithdrawFail(String msg);

    void getBankCardRequestWithdrawSuc(String bean);

    void getBankCardRequestWithdrawFail(String msg);
}
