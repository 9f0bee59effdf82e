/*
 * Wraps the contact list under one data field. The getter returns the stored list itself, which is
 * null until set, not an empty list.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-user/contact/mine_contact_shipments_list_info
 * (getMineContactShipmentsListInfo).
 */
public class MineCommonContactListInfoBean {
    private List<MineCommonContactListBean> data;

    public List<MineCommonContactListBean> getData() {
        return data;
    }

    public void setData(List<MineCommonContactListBean> data) {
        this.data = data;
    }
}
