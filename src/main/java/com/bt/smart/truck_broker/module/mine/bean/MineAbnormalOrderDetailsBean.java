/*
 * Groups the detail data into eight fields: single objects for the cargo summary, shipper, driver,
 * exception and order, and lists for cargo items, receivers and senders, each kind of element a
 * separate nested class. Every accessor reads or writes its field directly, so a nested object or
 * list is null until set, and getters hand back the stored reference, not a copy. The only mapping
 * rule in the file is the @SerializedName on the cargo name field of CargoInfosBean; every other
 * field is bound by its Java name.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data of the reply to api-order/exception/mine_abnormal_order_details
 * (getMineAbnormalOrderDetails).
 */
public class MineAbnormalOrderDetailsBean {
    /**
     * A single summary object, kept apart from the cargoInfos list below; nothing in this class
     * keeps the two in agreement.
     */
    private CargoInfoBean cargoInfo;
    /**
     * A list field is null until its setter runs, which is a different state from an empty list;
     * code that iterates it must handle both.
     */
    private List<CargoInfosBean> cargoInfos;
    private ConsignorInfoBean consignorInfo;
    private DriverInfoBean driverInfo;
    private ExceptionInfoBean exceptionInfo;
    private OrderInfoBean orderInfo;
    /**
     * Receivers and senders are separate lists, and nothing in this class links entry i of one to
     * entry i of the other.
     */
    private List<ReceiverInfosBean> receiverInfos;
    private List<SenderInfosBean> senderInfos;

    public CargoInfoBean getCargoInfo() {
        return cargoInfo;
    }

    public void setCargoInfo(CargoInfoBean cargoInfo) {
        this.cargoInfo = cargoInfo;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * bean.
     */
    public List<CargoInfosBean> getCargoInfos() {
        return cargoInfos;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setCargoInfos(List<CargoInfosBean> cargoInfos) {
        this.cargoInfos = cargoInfos;
    }

    public ConsignorInfoBean getConsignorInfo() {
        return consignorInfo;
    }

    public void setConsignorInfo(ConsignorInfoBean consignorInfo) {
        this.consignorInfo = consignorInfo;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public ExceptionInfoBean getExceptionInfo() {
        return exceptionInfo;
    }

    public void setExceptionInfo(ExceptionInfoBean exceptionInfo) {
        this.exceptionInfo = exceptionInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<ReceiverInfosBean> getReceiverInfos() {
        return receiverInfos;
    }

    public void setReceiverInfos(List<ReceiverInfosBean> receiverInfos) {
        this.receiverInfos = receiverInfos;
    }

    public List<SenderInfosBean> getSenderInfos() {
        return senderInfos;
    }

    public void setSenderInfos(List<SenderInfosBean> senderInfos) {
        this.senderInfos = senderInfos;
    }

    /**
     * cargoWeightVolume is one String here, while CargoInfosBean keeps weight and volume apart;
     * any combining or splitting between the two forms happens outside this class.
     */
    public static class CargoInfoBean {
        private String cargoName;
        private String cargoWeightVolume;
        /**
         * A single combined value, unlike OrderInfoBean, which keeps loadNum and unloadNum in
         * separate fields.
         */
        private String loadUnloadNum;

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

        public String getLoadUnloadNum() {
            return loadUnloadNum;
        }

        public void setLoadUnloadNum(String loadUnloadNum) {
            this.loadUnloadNum = loadUnloadNum;
        }
    }

    /**
     * One cargo item of the cargoInfos list, with weight, volume and count each held as a String.
     */
    public static class CargoInfosBean {
        /**
         * Gson binds this field to the JSON key cargoName, so the Java name cargoNameX and its
         * accessors can be renamed freely; editing the annotation value breaks the binding and
         * leaves the field null after parsing.
         */
        @SerializedName("cargoName")
        private String cargoNameX;
        private String cargoWeight;
        private String cargoVolume;
        /**
         * This per-item count and OrderInfoBean's cargoTotalNum are separate fields; nothing here
         * sums the items into the order total.
         */
        private String cargoTotalNum;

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
    }

    /**
     * Shipper identity with id, name, phone and avatar. Unlike
     * MineAbnormalOrderBean.ConsignorInfoBean it has an id and no car or cargo fields, and the two
     * classes are not interchangeable.
     */
    public static class ConsignorInfoBean {
        private String avatar;
        private String id;
        private String name;
        private String phone;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
    }

    /**
     * Holds only carPlateNo; no other driver value is kept in this object.
     */
    public static class DriverInfoBean {
        private String carPlateNo;

        public String getCarPlateNo() {
            return carPlateNo;
        }

        public void setCarPlateNo(String carPlateNo) {
            this.carPlateNo = carPlateNo;
        }
    }

    /**
     * The exception record itself: text content, type, number, images and initiator, all as
     * Strings or a String list.
     */
    public static class ExceptionInfoBean {
        private String content;
        private String createTime;
        /**
         * May be null or empty; each entry is a plain String, with no format check on it.
         */
        private List<String> exImg;
        private String exType;
        private String exceptionNo;
        private String id;
        private String initiator;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<String> getExImg() {
            return exImg;
        }

        public void setExImg(List<String> exImg) {
            this.exImg = exImg;
        }

        public String getExType() {
            return exType;
        }

        public void setExType(String exType) {
            this.exType = exType;
        }

        public String getExceptionNo() {
            return exceptionNo;
        }

        public void setExceptionNo(String exceptionNo) {
            this.exceptionNo = exceptionNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInitiator() {
            return initiator;
        }

        public void setInitiator(String initiator) {
            this.initiator = initiator;
        }
    }

    /**
     * Order-level values, all as Strings. Amounts such as actualAmount and gasCardAmount must be
     * parsed before arithmetic, since joining "100.50" and "20" as Strings gives "100.5020", not a
     * sum.
     */
    public static class OrderInfoBean {
        private String actualAmount;
        /**
         * Actual and planned counts are separate fields; nothing here compares them or derives one
         * from the other.
         */
        private String actualLoadNum;
        private String actualUnloadNum;
        private String cargoTotalNum;
        private String cargoTotalVolume;
        private String cargoTotalWeight;
        private String consignorType;
        private String createTime;
        private String expectedPriceDesc;
        private String gasCardAmount;
        private String loadNum;
        private String loadingType;
        /**
         * orderId, orderNo and waybillNo are three distinct identifier fields, each set on its own
         * with no check that they belong together.
         */
        private String orderId;
        private String orderNo;
        /**
         * Raw text with no enum or range check, so any value that is set is stored as is.
         */
        private String orderStatus;
        private String remark;
        /**
         * remark and requireRemark are independent fields; neither falls back to the other when
         * empty.
         */
        private String requireRemark;
        private String unloadNum;
        private String waybillNo;

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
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

        public String getExpectedPriceDesc() {
            return expectedPriceDesc;
        }

        public void setExpectedPriceDesc(String expectedPriceDesc) {
            this.expectedPriceDesc = expectedPriceDesc;
        }

        public String getGasCardAmount() {
            return gasCardAmount;
        }

        public void setGasCardAmount(String gasCardAmount) {
            this.gasCardAmount = gasCardAmount;
        }

        public String getLoadNum() {
            return loadNum;
        }

        public void setLoadNum(String loadNum) {
            this.loadNum = loadNum;
        }

        public String getLoadingType() {
            return loadingType;
        }

        public void setLoadingType(String loadingType) {
            this.loadingType = loadingType;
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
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

        public String getUnloadNum() {
            return unloadNum;
        }

        public void setUnloadNum(String unloadNum) {
            this.unloadNum = unloadNum;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }

    /**
     * One receiver entry; planUnloadTime is text and is not parsed here.
     */
    public static class ReceiverInfosBean {
        private String planUnloadTime;
        private String receiverAddress;
        private String receiverName;
        private String receiverPhone;

        public String getPlanUnloadTime() {
            return planUnloadTime;
        }

        public void setPlanUnloadTime(String planUnloadTime) {
            this.planUnloadTime = planUnloadTime;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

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
    }

    /**
     * One sender entry, mirroring ReceiverInfosBean with planLoadTime in place of planUnloadTime.
     */
    public static class SenderInfosBean {
        private String planLoadTime;
        private String senderAddress;
        private String senderName;
        private String senderPhone;

        public String getPlanLoadTime() {
            return planLoadTime;
        }

        public void setPlanLoadTime(String planLoadTime) {
            this.planLoadTime = planLoadTime;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public void setSenderPhone(String senderPhone) {
            this.senderPhone = senderPhone;
        }
    }
}
