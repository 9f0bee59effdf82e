// Stand-in for the AMap search SDK's RouteSearch. A driving or truck query is answered, on the main thread,
// with the straight route from the start through the passed-by points to the end: one step per leg, the
// distances computed on the sphere, the durations at 60 km/h.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    private static final double METRES_PER_SECOND = 60000.0 / 3600.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener routeSearchListener;
    private OnTruckRouteSearchListener truckRouteSearchListener;

    /**
     * The context is ignored and nothing is thrown here, though the SDK's constructor can throw
     * AMapException.
     */
    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.routeSearchListener = listener;
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        this.truckRouteSearchListener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(() -> {
            if (routeSearchListener == null) {
                return;
            }
            List<LatLonPoint> points = routePoints(query.getFromAndTo(), query.getPassedByPoints());
            List<DriveStep> steps = new ArrayList<>();
            float distance = 0;
            for (int i = 0; i + 1 < points.size(); i++) {
                List<LatLonPoint> leg = legOf(points, i);
                float d = distance(leg.get(0), leg.get(1));
                steps.add(new DriveStep(leg, d, (float) (d / METRES_PER_SECOND),
                        Collections.singletonList(new TMC(Math.round(d), "畅通", leg))));
                distance += d;
            }
            DrivePath path = new DrivePath(steps, distance, Math.round(distance / METRES_PER_SECOND));
            // Every answer carries CODE_AMAP_SUCCESS with one path; the SDK's search can report a
            // failure through errorCode, which this stub never does.
            routeSearchListener.onDriveRouteSearched(
                    new DriveRouteResult(query, Collections.singletonList(path)), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void calculateTruckRouteAsyn(final TruckRouteQuery query) {
        handler.post(() -> {
            if (truckRouteSearchListener == null) {
                return;
            }
            List<LatLonPoint> points = routePoints(query.getFromAndTo(), query.getPassedByPoints());
            List<TruckStep> steps = new ArrayList<>();
            float distance = 0;
            for (int i = 0; i + 1 < points.size(); i++) {
                List<LatLonPoint> leg = legOf(points, i);
                float d = distance(leg.get(0), leg.get(1));
                steps.add(new TruckStep(leg, d, (float) (d / METRES_PER_SECOND),
                        Collections.singletonList(new TMC(Math.round(d), "畅通", leg))));
                distance += d;
            }
            TruckPath path = new TruckPath(steps, distance, Math.round(distance / METRES_PER_SECOND));
            truckRouteSearchListener.onTruckRouteSearched(
                    new TruckRouteRestult(query, Collections.singletonList(path)), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static List<LatLonPoint> routePoints(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        if (passedBy != null) {
            points.addAll(passedBy);
        }
        points.add(fromAndTo.getTo());
        return points;
    }

    private static List<LatLonPoint> legOf(List<LatLonPoint> points, int i) {
        List<LatLonPoint> leg = new ArrayList<>();
        leg.add(points.get(i));
        leg.add(points.get(i + 1));
        return leg;
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }

        /** The plate matters only to truck restrictions, which a straight route does not have. */
        public void setPlateProvince(String plateProvince) {
        }

        public void setPlateNumber(String plateNumber) {
        }
    }

    /** A driving query; the mode and the areas and road to avoid do not change a straight route. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    /** A truck query; the mode and the truck's size and weights do not change a straight route. */
    public static class TruckRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public void setTruckAxis(int truckAxis) {
        }

        public void setTruckHeight(float truckHeight) {
        }

        public void setTruckWidth(float truckWidth) {
        }

        public void setTruckLoad(float truckLoad) {
        }

        public void setTruckWeight(float truckWeight) {
        }
    }
}
