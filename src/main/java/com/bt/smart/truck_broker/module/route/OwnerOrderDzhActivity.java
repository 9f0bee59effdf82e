/*
 * Shows an order's transport map with pickup and delivery markers, the driver's car marker and a
 * driving route from the car to a target point, and refreshes it from a polling timer. initView
 * sets up the map and route search, asks the presenter once for the order route, and starts a
 * 30-second interval that later asks for the driver's location. getOwnerOrderRouteSuc draws the
 * first picture, caches the route bean and installs a marker-click handler.
 * getOwnerOrderRouteDiverLocationSuc redraws from that cached bean with the new car position. Both
 * paths share carLatLng, markerResult and intervalNumber, and each route request ends in
 * onDriveRouteSearched, which draws the route overlay.
 */
package com.bt.smart.truck_broker.module.route;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.route.bean.DriverInfoBean;
import com.bt.smart.truck_broker.module.route.bean.MapInfoSenderInfosBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.module.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.truck_broker.module.route.presenter.OwnerOrderRouteView;
import com.bt.smart.truck_broker.utils.AmapToastUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.map.AMapUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.overlay.DrivingRouteOverlayDzh;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's OwnerOrderRouteView and as the listener for map clicks, markers, info
 * windows and asynchronous route searches, so all results come back to this one activity on its
 * callbacks.
 */
public class OwnerOrderDzhActivity extends BaseActivitys<OwnerOrderRoutePresenter> implements OwnerOrderRouteView, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    private AMap aMap;
    private Context mContext;
    /**
     * The route search whose listener is this activity; every calculateDriveRouteAsyn call made in
     * searchRouteResult reports back through onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;

    /**
     * Subscription to the 30-second polling timer; it is kept so that onDestroy, or the tick
     * handler itself, can stop further location requests.
     */
    private Disposable mDisposable;

    /**
     * Read from the launching intent and passed unchanged to both presenter requests;
     * getStringExtra yields null when the extra is absent.
     */
    private String orderId;
    private String diverId;

    private UserLoginBiz mUserLoginBiz;

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        // Hands this activity to the presenter as its OwnerOrderRouteView, so route and location
        // results arrive through the getOwnerOrderRoute... methods below.
        return new OwnerOrderRoutePresenter(this);
    }

    @Override
    protected int getResViewId() {
        // The layout must contain the MapView with id route_map, which initView looks up.
        return R.layout.act_route_owner_order_dzh;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for EventBus delivery so that onEventMainThread can receive LoginEventBean
        // events on the main thread.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");

        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        setTitle("运输轨迹");
        mContext = getApplicationContext();
        // Privacy display and consent are declared before the MapView and the RouteSearch objects
        // are created, because the AMap SDK checks them during initialisation.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        mapView = (MapView) findViewById(R.id.route_map);
        // Forwards the saved state to the map; the other lifecycle calls are forwarded in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Navigation-style base map with a scale bar; registerListener then wires the map
        // callbacks to this activity.
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        registerListener();

        try {
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Attaches this activity as the receiver of asynchronous drive results, so
        // onDriveRouteSearched runs when a query from searchRouteResult completes.
        mRouteSearch.setRouteSearchListener(this);

        RouteSearch mRouteSearchOne = null;
        try {
            mRouteSearchOne = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (null != mRouteSearchOne) {
            mRouteSearchOne.setRouteSearchListener(this);
        }

        // Issues the one-off order route request; later refreshes only fetch the driver location,
        // which is redrawn against the bean cached from this request.
        initInterFace();

        // The interval emits immediately and then every 30 seconds on the main thread. Tick 0 sees
        // intervalNumber 1 and only increments it to 2. Tick 1, at 30 s, sees 2 and sends the
        // first location request, then intervalNumber becomes 3. Every later tick also polls.
        mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // aLong counts ticks from 0, so the subscription disposes itself once the tick count
            // reaches Integer.MAX_VALUE.
            if (Integer.MAX_VALUE - aLong <= 0) {
                mDisposable.dispose();
            } else {
                if (intervalNumber > 1) {
                    //30秒调用一次司机位置接口
                    initUpdateInterFace();
                }
                intervalNumber++;
            }
        });

    }

    /**
     * Results land in getOwnerOrderRouteSuc or getOwnerOrderRouteFail.
     */
    private void initInterFace() {
        //获取运输轨迹
        mPresenter.getOwnerOrderRouteDate(orderId, diverId);
    }

    /**
     * Results land in getOwnerOrderRouteDiverLocationSuc or getOwnerOrderRouteDiverLocatioFail.
     */
    private void initUpdateInterFace() {
        mPresenter.getOwnerOrderRouteDiverLocationDate(orderId, diverId);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint startPoint,
                                  LatLonPoint endPoint) {
        // A missing start point shows a toast and stops before any dialog or query is created.
        if (startPoint == null) {
            AmapToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (endPoint == null) {
            AmapToastUtil.show(mContext, "终点未设置");
        }
        // The spinner is shown before the asynchronous query and is dismissed at the start of
        // onDriveRouteSearched.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // Only ROUTE_TYPE_DRIVE builds a query; every caller in this class passes that type,
        // together with RouteSearch.DRIVING_SINGLE_DEFAULT as the mode.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划

            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

        }
    }

    /**
     * Value compared against routeType in searchRouteResult to select a driving query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    private ProgressDialog progDialog = null;// 搜索时进度条

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is created once and then reused; each call resets its style and message
        // before showing it again.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在加载");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // The null check covers a result that arrives before any dialog exists.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * Every handler registered here is an empty stub. The marker-click listener is replaced by an
     * inline handler once getOwnerOrderRouteSuc runs.
     */
    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * Overlay for the most recent route result. A new one is built for each successful search, and
     * aMap.clear() in the redraw paths also wipes what it drew.
     */
    DrivingRouteOverlayDzh drivingRouteOverlay;


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Dismissed before any result checks, so the spinner closes on success, on an empty result
        // and on an error code alike.
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {

                    // Only the first returned path is drawn; any alternatives are ignored.
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    // Start and target come from the search result itself; the last argument is
                    // null, so no through-points are passed in.
                    drivingRouteOverlay = new DrivingRouteOverlayDzh(
                            mContext, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.setThroughPointIconVisibility(true);//设置途经点marker是否显示

                    // Calling removeFromMap on the fresh overlay runs before addToMap, so the
                    // overlay starts from an empty state before it draws.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // intervalNumber below 3 means the first location poll has not been sent yet.
                    // After that, a redrawn route keeps the current camera instead of zooming to
                    // the path.
                    if (intervalNumber < 3) {
                        drivingRouteOverlay.zoomToSpan();//缩放地图以显示整条路径
                    }
                } else if (driveRouteResult.getPaths() == null) {
                    AmapToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                AmapToastUtil.show(mContext, R.string.no_result);
            }
        } else {
            // A non-success code is passed to the toast helper, which shows a message for that
            // code.
            AmapToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click to the map's default behaviour; this stub applies only
        // until getOwnerOrderRouteSuc installs its own handler.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter methods return null, so no custom info-window view is supplied for any
        // marker.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();

        // Stopping the timer here ends location polling, so no presenter callback is triggered by
        // ticks after the activity is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 获取时时车辆图标
     */
    private BitmapDescriptor getCarPointBitDes() {
        // A new view and a new bitmap are built on each call, once for every car marker drawn.
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor_car_dzh, null);

        ImageView iv_top = view.findViewById(R.id.iv_top);
        iv_top.setImageResource(R.mipmap.marker_my_diver_top);

        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    /**
     * 获取提货和送达点的图标
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoSenderInfosBean bean, String type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);

        ImageView iv_top = view.findViewById(R.id.iv_top);
        ImageView iv_bottom = view.findViewById(R.id.iv_bottom);

        // Pickup icons depend on the bean's seq value "1", "2" or "3"; any other seq leaves both
        // image views as the layout inflated them.
        if ("send".equals(type)) {
            switch (bean.getSeq()) {
                case "1":
                    iv_top.setImageResource(R.mipmap.marker_address_one);//提货点1
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lan);//提货点1
                    break;
                case "2":
                    iv_top.setImageResource(R.mipmap.marker_address_two);//提货点2
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_two);//提货点2
                    break;
                case "3":
                    iv_top.setImageResource(R.mipmap.marker_address_three);//提货点3
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_three);//提货点3
                    break;
            }
        } else {
            // Any type other than "send" gets the single delivery icon pair, whatever its seq.
            iv_top.setImageResource(R.mipmap.marker_address_end_one);//送货点
            iv_bottom.setImageResource(R.mipmap.marker_option_bottom_end_one);//送货地一
        }

        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    /**
     * 加载bitmap图片
     */
    private static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural content size, and layout then
        // gives it those bounds so the drawing cache has a non-zero size to render.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();//调用此方法，系统会绘制一张缓存图片。调用getDrawingCache()方法，可以获得系统缓存的Bitmap
        return view.getDrawingCache();
    }

    /**
     * 显示所有marker
     */
    public void zoomToSpan(List<MapInfoSenderInfosBean> bean, DriverInfoBean driverInfoBean) {
        // Fits the camera to every pickup and delivery point plus the car, with 100 pixels of
        // padding around the bounds.
        LatLngBounds bounds = getLatLngBounds(bean, driverInfoBean);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * 构造矩形的两个经纬度坐标
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoSenderInfosBean> bean, DriverInfoBean driverInfoBean) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < bean.size(); i++) {
            // Points with an empty latitude or longitude are skipped. A non-empty value that is
            // not a number makes Double.valueOf throw NumberFormatException.
            if (StringUtils.isEmpty(bean.get(i).getLat()) || StringUtils.isEmpty(bean.get(i).getLng())) {
                continue;
            }

            b.include(new LatLng(Double.valueOf(bean.get(i).getLat()), Double.valueOf(bean.get(i).getLng())));
        }

        // The driver's position is added only when the bean exists and both coordinates are
        // non-empty.
        if (driverInfoBean != null && !StringUtils.isEmpty(driverInfoBean.getLocation().getLng()) && !StringUtils.isEmpty(driverInfoBean.getLocation().getLat())) {
            b.include(new LatLng(Double.valueOf(driverInfoBean.getLocation().getLat()), Double.valueOf(driverInfoBean.getLocation().getLng())));
        }

        return b.build();
    }

    @Override
    public void showLoading(String msg) {
        // Uses the base class's loading dialog, which is separate from progDialog, the one used by
        // route searches.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Cached by getOwnerOrderRouteSuc; location updates redraw all markers from it and are ignored
     * while it is still null.
     */
    OwnerOrderRouteBean ownerOrderRouteBeanResult;
    /**
     * Null until the user taps a marker that is not the car; after that it is the route target for
     * later location updates.
     */
    Marker markerResult;
    /**
     * Latest known car position; null until one is known.
     */
    private LatLng carLatLng;
    /**
     * Tick counter for the polling timer, starting at 1; onDriveRouteSearched reads it to decide
     * whether to zoom to the route.
     */
    private int intervalNumber = 1;

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean bean) {
        // Cached before drawing so that a location update arriving later can rebuild this same
        // picture.
        ownerOrderRouteBeanResult = bean;
        for (int i = 0; i < bean.getMapInfo().getSenderInfos().size(); i++) {
            if (StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(i).getLat()) || StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(i).getLng())) { //经纬度
                continue;
            }

            LatLonPoint startPoint = new LatLonPoint(Double.valueOf(bean.getMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(bean.getMapInfo().getSenderInfos().get(i).getLng()));

            // Pickup markers take numbered icons from the bean's seq through getThroughPointBitDes
            // with type "send".
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(startPoint))
                    .icon(getThroughPointBitDes(bean.getMapInfo().getSenderInfos().get(i), "send")));
        }

        for (int i = 0; i < bean.getMapInfo().getReceiverInfos().size(); i++) {
            if (StringUtils.isEmpty(bean.getMapInfo().getReceiverInfos().get(i).getLat()) || StringUtils.isEmpty(bean.getMapInfo().getReceiverInfos().get(i).getLng())) { //经纬度
                continue;
            }

            LatLonPoint endPoint = new LatLonPoint(Double.valueOf(bean.getMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(bean.getMapInfo().getReceiverInfos().get(i).getLng()));

            // Every delivery point gets the same delivery icon, because the type "receive" selects
            // the else branch.
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(endPoint))
                    .icon(getThroughPointBitDes(bean.getMapInfo().getReceiverInfos().get(i), "receive")));
        }

        List<MapInfoSenderInfosBean> beans = new ArrayList<>();
        beans.clear();
        beans.addAll(bean.getMapInfo().getSenderInfos());
        beans.addAll(bean.getMapInfo().getReceiverInfos());

        // The camera is fitted to all points, and the driver's position when it is known, before
        // any route is requested.
        zoomToSpan(beans, bean.getDriverInfo());//显示所有的marker

        if (bean.getDriverInfo() != null && !StringUtils.isEmpty(bean.getDriverInfo().getLocation().getLng()) && !StringUtils.isEmpty(bean.getDriverInfo().getLocation().getLat())) {

            //车的位置点
            carLatLng = AMapUtil.convertToLatLng(new LatLonPoint(Double.valueOf(bean.getDriverInfo().getLocation().getLat()), Double.valueOf(bean.getDriverInfo().getLocation().getLng())));
            aMap.addMarker(new MarkerOptions()
                    .position(carLatLng)
                    .icon(getCarPointBitDes()));

            // The first route runs from the car to pickup point 0 only; if that entry has no
            // coordinates, no route is drawn.
            if (bean.getMapInfo().getSenderInfos().size() > 0 && !StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(0).getLat()) && !StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(0).getLng())) {
                //输出路线
                searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT,
                        new LatLonPoint(Double.valueOf(bean.getDriverInfo().getLocation().getLat()), Double.valueOf(bean.getDriverInfo().getLocation().getLng())),
                        new LatLonPoint(Double.valueOf(bean.getMapInfo().getSenderInfos().get(0).getLat()), Double.valueOf(bean.getMapInfo().getSenderInfos().get(0).getLng())));
            }
        }

        // Replaces the stub listener from registerListener. The handler captures this bean, so
        // taps redraw from this result even when a later cached result exists.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // The car marker is recognised by exact equality with the latest car position.
                // Returning false leaves that click to the map's default handling, with no redraw.
                if (carLatLng != null && marker.getOptions().getPosition().latitude == carLatLng.latitude && marker.getOptions().getPosition().longitude == carLatLng.longitude) {
                    return false;
                }

                // Stored once the marker is known not to be the car, and read by
                // getOwnerOrderRouteDiverLocationSuc so later updates keep routing to the tapped
                // marker's position.
                markerResult = marker;
                // Clearing removes every marker and the route overlay, so the pickup, delivery and
                // car markers are all added again below.
                aMap.clear();

                for (int i = 0; i < bean.getMapInfo().getSenderInfos().size(); i++) {
                    if (StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(i).getLat()) || StringUtils.isEmpty(bean.getMapInfo().getSenderInfos().get(i).getLng())) { //经纬度
                        continue;
                    }
                    LatLonPoint sendPoint = new LatLonPoint(Double.valueOf(bean.getMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(bean.getMapInfo().getSenderInfos().get(i).getLng()));

                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(sendPoint))
                            .icon(getThroughPointBitDes(bean.getMapInfo().getSenderInfos().get(i), "send")));
                }
                for (int i = 0; i < bean.getMapInfo().getReceiverInfos().size(); i++) {
                    if (StringUtils.isEmpty(bean.getMapInfo().getReceiverInfos().get(i).getLat()) || StringUtils.isEmpty(bean.getMapInfo().getReceiverInfos().get(i).getLng())) { //经纬度
                        continue;
                    }
                    LatLonPoint receivePoint = new LatLonPoint(Double.valueOf(bean.getMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(bean.getMapInfo().getReceiverInfos().get(i).getLng()));

                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(receivePoint))
                            .icon(getThroughPointBitDes(bean.getMapInfo().getReceiverInfos().get(i), "receive")));
                }

                // The car marker is redrawn from the latest cached position, which the location
                // updates refresh.
                if (carLatLng != null) {

                    //车位置
                    aMap.addMarker(new MarkerOptions()
                            .position(carLatLng)
                            .icon(getCarPointBitDes()));
                }

                List<MapInfoSenderInfosBean> beans = new ArrayList<>();
                beans.clear();
                beans.addAll(bean.getMapInfo().getSenderInfos());
                beans.addAll(bean.getMapInfo().getReceiverInfos());

                zoomToSpan(beans, bean.getDriverInfo());//显示所有的marker

                // With no known car position there is nothing to route from, so the click is left
                // unconsumed after the redraw.
                if (carLatLng == null) {
                    return false;
                }

                if (aMap != null) {
                    // Routes from the car to the tapped marker's position; onDriveRouteSearched
                    // then draws the result, zooming only before the first location poll.
                    searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT,
                            new LatLonPoint(carLatLng.latitude, carLatLng.longitude),
                            new LatLonPoint(markerResult.getPosition().latitude, markerResult.getPosition().longitude));
                }
                // Returning true consumes the tap, so the map's default marker handling does not
                // run.
                return true;
            }
        });

    }


    @Override
    public void getOwnerOrderRouteFail(String error) {
        // The error string from the presenter is shown as a toast; nothing is drawn and no state
        // changes.
        showToast(error);
    }

    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean bean) {
        // An update without both car coordinates leaves the map exactly as it was.
        if (bean == null || StringUtils.isEmpty(bean.getCarLatitude()) || StringUtils.isEmpty(bean.getCarLongitude())) {
            return;
        }
        // 运输轨迹尚未获取成功时无法重绘
        if (ownerOrderRouteBeanResult == null) {
            return;
        }

        // The whole map is cleared and rebuilt from the cached route bean, because a single car
        // marker cannot be moved on its own.
        aMap.clear();

        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().size(); i++) {
            if (StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLat()) || StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLng())) { //经纬度
                continue;
            }
            LatLonPoint sendPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLng()));

            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(sendPoint))
                    .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i), "send")));
        }
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().size(); i++) {
            if (StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLat()) || StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLng())) { //经纬度
                continue;
            }

            LatLonPoint receivePoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLng()));

            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(receivePoint))
                    .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i), "receive")));
        }

        if (StringUtils.isEmpty(bean.getCarLongitude()) || StringUtils.isEmpty(bean.getCarLatitude())) {
            return;
        }

        //车位置
        carLatLng = AMapUtil.convertToLatLng(new LatLonPoint(Double.valueOf(bean.getCarLatitude()), Double.valueOf(bean.getCarLongitude())));
        aMap.addMarker(new MarkerOptions()
                .position(carLatLng)
                .icon(getCarPointBitDes()));


        // Route target selection: with no tapped marker, or one whose longitude is exactly 0, the
        // route goes to pickup point 0 when that point has coordinates. Otherwise it goes to the
        // tapped marker's position.
        if (markerResult == null || markerResult.getOptions() == null || markerResult.getOptions().getPosition() == null || markerResult.getOptions().getPosition().longitude == 0) {
            if (ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().size() > 0 && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(0).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(0).getLng())) {
                //输出路线
                searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT,
                        new LatLonPoint(Double.valueOf(bean.getCarLatitude()), Double.valueOf(bean.getCarLongitude())),
                        new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(0).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(0).getLng())));

            }
        } else {
            // Keeps following the marker the user last tapped, with the route recomputed from the
            // new car position.
            searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT,
                    new LatLonPoint(Double.valueOf(bean.getCarLatitude()), Double.valueOf(bean.getCarLongitude())),
                    new LatLonPoint(markerResult.getPosition().latitude, markerResult.getPosition().longitude));
        }

    }

    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String error) {
        // Location errors arrive every 30 seconds while polling continues, so each failure shows
        // another toast.
        showToast(error);
    }

    /**
     * Declared so that the EventBus registration in initView has a subscriber method; the handler
     * takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }

}
