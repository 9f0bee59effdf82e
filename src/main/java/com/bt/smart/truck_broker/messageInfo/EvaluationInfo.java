/*
 * Holds a list-style evaluation response: the envelope of message, size, ok flag and response code
 * wrapping a list of DataBean rows. Each row is a flat set of String fields with getters only.
 * Unlike EvaluationCommentDetailInfo.DataBean, neither class here implements Parcelable, so rows
 * cannot be put into a Bundle as Parcelables.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class EvaluationInfo {

    private String message;
    private int size;
    private boolean ok;
    private String respCode;
    /**
     * The getter returns this list by reference; it is null until set, so code that iterates it
     * needs a null check.
     */
    private List<DataBean> data;


    public int getSize() {
        return size;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested with no declared constructor, so it gets the implicit no-arg one and all
     * thirteen String fields start null.
     */
    public static class DataBean {

        private String id;
        /**
         * registerid, orderid and driverorderid have no counterpart in
         * EvaluationCommentDetailInfo.DataBean, which otherwise shares most of these field names.
         */
        private String registerid;
        private String orderid;
        private String driverorderid;
        private String fheadpic;
        private String origin;
        private String destination;
        private String fdate;
        private String fname;
        private String goodsname;
        private String fweight;
        private String fvolume;
        private String label;

        public String getDriverorderid() {
            return driverorderid;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getRegisterid() {
            return registerid;
        }

        public String getId() {
            return id;
        }

        public String getFheadpic() {
            return fheadpic;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        public String getFdate() {
            return fdate;
        }

        public String getFname() {
            return fname;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getFweight() {
            return fweight;
        }

        public String getFvolume() {
            return fvolume;
        }

        public String getLabel() {
            return label;
        }
    }
}
