/*
 * Groups two sets of image references, one for a car and one for a trailer, each held in a nested
 * static class of string fields with plain accessors. Most image fields come in pairs: a name X
 * and a matching XOriginUrl, so a reader holding one value finds its partner under the same stem.
 * Setting one member of a pair leaves the other untouched, so callers keep the two in step
 * themselves. Either nested object stays null until its setter runs, so callers must check carImg
 * and trailerImg before reading through them.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineNetworkFreightCertificationImgInfoBean {

    /**
     * Null until setCarImg runs; the class never creates a default CarImgBean.
     */
    private CarImgBean carImg;
    /**
     * Same rule as carImg: null until setTrailerImg runs.
     */
    private TrailerImgBean trailerImg;

    public CarImgBean getCarImg() {
        return carImg;
    }

    public void setCarImg(CarImgBean carImg) {
        this.carImg = carImg;
    }

    public TrailerImgBean getTrailerImg() {
        return trailerImg;
    }

    public void setTrailerImg(TrailerImgBean trailerImg) {
        this.trailerImg = trailerImg;
    }

    /**
     * Nineteen string fields with no logic or validation. Eight stems have an OriginUrl partner:
     * driverLicenseBack, rqcPhoto, drivingLicenseBack, drivingLicenseBackSec, rtpPhoto,
     * rtpPhotoProxy, rtpPhotoProxyBack and ownerPhoto. The other three fields, driverLicense,
     * beHandcar and ownerType, have no URL partner.
     */
    public static class CarImgBean {

        /**
         * driverLicense is the only image-like field here without a driverLicenseOriginUrl
         * counterpart, so code that reads both members of each pair finds only one value for it.
         */
        private String driverLicense;
        /**
         * Pairs with driverLicenseBackOriginUrl further down. Setting either one leaves the other
         * as it was.
         */
        private String driverLicenseBack;
        /**
         * rqcPhoto and rqcPhotoOriginUrl exist only in CarImgBean; TrailerImgBean has no rqc
         * fields.
         */
        private String rqcPhoto;
        /**
         * The driving* fields are separate from the driver* fields above; each has its own
         * accessors, so wiring a value to the wrong stem stores it under the other name.
         */
        private String drivingLicenseBack;
        private String drivingLicenseBackSec;
        private String driverLicenseBackOriginUrl;
        /**
         * The rtpPhoto family has three stems, rtpPhoto, rtpPhotoProxy and rtpPhotoProxyBack, each
         * with its own OriginUrl field, six fields in all; TrailerImgBean declares the same six
         * names.
         */
        private String rtpPhoto;
        private String rtpPhotoProxyOriginUrl;
        private String drivingLicenseBackSecOriginUrl;
        private String rqcPhotoOriginUrl;
        private String rtpPhotoProxy;
        private String rtpPhotoOriginUrl;
        private String rtpPhotoProxyBack;
        private String rtpPhotoProxyBackOriginUrl;
        private String drivingLicenseBackOriginUrl;
        private String ownerPhotoOriginUrl;
        /**
         * beHandcar is kept as a string, not a boolean, so any flag test is a string comparison by
         * the caller; nothing here restricts its values.
         */
        private String beHandcar;
        /**
         * ownerPhoto pairs with ownerPhotoOriginUrl. ownerType beside it has no URL partner and no
         * restriction on its text.
         */
        private String ownerPhoto;
        private String ownerType;

        public String getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public String getDriverLicenseBack() {
            return driverLicenseBack;
        }

        public void setDriverLicenseBack(String driverLicenseBack) {
            this.driverLicenseBack = driverLicenseBack;
        }

        public String getDriverLicenseBackOriginUrl() {
            return driverLicenseBackOriginUrl;
        }

        public void setDriverLicenseBackOriginUrl(String driverLicenseBackOriginUrl) {
            this.driverLicenseBackOriginUrl = driverLicenseBackOriginUrl;
        }

        public String getRtpPhotoProxy() {
            return rtpPhotoProxy;
        }

        public void setRtpPhotoProxy(String rtpPhotoProxy) {
            this.rtpPhotoProxy = rtpPhotoProxy;
        }

        public String getRtpPhotoProxyOriginUrl() {
            return rtpPhotoProxyOriginUrl;
        }

        public void setRtpPhotoProxyOriginUrl(String rtpPhotoProxyOriginUrl) {
            this.rtpPhotoProxyOriginUrl = rtpPhotoProxyOriginUrl;
        }

        public String getRtpPhoto() {
            return rtpPhoto;
        }

        public void setRtpPhoto(String rtpPhoto) {
            this.rtpPhoto = rtpPhoto;
        }

        public String getRtpPhotoOriginUrl() {
            return rtpPhotoOriginUrl;
        }

        public void setRtpPhotoOriginUrl(String rtpPhotoOriginUrl) {
            this.rtpPhotoOriginUrl = rtpPhotoOriginUrl;
        }

        public String getRqcPhoto() {
            return rqcPhoto;
        }

        public void setRqcPhoto(String rqcPhoto) {
            this.rqcPhoto = rqcPhoto;
        }

        public String getRqcPhotoOriginUrl() {
            return rqcPhotoOriginUrl;
        }

        public void setRqcPhotoOriginUrl(String rqcPhotoOriginUrl) {
            this.rqcPhotoOriginUrl = rqcPhotoOriginUrl;
        }


        public String getDrivingLicenseBack() {
            return drivingLicenseBack;
        }

        public void setDrivingLicenseBack(String drivingLicenseBack) {
            this.drivingLicenseBack = drivingLicenseBack;
        }

        public String getDrivingLicenseBackOriginUrl() {
            return drivingLicenseBackOriginUrl;
        }

        public void setDrivingLicenseBackOriginUrl(String drivingLicenseBackOriginUrl) {
            this.drivingLicenseBackOriginUrl = drivingLicenseBackOriginUrl;
        }

        public String getDrivingLicenseBackSec() {
            return drivingLicenseBackSec;
        }

        public void setDrivingLicenseBackSec(String drivingLicenseBackSec) {
            this.drivingLicenseBackSec = drivingLicenseBackSec;
        }

        public String getDrivingLicenseBackSecOriginUrl() {
            return drivingLicenseBackSecOriginUrl;
        }

        public void setDrivingLicenseBackSecOriginUrl(String drivingLicenseBackSecOriginUrl) {
            this.drivingLicenseBackSecOriginUrl = drivingLicenseBackSecOriginUrl;
        }

        public String getRtpPhotoProxyBack() {
            return rtpPhotoProxyBack;
        }

        public void setRtpPhotoProxyBack(String rtpPhotoProxyBack) {
            this.rtpPhotoProxyBack = rtpPhotoProxyBack;
        }

        public String getRtpPhotoProxyBackOriginUrl() {
            return rtpPhotoProxyBackOriginUrl;
        }

        public void setRtpPhotoProxyBackOriginUrl(String rtpPhotoProxyBackOriginUrl) {
            this.rtpPhotoProxyBackOriginUrl = rtpPhotoProxyBackOriginUrl;
        }

        public String getBeHandcar() {
            return beHandcar;
        }

        public void setBeHandcar(String beHandcar) {
            this.beHandcar = beHandcar;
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
    }

    /**
     * Twelve string fields forming six name/OriginUrl pairs: rtpPhoto, rtpPhotoProxy,
     * rtpPhotoProxyBack, drivingLicenseFront, drivingLicenseBack and drivingLicenseBackSec. Five
     * of these stems also appear in CarImgBean. drivingLicenseFront is the added one, and there
     * are none of the driverLicense, rqcPhoto, owner or beHandcar fields.
     */
    public static class TrailerImgBean {

        /**
         * These share names with CarImgBean but are separate fields of a separate class, so values
         * set on carImg never show up here.
         */
        private String rtpPhotoProxy;
        private String rtpPhotoProxyOriginUrl;
        private String rtpPhoto;
        private String rtpPhotoProxyBack;
        private String drivingLicenseBackOriginUrl;
        private String rtpPhotoOriginUrl;
        private String rtpPhotoProxyBackOriginUrl;
        private String drivingLicenseFrontOriginUrl;
        private String drivingLicenseBack;
        private String drivingLicenseBackSecOriginUrl;
        /**
         * drivingLicenseFront is declared only in this nested class; the car set has no front
         * field under this name.
         */
        private String drivingLicenseFront;
        private String drivingLicenseBackSec;

        public String getRtpPhotoProxy() {
            return rtpPhotoProxy;
        }

        public void setRtpPhotoProxy(String rtpPhotoProxy) {
            this.rtpPhotoProxy = rtpPhotoProxy;
        }

        public String getRtpPhotoProxyOriginUrl() {
            return rtpPhotoProxyOriginUrl;
        }

        public void setRtpPhotoProxyOriginUrl(String rtpPhotoProxyOriginUrl) {
            this.rtpPhotoProxyOriginUrl = rtpPhotoProxyOriginUrl;
        }

        public String getRtpPhoto() {
            return rtpPhoto;
        }

        public void setRtpPhoto(String rtpPhoto) {
            this.rtpPhoto = rtpPhoto;
        }

        public String getRtpPhotoOriginUrl() {
            return rtpPhotoOriginUrl;
        }

        public void setRtpPhotoOriginUrl(String rtpPhotoOriginUrl) {
            this.rtpPhotoOriginUrl = rtpPhotoOriginUrl;
        }


        public String getDrivingLicenseFront() {
            return drivingLicenseFront;
        }

        public void setDrivingLicenseFront(String drivingLicenseFront) {
            this.drivingLicenseFront = drivingLicenseFront;
        }

        /**
         * Like every accessor in both nested classes, this one stores and returns the reference as
         * given, with no check on the text.
         */
        public String getDrivingLicenseFrontOriginUrl() {
            return drivingLicenseFrontOriginUrl;
        }

        public void setDrivingLicenseFrontOriginUrl(String drivingLicenseFrontOriginUrl) {
            this.drivingLicenseFrontOriginUrl = drivingLicenseFrontOriginUrl;
        }

        public String getDrivingLicenseBack() {
            return drivingLicenseBack;
        }

        public void setDrivingLicenseBack(String drivingLicenseBack) {
            this.drivingLicenseBack = drivingLicenseBack;
        }

        public String getDrivingLicenseBackOriginUrl() {
            return drivingLicenseBackOriginUrl;
        }

        public void setDrivingLicenseBackOriginUrl(String drivingLicenseBackOriginUrl) {
            this.drivingLicenseBackOriginUrl = drivingLicenseBackOriginUrl;
        }

        public String getDrivingLicenseBackSec() {
            return drivingLicenseBackSec;
        }

        public void setDrivingLicenseBackSec(String drivingLicenseBackSec) {
            this.drivingLicenseBackSec = drivingLicenseBackSec;
        }

        public String getDrivingLicenseBackSecOriginUrl() {
            return drivingLicenseBackSecOriginUrl;
        }

        public void setDrivingLicenseBackSecOriginUrl(String drivingLicenseBackSecOriginUrl) {
            this.drivingLicenseBackSecOriginUrl = drivingLicenseBackSecOriginUrl;
        }

        public String getRtpPhotoProxyBack() {
            return rtpPhotoProxyBack;
        }

        public void setRtpPhotoProxyBack(String rtpPhotoProxyBack) {
            this.rtpPhotoProxyBack = rtpPhotoProxyBack;
        }

        public String getRtpPhotoProxyBackOriginUrl() {
            return rtpPhotoProxyBackOriginUrl;
        }

        public void setRtpPhotoProxyBackOriginUrl(String rtpPhotoProxyBackOriginUrl) {
            this.rtpPhotoProxyBackOriginUrl = rtpPhotoProxyBackOriginUrl;
        }
    }
}
