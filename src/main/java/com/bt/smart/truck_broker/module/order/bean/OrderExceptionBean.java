/*
 * Declares an empty class with no fields or behaviour, so instances carry no data.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class OrderExceptionBean{

}
