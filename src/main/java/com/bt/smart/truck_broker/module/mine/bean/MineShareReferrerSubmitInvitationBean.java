package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/share/mine_share_referrer_submit_invitation
 * (getMineShareReferrerSubmitInvitation).
 */
public class MineShareReferrerSubmitInvitationBean {
    private String batchNo;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
