/*
 * Callbacks a view implements to receive the abnormal-order list as a List of
 * MineAbnormalOrderBean, or a failure message.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineAbnormalOrderBean;

import java.util.List;

public interface MineAbnormalOrderView extends IBaseView {
    void getMineAbnormalOrderSuc(List<MineAbnormalOrderBean> bean);
    void getMineAbnormalOrderFail(String msg);
}
