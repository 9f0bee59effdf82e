/*
 * Holds four String fields for an evaluation details request, each set separately with no checks.
 * userId and toUserId are two separate user identifiers, and because both are plain Strings,
 * swapping them goes unnoticed here.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * JSON body of api-order/evaluation/mine_evaluation_details (getMineEvaluationDetails).
 */
public class MineEvaluationDetailsReQuestBean {
    /**
     * detailType is stored as given; no allowed values are checked here.
     */
    private String detailType;
    private String orderId;
    private String toUserId;
    private String userId;

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
