/*
 * Callback pairs for paying by password: fetching a pay code, polling a status through
 * RoundRobinStatusBean, loading remittee info as a list, requesting a bank-card pay code and
 * confirming the bank-card payment; failures deliver message strings.
 */
package com.bt.smart.truck_broker.module.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;

import java.util.List;

/**
 * 密码支付接口
 */
public interface OrderPayPasswordView extends IBaseView {

    void getPasswordPayCodeSuc(String passwordPayCode);
    void getPasswordPayCodeFail(String msg);

    /**
     * This status pair is also declared in OrderPayView with the same signature.
     */
    void getRoundRobinStatusSuc(RoundRobinStatusBean roundRobinStatusBean);
    void getRoundRobinStatusFail(String msg);

    void getApayRemitteeInfoSuc(List<ApayRemitteeInfoBean> apayRemitteeInfos);
    void getApayRemitteeInfoFail(String msg);

    void getBankCardPayCodeSuc(BankCardApayBean bankCardApayBean);
    void getBankCardPayCodeFail(String msg);

    void getBankCardPaySuc(String bankCardPaySuc);
    void getBankCardPayFail(String msg);
}
