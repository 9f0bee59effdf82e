/*
 * Groups three lists of option beans, for car types, car lengths and loading types, with direct
 * getters and setters. The same three list types also appear in FindConditionDataBaseBean.DataBean
 * and LoginBean, but no code here converts between them.
 */
package com.bt.smart.truck_broker.module.home.bean;

import java.util.List;

public class MainCarLengthTypeBean {
    private List<MainCarTypesBean> carTypes;
    private List<MainCarLengthsBean> carLengths;
    private List<MainLoadingTypesBean> loadingTypes;

    public List<MainCarTypesBean> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<MainCarTypesBean> carTypes) {
        this.carTypes = carTypes;
    }

    public List<MainCarLengthsBean> getCarLengths() {
        return carLengths;
    }

    public void setCarLengths(List<MainCarLengthsBean> carLengths) {
        this.carLengths = carLengths;
    }

    public List<MainLoadingTypesBean> getLoadingTypes() {
        return loadingTypes;
    }

    public void setLoadingTypes(List<MainLoadingTypesBean> loadingTypes) {
        this.loadingTypes = loadingTypes;
    }
}
