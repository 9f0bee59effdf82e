/*
 * Response wrapper holding an ok flag, a message and a DataBean with four lists. Entries in every
 * list have the same shape: a display string fname and an id. The four nested entry types are
 * structurally identical but distinct classes, so a list of one type cannot be passed to another
 * list's setter without converting each entry.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class AssessLabelInfo {
    /**
     * Null until setData is called, so a chained read such as getData().getGoodslist() throws
     * NullPointerException on an object whose data was never set.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to false, so an object whose setOk was never called reads as not ok.
     */
    private boolean ok;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public static class DataBean {
        /**
         * Each list getter returns the stored list reference itself, not a copy, so elements a
         * caller adds or removes are seen through this bean. Each list is null until its setter
         * runs.
         */
        private List<FfeelistBean> ffeelist;
        private List<GoodslistBean> goodslist;
        private List<ServicelistBean> servicelist;
        private List<ZxtimelistBean> zxtimelist;

        public List<FfeelistBean> getFfeelist() {
            return ffeelist;
        }

        public void setFfeelist(List<FfeelistBean> ffeelist) {
            this.ffeelist = ffeelist;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        public List<ServicelistBean> getServicelist() {
            return servicelist;
        }

        public void setServicelist(List<ServicelistBean> servicelist) {
            this.servicelist = servicelist;
        }

        public List<ZxtimelistBean> getZxtimelist() {
            return zxtimelist;
        }

        public void setZxtimelist(List<ZxtimelistBean> zxtimelist) {
            this.zxtimelist = zxtimelist;
        }

        /**
         * Holds the same two string fields as the other three entry types. A change made to one
         * entry class does not carry over to the others.
         */
        public static class FfeelistBean {
            private String fname;
            private String id;

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class GoodslistBean {
            private String fname;
            private String id;

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Same fname and id pair as the other entry types, kept as a separate class for the
         * servicelist.
         */
        public static class ServicelistBean {
            private String fname;
            private String id;

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Same fname and id pair again, for the zxtimelist; both values stay null until set.
         */
        public static class ZxtimelistBean {
            private String fname;
            private String id;

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
