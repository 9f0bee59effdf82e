/*
 * Holds a response envelope of code, msg and a DataBean of payment request values, all as strings.
 * Every accessor only reads or writes its field, so values pass through unchanged: nothing here
 * formats, validates or derives any of them.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * Description:通联支付获取订单信息
 */

public class OrderPayGetBankCardPayInfoBean {


    /**
     * data, msg and code are independent fields; nothing in this class makes data depend on code,
     * so a caller must decide from code and msg whether data can be used, and must null-check it
     * first.
     */
    private DataBean data;
    private String msg;
    private String code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static, so it can be created without an enclosing OrderPayGetBankCardPayInfoBean. Its fields
     * are independent of one another and none is filled in from the rest.
     */
    public static class DataBean {

        private String reqPayInterfaceNo;
        private String appid;
        /**
         * trxamt is text, not a number; any arithmetic on it needs parsing by the caller, which
         * must also handle null.
         */
        private String trxamt;
        private String notifyurl;
        private String validtime;
        private String subject;
        private String cusid;
        private String key;
        private String schemeType;
        /**
         * sign and key are carried as plain strings exactly as set; nothing here computes sign
         * from the other fields or checks it against them.
         */
        private String sign;
        private String trxreserve;
        private String orgid;
        private String limitpay;
        private String serialNumber;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getReqPayInterfaceNo() {
            return reqPayInterfaceNo;
        }

        public void setReqPayInterfaceNo(String reqPayInterfaceNo) {
            this.reqPayInterfaceNo = reqPayInterfaceNo;
        }

        public String getTrxamt() {
            return trxamt;
        }

        public void setTrxamt(String trxamt) {
            this.trxamt = trxamt;
        }

        public String getNotifyurl() {
            return notifyurl;
        }

        public void setNotifyurl(String notifyurl) {
            this.notifyurl = notifyurl;
        }

        public String getValidtime() {
            return validtime;
        }

        public void setValidtime(String validtime) {
            this.validtime = validtime;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getCusid() {
            return cusid;
        }

        public void setCusid(String cusid) {
            this.cusid = cusid;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getSchemeType() {
            return schemeType;
        }

        public void setSchemeType(String schemeType) {
            this.schemeType = schemeType;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTrxreserve() {
            return trxreserve;
        }

        public void setTrxreserve(String trxreserve) {
            this.trxreserve = trxreserve;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getLimitpay() {
            return limitpay;
        }

        public void setLimitpay(String limitpay) {
            this.limitpay = limitpay;
        }
    }
}
