/*
 * Callback contract a presenter uses to report results to the agreement-confirmation screen, in
 * Suc/Fail pairs for four requests: agreement data, the company value as a plain string, the
 * driver contract URL bean and the signed-contract view bean; each Fail method receives only a
 * message string.
 */
package com.bt.smart.truck_broker.module.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.LooksSignContracBean;

/**
 * 确认协议接口
 */
public interface ConfirmAgreementView extends IBaseView {
    void getConfirmAgreementSuc(ConfirmAgreementBean confirmAgreementBean);
    void getConfirmAgreementFail(String msg);

    void getCompanyQySuc(String companyQy);
    void getCompanyQyFail(String msg);

    void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean);
    void getConfirmAgreementDriverContractUrlFail(String err);
    void getLooksSignContractSuc(LooksSignContracBean bean);
    void getLooksSignContractFail(String err);
}
