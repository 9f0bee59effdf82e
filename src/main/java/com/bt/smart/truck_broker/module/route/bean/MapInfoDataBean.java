/*
 * Groups two lists of points for an order, sender and receiver; both are typed as
 * MapInfoSenderInfosBean, which carries load and unload fields alike.
 */
package com.bt.smart.truck_broker.module.route.bean;

import java.util.List;

public class MapInfoDataBean {
    private List<MapInfoSenderInfosBean> senderInfos;
    /**
     * Either list stays null until its setter is called.
     */
    private List<MapInfoSenderInfosBean> receiverInfos;

    public List<MapInfoSenderInfosBean> getSenderInfos() {
        return senderInfos;
    }

    public void setSenderInfos(List<MapInfoSenderInfosBean> senderInfos) {
        this.senderInfos = senderInfos;
    }

    public List<MapInfoSenderInfosBean> getReceiverInfos() {
        return receiverInfos;
    }

    public void setReceiverInfos(List<MapInfoSenderInfosBean> receiverInfos) {
        this.receiverInfos = receiverInfos;
    }
}
