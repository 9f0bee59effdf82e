/*
 * Carries a single string, confirmType, with a plain getter and setter and no checks or defaults.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

public class FindDoodsDetailIsNeedApayBean {


    private String confirmType;

    public String getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(String confirmType) {
        this.confirmType = confirmType;
    }
}
