package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineTongLianRealNameAuthenticationBean {
    private String fcontent;
    private String fname;

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }
}
