/*
 * Holds the full detail record of one freight order as strings, together with nested lists of
 * loading points, unloading points and cargo lines, and lets the whole tree travel through an
 * Android Parcel. writeToParcel writes every field in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence, so the two methods form one format and must always be
 * changed together. Each nested list is written with writeTypedList and rebuilt by
 * createTypedArrayList using that nested class's own CREATOR, which calls the nested Parcel
 * constructor once per element. Apart from parceling, the members are plain getters and setters
 * that do no validation and share no state beyond the fields.
 */
package com.bt.smart.truck_broker.module.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every number, time, amount and status code is kept as String, as the sample values below show,
 * so callers do their own parsing and must compare codes with equals rather than ==. Fields
 * declared near the bottom of the class (consignorId onward) take part in parceling exactly like
 * the ones declared here.
 */
public class OrderDetailsBean implements Parcelable {

    /**
     * orderId : 1537255218347085824
     * orderNo : YD20181115183645HA4UYA
     * createTime : 1542277005000
     * waybillNo : 402214898409910
     * orderStatus : 1000
     * orderStatusDesc : 未接单
     * loadUnloadNum : One
     * loadingType : 1
     * cargoName : 哇耶玄关想控股键茶农全部才是
     * cargoWeightVolume : 22kg
     * requireRemark : 呦好撒大苏打
     * remark : 请给自己点制药三三两两
     * gasCardAmount : 10
     * expectedPrice : 200
     * actualAmount : 2
     * loadNum : 1
     * unloadNum : 2
     * actualLoadNum : 1
     * actualUnloadNum : 2
     * consignorAvatar : xxxxxxxx.jpg
     * driverCarNo : 123455
     * abnormalStatus : 1000
     * retainageFlag : 1000
     * driverUploadStatus : 1000
     * dataUploadStatus : 1000
     * driverReceiptStatus : 1000
     * exceptionContent : 姑父非官方的鼎盛的那位归纳
     * senderInfos : []
     * receiverInfos : []
     */

    private String orderId;
    private String orderNo;
    private String createTime;
    private String waybillNo;
    private String orderStatus;
    private String orderStatusDesc;
    private String loadUnloadNum;
    private String loadingType;
    private String cargoName;
    private String cargoWeightVolume;
    private String requireRemark;
    private String remark;
    private String gasCardAmount;
    private String expectedPrice;
    private String actualAmount;
    private String loadNum;
    private String unloadNum;
    private String actualLoadNum;
    private String actualUnloadNum;
    /**
     * consignorName and consignorPhone are not in the sample above, but both are still written and
     * read between consignorId and consignorAvatar.
     */
    private String consignorName;
    private String consignorPhone;
    private String consignorAvatar;
    private String driverCarNo;
    private String abnormalStatus;
    private String retainageFlag;
    private String driverUploadStatus;
    private String dataUploadStatus;
    private String driverReceiptStatus;
    private String exceptionContent;
    /**
     * May be null. writeTypedList records a null list as a length of -1 and createTypedArrayList
     * turns that back into null, so null and empty lists stay distinct after a parcel round trip.
     */
    private List<SenderInfosBean> senderInfos;
    private List<ReceiverInfosBean> receiverInfos;

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel. Each readString takes the next
     * value in the stream, so adding, removing or reordering one read without the matching write
     * shifts every later field onto its neighbour's value, with no error raised. A string written
     * as null comes back as null. Instance fields may be declared anywhere in the class, so only
     * the read sequence matters, not where a field is declared.
     */
    protected OrderDetailsBean(Parcel in) {
        orderId = in.readString();
        orderNo = in.readString();
        createTime = in.readString();
        waybillNo = in.readString();
        orderStatus = in.readString();
        orderStatusDesc = in.readString();
        loadUnloadNum = in.readString();
        loadingType = in.readString();
        cargoName = in.readString();
        cargoWeightVolume = in.readString();
        requireRemark = in.readString();
        remark = in.readString();
        gasCardAmount = in.readString();
        expectedPrice = in.readString();
        actualAmount = in.readString();
        loadNum = in.readString();
        unloadNum = in.readString();
        actualLoadNum = in.readString();
        actualUnloadNum = in.readString();
        // consignorId is declared further down the class but sits here, between actualUnloadNum
        // and consignorName, in both the read and the write sequence.
        consignorId = in.readString();
        consignorName = in.readString();

        consignorPhone = in.readString();
        consignorAvatar = in.readString();
        driverCarNo = in.readString();
        abnormalStatus = in.readString();
        retainageFlag = in.readString();
        driverUploadStatus = in.readString();
        dataUploadStatus = in.readString();
        driverReceiptStatus = in.readString();
        exceptionContent = in.readString();
        // assignDriverId through receiverAddr are the last strings before the three lists,
        // matching the writes of the same fields in writeToParcel.
        assignDriverId = in.readString();
        marginAmount = in.readString();
        senderAddr = in.readString();
        receiverAddr = in.readString();
        // Each list is read as a length followed by that many elements, each built by the nested
        // CREATOR, so a nested class that reads a different number of values than it wrote
        // corrupts every field read after it.
        senderInfos = in.createTypedArrayList(SenderInfosBean.CREATOR);
        receiverInfos = in.createTypedArrayList(ReceiverInfosBean.CREATOR);
        cargoInfos = in.createTypedArrayList(CargoInfosBean.CREATOR);
        // The strings after the lists continue in declaration order down to boxNo, which must stay
        // the final read to match the final write.
        expectedUnitPrice = in.readString();
        expectedPriceDesc = in.readString();
        cargoTotalNum = in.readString();
        cargoTotalWeight = in.readString();
        cargoTotalVolume = in.readString();
        consignorType = in.readString();
        valuationType = in.readString();
        valuationTypeDesc = in.readString();
        transportStatus = in.readString();
        modifyPriceStatus = in.readString();
        driverPayMarginFlag = in.readString();
        driverPayMarginAmount = in.readString();
        scheduleDriverOfferFlag = in.readString();
        billLoadingNo = in.readString();
        shipsName = in.readString();
        sealNumber = in.readString();
        shipsOrder = in.readString();
        boxNo = in.readString();
    }

    /**
     * Entry point the platform uses to recreate this bean from a Parcel, for example when it is
     * read back out of an Intent or Bundle. createFromParcel delegates to the protected
     * constructor so the read sequence lives in one place.
     */
    public static final Creator<OrderDetailsBean> CREATOR = new Creator<OrderDetailsBean>() {
        @Override
        public OrderDetailsBean createFromParcel(Parcel in) {
            return new OrderDetailsBean(in);
        }

        @Override
        public OrderDetailsBean[] newArray(int size) {
            return new OrderDetailsBean[size];
        }
    };

    /**
     * Like every accessor in this class, the getter returns the field as stored and the setter
     * assigns its argument as given, so null, empty or non-numeric text is accepted without
     * checks.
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
     * Held as text exactly as received. Any numeric conversion is left to callers, and
     * Long.parseLong would throw NumberFormatException on null or non-digit text.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Status code held as text. It is paired with orderStatusDesc for display, but the bean never
     * keeps the two consistent, so setting one leaves the other unchanged.
     */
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

    public String getLoadUnloadNum() {
        return loadUnloadNum;
    }

    public void setLoadUnloadNum(String loadUnloadNum) {
        this.loadUnloadNum = loadUnloadNum;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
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

    public String getRequireRemark() {
        return requireRemark;
    }

    public void setRequireRemark(String requireRemark) {
        this.requireRemark = requireRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGasCardAmount() {
        return gasCardAmount;
    }

    public void setGasCardAmount(String gasCardAmount) {
        this.gasCardAmount = gasCardAmount;
    }

    /**
     * Amount held as text. The bean does no numeric check, so parsing and rounding are up to
     * whoever reads it.
     */
    public String getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getLoadNum() {
        return loadNum;
    }

    public void setLoadNum(String loadNum) {
        this.loadNum = loadNum;
    }

    public String getUnloadNum() {
        return unloadNum;
    }

    public void setUnloadNum(String unloadNum) {
        this.unloadNum = unloadNum;
    }

    public String getActualLoadNum() {
        return actualLoadNum;
    }

    public void setActualLoadNum(String actualLoadNum) {
        this.actualLoadNum = actualLoadNum;
    }

    public String getActualUnloadNum() {
        return actualUnloadNum;
    }

    public void setActualUnloadNum(String actualUnloadNum) {
        this.actualUnloadNum = actualUnloadNum;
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

    public String getConsignorAvatar() {
        return consignorAvatar;
    }

    public void setConsignorAvatar(String consignorAvatar) {
        this.consignorAvatar = consignorAvatar;
    }

    public String getDriverCarNo() {
        return driverCarNo;
    }

    public void setDriverCarNo(String driverCarNo) {
        this.driverCarNo = driverCarNo;
    }

    public String getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(String abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public String getRetainageFlag() {
        return retainageFlag;
    }

    public void setRetainageFlag(String retainageFlag) {
        this.retainageFlag = retainageFlag;
    }

    public String getDriverUploadStatus() {
        return driverUploadStatus;
    }

    public void setDriverUploadStatus(String driverUploadStatus) {
        this.driverUploadStatus = driverUploadStatus;
    }

    public String getDataUploadStatus() {
        return dataUploadStatus;
    }

    public void setDataUploadStatus(String dataUploadStatus) {
        this.dataUploadStatus = dataUploadStatus;
    }

    public String getDriverReceiptStatus() {
        return driverReceiptStatus;
    }

    public void setDriverReceiptStatus(String driverReceiptStatus) {
        this.driverReceiptStatus = driverReceiptStatus;
    }

    public String getExceptionContent() {
        return exceptionContent;
    }

    public void setExceptionContent(String exceptionContent) {
        this.exceptionContent = exceptionContent;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean and
     * anything parceled from it afterwards. May be null.
     */
    public List<SenderInfosBean> getSenderInfos() {
        return senderInfos;
    }

    /**
     * Keeps the caller's list reference without copying; later edits to that list show up through
     * this bean.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeString(createTime);
        dest.writeString(waybillNo);
        dest.writeString(orderStatus);
        dest.writeString(orderStatusDesc);
        dest.writeString(loadUnloadNum);
        dest.writeString(loadingType);
        dest.writeString(cargoName);
        dest.writeString(cargoWeightVolume);
        dest.writeString(requireRemark);
        dest.writeString(remark);
        dest.writeString(gasCardAmount);
        dest.writeString(expectedPrice);
        dest.writeString(actualAmount);
        dest.writeString(loadNum);
        dest.writeString(unloadNum);
        dest.writeString(actualLoadNum);
        dest.writeString(actualUnloadNum);
        dest.writeString(consignorId);
        dest.writeString(consignorName);
        dest.writeString(consignorPhone);
        dest.writeString(consignorAvatar);
        dest.writeString(driverCarNo);
        dest.writeString(abnormalStatus);
        dest.writeString(retainageFlag);
        dest.writeString(driverUploadStatus);
        dest.writeString(dataUploadStatus);
        dest.writeString(driverReceiptStatus);
        dest.writeString(exceptionContent);
        dest.writeString(assignDriverId);
        dest.writeString(marginAmount);
        dest.writeString(senderAddr);
        dest.writeString(receiverAddr);
        // Each list is written as its size followed by each element's own writeToParcel output; a
        // null list writes only -1.
        dest.writeTypedList(senderInfos);
        dest.writeTypedList(receiverInfos);
        dest.writeTypedList(cargoInfos);
        dest.writeString(expectedUnitPrice);
        dest.writeString(expectedPriceDesc);
        dest.writeString(cargoTotalNum);
        dest.writeString(cargoTotalWeight);
        dest.writeString(cargoTotalVolume);
        dest.writeString(consignorType);
        dest.writeString(valuationType);
        dest.writeString(valuationTypeDesc);
        dest.writeString(transportStatus);
        dest.writeString(modifyPriceStatus);
        dest.writeString(driverPayMarginFlag);
        dest.writeString(driverPayMarginAmount);
        dest.writeString(scheduleDriverOfferFlag);
        dest.writeString(billLoadingNo);
        dest.writeString(shipsName);
        dest.writeString(sealNumber);
        dest.writeString(shipsOrder);
        dest.writeString(boxNo);

    }

    /**
     * One loading point as text: handler name and phone, address, load status and planned and
     * actual load times. Only the protected Parcel constructor is declared, so code outside this
     * package that is not a subclass cannot create one with new and goes through CREATOR.
     */
    public static class SenderInfosBean implements Parcelable {
        /**
         * loadStatus : 2000
         * planLoadTime : 1540014309000
         * loadTime : 1540014309000
         */

        private String handlerName;
        private String handlerPhone;
        private String senderAddress;
        private String loadStatus;
        private String planLoadTime;
        private String loadTime;

        /**
         * Reads the six strings in the order writeToParcel writes them. The parent's
         * createTypedArrayList calls this once for each sender in the list.
         */
        protected SenderInfosBean(Parcel in) {
            handlerName = in.readString();
            handlerPhone = in.readString();
            senderAddress = in.readString();
            loadStatus = in.readString();
            planLoadTime = in.readString();
            loadTime = in.readString();
        }


        /**
         * Passed to createTypedArrayList by the parent's Parcel constructor to rebuild the
         * senderInfos list.
         */
        public static final Creator<SenderInfosBean> CREATOR = new Creator<SenderInfosBean>() {
            @Override
            public SenderInfosBean createFromParcel(Parcel in) {
                return new SenderInfosBean(in);
            }

            @Override
            public SenderInfosBean[] newArray(int size) {
                return new SenderInfosBean[size];
            }
        };

        /**
         * Accessors return and store the fields as they are, with no checks.
         */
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

        public String getLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(String loadStatus) {
            this.loadStatus = loadStatus;
        }

        public String getPlanLoadTime() {
            return planLoadTime;
        }

        public void setPlanLoadTime(String planLoadTime) {
            this.planLoadTime = planLoadTime;
        }

        public String getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(String loadTime) {
            this.loadTime = loadTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(handlerName);
            dest.writeString(handlerPhone);
            dest.writeString(senderAddress);
            dest.writeString(loadStatus);
            dest.writeString(planLoadTime);
            dest.writeString(loadTime);
        }
    }

    /**
     * One unloading point as text: receiver name and phone, address, unload status and planned and
     * actual unload times. It follows the same parcel pattern as SenderInfosBean and is rebuilt
     * through its own CREATOR.
     */
    public static class ReceiverInfosBean implements Parcelable {
        /**
         * unloadStatus : 3000
         * planUnloadTime : 1540011671000
         * unloadTime : 1540011671000
         */

        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private String unloadStatus;
        private String planUnloadTime;
        private String unloadTime;

        /**
         * Reads the six strings in the order writeToParcel writes them, once per receiver when the
         * parent rebuilds receiverInfos.
         */
        protected ReceiverInfosBean(Parcel in) {
            receiverName = in.readString();
            receiverPhone = in.readString();
            receiverAddress = in.readString();
            unloadStatus = in.readString();
            planUnloadTime = in.readString();
            unloadTime = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the parent's Parcel constructor to rebuild the
         * receiverInfos list.
         */
        public static final Creator<ReceiverInfosBean> CREATOR = new Creator<ReceiverInfosBean>() {
            @Override
            public ReceiverInfosBean createFromParcel(Parcel in) {
                return new ReceiverInfosBean(in);
            }

            @Override
            public ReceiverInfosBean[] newArray(int size) {
                return new ReceiverInfosBean[size];
            }
        };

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

        public String getUnloadStatus() {
            return unloadStatus;
        }

        public void setUnloadStatus(String unloadStatus) {
            this.unloadStatus = unloadStatus;
        }

        public String getPlanUnloadTime() {
            return planUnloadTime;
        }

        public void setPlanUnloadTime(String planUnloadTime) {
            this.planUnloadTime = planUnloadTime;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(receiverName);
            dest.writeString(receiverPhone);
            dest.writeString(receiverAddress);
            dest.writeString(unloadStatus);
            dest.writeString(planUnloadTime);
            dest.writeString(unloadTime);
        }
    }

    /**
     * 以下共有内容
     */
    private String consignorId;//货主唯一标识
    private String assignDriverId;//指派司机编号
    private String marginAmount;//保证金
    /**
     * A single address string kept alongside the per-point addresses in senderInfos; nothing in
     * this class keeps the two in step, and the same holds for receiverAddr and receiverInfos.
     */
    private String senderAddr;
    private String receiverAddr;
    /**
     * Cargo lines parceled after receiverInfos and before expectedUnitPrice; may be null, with the
     * same null handling as the other two lists.
     */
    private List<CargoInfosBean> cargoInfos;
    private String expectedUnitPrice;//期望单价（司机出的）
    private String expectedPriceDesc;//期望价格 描述
    private String cargoTotalNum;//货物总件数
    private String cargoTotalWeight;//货物总重量
    private String cargoTotalVolume;//货物总体积

    private String consignorType;//	车找货(ZHZ),货找车(CZH)

    private String valuationType;//计价方式

    private String valuationTypeDesc;//计价方式的描述


    private String transportStatus;	//货主运输状态 过期
    private String modifyPriceStatus;//是否有修改订单单价
    private String driverPayMarginFlag;//自主找货是否需要司机支付保证金
    private String driverPayMarginAmount;//自主找货司机保证金金额
    private String scheduleDriverOfferFlag;//车找货(ZHZ)调度司机是否报价
    /**
     * 以下是 长江运输字段
     */
    private String billLoadingNo;//配船计划单号
    private String shipsName;//船名
    private String sealNumber;//封号
    private String shipsOrder;//船次
    private String boxNo;//箱号

    /**
     * These accessors cover the fields declared after the nested classes and follow the same
     * pattern: no copying and no validation.
     */
    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getAssignDriverId() {
        return assignDriverId;
    }

    public void setAssignDriverId(String assignDriverId) {
        this.assignDriverId = assignDriverId;
    }

    public String getMarginAmount() {
        return marginAmount;
    }

    public void setMarginAmount(String marginAmount) {
        this.marginAmount = marginAmount;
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

    /**
     * Returns the stored list itself; it is null when no cargo lines were set or a null list was
     * parceled.
     */
    public List<CargoInfosBean> getCargoInfos() {
        return cargoInfos;
    }

    public void setCargoInfos(List<CargoInfosBean> cargoInfos) {
        this.cargoInfos = cargoInfos;
    }

    public String getExpectedUnitPrice() {
        return expectedUnitPrice;
    }

    public void setExpectedUnitPrice(String expectedUnitPrice) {
        this.expectedUnitPrice = expectedUnitPrice;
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

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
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

    public String getScheduleDriverOfferFlag() {
        return scheduleDriverOfferFlag;
    }

    public void setScheduleDriverOfferFlag(String scheduleDriverOfferFlag) {
        this.scheduleDriverOfferFlag = scheduleDriverOfferFlag;
    }

    /**
     * The last five fields are the last five strings in the parcel. New fields are best appended
     * after boxNo in both writeToParcel and the Parcel constructor, which leaves every earlier
     * position unchanged.
     */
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
     * One cargo line as text: name, single-piece weight and volume, and piece count. Gson's
     * SerializedName maps the JSON key cargoName onto cargoNameX, so renaming the Java field does
     * not change the key that Gson reads and writes. Its cargoTotalNum is separate from the outer
     * bean's field of the same name, and nothing here adds the lines up into that total.
     */
    public static class CargoInfosBean implements Parcelable {
        /**
         * cargoName : 货物名称
         * cargoWeight : 货物单件重量
         * cargoVolume : 货物单件体积
         * cargoTotalNum : 此货物件数
         */

        @SerializedName("cargoName")
        private String cargoNameX;
        private String cargoWeight;
        private String cargoVolume;
        private String cargoTotalNum;

        /**
         * Reads name, weight, volume and count in the order writeToParcel writes them, once per
         * element of the parent's cargoInfos.
         */
        protected CargoInfosBean(Parcel in) {
            cargoNameX = in.readString();
            cargoWeight = in.readString();
            cargoVolume = in.readString();
            cargoTotalNum = in.readString();
        }

        public static final Creator<CargoInfosBean> CREATOR = new Creator<CargoInfosBean>() {
            @Override
            public CargoInfosBean createFromParcel(Parcel in) {
                return new CargoInfosBean(in);
            }

            @Override
            public CargoInfosBean[] newArray(int size) {
                return new CargoInfosBean[size];
            }
        };

        /**
         * Returns the value that Gson maps from the JSON key cargoName.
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

        public String getCargoTotalNum() {
            return cargoTotalNum;
        }

        public void setCargoTotalNum(String cargoTotalNum) {
            this.cargoTotalNum = cargoTotalNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cargoNameX);
            dest.writeString(cargoWeight);
            dest.writeString(cargoVolume);
            dest.writeString(cargoTotalNum);
        }
    }
}
