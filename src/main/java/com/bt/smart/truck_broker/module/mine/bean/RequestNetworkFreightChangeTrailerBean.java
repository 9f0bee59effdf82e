/*
 * Carries two text values, beHandcar and userId, set by the caller and returned unchanged. Neither
 * is checked, and either stays null if never set.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * JSON body of api-user/certification/change_trailer (getChangeTrailer).
 */
public class RequestNetworkFreightChangeTrailerBean {
    private String beHandcar;
    private String userId;

    public String getBeHandcar() {
        return beHandcar;
    }

    public void setBeHandcar(String beHandcar) {
        this.beHandcar = beHandcar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
