/*
 * Carries one saved route record between Android components by flattening it into a Parcel and
 * rebuilding it from one. The record holds an id, up to three origin and three destination codes
 * each with a display name, combined origin and destination names, summary strings for cargo type,
 * car type and car length, an on/off flag, weight and volume bounds, times and counts, plus three
 * lists of name-and-id entries. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and each nested list relies on its element type's CREATOR to be read back. Apart
 * from the Parcel constructor, the only way to change the data is through the plain getters and
 * setters.
 */
package com.bt.smart.truck_broker.module.task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor takes a Parcel, so Java supplies no default constructor for this
 * class.
 */
public class TaskOftenLineListBean implements Parcelable {

    /**
     * Every scalar value except onoff is a String, including counts, bounds and times, so none of
     * them is parsed or checked here.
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
     * Only non-string scalar; it is sent through the Parcel as a single byte.
     */
    private boolean onoff;
    private String carTypeValue;
    private String carLongValue;
    private String orderCount;
    private String weightMin;
    private String weightMax;
    private String volumeMin;
    private String volumeMax;
    private String lastTime;
    /**
     * Unlike the list fields in TaskLooksGoodReQuestBean, these lists are not defaulted and may be
     * null.
     */
    private List<CargoTypesBean> cargoTypes;
    private List<CarLongsBean> carLongs;
    private List<CarTypesBean> carTypes;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only would shift every later read and corrupt the object.
     */
    protected TaskOftenLineListBean(Parcel in) {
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
        // The byte written as 1 or 0 is turned back into a boolean; any nonzero byte reads as
        // true, so a written 1 gives true and a written 0 gives false.
        onoff = in.readByte() != 0;
        carTypeValue = in.readString();
        carLongValue = in.readString();
        orderCount = in.readString();
        weightMin = in.readString();
        weightMax = in.readString();
        volumeMin = in.readString();
        volumeMax = in.readString();
        lastTime = in.readString();
        // Each list is rebuilt with its element CREATOR; a list written as null comes back as null
        // rather than as an empty list.
        cargoTypes = in.createTypedArrayList(CargoTypesBean.CREATOR);
        carLongs = in.createTypedArrayList(CarLongsBean.CREATOR);
        carTypes = in.createTypedArrayList(CarTypesBean.CREATOR);
    }

    /**
     * Parcel looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<TaskOftenLineListBean> CREATOR = new Creator<TaskOftenLineListBean>() {
        @Override
        public TaskOftenLineListBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which holds the read order.
            return new TaskOftenLineListBean(in);
        }

        @Override
        public TaskOftenLineListBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new TaskOftenLineListBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here is the contract the Parcel constructor reads against; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The boolean is stored as 1 for true and 0 for false to match the readByte check in the
        // constructor.
        dest.writeByte((byte) (onoff ? 1 : 0));
        dest.writeString(carTypeValue);
        dest.writeString(carLongValue);
        dest.writeString(orderCount);
        dest.writeString(weightMin);
        dest.writeString(weightMax);
        dest.writeString(volumeMin);
        dest.writeString(volumeMax);
        dest.writeString(lastTime);
        // The three lists go last, in the order cargo types, car lengths, car types, which the
        // constructor reads back in the same order.
        dest.writeTypedList(cargoTypes);
        dest.writeTypedList(carLongs);
        dest.writeTypedList(carTypes);
    }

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

    /**
     * Plain accessor for the flag that travels through the Parcel as a byte.
     */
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

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns the stored list, which can be null after a Parcel round trip of a null list.
     */
    public List<CargoTypesBean> getCargoTypes() {
        return cargoTypes;
    }

    /**
     * Stores the given list by reference without a null check.
     */
    public void setCargoTypes(List<CargoTypesBean> cargoTypes) {
        this.cargoTypes = cargoTypes;
    }

    /**
     * May return null; no default list is created.
     */
    public List<CarLongsBean> getCarLongs() {
        return carLongs;
    }

    public void setCarLongs(List<CarLongsBean> carLongs) {
        this.carLongs = carLongs;
    }

    /**
     * Same as the other list getters: no lazy default.
     */
    public List<CarTypesBean> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<CarTypesBean> carTypes) {
        this.carTypes = carTypes;
    }

    /**
     * Weight and volume bounds are strings, and nothing here checks that a minimum is no greater
     * than its maximum.
     */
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

    /**
     * Accessor for the lastTime string; its format is not checked here.
     */
    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * A name and id pair used in the cargo type list; it travels through a Parcel in the order
     * name, then id.
     */
    public static class CargoTypesBean implements Parcelable {

        private String name;
        private String id;

        /**
         * Reads name before id, matching writeToParcel below.
         */
        protected CargoTypesBean(Parcel in) {
            name = in.readString();
            id = in.readString();
        }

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

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each element.
         */
        public static final Creator<CargoTypesBean> CREATOR = new Creator<CargoTypesBean>() {
            @Override
            public CargoTypesBean createFromParcel(Parcel in) {
                return new CargoTypesBean(in);
            }

            @Override
            public CargoTypesBean[] newArray(int size) {
                return new CargoTypesBean[size];
            }
        };

        /**
         * No file descriptors are written, so 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writing id before name here without changing the constructor would swap the two values
         * on read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
        }
    }

    /**
     * Same name and id shape and Parcel order as CargoTypesBean, used for the car length list.
     */
    public static class CarLongsBean implements Parcelable {

        private String name;
        private String id;

        /**
         * Reads name then id; must mirror writeToParcel.
         */
        protected CarLongsBean(Parcel in) {
            name = in.readString();
            id = in.readString();
        }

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

        /**
         * Needed by the outer constructor to rebuild the car length list.
         */
        public static final Creator<CarLongsBean> CREATOR = new Creator<CarLongsBean>() {
            @Override
            public CarLongsBean createFromParcel(Parcel in) {
                return new CarLongsBean(in);
            }

            @Override
            public CarLongsBean[] newArray(int size) {
                return new CarLongsBean[size];
            }
        };

        /**
         * Returns 0: no special objects are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, then id, the order the constructor expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
        }
    }

    /**
     * Same name and id shape again, used for the car type list.
     */
    public static class CarTypesBean implements Parcelable {

        private String name;
        private String id;

        /**
         * Field order must stay name, then id, to match writeToParcel.
         */
        protected CarTypesBean(Parcel in) {
            name = in.readString();
            id = in.readString();
        }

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

        /**
         * Rebuilds each car type entry when the outer list is read from a Parcel.
         */
        public static final Creator<CarTypesBean> CREATOR = new Creator<CarTypesBean>() {
            @Override
            public CarTypesBean createFromParcel(Parcel in) {
                return new CarTypesBean(in);
            }

            @Override
            public CarTypesBean[] newArray(int size) {
                return new CarTypesBean[size];
            }
        };

        /**
         * Returns 0, since no file descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two strings in the order the constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
        }
    }
}
