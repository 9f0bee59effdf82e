/*
 * Carries two strings from a server reply, the contract status and the contract url, through plain
 * getters and setters. There are no checks, and a field the reply lacks stays null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/wallet/withdrawal_express_status (getWithdrawalExpressStatus).
 */
public class WithdrawalExpressStatusBean {
    private String contractStatus;
    private String contractUrl;

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }
}
