/*
 * Holds one entry of an exception list as plain mutable state: flat String fields for the
 * exception, its route and its load, plus one nested ConsignorInfoBean object for the shipper and
 * cargo. Every accessor reads or writes its field directly, with no checks, defaults or
 * conversion, so a field stays null until its setter runs. Shipper data is reached in two steps,
 * getConsignorInfo() and then a getter on the result, because it lives in a separate object
 * referenced from this one.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * One order exception of the exception list, with the shipper in consignorInfo.
 */
public class MineAbnormalOrderBean {
    /**
     * exceptionId and exceptionNo are independent fields; nothing here derives one from the other
     * or checks that they match.
     */
    private String exceptionId;
    private String exceptionNo;
    private String exceptionStatus;
    /**
     * exType and exTypeDesc are set separately, and nothing in this class keeps the description in
     * step with the type.
     */
    private String exType;
    private String exTypeDesc;
    private String orderId;
    private String sendRegion;
    private String sendAddress;
    /**
     * Times are kept as text with no parsing or format check, so any date comparison or arithmetic
     * needs parsing by the caller first.
     */
    private String sendTime;
    private String receiveRegion;
    private String receiveAddress;
    private String receiveTime;
    /**
     * Held as a String like every other field, so a non-numeric value is stored exactly as given.
     */
    private String loadTimes;
    private String loadingType;
    private String consignorType;
    /**
     * Null until setConsignorInfo is called; calling a getter on the result of getConsignorInfo()
     * before that throws a NullPointerException.
     */
    private ConsignorInfoBean consignorInfo;

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public String getExceptionNo() {
        return exceptionNo;
    }

    public void setExceptionNo(String exceptionNo) {
        this.exceptionNo = exceptionNo;
    }

    public String getExceptionStatus() {
        return exceptionStatus;
    }

    public void setExceptionStatus(String exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public String getExType() {
        return exType;
    }

    public void setExType(String exType) {
        this.exType = exType;
    }

    public String getExTypeDesc() {
        return exTypeDesc;
    }

    public void setExTypeDesc(String exTypeDesc) {
        this.exTypeDesc = exTypeDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSendRegion() {
        return sendRegion;
    }

    public void setSendRegion(String sendRegion) {
        this.sendRegion = sendRegion;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiveRegion() {
        return receiveRegion;
    }

    public void setReceiveRegion(String receiveRegion) {
        this.receiveRegion = receiveRegion;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getLoadTimes() {
        return loadTimes;
    }

    public void setLoadTimes(String loadTimes) {
        this.loadTimes = loadTimes;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getConsignorType() {
        return consignorType;
    }

    public void setConsignorType(String consignorType) {
        this.consignorType = consignorType;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object change this
     * bean's shipper data too.
     */
    public ConsignorInfoBean getConsignorInfo() {
        return consignorInfo;
    }

    public void setConsignorInfo(ConsignorInfoBean consignorInfo) {
        this.consignorInfo = consignorInfo;
    }

    /**
     * Shipper and cargo data nested under consignorInfo. It is a different class from
     * MineAbnormalOrderDetailsBean.ConsignorInfoBean, which has id but no car or cargo fields, so
     * an object of one cannot be passed where the other is expected.
     */
    public static class ConsignorInfoBean {
        private String name;
        private String phone;
        private String avatar;
        /**
         * The vehicle and cargo fields sit on this nested object, not on the outer bean, so they
         * are read through getConsignorInfo().
         */
        private String carType;
        private String carLength;
        private String cargoName;
        /**
         * weight is text, with no unit and no numeric check here.
         */
        private String weight;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
