/*
 * Shows the transport track of one order on an AMap map. initView reads the order and driver ids
 * from the launching intent, prepares the map and asks the presenter for route data. The presenter
 * answers through getOwnerOrderRouteSuc or getOwnerOrderRouteFail. On success the activity adds
 * markers for the loading and unloading points and the driver's position, moves the camera to
 * frame them, and draws the recorded trajectory as a polyline. The MapView's lifecycle is
 * forwarded from the activity's own lifecycle methods.
 */
package com.bt.smart.truck_broker.module.route;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.route.bean.DriverInfoBean;
import com.bt.smart.truck_broker.module.route.bean.MapInfoSenderInfosBean;
import com.bt.smart.truck_broker.module.route.bean.MapTrajectoryInfoBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.module.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.truck_broker.module.route.presenter.OwnerOrderRouteView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.map.AMapUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:订单详情物流
 */
public class OwnerOrderLsGjActivity extends BaseActivitys<OwnerOrderRoutePresenter> implements
        OwnerOrderRouteView, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter,
        RouteSearch.OnRouteSearchListener {

    /**
     * Obtained once from mapView in initView; every marker, camera move and polyline is added to
     * this instance.
     */
    private AMap aMap;
    private MapView mapView;
    /**
     * Application context, used to inflate the custom marker layouts in the bitmap descriptor
     * helpers.
     */
    private Context mContext;

    private RouteSearch mRouteSearch;

    private DriveRouteResult mDriveRouteResult;                             //驾车路线
    private UserLoginBiz mUserLoginBiz;
    /**
     * Both ids come from intent extras and are passed to the presenter unchanged; they are null if
     * the extra was not supplied.
     */
    private String orderId;
    private String diverId;


    /**
     * The MapView needs the host to forward each lifecycle call (onCreate, onResume, onPause,
     * onDestroy, onSaveInstanceState). These forwards rely on mapView having been assigned in
     * initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
        return new OwnerOrderRoutePresenter(this);
    }

    /**
     * Order matters here: the privacy calls run before the MapView and RouteSearch objects are
     * created, because the AMap SDK expects privacy consent to be recorded first. The data request
     * is issued last, so the map is ready to draw when the result arrives.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //订阅事件
        EventBus.getDefault().register(OwnerOrderLsGjActivity.this);
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");

        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("运输轨迹");
        mContext = this.getApplicationContext();
        //隐私合规检查
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        mapView = (MapView) findViewById(R.id.route_map);
        // Must run with the saved state before getMap is used, so the map restores its own state.
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Navigation-style base map, with the scale bar shown.
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        registerListener();
        try {
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mRouteSearch.setRouteSearchListener(this);

        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(this);
        }

        // Starts the only data request in this screen; drawing happens later in the presenter
        // callback.
        initInterFace();

    }

    private void initInterFace() {
        // The result comes back asynchronously through getOwnerOrderRouteSuc or
        // getOwnerOrderRouteFail.
        mPresenter.getOwnerOrderRouteDate(orderId, diverId);
    }

    private ProgressDialog progDialog = null;// 搜索时进度条


    /**
     * Null-checked because the dialog is only dismissed if it was created earlier.
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        // The activity is its own listener and info-window adapter for map clicks, marker clicks
        // and info windows.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    @Override
    public void onMapClick(LatLng point) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false does not consume the click, so the map's default marker-click handling
        // still runs.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }


    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /*******************************************地图标记图标**************************************************/

    private BitmapDescriptor getCarPointBitDes() {
        // Inflated with a null parent, so the view gets its size only from convertViewToBitmap's
        // measure pass.
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor_car, null);
        ImageView ivCar = (ImageView) view.findViewById(R.id.iv_car);
        ivCar.setImageResource(R.mipmap.iv_map_car);
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    /**
     * Builds the icon for a loading or unloading point. For type "send", seq selects a numbered
     * pair of images: "1", "2" or "3", so seq "2" gives marker_address_two over
     * marker_option_bottom_two. Any other seq keeps the layout's own images. Any other type uses
     * the same end icons, whatever the seq.
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoSenderInfosBean bean, String type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        ImageView ivTop = (ImageView) view.findViewById(R.id.iv_top);
        ImageView ivBottom = (ImageView) view.findViewById(R.id.iv_bottom);
        if ("send".equals(type)) {
            switch (bean.getSeq()) {
                case "1":
                    ivTop.setImageResource(R.mipmap.marker_address_one);
                    ivBottom.setImageResource(R.mipmap.marker_option_bottom_lan);
                    break;
                case "2":
                    ivTop.setImageResource(R.mipmap.marker_address_two);
                    ivBottom.setImageResource(R.mipmap.marker_option_bottom_two);
                    break;
                case "3":
                    ivTop.setImageResource(R.mipmap.marker_address_three);
                    ivBottom.setImageResource(R.mipmap.marker_option_bottom_three);
                    break;
            }
        } else {
            ivTop.setImageResource(R.mipmap.marker_address_end_one);
            ivBottom.setImageResource(R.mipmap.marker_option_bottom_end_one);
        }

        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size. Measure and layout must come before the
        // drawing cache is built, or the bitmap would be sized from zero bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 缩放地图视野，使其包含所有装卸点和司机位置
     *
     * @param startList 装卸点列表
     * @param endList   司机信息
     */
    public void zoomToSpan(List<MapInfoSenderInfosBean> startList,
                           DriverInfoBean endList) {

        // The 100-pixel padding keeps edge markers from touching the screen border.
        LatLngBounds bounds = getLatLngBounds(startList, endList);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Only points with non-empty lat and lng strings are included; each is parsed with
     * Double.valueOf. For example, lat "31.2" and lng "121.5" become LatLng(31.2, 121.5). The
     * driver's location is included only when driver info exists and both of its coordinates are
     * non-empty.
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoSenderInfosBean> startList,
                                           DriverInfoBean endList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < startList.size(); i++) {
            if (!StringUtils.isEmpty(startList.get(i).getLat()) && !StringUtils.isEmpty(startList.get(i).getLng()))
                b.include(new LatLng(Double.valueOf(startList.get(i).getLat()), Double.valueOf(startList.get(i).getLng())));
        }
        if (endList != null) {
            if (!StringUtils.isEmpty(endList.getLocation().getLng()) && !StringUtils.isEmpty(endList.getLocation().getLat())) {
                b.include(new LatLng(Double.valueOf(endList.getLocation().getLat()), Double.valueOf(endList.getLocation().getLng())));
            }
        }
        return b.build();
    }

    /**
     * 地图路程数据
     *
     * @param bean 路程数据
     */
    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean bean) {
        // Draws in three steps: markers, then camera zoom, then the trajectory line.
        LatLonPoint throughPoint;
        LatLonPoint endPoint;

        //途经点
        for (int i = 0; i < bean.getMapInfo().getSenderInfos().size(); i++) {
            // Points missing either coordinate get no marker; coordinates are parsed from strings
            // with lat first.
            if (!StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(i).getLat()) && !StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(i).getLng())) {
                throughPoint = new LatLonPoint(Double.valueOf(bean.getMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(bean.getMapInfo().getSenderInfos().get(i).getLng()));
                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(throughPoint)).icon(getThroughPointBitDes(bean.getMapInfo().getSenderInfos().get(i), "send")));
            }
        }
        for (int i = 0; i < bean.getMapInfo().getReceiverInfos().size(); i++) {
            if (!StringUtils.isEmpty(bean.getMapInfo().getReceiverInfos().get(i).getLat()) && !StringUtils.isEmpty(bean.getMapInfo().getReceiverInfos().get(i).getLng())) {

                endPoint = new LatLonPoint(Double.valueOf(bean.getMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(bean.getMapInfo().getReceiverInfos().get(i).getLng()));
                // Receiver points use type "receive", so all of them share the end icon.
                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(endPoint)).icon(getThroughPointBitDes(bean.getMapInfo().getReceiverInfos().get(i), "receive")));
            }
        }
        // The car marker appears only when driver info is present and both of its location
        // coordinates are non-empty.
        if (bean.getDriverInfo() != null && !StringUtils.isEmpty(bean.getDriverInfo().getLocation().getLng()) && !StringUtils.isEmpty(bean.getDriverInfo().getLocation().getLat())) {
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(new LatLonPoint(Double.valueOf(bean.getDriverInfo().getLocation().getLat()), Double.valueOf(bean.getDriverInfo().getLocation().getLng())))).icon(getCarPointBitDes()));
        }
        // Senders and receivers are merged so the camera bounds cover every loading and unloading
        // point.
        List<MapInfoSenderInfosBean> mapInfoInfoBeanList = new ArrayList<>();
        mapInfoInfoBeanList.clear();
        mapInfoInfoBeanList.addAll(bean.getMapInfo().getSenderInfos());
        mapInfoInfoBeanList.addAll(bean.getMapInfo().getReceiverInfos());
        // The bounds use the stop points and the driver only; trajectory points are not included,
        // so parts of the track may fall outside the first view.
        zoomToSpan(mapInfoInfoBeanList, bean.getDriverInfo());

        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < bean.getMapTrajectoryInfo().size(); i++) {
            // Trajectory points carry longitude in getLon rather than getLng. Points missing
            // either value are skipped, and list order is kept, so the line joins the points in
            // the order they were received.
            if (!StringUtils.isEmpty(bean.getMapTrajectoryInfo().get(i).getLat()) && !StringUtils.isEmpty(bean.getMapTrajectoryInfo().get(i).getLon())) {
                latLngs.add(new LatLng(Double.valueOf(bean.getMapTrajectoryInfo().get(i).getLat()), Double.valueOf(bean.getMapTrajectoryInfo().get(i).getLon())));
            }
        }
        //轨迹线
        aMap.addPolyline(new PolylineOptions()
                .color(Color.parseColor("#17C348"))
                .addAll(latLngs)
                .useGradient(true)
                .width(12));
    }

    /**
     * 地图路程数据获取失败
     *
     * @param err 错误信息
     */
    @Override
    public void getOwnerOrderRouteFail(String err) {
        // On failure only the message is shown; nothing is added to the map.
        showToast(err);
    }


    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean bean) {


    }

    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String err) {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_route_owner_order_ls_gj;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Subscribed through the EventBus registration made in initView; events are delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean tEvent) {

    }

    /**
     * The RouteSearch listener callbacks are empty, so route-search results are not used by this
     * screen.
     */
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
}
