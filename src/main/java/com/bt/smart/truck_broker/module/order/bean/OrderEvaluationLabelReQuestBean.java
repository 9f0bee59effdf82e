/*
 * Holds two string parameters, an evaluation type and a user type, for an evaluation-label
 * request; the setters store any value, null included, without checking it.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class OrderEvaluationLabelReQuestBean {
    /*评价类型
(0:司机对货主评价标签 ，1:货主对司机评价标签)*/
    private String evalType;
    private String userType;//用户类型： 2

    public String getEvalType() {
        return evalType;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
