/*
 * Drives three network calls for a real-name authentication screen: requesting a code for a bank
 * account, fetching agreement data for a code, and submitting the account, trade number and code.
 * Each method subscribes a CommonSubscriber to the model's observable and registers it through
 * addSubscribe. The subscriber shows a loading message on start and reports to the view's matching
 * success or fail callback. The presenter keeps no state of its own, so the order of the three
 * steps is left to the caller.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineTongLianRealNameAuthenticationModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineTongLianRealNameAuthenticationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineTongLianRealNameAuthenticationPresenter extends BasePresenter<MineTongLianRealNameAuthenticationModel, MineTongLianRealNameAuthenticationView> {


    public MineTongLianRealNameAuthenticationPresenter(MineTongLianRealNameAuthenticationView view) {
        initPresenter(view);
    }

    /**
     * Supplies a fresh MineTongLianRealNameAuthenticationModel each time the base class asks for
     * one.
     */
    @Override
    protected MineTongLianRealNameAuthenticationModel createModel() {
        return new MineTongLianRealNameAuthenticationModel();
    }


    /**
     * The response is a plain String passed to the view unchanged. On success the indicator stops
     * before the view callback; on failure it stops after.
     */
    public void getTongLianCodeDate(String access_token, String bankAccount) {
        addSubscribe(mModel.requestTongLianCode(access_token, bankAccount).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String response) {
                mView.stopLoading();
                mView.getTongLianCodeSuccess(response);
            }
            @Override
            protected void onFail(String msg) {
                mView.getTongLianCodeFail(msg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Besides the token, the code is the only input. The parsed
     * MineTongLianRealNameAuthenticationBean goes straight to the view.
     */
    public void getTongLianAgreementDate(String access_token, String code) {
        addSubscribe(mModel.requestTongLianAgreement(access_token, code).subscribeWith(new CommonSubscriber<MineTongLianRealNameAuthenticationBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MineTongLianRealNameAuthenticationBean response) {
                mView.stopLoading();
                mView.getTongLianAgreementSuccess(response);
            }
            @Override
            protected void onFail(String msg) {
                mView.getTongLianAgreementFail(msg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Arguments reach the model in the order token, account, trade number, code. All four are
     * Strings, so swapping two would still compile but send the wrong values.
     */
    public void getTongLianAuthenticationDate(String access_token, String bankAccount, String tradeNumber, String code) {
        addSubscribe(mModel.requestTongLianAuthentication(access_token,bankAccount,tradeNumber,code).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String response) {
                mView.stopLoading();
                mView.getTongLianAuthenticationSuccess(response);
            }
            @Override
            protected void onFail(String msg) {
                mView.getTongLianAuthenticationFail(msg);
                mView.stopLoading();
            }
        }));
    }
}
