/*
 * Holds one DataBean record (identifiers, a time string and a status string) plus a list of Item
 * code/name pairs, inside the envelope of message, size, ok flag and response code. All members
 * are exposed through getters only.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class OrderExceptionFormInfo {

    private String message;
    private int size;
    private DataBean data;
    private boolean ok;
    private String respCode;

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

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private String id;
        private String orderno;
        private String flogisticno;
        private String faddtime;
        private String fstatus;
        /**
         * Each Item is a code/name pair; the getter returns the stored list itself, which is null
         * when unset.
         */
        private List<Item> exceptionlist;

        public String getId() {
            return id;
        }

        public String getFstatus() {
            return fstatus;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public String getFlogisticno() {
            return flogisticno;
        }

        public List<Item> getExceptionlist() {
            return exceptionlist;
        }
    }

    /**
     * Non-static inner class of OrderExceptionFormInfo, not of DataBean, so every Item needs an
     * enclosing OrderExceptionFormInfo instance.
     */
    public class Item {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
