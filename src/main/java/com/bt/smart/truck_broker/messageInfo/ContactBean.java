/*
 * Holds one contact and address record as Strings plus an int ftype, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the sixteen values in a fixed order.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must always change together. The getters and setters only read and write single
 * fields and check nothing.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactBean implements Parcelable {

    private String id;
    private String fareacode;
    private String faddress;
    private String fid;//经办人联系人ID
    private String fmobile;//联系人移动电话
    private String fmobile1;//联系人固定电话
    private String fname;//联系人姓名
    private String fname1;//联系单位名称
    private String fpoint;//地图上选取的坐标
    private String issame;//装货和联系是否相同
    private int ftype;

    /**
     * These five area fields are declared apart from the others, but in the parcel they travel
     * right after fareacode and before faddress. The order in writeToParcel and the Parcel
     * constructor is what counts, not this declaration order.
     */
    private String fareaname;
    private String sareaname;
    private String sareacode;
    private String pareaname;
    private String pareacode;

    public String getFareaname() {
        return fareaname;
    }

    public void setFareaname(String fareaname) {
        this.fareaname = fareaname;
    }

    public String getSareaname() {
        return sareaname;
    }

    public void setSareaname(String sareaname) {
        this.sareaname = sareaname;
    }

    public String getSareacode() {
        return sareacode;
    }

    public void setSareacode(String sareacode) {
        this.sareacode = sareacode;
    }

    public String getPareaname() {
        return pareaname;
    }

    public void setPareaname(String pareaname) {
        this.pareaname = pareaname;
    }

    public String getPareacode() {
        return pareacode;
    }

    public void setPareacode(String pareacode) {
        this.pareacode = pareacode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFareacode() {
        return fareacode;
    }

    public void setFareacode(String fareacode) {
        this.fareacode = fareacode;
    }

    public String getFaddress() {
        return faddress;
    }

    public void setFaddress(String faddress) {
        this.faddress = faddress;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getFmobile1() {
        return fmobile1;
    }

    public void setFmobile1(String fmobile1) {
        this.fmobile1 = fmobile1;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFname1() {
        return fname1;
    }

    public void setFname1(String fname1) {
        this.fname1 = fname1;
    }

    public String getFpoint() {
        return fpoint;
    }

    public void setFpoint(String fpoint) {
        this.fpoint = fpoint;
    }

    public String getIssame() {
        return issame;
    }

    public void setIssame(String issame) {
        this.issame = issame;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    /**
     * The no-argument constructor leaves every String null and ftype at 0 until setters run.
     */
    public ContactBean() {
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which fits because only
     * Strings and one int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so each value is identified only by its position. If a
     * string were added here but not at the same spot in the constructor, every later read would
     * take its neighbour's value, for example fmobile receiving fmobile1's text. Null Strings are
     * written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.fareacode);
        dest.writeString(this.fareaname);
        dest.writeString(this.sareaname);
        dest.writeString(this.sareacode);
        dest.writeString(this.pareaname);
        dest.writeString(this.pareacode);
        dest.writeString(this.faddress);
        dest.writeString(this.fid);
        dest.writeString(this.fmobile);
        dest.writeString(this.fmobile1);
        dest.writeString(this.fname);
        dest.writeString(this.fname1);
        dest.writeString(this.fpoint);
        dest.writeString(this.issame);
        // ftype goes last and as an int. Moving it, or reading it with readString, would misalign
        // the read.
        dest.writeInt(this.ftype);
    }

    /**
     * Rebuilds an instance by reading the values in exactly the order writeToParcel wrote them,
     * fifteen readString calls followed by one readInt.
     */
    protected ContactBean(Parcel in) {
        this.id = in.readString();
        this.fareacode = in.readString();
        this.fareaname = in.readString();
        this.sareaname = in.readString();
        this.sareacode = in.readString();
        this.pareaname = in.readString();
        this.pareacode = in.readString();
        this.faddress = in.readString();
        this.fid = in.readString();
        this.fmobile = in.readString();
        this.fmobile1 = in.readString();
        this.fname = in.readString();
        this.fname1 = in.readString();
        this.fpoint = in.readString();
        this.issame = in.readString();
        this.ftype = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the type.
     * createFromParcel delegates to the protected constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<ContactBean> CREATOR = new Parcelable.Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel source) {
            return new ContactBean(source);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };
}
