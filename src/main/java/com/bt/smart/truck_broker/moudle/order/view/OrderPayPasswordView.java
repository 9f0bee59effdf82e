/*
 * Four success and failure callback pairs for paying by password. Three success methods receive
 * plain strings and the round-robin one receives a RoundRobinStatusBean. Every failure method
 * receives only a message string.
 */
package com.bt.smart.truck_broker.moudle.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;

public interface OrderPayPasswordView extends IBaseView {
    void getPasswordPaySuc(String data);
    void getPasswordPayFail(String message);
    void getPasswordPayCodeSuc(String data);
    void getPasswordPayCodeFail(String message);
    void getOrderPayPasswordSuc(String data);
    void getOrderPayPasswordFail(String message);
    void getRoundRobinStatusSuc(RoundRobinStatusBean data);
    void getRoundRobinStatusFail(String message);
}
