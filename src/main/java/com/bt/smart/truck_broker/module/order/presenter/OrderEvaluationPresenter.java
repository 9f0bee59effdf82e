/*
 * Drives an order evaluation screen with two requests, one fetching labels and one submitting an
 * evaluation. Each method passes its arguments to the model, wraps the result in a
 * CommonSubscriber registered through addSubscribe, and reports back through paired ...Suc and
 * ...Fail view methods. Loading is shown on start and cleared in both outcomes: before the result
 * on success, and after the error on failure.
 */
package com.bt.smart.truck_broker.module.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.order.bean.OrderEvaluationLabelBean;
import com.bt.smart.truck_broker.module.order.model.OrderEvaluationModel;
import com.bt.smart.truck_broker.module.order.view.OrderEvaluationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.ArrayList;

public class OrderEvaluationPresenter extends BasePresenter<OrderEvaluationModel, OrderEvaluationView> {

    public OrderEvaluationPresenter(OrderEvaluationView view) {
        // Passes the view to the base class; the callbacks reach it through the inherited mView
        // field.
        initPresenter(view);
    }

    @Override
    protected OrderEvaluationModel createModel() {
        return new OrderEvaluationModel();
    }

    /**
     * orderId and type are forwarded unchanged. The label bean returned is handed straight to
     * getOrderEvaluationLabelSuc without inspection.
     */
    public void getOrderEvaluationLabelDate(String orderId, String type) {
        addSubscribe(mModel.requestOrderEvaluationLabel(orderId, type)
                .subscribeWith(new CommonSubscriber<OrderEvaluationLabelBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderEvaluationLabelBean orderDetailsBean) {
                        mView.stopLoading();
                        mView.getOrderEvaluationLabelSuc(orderDetailsBean);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        // The error text reaches the view while the loading message is still up;
                        // stopLoading follows.
                        mView.getOrderEvaluationLabelFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * lableList is a raw ArrayList, so nothing here checks its element type. It is forwarded
     * alongside lableId, score, remark and type in the same order. The success result has the same
     * OrderEvaluationLabelBean type as the label fetch but goes to a separate view method.
     */
    public void getSubmitOrderEvaluationDate(String orderId, String score, String remark, String lableId, ArrayList lableList, String type) {
        addSubscribe(mModel.requestSubmitOrderEvaluation(orderId,score,remark,lableId,lableList,type)
                .subscribeWith(new CommonSubscriber<OrderEvaluationLabelBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderEvaluationLabelBean orderDetailsBean) {
                        // Stopping the loading message first means getSubmitOrderEvaluationSuc can
                        // show its own UI without the loading message still covering it.
                        mView.stopLoading();
                        mView.getSubmitOrderEvaluationSuc(orderDetailsBean);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getSubmitOrderEvaluationFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }
}
