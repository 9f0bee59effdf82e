/*
 * Drives the abnormal order screens: it fetches a paged list of abnormal orders, cancels one by
 * order id, fetches paged details for one entry and fetches a driver contract URL bean. Each
 * public method subscribes a CommonSubscriber to one MineAbnormalOrderModel request, registers it
 * through addSubscribe, and maps the typed bean or the error message onto a paired
 * MineAbnormalOrderView callback. Every request shows the same loading prompt in startLoading.
 * Success stops the prompt before delivering the bean, while failure delivers the message first
 * and stops the prompt afterwards.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsBean;
import com.bt.smart.truck_broker.module.mine.model.MineAbnormalOrderModel;
import com.bt.smart.truck_broker.module.mine.view.MineAbnormalOrderView;
import com.bt.smart.truck_broker.module.order.bean.CancelAbnormalBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineAbnormalOrderPresenter extends BasePresenter<MineAbnormalOrderModel, MineAbnormalOrderView> {

    /**
     * The view is handed to initPresenter, and the mModel and mView used below are inherited from
     * BasePresenter.
     */
    public MineAbnormalOrderPresenter(MineAbnormalOrderView baseView) {
        this.initPresenter(baseView);
    }

    /**
     * Paging values arrive as Strings and are passed through without parsing, with pageSize before
     * pageNum. A caller wanting ten rows passes "10" as the first argument, not the second.
     */
    public void getMineAbnormalOrderDate(String pageSize, String pageNum, String userUuid, String roleId) {
        addSubscribe(mModel.requestMineAbnormalOrder(pageSize, pageNum, userUuid, roleId).subscribeWith(new CommonSubscriber<MineAbnormalOrderDataBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineAbnormalOrderDataBean stringDataBean) {
                mView.stopLoading();
                mView.getMineAbnormalOrderSuc(stringDataBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getMineAbnormalOrderFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Only the order id is sent, and the outcome comes back as a CancelAbnormalBean rather than a
     * plain string. The list is not reloaded here, so a caller that needs fresh rows must call
     * getMineAbnormalOrderDate again.
     */
    public void getCancelMineAbnormalOrderDate(String orderId) {
        addSubscribe(mModel.requestCancelMineAbnormalOrder(orderId).subscribeWith(new CommonSubscriber<CancelAbnormalBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(CancelAbnormalBean cancelAbnormalBean) {
                mView.stopLoading();
                mView.getCancelMineAbnormalOrderSuc(cancelAbnormalBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getCancelMineAbnormalOrderFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Like the list request this one is paged. It takes pageSize, pageNum, then uuid and billIndex
     * in that order, and forwards all four unchanged to requestMineAbnormalOrderDetails.
     */
    public void getMineAbnormalOrderDetailsDate(String pageSize, String pageNum, String uuid, String billIndex) {
        addSubscribe(mModel.requestMineAbnormalOrderDetails(pageSize, pageNum, uuid, billIndex).subscribeWith(new CommonSubscriber<MineAbnormalOrderDetailsBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineAbnormalOrderDetailsBean stringDataBean) {
                mView.stopLoading();
                mView.getMineAbnormalOrderDetailsSuc(stringDataBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getMineAbnormalOrderDetailsFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Fetches a ConfirmAgreementDriverContractUrlBean for the given uuid and roleId and passes the
     * whole bean to the view.
     */
    public void getConfirmAgreementDriverContractUrlDate(String uuid, String roleId) {
        addSubscribe(mModel.requestConfirmAgreementDriverContractUrl(uuid, roleId).subscribeWith(new CommonSubscriber<ConfirmAgreementDriverContractUrlBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(ConfirmAgreementDriverContractUrlBean confirmAgreementDriverContractUrlBean) {
                mView.stopLoading();
                mView.getConfirmAgreementDriverContractUrlSuc(confirmAgreementDriverContractUrlBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getConfirmAgreementDriverContractUrlFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Supplies a new MineAbnormalOrderModel, whose type must agree with the first generic argument
     * given to BasePresenter.
     */
    @Override
    protected MineAbnormalOrderModel createModel() {
        return new MineAbnormalOrderModel();
    }
}
