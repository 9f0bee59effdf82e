/*
 * Holds a list of loading entries together with summary strings for progress and the order's
 * status. The outer fields and the nested LoadingInfosBean are independent plain holders: each
 * value is stored by its setter and returned unchanged by its getter, with no parsing or checks.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

/**
 * The data of the reply to api-order/driver_order/get_install_goods_list (getGetInstallGoodsList)
 * and 1 more call.
 */
public class OrderInstallGoodsListInfoBean {
    /**
     * done and total are strings, so comparing progress, such as 2 of 3, needs both parsed first;
     * nothing here keeps done at or below total or ties total to the size of loadingInfos.
     */
    private String done;
    private List<LoadingInfosBean> loadingInfos;
    private String orderStatus;
    private String total;

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    /**
     * Returns the stored list itself, which is null until set; code that loops over it must check
     * for null first.
     */
    public List<LoadingInfosBean> getLoadingInfos() {
        return loadingInfos;
    }

    public void setLoadingInfos(List<LoadingInfosBean> loadingInfos) {
        this.loadingInfos = loadingInfos;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One loading entry: its id, address, coordinates as text, status and two times, all strings.
     * As a static nested class it needs no outer instance.
     */
    public static class LoadingInfosBean {
        private String actualLoadTime;
        private String lat;
        private String lng;
        private String loadStatus;
        private String loadingInfoId;
        private String senderAddress;
        private String showPlanLoadTime;

        public String getActualLoadTime() {
            return actualLoadTime;
        }

        public void setActualLoadTime(String actualLoadTime) {
            this.actualLoadTime = actualLoadTime;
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

        public String getLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(String loadStatus) {
            this.loadStatus = loadStatus;
        }

        public String getLoadingInfoId() {
            return loadingInfoId;
        }

        public void setLoadingInfoId(String loadingInfoId) {
            this.loadingInfoId = loadingInfoId;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getShowPlanLoadTime() {
            return showPlanLoadTime;
        }

        public void setShowPlanLoadTime(String showPlanLoadTime) {
            this.showPlanLoadTime = showPlanLoadTime;
        }
    }
}
