/*
 * Holds three text fields that a caller sets before the object is sent as a request body. The
 * class only stores and returns them, with no checks, defaults or conversions.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * JSON body of api-order/evaluation/mine_evaluation_manage (getMineEvaluationManage).
 */
public class MineEvaluationManageReQuestBean {
    private String evalType;
    private String type;
    private String userId;

    public String getEvalType() {
        return evalType;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
