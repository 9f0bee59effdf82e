/*
 * Loads data for the certificate screen. One request, by firm and user id, yields a
 * MineCertificateBean, and another, by a single uuid, yields a MineDiverCertificateInfoBean. Both
 * subscribe a CommonSubscriber to a MineCertificateModel request, register it with addSubscribe
 * and show the loading prompt in startLoading. They route the bean or the error message to paired
 * MineCertificateView callbacks and stop the prompt on either outcome.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.module.mine.bean.MineDiverCertificateInfoBean;
import com.bt.smart.truck_broker.module.mine.model.MineCertificateModel;
import com.bt.smart.truck_broker.module.mine.view.MineCertificateView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineCertificatePresenter extends BasePresenter<MineCertificateModel, MineCertificateView> {

    public MineCertificatePresenter(MineCertificateView baseView) {
        this.initPresenter(baseView);
    }

    /**
     * firmUuid comes before userUuid in both the signature and the model call. The result reaches
     * the view through getCertificateImgSuc and getCertificateImgFail, whose names differ from the
     * request's.
     */
    public void getMineCertificateDate(String firmUuid, String userUuid) {
        addSubscribe(mModel.requestMineCertificate(firmUuid, userUuid).subscribeWith(new CommonSubscriber<MineCertificateBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineCertificateBean mineCertificateBean) {
                mView.stopLoading();
                mView.getCertificateImgSuc(mineCertificateBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getCertificateImgFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Only a single uuid is sent. Success stops the prompt before delivery, while failure delivers
     * the message before stopping the prompt.
     */
    public void getDiverCertificateInfoDate(String uuid) {
        addSubscribe(mModel.requestDiverCertificateInfo(uuid).subscribeWith(new CommonSubscriber<MineDiverCertificateInfoBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineDiverCertificateInfoBean mineDiverCertificateInfoBean) {
                mView.stopLoading();
                mView.getDiverCertificateInfoSuc(mineDiverCertificateInfoBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getDiverCertificateInfoFail(message);
                mView.stopLoading();
            }
        }));
    }


    /**
     * Returns a new MineCertificateModel, the model type given to BasePresenter.
     */
    @Override
    protected MineCertificateModel createModel() {
        return new MineCertificateModel();
    }
}
