/*
 * Holds a paged query request: a nested filter object plus a page number and a page size, both
 * kept as strings. DataBean carries a driver id, a position as longitude and latitude strings, a
 * sort rule, and seven string lists of filter values. Each list getter and setter puts a new empty
 * ArrayList in place of null, so a list read or set through an accessor is never null. The getters
 * return the stored list itself, so a caller can fill a filter by adding to a getter's result
 * without calling the setter.
 */
package com.bt.smart.truck_broker.module.task.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder with no validation; unlike the list accessors in DataBean, data may stay null until
 * set.
 */
public class TaskLooksGoodReQuestBean {
    private DataBean data;
    /**
     * Page number and size are strings, not numbers, so no parsing or range check happens here;
     * "0", "-1" or "" are all stored as given.
     */
    private String pageNo;
    private String pageSize;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Filter criteria; only the list fields default to empty, while driverId, lng, lat and
     * sortRule stay null unless set.
     */
    public static class DataBean {
        private String driverId;
        /**
         * Coordinates are kept as raw strings; nothing here checks that lng and lat are both set
         * or within range.
         */
        private String lng;
        private String lat;
        /**
         * Each of these lists starts null and becomes an empty ArrayList the first time its getter
         * or setter runs.
         */
        private List<String> senderCityCodes;
        private List<String> receiverCityCodes;
        private List<String> cargoTypes;
        private List<String> loadingTypes;
        private List<String> cargoWeights;
        private List<String> carTypes;
        private List<String> carLengths;
        //排序参数
        private String sortRule;

        public String getSortRule() {
            return sortRule;
        }

        public void setSortRule(String sortRule) {
            this.sortRule = sortRule;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * Creates and stores an empty list on first read, so repeated calls return the same
         * instance; adding to it changes this bean.
         */
        public List<String> getSenderCityCodes() {
            if (senderCityCodes == null) {
                senderCityCodes = new ArrayList<>();
            }
            return senderCityCodes;
        }

        /**
         * A null argument is replaced by a new empty list; otherwise the caller's list is stored
         * by reference, so later changes to it show up here.
         */
        public void setSenderCityCodes(List<String> senderCityCodes) {
            if (senderCityCodes == null) {
                senderCityCodes = new ArrayList<>();
            }
            this.senderCityCodes = senderCityCodes;
        }

        /**
         * Same lazy default as the sender list: never returns null, and returns the stored
         * instance.
         */
        public List<String> getReceiverCityCodes() {
            if (receiverCityCodes == null) {
                receiverCityCodes = new ArrayList<>();
            }
            return receiverCityCodes;
        }

        /**
         * Null becomes an empty list; a non-null list is kept as the same reference.
         */
        public void setReceiverCityCodes(List<String> receiverCityCodes) {
            if (receiverCityCodes == null) {
                receiverCityCodes = new ArrayList<>();
            }
            this.receiverCityCodes = receiverCityCodes;
        }

        /**
         * Lazily creates the list so callers can add cargo types directly.
         */
        public List<String> getCargoTypes() {
            if (cargoTypes == null) {
                cargoTypes = new ArrayList<>();
            }
            return cargoTypes;
        }

        /**
         * Stores an empty list for null, so the getter never has to create one afterwards.
         */
        public void setCargoTypes(List<String> cargoTypes) {
            if (cargoTypes == null) {
                cargoTypes = new ArrayList<>();
            }
            this.cargoTypes = cargoTypes;
        }

        /**
         * Returns the stored list, creating an empty one first if the field is null.
         */
        public List<String> getLoadingTypes() {
            if (loadingTypes == null) {
                loadingTypes = new ArrayList<>();
            }
            return loadingTypes;
        }

        /**
         * Null input is normalised to an empty ArrayList before it is stored.
         */
        public void setLoadingTypes(List<String> loadingTypes) {
            if (loadingTypes == null) {
                loadingTypes = new ArrayList<>();
            }
            this.loadingTypes = loadingTypes;
        }

        /**
         * Weights are strings; the list is created empty on first access.
         */
        public List<String> getCargoWeights() {
            if (cargoWeights == null) {
                cargoWeights = new ArrayList<>();
            }
            return cargoWeights;
        }

        /**
         * Replaces null with an empty list; keeps other lists by reference.
         */
        public void setCargoWeights(List<String> cargoWeights) {
            if (cargoWeights == null) {
                cargoWeights = new ArrayList<>();
            }
            this.cargoWeights = cargoWeights;
        }

        /**
         * Same null-to-empty rule as the other list getters.
         */
        public List<String> getCarTypes() {
            if (carTypes == null) {
                carTypes = new ArrayList<>();
            }
            return carTypes;
        }

        /**
         * Null becomes an empty list; otherwise the given list is shared, not copied.
         */
        public void setCarTypes(List<String> carTypes) {
            if (carTypes == null) {
                carTypes = new ArrayList<>();
            }
            this.carTypes = carTypes;
        }

        /**
         * Lazily creates an empty list so the result is never null.
         */
        public List<String> getCarLengths() {
            if (carLengths == null) {
                carLengths = new ArrayList<>();
            }
            return carLengths;
        }

        /**
         * Normalises null to an empty list before storing, like every list setter in DataBean.
         */
        public void setCarLengths(List<String> carLengths) {
            if (carLengths == null) {
                carLengths = new ArrayList<>();
            }
            this.carLengths = carLengths;
        }
    }
}
