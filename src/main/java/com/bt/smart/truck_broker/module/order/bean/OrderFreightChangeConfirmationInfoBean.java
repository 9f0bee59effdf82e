/*
 * Holds the data for a freight price change on an order: the original and changed amounts, order
 * and cargo details, lists of sender and receiver stops, and nested consignor and driver records.
 * Every value is a string, a list or a nested bean reached through a plain getter and setter, and
 * nothing is validated or computed. The nested classes are static, so each can be built on its own
 * and attached through the outer setters. Lists and nested beans are stored by reference, so
 * changes made to them after setting show through this bean.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class OrderFreightChangeConfirmationInfoBean {


    /*改价单ID*/
    private String waybillId;
    /**
     * 续价理由
     */
    private String modifyReason;
    /*changedTotalAmount	总运费*/
    private String changedTotalAmount;
    /**
     * Both stop lists stay null until set. The setters keep the caller's list itself rather than a
     * copy, and nothing here enforces any order among the entries.
     */
    private List<SenderInfosBean> senderInfos;
    private List<ReceiverInfosBean> receiverInfos;
    /**
     * actualAmount, totalAmount, gasCardAmount, remainAmount and changedTotalAmount are separate
     * strings. No sum or difference among them is checked or kept in step.
     */
    private String actualAmount;
    private String carLength;
    private String carType;
    private String cargoName;
    private String cargoWeightVolume;
    private String latestPayDay;
    /**
     * This field is named loadUnloadNum, unlike loadAndUnloadNum in the order info bean, so code
     * moving data between the two beans must map it by hand.
     */
    private String loadUnloadNum;
    private String orderId;
    private String orderNo;
    /**
     * Compared as text, so a status check must use the string code. For example,
     * "2".equals(status) matches, but comparing against the integer 2 with equals does not.
     */
    private String modifyPriceStatus;/*改价状态（1:未改价；2:待司机确认；3:司机已拒绝；4:已确认）*/
    private String receiverAddress;
    private String remainAmount;
    /**
     * senderAddress and receiverAddress are single strings kept apart from the senderInfos and
     * receiverInfos lists, so setting a list does not update them.
     */
    private String senderAddress;
    private String waybillNo;
    private String agreementNo;
    /**
     * The consignor and driver details stay null until set, so callers must check before reading
     * their fields.
     */
    private ConsingorInfoBean consingorInfo;
    private DriverInfoBean driverInfo;

    /**
     * totalAmount and changedTotalAmount are stored independently, and setting the changed total
     * does not overwrite the original.
     */
    private String totalAmount;
    private String gasCardAmount;
    /**
     * driverMargin, consignorMargin and consignorDeposit are independent strings. depositStatus is
     * also set separately and does not follow them.
     */
    private String driverMargin;
    private String consignorMargin;
    private String consignorDeposit;
    /**
     * requireRemark and remark are two distinct text fields, and neither is derived from the
     * other.
     */
    private String requireRemark;
    private String remark;
    private String depositStatus;
    private String tips;
    private String label;//通知司机标签，0描述标签不显示，1单价标签，2运费标签

    public String getModifyReason() {
        return modifyReason;
    }

    public void setModifyReason(String modifyReason) {
        this.modifyReason = modifyReason;
    }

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

    /**
     * Stores any string. Only the codes listed on the field are described, and any other value
     * passes through unchanged.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getModifyPriceStatus() {
        return modifyPriceStatus;
    }

    /**
     * No transitions are enforced, so any status can replace any other; for example, 4 can be set
     * back to 2.
     */
    public void setModifyPriceStatus(String modifyPriceStatus) {
        this.modifyPriceStatus = modifyPriceStatus;
    }

    /*===================发货人，收货人======================*/
    public List<SenderInfosBean> getSenderInfos() {
        return senderInfos;
    }

    /**
     * Keeps the given list reference, so entries added to that list later appear here too. Passing
     * null clears the stops.
     */
    public void setSenderInfos(List<SenderInfosBean> senderInfos) {
        this.senderInfos = senderInfos;
    }

    public List<ReceiverInfosBean> getReceiverInfos() {
        return receiverInfos;
    }

    public void setReceiverInfos(List<ReceiverInfosBean> receiverInfos) {
        this.receiverInfos = receiverInfos;
    }

    /**
     * waybillId and waybillNo are separate fields, and one is not derived from the other.
     */
    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public String getChangedTotalAmount() {
        return changedTotalAmount;
    }

    public void setChangedTotalAmount(String changedTotalAmount) {
        this.changedTotalAmount = changedTotalAmount;
    }

    /**
     * 发货人
     */
    public static class SenderInfosBean {
        /**
         * planLoadTime and showPlanLoadTime are set separately, and the bean does not format one
         * into the other, so both must be filled if both are read.
         */
        private String id;
        private String senderAddress;
        private String planLoadTime;
        private String showPlanLoadTime;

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

        public String getShowPlanLoadTime() {
            return showPlanLoadTime;
        }

        public void setShowPlanLoadTime(String showPlanLoadTime) {
            this.showPlanLoadTime = showPlanLoadTime;
        }
    }

    /**
     * 收货人
     **/
    public static class ReceiverInfosBean {
        /**
         * planUnloadTime and showPlanUnloadTime are independent strings, and the bean does not
         * convert between them.
         */
        private String id;
        private String receiverAddress;
        private String planUnloadTime;
        private String showPlanUnloadTime;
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

        public String getShowPlanUnloadTime() {
            return showPlanUnloadTime;
        }

        public void setShowPlanUnloadTime(String showPlanUnloadTime) {
            this.showPlanUnloadTime = showPlanUnloadTime;
        }
    }

    /**
     * 司机信息
     */
    public static class DriverInfoBean {

        /**
         * Driver fields are plain strings with no format checks, so a phone number or plate is
         * stored exactly as given.
         */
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

        /**
         * Returns the agreement time as raw text, with no date parsing. It stays null until the
         * driver's time is set.
         */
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
     * 货主信息
     */
    public static class ConsingorInfoBean {

        /**
         * Consignor fields are plain strings. consignorAgreeTime is kept apart from the driver's
         * agreement time, and nothing compares the two.
         */
        private String consignorName;
        private String consignorAddr;
        private String consignorPhone;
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
