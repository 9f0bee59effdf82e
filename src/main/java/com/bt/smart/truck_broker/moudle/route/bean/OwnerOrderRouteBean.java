package com.bt.smart.truck_broker.moudle.route.bean;

import java.util.List;

public class OwnerOrderRouteBean {
    private DriverInfoBean driverInfo;
    private List<MapInfoBean> mapInfo;
    private List<MapTrajectoryInfoBean> mapTrajectoryInfo;
    private List<MapUndoneInfoBean> mapUndoneInfo;

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public List<MapInfoBean> getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(List<MapInfoBean> mapInfo) {
        this.mapInfo = mapInfo;
    }

    public List<MapTrajectoryInfoBean> getMapTrajectoryInfo() {
        return mapTrajectoryInfo;
    }

    public void setMapTrajectoryInfo(List<MapTrajectoryInfoBean> mapTrajectoryInfo) {
        this.mapTrajectoryInfo = mapTrajectoryInfo;
    }

    public List<MapUndoneInfoBean> getMapUndoneInfo() {
        return mapUndoneInfo;
    }

    public void setMapUndoneInfo(List<MapUndoneInfoBean> mapUndoneInfo) {
        this.mapUndoneInfo = mapUndoneInfo;
    }

    public static class MapTrajectoryInfoBean {
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }

    public static class MapUndoneInfoBean {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
