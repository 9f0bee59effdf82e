/*
 * Holds one order's detail as plain strings, plus three nested lists of sender, receiver and cargo
 * entries, and is filled by Gson, as the @SerializedName on CargoInfosBean shows. Apart from
 * getConsignorId, every accessor just reads or writes its field, so values arrive and leave as the
 * JSON gave them and nothing is parsed or checked. The cargoInfos list is what
 * RecyGoodsParticularsListAdapter renders, one CargoInfosBean per row. Some names repeat across
 * levels, such as cargoName and cargoTotalNum at the top and inside CargoInfosBean, but they are
 * separate fields with no link in code.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

import com.bt.smart.truck_broker.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description:货单详情
 */

public class FindGoodDetailsBean {


    private String orderId;
    private String senderAddr;
    private String receiverAddr;
    /**
     * Prices, amounts, counts and flags are all kept as String, so a caller that needs arithmetic
     * or comparison must parse them itself and handle null or non-numeric text.
     */
    private String expectedPrice;
    private String gasCardAmount;
    private String cargoType;
    private String cargoName;
    private String cargoWeightVolume;
    private String carLength;
    private String carType;
    private String loadingType;
    private String goodRate;
    private String loadAndUnloadNum;
    private String distance;
    private String tradesCount;
    private String createTime;
    private String consignorName;
    private String consignorAvatar;
    private String consignorPhone;
    private String authStatus;
    private String remark;
    private String requireRemark;
    private String offerStatus;
    private String assignStatus;
    private String assignDriverId;
    private String consignorId;
    private String shipCount;
    private String freightType;
    private String expectedPriceDesc;
    /**
     * These top-level totals sit beside the per-item values in cargoInfos; the bean does not
     * compute them from the list or check that they agree.
     */
    private String cargoTotalNum;
    private String cargoTotalWeight;
    private String cargoTotalVolume;
    private String consignorType;
    private String valuationType;
    private String valuationTypeDesc;
    private String expectedUnitPrice;
    private String orderType;
    private String fastCarDriverDeposit;
    private String warmPrompt;
    private String driverPayMarginAmount;
    private String driverPayMarginFlag;
    private String consignorMarginAmount;
    private String latestPayDay;
    /**
     * offerStatus2 is stored and read independently of offerStatus; nothing here derives one from
     * the other or keeps them in step.
     */
    private String offerStatus2;
    private String orderCatalog;
    private String orderCatalogDesc;
    private String scheduleOrderFlag;
    private String billLoadingNo;
    private String shipsName;
    private String sealNumber;
    private String shipsOrder;
    private String boxNo;

    /**
     * The three lists keep the element order of the JSON arrays and stay null when the key is
     * absent, because their getters add no default, so callers must null-check before iterating.
     */
    private List<SenderInfosBean> senderInfos;
    private List<ReceiverInfosBean> receiverInfos;
    private List<CargoInfosBean> cargoInfos;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getGasCardAmount() {
        return gasCardAmount;
    }

    public void setGasCardAmount(String gasCardAmount) {
        this.gasCardAmount = gasCardAmount;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    /**
     * This top-level cargoName is a separate field from CargoInfosBean.cargoNameX, even though
     * each is read from a key named cargoName at its own nesting level.
     */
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

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTradesCount() {
        return tradesCount;
    }

    public void setTradesCount(String tradesCount) {
        this.tradesCount = tradesCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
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

    public String getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public String getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(String assignStatus) {
        this.assignStatus = assignStatus;
    }

    public String getAssignDriverId() {
        return assignDriverId;
    }

    public void setAssignDriverId(String assignDriverId) {
        this.assignDriverId = assignDriverId;
    }

    public List<SenderInfosBean> getSenderInfos() {
        return senderInfos;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list are
     * seen through getSenderInfos.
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
     * Unlike the other getters, this one can write to the field: whenever StringUtils.isEmpty
     * accepts the current value, the field is replaced by "" and that is returned. For example, if
     * the JSON had no consignorId the field starts null; if isEmpty accepts null, the first call
     * stores "" and every later call, and any later serialization of this object, sees "" instead
     * of null.
     */
    public String getConsignorId() {
        // The check runs on every call, but once "" has been stored a repeat only rewrites the
        // same value.
        if(StringUtils.isEmpty(consignorId)){
            consignorId="";
        }
        return consignorId;
    }

    /**
     * Stores the value as given, including null or empty text; the change to "" happens only on
     * the next getConsignorId call.
     */
    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getShipCount() {
        return shipCount;
    }

    public void setShipCount(String shipCount) {
        this.shipCount = shipCount;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    /**
     * Returns the stored list itself, so items a caller adds or removes through it change this
     * bean's cargoInfos directly.
     */
    public List<CargoInfosBean> getCargoInfos() {
        return cargoInfos;
    }

    public void setCargoInfos(List<CargoInfosBean> cargoInfos) {
        this.cargoInfos = cargoInfos;
    }

    public String getExpectedPriceDesc() {
        return expectedPriceDesc;
    }

    public void setExpectedPriceDesc(String expectedPriceDesc) {
        this.expectedPriceDesc = expectedPriceDesc;
    }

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

    public String getExpectedUnitPrice() {
        return expectedUnitPrice;
    }

    public void setExpectedUnitPrice(String expectedUnitPrice) {
        this.expectedUnitPrice = expectedUnitPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFastCarDriverDeposit() {
        return fastCarDriverDeposit;
    }

    public void setFastCarDriverDeposit(String fastCarDriverDeposit) {
        this.fastCarDriverDeposit = fastCarDriverDeposit;
    }

    public String getWarmPrompt() {
        return warmPrompt;
    }

    public void setWarmPrompt(String warmPrompt) {
        this.warmPrompt = warmPrompt;
    }

    public String getDriverPayMarginAmount() {
        return driverPayMarginAmount;
    }

    public void setDriverPayMarginAmount(String driverPayMarginAmount) {
        this.driverPayMarginAmount = driverPayMarginAmount;
    }

    public String getDriverPayMarginFlag() {
        return driverPayMarginFlag;
    }

    public void setDriverPayMarginFlag(String driverPayMarginFlag) {
        this.driverPayMarginFlag = driverPayMarginFlag;
    }

    public String getConsignorMarginAmount() {
        return consignorMarginAmount;
    }

    public void setConsignorMarginAmount(String consignorMarginAmount) {
        this.consignorMarginAmount = consignorMarginAmount;
    }

    public String getLatestPayDay() {
        return latestPayDay;
    }

    public void setLatestPayDay(String latestPayDay) {
        this.latestPayDay = latestPayDay;
    }

    public String getOfferStatus2() {
        return offerStatus2;
    }

    public void setOfferStatus2(String offerStatus2) {
        this.offerStatus2 = offerStatus2;
    }

    public String getOrderCatalog() {
        return orderCatalog;
    }

    public void setOrderCatalog(String orderCatalog) {
        this.orderCatalog = orderCatalog;
    }

    public String getOrderCatalogDesc() {
        return orderCatalogDesc;
    }

    public void setOrderCatalogDesc(String orderCatalogDesc) {
        this.orderCatalogDesc = orderCatalogDesc;
    }

    public String getScheduleOrderFlag() {
        return scheduleOrderFlag;
    }

    public void setScheduleOrderFlag(String scheduleOrderFlag) {
        this.scheduleOrderFlag = scheduleOrderFlag;
    }

    public String getBillLoadingNo() {
        return billLoadingNo;
    }

    public void setBillLoadingNo(String billLoadingNo) {
        this.billLoadingNo = billLoadingNo;
    }

    public String getShipsName() {
        return shipsName;
    }

    public void setShipsName(String shipsName) {
        this.shipsName = shipsName;
    }

    public String getSealNumber() {
        return sealNumber;
    }

    public void setSealNumber(String sealNumber) {
        this.sealNumber = sealNumber;
    }

    public String getShipsOrder() {
        return shipsOrder;
    }

    public void setShipsOrder(String shipsOrder) {
        this.shipsOrder = shipsOrder;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    /**
     * Static, so each instance can be created on its own without an enclosing FindGoodDetailsBean.
     * Each element holds its own handler name, phone, address and plan load time strings, apart
     * from the top-level senderAddr.
     */
    public static class SenderInfosBean {

        private String handlerName;
        private String handlerPhone;
        private String senderAddress;
        private String planLoadTime;

        public String getHandlerName() {
            return handlerName;
        }

        public void setHandlerName(String handlerName) {
            this.handlerName = handlerName;
        }

        public String getHandlerPhone() {
            return handlerPhone;
        }

        public void setHandlerPhone(String handlerPhone) {
            this.handlerPhone = handlerPhone;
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
    }

    /**
     * Mirrors SenderInfosBean for the receiving side; receiverAddress here is independent of the
     * top-level receiverAddr and nothing copies one into the other.
     */
    public static class ReceiverInfosBean {

        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private String planUnloadTime;

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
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
     * One row of the cargo list shown by RecyGoodsParticularsListAdapter, which puts the four
     * getter values into the name, dun, fang and jian TextViews in that order.
     */
    public static class CargoInfosBean {

        @SerializedName("cargoName")
        private String cargoNameX;
        private String cargoWeight;
        private String cargoVolume;
        /**
         * Like cargoWeight and cargoVolume, kept as text so the adapter can pass it straight to
         * setText without conversion.
         */
        private String cargoTotalNum;

        /**
         * The adapter reads this getter for the name TextView, so renaming it means changing
         * convert in RecyGoodsParticularsListAdapter too.
         */
        public String getCargoNameX() {
            return cargoNameX;
        }

        public void setCargoNameX(String cargoNameX) {
            this.cargoNameX = cargoNameX;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public void setCargoVolume(String cargoVolume) {
            this.cargoVolume = cargoVolume;
        }

        /**
         * Per-item count, distinct from the top-level getCargoTotalNum; the adapter shows this one
         * in the jian TextView.
         */
        public String getCargoTotalNum() {
            return cargoTotalNum;
        }

        public void setCargoTotalNum(String cargoTotalNum) {
            this.cargoTotalNum = cargoTotalNum;
        }
    }
}
