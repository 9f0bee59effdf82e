/*
 * Holds one response envelope (message, size, ok flag, response code) around a single DataBean
 * record of text fields plus a string array. The outer class has only getters and no constructor
 * that takes values, so its fields keep Java defaults (null, 0, false) unless set by reflection.
 * Only DataBean is Parcelable. Its writeToParcel flattens all thirteen of its fields into a
 * Parcel, and its protected Parcel constructor, reached through CREATOR, reads them back in the
 * same order. That lets the record cross Android component boundaries without the envelope.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationCommentDetailInfo {

    private String message;
    private int size;
    private DataBean data;
    private boolean ok;
    private String respCode;


    public int getSize() {
        return size;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it can be created and unparcelled without an outer instance; the public
     * no-arg constructor leaves every field null.
     */
    public static class DataBean implements Parcelable {
        public DataBean() {
        }

        private String id;
        private String fname;
        private String fheadpic;
        private String origin;
        private String destination;
        private String fdate;
        private String goodsname;
        private String fweight;
        private String fvolume;
        private String label;
        private String fcontent;
        private String fmobile;
        /**
         * Parcelled with writeStringArray and rebuilt with createStringArray, so the array held
         * after unparcelling is a new array, not the sender's instance.
         */
        private String [] labelList;

        public String getId() {
            return id;
        }

        public String getFheadpic() {
            return fheadpic;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        public String getFdate() {
            return fdate;
        }

        public String getFname() {
            return fname;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getFweight() {
            return fweight;
        }

        public String getFvolume() {
            return fvolume;
        }

        public String getLabel() {
            return label;
        }

        public String getFcontent() {
            return fcontent;
        }

        public String getFmobile() {
            return fmobile;
        }

        public String[] getLabelList() {
            return labelList;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, which is the special content
            // this value reports.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order (fname after fdate, not after id as declared) is the wire format.
            // Parcel values carry no field names, so a swapped pair between here and the Parcel
            // constructor would silently land values in the wrong fields.
            dest.writeString(this.id);
            dest.writeString(this.fheadpic);
            dest.writeString(this.origin);
            dest.writeString(this.destination);
            dest.writeString(this.fdate);
            dest.writeString(this.fname);
            dest.writeString(this.goodsname);
            dest.writeString(this.fweight);
            dest.writeString(this.fvolume);
            dest.writeString(this.label);
            dest.writeString(this.fcontent);
            dest.writeString(this.fmobile);
            dest.writeStringArray(this.labelList);
        }

        protected DataBean(Parcel in) {
            // Reads mirror writeToParcel one for one; a new field must be added at the same
            // position in both methods.
            this.id = in.readString();
            this.fheadpic = in.readString();
            this.origin = in.readString();
            this.destination = in.readString();
            this.fdate = in.readString();
            this.fname = in.readString();
            this.goodsname = in.readString();
            this.fweight = in.readString();
            this.fvolume = in.readString();
            this.label = in.readString();
            this.fcontent = in.readString();
            this.fmobile = in.readString();
            this.labelList = in.createStringArray();
        }

        /**
         * Android's unparcelling looks up this public static CREATOR by name; newArray lets it
         * allocate typed arrays, for example newArray(3) gives an array of three null slots.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
