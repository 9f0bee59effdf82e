/*
 * Holds one evaluation's text, type, labels and phone. labels is a list of plain Strings that is
 * null until set, and its getter returns the stored reference, so edits to the result change this
 * bean.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-order/evaluation/mine_evaluation_details (getMineEvaluationDetails).
 */
public class MineEvaluationDetailsBean {
    private String content;
    /**
     * evalType is text; no set of allowed values is checked here.
     */
    private String evalType;
    private List<String> labels;
    private String phone;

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

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
