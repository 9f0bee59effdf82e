/*
 * Runs a two-request TongLian real-name flow: getTongLianCodeDate asks the model to send a code
 * for a phone number, and getTongLianAuthenticationDate submits the phone number with that code.
 * Each method subscribes a CommonSubscriber to the model's observable and hands the subscription
 * to the base presenter through addSubscribe. The subscriber shows a loading message when the
 * request starts, then passes the string result or the failure message to the view bound in the
 * constructor.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.model.MineTongLianRealNameAuthenticationModel;
import com.bt.smart.truck_broker.module.mine.view.MineTongLianRealNameAuthenticationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineTongLianRealNameAuthenticationPresenter extends BasePresenter<MineTongLianRealNameAuthenticationModel, MineTongLianRealNameAuthenticationView> {

    public MineTongLianRealNameAuthenticationPresenter(MineTongLianRealNameAuthenticationView iBaseView) {
        initPresenter(iBaseView);
    }

    @Override
    protected MineTongLianRealNameAuthenticationModel createModel() {
        return new MineTongLianRealNameAuthenticationModel();
    }

    /**
     * 获取验证码
     */
    public void getTongLianCodeDate(String token, String phone) {
        // The token and phone go to the model unchanged, so any checking of empty or malformed
        // values happens in the model or on the server.
        addSubscribe(mModel.requestTongLianCode(token, phone).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在发送，请稍后...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                // Loading is stopped before the success result is delivered, so the view's success
                // handler starts with no loading indicator showing.
                mView.getTongLianCodeSuccess(bean);
            }

            @Override
            protected void onFail(String message) {
                // On failure the view gets the message first and loading is stopped afterwards,
                // the reverse of the success order.
                mView.getTongLianCodeFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * 通联实名认证
     */
    public void getTongLianAuthenticationDate(String token, String phone, String code) {
        // The code passed here is the one the user received after getTongLianCodeDate. Nothing in
        // this class checks that a code was requested first.
        addSubscribe(mModel.requestTongLianAuthentication(token, phone, code).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                mView.getTongLianAuthenticationSuccess(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getTongLianAuthenticationFail(message);
                mView.stopLoading();
            }
        }));
    }

}
