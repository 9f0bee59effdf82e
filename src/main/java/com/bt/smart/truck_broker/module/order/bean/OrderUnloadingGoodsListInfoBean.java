/*
 * Holds an order's unloading progress: overall total and done counts, the order status, and a list
 * with one UnloadingInfosBean per unloading point. All single values are Strings with plain
 * accessors. The list is stored and returned by reference, so changes a caller makes to it are
 * seen through this object.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class OrderUnloadingGoodsListInfoBean {

    /**
     * total and done are text, so a progress figure such as done "2" of total "5" needs both
     * parsed. Nothing keeps done at or below total or matches total to the list size.
     */
    private String total;
    private String done;
    private String orderStatus;
    /**
     * Null until setUnloadingInfos is called, so code iterating it must handle null as well as an
     * empty list.
     */
    private List<UnloadingInfosBean> unloadingInfos;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<UnloadingInfosBean> getUnloadingInfos() {
        return unloadingInfos;
    }

    public void setUnloadingInfos(List<UnloadingInfosBean> unloadingInfos) {
        this.unloadingInfos = unloadingInfos;
    }

    /**
     * Each point carries its own id, address, times, statuses and coordinates; the accessors
     * appear in a different order from the fields, but each pairs with the field of its name.
     */
    public static class UnloadingInfosBean {

        private String unloadingInfoId;
        private String receiverAddress;
        private String actualUnloadTime;
        /**
         * planUnloadTime and showPlanUnloadTime are separate fields; setting one leaves the other
         * unchanged.
         */
        private String planUnloadTime;
        private String showPlanUnloadTime;
        private String unloadStatus;
        /**
         * Coordinates are Strings, so using them on a map needs lat and lng parsed to numbers
         * first, and a null or non-numeric value fails at that parse.
         */
        private String lat;
        private String lng;
        private String receiptStatus;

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


        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getActualUnloadTime() {
            return actualUnloadTime;
        }

        public void setActualUnloadTime(String actualUnloadTime) {
            this.actualUnloadTime = actualUnloadTime;
        }

        public String getUnloadStatus() {
            return unloadStatus;
        }

        public void setUnloadStatus(String unloadStatus) {
            this.unloadStatus = unloadStatus;
        }

        public String getReceiptStatus() {
            return receiptStatus;
        }

        public void setReceiptStatus(String receiptStatus) {
            this.receiptStatus = receiptStatus;
        }

        public String getUnloadingInfoId() {
            return unloadingInfoId;
        }

        public void setUnloadingInfoId(String unloadingInfoId) {
            this.unloadingInfoId = unloadingInfoId;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
