/*
 * Connects a goods-source list screen to its model: one request method forwards its string
 * arguments to the model, subscribes to the result, and reports loading, success or failure back
 * to the view. The constructor passes the view to initPresenter, and createModel supplies a new
 * model for each presenter. Every request subscription goes through addSubscribe.
 */
package com.bt.smart.truck_broker.moudle.task.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class GoodsSourceListPresenter extends BasePresenter<GoodsSourceListModel, GoodsSourceListView> {

    public GoodsSourceListPresenter(GoodsSourceListView iBaseView) {
        initPresenter(iBaseView);
    }

    @Override
    protected GoodsSourceListModel createModel() {
        return new GoodsSourceListModel();
    }

    /**
     * All fourteen arguments reach the model unchanged and in the same order. Paging values such
     * as pager and per are passed as strings, not numbers.
     */
    public void getGoodsSourceListDate(String pager, String per, String token, String deviceInfo, String phoneNum, String province,
                               String city, String clientId, String sorts, String keywords,String orderStates,String status,String cancleFlag,String isLongTerm) {
        addSubscribe(mModel.requestGoodsSourceList(pager, per, token, deviceInfo, phoneNum, province,
                city, clientId, sorts, keywords, orderStates, status, cancleFlag, isLongTerm).subscribeWith(new CommonSubscriber<List<OrderInfoBean>>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(List<OrderInfoBean> orderInfoBeans) {
                mView.stopLoading();
                mView.getGoodsSourceListSuccess(orderInfoBeans);

            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getGoodsSourceListFail(errorMsg);
                // On failure the view receives the error message before loading stops, the reverse
                // of the success order.
                mView.stopLoading();
            }
        }));
    }
}
