/*
 * Mutable request holder for unloading goods photos: the pictures, the unloading point, the upload
 * position and the user, each set by the caller and returned unchanged.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.ArrayList;

/**
 * JSON body of api-order/driver_order/upload_unloading_goods_img (getUploadUnloadingGoodsImg).
 */
public class UploadUnloadingGoodsImReQuestBean {
    /**
     * Held by reference, so the list given to setPics is the one the bean carries.
     */
    private ArrayList<String> pics;
    private String unloadingInfoId;
    /**
     * Latitude and longitude are kept as strings, so no number format or range is checked here.
     */
    private String uploadLat;
    private String uploadLng;
    private String userId;

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public String getUnloadingInfoId() {
        return unloadingInfoId;
    }

    public void setUnloadingInfoId(String unloadingInfoId) {
        this.unloadingInfoId = unloadingInfoId;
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
