/*
 * Holds one list entry's news time, type, type description, text and reading type as plain
 * strings. It has direct getters and setters and no defaults, so unset fields read as null.
 */
package com.bt.smart.truck_broker.module.home.bean;

public class HomePageNewsListBean {

    private String newsTime;
    private String newsTypeDesc;
    /**
     * newsType and newsTypeDesc are separate fields and nothing here keeps them consistent, so
     * setting one does not update the other.
     */
    private String newsType;
    private String newsInfo;
    private String readingType;

    public String getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(String newsTime) {
        this.newsTime = newsTime;
    }

    public String getNewsTypeDesc() {
        return newsTypeDesc;
    }

    public void setNewsTypeDesc(String newsTypeDesc) {
        this.newsTypeDesc = newsTypeDesc;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsInfo() {
        return newsInfo;
    }

    public void setNewsInfo(String newsInfo) {
        this.newsInfo = newsInfo;
    }

    public String getReadingType() {
        return readingType;
    }

    public void setReadingType(String readingType) {
        this.readingType = readingType;
    }
}
