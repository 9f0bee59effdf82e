/*
 * Models an address tree: each node has a code, a name and a list of child nodes of the same type,
 * so one reply can nest as many levels as it carries.
 */
package com.bt.smart.truck_broker.module.home.bean;

import java.util.List;

/**
 * One item of the data list of the reply to api-dict/dict/address_info (getAddressInfo).
 */
public class MainAddressInfoBean {
    /**
     * Recursive list that stays null at any node the reply gives no children, so a walk must check
     * for null before descending.
     */
    private List<MainAddressInfoBean> children;
    private String code;
    private String name;

    public List<MainAddressInfoBean> getChildren() {
        return children;
    }

    public void setChildren(List<MainAddressInfoBean> children) {
        this.children = children;
    }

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
}
