/*
 * Holds one return-trip line record: up to three origin codes and three destination codes with
 * their names, cargo and vehicle choices, weight and volume ranges and an on/off flag, so it can
 * move between Android components as a Parcelable. The Parcel constructor and writeToParcel are a
 * pair that must stay in step. Each field is written and read in one fixed order, so adding,
 * removing or reordering a field in only one of them shifts every later value. The three nested
 * id/name beans travel inside the parcel as Serializable list elements.
 */
package com.bt.smart.truck_broker.module.task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TaskReturnLineListBean implements Parcelable {

    /**
     * The String fields, including numeric-looking ones such as weightMin, volumeMax and
     * orderCount, are kept as text exactly as received and are never parsed here, so a null or
     * empty value passes through unchanged.
     */
    private String id;
    private String userId;
    private String origin1;
    private String origin1Name;
    private String origin2;
    private String origin2Name;
    private String origin3;
    private String origin3Name;
    private String destination1;
    private String destination1Name;
    private String destination2;
    private String destination2Name;
    private String destination3;
    private String destination3Name;
    private String originName;
    private String destinationName;
    private String cargoTypeValue;
    private String createTime;
    /**
     * This is the only primitive field, so it defaults to false and is parcelled as a single byte,
     * unlike the strings around it.
     */
    private boolean onoff;
    private String carTypeValue;
    private String carLongValue;
    private String weightMin;
    private String weightMax;
    private String volumeMin;
    private String volumeMax;
    private String lastTime;
    private String orderCount;
    /**
     * Any of these three lists may be null. Parcel's writeList and readArrayList carry a null list
     * back as null, not as an empty list.
     */
    private List<CargoTypesBean> cargoTypes;
    private List<CarLongsBean> carLongs;
    private List<CarTypesBean> carTypes;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading fields in exactly the
     * order they were written. Outside code reaches it through CREATOR.createFromParcel.
     */
    protected TaskReturnLineListBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        origin1 = in.readString();
        origin1Name = in.readString();
        origin2 = in.readString();
        origin2Name = in.readString();
        origin3 = in.readString();
        origin3Name = in.readString();
        destination1 = in.readString();
        destination1Name = in.readString();
        destination2 = in.readString();
        destination2Name = in.readString();
        destination3 = in.readString();
        destination3Name = in.readString();
        originName = in.readString();
        destinationName = in.readString();
        cargoTypeValue = in.readString();
        createTime = in.readString();
        // Any non-zero byte reads back as true. writeToParcel writes 1 for true and 0 for false,
        // so the flag survives a round trip.
        onoff = in.readByte() != 0;
        carTypeValue = in.readString();
        carLongValue = in.readString();
        weightMin = in.readString();
        weightMax = in.readString();
        volumeMin = in.readString();
        volumeMax = in.readString();
        lastTime = in.readString();
        orderCount = in.readString();
        // readArrayList returns a raw ArrayList, so element types are not checked on assignment.
        // The class loader given here is used to resolve the elements' classes when they are
        // deserialized.
        cargoTypes = in.readArrayList(CargoTypesBean.class.getClassLoader());
        carLongs = in.readArrayList(CarLongsBean.class.getClassLoader());
        carTypes = in.readArrayList(CarTypesBean.class.getClassLoader());
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances, for
     * example when the bean is read back from an Intent extra or a Bundle.
     */
    public static final Creator<TaskReturnLineListBean> CREATOR = new Creator<TaskReturnLineListBean>() {
        @Override
        public TaskReturnLineListBean createFromParcel(Parcel in) {
            return new TaskReturnLineListBean(in);
        }

        @Override
        public TaskReturnLineListBean[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, as the Parcelable array
            // contract expects.
            return new TaskReturnLineListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrigin1() {
        return origin1;
    }

    public void setOrigin1(String origin1) {
        this.origin1 = origin1;
    }

    public String getOrigin1Name() {
        return origin1Name;
    }

    public void setOrigin1Name(String origin1Name) {
        this.origin1Name = origin1Name;
    }

    public String getOrigin2() {
        return origin2;
    }

    public void setOrigin2(String origin2) {
        this.origin2 = origin2;
    }

    public String getOrigin2Name() {
        return origin2Name;
    }

    public void setOrigin2Name(String origin2Name) {
        this.origin2Name = origin2Name;
    }

    public String getOrigin3() {
        return origin3;
    }

    public void setOrigin3(String origin3) {
        this.origin3 = origin3;
    }

    public String getOrigin3Name() {
        return origin3Name;
    }

    public void setOrigin3Name(String origin3Name) {
        this.origin3Name = origin3Name;
    }

    public String getDestination1() {
        return destination1;
    }

    public void setDestination1(String destination1) {
        this.destination1 = destination1;
    }

    public String getDestination1Name() {
        return destination1Name;
    }

    public void setDestination1Name(String destination1Name) {
        this.destination1Name = destination1Name;
    }

    public String getDestination2() {
        return destination2;
    }

    public void setDestination2(String destination2) {
        this.destination2 = destination2;
    }

    public String getDestination2Name() {
        return destination2Name;
    }

    public void setDestination2Name(String destination2Name) {
        this.destination2Name = destination2Name;
    }

    public String getDestination3() {
        return destination3;
    }

    public void setDestination3(String destination3) {
        this.destination3 = destination3;
    }

    public String getDestination3Name() {
        return destination3Name;
    }

    public void setDestination3Name(String destination3Name) {
        this.destination3Name = destination3Name;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getCargoTypeValue() {
        return cargoTypeValue;
    }

    public void setCargoTypeValue(String cargoTypeValue) {
        this.cargoTypeValue = cargoTypeValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isOnoff() {
        return onoff;
    }

    public void setOnoff(boolean onoff) {
        this.onoff = onoff;
    }

    public String getCarTypeValue() {
        return carTypeValue;
    }

    public void setCarTypeValue(String carTypeValue) {
        this.carTypeValue = carTypeValue;
    }

    public String getCarLongValue() {
        return carLongValue;
    }

    public void setCarLongValue(String carLongValue) {
        this.carLongValue = carLongValue;
    }

    public String getWeightMin() {
        return weightMin;
    }

    public void setWeightMin(String weightMin) {
        this.weightMin = weightMin;
    }

    public String getWeightMax() {
        return weightMax;
    }

    public void setWeightMax(String weightMax) {
        this.weightMax = weightMax;
    }

    public String getVolumeMin() {
        return volumeMin;
    }

    public void setVolumeMin(String volumeMin) {
        this.volumeMin = volumeMin;
    }

    public String getVolumeMax() {
        return volumeMax;
    }

    public void setVolumeMax(String volumeMax) {
        this.volumeMax = volumeMax;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * The getters return the stored list itself, so changes the caller makes to it are seen by
     * this bean.
     */
    public List<CargoTypesBean> getCargoTypes() {
        return cargoTypes;
    }

    public void setCargoTypes(List<CargoTypesBean> cargoTypes) {
        this.cargoTypes = cargoTypes;
    }

    public List<CarLongsBean> getCarLongs() {
        return carLongs;
    }

    public void setCarLongs(List<CarLongsBean> carLongs) {
        this.carLongs = carLongs;
    }

    public List<CarTypesBean> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<CarTypesBean> carTypes) {
        this.carTypes = carTypes;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only strings, one
        // byte and lists of Serializable beans are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must mirror the read order in the Parcel constructor, field for
        // field, from id first to carTypes last.
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(origin1);
        dest.writeString(origin1Name);
        dest.writeString(origin2);
        dest.writeString(origin2Name);
        dest.writeString(origin3);
        dest.writeString(origin3Name);
        dest.writeString(destination1);
        dest.writeString(destination1Name);
        dest.writeString(destination2);
        dest.writeString(destination2Name);
        dest.writeString(destination3);
        dest.writeString(destination3Name);
        dest.writeString(originName);
        dest.writeString(destinationName);
        dest.writeString(cargoTypeValue);
        dest.writeString(createTime);
        // Encodes the flag as 1 or 0, and the constructor reads it back by comparing against zero.
        dest.writeByte((byte) (onoff ? 1 : 0));
        dest.writeString(carTypeValue);
        dest.writeString(carLongValue);
        dest.writeString(weightMin);
        dest.writeString(weightMax);
        dest.writeString(volumeMin);
        dest.writeString(volumeMax);
        dest.writeString(lastTime);
        dest.writeString(orderCount);
        // writeList writes each element through Parcel's generic value writer. The nested beans
        // are not Parcelable, so they are written as Serializable. An element of a type Parcel
        // cannot write would make this throw at write time.
        dest.writeList(cargoTypes);
        dest.writeList(carLongs);
        dest.writeList(carTypes);
    }

    /**
     * An id/name pair for one entry in cargoTypes. It is Serializable so that writeList can put it
     * in the parcel and readArrayList can restore it.
     */
    public static class CargoTypesBean implements Serializable {

        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Has the same id/name shape as CargoTypesBean, for the entries held in carLongs, and is
     * Serializable for the same parcel round trip.
     */
    public static class CarLongsBean implements Serializable {

        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Has the same id/name shape again, for the entries held in carTypes.
     */
    public static class CarTypesBean implements Serializable {

        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
