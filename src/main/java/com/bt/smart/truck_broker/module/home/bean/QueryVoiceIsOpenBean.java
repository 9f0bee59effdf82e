/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.bt.smart.truck_broker.module.home.bean;

public class QueryVoiceIsOpenBean {
}
