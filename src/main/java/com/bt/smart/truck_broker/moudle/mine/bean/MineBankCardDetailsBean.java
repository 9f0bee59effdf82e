package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineBankCardDetailsBean {
    private String singlelimit;

    public String getSinglelimit() {
        return singlelimit;
    }

    public void setSinglelimit(String singlelimit) {
        this.singlelimit = singlelimit;
    }
}
