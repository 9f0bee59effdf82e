// Stand-in for the AMap SDK's MyLocationStyle: how the own-location dot is shown (not drawn here).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
