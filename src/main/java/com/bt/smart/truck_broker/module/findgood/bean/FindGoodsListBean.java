/*
 * Describes one load offered to drivers as a row of a goods list: where it goes from and to, what
 * cargo and which car it needs, its price, timing and status flags, and who the shipper is. All 27
 * fields are strings with one getter and one setter each, so the class parses, checks and converts
 * nothing. A list screen gets the values exactly as they were set and does any formatting itself.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * One goods (load) as the goods lists show it: route, cargo, car, price and the shipper.
 */
public class FindGoodsListBean {
    /**
     * carLength and carType are the car the load asks for. Because they are strings, sorting or
     * comparing lengths needs an explicit parse that copes with null and empty values.
     */
    private String carLength;
    private String carType;
    private String cargoName;
    /**
     * cargoWeightVolume is a single string, and no separate weight or volume numbers are kept, so
     * code that needs either one must parse this value.
     */
    private String cargoWeightVolume;
    /**
     * clickStatus, displayStatus and scheduleOrderFlag are status values kept as raw strings. This
     * class gives them no meaning, so any test on them must compare the exact text they hold.
     */
    private String clickStatus;
    /**
     * The consignor fields (avatar, id, name, phone and type) describe the shipper. They are
     * independent values, and no setter keeps them consistent with one another.
     */
    private String consignorAvatar;
    private String consignorId;
    private String consignorName;
    private String consignorPhone;
    private String consignorType;
    private String createTime;
    private String displayStatus;
    /**
     * distance, expectedPrice, goodRate and tradesCount hold numbers as strings, so no arithmetic
     * or rounding happens here; a caller that sorts or sums them must parse each one and handle
     * null.
     */
    private String distance;
    private String expectedPrice;
    private String freightType;
    private String goodRate;
    private String loadAndUnloadNum;
    private String orderCatalogDesc;
    /**
     * orderId, orderType and orderCatalogDesc are independent strings, and setOrderId replaces the
     * id without any check.
     */
    private String orderId;
    private String orderType;
    private String planLoadTime;
    /**
     * receiverAddr and senderAddr are the two ends of the route, each one whole address string
     * rather than separate province, city and district parts.
     */
    private String receiverAddr;
    private String scheduleOrderFlag;
    private String senderAddr;
    private String tradesCount;
    /**
     * valuationType and valuationTypeDesc are stored separately, and changing one does not update
     * the other, so set both together.
     */
    private String valuationType;
    private String valuationTypeDesc;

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

    public String getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(String clickStatus) {
        this.clickStatus = clickStatus;
    }

    public String getConsignorAvatar() {
        return consignorAvatar;
    }

    public void setConsignorAvatar(String consignorAvatar) {
        this.consignorAvatar = consignorAvatar;
    }

    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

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

    public String getConsignorType() {
        return consignorType;
    }

    public void setConsignorType(String consignorType) {
        this.consignorType = consignorType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(String goodRate) {
        this.goodRate = goodRate;
    }

    public String getLoadAndUnloadNum() {
        return loadAndUnloadNum;
    }

    public void setLoadAndUnloadNum(String loadAndUnloadNum) {
        this.loadAndUnloadNum = loadAndUnloadNum;
    }

    public String getOrderCatalogDesc() {
        return orderCatalogDesc;
    }

    public void setOrderCatalogDesc(String orderCatalogDesc) {
        this.orderCatalogDesc = orderCatalogDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPlanLoadTime() {
        return planLoadTime;
    }

    public void setPlanLoadTime(String planLoadTime) {
        this.planLoadTime = planLoadTime;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public void setReceiverAddr(String receiverAddr) {
        this.receiverAddr = receiverAddr;
    }

    public String getScheduleOrderFlag() {
        return scheduleOrderFlag;
    }

    public void setScheduleOrderFlag(String scheduleOrderFlag) {
        this.scheduleOrderFlag = scheduleOrderFlag;
    }

    public String getSenderAddr() {
        return senderAddr;
    }

    public void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }

    public String getTradesCount() {
        return tradesCount;
    }

    public void setTradesCount(String tradesCount) {
        this.tradesCount = tradesCount;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public String getValuationTypeDesc() {
        return valuationTypeDesc;
    }

    public void setValuationTypeDesc(String valuationTypeDesc) {
        this.valuationTypeDesc = valuationTypeDesc;
    }
}
