/*
 * Callbacks a goods-source list screen implements to receive either the loaded orders or an error
 * message.
 */
package com.bt.smart.truck_broker.moudle.task.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;

import java.util.List;

public interface GoodsSourceListView extends IBaseView {


    void getGoodsSourceListSuccess(List<OrderInfoBean> orderInfoBeans);

    void getGoodsSourceListFail(String msg);

}
