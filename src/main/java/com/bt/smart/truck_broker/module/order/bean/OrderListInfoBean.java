package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

/**
 * The data of the reply to api-order/driver_order/order_list (getOrderList).
 */
public class OrderListInfoBean {
    private List<OrderListInfoDataBean> data;

    public List<OrderListInfoDataBean> getData() {
        return data;
    }

    public void setData(List<OrderListInfoDataBean> data) {
        this.data = data;
    }
}
