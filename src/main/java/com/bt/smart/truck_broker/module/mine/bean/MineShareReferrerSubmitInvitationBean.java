package com.bt.smart.truck_broker.module.mine.bean;

public class MineShareReferrerSubmitInvitationBean {
    private String batchNo;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
