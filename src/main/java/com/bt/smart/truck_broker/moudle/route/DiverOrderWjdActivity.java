/*
 * Shows an order's route points as markers on a map. initView reads the order and driver ids from
 * the intent extras, sets up the MapView and its listeners, and then asks the presenter for route
 * data using the stored login token. The presenter's success callback adds one marker per point,
 * with an icon rendered from an inflated layout, and then animates the camera to fit all points.
 * The activity's lifecycle calls are forwarded to the MapView, which is assigned in initView, so
 * those overrides rely on initView having run.
 */
package com.bt.smart.truck_broker.moudle.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.route.bean.MapInfoBean;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.moudle.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.truck_broker.moudle.route.presenter.OwnerOrderRouteView;
import com.bt.smart.truck_broker.utils.map.AMapUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import java.util.List;

/**
 * 功能:货主地图界面
 */
public class DiverOrderWjdActivity extends BaseActivitys<OwnerOrderRoutePresenter> implements OwnerOrderRouteView,AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
    AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    /**
     * Taken from mapView once; the null check in initView keeps any existing instance.
     */
    private AMap aMap;
    /**司机订单id*/
    private String orderId;
    /**
     * Read from the intent extras; stays null when the extras are absent.
     */
    private String diverId;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Application context used to inflate each marker layout.
     */
    private Context mContext;
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle call forwarded to it; the same holds for
        // onPause, onDestroy and onSaveInstanceState below.
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        // Passes this activity as the view the presenter reports back to.
        return new OwnerOrderRoutePresenter(this);
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId=bundle.getString("orderId");
            diverId=bundle.getString("diverId");
        }
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("运输轨迹");
        // 获取地图控件引用
        mContext = this.getApplicationContext();

        mapView = findViewById(R.id.route_map);
        // The saved state is forwarded before getMap so the map can restore itself.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(4);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // Listeners are set on aMap, so this must come after getMap.
        registerListener();

        RouteSearch mRouteSearch;
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // Route data is requested last, once the map and its listeners are ready to take markers.
        initInterFace();
    }
    private void  initInterFace(){
        // Concatenating the ids with an empty string turns a null id into the text "null".
        mPresenter.getOwnerOrderRouteDate(mUserLoginBiz.readUserInfo().getToken(),""+orderId,""+diverId);
    }
    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 根据点的类型设置点的背景图片
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoBean mapInfo) {
        // A fresh layout is inflated for each point, so every marker gets its own bitmap.
        View  markerView = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        ImageView iv_top =  markerView.findViewById(R.id.iv_top);
        ImageView iv_bottom =  markerView.findViewById(R.id.iv_bottom);
        // Point type "0" picks an icon pair by sort index 0, 1 or 2, and any other index leaves
        // both images unset by this code. Every other point type gets the end icons.
        if ("0".equals(mapInfo.getPointType())) {
            switch (mapInfo.getPointSort()) {
                case 0:
                    iv_top.setImageResource(R.mipmap.marker_address_one);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lan);
                    break;
                case 1:
                    iv_top.setImageResource(R.mipmap.marker_address_two);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_two);
                    break;
                case 2:
                    iv_top.setImageResource(R.mipmap.marker_address_three);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_three);
                    break;
            }
        } else {
            iv_top.setImageResource(R.mipmap.marker_address_end_one);
            iv_bottom.setImageResource(R.mipmap.marker_option_bottom_end_one);
        }
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView));
    }
    private static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the detached view take its natural size. Layout then
        // places it at 0,0 so it can be drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The bitmap comes from the view's drawing cache, which is filled at the measured size.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
    /**
     * 对marker标注点进行点击.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false does not consume the click, so the map applies its default handling.
        return false;
    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public View getInfoWindow(final Marker marker) {
       return null;
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 显示地图上所有的marker
     */
    public void zoomToSpan(List<MapInfoBean> bounds) {
        LatLngBounds groupBounds = getLatLngBounds(bounds);
        // 所有点在地图显示的范围,最后一个参数是边框的宽度,单位px
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(groupBounds, 100));
    }

    /**
     * Coordinates arrive as strings and are parsed with Double.valueOf, so a null or non-numeric
     * value throws before the bounds are built.
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoBean> bounds) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i<bounds.size(); i++) {
            b.include(new LatLng(Double.valueOf(bounds.get(i).getLatitude()),  Double.valueOf( bounds.get(i).getLongitude())));
        }
        return b.build();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean routeBean) {
        // Adds one marker per route point, in list order, parsing the coordinates from strings as
        // getLatLngBounds does.
        for (int i = 0; i < routeBean.getMapInfo().size(); i++) {
            LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(routeBean.getMapInfo().get(i).getLatitude()), Double.valueOf(routeBean.getMapInfo().get(i).getLongitude()));
            // Markers are added to whatever is already on the map; nothing here clears earlier
            // ones.
            aMap.addMarker(new MarkerOptions().
                position(AMapUtil.convertToLatLng(mStartPoint)).
                icon(getThroughPointBitDes(routeBean.getMapInfo().get(i))));
        }
        // The camera moves only after every marker is placed, fitting the same point list.
        zoomToSpan(routeBean.getMapInfo());
    }

    @Override
    public void getOwnerOrderRouteFail(String message) {
        // A failure only shows the presenter's message as a toast; the map is left as it is.
        showToast(message);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_route_owner_order_wjd;
    }

    /**
     * Driver location results from the shared route view interface do nothing on this screen.
     */
    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean softUpgradeBean) {

    }

    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String message) {

    }
}
