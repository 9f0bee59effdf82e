/*
 * Holds a reply made of an ok flag and a list of DataBean entries. DataBean implements Parcelable,
 * so single entries or lists can be put in an Intent or Bundle and rebuilt on the other side.
 * writeToParcel and the Parcel constructor must visit the five fields in the same order.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TypeInfo {
    private List<DataBean> data;
    private boolean ok;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public static class DataBean implements Parcelable {
        private String fcode;
        private String fname;
        private String fname1;
        private String id;
        private boolean selected;

        public DataBean() {
        }

        /**
         * Reads fcode, fname, fname1 and id, then one byte for selected, matching writeToParcel;
         * any byte other than 0 becomes true. Adding a field means adding it at the same position
         * in both methods.
         */
        protected DataBean(Parcel in) {
            fcode = in.readString();
            fname = in.readString();
            fname1 = in.readString();
            id = in.readString();
            selected = in.readByte() != 0;
        }

        /**
         * Android rebuilds entries through this static CREATOR. newArray only allocates, so its
         * slots stay null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getFcode() {
            return fcode;
        }

        public void setFcode(String fcode) {
            this.fcode = fcode;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four Strings go first, then selected as one byte: 1 for true and 0 for false.
            dest.writeString(fcode);
            dest.writeString(fname);
            dest.writeString(fname1);
            dest.writeString(id);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
