// Stand-in for the AMap SDK's AMap: the map object of a MapView. It keeps markers, lines, the camera and
// the listeners; its MapView draws them. The own location comes from the system properties truck.lat/truck.lng.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int MAP_TYPE_NAVI = 4;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    /** Called by Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.invalidate();
    }

    /** Called by Polyline.remove. */
    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        mapView.invalidate();
    }

    List<Polyline> polylines() {
        return polylines;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        mapView.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    /** The stand-in map draws no tiles, so every type looks the same. */
    public void setMapType(int mapType) {
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2);
            double spanX = Projection.worldX(b.northeast.longitude, 0) - Projection.worldX(b.southwest.longitude, 0);
            double spanY = Projection.worldY(b.southwest.latitude, 0) - Projection.worldY(b.northeast.latitude, 0);
            double w = Math.max(1, viewWidth() - 2 * update.padding);
            double h = Math.max(1, viewHeight() - 2 * update.padding);
            double zx = spanX <= 0 ? 18 : Math.log(w / spanX) / Math.log(2);
            double zy = spanY <= 0 ? 18 : Math.log(h / spanY) / Math.log(2);
            zoom = (float) Math.max(3, Math.min(18, Math.min(zx, zy)));
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (!Float.isNaN(update.zoom)) {
                zoom = update.zoom;
            }
        }
        mapView.invalidate();
    }

    /** Moves the camera at once (there is no motion to show). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The style is ignored here, so it neither draws the location marker nor sets how often the
     * own location is reported; AMap uses it for both, and with the location enabled it keeps
     * reporting fixes rather than the single one given below.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** Enabling the own location reports it once, on the main thread, to the location-change listener. */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (myLocationEnabled && onMyLocationChangeListener != null) {
                    Location location = new Location("gps");
                    location.setLatitude(Double.parseDouble(System.getProperty("truck.lat", "31.23")));
                    location.setLongitude(Double.parseDouble(System.getProperty("truck.lng", "121.47")));
                    location.setTime(System.currentTimeMillis());
                    onMyLocationChangeListener.onMyLocationChange(location);
                }
            });
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** Called by Marker.showInfoWindow: the window is built by the adapter, as the map would do before showing it. */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter != null) {
            // The view the adapter builds is dropped, so no window appears on screen; AMap shows
            // it above the marker.
            View view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                infoWindowAdapter.getInfoContents(marker);
            }
        }
    }

    /**
     * A tap on the map at the point: on a marker whose info window is shown it goes to the info-window
     * listener, on another marker to the marker listener, else to the map listener.
     */
    void tap(LatLng point, Marker marker) {
        if (marker != null && marker.isInfoWindowShown() && onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        } else if (marker != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    List<Marker> markers() {
        return markers;
    }

    LatLng target() {
        return target;
    }

    float zoom() {
        return zoom;
    }

    int viewWidth() {
        return mapView.getWidth() > 0 ? mapView.getWidth() : 1080;
    }

    int viewHeight() {
        return mapView.getHeight() > 0 ? mapView.getHeight() : 1920;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
