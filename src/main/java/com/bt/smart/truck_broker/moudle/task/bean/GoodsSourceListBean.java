/*
 * A class with no fields or methods, so its instances hold no data.
 */
package com.bt.smart.truck_broker.moudle.task.bean;

public class GoodsSourceListBean {
}
