/*
 * Holds one record as 66 String fields, each with a plain getter and setter and no other logic. An
 * instance starts with every field null, since only the implicit no-argument constructor exists.
 * Values change only through the setters, and the order of those calls does not matter. No
 * accessor checks, converts or links its value to another field, so keeping related fields
 * consistent is up to the code that fills the bean. Instances are mutable and unsynchronized, so
 * sharing one across threads needs outside coordination.
 */
package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineAbnormalOrderBean {

    /**
     * exceId and exceno are separate fields, and neither setter fills the other, so code that
     * needs both must set both.
     */
    private String exceId;
    private String exceno;
    /**
     * fapplydate is plain text with no format check. Any date parsing happens in callers, and a
     * null here reaches that parsing unchanged.
     */
    private String fapplydate;
    /**
     * delstatus, fdelete, fstatus, order_status and dstatus are five independent strings. Changing
     * one never updates the others, so any agreement among them is kept by callers.
     */
    private String delstatus;
    private String usertype;
    private String registerid;
    private String goodrate;
    /**
     * order_id, driverorderid, orderno, fid and fmainid are distinct identifiers that are stored
     * separately and never derived from each other.
     */
    private String order_id;
    private String fdelete;
    private String driver_id;
    private String driverorderid;
    /**
     * hz_comstatus and driver_comstatus are kept apart, so setting one leaves the other as it was,
     * including null.
     */
    private String hz_comstatus;
    private String driver_comstatus;
    private String cartype;
    private String zx_type;
    private String use_cartype;
    private String goodscode;
    private String goodsname;
    private String fstatus;
    /**
     * dbz_ffee, sjffee, hbz_ffee, ffee and ffee1 are text with no arithmetic link. Nothing
     * recomputes one when another changes, and summing them needs parsing, where a null or
     * non-numeric value makes Double.parseDouble throw.
     */
    private String dbz_ffee;
    private String sjffee;
    private String fmainid;
    /**
     * fweight and fweight1 are independent, as are fvolume and fvolume1. Setting either field of a
     * pair leaves its partner untouched.
     */
    private String fweight;
    private String fweight1;
    private String ffee1;
    private String pdf;
    private String exce;
    /**
     * xhtime, zhtime, floadtime, fldtime, frecetime and faddtime are strings. Comparing them as
     * strings matches numeric order only when they share a fixed width; for example, "9" sorts
     * after "10".
     */
    private String xhtime;
    /**
     * xie, zhuang, yixie and yizhuang are four separate values. No setter keeps the pairs in step
     * with each other.
     */
    private String xie;
    private String zhuang;
    private String yixie;
    private String yizhuang;
    private String floadtime;
    private String fldtime;
    private String order_status;
    private String dstatus;
    /**
     * isappoint and iscf hold text rather than boolean. A test must compare strings:
     * "1".equals(isappoint) returns false when the field is null, while isappoint.equals("1")
     * throws NullPointerException.
     */
    private String isappoint;
    private String iscf;
    private String hbz_ffee;
    private String fid;
    private String cfd;
    private String company_lxr;
    private String fheadpic;
    private String ffee;
    private String fmobile;
    /**
     * cfd and cfdcode are independent, as are mdd and mddcode. Changing a name does not change its
     * code.
     */
    private String cfdcode;
    private String mdd;
    private String mddcode;
    private String xh_faddress;
    private String zh_faddress;
    private String orderno;
    /**
     * isbox and boxno are not tied together, so either can be set without the other.
     */
    private String isbox;
    private String boxno;
    private String foilcard;
    /**
     * floadpics and frecepics are each one String, so the bean holds no list structure, and any
     * splitting into parts is done by callers.
     */
    private String floadpics;
    private String frecepics;
    private String frecetime;
    private String frece;
    private String ftype;
    private String faddtime;
    private String fnote;
    /**
     * distance and carlength are kept as text, so numeric use needs parsing with the same null
     * care as the other fields.
     */
    private String distance;
    private String carlength;
    private String fvolume;
    private String fvolume1;
    private String zhtime;

    /**
     * Returns the stored reference unchanged; it is null until setExceId has been called.
     */
    public String getExceId() {
        return exceId;
    }

    /**
     * Stores the argument without trimming or validation; passing null clears the field.
     */
    public void setExceId(String exceId) {
        this.exceId = exceId;
    }

    public String getExceno() {
        return exceno;
    }

    public void setExceno(String exceno) {
        this.exceno = exceno;
    }

    public String getFapplydate() {
        return fapplydate;
    }

    public void setFapplydate(String fapplydate) {
        this.fapplydate = fapplydate;
    }

    public String getDelstatus() {
        return delstatus;
    }

    public void setDelstatus(String delstatus) {
        this.delstatus = delstatus;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getRegisterid() {
        return registerid;
    }

    public void setRegisterid(String registerid) {
        this.registerid = registerid;
    }

    /**
     * The accessor names keep the underscore, so JavaBeans introspection derives the property name
     * "order_id" from getOrder_id by lower-casing the first letter of "Order_id". Renaming the
     * field or its accessors changes that name for any name-based mapping.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getFdelete() {
        return fdelete;
    }

    public void setFdelete(String fdelete) {
        this.fdelete = fdelete;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriverorderid() {
        return driverorderid;
    }

    public void setDriverorderid(String driverorderid) {
        this.driverorderid = driverorderid;
    }

    /**
     * hz_comstatus follows the same pattern, and introspection reports the property as
     * "hz_comstatus".
     */
    public String getHz_comstatus() {
        return hz_comstatus;
    }

    public void setHz_comstatus(String hz_comstatus) {
        this.hz_comstatus = hz_comstatus;
    }

    public String getDriver_comstatus() {
        return driver_comstatus;
    }

    public void setDriver_comstatus(String driver_comstatus) {
        this.driver_comstatus = driver_comstatus;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getZx_type() {
        return zx_type;
    }

    public void setZx_type(String zx_type) {
        this.zx_type = zx_type;
    }

    public String getUse_cartype() {
        return use_cartype;
    }

    public void setUse_cartype(String use_cartype) {
        this.use_cartype = use_cartype;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getDbz_ffee() {
        return dbz_ffee;
    }

    public void setDbz_ffee(String dbz_ffee) {
        this.dbz_ffee = dbz_ffee;
    }

    public String getSjffee() {
        return sjffee;
    }

    public void setSjffee(String sjffee) {
        this.sjffee = sjffee;
    }

    public String getFmainid() {
        return fmainid;
    }

    public void setFmainid(String fmainid) {
        this.fmainid = fmainid;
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

    public String getFfee1() {
        return ffee1;
    }

    public void setFfee1(String ffee1) {
        this.ffee1 = ffee1;
    }

    /**
     * Because the name begins with "get" and the type is String, introspection reports a String
     * property "isappoint", not a boolean property "appoint"; the "is" prefix applies only to
     * boolean getters.
     */
    public String getIsappoint() {
        return isappoint;
    }

    public void setIsappoint(String isappoint) {
        this.isappoint = isappoint;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    /**
     * isbox is handled the same way and appears as a String property "isbox".
     */
    public String getIsbox() {
        return isbox;
    }

    public void setIsbox(String isbox) {
        this.isbox = isbox;
    }

    public String getBoxno() {
        return boxno;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public String getFoilcard() {
        return foilcard;
    }

    public void setFoilcard(String foilcard) {
        this.foilcard = foilcard;
    }

    public String getFloadpics() {
        return floadpics;
    }

    public void setFloadpics(String floadpics) {
        this.floadpics = floadpics;
    }

    public String getFloadtime() {
        return floadtime;
    }

    public void setFloadtime(String floadtime) {
        this.floadtime = floadtime;
    }

    public String getFrecepics() {
        return frecepics;
    }

    public void setFrecepics(String frecepics) {
        this.frecepics = frecepics;
    }

    public String getFrecetime() {
        return frecetime;
    }

    public void setFrecetime(String frecetime) {
        this.frecetime = frecetime;
    }

    public String getFrece() {
        return frece;
    }

    public void setFrece(String frece) {
        this.frece = frece;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getFaddtime() {
        return faddtime;
    }

    public void setFaddtime(String faddtime) {
        this.faddtime = faddtime;
    }

    public String getFnote() {
        return fnote;
    }

    public void setFnote(String fnote) {
        this.fnote = fnote;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getDstatus() {
        return dstatus;
    }

    public void setDstatus(String dstatus) {
        this.dstatus = dstatus;
    }

    public String getCarlength() {
        return carlength;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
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

    /**
     * iscf likewise appears as a String property "iscf" rather than a boolean.
     */
    public String getIscf() {
        return iscf;
    }

    public void setIscf(String iscf) {
        this.iscf = iscf;
    }

    public String getHbz_ffee() {
        return hbz_ffee;
    }

    public void setHbz_ffee(String hbz_ffee) {
        this.hbz_ffee = hbz_ffee;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getCfd() {
        return cfd;
    }

    public void setCfd(String cfd) {
        this.cfd = cfd;
    }

    /**
     * The zhtime accessors sit apart from the field declaration; member order has no effect on
     * behavior or on the derived property names.
     */
    public String getZhtime() {
        return zhtime;
    }

    public void setZhtime(String zhtime) {
        this.zhtime = zhtime;
    }

    public String getCompany_lxr() {
        return company_lxr;
    }

    public void setCompany_lxr(String company_lxr) {
        this.company_lxr = company_lxr;
    }

    public String getFheadpic() {
        return fheadpic;
    }

    public void setFheadpic(String fheadpic) {
        this.fheadpic = fheadpic;
    }

    /**
     * order_status keeps its underscore in the derived property name, like order_id.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getFfee() {
        return ffee;
    }

    public void setFfee(String ffee) {
        this.ffee = ffee;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getCfdcode() {
        return cfdcode;
    }

    public void setCfdcode(String cfdcode) {
        this.cfdcode = cfdcode;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getMddcode() {
        return mddcode;
    }

    public void setMddcode(String mddcode) {
        this.mddcode = mddcode;
    }

    public String getXhtime() {
        return xhtime;
    }

    public void setXhtime(String xhtime) {
        this.xhtime = xhtime;
    }

    public String getZh_faddress() {
        return zh_faddress;
    }

    public void setZh_faddress(String zh_faddress) {
        this.zh_faddress = zh_faddress;
    }

    public String getXh_faddress() {
        return xh_faddress;
    }

    public void setXh_faddress(String xh_faddress) {
        this.xh_faddress = xh_faddress;
    }

    public String getZhuang() {
        return zhuang;
    }

    public void setZhuang(String zhuang) {
        this.zhuang = zhuang;
    }

    public String getXie() {
        return xie;
    }

    public void setXie(String xie) {
        this.xie = xie;
    }

    public String getExce() {
        return exce;
    }

    public void setExce(String exce) {
        this.exce = exce;
    }

    public String getYizhuang() {
        return yizhuang;
    }

    public void setYizhuang(String yizhuang) {
        this.yizhuang = yizhuang;
    }

    public String getYixie() {
        return yixie;
    }

    public void setYixie(String yixie) {
        this.yixie = yixie;
    }

    public String getFldtime() {
        return fldtime;
    }

    public void setFldtime(String fldtime) {
        this.fldtime = fldtime;
    }

    /**
     * Returns goodrate as text. A caller that treats it as a number must handle null and
     * non-numeric values before parsing.
     */
    public String getGoodrate() {
        return goodrate;
    }

    /**
     * Stores the value as given, so any range or format rule for goodrate has to be enforced
     * before this call.
     */
    public void setGoodrate(String goodrate) {
        this.goodrate = goodrate;
    }
}
