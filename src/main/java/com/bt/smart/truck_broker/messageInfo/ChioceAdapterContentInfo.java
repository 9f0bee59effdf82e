/*
 * Holds one option in a single-choice filter list: its display text, a selected flag and an
 * optional id. It can be written to and restored from an Android Parcel so it can be passed
 * between components.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择筛选条件适配器实体类(单选)
 */
public class ChioceAdapterContentInfo implements Parcelable {

    private String cont;
    private boolean chioce;//是否选择
    private String id;

    /**
     * Leaves id null; callers that need an id must call setId.
     */
    public ChioceAdapterContentInfo(String cont, boolean chioce) {
        this.cont = cont;
        this.chioce = chioce;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public boolean isChioce() {
        return chioce;
    }

    public void setChioce(boolean chioce) {
        this.chioce = chioce;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cont);
        // The flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.chioce ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
    }

    public ChioceAdapterContentInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them (text, flag byte, id); changing one
     * side without the other scrambles restored values. Any non-zero byte reads as selected.
     */
    protected ChioceAdapterContentInfo(Parcel in) {
        this.cont = in.readString();
        this.chioce = in.readByte() != 0;
        this.id = in.readString();
    }

    /**
     * Android uses this to rebuild instances, or arrays of them, from a Parcel.
     */
    public static final Creator<ChioceAdapterContentInfo> CREATOR = new Creator<ChioceAdapterContentInfo>() {
        @Override
        public ChioceAdapterContentInfo createFromParcel(Parcel source) {
            return new ChioceAdapterContentInfo(source);
        }

        @Override
        public ChioceAdapterContentInfo[] newArray(int size) {
            return new ChioceAdapterContentInfo[size];
        }
    };
}
