/*
 * Holds one data row as ten String fields, each with a plain getter and setter that store or
 * return the value unchanged. No method parses, checks or defaults anything, so every getter
 * returns null until its field is set. The same ten fields appear in
 * HomeOwnerDetailsBean.OrdersBean, but the two types are unrelated, so moving data between them
 * means copying field by field.
 */
package com.bt.smart.truck_broker.moudle.home.bean;

public class HomeOwnerDetailItemBean {

    /**
     * A String rather than a date type, so any format or parsing is up to the caller.
     */
    private String create_date;
    private String goodsname;
    private String fid;
    /**
     * fweight and fweight1, like fvolume and fvolume1, are independent strings; nothing here
     * orders or links the pair.
     */
    private String fweight;
    private String fweight1;
    private String fvolume;
    private String fvolume1;
    private String cfd;
    private String mdd;
    private String label;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFweight() {
        return fweight;
    }

    public void setFweight(String fweight) {
        this.fweight = fweight;
    }

    public String getFweight1() {
        return fweight1;
    }

    public void setFweight1(String fweight1) {
        this.fweight1 = fweight1;
    }

    public String getFvolume() {
        return fvolume;
    }

    public void setFvolume(String fvolume) {
        this.fvolume = fvolume;
    }

    public String getFvolume1() {
        return fvolume1;
    }

    public void setFvolume1(String fvolume1) {
        this.fvolume1 = fvolume1;
    }

    public String getCfd() {
        return cfd;
    }

    public void setCfd(String cfd) {
        this.cfd = cfd;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
