/*
 * Holds an owner profile response: the envelope of message, size, ok flag and response code around
 * one DataBean. DataBean groups a RegisterInfo record, a list of Comments, a list of
 * HomeOwnerDetailItemBean orders and a separate ordersSize count. The envelope and DataBean have
 * setters, while RegisterInfo and Comments have only getters. Code that builds an OwnerInfo by
 * hand can therefore replace whole parts of DataBean but cannot edit the fields inside those two
 * records.
 */
package com.bt.smart.truck_broker.messageInfo;

import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailItemBean;

import java.util.List;

public class OwnerInfo {

    /**
     * Has a getter but no setter, unlike the other envelope fields, so data changes only by
     * reflection or by mutating the returned DataBean.
     */
    private DataBean data;
    private String message;
    private int size;
    private boolean ok;
    private String respCode;



    public DataBean getData() {
        return data;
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

    public static class DataBean {

        private RegisterInfo registerInfo;
        private List<Comments> comments;
        /**
         * Stored apart from orders and not derived from it; each setter changes its own field
         * only, so ordersSize can differ from orders.size(), for example 20 with a list of 10.
         */
        private int ordersSize;
        private List<HomeOwnerDetailItemBean> orders;

        public RegisterInfo getRegisterInfo() {
            return registerInfo;
        }

        public List<Comments> getComments() {
            return comments;
        }

        public List<HomeOwnerDetailItemBean> getOrders() {
            return orders;
        }

        public int getOrdersSize() {
            return ordersSize;
        }

        public void setOrders(List<HomeOwnerDetailItemBean> orders) {
            this.orders = orders;
        }

        public void setComments(List<Comments> comments) {
            this.comments = comments;
        }

        public void setRegisterInfo(RegisterInfo registerInfo) {
            this.registerInfo = registerInfo;
        }

        public void setOrdersSize(int ordersSize) {
            this.ordersSize = ordersSize;
        }
    }

    /**
     * Mixes types: goodrate is a String while goodcomm, chacomm and totalcomm are ints, and
     * nothing here computes goodrate from those counts.
     */
    public static class RegisterInfo {

        private String id;
        private String fname;
        private String faddtime;
        private String fmobile;
        private String fheadpic;
        private String company_address;
        private String company_info;
        private String company_status;
        private String goodrate;
        private String smrzstatus;
        private int goodcomm;
        private int chacomm;
        private int totalcomm;
        private String company_name;

        public String getFmobile() {
            return fmobile;
        }

        public String getId() {
            return id;
        }

        public String getFheadpic() {
            return fheadpic;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public String getFname() {
            return fname;
        }

        public String getCompany_status() {
            return company_status;
        }

        public String getCompany_info() {
            return company_info;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getSmrzstatus() {
            return smrzstatus;
        }

        public int getGoodcomm() {
            return goodcomm;
        }

        public int getChacomm() {
            return chacomm;
        }

        public int getTotalcomm() {
            return totalcomm;
        }

        public String getGoodrate() {
            return goodrate;
        }
    }

    /**
     * Each entry pairs an fname string with an int goodscomment value; static nested, so it needs
     * no OwnerInfo instance.
     */
    public static class Comments {

        private String fname;
        private int goodscomment;

        public int getGoodscomment() {
            return goodscomment;
        }

        public String getFname() {
            return fname;
        }
    }

}
