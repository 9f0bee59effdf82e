/*
 * Carries a consignor profile summary: a nested consignor record, counts and a rate, a list of
 * evaluation labels with their tallies, and a list of past orders. The three nested static classes
 * are plain holders with no link back to the outer object, so each can be built and filled on its
 * own. Every number arrives and stays a string. Any list or nested object absent from the reply
 * stays null rather than empty.
 */
package com.bt.smart.truck_broker.module.home.bean;

import java.util.List;

/**
 * The data of the reply to api-order/evaluation/home_owner_details (getHomeOwnerDetails).
 */
public class HomeOwnerDetailsBean {
    /**
     * The rate is text, not a number; whatever formatting it carries is kept as it comes, and
     * arithmetic needs parsing first.
     */
    private String commentRate;
    private ConsingorInfoBean consingorInfo;
    private String highCommentCount;
    /**
     * Both lists can be null when the reply omits them, so iterate only after a null check; an
     * empty list and a missing one are different states here.
     */
    private List<LabelsBean> labels;
    private List<OrdersBean> orders;
    /**
     * The count is its own string; nothing here ties it to orders.size(), so the two can differ.
     */
    private String ordersCount;

    public String getCommentRate() {
        return commentRate;
    }

    public void setCommentRate(String commentRate) {
        this.commentRate = commentRate;
    }

    public ConsingorInfoBean getConsingorInfo() {
        return consingorInfo;
    }

    public void setConsingorInfo(ConsingorInfoBean consingorInfo) {
        this.consingorInfo = consingorInfo;
    }

    public String getHighCommentCount() {
        return highCommentCount;
    }

    public void setHighCommentCount(String highCommentCount) {
        this.highCommentCount = highCommentCount;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public String getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(String ordersCount) {
        this.ordersCount = ordersCount;
    }

    /**
     * Consignor record whose fields are all strings; createTime is not parsed, so any date
     * handling is left to the reader.
     */
    public static class ConsingorInfoBean {
        private String avatar;
        private String consignorType;
        private String createTime;
        private String name;
        private String phone;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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
     * One evaluation label and how often it was given; labelCount is a string, so sorting labels
     * by it needs parsing, since text order puts "10" before "9".
     */
    public static class LabelsBean {
        private String evalName;
        private String labelCount;

        public String getEvalName() {
            return evalName;
        }

        public void setEvalName(String evalName) {
            this.evalName = evalName;
        }

        public String getLabelCount() {
            return labelCount;
        }

        public void setLabelCount(String labelCount) {
            this.labelCount = labelCount;
        }
    }

    /**
     * One past order row; weight and volumn are strings, so units or decimals come exactly as
     * sent, and evalType is kept uninterpreted.
     */
    public static class OrdersBean {
        private String cargoName;
        private String createTime;
        private String evalType;
        private String receiverRegion;
        private String senderRegion;
        private String volumn;
        private String weight;

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEvalType() {
            return evalType;
        }

        public void setEvalType(String evalType) {
            this.evalType = evalType;
        }

        public String getReceiverRegion() {
            return receiverRegion;
        }

        public void setReceiverRegion(String receiverRegion) {
            this.receiverRegion = receiverRegion;
        }

        public String getSenderRegion() {
            return senderRegion;
        }

        public void setSenderRegion(String senderRegion) {
            this.senderRegion = senderRegion;
        }

        public String getVolumn() {
            return volumn;
        }

        public void setVolumn(String volumn) {
            this.volumn = volumn;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
