/*
 * Holds an evaluation summary response: the envelope of message, size, ok flag and response code
 * around one DataBean of five int counters and six lists that all share the Item name/number type.
 * Nothing here is Parcelable and there are no setters, so values are exposed only through getters.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class EvaluationDetailInfo {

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

        private int number;
        private int goodrate;
        private int goodnum;
        private int midnum;
        private int badnum;
        /**
         * All six lists use the same Item type; each stays null until set, and every getter
         * returns the stored list itself, so changes made through it affect this object.
         */
        private List<Item> carinfo;
        private List<Item> allList;
        private List<Item> perfor;
        private List<Item> serveratti;
        private List<Item> loaddown;
        private List<Item> logfee;

        public List<Item> getCarinfo() {
            return carinfo;
        }

        public int getGoodrate() {
            return goodrate;
        }

        public int getNumber() {
            return number;
        }

        public int getGoodnum() {
            return goodnum;
        }

        public int getMidnum() {
            return midnum;
        }

        public int getBadnum() {
            return badnum;
        }

        public List<Item> getAllList() {
            return allList;
        }

        public List<Item> getPerfor() {
            return perfor;
        }

        public List<Item> getServeratti() {
            return serveratti;
        }

        public List<Item> getLoaddown() {
            return loaddown;
        }

        public List<Item> getLogfee() {
            return logfee;
        }
    }

    /**
     * Declared non-static, so each Item is bound to an enclosing EvaluationDetailInfo instance,
     * not to DataBean.
     */
    public class Item {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        @Override
        public String toString() {
            // Joins name and num with one space: name "A" and num 3 give "A 3", and a null name
            // prints as "null 3".
            return name + " " + num;
        }
    }
}
