/*
 * Holds a response made of msg, code and a list of BannerListBean items, and lets it pass between
 * Android components through a Parcel. The Parcel constructor and writeToParcel must handle the
 * fields in the same order: msg, code, then the typed list.
 */
package com.bt.smart.truck_broker.module.splash.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.smart.truck_broker.module.home.bean.BannerListBean;

import java.util.List;

public class BannerAdsListBean implements Parcelable {

    private String msg;
    private String code;
    private List<BannerListBean> data;

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would shift values
     * into the wrong fields.
     */
    protected BannerAdsListBean(Parcel in) {
        msg = in.readString();
        code = in.readString();
        // Items are rebuilt with BannerListBean.CREATOR. A list written as null comes back as
        // null.
        data = in.createTypedArrayList(BannerListBean.CREATOR);
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<BannerAdsListBean> CREATOR = new Creator<BannerAdsListBean>() {
        @Override
        public BannerAdsListBean createFromParcel(Parcel in) {
            return new BannerAdsListBean(in);
        }

        @Override
        public BannerAdsListBean[] newArray(int size) {
            return new BannerAdsListBean[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<BannerListBean> getData() {
        return data;
    }

    public void setData(List<BannerListBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(code);
        dest.writeTypedList(data);
    }

}
