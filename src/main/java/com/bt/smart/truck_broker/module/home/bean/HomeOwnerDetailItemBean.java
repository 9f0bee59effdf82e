/*
 * Holds one item's details as ten string fields. These include paired fweight/fweight1 and
 * fvolume/fvolume1 values, cfd, mdd, a label, a goods name and a creation date. Each getter
 * returns its field as stored and each setter overwrites it, with no parsing or defaults, so unset
 * fields read as null.
 */
package com.bt.smart.truck_broker.module.home.bean;

public class HomeOwnerDetailItemBean {

    private String fid;
    /**
     * Weights and volumes are kept as strings, so any arithmetic or comparison needs the caller to
     * parse them and to handle text that does not parse.
     */
    private String fweight;
    private String fweight1;
    private String fvolume;
    private String fvolume1;
    private String cfd;
    private String mdd;
    private String label;
    private String goodsname;
    /**
     * The underscored name also appears in getCreate_date and setCreate_date, so renaming the
     * field means changing both accessors together.
     */
    private String create_date;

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
