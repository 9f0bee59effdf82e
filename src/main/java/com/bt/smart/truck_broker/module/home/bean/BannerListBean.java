/*
 * Stores one banner (its image and link addresses, a click address, whether clicks are enabled and
 * a type) and writes itself to and rebuilds itself from a Parcel so it can pass between screens.
 */
package com.bt.smart.truck_broker.module.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner or advertisement. Parcelable because BannerAdsListBean carries a list of them in an
 * Intent.
 */
public class BannerListBean implements Parcelable {

    private String bannerUrl;
    private String linkUrl;
    private String clickUrl;
    private boolean enableClick;
    private String type;

    public BannerListBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one place without the other shifts every later value.
     */
    protected BannerListBean(Parcel in) {
        bannerUrl = in.readString();
        linkUrl = in.readString();
        clickUrl = in.readString();
        // enableClick travels as a byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        enableClick = in.readByte() != 0;
        type = in.readString();
    }

    /**
     * Android finds CREATOR by this name to rebuild banners, including arrays of them through
     * newArray.
     */
    public static final Creator<BannerListBean> CREATOR = new Creator<BannerListBean>() {
        @Override
        public BannerListBean createFromParcel(Parcel in) {
            return new BannerListBean(in);
        }

        @Override
        public BannerListBean[] newArray(int size) {
            return new BannerListBean[size];
        }
    };

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public boolean getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerUrl);
        dest.writeString(linkUrl);
        dest.writeString(clickUrl);
        dest.writeByte((byte) (enableClick ? 1 : 0));
        dest.writeString(type);
    }
}
