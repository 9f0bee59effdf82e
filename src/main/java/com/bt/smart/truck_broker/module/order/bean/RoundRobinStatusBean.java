package com.bt.smart.truck_broker.module.order.bean;

/**
 * The data of the reply to api-user/wallet/round_robin_status (getRoundRobinStatus).
 */
public class RoundRobinStatusBean {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
