/*
 * Holds two text values, one per side of an identity card, set from a reply and read back
 * unchanged. Either one stays null if the reply leaves it out.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/certification/mine_id_information_img
 * (getMineIdInformationImg).
 */
public class MineIdInformationBean {
    private String idCardBack;
    private String idCardFront;

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }
}
