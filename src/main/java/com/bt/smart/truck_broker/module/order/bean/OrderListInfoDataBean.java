/*
 * Holds one order's list data as a flat set of private String fields, each reached only through
 * its own getter and setter, so callers read and write every value on its own. No method converts,
 * validates or derives anything. Amounts, weights, counts, times and flags all stay as text and
 * start as null until set. Several fields look alike but are kept apart, such as senderAddr and
 * senderAddress, weight and cargoTotalWeight, and orderStatus and orderStatusDesc. A caller that
 * sets one of a pair leaves the other unchanged.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * Has only Java's default constructor, so a new instance has every field null.
 */
public class OrderListInfoDataBean {

    private String orderId;
    private String orderNo;
    /**
     * Stored as text, and this class defines no set of allowed values; orderStatusDesc is a
     * separate field, so changing the status here does not update its description.
     */
    private String orderStatus;
    private String orderStatusDesc;
    /**
     * Held apart from orderStatus; nothing here combines the two.
     */
    private String abnormalStatus;
    /**
     * Distinct from senderAddress further down; each has its own accessor pair and neither reads
     * the other.
     */
    private String senderAddr;//发货省市区,详细地址
    private String receiverAddr;//收货省市区,详细地址

    /**
     * Kept as a String, not a date type, so comparing it with maxPlanUnLoadTime needs the caller
     * to parse both.
     */
    private String minPlanLoadTime;
    private String maxPlanUnLoadTime;
    private String consignorName;//货主姓名
    private String consignorAvatar;//货主头像
    private String consignorPhone;//货主电话
    private String loadingType;//装货方式
    /**
     * Independent of loadNum and unLoadNum below, and no method sums them: setting loadNum to "2"
     * and unLoadNum to "3" leaves this field as it was, not "5", so a caller must set it itself.
     */
    private String loadAndUnloadNum;//装卸货点数
    private String carType;//车辆类型
    private String carLength;//车辆长度
    /**
     * Also described as total weight, like cargoTotalWeight; the two are separate fields and may
     * hold different text.
     */
    private String weight;//货物总重量
    /**
     * Spelled volumn, with matching getVolumn and setVolumn, and kept separate from
     * cargoTotalVolume.
     */
    private String volumn;//货物总体积
    private String cargoName;//货物名称

    /**
     * Flag kept as text, so callers compare strings rather than test a boolean; this class does
     * not define which values it accepts.
     */
    private String retainageFlag;//是否留存单
    private String remainAmount;//剩余费用


    private String valuationTypeDesc;//计价类型描述
    /**
     * Amounts are Strings, so arithmetic with expectedUnitPrice, gasCardAmount or marginAmount
     * needs parsing first, and a null or non-numeric value fails at that parse rather than here.
     */
    private String expectedPrice;//费用(计划费用)
    private String expectedUnitPrice;
    private String gasCardAmount;
    private String marginAmount;
    /**
     * This class defines no values for this status.
     */
    private String modifyPriceStatus;


    /**
     * Stored apart from driverPayMarginAmount; setting the flag neither sets nor clears the
     * amount.
     */
    private String driverPayMarginFlag;//是否需要支付保证金
    private String driverPayMarginAmount;//司机支付保证金的金额

    private String createTime;
    /**
     * Separate from orderNo and orderId; this class keeps no mapping between the three.
     */
    private String waybillNo;
    private String loadNum;//装货点数

    private String unLoadNum;//卸货点数
    private String transportStatus;//中转状态
    private String cookedCarFlag;//是否有熟车

    private String cargoTotalNum; //货物件数
    private String cargoTotalWeight;  //货物总重量
    private String cargoTotalVolume;//货物总体积
    private String consignorType; //货主类型
    /**
     * Code-style companion to valuationTypeDesc declared earlier; the two are set separately and
     * never cross-checked.
     */
    private String valuationType;
    /**
     * The name starts with is but the type is String, so its accessors are getIsShowHandleTag and
     * setIsShowHandleTag, and it holds text, not a boolean.
     */
    private String isShowHandleTag; //是否需要显示整单收款
    private String scheduleDriverOfferFlag;  //是否需要显示应付计划司机运费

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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorAvatar() {
        return consignorAvatar;
    }

    public void setConsignorAvatar(String consignorAvatar) {
        this.consignorAvatar = consignorAvatar;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getLoadAndUnloadNum() {
        return loadAndUnloadNum;
    }

    public void setLoadAndUnloadNum(String loadAndUnloadNum) {
        this.loadAndUnloadNum = loadAndUnloadNum;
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


    /**
     * These four fields sit between accessor methods but behave like the rest: private, null at
     * first, and reached only through their own getters and setters.
     */
    private String consignorId;
    /**
     * Separate from senderAddr; reading one after setting the other returns whatever was last
     * stored in it, possibly null.
     */
    private String senderAddress;
    private String receiverAddress;
    private String assignDriverId;

    /**
     * Returns null until setAssignDriverId is called; nothing here checks the id against
     * consignorId or any other field.
     */
    public String getAssignDriverId() {
        return assignDriverId;
    }

    public void setAssignDriverId(String assignDriverId) {
        this.assignDriverId = assignDriverId;
    }


    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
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

    public String getCookedCarFlag() {
        return cookedCarFlag;
    }

    public void setCookedCarFlag(String cookedCarFlag) {
        this.cookedCarFlag = cookedCarFlag;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGasCardAmount() {
        return gasCardAmount;
    }

    public void setGasCardAmount(String gasCardAmount) {
        this.gasCardAmount = gasCardAmount;
    }

    public String getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getMarginAmount() {
        return marginAmount;
    }

    public void setMarginAmount(String marginAmount) {
        this.marginAmount = marginAmount;
    }

    public String getLoadNum() {
        return loadNum;
    }

    public void setLoadNum(String loadNum) {
        this.loadNum = loadNum;
    }

    public String getUnLoadNum() {
        return unLoadNum;
    }

    public void setUnLoadNum(String unLoadNum) {
        this.unLoadNum = unLoadNum;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getExpectedUnitPrice() {
        return expectedUnitPrice;
    }

    public void setExpectedUnitPrice(String expectedUnitPrice) {
        this.expectedUnitPrice = expectedUnitPrice;
    }

    /**
     * A count of pieces kept as text; a value such as "12" must be parsed before it can be used as
     * a number.
     */
    public String getCargoTotalNum() {
        return cargoTotalNum;
    }

    public void setCargoTotalNum(String cargoTotalNum) {
        this.cargoTotalNum = cargoTotalNum;
    }

    public String getCargoTotalWeight() {
        return cargoTotalWeight;
    }

    public void setCargoTotalWeight(String cargoTotalWeight) {
        this.cargoTotalWeight = cargoTotalWeight;
    }

    public String getCargoTotalVolume() {
        return cargoTotalVolume;
    }

    public void setCargoTotalVolume(String cargoTotalVolume) {
        this.cargoTotalVolume = cargoTotalVolume;
    }

    public String getConsignorType() {
        return consignorType;
    }

    public void setConsignorType(String consignorType) {
        this.consignorType = consignorType;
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

    public String getModifyPriceStatus() {
        return modifyPriceStatus;
    }

    public void setModifyPriceStatus(String modifyPriceStatus) {
        this.modifyPriceStatus = modifyPriceStatus;
    }

    public String getDriverPayMarginFlag() {
        return driverPayMarginFlag;
    }

    public void setDriverPayMarginFlag(String driverPayMarginFlag) {
        this.driverPayMarginFlag = driverPayMarginFlag;
    }

    public String getDriverPayMarginAmount() {
        return driverPayMarginAmount;
    }

    public void setDriverPayMarginAmount(String driverPayMarginAmount) {
        this.driverPayMarginAmount = driverPayMarginAmount;
    }

    /**
     * Returns the stored text unchanged; a caller wanting a yes or no must compare it against its
     * own expected value.
     */
    public String getIsShowHandleTag() {
        return isShowHandleTag;
    }

    public void setIsShowHandleTag(String isShowHandleTag) {
        this.isShowHandleTag = isShowHandleTag;
    }

    public String getScheduleDriverOfferFlag() {
        return scheduleDriverOfferFlag;
    }

    public void setScheduleDriverOfferFlag(String scheduleDriverOfferFlag) {
        this.scheduleDriverOfferFlag = scheduleDriverOfferFlag;
    }
}
