/*
 * Holds a list of DataBean rows of six String fields inside the envelope of message, size, ok flag
 * and response code, all exposed through getters only.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class OrderExceptionInfo {

    private String message;
    private int size;
    private boolean ok;
    private String respCode;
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
     * Static nested with getters only; pics is a single String, not a list, and the status fields
     * are Strings rather than numbers or flags.
     */
    public static class DataBean {

        private String fcode;
        private String fnote;
        private String usertype;
        private String pics;
        private String fstatus;
        private String delstatus;

        public String getUsertype() {
            return usertype;
        }

        public String getFcode() {
            return fcode;
        }

        public String getFnote() {
            return fnote;
        }

        public String getFstatus() {
            return fstatus;
        }

        public String getPics() {
            return pics;
        }

        public String getDelstatus() {
            return delstatus;
        }
    }
}
