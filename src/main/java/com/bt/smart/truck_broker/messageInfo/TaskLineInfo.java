/*
 * Carries one server reply as a message text, an ok flag, a response code and a list of DataBean
 * records. DataBean holds one route entry: three origin and three destination code/name pairs,
 * vehicle length and type, a driver id, two weight and two volume strings, a type and an order
 * count as ints, a time string, a goods type and an on/off string. DataBean is Parcelable, so a
 * single entry can be passed between Android components. Its writeToParcel and its Parcel
 * constructor must visit the same fields in the same order.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskLineInfo {

    /**
     * Reply envelope fields; they are plain mutable properties, and any of them can be null except
     * ok, which defaults to false.
     */
    private String message;
    private boolean ok;
    private String respCode;
    /**
     * May be null when the reply carried no list, so callers should check it before iterating.
     */
    private List<DataBean> data;

    /**
     * Has a getter but no setter in this class, so nothing here changes it from its default of 0.
     */
    private int size;

    public int getSize() {
        return size;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One route record; the outer reply class is not Parcelable, so only individual entries (or
     * lists of them) travel through a Parcel.
     */
    public static class DataBean implements Parcelable {

        /**
         * Android looks up this static field, which must be named CREATOR, to rebuild a DataBean
         * from a Parcel or to size arrays of them.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor, which reads fields in the exact
                // order writeToParcel wrote them.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // The returned array holds only nulls; the framework fills the slots itself.
                return new DataBean[size];
            }
        };
        /**
         * The only int fields; they default to 0 rather than null and are parcelled with
         * writeInt/readInt.
         */
        private int ftype;
        private int ordercount;
        private String id;
        private String origin1;
        private String origin1_name;
        private String destination1;
        private String destination1_name;
        private String car_long;
        private String car_type;
        private String driver_id;
        private String destination2;
        private String destination2_name;
        private String destination3;
        private String destination3_name;
        private String origin2;
        private String origin2_name;
        private String origin3;
        private String origin3_name;
        private String fweight;
        private String fvolume;
        private String last_time;
        private String goods_type;
        private String onoff;
        private String fweight1;
        private String fvolume1;
        /**
         * orginname and destinationname have getters but no setters here, and writeToParcel never
         * writes them, so a DataBean rebuilt through CREATOR always has both null.
         */
        private String orginname;
        private String destinationname;

        public String getOrginname() {
            return orginname;
        }

        public String getDestinationname() {
            return destinationname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrigin1(String origin1) {
            this.origin1 = origin1;
        }

        public void setOrigin1_name(String origin1_name) {
            this.origin1_name = origin1_name;
        }

        public void setDestination1(String destination1) {
            this.destination1 = destination1;
        }

        public void setDestination1_name(String destination1_name) {
            this.destination1_name = destination1_name;
        }

        public void setCar_long(String car_long) {
            this.car_long = car_long;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setDestination2(String destination2) {
            this.destination2 = destination2;
        }

        public void setDestination2_name(String destination2_name) {
            this.destination2_name = destination2_name;
        }

        public void setDestination3(String destination3) {
            this.destination3 = destination3;
        }

        public void setDestination3_name(String destination3_name) {
            this.destination3_name = destination3_name;
        }

        public void setOrigin2(String origin2) {
            this.origin2 = origin2;
        }

        public void setOrigin2_name(String origin2_name) {
            this.origin2_name = origin2_name;
        }

        public void setOrigin3(String origin3) {
            this.origin3 = origin3;
        }

        public void setOrigin3_name(String origin3_name) {
            this.origin3_name = origin3_name;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }

        public void setFweight(String fweight) {
            this.fweight = fweight;
        }

        public void setFvolume(String fvolume) {
            this.fvolume = fvolume;
        }

        public void setOrdercount(int ordercount) {
            this.ordercount = ordercount;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setOnoff(String onoff) {
            this.onoff = onoff;
        }

        public String getFweight1() {
            return fweight1;
        }

        public void setFweight1(String fweight1) {
            this.fweight1 = fweight1;
        }

        public String getFvolume1() {
            return fvolume1;
        }

        public void setFvolume1(String fvolume1) {
            this.fvolume1 = fvolume1;
        }

        public String getOnoff() {
            return onoff;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getId() {
            return id;
        }

        public String getOrigin1() {
            return origin1;
        }

        public String getOrigin1_name() {
            return origin1_name;
        }

        public String getDestination1() {
            return destination1;
        }

        public String getDestination1_name() {
            return destination1_name;
        }

        public String getCar_long() {
            return car_long;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public String getDestination2() {
            return destination2;
        }

        public String getDestination2_name() {
            return destination2_name;
        }

        public String getDestination3() {
            return destination3;
        }

        public String getDestination3_name() {
            return destination3_name;
        }

        public String getOrigin2() {
            return origin2;
        }

        public String getOrigin2_name() {
            return origin2_name;
        }

        public String getOrigin3() {
            return origin3;
        }

        public String getOrigin3_name() {
            return origin3_name;
        }

        public int getFtype() {
            return ftype;
        }

        public String getFweight() {
            return fweight;
        }

        public String getFvolume() {
            return fvolume;
        }

        public int getOrdercount() {
            return ordercount;
        }

        public String getLast_time() {
            return last_time;
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-arg
         * constructor; a bean built this way has every String null and both ints 0.
         */
        public DataBean() {
        }

        /**
         * Returns 0 because the parcelled fields are only Strings and ints, with no file
         * descriptors among them.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the Parcel format and differs from field declaration order. The
         * reader must consume the same 25 values in the same sequence, or every value after the
         * mismatch lands in the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.origin1);
            dest.writeString(this.origin1_name);
            dest.writeString(this.destination1);
            dest.writeString(this.destination1_name);
            dest.writeString(this.car_long);
            dest.writeString(this.car_type);
            dest.writeString(this.driver_id);
            dest.writeString(this.destination2);
            dest.writeString(this.destination2_name);
            dest.writeString(this.destination3);
            dest.writeString(this.destination3_name);
            dest.writeString(this.origin2);
            dest.writeString(this.origin2_name);
            dest.writeString(this.origin3);
            dest.writeString(this.origin3_name);
            // ftype is the 17th value, written as an int between origin3_name and fweight, so the
            // reader must call readInt at exactly that position.
            dest.writeInt(this.ftype);
            dest.writeString(this.fweight);
            // fweight1 follows fweight directly, and fvolume1 follows fvolume, unlike their
            // declaration order; the constructor mirrors this pairing.
            dest.writeString(this.fweight1);
            dest.writeString(this.fvolume);
            dest.writeString(this.fvolume1);
            // Second and last int in the sequence, the 22nd value overall, placed between fvolume1
            // and last_time.
            dest.writeInt(this.ordercount);
            dest.writeString(this.last_time);
            dest.writeString(this.goods_type);
            dest.writeString(this.onoff);
        }

        /**
         * Reads back exactly what writeToParcel wrote. Adding a field means inserting its write
         * and its read at the same position in both methods; orginname and destinationname are not
         * read and stay null.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.origin1 = in.readString();
            this.origin1_name = in.readString();
            this.destination1 = in.readString();
            this.destination1_name = in.readString();
            this.car_long = in.readString();
            this.car_type = in.readString();
            this.driver_id = in.readString();
            this.destination2 = in.readString();
            this.destination2_name = in.readString();
            this.destination3 = in.readString();
            this.destination3_name = in.readString();
            this.origin2 = in.readString();
            this.origin2_name = in.readString();
            this.origin3 = in.readString();
            this.origin3_name = in.readString();
            // Must be readInt, matching the writeInt for ftype; reading a String here would shift
            // every later field.
            this.ftype = in.readInt();
            this.fweight = in.readString();
            this.fweight1 = in.readString();
            this.fvolume = in.readString();
            this.fvolume1 = in.readString();
            this.ordercount = in.readInt();
            this.last_time = in.readString();
            this.goods_type = in.readString();
            this.onoff = in.readString();
        }
    }
}
