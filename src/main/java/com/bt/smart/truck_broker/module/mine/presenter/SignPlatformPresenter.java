/*
 * Fetches contract-signing data for the signing screen through two requests: getSignPlatformDate
 * returns a SignPlatformBean, and getSignedContractDate, keyed by token and an inOut value,
 * returns a plain string. Both methods follow the same pattern: subscribe a CommonSubscriber,
 * register it with addSubscribe, show a loading message on start, and forward the result or
 * failure message to SignPlatformView.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.model.SignPlatformModel;
import com.bt.smart.truck_broker.module.mine.view.SignPlatformView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class SignPlatformPresenter extends BasePresenter<SignPlatformModel, SignPlatformView> {

    public SignPlatformPresenter(SignPlatformView iBaseView) {
        initPresenter(iBaseView);
    }

    @Override
    protected SignPlatformModel createModel() {
        return new SignPlatformModel();
    }

    /**
     * 获取合同签署链接
     */
    public void getSignPlatformDate(String token) {
        // The subscriber is typed to SignPlatformBean, so the whole decoded bean reaches
        // getSignPlatformSuccess without further processing here.
        addSubscribe(mModel.requestSignPlatform(token).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(SignPlatformBean bean) {
                mView.stopLoading();
                mView.getSignPlatformSuccess(bean);
            }

            @Override
            protected void onFail(String message) {
                // The fail callback runs before stopLoading, while success stops loading first.
                mView.getSignPlatformFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * 合同签署链接
     */
    public void getSignedContractDate(String token, String inOut) {
        // inOut is passed through to the model as given. This presenter does not interpret or
        // check it, so its accepted values are set elsewhere.
        addSubscribe(mModel.requestSignedContract(token, inOut).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                mView.getSignedContractSuccess(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getSignedContractFail(message);
                mView.stopLoading();
            }
        }));
    }


}
