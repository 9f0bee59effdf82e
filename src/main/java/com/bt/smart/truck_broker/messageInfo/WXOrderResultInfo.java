/*
 * Holds a reply whose fields are all Strings except timeStamp: appId, nonceStr, partnerId,
 * prepayId, sign, return_code and return_msg. There is no ok flag in this class. Nothing here
 * checks or computes sign; it is only stored and returned.
 */
package com.bt.smart.truck_broker.messageInfo;

public class WXOrderResultInfo {
    private String appId;
    private String nonceStr;
    private String partnerId;
    private String prepayId;
    private String return_code;
    private String return_msg;
    private String sign;
    /**
     * An int holds at most 2147483647, so a larger timestamp cannot be stored here; while unset it
     * reads 0.
     */
    private int timeStamp;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
