/*
 * Plain data holder that groups one CarInfoBean with a list of MapInfoBean and a list of
 * MapdetaillistBean, each read and replaced only through its own getter and setter, with no checks
 * on the values passed in.
 */
package com.bt.smart.truck_broker.activity.map.bean;

import java.util.List;

public class MapTruckRouteBean {


    private CarInfoBean carInfo;
    private List<MapInfoBean> mapInfo;
    private List<MapdetaillistBean> mapdetaillist;

    public List<MapInfoBean> getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(List<MapInfoBean> mapInfo) {
        this.mapInfo = mapInfo;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public List<MapdetaillistBean> getMapdetaillist() {
        return mapdetaillist;
    }

    public void setMapdetaillist(List<MapdetaillistBean> mapdetaillist) {
        this.mapdetaillist = mapdetaillist;
    }
}
