package com.bt.smart.truck_broker.module.order;

/**
 * One image of an order's upload list: a server url or a local Uri picked on the device. The
 * screens of this package name it here; the fields are those of bean.OrderDetailsConsignorFileLooksImgsBean.
 */
public class OrderDetailsConsignorFileLooksImgsBean extends com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksImgsBean {
}
