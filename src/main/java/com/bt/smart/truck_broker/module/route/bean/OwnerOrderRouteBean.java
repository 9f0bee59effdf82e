/*
 * Bundles everything the route request returns: driver info, the list of trajectory points, and
 * the map point data held in a MapInfoDataBean and an UndoMapInfoDataBean.
 */
package com.bt.smart.truck_broker.module.route.bean;

import java.util.List;

public class OwnerOrderRouteBean {
    private DriverInfoBean driverInfo;
    /**
     * Stored as coordinates but reachable only through getMapTrajectoryInfo and
     * setMapTrajectoryInfo, so the field name and the accessor names differ.
     */
    private List<MapTrajectoryInfoBean> coordinates;
    private MapInfoDataBean mapInfo;
    private UndoMapInfoDataBean undoMapInfo;

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public List<MapTrajectoryInfoBean> getMapTrajectoryInfo() {
        return coordinates;
    }

    public void setMapTrajectoryInfo(List<MapTrajectoryInfoBean> mapTrajectoryInfo) {
        this.coordinates = mapTrajectoryInfo;
    }


    public MapInfoDataBean getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(MapInfoDataBean mapInfo) {
        this.mapInfo = mapInfo;
    }

    public UndoMapInfoDataBean getUndoMapInfo() {
        return undoMapInfo;
    }

    public void setUndoMapInfo(UndoMapInfoDataBean undoMapInfo) {
        this.undoMapInfo = undoMapInfo;
    }
}
