/*
 * Fetches one page of abnormal orders for a user and delivers the list to MineAbnormalOrderView. A
 * CommonSubscriber shows a loading message while the request runs. On success it stops loading
 * before passing the list; on failure it passes the message and then stops loading. addSubscribe
 * keeps the subscription.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineAbnormalOrderBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineAbnormalOrderModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineAbnormalOrderView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

/**
 * Descriptions: 异常订单
 */

public class MineAbnormalOrderPresenter extends BasePresenter<MineAbnormalOrderModel, MineAbnormalOrderView> {
    public MineAbnormalOrderPresenter(MineAbnormalOrderView view) {
        initPresenter(view);
    }

    @Override
    protected MineAbnormalOrderModel createModel() {
        return new MineAbnormalOrderModel();
    }

    /**
     * Paging values arrive as Strings and go to the model unchanged. No page counter is kept here,
     * so the caller must advance currentPage itself and decide what pageSize means for the next
     * call.
     */
    public void getMineAbnormalOrderDate(String auth, String userType, String userNo, String currentPage, String pageSize) {
        addSubscribe(mModel.requestMineAbnormalOrder(auth, userType, userNo, currentPage, pageSize)
                .subscribeWith(new CommonSubscriber<List<MineAbnormalOrderBean>>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(List<MineAbnormalOrderBean> list) {
                        mView.stopLoading();
                        // The list reaches the view exactly as the subscriber received it. An
                        // empty page is passed on like any other.
                        mView.getMineAbnormalOrderSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineAbnormalOrderFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
