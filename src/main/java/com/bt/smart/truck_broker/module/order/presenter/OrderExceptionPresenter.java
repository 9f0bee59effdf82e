/*
 * Drives the order exception flow through ten model requests, all handled by the same pattern.
 * Each method forwards its arguments unchanged to one model call, subscribes a CommonSubscriber
 * and passes it to addSubscribe. The subscriber shows a loading message on start and sends the
 * typed result or the error text to a dedicated ...Suc or ...Fail view method. On success, loading
 * is cleared before the result is delivered. On failure, every method except the abnormal-order
 * list delivers the error first and clears loading afterwards. The presenter holds no state
 * between calls, so the view decides their order.
 */
package com.bt.smart.truck_broker.module.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.model.OrderExceptionModel;
import com.bt.smart.truck_broker.module.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

public class OrderExceptionPresenter extends BasePresenter<OrderExceptionModel, OrderExceptionView> {

    /**
     * Gives the view to the base class; the callbacks below use it as mView.
     */
    public OrderExceptionPresenter(OrderExceptionView view) {
        initPresenter(view);
    }

    @Override
    protected OrderExceptionModel createModel() {
        return new OrderExceptionModel();
    }

    /**
     * Fetches exception types for an order as a list; the list goes to getOrderExceptionTypeSuc as
     * received, with no check for empty or null here.
     */
    public void getOrderExceptionTypeDate(String orderId) {
        addSubscribe(mModel.requestOrderExceptionType(orderId)
                .subscribeWith(new CommonSubscriber<List<OrderExceptionTypeListBean>>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(List<OrderExceptionTypeListBean> data) {
                        mView.stopLoading();
                        mView.getOrderExceptionTypeSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getOrderExceptionTypeFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Both url and the raw ArrayList imageList are forwarded, so a caller may supply either or
     * both. Nothing in this method filters or copies them.
     */
    public void getSubmitOrderExceptionDate(String orderId, String type, String remark, String content, String url, ArrayList imageList) {
        addSubscribe(mModel.requestSubmitOrderException(orderId, type, remark, content, url,imageList)
                .subscribeWith(new CommonSubscriber<OrderExceptionBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderExceptionBean data) {
                        mView.stopLoading();
                        mView.getSubmitOrderExceptionSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getSubmitOrderExceptionFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Takes only orderId and returns an OrderExceptionOrderInfoBean, which is kept separate from
     * the details fetch below.
     */
    public void getOrderExceptionOrderInfoDate(String orderId) {
        addSubscribe(mModel.requestOrderExceptionOrderInfo(orderId)
                .subscribeWith(new CommonSubscriber<OrderExceptionOrderInfoBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderExceptionOrderInfoBean data) {
                        mView.stopLoading();
                        mView.getOrderExceptionOrderInfoSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getOrderExceptionOrderInfoFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Needs orderId together with id and type. All three are Strings passed in that order, so a
     * mix-up at the call site would not be caught by the compiler.
     */
    public void getOrderExceptionDetailsDate(String orderId, String id, String type) {
        addSubscribe(mModel.requestOrderExceptionDetails(orderId, id, type)
                .subscribeWith(new CommonSubscriber<OrderExceptionDetailsBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderExceptionDetailsBean data) {
                        mView.stopLoading();
                        mView.getOrderExceptionDetailsSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getOrderExceptionDetailsFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Extends the parameters of getSubmitOrderExceptionDate with id and status and returns a
     * String instead of an OrderExceptionBean. Its results go to the getNewSubmitOrderException...
     * view methods, not to the older submit's.
     */
    public void getNewOrderExceptionSubmitDate(String orderId, String type, String remark, String content, String url, ArrayList imageList, String id, String status) {
        addSubscribe(mModel.requestNewOrderExceptionSubmit(orderId, type, remark, content, url,imageList,id,status)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.stopLoading();
                        mView.getNewSubmitOrderExceptionSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getNewSubmitOrderExceptionFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * The agree, reject, apply-platform and revocation methods share one shape: (orderId, url) in,
     * String out. Only the model call and the view methods they report to differ.
     */
    public void getAgreeExceptionDate(String orderId, String url) {
        addSubscribe(mModel.requestAgreeException(orderId, url)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.stopLoading();
                        mView.getAgreeExceptionSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getAgreeExceptionFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Same shape as getAgreeExceptionDate, reporting to the reject-specific view methods.
     */
    public void getRejectExceptionDate(String orderId, String url) {
        addSubscribe(mModel.requestRejectException(orderId, url)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.stopLoading();
                        mView.getRejectExceptionSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getRejectExceptionFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Same (orderId, url) to String shape, reporting to getApplyPlatformSuc and
     * getApplyPlatformFail.
     */
    public void getApplyPlatformDate(String orderId, String url) {
        addSubscribe(mModel.requestApplyPlatform(orderId, url)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.stopLoading();
                        mView.getApplyPlatformSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getApplyPlatformFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Same shape again, reporting to the revocation view methods.
     */
    public void getRevocationExceptionDate(String orderId, String url) {
        addSubscribe(mModel.requestRevocationException(orderId, url)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.stopLoading();
                        mView.getRevocationExceptionSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getRevocationExceptionFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * phone, keyword, number and size are all Strings forwarded unchanged, so any number
     * conversion happens outside this presenter.
     */
    public void getMineAbnormalOrderDate(String phone, String keyword, String number, String size) {
        addSubscribe(mModel.requestMineAbnormalOrder(phone,keyword,number,size)
                .subscribeWith(new CommonSubscriber<MineAbnormalOrderDataBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(MineAbnormalOrderDataBean data) {
                        mView.stopLoading();
                        mView.getMineAbnormalOrderSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        // In this method alone, loading is stopped before getMineAbnormalOrderFail
                        // runs, so the failure handler sees the loading message already cleared.
                        mView.stopLoading();
                        mView.getMineAbnormalOrderFail(errMessage);
                    }
                })
        );
    }
}
