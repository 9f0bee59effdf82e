/*
 * Holds a response envelope around a list of OrderInfoBean records. Unlike most classes in this
 * package, it has setters and is itself Parcelable. writeToParcel writes message, size, ok flag,
 * response code and list in that order, and the protected Parcel constructor reads them back in
 * the same order, rebuilding the list through OrderInfoBean.CREATOR. CREATOR connects that
 * constructor to Android's unparcelling.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderInfo implements Parcelable {

    private String message;
    private int size;
    private boolean ok;
    private String respCode;
    private List<OrderInfoBean> data;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getRespCode() {
        return respCode;
    }


    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public List<OrderInfoBean> getData() {
        return data;
    }

    public void setData(List<OrderInfoBean> data) {
        this.data = data;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.size);
        // ok is stored as one byte, 1 for true and 0 for false; the reader maps any nonzero byte
        // back to true.
        dest.writeByte(this.ok ? (byte) 1 : (byte) 0);
        dest.writeString(this.respCode);
        // writeTypedList requires OrderInfoBean to be Parcelable. A null list is written as a
        // marker and reads back as null, while a non-null list reads back as a new ArrayList.
        dest.writeTypedList(this.data);
    }

    public OrderInfo() {
    }

    protected OrderInfo(Parcel in) {
        this.message = in.readString();
        this.size = in.readInt();
        this.ok = in.readByte() != 0;
        this.respCode = in.readString();
        // Must be the last read because data is the last value written; OrderInfoBean.CREATOR
        // rebuilds each element using that class's own unparcelling.
        this.data = in.createTypedArrayList(OrderInfoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
