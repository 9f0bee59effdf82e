/*
 * Wrapper whose data holds one string field, fcontent, next to an ok flag that starts out false.
 */
package com.bt.smart.truck_broker.messageInfo;

public class CommonInfo {
    /**
     * getData returns null until set, so getData().getFcontent() needs a null check first.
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

    public static class DataBean {
        private String fcontent;

        public String getFcontent() {
            return fcontent;
        }

        public void setFcontent(String fcontent) {
            this.fcontent = fcontent;
        }
    }
}
