/*
 * Models a two-part status reply: an outer object with a car part and a trailer part, each a
 * nested static class of text properties. The car part has eleven fields and the trailer part six.
 * The trailer's six names are all also found in the car part, but each value must be fetched from
 * the right object. Every value is a String with no default, so a reader should expect null for
 * any part or field the reply omits.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/certification/mine_network_freight_certification_main_info
 * (getMineNetworkFreightCertificationMainInfo).
 */
public class MineNetworkFreightCertificationMainInfoBean {
    /**
     * May be null when the reply has no car part, so check it before calling its getters.
     */
    private CarStatusBean carStatus;
    /**
     * May likewise be null: reading a mark through getTrailerStatus() without a check throws
     * NullPointerException if this part is absent.
     */
    private TrailerStatusBean trailerStatus;

    public CarStatusBean getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(CarStatusBean carStatus) {
        this.carStatus = carStatus;
    }

    public TrailerStatusBean getTrailerStatus() {
        return trailerStatus;
    }

    public void setTrailerStatus(TrailerStatusBean trailerStatus) {
        this.trailerStatus = trailerStatus;
    }

    /**
     * Holds the car part: eight numbered marks from markOne to markEight, plus beHandcar,
     * isCreatedReplace and status, all as text with plain accessors.
     */
    public static class CarStatusBean {
        /**
         * Has the same name as the field in the change-trailer request body, but nothing here
         * copies it across; a caller must set that request's value itself.
         */
        private String beHandcar;
        private String isCreatedReplace;
        private String markEight;
        private String markFive;
        private String markFour;
        private String markOne;
        private String markSeven;
        private String markSix;
        private String markThree;
        private String markTwo;
        private String status;

        public String getBeHandcar() {
            return beHandcar;
        }

        public void setBeHandcar(String beHandcar) {
            this.beHandcar = beHandcar;
        }

        public String getIsCreatedReplace() {
            return isCreatedReplace;
        }

        public void setIsCreatedReplace(String isCreatedReplace) {
            this.isCreatedReplace = isCreatedReplace;
        }

        public String getMarkEight() {
            return markEight;
        }

        public void setMarkEight(String markEight) {
            this.markEight = markEight;
        }

        public String getMarkFive() {
            return markFive;
        }

        public void setMarkFive(String markFive) {
            this.markFive = markFive;
        }

        public String getMarkFour() {
            return markFour;
        }

        public void setMarkFour(String markFour) {
            this.markFour = markFour;
        }

        public String getMarkOne() {
            return markOne;
        }

        public void setMarkOne(String markOne) {
            this.markOne = markOne;
        }

        public String getMarkSeven() {
            return markSeven;
        }

        public void setMarkSeven(String markSeven) {
            this.markSeven = markSeven;
        }

        public String getMarkSix() {
            return markSix;
        }

        public void setMarkSix(String markSix) {
            this.markSix = markSix;
        }

        public String getMarkThree() {
            return markThree;
        }

        public void setMarkThree(String markThree) {
            this.markThree = markThree;
        }

        public String getMarkTwo() {
            return markTwo;
        }

        public void setMarkTwo(String markTwo) {
            this.markTwo = markTwo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Holds the trailer part, which has only marks three through eight. There is no markOne or
     * markTwo here, so code looping over the car's marks must skip those two for the trailer.
     */
    public static class TrailerStatusBean {
        private String markEight;
        private String markFive;
        private String markFour;
        private String markSeven;
        private String markSix;
        private String markThree;

        public String getMarkEight() {
            return markEight;
        }

        public void setMarkEight(String markEight) {
            this.markEight = markEight;
        }

        public String getMarkFive() {
            return markFive;
        }

        public void setMarkFive(String markFive) {
            this.markFive = markFive;
        }

        public String getMarkFour() {
            return markFour;
        }

        public void setMarkFour(String markFour) {
            this.markFour = markFour;
        }

        public String getMarkSeven() {
            return markSeven;
        }

        public void setMarkSeven(String markSeven) {
            this.markSeven = markSeven;
        }

        public String getMarkSix() {
            return markSix;
        }

        public void setMarkSix(String markSix) {
            this.markSix = markSix;
        }

        public String getMarkThree() {
            return markThree;
        }

        public void setMarkThree(String markThree) {
            this.markThree = markThree;
        }
    }
}
