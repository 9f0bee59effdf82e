/*
 * Groups one RegisterInfoBean, a String ordersSize and two lists, of CommentsBean and OrdersBean,
 * into one nested holder whose classes are all plain field-and-accessor types with no logic. A
 * caller reads the top-level getters and then the nested beans' getters. Every object or list
 * field is null until set, and the list getters hand back the stored list itself, so adding to or
 * clearing it changes this object. The int fields in the nested beans read 0 when never set, which
 * cannot be told apart from a real zero.
 */
package com.bt.smart.truck_broker.moudle.home.bean;

import java.util.List;

public class HomeOwnerDetailsBean {

    private RegisterInfoBean registerInfo;
    /**
     * ordersSize is a separate String, not derived from orders. Nothing keeps it equal to
     * orders.size(), so the two can disagree, and turning it into a number needs parsing that may
     * fail.
     */
    private String ordersSize;
    /**
     * Both lists stay null until a setter runs, so check before iterating.
     */
    private List<CommentsBean> comments;
    private List<OrdersBean> orders;

    public RegisterInfoBean getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(RegisterInfoBean registerInfo) {
        this.registerInfo = registerInfo;
    }

    public String getOrdersSize() {
        return ordersSize;
    }

    public void setOrdersSize(String ordersSize) {
        this.ordersSize = ordersSize;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Mixes String and int fields; no method computes one from another.
     */
    public static class RegisterInfoBean {
        private String id;
        private String fname;
        private String fmobile;
        private String fheadpic;
        private String faddtime;
        private int goodcomm;
        private String company_name;
        private String company_info;
        private String company_address;
        /**
         * Declared as Object, so its runtime type depends on whatever assigned it; check with
         * instanceof before casting.
         */
        private Object company_status;
        /**
         * totalcomm, totalpjnum and chacomm, like goodcomm, are stored as given; no method here
         * sums them or checks them against each other.
         */
        private int totalcomm;
        private int totalpjnum;
        private int chacomm;
        /**
         * goodrate is a String kept apart from the int counters above. It is not recomputed from
         * them, so it can disagree with goodcomm and totalcomm.
         */
        private String goodrate;
        private String smrzstatus;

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

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFheadpic() {
            return fheadpic;
        }

        public void setFheadpic(String fheadpic) {
            this.fheadpic = fheadpic;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public void setFaddtime(String faddtime) {
            this.faddtime = faddtime;
        }

        public int getGoodcomm() {
            return goodcomm;
        }

        public void setGoodcomm(int goodcomm) {
            this.goodcomm = goodcomm;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_info() {
            return company_info;
        }

        public void setCompany_info(String company_info) {
            this.company_info = company_info;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        /**
         * Returns Object, so a caller needing a String or a number must test the type first, or a
         * cast can throw ClassCastException.
         */
        public Object getCompany_status() {
            return company_status;
        }

        public void setCompany_status(Object company_status) {
            this.company_status = company_status;
        }

        public int getTotalcomm() {
            return totalcomm;
        }

        public void setTotalcomm(int totalcomm) {
            this.totalcomm = totalcomm;
        }

        public int getTotalpjnum() {
            return totalpjnum;
        }

        public void setTotalpjnum(int totalpjnum) {
            this.totalpjnum = totalpjnum;
        }

        public int getChacomm() {
            return chacomm;
        }

        public void setChacomm(int chacomm) {
            this.chacomm = chacomm;
        }

        public String getGoodrate() {
            return goodrate;
        }

        public void setGoodrate(String goodrate) {
            this.goodrate = goodrate;
        }

        public String getSmrzstatus() {
            return smrzstatus;
        }

        public void setSmrzstatus(String smrzstatus) {
            this.smrzstatus = smrzstatus;
        }
    }

    /**
     * Holds a name together with an int goodscomment that defaults to 0 when never set.
     */
    public static class CommentsBean {
        private String fname;
        private int goodscomment;

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public int getGoodscomment() {
            return goodscomment;
        }

        public void setGoodscomment(int goodscomment) {
            this.goodscomment = goodscomment;
        }
    }

    /**
     * Repeats the ten fields of HomeOwnerDetailItemBean without extending or converting to it, so
     * an OrdersBean cannot be passed where that type is expected.
     */
    public static class OrdersBean {

        /**
         * Kept as a String, with parsing left to the caller.
         */
        private String create_date;
        private String goodsname;
        private String fid;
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

        /**
         * fweight1 and fvolume1 are separate from fweight and fvolume; no method here checks or
         * orders each pair.
         */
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

}
