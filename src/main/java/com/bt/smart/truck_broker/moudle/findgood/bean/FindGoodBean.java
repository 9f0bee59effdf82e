/*
 * Holds one freight listing as plain String fields with getters and setters, so every value,
 * including weights, fees and distances, stays as text. FindGoodsRecyclerAdapter turns these
 * fields into display strings. It parses only distance2 as a number. It compares status fields
 * such as myself, assign_status and myAssignOrder with literal strings, so unexpected values
 * simply fall through to the default display.
 */
package com.bt.smart.truck_broker.moudle.findgood.bean;

public class FindGoodBean {
    /**
     * id : 21
     * fname : suv
     * contact_id : 21
     * fheadpic :
     * fmobile :
     * cfd : null
     * interval : 3小时02分钟前
     * zx_type : 自提
     * mdd : null
     * fweight : 0.01
     * fweight1 : 1.8m
     * fvolume : 0.01
     * fvolume1 : 3.8m
     * carlength : 4.2m
     * cartype : 高栏车
     * goodsname : 汽配件
     * goodstype : 1
     * zhtime : 急速装货
     * city : 310000
     * usecartype : 整车
     * chargeNum : 0
     * totalpjnum : 0
     * ffee : 0.0000
     * totalnum : 8
     * xxdz : 21
     * assign_driver_id :
     * assign_status ://司机是否存在我负责的指派抢单中 0-否，1-是
     * myself :
     * myselfSeq : 0
     * myAssignOrder:1
     * myAssignSeq : 0
     * goodsnum : 0
     * distance : null
     * distance2 : null
     */

    private String id;
    /**
     * Shown as the contact name in each list row.
     */
    private String fname;
    /**
     * Turned into an image URL by CosService before the avatar is loaded, with the default head
     * image used for the loader's image arguments.
     */
    private String fheadpic;
    private String fmobile;
    /**
     * cfd and mdd are passed through MyTextUtils.getPlace for the two address labels; the sample
     * record shows both as null.
     */
    private String cfd;
    /**
     * Shown unchanged as the time-since-posted text, for example 3小时02分钟前.
     */
    private String interval;
    private String mdd;
    /**
     * All four weight and volume fields are text and go together to LabelUtil.getWeightVolume; the
     * sample pairs values such as 0.01 with 1.8m.
     */
    private String fweight;
    private String fweight1;
    private String fvolume;
    private String fvolume1;
    private String carlength;
    private String cartype;
    private String goodsname;
    /**
     * Only "1" produces a label in the adapter; every other value, including null, shows blank.
     */
    private String goodstype;
    private String zhtime;
    private String zx_type;
    private String usecartype;
    /**
     * Appended after a fixed prefix, so a null count is displayed as the text null.
     */
    private String chargeNum;
    private String totalpjnum;
    /**
     * Only emptiness is checked before display, so a value of 0.0000 still shows a fee area.
     */
    private String ffee;
    private String totalnum;//总金额（其实就是运费）
    private String goodsnum;
    private String assign_driver_id;
    /**
     * A non-empty value other than "0" marks an assigned listing. The adapter checks it for both
     * the status icon and the click rules.
     */
    private String assign_status;
    /**
     * The adapter's switch compares this with the strings "0", "1" and "2"; any other value leaves
     * the status icon hidden.
     */
    private String myself;//属于帮单、周边、我的货源中的哪一个（0为周边，1为我的货源，2为流程结束（非空车）
    private String myselfSeq;
    /**
     * Only "1" counts: it shows the zpdd icon and lets a click pass the check that the listing
     * belongs to another driver.
     */
    private String myAssignOrder;//是否是指派抢单的指派
    private String myAssignSeq;
    /**
     * Shown after a fixed prefix without further formatting.
     */
    private String goodrate;
    private String city;
    private String contact_id;
    private String xxdz;
    private String distance;
    /**
     * Parsed with Double.valueOf as metres whenever it is non-empty, so it must hold a numeric
     * string.
     */
    private String distance2;
    private String fstatus;//未过期-1，已过期-0
    private String originFstatus;//是否是过期抢单

    public String getOriginFstatus() {
        return originFstatus;
    }

    public void setOriginFstatus(String originFstatus) {
        this.originFstatus = originFstatus;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFheadpic() {
        return fheadpic;
    }

    public void setFheadpic(String fheadpic) {
        this.fheadpic = fheadpic;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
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

    public String getCarlength() {
        return carlength;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getZhtime() {
        return zhtime;
    }

    public void setZhtime(String zhtime) {
        this.zhtime = zhtime;
    }

    public String getZx_type() {
        return zx_type;
    }

    public void setZx_type(String zx_type) {
        this.zx_type = zx_type;
    }

    public String getUsecartype() {
        return usecartype;
    }

    public void setUsecartype(String usecartype) {
        this.usecartype = usecartype;
    }

    public String getChargeNum() {
        return chargeNum;
    }

    public void setChargeNum(String chargeNum) {
        this.chargeNum = chargeNum;
    }

    public String getTotalpjnum() {
        return totalpjnum;
    }

    public void setTotalpjnum(String totalpjnum) {
        this.totalpjnum = totalpjnum;
    }

    public String getFfee() {
        return ffee;
    }

    public void setFfee(String ffee) {
        this.ffee = ffee;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public String getAssign_driver_id() {
        return assign_driver_id;
    }

    public void setAssign_driver_id(String assign_driver_id) {
        this.assign_driver_id = assign_driver_id;
    }

    public String getAssign_status() {
        return assign_status;
    }

    public void setAssign_status(String assign_status) {
        this.assign_status = assign_status;
    }

    /**
     * Returns the raw string, which can be null because nothing here sets a default.
     */
    public String getMyself() {
        return myself;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }

    public String getMyselfSeq() {
        return myselfSeq;
    }

    public void setMyselfSeq(String myselfSeq) {
        this.myselfSeq = myselfSeq;
    }

    public String getMyAssignOrder() {
        return myAssignOrder;
    }

    public void setMyAssignOrder(String myAssignOrder) {
        this.myAssignOrder = myAssignOrder;
    }

    public String getMyAssignSeq() {
        return myAssignSeq;
    }

    public void setMyAssignSeq(String myAssignSeq) {
        this.myAssignSeq = myAssignSeq;
    }

    public String getGoodrate() {
        return goodrate;
    }

    public void setGoodrate(String goodrate) {
        this.goodrate = goodrate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance2() {
        return distance2;
    }

    public void setDistance2(String distance2) {
        this.distance2 = distance2;
    }
}
