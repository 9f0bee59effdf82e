package com.bt.smart.truck_broker.module.home.bean;

/**
 * One item of the data list of the reply to api-dict/dict/list_code (getListCode).
 */
public class MainListCodeBean {
}
