/*
 * Holds one region found by the address search as three levels (province, city and district), each
 * given by an id and a name. The class only stores and returns these six strings and does no
 * checking.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * One item of the data list of the reply to api-dict/dict/address_search (getAddressSearch).
 */
public class AddressSearchListBean {
    /**
     * Ids are kept as text, so any leading zeros survive. Nothing ties a districtId to its cityId
     * or provinceId, so a caller must keep each pair consistent itself.
     */
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String provinceId;
    private String provinceName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
