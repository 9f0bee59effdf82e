/*
 * Holds a success flag, a response code, a message, a size count and a list of FindGoodBean
 * records, each with a plain getter and setter. The nested DataBean repeats the record's fields
 * but uses int and Object types for several of them. The data list holds FindGoodBean, not
 * DataBean. Nothing here ties size to the length of data, since the two are set independently.
 */
package com.bt.smart.truck_broker.moudle.findgood.bean;

import java.util.List;

public class FindBaseBean {

    /**
     * As a primitive, this reads false until setOk is called.
     */
    private boolean ok;
    private String respCode;
    private String message;
    /**
     * An absent size reads as 0. setSize leaves data untouched, and setData does not update size.
     */
    private int size;
    /**
     * This stays null until setData is called, so callers that iterate getData() must handle null.
     */
    private List<FindGoodBean> data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this bean.
     */
    public List<FindGoodBean> getData() {
        return data;
    }

    public void setData(List<FindGoodBean> data) {
        this.data = data;
    }

    /**
     * Mirrors FindGoodBean's fields but stores counts, weights, fee and several status flags as
     * int and some others as Object. It is separate from the data list, whose elements are
     * FindGoodBean.
     */
    public static class DataBean {
        private String id;
        private String fname;
        private String fheadpic;
        private String fmobile;
        private String cfd;
        private String mdd;
        /**
         * The int weights hold whole numbers only, whereas FindGoodBean keeps weights as text such
         * as 0.01.
         */
        private int fweight;
        private int fweight1;
        private int fvolume;//体积
        /**
         * The Object fields accept any value assigned, so readers must check the runtime type
         * before use.
         */
        private Object fvolume1;
        private String carlength;
        private String cartype;
        private String goodsname;
        /**
         * As an int, goodstype reads 0 when unset; the adapter instead compares FindGoodBean's
         * String goodstype with "1".
         */
        private int goodstype;
        private String zhtime;
        private String zx_type;
        private String usecartype;
        private int chargeNum;
        private Object totalpjnum;
        private Object assign_driver_id;
        private String assign_status;
        /**
         * myself and myAssignOrder are ints here, so code written against FindGoodBean's string
         * comparisons such as "1".equals(...) can't be reused on this type.
         */
        private int myself;
        private int myselfSeq;
        private int myAssignOrder;
        private int myAssignSeq;
        private String goodrate;
        private Object totalnum;
        private Object goodsnum;
        private String city;
        private String contact_id;
        private String xxdz;
        private String interval;
        /**
         * distance and distance2 stay Strings, the same as in FindGoodBean, so the adapter's
         * metre-to-kilometre parsing would apply unchanged.
         */
        private String distance;
        private String distance2;
        private String fstatus;//未过期-1，已过期-0
        private String originFstatus;//是否是过期抢单
        /**
         * An int fee holds no fraction and reads 0 when absent, so a missing fee can't be told
         * from a zero one. FindGoodBean keeps the fee as a String and tests it for emptiness
         * instead.
         */
        private int ffee;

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

        public int getFweight() {
            return fweight;
        }

        public void setFweight(int fweight) {
            this.fweight = fweight;
        }

        public int getFweight1() {
            return fweight1;
        }

        public void setFweight1(int fweight1) {
            this.fweight1 = fweight1;
        }

        public int getFvolume() {
            return fvolume;
        }

        public void setFvolume(int fvolume) {
            this.fvolume = fvolume;
        }

        /**
         * Returns the raw Object, unlike fvolume, which is an int.
         */
        public Object getFvolume1() {
            return fvolume1;
        }

        public void setFvolume1(Object fvolume1) {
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

        public int getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(int goodstype) {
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

        public int getChargeNum() {
            return chargeNum;
        }

        public void setChargeNum(int chargeNum) {
            this.chargeNum = chargeNum;
        }

        public Object getTotalpjnum() {
            return totalpjnum;
        }

        public void setTotalpjnum(Object totalpjnum) {
            this.totalpjnum = totalpjnum;
        }

        public int getFfee() {
            return ffee;
        }

        public void setFfee(int ffee) {
            this.ffee = ffee;
        }

        public Object getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(Object totalnum) {
            this.totalnum = totalnum;
        }

        public Object getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(Object goodsnum) {
            this.goodsnum = goodsnum;
        }

        public Object getAssign_driver_id() {
            return assign_driver_id;
        }

        public void setAssign_driver_id(Object assign_driver_id) {
            this.assign_driver_id = assign_driver_id;
        }

        public String getAssign_status() {
            return assign_status;
        }

        public void setAssign_status(String assign_status) {
            this.assign_status = assign_status;
        }

        /**
         * Reads 0 when the value was never set, because the field is a primitive int.
         */
        public int getMyself() {
            return myself;
        }

        public void setMyself(int myself) {
            this.myself = myself;
        }

        public int getMyselfSeq() {
            return myselfSeq;
        }

        public void setMyselfSeq(int myselfSeq) {
            this.myselfSeq = myselfSeq;
        }

        public int getMyAssignOrder() {
            return myAssignOrder;
        }

        public void setMyAssignOrder(int myAssignOrder) {
            this.myAssignOrder = myAssignOrder;
        }

        public int getMyAssignSeq() {
            return myAssignSeq;
        }

        public void setMyAssignSeq(int myAssignSeq) {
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
}
