package com.bt.smart.truck_broker.moudle.order.bean;

public class CancelAbnormalBean {
    private String message;
    private String respCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
