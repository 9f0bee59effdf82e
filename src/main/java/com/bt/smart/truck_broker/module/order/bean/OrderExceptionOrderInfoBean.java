/*
 * Holds one order's driver, cargo, address, payment and status data as a flat set of string
 * fields, each with its own plain getter and setter. Nothing is computed, validated or converted.
 * Amounts, distances, counts, times and status codes all stay as text, so callers must parse them
 * and handle null for any field that was never set. Several fields look alike but are stored
 * separately, so setting one never updates another.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class OrderExceptionOrderInfoBean {

    /**
     * Status, flag and rate fields such as this one hold codes as text, and nothing here limits
     * their values, so any string is accepted and returned as given.
     */
    private String abnormalStatus;
    /**
     * assignDriverId and driverId are separate fields, and the bean never copies one into the
     * other, so reading driverId gives null unless driverId itself was set.
     */
    private String assignDriverId;
    private String carLength;
    private String cargoName;
    private String cookedCarFlag;
    /**
     * Money values such as actualAmount and remainAmount are strings, so any arithmetic needs
     * explicit parsing, and a null or non-numeric value fails at that point rather than when it is
     * set.
     */
    private String actualAmount;
    private String dataUploadStatus;
    /**
     * Kept as text in whatever unit and format the caller supplied, with no conversion applied.
     */
    private String distance;
    private String driverAvatar;
    private String driverCarNo;
    private String driverCarType;
    private String driverId;
    private String driverName;
    private String loadingType;
    private String driverUploadStatus;
    private String goodRate;
    private String orderId;
    private String latestPayDay;
    private String orderNo;
    private String orderStatus;
    private String orderStatusDesc;
    /**
     * receiverAddr, receiverAddress and receiverDetailAddr are three distinct fields, as are their
     * sender counterparts. Fill whichever ones the reading code uses, because none falls back to
     * another.
     */
    private String receiverAddr;
    private String remainAmount;
    private String retainageFlag;
    private String cancelStatus;    //撤单
    private String senderAddr;
    /**
     * These bounds, together with planLoadTimes and planUnloadTimes, are independent strings.
     * Nothing checks that loading comes before unloading or derives one value from another.
     */
    private String minPlanLoadTime;    //订单最小装货时间
    private String maxPlanUnLoadTime;    //订单最大卸货时间
    private String waybillNo;
    /**
     * senders, handlers and receivers are single strings, not lists, and this bean does no
     * splitting or joining of their contents.
     */
    private String senders;
    private String handlers;
    private String receivers;
    /**
     * Stored as text, so sorting orders by this value compares strings. It orders correctly only
     * if every value uses the same fixed-width, most-significant-first format.
     */
    private String createTime;
    private String unloadUploadStatus;  //卸货单据上传状态  (1: 未提交, 2:已提交)
    private String driverPhone;
    private String senderAddress;
    private String receiverAddress;
    private String senderDetailAddr;
    private String receiverDetailAddr;
    /**
     * A count held as text, so it must be parsed before it is compared or used in arithmetic.
     */
    private String loadAndUnloadNum;
    private String planLoadTimes;
    private String planUnloadTimes;
    private String driverReceiptStatus;
    private String isShowHandleTag;
    /**
     * cargoWeightVolume is a separate field from cargoTotalWeight and cargoTotalVolume, and the
     * bean does not combine them into it.
     */
    private String cargoTotalNum;
    private String cargoTotalVolume;
    private String cargoTotalWeight;
    private String cargoWeightVolume;
    private String consignorId;

    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getCargoTotalNum() {
        return cargoTotalNum;
    }

    public void setCargoTotalNum(String cargoTotalNum) {
        this.cargoTotalNum = cargoTotalNum;
    }

    public String getCargoTotalVolume() {
        return cargoTotalVolume;
    }

    public void setCargoTotalVolume(String cargoTotalVolume) {
        this.cargoTotalVolume = cargoTotalVolume;
    }

    public String getCargoTotalWeight() {
        return cargoTotalWeight;
    }

    public void setCargoTotalWeight(String cargoTotalWeight) {
        this.cargoTotalWeight = cargoTotalWeight;
    }

    public String getCargoWeightVolume() {
        return cargoWeightVolume;
    }

    public void setCargoWeightVolume(String cargoWeightVolume) {
        this.cargoWeightVolume = cargoWeightVolume;
    }

    //              0：否
    //              1：是
    public String getIsShowHandleTag() {
        return isShowHandleTag;
    }

    /**
     * Accepts any string. Values other than the 0 and 1 listed above are stored and returned
     * unchanged.
     */
    public void setIsShowHandleTag(String isShowHandleTag) {
        this.isShowHandleTag = isShowHandleTag;
    }

    public String getDriverReceiptStatus() {//回单状态(0:未生成回单, 1:已生成回单)
        return driverReceiptStatus;
    }

    /**
     * Stores the receipt status code unchanged. Nothing ties it to unloadUploadStatus or
     * driverUploadStatus, so each must be set on its own.
     */
    public void setDriverReceiptStatus(String driverReceiptStatus) {
        this.driverReceiptStatus = driverReceiptStatus;
    }

    public String getPlanLoadTimes() {//预计装货时间
        return planLoadTimes;
    }

    public void setPlanLoadTimes(String planLoadTimes) {
        this.planLoadTimes = planLoadTimes;
    }

    public String getPlanUnloadTimes() {//预计卸货时间
        return planUnloadTimes;
    }

    public void setPlanUnloadTimes(String planUnloadTimes) {
        this.planUnloadTimes = planUnloadTimes;
    }

    public String getLoadAndUnloadNum() {
    return loadAndUnloadNum;
}

    public void setLoadAndUnloadNum(String loadAndUnloadNum) {
        this.loadAndUnloadNum = loadAndUnloadNum;
    }

    public String getSenderDetailAddr() {
        return senderDetailAddr;
    }

    public void setSenderDetailAddr(String senderDetailAddr) {
        this.senderDetailAddr = senderDetailAddr;
    }

    public String getReceiverDetailAddr() {
        return receiverDetailAddr;
    }

    public void setReceiverDetailAddr(String receiverDetailAddr) {
        this.receiverDetailAddr = receiverDetailAddr;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    /**
     * orderId and orderNo are separate values, and neither getter falls back to the other when its
     * own field is null.
     */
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

    /**
     * orderStatusDesc is set separately, so changing orderStatus does not refresh the description.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCancelStatus() {//撤单
        return cancelStatus;
    }

    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(String abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public String getSenderAddr() {
        return senderAddr;
    }

    public void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public void setReceiverAddr(String receiverAddr) {
        this.receiverAddr = receiverAddr;
    }

    public String getMinPlanLoadTime() {
        return minPlanLoadTime;
    }

    public void setMinPlanLoadTime(String minPlanLoadTime) {
        this.minPlanLoadTime = minPlanLoadTime;
    }

    public String getMaxPlanUnLoadTime() {
        return maxPlanUnLoadTime;
    }

    public void setMaxPlanUnLoadTime(String maxPlanUnLoadTime) {
        this.maxPlanUnLoadTime = maxPlanUnLoadTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getDriverCarNo() {
        return driverCarNo;
    }

    public void setDriverCarNo(String driverCarNo) {
        this.driverCarNo = driverCarNo;
    }

    public String getDriverCarType() {
        return driverCarType;
    }

    public void setDriverCarType(String driverCarType) {
        this.driverCarType = driverCarType;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    /**
     * Held as text, so compare or sort it only after parsing it into a number.
     */
    public String getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(String goodRate) {
        this.goodRate = goodRate;
    }

    public String getAssignDriverId() {
        return assignDriverId;
    }

    public void setAssignDriverId(String assignDriverId) {
        this.assignDriverId = assignDriverId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    /**
     * Flags such as cookedCarFlag and retainageFlag are strings, so a check must compare against
     * the exact string code.
     */
    public String getCookedCarFlag() {
        return cookedCarFlag;
    }

    public void setCookedCarFlag(String cookedCarFlag) {
        this.cookedCarFlag = cookedCarFlag;
    }

    public String getRetainageFlag() {
        return retainageFlag;
    }

    public void setRetainageFlag(String retainageFlag) {
        this.retainageFlag = retainageFlag;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getSenders() {
        return senders;
    }

    public void setSenders(String senders) {
        this.senders = senders;
    }

    public String getHandlers() {
        return handlers;
    }

    public void setHandlers(String handlers) {
        this.handlers = handlers;
    }

    public String getReceivers() {
        return receivers;
    }

    public void setReceivers(String receivers) {
        this.receivers = receivers;
    }

    public String getUnloadUploadStatus() {
        return unloadUploadStatus;
    }

    public void setUnloadUploadStatus(String unloadUploadStatus) {
        this.unloadUploadStatus = unloadUploadStatus;
    }

    /**
     * dataUploadStatus, driverUploadStatus and unloadUploadStatus are kept apart, and setting one
     * leaves the others as they were.
     */
    public String getDataUploadStatus() {
        return dataUploadStatus;
    }

    public void setDataUploadStatus(String dataUploadStatus) {
        this.dataUploadStatus = dataUploadStatus;
    }

    public String getDriverUploadStatus() {
        return driverUploadStatus;
    }

    public void setDriverUploadStatus(String driverUploadStatus) {
        this.driverUploadStatus = driverUploadStatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the raw text as set, with no date parsing. A null here means the value was never
     * supplied.
     */
    public String getLatestPayDay() {
        return latestPayDay;
    }

    public void setLatestPayDay(String latestPayDay) {
        this.latestPayDay = latestPayDay;
    }


}
