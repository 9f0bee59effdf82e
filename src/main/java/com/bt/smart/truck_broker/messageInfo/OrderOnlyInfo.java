/*
 * Holds one order reply: an ok flag and a single DataBean with the order's fields, rather than a
 * list of them. Every DataBean field is a plain String except the two contact lists, so ids,
 * amounts and the picture and document fields arrive as text, and any parsing is left to callers.
 * Getters hand back the stored references, lists included, so a caller that edits a returned list
 * edits this object's list too. Nothing is validated here; unset fields read as null and ok reads
 * false.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class OrderOnlyInfo {
    /**
     * Null until setData runs. Callers must check it even when ok is true, since nothing here ties
     * the two together.
     */
    private DataBean data;
    private boolean ok;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Field names keep their underscores as they stand, such as assign_status and order_id. A
     * rename here must be carried through to the matching getter and setter by hand.
     */
    public static class DataBean {
        private String addr;
        private String assign_status;
        private String dbz_ffee;
        private String driverorderid;
        private String ffee;
        private String fid;
        private String fmobile;
        private String frecepics;
        private String id;
        /**
         * Both contact lists reuse the nested bean types of OrderInfoBean, so a change to those
         * types also changes what this order holds.
         */
        private List<OrderInfoBean.OrderFhcontactlistBean> orderFhcontactlist;
        private List<OrderInfoBean.OrderShcontactlistBean> orderShcontactlist;
        /**
         * order_id and id are separate fields, each with its own accessors; nothing here keeps
         * them equal.
         */
        private String order_id;
        private String orderdocs;
        private String orderno;
        private String orderpics;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAssign_status() {
            return assign_status;
        }

        public void setAssign_status(String assign_status) {
            this.assign_status = assign_status;
        }

        public String getDbz_ffee() {
            return dbz_ffee;
        }

        public void setDbz_ffee(String dbz_ffee) {
            this.dbz_ffee = dbz_ffee;
        }

        public String getDriverorderid() {
            return driverorderid;
        }

        public void setDriverorderid(String driverorderid) {
            this.driverorderid = driverorderid;
        }

        public String getFfee() {
            return ffee;
        }

        public void setFfee(String ffee) {
            this.ffee = ffee;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFrecepics() {
            return frecepics;
        }

        public void setFrecepics(String frecepics) {
            this.frecepics = frecepics;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<OrderInfoBean.OrderFhcontactlistBean> getOrderFhcontactlist() {
            return orderFhcontactlist;
        }

        public void setOrderFhcontactlist(List<OrderInfoBean.OrderFhcontactlistBean> orderFhcontactlist) {
            this.orderFhcontactlist = orderFhcontactlist;
        }

        public List<OrderInfoBean.OrderShcontactlistBean> getOrderShcontactlist() {
            return orderShcontactlist;
        }

        public void setOrderShcontactlist(List<OrderInfoBean.OrderShcontactlistBean> orderShcontactlist) {
            this.orderShcontactlist = orderShcontactlist;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrderdocs() {
            return orderdocs;
        }

        public void setOrderdocs(String orderdocs) {
            this.orderdocs = orderdocs;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderpics() {
            return orderpics;
        }

        public void setOrderpics(String orderpics) {
            this.orderpics = orderpics;
        }
    }
}
