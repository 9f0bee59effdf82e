package com.bt.smart.truck_broker.moudle.home.bean;

public class PointListBean {
}
