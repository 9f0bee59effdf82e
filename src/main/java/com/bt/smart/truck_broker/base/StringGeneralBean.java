package com.bt.smart.truck_broker.base;

/**
 * A server reply read by hand (outside Retrofit) whose data is a plain string, such as a status
 * code or a link.
 */
public class StringGeneralBean {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
