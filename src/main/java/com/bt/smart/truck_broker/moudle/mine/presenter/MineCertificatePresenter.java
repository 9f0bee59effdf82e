/*
 * Loads a user's certificate data by token and user type and hands the MineCertificateBean to the
 * view. The presenter holds no state of its own. The model supplies the Flowable, a
 * CommonSubscriber shows the loading message and stops it around the result, and addSubscribe
 * keeps the subscription.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineCertificateModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineCertificateView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

/**
 * Descriptions: 资质证件
 */

public class MineCertificatePresenter extends BasePresenter<MineCertificateModel, MineCertificateView> {
    public MineCertificatePresenter(MineCertificateView view) {
        initPresenter(view);
    }

    @Override
    protected MineCertificateModel createModel() {
        return new MineCertificateModel();
    }

    /**
     * Both arguments go to the model unchanged, and each call starts a separate subscription.
     */
    public void getMineCertificateDate(String auth, String userType) {
        addSubscribe(mModel.requestMineCertificate(auth, userType)
                .subscribeWith(new CommonSubscriber<MineCertificateBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(MineCertificateBean mineCertificateBean) {
                        mView.stopLoading();
                        // The whole bean goes to getCertificateImgSuc, only after the indicator is
                        // stopped.
                        mView.getCertificateImgSuc(mineCertificateBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // On failure the view gets the message first, while the loading message is
                        // still showing.
                        mView.getCertificateImgFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
