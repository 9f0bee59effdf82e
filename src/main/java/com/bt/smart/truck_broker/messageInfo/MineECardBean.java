/*
 * Holds one card record of nine String fields exposed through getters. It implements Parcelable,
 * so a record can be written to and rebuilt from an Android Parcel. writeToParcel and the
 * protected Parcel constructor walk the fields in declaration order, and CREATOR is the entry
 * point Android uses to reach that constructor. MineECardInfo wraps a list of these records.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class MineECardBean implements Parcelable {

    private String id;
    private String fheadpic;
    private String fnote;
    private String froutes;
    private String goodstype;
    private String idiograph;
    private String fname;
    private String fmobile;
    private String styletype;

    public String getId() {
        return id;
    }

    public String getFheadpic() {
        return fheadpic;
    }

    public String getFnote() {
        return fnote;
    }

    public String getFroutes() {
        return froutes;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public String getIdiograph() {
        return idiograph;
    }

    public String getFname() {
        return fname;
    }

    public String getFmobile() {
        return fmobile;
    }

    public String getStyletype() {
        return styletype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in declaration order, and a null field is written and read back as null.
        // The Parcel constructor reads in the same order, so a field added to one method but not
        // the other shifts every later value.
        dest.writeString(this.id);
        dest.writeString(this.fheadpic);
        dest.writeString(this.fnote);
        dest.writeString(this.froutes);
        dest.writeString(this.goodstype);
        dest.writeString(this.idiograph);
        dest.writeString(this.fname);
        dest.writeString(this.fmobile);
        dest.writeString(this.styletype);
    }

    /**
     * The public no-arg constructor leaves every field null; with no setters, an instance built
     * this way stays empty unless its fields are set by reflection.
     */
    public MineECardBean() {
    }

    protected MineECardBean(Parcel in) {
        this.id = in.readString();
        this.fheadpic = in.readString();
        this.fnote = in.readString();
        this.froutes = in.readString();
        this.goodstype = in.readString();
        this.idiograph = in.readString();
        this.fname = in.readString();
        this.fmobile = in.readString();
        this.styletype = in.readString();
    }

    /**
     * Looked up by name during unparcelling; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<MineECardBean> CREATOR = new Creator<MineECardBean>() {
        @Override
        public MineECardBean createFromParcel(Parcel source) {
            return new MineECardBean(source);
        }

        @Override
        public MineECardBean[] newArray(int size) {
            return new MineECardBean[size];
        }
    };
}
