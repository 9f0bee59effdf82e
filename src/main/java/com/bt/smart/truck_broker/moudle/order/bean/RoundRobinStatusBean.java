package com.bt.smart.truck_broker.moudle.order.bean;

public class RoundRobinStatusBean {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
