/*
 * Callbacks for SignPlatformPresenter: the signing address as a SignPlatformBean, and the
 * signed-contract result as a string.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;

public interface SignPlatformView extends IBaseView {

    //获取合同签署地址
    void getSignPlatformSuccess(SignPlatformBean bean);

    void getSignPlatformFail(String mess);


    //获取合同签署地址
    void getSignedContractSuccess(String bean);

    /**
     * Despite the shared comment above, the signed-contract success carries a String, not a
     * SignPlatformBean.
     */
    void getSignedContractFail(String mess);
}
