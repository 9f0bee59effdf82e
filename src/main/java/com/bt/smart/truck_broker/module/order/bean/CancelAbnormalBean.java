package com.bt.smart.truck_broker.module.order.bean;

/**
 * The data of the reply to api-order/exception/cancel_mine_abnormal_order
 * (getCancelMineAbnormalOrder).
 */
public class CancelAbnormalBean {
}
