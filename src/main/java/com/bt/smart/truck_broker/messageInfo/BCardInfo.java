/*
 * Holds an ok flag and a list of DataBean records with seven string fields each. Unlike some
 * sibling wrappers, it carries no message field.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class BCardInfo {
    /**
     * Null until setData runs. getData returns the same list reference, so a caller's changes to
     * the list show up here.
     */
    private List<DataBean> data;
    /**
     * False by default, so an object whose setOk was never called reads as not ok.
     */
    private boolean ok;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public static class DataBean {
        private String fcardno;
        private String fcity;
        /**
         * fid and id are separate fields with separate accessors; setting one leaves the other
         * unchanged.
         */
        private String fid;
        private String fmobile;
        private String fname;
        private String fprovince;
        private String id;

        public String getFcardno() {
            return fcardno;
        }

        public void setFcardno(String fcardno) {
            this.fcardno = fcardno;
        }

        public String getFcity() {
            return fcity;
        }

        public void setFcity(String fcity) {
            this.fcity = fcity;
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

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFprovince() {
            return fprovince;
        }

        public void setFprovince(String fprovince) {
            this.fprovince = fprovince;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
