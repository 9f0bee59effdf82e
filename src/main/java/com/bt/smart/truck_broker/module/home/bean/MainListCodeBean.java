package com.bt.smart.truck_broker.module.home.bean;

public class MainListCodeBean {
}
