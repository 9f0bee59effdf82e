/*
 * Callback contract for the waybill payment screen: pay info, wallet, usable bank cards and the
 * user's profile, plus the same round-robin status, remittee, bank-card pay-code and bank-card
 * payment pairs as OrderPayPasswordView. Each success receives a bean, list or string and each
 * failure a message string.
 */
package com.bt.smart.truck_broker.module.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.OrderPayInfoBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;

import java.util.List;

/**
 * 运单支付接口
 */
public interface OrderPayView extends IBaseView {

    void getOrderPayInfoSuc(OrderPayInfoBean orderPayInfoBean);
    void getOrderPayInfoFail(String msg);

    void getMyWatchWalletSuc(MineMyAccountBean mineMyAccountBean);
    void getMyWatchWalletFail(String msg);

    /**
     * Cards arrive as a list of MineMyBankCardBean; the parameter name matches the remittee
     * callback below, but the element type differs.
     */
    void getUsableBankCardSuc(List<MineMyBankCardBean> apayRemitteeInfos);
    void getUsableBankCardFail(String msg);

    void getRoundRobinStatusSuc(RoundRobinStatusBean roundRobinStatusBean);
    void getRoundRobinStatusFail(String msg);

    void getApayRemitteeInfoSuc(List<ApayRemitteeInfoBean> apayRemitteeInfos);
    void getApayRemitteeInfoFail(String msg);

    void getBankCardPayCodeSuc(BankCardApayBean bankCardApayBean);
    void getBankCardPayCodeFail(String msg);

    void getBankCardPaySuc(String bankCardPaySuc);
    void getBankCardPayFail(String msg);

    void getMineInfoSuccess(MineBean name);
    void getMineInfoFail(String msg);

}
