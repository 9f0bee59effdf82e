/*
 * Holds the data of an order agreement as plain properties, with nested types for each loading
 * stop, each unloading stop, the driver and the consignor. Nothing here parses, checks or derives
 * a value: every getter returns exactly what its setter last stored, or null if it was never set.
 * Amounts, dates, counts and flags are all kept as strings, so any sum, comparison or date logic
 * must parse them first. The top-level address strings and the per-stop lists sit side by side and
 * are not kept in step.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class ConfirmAgreementBean {

    private String orderId;
    private String orderNo;
    /**
     * The amount fields from totalAmount through remainAmount are independent strings. No sum or
     * difference among them is computed or checked here, so a caller that needs one must parse
     * each value and compute it.
     */
    private String totalAmount;
    private String gasCardAmount;
    private String actualAmount;
    private String driverMargin;
    private String consignorMargin;
    private String consignorDeposit;
    private String remainAmount;
    /**
     * This is text with no date format imposed here. Parsing it must match the format the setter
     * was given.
     */
    private String latestPayDay;
    private String agreementNo;
    /**
     * The status is kept as a string, and the class defines no allowed values. Comparisons must
     * use the exact text that was stored.
     */
    private String depositStatus;
    private String waybillNo;
    /**
     * The vehicle values are strings, so sorting or comparing lengths needs parsing first.
     */
    private String carLength;
    private String carType;
    /**
     * The count is stored as text, not as a number.
     */
    private String loadUnloadNum;
    private String cargoName;
    private String label;
    /**
     * Weight and volume share one string, and nothing here splits it into separate numbers.
     */
    private String cargoWeightVolume;
    private String remark;
    private String requireRemark;
    private String tips;
    /**
     * These single address strings are separate from the senderInfos and receiverInfos lists.
     * Setting one updates nothing in the other.
     */
    private String senderAddress;
    private String receiverAddress;
    /**
     * The lists are stored by reference, not copied, so later changes to the caller's list show
     * through the getters. Both are null until set, so check them before iterating.
     */
    private List<SenderInfosBean> senderInfos;
    private List<ReceiverInfosBean> receiverInfos;
    /**
     * Both nested objects are null until set. Reading one of their fields without a null check
     * throws a NullPointerException.
     */
    private DriverInfoBean driverInfo;
    private ConsingorInfoBean consingorInfo;
    private String consignorType;
    /**
     * This flag is held as a string, not a boolean. Its meaning depends on the exact text stored.
     */
    private String driverPayMarginFlag;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getGasCardAmount() {
        return gasCardAmount;
    }

    public void setGasCardAmount(String gasCardAmount) {
        this.gasCardAmount = gasCardAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getDriverMargin() {
        return driverMargin;
    }

    public void setDriverMargin(String driverMargin) {
        this.driverMargin = driverMargin;
    }

    public String getConsignorMargin() {
        return consignorMargin;
    }

    public void setConsignorMargin(String consignorMargin) {
        this.consignorMargin = consignorMargin;
    }

    public String getConsignorDeposit() {
        return consignorDeposit;
    }

    public void setConsignorDeposit(String consignorDeposit) {
        this.consignorDeposit = consignorDeposit;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getLatestPayDay() {
        return latestPayDay;
    }

    public void setLatestPayDay(String latestPayDay) {
        this.latestPayDay = latestPayDay;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getLoadUnloadNum() {
        return loadUnloadNum;
    }

    public void setLoadUnloadNum(String loadUnloadNum) {
        this.loadUnloadNum = loadUnloadNum;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoWeightVolume() {
        return cargoWeightVolume;
    }

    public void setCargoWeightVolume(String cargoWeightVolume) {
        this.cargoWeightVolume = cargoWeightVolume;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequireRemark() {
        return requireRemark;
    }

    public void setRequireRemark(String requireRemark) {
        this.requireRemark = requireRemark;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public ConsingorInfoBean getConsingorInfo() {
        return consingorInfo;
    }

    public void setConsingorInfo(ConsingorInfoBean consingorInfo) {
        this.consingorInfo = consingorInfo;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<SenderInfosBean> getSenderInfos() {
        return senderInfos;
    }

    public void setSenderInfos(List<SenderInfosBean> senderInfos) {
        this.senderInfos = senderInfos;
    }

    public List<ReceiverInfosBean> getReceiverInfos() {
        return receiverInfos;
    }

    public void setReceiverInfos(List<ReceiverInfosBean> receiverInfos) {
        this.receiverInfos = receiverInfos;
    }

    public String getConsignorType() {
        return consignorType;
    }

    public void setConsignorType(String consignorType) {
        this.consignorType = consignorType;
    }

    public String getDriverPayMarginFlag() {
        return driverPayMarginFlag;
    }

    public void setDriverPayMarginFlag(String driverPayMarginFlag) {
        this.driverPayMarginFlag = driverPayMarginFlag;
    }

    /**
     * Holds one loading stop: an id, an address and a planned load time, plus a second time
     * string. Neither time is derived from the other.
     */
    public static class SenderInfosBean {

        private String id;
        private String senderAddress;
        private String planLoadTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getPlanLoadTime() {
            return planLoadTime;
        }

        public void setPlanLoadTime(String planLoadTime) {
            this.planLoadTime = planLoadTime;
        }

        /**
         * This field is changed only through its own setter. Setting planLoadTime leaves it as it
         * was.
         */
        private String showPlanLoadTime;

        public String getShowPlanLoadTime() {
            return showPlanLoadTime;
        }

        public void setShowPlanLoadTime(String showPlanLoadTime) {
            this.showPlanLoadTime = showPlanLoadTime;
        }
    }

    /**
     * Holds one unloading stop, shaped like SenderInfosBean. showPlanUnloadTime and planUnloadTime
     * are stored separately and are never converted into each other.
     */
    public static class ReceiverInfosBean {

        private String receiverAddress;
        private String id;
        private String planUnloadTime;
        private String showPlanUnloadTime;

        public String getShowPlanUnloadTime() {
            return showPlanUnloadTime;
        }

        public void setShowPlanUnloadTime(String showPlanUnloadTime) {
            this.showPlanUnloadTime = showPlanUnloadTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getPlanUnloadTime() {
            return planUnloadTime;
        }

        public void setPlanUnloadTime(String planUnloadTime) {
            this.planUnloadTime = planUnloadTime;
        }
    }

    /**
     * The driver's details are all strings. Because the phone is stored as text, leading zeros and
     * symbols are kept as given.
     */
    public static class DriverInfoBean {

        private String driverName;
        private String driverPhone;
        private String driverAddr;
        private String driverAgreeTime;
        private String carNo;

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getDriverAddr() {
            return driverAddr;
        }

        public void setDriverAddr(String driverAddr) {
            this.driverAddr = driverAddr;
        }

        public String getDriverAgreeTime() {
            return driverAgreeTime;
        }

        public void setDriverAgreeTime(String driverAgreeTime) {
            this.driverAgreeTime = driverAgreeTime;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }
    }

    /**
     * Holds the consignor's name, phone, address and agree time, with no car number. The agree
     * time is a string with no format imposed here.
     */
    public static class ConsingorInfoBean {

        private String consignorName;
        private String consignorPhone;
        private String consignorAddr;
        private String consignorAgreeTime;

        public String getConsignorName() {
            return consignorName;
        }

        public void setConsignorName(String consignorName) {
            this.consignorName = consignorName;
        }

        public String getConsignorPhone() {
            return consignorPhone;
        }

        public void setConsignorPhone(String consignorPhone) {
            this.consignorPhone = consignorPhone;
        }

        public String getConsignorAddr() {
            return consignorAddr;
        }

        public void setConsignorAddr(String consignorAddr) {
            this.consignorAddr = consignorAddr;
        }

        public String getConsignorAgreeTime() {
            return consignorAgreeTime;
        }

        public void setConsignorAgreeTime(String consignorAgreeTime) {
            this.consignorAgreeTime = consignorAgreeTime;
        }
    }
}
