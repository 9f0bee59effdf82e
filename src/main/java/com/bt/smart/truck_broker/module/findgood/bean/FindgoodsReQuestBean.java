/*
 * Holds a paged query as strings, pageNo and pageSize, plus a DataBean of filters: city codes, a
 * sort rule, a driver id, a position as lng and lat, and five string lists. Only the list
 * accessors do more than read or write: each swaps a null for a new empty ArrayList, so once any
 * of its accessors has run, a list field is no longer null.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

import java.util.ArrayList;
import java.util.List;

public class FindgoodsReQuestBean {

    /**
     * Page number and size are stored as text; nothing here checks that they are numeric or
     * positive.
     */
    private String pageNo;
    private String pageSize;
    private DataBean data;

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
     * Scalar filters have no default, so any left unset stay null.
     */
    public static class DataBean {
        private String sortRule;
        private String senderCityCode;
        private String receiverCityCode;
        private ArrayList<String> cargoTypes;
        private ArrayList<String> loadingTypes;
        private ArrayList<String> cargoWeights;
        private ArrayList<String> carTypes;
        private ArrayList<String> carLengths;
        private String driverId;
        private String lng;
        private String lat;

        public String getSenderCityCode() {
            return senderCityCode;
        }

        public void setSenderCityCode(String senderCityCode) {
            this.senderCityCode = senderCityCode;
        }

        public String getReceiverCityCode() {
            return receiverCityCode;
        }

        public void setReceiverCityCode(String receiverCityCode) {
            this.receiverCityCode = receiverCityCode;
        }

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
         * Creates and stores an empty list on first read, then returns the field itself, so a
         * caller can add filters straight through the getter: on a new DataBean,
         * getLoadingTypes().add(x) leaves loadingTypes holding one item. The return type is List
         * here but ArrayList for the other four.
         */
        public List<String> getLoadingTypes() {
            if(loadingTypes==null)loadingTypes=new ArrayList<>();
            return loadingTypes;
        }

        /**
         * Passing null stores a fresh empty list rather than null; any other list is kept by
         * reference, not copied, so later edits to it change this request.
         */
        public void setLoadingTypes(ArrayList<String> loadingTypes) {
            if(loadingTypes==null)loadingTypes=new ArrayList<>();
            this.loadingTypes = loadingTypes;
        }

        /**
         * Same lazy-create pattern as getLoadingTypes, as are the getters and setters for
         * carTypes, carLengths and cargoTypes below.
         */
        public ArrayList<String> getCargoWeights() {
            if(cargoWeights==null)cargoWeights=new ArrayList<>();
            return cargoWeights;
        }

        public void setCargoWeights(ArrayList<String> cargoWeights) {
            if(cargoWeights==null)cargoWeights=new ArrayList<>();
            this.cargoWeights = cargoWeights;
        }

        public ArrayList<String> getCarTypes() {
            if(carTypes==null)carTypes=new ArrayList<>();
            return carTypes;
        }

        public void setCarTypes(ArrayList<String> carTypes) {
            if(carTypes==null)carTypes=new ArrayList<>();
            this.carTypes = carTypes;
        }

        public ArrayList<String> getCarLengths() {
            if(carLengths==null)carLengths=new ArrayList<>();
            return carLengths;
        }

        public void setCarLengths(ArrayList<String> carLengths) {
            if(carLengths==null)carLengths=new ArrayList<>();
            this.carLengths = carLengths;
        }

        public ArrayList<String> getCargoTypes() {
            if(cargoTypes==null)cargoTypes=new ArrayList<>();
            return cargoTypes;
        }

        public void setCargoTypes(ArrayList<String> cargoTypes) {
            if(cargoTypes==null)cargoTypes=new ArrayList<>();
            this.cargoTypes = cargoTypes;
        }
    }
}
