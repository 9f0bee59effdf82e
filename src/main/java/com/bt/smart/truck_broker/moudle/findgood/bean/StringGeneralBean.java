package com.bt.smart.truck_broker.moudle.findgood.bean;

public class StringGeneralBean {
    private String data;
    private boolean ok;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
