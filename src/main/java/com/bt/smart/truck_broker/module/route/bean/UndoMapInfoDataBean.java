/*
 * Groups an order's sender and receiver points like MapInfoDataBean, but types the receiver list
 * as MapInfoReceiverInfosBean, so its entries carry no load fields or sender address.
 */
package com.bt.smart.truck_broker.module.route.bean;

import java.util.List;

public class UndoMapInfoDataBean {
    private List<MapInfoSenderInfosBean> senderInfos;
    private List<MapInfoReceiverInfosBean> receiverInfos;

    public List<MapInfoSenderInfosBean> getSenderInfos() {
        return senderInfos;
    }

    public void setSenderInfos(List<MapInfoSenderInfosBean> senderInfos) {
        this.senderInfos = senderInfos;
    }

    public List<MapInfoReceiverInfosBean> getReceiverInfos() {
        return receiverInfos;
    }

    public void setReceiverInfos(List<MapInfoReceiverInfosBean> receiverInfos) {
        this.receiverInfos = receiverInfos;
    }
}
