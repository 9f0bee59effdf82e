/*
 * Shows an order's transport track on an AMap map. One request fetches the order's route points
 * and the driver's position, and a 30-second timer then polls the driver's location and redraws
 * the map. Each redraw clears the map, puts a marker on every route point and one on the car, and
 * starts an asynchronous driving-route search from the car to a destination; onDriveRouteSearched
 * draws the first path returned. The destination is the first route point until the user taps
 * another marker, which is kept in markerResult and reused by later polls. Polls redraw nothing
 * until the route data has arrived and been stored in ownerOrderRouteBeanResult.
 */
package com.bt.smart.truck_broker.moudle.route;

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
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.route.bean.DriverInfoBean;
import com.bt.smart.truck_broker.moudle.route.bean.MapInfoBean;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.moudle.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.truck_broker.moudle.route.presenter.OwnerOrderRouteView;
import com.bt.smart.truck_broker.utils.AmapToastUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.map.AMapUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.overlay.DrivingRouteOverlayDzh;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view callback and as the listener for map and route-search events, so
 * both presenter results and search results come back to this activity.
 */
public class OwnerOrderDzhActivity extends BaseActivitys<OwnerOrderRoutePresenter> implements OwnerOrderRouteView, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter ,RouteSearch.OnRouteSearchListener{

    /**
     * Read from the launching intent and sent to the presenter as ""+value, so a missing extra
     * goes out as the text "null".
     */
    private String orderId,diverId;
    private AMap aMap;
    private MapView mapView;
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        return new OwnerOrderRoutePresenter(this);
    }

    /**
     * Subscription of the location-polling timer, kept so the timer can stop itself and so
     * onDestroy can dispose it.
     */
    private Disposable mDisposable;
    private Context mContext;
    private RouteSearch mRouteSearch;
    /**
     * The only route type that searchRouteResult actually queries; every caller in this class
     * passes it.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private ProgressDialog progDialog = null;// 搜索时进度条

    /**
     * Sets up the map, its listeners and the route searcher before asking for route data, because
     * the presenter callbacks draw onto aMap and start searches on mRouteSearch.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("运输轨迹");
        mContext = this.getApplicationContext();
        mapView = (MapView) findViewById(R.id.route_map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        aMap.getUiSettings().setScaleControlsEnabled(true);//显示比例尺
        registerListener();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        initInterFace();

        // Ticks on the main thread at 0s, 30s, 60s and so on; leftTime is the tick count, starting
        // at 0.
        mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(leftTime -> {
                    // Stops the timer once the tick count reaches Integer.MAX_VALUE.
                    if (Integer.MAX_VALUE - leftTime <= 0) {
                        mDisposable.dispose();
                        return;
                    }
                    // intervalNumber starts at 1, so the tick at 0s only raises it to 2, because
                    // initInterFace has just loaded the data. The tick at 30s sees 2 and sends the
                    // first location poll, and every later tick polls again.
                    if(intervalNumber>1){
                    initUpdateInterFace();
                    }
                    intervalNumber++;
                }
        );

    }

    /***********开始查询线路信息接口**************/
    private void initInterFace(){
        // Loads the order's route points and the driver's position; the result arrives in
        // getOwnerOrderRouteSuc or getOwnerOrderRouteFail.
        mPresenter.getOwnerOrderRouteDate(mUserLoginBiz.readUserInfo().getToken(),""+orderId,""+diverId);
    }

    /***********开始查询定位信息接口**************/
    private void initUpdateInterFace(){
        // Asks for the driver's current location; the result arrives in
        // getOwnerOrderRouteDiverLocationSuc or getOwnerOrderRouteDiverLocatioFail.
        mPresenter.getOwnerOrderRouteDiverLocationDate(mUserLoginBiz.readUserInfo().getToken(),""+orderId,""+diverId);
    }

    /** 开始搜索路径规划方案*/
    public void searchRouteResult(int routeType, int mode,LatLonPoint mStartPoint ,LatLonPoint mEndPoint) {
        // Without a start point no search is made and no dialog is shown.
        if (mStartPoint == null) {
            AmapToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            AmapToastUtil.show(mContext, "终点未设置");
        }
        // The spinner stays up until onDriveRouteSearched dismisses it.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // Reuses one dialog across searches, so repeated polls reconfigure and reshow the same
        // instance instead of stacking new ones.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在加载");
        progDialog.show();
    }

    /**
     * Safe to call before any search has run, since the dialog is created only on the first
     * search.
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * The marker-click listener set here is replaced by the one installed in getOwnerOrderRouteSuc
     * once route data arrives.
     */
    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * Only driving searches are made, so the bus, ride and walk callbacks have nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Overlay for the most recently drawn driving route; zoomToSpan is called on it for early
     * results.
     */
    DrivingRouteOverlayDzh drivingRouteOverlay;
    /**
     * Receives the result of calculateDriveRouteAsyn. It always dismisses the spinner first, so
     * the dialog closes on success, on an empty result and on an error code alike.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first of the returned paths is drawn.
                    final DrivePath drivePath = result.getPaths().get(0);
                    if(drivePath == null) {
                        return;
                    }

                     drivingRouteOverlay = new DrivingRouteOverlayDzh(
                            mContext, aMap, drivePath, result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.setThroughPointIconVisibility(true);//设置途经点marker是否显示
                    // The overlay is removed before being added, so calling addToMap does not
                    // stack a second copy of this overlay's lines and markers.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Moves the camera to the route only while intervalNumber is below 3, that is,
                    // before the first location poll has been sent. Routes redrawn by later polls
                    // leave the user's current view alone.
                    if(intervalNumber<3){
                        drivingRouteOverlay.zoomToSpan();
                    }
                } else if (result.getPaths() == null) {
                    AmapToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                AmapToastUtil.show(mContext, R.string.no_result);
            }
        } else {
            AmapToastUtil.showerror(this.getApplicationContext(), errorCode);
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Both methods return null and supply no custom view, so any info window uses the map's
     * default rendering.
     */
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

    /**
     * Returning false leaves the tap to the map's default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_route_owner_order_dzh;
    }

    /**
     * MapView must receive the activity lifecycle calls; each override here forwards one of them
     * to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Disposing the timer here stops location polls after the activity is gone, so no further
        // presenter requests are sent from it.
        super.onDestroy();
        mapView.onDestroy();
        if(mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    /**********绘制地图上车图标*********/

    private BitmapDescriptor getCarPointBitDes(){
        // Renders the car icon through a layout so the marker uses the layout's frame around the
        // image.
        View marker =   LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor_car_dzh, null);
        ImageView iv_top = (ImageView)marker.findViewById(R.id.iv_top);
        iv_top.setImageResource(R.mipmap.marker_my_diver_top);
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(marker));

    }

    /**********绘制途经点和终点图标*********/

    private BitmapDescriptor getThroughPointBitDes(MapInfoBean mapInfoBean){
        // Picks the two images of a route-point marker. Points of type "0" are styled by pointSort
        // 0, 1 or 2, and any other sort keeps the layout's default images. Every point of another
        // type gets the end-point images.
        View marker = null;
        marker =   LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        ImageView iv_top = (ImageView)marker.findViewById(R.id.iv_top);
        ImageView iv_bottom = (ImageView)marker.findViewById(R.id.iv_bottom);
        if("0".equals(mapInfoBean.getPointType())){//途经点
            switch (mapInfoBean.getPointSort()){
                case 0://起点
                    iv_top.setImageResource(R.mipmap.marker_address_one);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lan);
                    break;
                case 1://途经点
                    iv_top.setImageResource(R.mipmap.marker_address_two);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_two);
                    break;
                case 2://途经点
                    iv_top.setImageResource(R.mipmap.marker_address_three);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_three);
                    break;
                default:break;
            }
        }else {//终点

            iv_top.setImageResource(R.mipmap.marker_address_end_one);
            iv_bottom.setImageResource(R.mipmap.marker_option_bottom_end_one);

        }
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(marker));

    }

    /************获取Marker图标************/

    private static Bitmap convertViewToBitmap(View view){
        // An inflated view that is never attached has no size. Measuring with UNSPECIFIED lets it
        // take its natural size, and the layout call then gives it those bounds so the drawing
        // cache is not empty.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /***************定位所有点******************/
    public void zoomToSpan(List<MapInfoBean> list,DriverInfoBean driverInfoBean) {
        // Animates the camera to the box around all route points and the car, with a 100-pixel
        // margin on each side.
        LatLngBounds bounds = getLatLngBounds(list,driverInfoBean);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * 功能描述:返回显示地图区域
     *
     * @return 显示地图区域
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoBean> list,DriverInfoBean driverInfoBean) {
        // Parses each point's string coordinates with Double.valueOf, so a non-numeric value
        // throws NumberFormatException. For example, points (30, 120) and (31, 121) with the car
        // at (30.5, 119) give latitudes 30 to 31 and longitudes 119 to 121.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < list.size(); i++) {
            builder.include(new LatLng(Double.valueOf(list.get(i).getLatitude()),
                    Double.valueOf(list.get(i).getLongitude())));
        }
        // The car is added to the box only when both of its coordinates are non-empty; otherwise
        // the view fits the route points alone.
        if(driverInfoBean!=null ){
            if(StringUtils.isEmpty(driverInfoBean.getCarLongitude())||StringUtils.isEmpty(driverInfoBean.getCarLatitude())){

            }else{
                builder.include(new LatLng(Double.valueOf(driverInfoBean.getCarLatitude()),
                        Double.valueOf(driverInfoBean.getCarLongitude())));
            }

        }

        return builder.build();
    }

    /*********************MVP模式交互**************************/


    @Override
    public void showLoading(String str) {

        // The presenter's loading state uses the base activity's dialog, which is separate from
        // progDialog used for route searches.
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Route data from the first response, reused by each location poll to redraw the route points
     * and to find the default destination.
     */
    OwnerOrderRouteBean ownerOrderRouteBeanResult;
    /**
     * Marker the user last tapped; polls route to its position instead of to the first route
     * point.
     */
    Marker markerResult;
    /** The car marker last drawn, so a tap on the car is recognised wherever it moved. */
    Marker carMarker;
    /**
     * Draws the order's first state and installs the marker-click behaviour. The click listener
     * keeps the bean passed in here, not the field.
     */
    @Override
    public void getOwnerOrderRouteSuc(final OwnerOrderRouteBean ownerOrderRouteBean) {
        ownerOrderRouteBeanResult = ownerOrderRouteBean;
        // Each route point gets its own marker, with an icon chosen by its type and sort.
        for(int i = 0 ;i<ownerOrderRouteBean.getMapInfo().size();i++){
            LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().get(i).getLatitude()), Double.valueOf(ownerOrderRouteBean.getMapInfo().get(i).getLongitude()));
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(getThroughPointBitDes(ownerOrderRouteBean.getMapInfo().get(i))));
        }
        // The view is fitted to all points before any route is drawn. An early route result then
        // also zooms to its own span through the overlay.
        zoomToSpan(ownerOrderRouteBean.getMapInfo(),ownerOrderRouteBean.getDriverInfo());
        if(ownerOrderRouteBean.getDriverInfo()==null){

        }else{
            if(StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getCarLongitude())||StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getCarLatitude())){

            }else {
                LatLng latLng = AMapUtil.convertToLatLng(new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLatitude()), Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLongitude())));
                carMarker = aMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(getCarPointBitDes()));
                // The first route runs from the car to the route point at index 0 of getMapInfo.
                searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                        new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLatitude()), Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLongitude())),
                        new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().get(0).getLatitude()), Double.valueOf(ownerOrderRouteBean.getMapInfo().get(0).getLongitude())));

            }
        }
        // Replaces the listener set in registerListener; from now on a tap on a route marker
        // redraws the map and reroutes the car to that marker.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker markerResult) {
                // Stored before any check, so the tapped marker becomes the poll destination even
                // when this method returns false.
                OwnerOrderDzhActivity.this.markerResult = markerResult;
                if(ownerOrderRouteBean.getDriverInfo()==null){
                    return false;
                }
                if(StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getCarLongitude())||StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getCarLatitude())){

                }else {
                    // A click on the car marker itself is detected as the car marker last drawn.
                    // Returning false hands that click to the map's default handling and keeps
                    // the current route.
                    if(markerResult.equals(carMarker)){
                        return false;
                    }
                }

                // Clearing also removes the previous route overlay, so the new search result is
                // drawn on a map holding only the markers added below. The car is placed at the
                // driver coordinates held in this response, not at a later polled position.
                aMap.clear();
                for(int i = 0 ;i<ownerOrderRouteBean.getMapInfo().size();i++){
                    LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().get(i).getLatitude()), Double.valueOf(ownerOrderRouteBean.getMapInfo().get(i).getLongitude()));
                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(mStartPoint))
                            .icon(getThroughPointBitDes(ownerOrderRouteBean.getMapInfo().get(i))));
                }
                carMarker = aMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLatitude()), Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLongitude()))))
                        .icon(getCarPointBitDes()));
                zoomToSpan(ownerOrderRouteBean.getMapInfo(),ownerOrderRouteBean.getDriverInfo());
                if (aMap != null) {
                    LatLonPoint Start = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLatitude()), Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLongitude()));
                    LatLonPoint end = new LatLonPoint(markerResult.getPosition().latitude, markerResult.getPosition().longitude);
                    // Returning true marks the tap as handled, so the map does not apply its
                    // default marker behaviour.
                    searchRouteResult(ROUTE_TYPE_DRIVE, 0,Start,end);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Only a message is shown; ownerOrderRouteBeanResult stays null, so later location polls
     * redraw nothing.
     */
    @Override
    public void getOwnerOrderRouteFail(String error) {
        showToast(error);
    }

    /**
     * Counts timer ticks, starting at 1. After the tick at 30s it reaches 3, so route results that
     * arrive later skip the camera zoom in onDriveRouteSearched.
     */
    private int intervalNumber = 1;
    /**
     * Redraws the whole map around the polled car position; the camera is left where it is.
     */
    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean ownerOrderRouteDiverLocationBean) {
        // Nothing is drawn when the poll returns no data or the route data has not arrived yet.
        if(ownerOrderRouteDiverLocationBean==null||ownerOrderRouteBeanResult==null){

        }else{
            if(StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLatitude())||StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLongitude())){

            }else{
                // Clearing removes the old car marker and route line before the points and the car
                // are redrawn.
                aMap.clear();
                for(int i = 0 ;i<ownerOrderRouteBeanResult.getMapInfo().size();i++){
                    LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLatitude()), Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLongitude()));
                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(mStartPoint))
                            .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().get(i))));
                }
                if(StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLongitude())||StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLatitude())){

                }else {
                    LatLng latLng = AMapUtil.convertToLatLng(new LatLonPoint(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()), Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude())));
                    carMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(getCarPointBitDes()));
                    // A tapped marker counts as the destination only if its options carry a
                    // position whose longitude is not exactly 0; otherwise the route goes back to
                    // the first route point.
                    if(markerResult!=null&&markerResult.getOptions()!=null&&markerResult.getOptions().getPosition()!=null&&markerResult.getOptions().getPosition().longitude!=0){
                        searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                                new LatLonPoint(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()), Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude())),
                                new LatLonPoint(markerResult.getPosition().latitude,markerResult.getPosition().longitude));
                    }else{
                        searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                                new LatLonPoint(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()), Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude())),
                                new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(0).getLatitude()), Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(0).getLongitude())));
                    }
                }
            }

        }

    }

    /**
     * A failed poll only shows a message; the map keeps its last drawing, and the timer still
     * polls again 30 seconds later.
     */
    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String error) {
        showToast(error);
    }
}
