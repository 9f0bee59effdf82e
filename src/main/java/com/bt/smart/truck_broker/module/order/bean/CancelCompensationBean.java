/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class CancelCompensationBean {
}
