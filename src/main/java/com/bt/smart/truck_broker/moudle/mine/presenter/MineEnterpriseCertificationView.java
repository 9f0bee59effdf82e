/*
 * Defines the callbacks the enterprise certification presenter calls: a success and a failure
 * method for both the audit submission and the Ocr request. The Ocr success method receives the
 * bean rather than a String. The loading methods come from IBaseView.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineEnterpriseCertificationBean;

/**
 * Descriptions: 实名认证 - 托运方 - 企业认证
 */

public interface MineEnterpriseCertificationView extends IBaseView {
    void getSubmitAuditSuc(String s);

    void getSubmitAuditFail(String message);

    void getMineEnterpriseCertificationSuc(MineEnterpriseCertificationBean mineEnterpriseCertificationBean);

    void getMineEnterpriseCertificationFail(String message);
}
