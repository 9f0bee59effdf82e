/*
 * Carries a driver's certification data in a form Android can pass between components through a
 * Parcel. The outer bean holds nine status and owner strings plus one nested bean each for driver
 * licence, vehicle and qualification documents. Every nested bean is itself Parcelable and is
 * written inside the outer parcel, so writeToParcel and the Parcel constructor of each class must
 * stay in step field for field. The nested getters never return null: they create and keep an
 * empty nested bean on first access. Callers can therefore fill in nested values through the
 * getters without creating the objects first.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资质认证
 */
public class MineAdditionalInformationCertificationBean implements Parcelable {

    private String driverLicenseInfoStatus;//驾驶证信息状态
    private String carInfoStatus;//车辆信息状态
    private String qualificationInfoStatus;//资质信息状态
    private String ownerType;//是否是车主
    /**
     * ownerPhoto, ownerPhotoOriginUrl and ownerStatus follow the same plain, origin URL and status
     * pattern that the nested beans use for their document fields; the class stores them as opaque
     * strings and never interprets them.
     */
    private String ownerPhoto;
    private String ownerPhotoOriginUrl;
    private String ownerStatus;
    /**
     * These two flags are declared with the other strings, but their accessors sit after the
     * nested classes; they are still parceled, in the eighth and ninth string slots.
     */
    private String isCreatedRely;
    private String isCreatedReplace;

    /**
     * These may be null after construction, after a setter call with null, or after unparceling a
     * null slot; the getters below replace null with an empty bean, but writeToParcel reads the
     * fields directly.
     */
    private DriverLicenseInfoBean driverLicenseInfo;
    private CarInfoBean carInfo;
    private QualificationInfoBean qualificationInfo;

    /**
     * Leaves every field null; the nested getters supply empty nested beans on first access, so a
     * bean built here can be filled through getX().setY(...) chains.
     */
    public MineAdditionalInformationCertificationBean() {
    }

    /**
     * Reads the nine strings and then the three nested beans in exactly the order writeToParcel
     * writes them, because a Parcel carries no field names. If one read is added, removed or
     * moved, every later value shifts one slot: for example, a new string read here but not
     * written would take driverLicenseInfo's slot, and the following parcelable reads would then
     * fail or return the wrong data.
     */
    protected MineAdditionalInformationCertificationBean(Parcel in) {
        driverLicenseInfoStatus = in.readString();
        carInfoStatus = in.readString();
        qualificationInfoStatus = in.readString();
        ownerType = in.readString();
        ownerPhoto = in.readString();
        ownerPhotoOriginUrl = in.readString();
        ownerStatus = in.readString();
        isCreatedRely = in.readString();
        isCreatedReplace = in.readString();
        // Each read passes the nested type's own class loader so the Parcel can resolve that type
        // and its CREATOR; a slot that was written as null comes back as null, which the lazy
        // getters later replace.
        driverLicenseInfo = in.readParcelable(DriverLicenseInfoBean.class.getClassLoader());
        carInfo = in.readParcelable(CarInfoBean.class.getClassLoader());
        qualificationInfo = in.readParcelable(QualificationInfoBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling this type;
     * createFromParcel hands off to the protected constructor, and newArray only allocates an
     * empty typed array.
     */
    public static final Creator<MineAdditionalInformationCertificationBean> CREATOR = new Creator<MineAdditionalInformationCertificationBean>() {
        @Override
        public MineAdditionalInformationCertificationBean createFromParcel(Parcel in) {
            return new MineAdditionalInformationCertificationBean(in);
        }

        @Override
        public MineAdditionalInformationCertificationBean[] newArray(int size) {
            return new MineAdditionalInformationCertificationBean[size];
        }
    };

    public String getDriverLicenseInfoStatus() {
        return driverLicenseInfoStatus;
    }

    public void setDriverLicenseInfoStatus(String driverLicenseInfoStatus) {
        this.driverLicenseInfoStatus = driverLicenseInfoStatus;
    }

    public String getCarInfoStatus() {
        return carInfoStatus;
    }

    public void setCarInfoStatus(String carInfoStatus) {
        this.carInfoStatus = carInfoStatus;
    }

    public String getQualificationInfoStatus() {
        return qualificationInfoStatus;
    }

    public void setQualificationInfoStatus(String qualificationInfoStatus) {
        this.qualificationInfoStatus = qualificationInfoStatus;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerPhoto() {
        return ownerPhoto;
    }

    public void setOwnerPhoto(String ownerPhoto) {
        this.ownerPhoto = ownerPhoto;
    }

    public String getOwnerPhotoOriginUrl() {
        return ownerPhotoOriginUrl;
    }

    public void setOwnerPhotoOriginUrl(String ownerPhotoOriginUrl) {
        this.ownerPhotoOriginUrl = ownerPhotoOriginUrl;
    }

    public String getOwnerStatus() {
        return ownerStatus;
    }

    public void setOwnerStatus(String ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    /**
     * Lazy default: on null it stores a new empty DriverLicenseInfoBean in the field and returns
     * that same object, so edits to the returned bean persist and are later parceled. Calling this
     * only to read still replaces null, so a later writeToParcel writes an empty bean instead of a
     * null slot.
     */
    public DriverLicenseInfoBean getDriverLicenseInfo() {
        if (this.driverLicenseInfo == null)
            this.driverLicenseInfo = new DriverLicenseInfoBean();
        return driverLicenseInfo;
    }

    /**
     * Accepts null; the next getDriverLicenseInfo call then creates a fresh empty bean rather than
     * returning null.
     */
    public void setDriverLicenseInfo(DriverLicenseInfoBean driverLicenseInfo) {
        this.driverLicenseInfo = driverLicenseInfo;
    }

    /**
     * Same lazy pattern as getDriverLicenseInfo: a null carInfo is replaced by a stored empty
     * CarInfoBean.
     */
    public CarInfoBean getCarInfo() {
        if (this.carInfo == null)
            this.carInfo = new CarInfoBean();
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Same lazy pattern: a null qualificationInfo becomes a stored empty QualificationInfoBean, so
     * callers can chain setters on the result.
     */
    public QualificationInfoBean getQualificationInfo() {
        if (this.qualificationInfo == null)
            this.qualificationInfo = new QualificationInfoBean();
        return qualificationInfo;
    }

    public void setQualificationInfo(QualificationInfoBean qualificationInfo) {
        this.qualificationInfo = qualificationInfo;
    }

    /**
     * Returns 0 because no field holds a file descriptor; the fields are strings and nested beans
     * that also return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverLicenseInfoStatus);
        dest.writeString(carInfoStatus);
        dest.writeString(qualificationInfoStatus);
        dest.writeString(ownerType);
        dest.writeString(ownerPhoto);
        dest.writeString(ownerPhotoOriginUrl);
        dest.writeString(ownerStatus);
        dest.writeString(isCreatedRely);
        dest.writeString(isCreatedReplace);
        dest.writeParcelable(driverLicenseInfo, flags);
        dest.writeParcelable(carInfo, flags);
        dest.writeParcelable(qualificationInfo, flags);
    }

    /**
     * 驾驶证信息
     */
    public static class DriverLicenseInfoBean implements Parcelable {
        /**
         * Four strings, parceled in declaration order; driverLicense has no origin URL or status
         * partner, while the three driverLicenseBack fields share the origin URL, plain and status
         * pattern.
         */
        private String driverLicense;//主驾驶证
        private String driverLicenseBackOriginUrl;//副驾驶证
        private String driverLicenseBack;
        private String driverLicenseBackStatus;

        public DriverLicenseInfoBean() {
        }

        /**
         * Reads the four strings in the same order that writeToParcel writes them; the outer bean
         * reaches this constructor through CREATOR when it calls readParcelable.
         */
        protected DriverLicenseInfoBean(Parcel in) {
            driverLicense = in.readString();
            driverLicenseBackOriginUrl = in.readString();
            driverLicenseBack = in.readString();
            driverLicenseBackStatus = in.readString();
        }

        /**
         * Found by Android when the outer Parcel constructor reads driverLicenseInfo with this
         * class's loader.
         */
        public static final Creator<DriverLicenseInfoBean> CREATOR = new Creator<DriverLicenseInfoBean>() {
            @Override
            public DriverLicenseInfoBean createFromParcel(Parcel in) {
                return new DriverLicenseInfoBean(in);
            }

            @Override
            public DriverLicenseInfoBean[] newArray(int size) {
                return new DriverLicenseInfoBean[size];
            }
        };

        public String getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public String getDriverLicenseBackOriginUrl() {
            return driverLicenseBackOriginUrl;
        }

        public void setDriverLicenseBackOriginUrl(String driverLicenseBackOriginUrl) {
            this.driverLicenseBackOriginUrl = driverLicenseBackOriginUrl;
        }

        public String getDriverLicenseBack() {
            return driverLicenseBack;
        }

        public void setDriverLicenseBack(String driverLicenseBack) {
            this.driverLicenseBack = driverLicenseBack;
        }

        public String getDriverLicenseBackStatus() {
            return driverLicenseBackStatus;
        }

        public void setDriverLicenseBackStatus(String driverLicenseBackStatus) {
            this.driverLicenseBackStatus = driverLicenseBackStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor order; any change to either method needs the same change
         * in the other, or the strings swap places on the way back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(driverLicense);
            dest.writeString(driverLicenseBackOriginUrl);
            dest.writeString(driverLicenseBack);
            dest.writeString(driverLicenseBackStatus);
        }
    }

    /**
     * 车辆信息
     */
    public static class CarInfoBean implements Parcelable {

        /**
         * Eleven strings. drivingLicenseFront stands alone, and the drivingLicenseBack, trailer
         * front and trailer back fields form three origin URL, plain and status triples; beHandcar
         * is also a string, not a boolean.
         */
        private String drivingLicenseFront;//车辆行驶证主证
        private String drivingLicenseBackOriginUrl;//副证
        private String drivingLicenseBack;
        private String drivingLicenseBackStatus;
        private String beHandcar;//是否是挂靠
        private String trailerDrivingLicenseFrontOriginUrl;//挂车行驶证主证
        private String trailerDrivingLicenseFront;
        private String trailerDrivingLicenseFrontStatus;
        private String trailerDrivingLicenseBackOriginUrl;//挂车行驶证副证
        private String trailerDrivingLicenseBack;
        private String trailerDrivingLicenseBackStatus;

        public CarInfoBean() {
        }

        /**
         * Reads the eleven strings in the order writeToParcel writes them; for example, the fifth
         * read fills beHandcar because beHandcar is the fifth value written.
         */
        protected CarInfoBean(Parcel in) {
            drivingLicenseFront = in.readString();
            drivingLicenseBackOriginUrl = in.readString();
            drivingLicenseBack = in.readString();
            drivingLicenseBackStatus = in.readString();
            beHandcar = in.readString();
            trailerDrivingLicenseFrontOriginUrl = in.readString();
            trailerDrivingLicenseFront = in.readString();
            trailerDrivingLicenseFrontStatus = in.readString();
            trailerDrivingLicenseBackOriginUrl = in.readString();
            trailerDrivingLicenseBack = in.readString();
            trailerDrivingLicenseBackStatus = in.readString();
        }

        /**
         * Used through the outer bean's readParcelable call for carInfo.
         */
        public static final Creator<CarInfoBean> CREATOR = new Creator<CarInfoBean>() {
            @Override
            public CarInfoBean createFromParcel(Parcel in) {
                return new CarInfoBean(in);
            }

            @Override
            public CarInfoBean[] newArray(int size) {
                return new CarInfoBean[size];
            }
        };

        public String getDrivingLicenseFront() {
            return drivingLicenseFront;
        }

        public void setDrivingLicenseFront(String drivingLicenseFront) {
            this.drivingLicenseFront = drivingLicenseFront;
        }

        public String getDrivingLicenseBackOriginUrl() {
            return drivingLicenseBackOriginUrl;
        }

        public void setDrivingLicenseBackOriginUrl(String drivingLicenseBackOriginUrl) {
            this.drivingLicenseBackOriginUrl = drivingLicenseBackOriginUrl;
        }

        public String getDrivingLicenseBack() {
            return drivingLicenseBack;
        }

        public void setDrivingLicenseBack(String drivingLicenseBack) {
            this.drivingLicenseBack = drivingLicenseBack;
        }

        public String getDrivingLicenseBackStatus() {
            return drivingLicenseBackStatus;
        }

        public void setDrivingLicenseBackStatus(String drivingLicenseBackStatus) {
            this.drivingLicenseBackStatus = drivingLicenseBackStatus;
        }

        /**
         * Returns the raw string as received; any yes/no test against it is left to the caller,
         * and it is null if never set.
         */
        public String getBeHandcar() {
            return beHandcar;
        }

        public void setBeHandcar(String beHandcar) {
            this.beHandcar = beHandcar;
        }

        public String getTrailerDrivingLicenseFrontOriginUrl() {
            return trailerDrivingLicenseFrontOriginUrl;
        }

        public void setTrailerDrivingLicenseFrontOriginUrl(String trailerDrivingLicenseFrontOriginUrl) {
            this.trailerDrivingLicenseFrontOriginUrl = trailerDrivingLicenseFrontOriginUrl;
        }

        public String getTrailerDrivingLicenseFront() {
            return trailerDrivingLicenseFront;
        }

        public void setTrailerDrivingLicenseFront(String trailerDrivingLicenseFront) {
            this.trailerDrivingLicenseFront = trailerDrivingLicenseFront;
        }

        public String getTrailerDrivingLicenseFrontStatus() {
            return trailerDrivingLicenseFrontStatus;
        }

        public void setTrailerDrivingLicenseFrontStatus(String trailerDrivingLicenseFrontStatus) {
            this.trailerDrivingLicenseFrontStatus = trailerDrivingLicenseFrontStatus;
        }

        public String getTrailerDrivingLicenseBackOriginUrl() {
            return trailerDrivingLicenseBackOriginUrl;
        }

        public void setTrailerDrivingLicenseBackOriginUrl(String trailerDrivingLicenseBackOriginUrl) {
            this.trailerDrivingLicenseBackOriginUrl = trailerDrivingLicenseBackOriginUrl;
        }

        public String getTrailerDrivingLicenseBack() {
            return trailerDrivingLicenseBack;
        }

        public void setTrailerDrivingLicenseBack(String trailerDrivingLicenseBack) {
            this.trailerDrivingLicenseBack = trailerDrivingLicenseBack;
        }

        public String getTrailerDrivingLicenseBackStatus() {
            return trailerDrivingLicenseBackStatus;
        }

        public void setTrailerDrivingLicenseBackStatus(String trailerDrivingLicenseBackStatus) {
            this.trailerDrivingLicenseBackStatus = trailerDrivingLicenseBackStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eleven strings in the same order the Parcel constructor reads them; null
         * strings are allowed and come back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(drivingLicenseFront);
            dest.writeString(drivingLicenseBackOriginUrl);
            dest.writeString(drivingLicenseBack);
            dest.writeString(drivingLicenseBackStatus);
            dest.writeString(beHandcar);
            dest.writeString(trailerDrivingLicenseFrontOriginUrl);
            dest.writeString(trailerDrivingLicenseFront);
            dest.writeString(trailerDrivingLicenseFrontStatus);
            dest.writeString(trailerDrivingLicenseBackOriginUrl);
            dest.writeString(trailerDrivingLicenseBack);
            dest.writeString(trailerDrivingLicenseBackStatus);
        }
    }

    /**
     * 资质认证
     */
    public static class QualificationInfoBean implements Parcelable {

        /**
         * Six strings in two origin URL, plain and status triples, one for rqc and one for rtp;
         * the code treats them as opaque values.
         */
        private String rqcPhotoOriginUrl;
        private String rqcPhoto;
        private String rqcPhotoStatus;
        private String rtpPhotoOriginUrl;//道路运输经营许可证主页
        private String rtpPhoto;
        private String rtpPhotoStatus;//道路运输经营许可证状态

        public QualificationInfoBean() {
        }

        /**
         * Reads the six strings in the order writeToParcel writes them, the rqc triple first and
         * then the rtp triple.
         */
        protected QualificationInfoBean(Parcel in) {
            rqcPhotoOriginUrl = in.readString();
            rqcPhoto = in.readString();
            rqcPhotoStatus = in.readString();
            rtpPhotoOriginUrl = in.readString();
            rtpPhoto = in.readString();
            rtpPhotoStatus = in.readString();
        }

        /**
         * Used through the outer bean's readParcelable call for qualificationInfo.
         */
        public static final Creator<QualificationInfoBean> CREATOR = new Creator<QualificationInfoBean>() {
            @Override
            public QualificationInfoBean createFromParcel(Parcel in) {
                return new QualificationInfoBean(in);
            }

            @Override
            public QualificationInfoBean[] newArray(int size) {
                return new QualificationInfoBean[size];
            }
        };

        public String getRqcPhotoOriginUrl() {
            return rqcPhotoOriginUrl;
        }

        public void setRqcPhotoOriginUrl(String rqcPhotoOriginUrl) {
            this.rqcPhotoOriginUrl = rqcPhotoOriginUrl;
        }

        public String getRqcPhoto() {
            return rqcPhoto;
        }

        public void setRqcPhoto(String rqcPhoto) {
            this.rqcPhoto = rqcPhoto;
        }

        public String getRqcPhotoStatus() {
            return rqcPhotoStatus;
        }

        public void setRqcPhotoStatus(String rqcPhotoStatus) {
            this.rqcPhotoStatus = rqcPhotoStatus;
        }

        public String getRtpPhotoOriginUrl() {
            return rtpPhotoOriginUrl;
        }

        public void setRtpPhotoOriginUrl(String rtpPhotoOriginUrl) {
            this.rtpPhotoOriginUrl = rtpPhotoOriginUrl;
        }

        public String getRtpPhoto() {
            return rtpPhoto;
        }

        public void setRtpPhoto(String rtpPhoto) {
            this.rtpPhoto = rtpPhoto;
        }

        public String getRtpPhotoStatus() {
            return rtpPhotoStatus;
        }

        public void setRtpPhotoStatus(String rtpPhotoStatus) {
            this.rtpPhotoStatus = rtpPhotoStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the constructor's read order: the rqc triple, then the rtp triple.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rqcPhotoOriginUrl);
            dest.writeString(rqcPhoto);
            dest.writeString(rqcPhotoStatus);
            dest.writeString(rtpPhotoOriginUrl);
            dest.writeString(rtpPhoto);
            dest.writeString(rtpPhotoStatus);
        }
    }

    /**
     * Plain accessor with no lazy default, unlike the nested getters; it can return null, and the
     * value also travels through the Parcel.
     */
    public String getIsCreatedRely() {
        return isCreatedRely;
    }

    public void setIsCreatedRely(String isCreatedRely) {
        this.isCreatedRely = isCreatedRely;
    }

    public String getIsCreatedReplace() {
        return isCreatedReplace;
    }

    public void setIsCreatedReplace(String isCreatedReplace) {
        this.isCreatedReplace = isCreatedReplace;
    }
}
