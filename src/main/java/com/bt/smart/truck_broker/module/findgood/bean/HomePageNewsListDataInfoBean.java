/*
 * Holds one message shown to the driver: its id, type and content type, title and text, creation
 * time, an orderId, and the readFlag and clickFlag values. The same class is the element type of
 * HomePageNewsListDataBean's list, so a change here alters both replies.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * The data of the reply to api-user/message/watch_news (getWatchNews).
 */
public class HomePageNewsListDataInfoBean {
    /**
     * clickFlag and readFlag are kept as raw strings and nothing here turns them into booleans, so
     * code that tests them must compare the exact text they hold.
     */
    private String clickFlag;
    private String contentType;
    private String createTime;
    private String msgContent;
    private String msgId;
    private String msgTitle;
    private String msgType;
    /**
     * orderId, like every field here, stays null until set, so readers must check it before using
     * it.
     */
    private String orderId;
    private String readFlag;

    public String getClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(String clickFlag) {
        this.clickFlag = clickFlag;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }
}
