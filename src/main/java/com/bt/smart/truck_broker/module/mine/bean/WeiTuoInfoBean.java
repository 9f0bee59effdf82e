/*
 * Holds three strings from a server reply (htmlUrl, type and url) through plain getters and
 * setters. Nothing is checked or derived, and a field that was never set reads back as null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/certification/gua_kao_info (getGuaKaoInfo) and 1 more call.
 */
public class WeiTuoInfoBean {
    private String htmlUrl;
    private String type;
    private String url;

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
