/*
 * Connects WelcomeAdvertisingView to WelcomeAdvertisingModel. Each public method starts one model
 * request, subscribes a CommonSubscriber, and registers the subscription through addSubscribe. It
 * then routes the payload or the error message to the matching success or failure callback on the
 * view. The constructor hands the view to initPresenter, and createModel supplies a new
 * WelcomeAdvertisingModel.
 */
package com.bt.smart.truck_broker.module.splash.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class WelcomeAdvertisingPresenter extends BasePresenter<WelcomeAdvertisingModel, WelcomeAdvertisingView> {

    public WelcomeAdvertisingPresenter(WelcomeAdvertisingView view) {
        initPresenter(view);
    }

    public void getUpdataTokenDate(String refresh_token) {
        addSubscribe(mModel.requestUpdataTokenData(refresh_token)
                .subscribeWith(new CommonSubscriber<LoginBean>() {

                    // The token refresh shows no loading indicator.
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(LoginBean data) {
                        mView.getUpdataTokenSuc(data);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUpdataTokenFail(message);
                    }
                }));
    }


    public void getTuanyouUrlDate(String powerToken) {
        addSubscribe(mModel.requestTuanyouUrl(powerToken)
                .subscribeWith(new CommonSubscriber<String>() {

                    // The URL request also runs without a loading indicator.
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.getTuanyouUrlSuc(data);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTuanyouUrlFail(message);
                    }
                }));
    }



    public void getAgreementDate(String agreement) {
        addSubscribe(mModel.requestAgreement(agreement)
                .subscribeWith(new CommonSubscriber<SignPlatformBean>() {
                    // Of the three requests, only the agreement request opens a loading message.
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(SignPlatformBean data) {
                        // stopLoading runs on both paths, so the indicator opened in startLoading
                        // is closed whether the request succeeds or fails. It comes before the
                        // callback on success and after it on failure.
                        mView.stopLoading();
                        mView.getAgreementSuccess(data);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getAgreementFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Gives the presenter its model.
     */
    @Override
    protected WelcomeAdvertisingModel createModel() {
        return new WelcomeAdvertisingModel();
    }


}
