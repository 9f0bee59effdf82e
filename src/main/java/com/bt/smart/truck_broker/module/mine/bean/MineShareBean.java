/*
 * Holds a share code, a QR code URL, a vip type and an image URL as strings, plus a useImage flag.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineShareBean {
    private String shareCode;
    private String qrcodeUrl;
    private String vipType;
    /**
     * The only primitive field here. It defaults to false rather than null, so an unset bean reads
     * as false from isUseImage.
     */
    private boolean useImage;
    private String imageUrl;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public boolean isUseImage() {
        return useImage;
    }

    public void setUseImage(boolean useImage) {
        this.useImage = useImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
