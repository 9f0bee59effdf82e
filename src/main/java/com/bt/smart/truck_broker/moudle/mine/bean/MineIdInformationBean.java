package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineIdInformationBean {
    private String back;
    private String front;

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }
}
