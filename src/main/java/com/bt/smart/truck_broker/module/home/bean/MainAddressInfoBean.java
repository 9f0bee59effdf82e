package com.bt.smart.truck_broker.module.home.bean;

import java.util.List;

/**
 * One region of the region tree (province, city, county, street): its code, its name and the
 * regions under it (none on the last level). MainActivity keeps the list as JSON in the stored
 * user info, AddressSelectActivity walks it.
 */
public class MainAddressInfoBean {
    private String code;
    private String name;
    private List<MainAddressInfoBean> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MainAddressInfoBean> getChildren() {
        return children;
    }

    public void setChildren(List<MainAddressInfoBean> children) {
        this.children = children;
    }
}
