package com.bt.smart.truck_broker.moudle.mine.bean;

import java.util.List;

public class MineTransactionDetailsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ffee;
        private String fnote;
        private String ftime;
        private String ftype;
        private String orderno;
        private String paytypeDes;
        private String status;

        public String getFfee() {
            return ffee;
        }

        public void setFfee(String ffee) {
            this.ffee = ffee;
        }

        public String getFnote() {
            return fnote;
        }

        public void setFnote(String fnote) {
            this.fnote = fnote;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPaytypeDes() {
            return paytypeDes;
        }

        public void setPaytypeDes(String paytypeDes) {
            this.paytypeDes = paytypeDes;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
