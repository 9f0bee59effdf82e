/*
 * Mutable request holder for an order evaluation: the caller sets the order, the text, the
 * evaluation type, the chosen labels and both user ids before sending. Getters and setters only
 * store and return fields, with no checks or defaults.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.ArrayList;

/**
 * JSON body of api-order/evaluation/submit_order_evaluation (getSubmitOrderEvaluation).
 */
public class SubmitOrderEvaluationReQuestBean {
    private String consignorOrderId;
    private String content;
    private String evalType;
    /**
     * The list is stored and returned by reference, so changing it after setLabels also changes
     * this bean's contents; if never set it stays null rather than empty.
     */
    private ArrayList<String> labels;
    private String toUserId;
    private String userId;

    public String getConsignorOrderId() {
        return consignorOrderId;
    }

    public void setConsignorOrderId(String consignorOrderId) {
        this.consignorOrderId = consignorOrderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvalType() {
        return evalType;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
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
