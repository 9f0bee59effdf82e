package com.bt.smart.truck_broker.module.order.bean;

public class CancelAbnormalBean {
}
