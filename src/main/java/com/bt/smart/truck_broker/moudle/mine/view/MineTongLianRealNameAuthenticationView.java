/*
 * Three success and fail pairs that MineTongLianRealNameAuthenticationPresenter calls for the
 * code, agreement and authentication requests. The code and authentication results are raw
 * Strings; only the agreement result is a bean.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTongLianRealNameAuthenticationBean;

public interface MineTongLianRealNameAuthenticationView extends IBaseView {
    void getTongLianCodeSuccess(String response);
    void getTongLianCodeFail(String msg);

    void getTongLianAgreementSuccess(MineTongLianRealNameAuthenticationBean response);
    void getTongLianAgreementFail(String msg);

    void getTongLianAuthenticationSuccess(String response);
    void getTongLianAuthenticationFail(String msg);

}
