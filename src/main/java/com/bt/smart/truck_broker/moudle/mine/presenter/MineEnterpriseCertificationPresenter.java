/*
 * Handles two enterprise certification requests for MineEnterpriseCertificationView. One submits
 * the audit form; the other is the Ocr request, which takes picId and picType and returns a
 * MineEnterpriseCertificationBean. Both subscribe a CommonSubscriber to the model's Flowable and
 * hand it to addSubscribe. The submit request stops loading around its result like the other
 * presenters. The Ocr request's onSuccess and onFail only call the view's success or failure
 * method.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineSubmitAuditBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineEnterpriseCertificationModel;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

/**
 * Descriptions: 实名认证 - 托运方 - 企业认证
 */

public class MineEnterpriseCertificationPresenter extends BasePresenter<MineEnterpriseCertificationModel, MineEnterpriseCertificationView> {
    /**
     * Passes the view to BasePresenter through initPresenter.
     */
    public MineEnterpriseCertificationPresenter(MineEnterpriseCertificationView view) {
        initPresenter(view);
    }

    /**
     * Supplies a new MineEnterpriseCertificationModel to BasePresenter.
     */
    @Override
    protected MineEnterpriseCertificationModel createModel() {
        return new MineEnterpriseCertificationModel();
    }

    /**
     * Sends auth, user type and the form's fields in bean. This request uploads no picture data;
     * the bean carries the addresses of the pictures already uploaded.
     */
    public void getSubmitAuditDate(String auth, String userType, MineSubmitAuditBean bean) {
        // The bean is handed to the model as is, with auth and userType passed beside it rather
        // than inside it.
        addSubscribe(mModel.requestSubmitAudit(auth, userType, bean)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u63d0\u4ea4\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.stopLoading();
                        mView.getSubmitAuditSuc(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getSubmitAuditFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * picId and picType go to the model unchanged, and the view receives the bean the model's
     * Flowable yields.
     */
    public void getMineEnterpriseCertificationOcrDate(String auth, String userType, String picId, String picType) {
        addSubscribe(mModel.requestMineEnterpriseCertificationOcr(auth, userType, picId, picType)
                .subscribeWith(new CommonSubscriber<MineEnterpriseCertificationBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(MineEnterpriseCertificationBean mineEnterpriseCertificationBean) {
                        mView.getMineEnterpriseCertificationSuc(mineEnterpriseCertificationBean);
                    }

                    @Override
                    protected void onFail(String e) {
                        mView.getMineEnterpriseCertificationFail(e);
                    }
                }));
    }
}
