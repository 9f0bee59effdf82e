/*
 * Carries a feedback submission as five plain properties set by the caller before sending. Each
 * setter stores its argument unchanged and each getter returns it, so nothing is validated here,
 * and any field never set stays null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.ArrayList;

/**
 * JSON body of api-user/feedback/mine_feed_back (getMineFeedBack).
 */
public class MineFeedBackBean {
    private String contactWay;
    /**
     * Image entries are kept as strings. The getter returns the stored list itself, so adding to
     * that list changes what this object yields afterwards.
     */
    private ArrayList<String> pics;
    private String suggestContent;
    private String suggestType;
    private String userId;

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public String getSuggestContent() {
        return suggestContent;
    }

    public void setSuggestContent(String suggestContent) {
        this.suggestContent = suggestContent;
    }

    public String getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(String suggestType) {
        this.suggestType = suggestType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
