package com.bt.smart.truck_broker.util.location;

import java.util.List;

/**
 * A region with the regions under it (province, city, county), as SelectLocationPopWindow reads it.
 */
public class CodeCityInfo {
    private String areaName;
    private List<CodeCityInfo> areaList;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<CodeCityInfo> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<CodeCityInfo> areaList) {
        this.areaList = areaList;
    }
}
