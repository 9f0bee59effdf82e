/*
 * Gathers the request body fields: a loading info id, a list of picture strings, coordinates as
 * text and a user id. Each field is set on its own, and any field left unset stays null.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.ArrayList;

/**
 * JSON body of api-order/driver_order/install_goods_confirm (getInstallGoodsConfirm).
 */
public class InstallGoodsConfirmReQuestBean {
    private String loadingInfoId;
    /**
     * The list passed to setPics is kept by reference, not copied, so later changes the caller
     * makes to that list show up in this bean and in what getPics returns.
     */
    private ArrayList<String> pics;
    /**
     * Both coordinates are strings, so no numeric range or format is checked here; whatever text
     * is set is kept as is.
     */
    private String uploadLat;
    private String uploadLng;
    private String userId;

    public String getLoadingInfoId() {
        return loadingInfoId;
    }

    public void setLoadingInfoId(String loadingInfoId) {
        this.loadingInfoId = loadingInfoId;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public String getUploadLat() {
        return uploadLat;
    }

    public void setUploadLat(String uploadLat) {
        this.uploadLat = uploadLat;
    }

    public String getUploadLng() {
        return uploadLng;
    }

    public void setUploadLng(String uploadLng) {
        this.uploadLng = uploadLng;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
