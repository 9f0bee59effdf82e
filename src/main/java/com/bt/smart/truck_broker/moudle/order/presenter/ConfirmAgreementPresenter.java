/*
 * Connects ConfirmAgreementView to ConfirmAgreementModel. Each public method subscribes to one
 * model request, registers the subscription through addSubscribe, and sends the result to a
 * matching Suc or Fail method on the view. The contract request runs without a loading indicator,
 * while the abnormal-order details request shows one and then clears it. The constructor hands the
 * view to initPresenter before any request method can be called.
 */
package com.bt.smart.truck_broker.moudle.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.moudle.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.moudle.order.model.ConfirmAgreementModel;
import com.bt.smart.truck_broker.moudle.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class ConfirmAgreementPresenter extends BasePresenter<ConfirmAgreementModel, ConfirmAgreementView> {
    public ConfirmAgreementPresenter(ConfirmAgreementView confirmAgreementView) {
        initPresenter(confirmAgreementView);
    }

    /**
     * Neither outcome touches the loading indicator, because startLoading is empty here and
     * stopLoading is never called; the contract bean goes to the view as it arrives.
     */
    public void getLooksSignContractDate(String uuid, String transportOrderId, String userId) {
        addSubscribe(mModel.requestLooksSignContract(uuid, transportOrderId, userId)
                .subscribeWith(new CommonSubscriber<LooksSignContracBean>() {
                    @Override
                    protected void onSuccess(LooksSignContracBean list) {
                        mView.getLooksSignContractSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getLooksSignContractFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    public void getMineAbnormalOrderDetailsDate(String uuid, String userId, String statusName, String transportOrderId, String tabState) {
        addSubscribe(mModel.requestMineAbnormalOrderDetails( uuid,  userId,  statusName,  transportOrderId,  tabState)
                .subscribeWith(new CommonSubscriber<OrderInfoBean>() {
                    @Override
                    protected void onSuccess(OrderInfoBean list) {
                        // On success the indicator is cleared before the view sees the data, while
                        // on failure the view is told first and the indicator is cleared after. In
                        // both cases it is hidden once the callback returns.
                        mView.stopLoading();
                        mView.getMineAbnormalOrderDetailsSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineAbnormalOrderDetailsFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }
                }));
    }

    /**
     * Returns a fresh ConfirmAgreementModel, the model type named in this presenter's
     * BasePresenter arguments.
     */
    @Override
    protected ConfirmAgreementModel createModel() {
        return new ConfirmAgreementModel();
    }

}
