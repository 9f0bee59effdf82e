/*
 * Callbacks for the TongLian real-name flow: the result of the code request and the result of the
 * authentication, both as strings on success.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;

public interface MineTongLianRealNameAuthenticationView extends IBaseView {

    //获取验证码
    void getTongLianCodeSuccess(String bean);

    void getTongLianCodeFail(String mess);

    //实名认证
    void getTongLianAuthenticationSuccess(String bean);

    void getTongLianAuthenticationFail(String mess);
}
