/*
 * Stores invitation counts and amounts exactly as given, every one a string, with plain accessors
 * and no arithmetic.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineShareCountVipInvitationBean {
    /**
     * awaitAuthCount : 1
     * alreadyAmount : 0
     * total : 1
     * awaitSettlementCount : 0
     * awaitAmount : 0
     * alreadyAuthCount : 0
     * alreadySettlementCount : 1
     */

    private String awaitAuthCount;
    /**
     * Amounts and counts are strings, so summing them needs parsing first. Parsing, for example
     * with Integer.parseInt on a count, throws NumberFormatException when the field is null or not
     * numeric, so unset fields need a guard.
     */
    private String alreadyAmount;
    /**
     * total is stored, not computed, and nothing checks it against the other counts. A bean can
     * hold total "1" with awaitAuthCount "1" and alreadyAuthCount "0", or any other mix.
     */
    private String total;
    private String awaitSettlementCount;
    private String awaitAmount;
    private String alreadyAuthCount;
    private String alreadySettlementCount;


    public String getAlreadyAmount() {
        return alreadyAmount;
    }

    public void setAlreadyAmount(String alreadyAmount) {
        this.alreadyAmount = alreadyAmount;
    }

    public String getAwaitAmount() {
        return awaitAmount;
    }

    public void setAwaitAmount(String awaitAmount) {
        this.awaitAmount = awaitAmount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAwaitAuthCount() {
        return awaitAuthCount;
    }

    public void setAwaitAuthCount(String awaitAuthCount) {
        this.awaitAuthCount = awaitAuthCount;
    }

    public String getAlreadyAuthCount() {
        return alreadyAuthCount;
    }

    public void setAlreadyAuthCount(String alreadyAuthCount) {
        this.alreadyAuthCount = alreadyAuthCount;
    }

    public String getAwaitSettlementCount() {
        return awaitSettlementCount;
    }

    public void setAwaitSettlementCount(String awaitSettlementCount) {
        this.awaitSettlementCount = awaitSettlementCount;
    }

    public String getAlreadySettlementCount() {
        return alreadySettlementCount;
    }

    public void setAlreadySettlementCount(String alreadySettlementCount) {
        this.alreadySettlementCount = alreadySettlementCount;
    }
}
