/*
 * Holds two lists, pics and resources, each with a plain getter and setter. The lists are stored
 * and returned by reference, stay null until set, and the class does not implement Parcelable.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class OrderDetailsConsignorFileLooksBean {
    private List<OrderDetailsConsignorFileLooksImgsNewsBean> pics;

    private List<OrderDetailsConsignorFileLooksFilesBean> resources;

    public List<OrderDetailsConsignorFileLooksImgsNewsBean> getPics() {
        return pics;
    }

    public void setPics(List<OrderDetailsConsignorFileLooksImgsNewsBean> pics) {
        this.pics = pics;
    }

    public List<OrderDetailsConsignorFileLooksFilesBean> getResources() {
        return resources;
    }

    public void setResources(List<OrderDetailsConsignorFileLooksFilesBean> resources) {
        this.resources = resources;
    }
}
