/*
 * Drives an order agreement screen by turning four model requests into view callbacks. Each public
 * method passes its arguments unchanged to a model request, wraps the result in a CommonSubscriber
 * and hands that subscriber to addSubscribe. In each subscriber, startLoading puts a message on
 * the view. onSuccess clears it and passes the typed result to the matching ...Suc method, and
 * onFail passes the error text to the matching ...Fail method before clearing it. The class keeps
 * no state of its own between requests, so the order in which they are made is up to the view.
 */
package com.bt.smart.truck_broker.module.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.module.order.model.ConfirmAgreementModel;
import com.bt.smart.truck_broker.module.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class ConfirmAgreementPresenter extends BasePresenter<ConfirmAgreementModel, ConfirmAgreementView> {

    /**
     * Hands the view to the base class through initPresenter; mView, which every callback below
     * reads, is not declared in this class.
     */
    public ConfirmAgreementPresenter(ConfirmAgreementView view) {
        initPresenter(view);
    }

    @Override
    protected ConfirmAgreementModel createModel() {
        return new ConfirmAgreementModel();
    }

    public void getConfirmAgreementDate(String orderId) {
        // In RxJava, subscribeWith returns the subscriber it was given, so addSubscribe receives
        // this CommonSubscriber itself rather than the model's stream.
        addSubscribe(mModel.requestConfirmAgreement(orderId)
                .subscribeWith(new CommonSubscriber<ConfirmAgreementBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(ConfirmAgreementBean confirmAgreementBean) {
                        // On success, loading is stopped before the result is delivered, so the
                        // view's success handler runs after the loading message is gone.
                        mView.stopLoading();
                        mView.getConfirmAgreementSuc(confirmAgreementBean);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        // On failure the order is reversed: the view receives errMessage while the
                        // loading message is still showing, and only then is it cleared.
                        mView.getConfirmAgreementFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    public void getConfirmAgreementDriverContractUrlDate(String orderId, String driverId) {
        // orderId and driverId are both Strings passed in this order, so swapping them at a call
        // site would still compile.
        addSubscribe(mModel.requestConfirmAgreementDriverContractUrl(orderId,driverId)
                .subscribeWith(new CommonSubscriber<ConfirmAgreementDriverContractUrlBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(ConfirmAgreementDriverContractUrlBean data) {
                        mView.stopLoading();
                        mView.getConfirmAgreementDriverContractUrlSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getConfirmAgreementDriverContractUrlFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    public void getLooksSignContractDate(String orderId, String driverId) {
        addSubscribe(mModel.requestLooksSignContract(orderId,driverId)
                .subscribeWith(new CommonSubscriber<LooksSignContracBean>() {

                    @Override
                    protected void startLoading() {
                        // This is the only request in the class whose loading text mentions
                        // fetching contract content rather than the generic loading message.
                        mView.showLoading("正在获取合同内容，请稍候...");
                    }

                    @Override
                    protected void onSuccess(LooksSignContracBean data) {
                        mView.stopLoading();
                        mView.getLooksSignContractSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getLooksSignContractFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    public void getCompanyQyDate(String userId, String contractId, String signPwd) {
        // userId, contractId and signPwd go to the model as given. Success yields a plain String
        // rather than a bean, and the loading text speaks of submitting.
        addSubscribe(mModel.requestCompanyQy(userId,contractId,signPwd)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.stopLoading();
                        mView.getCompanyQySuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getCompanyQyFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }
}
