/*
 * Shows an order's transport route on an AMap map and keeps the truck's position refreshed.
 * initView issues the first route request, and getOwnerOrderRouteSuc draws the stop markers, the
 * car and the driven trajectory. It then asks RouteSearch for a drive path from the car through
 * the pending points to the last stop, which onDriveRouteSearched draws as an overlay. A 30-second
 * RxJava timer requests the driver's location, and getOwnerOrderRouteDiverLocationSuc clears the
 * map and redraws it from the stored first-load data plus the new position. Tapping a stop marker
 * opens a popup that can hand that stop to an external navigation app through a URI intent.
 */
package com.bt.smart.truck_broker.moudle.route;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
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
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.overlay.DrivingRouteOverlayYsz;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 货主--运输轨迹
 */
public class OwnerOrderYszActivity extends BaseActivitys<OwnerOrderRoutePresenter> implements
        OwnerOrderRouteView,
        RouteSearch.OnRouteSearchListener,
        AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener {
    /**
     * Source of the login token sent with each presenter request; the token is read again on every
     * request through readUserInfo().
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Handle of the refresh timer; it is disposed in onDestroy, and also from inside the timer
     * callback once the tick count reaches Integer.MAX_VALUE.
     */
    private Disposable mDisposable;
    private MapView mapView;
    private AMap aMap;
    /**
     * Device position recorded by the location listener in showSelfLocation.
     */
    private double latMe;
    private double lngMe;
    private Context mContext;
    /**
     * Shared by every route query; its listener is this activity, so drive results arrive in
     * onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    /**
     * The only route type searchRouteResult acts on; callers pass the literal 2, which equals it.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private MyLocationStyle myLocationStyle;
    /**
     * Overlay for the most recent planned drive path, replaced on each successful search.
     */
    DrivingRouteOverlayYsz drivingRouteOverlay;
    private ProgressDialog progDialog = null;// 搜索时进度条
    private String orderId, diverId;
    /**
     * Map-app chooser shown by showChoseView; kept so a second tap does not stack another chooser
     * and so its cancel option can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * 中途点集合
     */
    private List<LatLonPoint> pointList = new ArrayList<>();

    /**
     * The car marker; the custom marker click listener compares taps against it so the car does
     * not open the stop popup. It is reassigned on every redraw.
     */
    Marker markerResult;
    /**
     * Destination handed to the external navigation apps; initMarkerAddressPop overwrites it with
     * the tapped marker's position before any launch can happen.
     */
    private double lngTarg = 108.940174;
    private double latTarg = 34.341568;
    /**
     * Counts timer ticks starting from 1; it delays the first location refresh and decides whether
     * onDriveRouteSearched zooms.
     */
    private int intervalNumber = 1;
    /**
     * Route data from the first successful load; refreshes and the stop popup read it, and
     * refreshes do nothing while it is still null.
     */
    OwnerOrderRouteBean ownerOrderRouteBeanResult;

    @Override
    protected int getResViewId() {
        return R.layout.act_route_owner_order_ysz;
    }

    /**
     * The MapView needs its host's lifecycle calls forwarded; onPause, onDestroy and
     * onSaveInstanceState do the same.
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

    /**
     * Besides destroying the map, stops the refresh timer so no further location requests run
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        return new OwnerOrderRoutePresenter(this);
    }

    /**
     * Reads orderId and diverId from the launching intent, sets up the map, fires the initial
     * route request, then starts the refresh timer. mapView.onCreate must run before getMap, and
     * registerListener needs aMap to be set.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("运输轨迹");
        mContext = getApplicationContext();
        mapView = (MapView) findViewById(R.id.route_map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(4);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        registerListener();
        mRouteSearch = new RouteSearch(this);//绘制行车路线
        mRouteSearch.setRouteSearchListener(this);
        RouteSearch mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // Initial load; refreshes can only draw after its data has been stored in
        // ownerOrderRouteBeanResult.
        initInterFace();

        //更新轨迹定时器
        mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks arrive on the main thread at 0s, 30s, 60s and so on. The tick at 0s
                    // only bumps intervalNumber from 1 to 2. The tick at 30s sees 2, requests the
                    // driver location and bumps it to 3, so the initial load gets a 30-second head
                    // start.
                    if (Integer.MAX_VALUE - aLong <= 0) {
                        mDisposable.dispose();
                    } else {
                        if (intervalNumber > 1) {
                            initUpdateInterFace();
                        }
                        intervalNumber++;
                    }
                });
    }

    /**
     * Issues the initial route request for orderId and diverId with the current login token.
     */
    private void initInterFace() {
        mPresenter.getOwnerOrderRouteDate(mUserLoginBiz.readUserInfo().getToken(), orderId, diverId);

    }

    //获取司机轨迹位置
    private void initUpdateInterFace() {
        // Appending "" turns a null extra into the text "null" instead of passing null on.
        mPresenter.getOwnerOrderRouteDiverLocationDate(mUserLoginBiz.readUserInfo().getToken(), orderId + "", diverId + "");
    }

    /**
     * routeType 公交、驾车、步行
     * startPoint 起点
     * passByPoints 途经点
     * endPoint 终点
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint startPoint,
                                  List<LatLonPoint> passByPoints, LatLonPoint endPoint) {
        // A null start aborts with a toast. The search is asynchronous: the spinner shown here is
        // dismissed in onDriveRouteSearched. Only ROUTE_TYPE_DRIVE issues a query; mode is passed
        // through as the driving strategy, and passByPoints become waypoints between start and
        // end.
        if (startPoint == null) {
            AmapToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (endPoint == null) {
            AmapToastUtil.show(mContext, "终点未设置");
        }
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车算路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, passByPoints, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is created once and reused on later searches; it is cancelable, so back
        // closes it before the search returns.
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
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        // The handlers on this activity are empty or return null/false; getOwnerOrderRouteSuc
        // later replaces the marker click listener.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 驾车路线规划结果的回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only the first path of a successful result is drawn, as a traffic-coloured overlay from
        // the result's start to its target. Any code other than 1000 is passed to
        // AmapToastUtil.showerror.
        dissmissProgressDialog();
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    drivingRouteOverlay = new DrivingRouteOverlayYsz(
                            mContext, aMap, drivePath, result.getStartPos(),
                            result.getTargetPos(), null, 2);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.setThroughPointIconVisibility(true);
                    drivingRouteOverlay.setIsColorfulline(true);
                    // On the refresh path, aMap.clear() has already removed the previous overlay
                    // before this new one is added.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Zoom to the planned route only while intervalNumber is below 3, so timer
                    // refreshes keep the user's camera position.
                    if (intervalNumber < 3){
                        drivingRouteOverlay.zoomToSpan();

                    }
                } else if (result != null && result.getPaths() == null) {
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Returning null from both adapter methods leaves the map's default info window in use.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning false lets the map apply its default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Renders the car layout into a bitmap so it can serve as a marker icon; it is inflated
     * without a parent, so its size comes from the layout itself.
     */
    private BitmapDescriptor getCarPointBitDes() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor_car, null);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_car);
        ivBg.setImageResource(R.mipmap.iv_map_car);
        Bitmap bitmap = convertViewToBitmap(view);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return bitmapDescriptor;
    }

    /**
     * Picks icons by stop type. pointType "0" with pointSort 0, 1 or 2 gets the first, second or
     * third numbered icons; any other sort keeps the layout's own images. Every other pointType
     * gets the end icon, so type "1" with sort 0 shows the end icon.
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        ImageView ivTop = (ImageView) view.findViewById(R.id.iv_top);
        ImageView ivBv = (ImageView) view.findViewById(R.id.iv_bottom);
        if ("0".equals(bean.getPointType())) {
            switch (bean.getPointSort()) {
                case 0:
                    ivTop.setImageResource(R.mipmap.marker_address_one);
                    ivBv.setImageResource(R.mipmap.marker_option_bottom_lan);
                    break;
                case 1:
                    ivTop.setImageResource(R.mipmap.marker_address_two);
                    ivBv.setImageResource(R.mipmap.marker_option_bottom_two);
                    break;
                case 2:
                    ivTop.setImageResource(R.mipmap.marker_address_three);
                    ivBv.setImageResource(R.mipmap.marker_option_bottom_three);
                    break;

            }
        } else {
            ivTop.setImageResource(R.mipmap.marker_address_end_one);
            ivBv.setImageResource(R.mipmap.marker_option_bottom_end_one);
        }
        Bitmap bitmap = convertViewToBitmap(view);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return bitmapDescriptor;
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its wanted size, lays it out at that size,
     * and returns its drawing cache. The view is never attached to a window, so without measure
     * and layout its size would be zero.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 对marker标注点根据经纬度进行屏幕适配
     */
    public void zoomToSpan(List<MapInfoBean> lists, DriverInfoBean driverInfoBean) {
        // Animates the camera to fit every stop and, when present, the car, leaving 100 pixels of
        // padding.
        LatLngBounds bounds = getLatLngBounds(lists, driverInfoBean);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Parses each stop's text coordinates with Double.valueOf, which throws on null or non-numeric
     * text. The car is included only when both of its coordinates are non-empty.
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoBean> lists, DriverInfoBean driverInfoBean) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < lists.size(); i++) {
            b.include(new LatLng(Double.valueOf(lists.get(i).getLatitude()), Double.valueOf(lists.get(i).getLongitude())));

        }
        if (driverInfoBean != null && !StringUtils.isEmpty(driverInfoBean.getCarLongitude()) && !StringUtils.isEmpty(driverInfoBean.getCarLatitude())) {
            b.include(new LatLng(Double.valueOf(driverInfoBean.getCarLatitude()), Double.valueOf(driverInfoBean.getCarLongitude())));
        }

        return b.build();
    }

    /**
     * Delegates to the base class's startProgressDialog; route searches use progDialog instead.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean ownerOrderRouteBean) {
        // Kept for timer refreshes and the stop popup. Draws one marker per stop and the car, fits
        // the camera, plans the remaining drive and draws the driven trajectory. It needs a
        // non-empty mapInfo, because the last entry is the destination, and numeric car
        // coordinates in driverInfo.
        ownerOrderRouteBeanResult = ownerOrderRouteBean;
        for (int i = 0; i < ownerOrderRouteBean.getMapInfo().size(); i++) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().get(i).getLatitude()), Double.valueOf(ownerOrderRouteBean.getMapInfo().get(i).getLongitude()));
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(latLonPoint))
                    .icon(getThroughPointBitDes(ownerOrderRouteBean.getMapInfo().get(i))));
        }
        markerResult = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(
                new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLatitude()), Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLongitude()))))
                .icon(getCarPointBitDes()));
        zoomToSpan(ownerOrderRouteBean.getMapInfo(), ownerOrderRouteBean.getDriverInfo());
        // pointList is a field shared with refreshes, so it is cleared before refilling;
        // mapUndoneInfo supplies the waypoints between the car and the last stop.
        pointList.clear();
        for (int i = 0; i < ownerOrderRouteBean.getMapUndoneInfo().size(); i++) {
            pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapUndoneInfo().get(i).getLatitude()), Double.valueOf(ownerOrderRouteBean.getMapUndoneInfo().get(i).getLongitude())));
        }
        // Start is the car and end is the last mapInfo entry. For example, three stops and two
        // undone points plan car → undone 1 → undone 2 → stop 3.
        searchRouteResult(2, RouteSearch.DrivingDefault, new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLatitude()),
                Double.valueOf(ownerOrderRouteBean.getDriverInfo().getCarLongitude())), pointList
                , new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().get(ownerOrderRouteBean.getMapInfo().size() - 1).getLatitude()),
                        Double.valueOf(ownerOrderRouteBean.getMapInfo().get(ownerOrderRouteBean.getMapInfo().size() - 1).getLongitude())));


        // The already driven path from mapTrajectoryInfo is drawn as an 8-wide green gradient
        // line.
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < ownerOrderRouteBean.getMapTrajectoryInfo().size(); i++) {
            points.add(new LatLng(Double.valueOf(ownerOrderRouteBean.getMapTrajectoryInfo().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getMapTrajectoryInfo().get(i).getLon())));
        }
        aMap.addPolyline(new PolylineOptions().
                color(Color.parseColor("#17C348"))
                .addAll(points)
                .useGradient(true)
                .width(8));
        // Replaces the listener set in registerListener. The car marker is recognised as the one
        // last drawn (markerResult); both branches return false, so
        // the map's default marker click handling still runs.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.equals(markerResult)) {
                    return false;
                }
                // Any other marker is treated as a stop; its position is looked up in the stored
                // mapInfo to fill the popup.
                initMarkerAddressPop(marker.getPosition().latitude, marker.getPosition().longitude);
                return false;
            }
        });
    }

    //跳转地图
    private void initMarkerAddressPop(double latitude, double longitude) {
        // Saves the tap position as the navigation target first, so toGaodeMap and toBaiduMap use
        // it whichever path launches them.
        latTarg = latitude;
        lngTarg = longitude;
        // These stay empty, and sort stays -1, when no stop matches, which gives a popup with
        // blank texts.
        String pointSort = "";
        String pointType = "";
        String title = "";
        int sort = -1;
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().size(); i++) {
            // Matching compares the parsed numbers with the marker's doubles, so a stored "34.30"
            // matches 34.3. When several entries match, the last
            // one wins.
            if (Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLongitude()) == longitude
                    && Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLatitude()) == latitude
                    ) {
                title = ownerOrderRouteBeanResult.getMapInfo().get(i).getTitle();
                sort = ownerOrderRouteBeanResult.getMapInfo().get(i).getPointSort();
                pointType = ownerOrderRouteBeanResult.getMapInfo().get(i).getPointType();
            }
        }
        // Labels follow the icon rules: type "0" with sort 0–2 gives the first to third loading
        // labels and other sorts leave the label empty; any other non-empty type is labelled as an
        // unloading address.
        if (!StringUtils.isEmpty(pointType)) {
            if ("0".equals(pointType)) {
                switch (sort) {
                    case 0:
                        pointSort = "装货地址一";
                        break;
                    case 1:
                        pointSort = "装货地址二";
                        break;
                    case 2:
                        pointSort = "装货地址三";
                        break;

                }
            } else {
                pointSort = "卸货地址";
            }
        }
        View view = View.inflate(this, R.layout.pop_route_marker_address, null);
        // Bottom popup from PopWindowUtil; cancel only closes it, while confirm closes it and
        // moves on to choosing a map app.
        PopupWindow mPwBottom = PopWindowUtil.getInstance().showBottomWindow(this, view);
        TextView tvMeg = view.findViewById(R.id.pop_tv_message);
        TextView tvTitle = view.findViewById(R.id.pop_tv_title);
        tvMeg.setText(title);
        tvTitle.setText(pointSort);
        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> mPwBottom.dismiss());
        view.findViewById(R.id.pop_tv_ok).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mPwBottom.dismiss();
                OwnerOrderYszActivity.this.showChoseView(view);
            }
        });

    }

    //根据手机已安装地图决定跳转方式
    private void showChoseView(View v) {
        // When exactly one of the two map packages is installed, it is launched directly. When
        // both or neither are installed, the chooser is shown; with neither, each option ends in
        // its "not installed" toast.
        if (isAvilible(this, "com.baidu.BaiduMap") && !isAvilible(this, "com.autonavi.minimap")) {
            toBaiduMap();
        } else if (isAvilible(this, "com.autonavi.minimap") && !isAvilible(this, "com.baidu.BaiduMap")) {
            toGaodeMap();
        } else {
            // Ignores the tap while the chooser is already open.
            if (popupWindow != null && popupWindow.isShowing()) return;
            View popupView = LayoutInflater.from(this).inflate(R.layout.view_choice_map_popup, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background drawable, focusable and outside-touchable settings let a tap outside
            // or back close the popup; the dismiss listener then restores full window opacity.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

//设置popupWindow消失监听
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
//设置每一个选项的点击事件
            setOnPopupViewClick(popupView);
            setBackgroundAlpha(0.5f);//设置屏幕透明度
        }
    }

    /**
     * 获取订单运输轨迹失败
     */
    @Override
    public void getOwnerOrderRouteFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean ownerOrderRouteDiverLocationBean) {
        // An incomplete position, or a missing initial load, leaves the current map untouched.
        if (ownerOrderRouteBeanResult == null || ownerOrderRouteDiverLocationBean == null || StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLatitude()) || StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLongitude())) {
            return;
        }
        // Full redraw: clear() removes every marker, polyline and the route overlay. The stops are
        // then redrawn from the stored first-load data, and the car from the new position.
        aMap.clear();
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().size(); i++) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLatitude()),
                    Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLongitude()));
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(latLonPoint))
                    .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().get(i))));
        }
        //放小车位置
        markerResult = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(
                new LatLonPoint(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()),
                        Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude()))))
                .icon(getCarPointBitDes()));

        // Same waypoint rebuild as the first load, now starting from the new car position; the
        // planned path reappears when onDriveRouteSearched returns.
        pointList.clear();
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapUndoneInfo().size(); i++) {
            pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapUndoneInfo().get(i).getLatitude()),
                    Double.valueOf(ownerOrderRouteBeanResult.getMapUndoneInfo().get(i).getLongitude())));
        }
        //添加小车到未完成轨迹
        searchRouteResult(2, RouteSearch.DrivingDefault,
                new LatLonPoint(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()),
                        Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude())), pointList
                , new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(ownerOrderRouteBeanResult.getMapInfo().size() - 1).getLatitude()),
                        Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(ownerOrderRouteBeanResult.getMapInfo().size() - 1).getLongitude())));


        // The line is the first-load trajectory plus only this update's position.
        // ownerOrderRouteBeanResult is not changed, so a position from an earlier refresh does not
        // stay in the line.
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapTrajectoryInfo().size(); i++) {
            points.add(new LatLng(Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLat()),
                    Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLon())));
        }
        //添加小车到已完成轨迹
        points.add(new LatLng(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude())
                , Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude())));
        aMap.addPolyline(new PolylineOptions().
                color(Color.parseColor("#17C348"))
                .addAll(points)
                .useGradient(true)
                .width(8));

    }

    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String msg) {
        showToast(msg);
    }

    /**
     * 判断软件是否安装
     *
     * @param context
     * @param pkgName 包名
     * @return 是否已安装
     */
    private boolean isAvilible(Context context, String pkgName) {
        // 获取PackageManager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name and checks membership; a null package list
            // counts as not installed.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(pkgName);
    }

    /**
     * Wires the chooser's three options. The log prints the current target, and each option reads
     * latTarg and lngTarg again when tapped.
     */
    private void setOnPopupViewClick(View view) {
        Log.e("111111111111", "经度：" + lngTarg + "维度" + latTarg);
        TextView txt_gaode = (TextView) view.findViewById(R.id.tv_gd);
        TextView txt_baidu = (TextView) view.findViewById(R.id.tv_bd);
        TextView txt_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        txt_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGaodeMap();
            }
        });

        txt_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBaiduMap();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    //跳转到高德地图
    private void toGaodeMap() {
        // Launches the app with package com.autonavi.minimap through its route URI. setPackage
        // limits the intent to that app. Start is MyApplication.lat/lng and the destination is
        // latTarg/lngTarg, both sent unconverted, unlike toBaiduMap.
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            String url = "androidamap://route?" +
                    "sourceApplication=" + "MyApplication" +
                    "&slat=" + MyApplication.lat +
                    "&slon=" + MyApplication.lng +
                    "&sname=" + "我的位置" +
                    "&dlat=" + latTarg +
                    "&dlon=" + lngTarg +
                    "&dname=" + "目的地" +
                    "&dev=0" +
                    "&t=2";
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    //跳转到百度地图
    private void toBaiduMap() {
        // Both points go through bd_encrypt before the URI is built, and the URI lists latitude
        // before longitude. For example, LngLat(lng, lat) becomes origin=lat',lng'.
        CoodinateCovertor c = new CoodinateCovertor();
        LngLat start = c.bd_encrypt(new LngLat(MyApplication.lng, MyApplication.lat));
        LngLat end = c.bd_encrypt(new LngLat(lngTarg, latTarg));
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Toast.makeText(this, "百度地图已经安装", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            String url = "baidumap://map/direction?" +
                    "region=0&origin=" + start.getLantitude() + ","// 起点
                    + start.getLongitude() +
                    "&destination=" + end.getLantitude() + "," + end.getLongitude() + "&mode=driving";
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            Toast.makeText(this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws for a package that is not installed; the exception is caught and
     * logged, leaving packageInfo null so the result is false.
     */
    public boolean checkMapAppsIsExist(Context act, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = act.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Coordinate shifts applied before launching the com.baidu.BaiduMap route intent. bd_encrypt
     * perturbs the polar radius and angle, then adds fixed offsets; bd_decrypt removes the offsets
     * first and then subtracts the perturbations.
     */
    public class CoodinateCovertor {
        /**
         * Scale for the angles fed to the sine and cosine correction terms.
         */
        private double x_pi = 52.35987755982988;

        /**
         * Rounds x to n decimals, half up. new BigDecimal(double) keeps the exact binary value, so
         * dataDigit(2, 0.125) gives 0.13, because 0.125 is exact in binary.
         */
        double dataDigit(int n, double x) {
            BigDecimal bg = new BigDecimal(x);
            return bg.setScale(n, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        /**
         * Takes longitude as x and latitude as y, adds small corrections to radius and angle,
         * shifts by 0.0065 and 0.006, and rounds both results to 6 decimals.
         */
        public LngLat bd_encrypt(LngLat lnglat) {
            double x = lnglat.getLongitude();
            double y = lnglat.getLantitude();
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math
                    .sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math
                    .cos(x * x_pi);
            double lng = z * Math.cos(theta) + 0.0065;
            double lat = z * Math.sin(theta) + 0.006;
            return new LngLat(dataDigit(6, lng),
                    dataDigit(6, lat));
        }

        /**
         * Reverses the steps of bd_encrypt: it subtracts 0.0065 and 0.006 first, then subtracts
         * the corrections, and rounds to 6 decimals.
         */
        LngLat bd_decrypt(LngLat lnglat) {
            double x = lnglat.getLongitude();
            double y = lnglat.getLantitude();
            x = x - 0.0065;
            y = y - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math
                    .sin(y * x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math
                    .cos(x * x_pi);
            double lng = z * Math.cos(theta);
            double lat = z * Math.sin(theta);
            return new LngLat(dataDigit(6, lng), dataDigit(6, lat));
        }

        /**
         * An instance method, not a program entry point; when called, it prints the decrypted
         * sample pair through LngLat.toString.
         */
        public void main(String[] args) {
            LngLat lnglat = new LngLat(120.153192, 30.258970);
            System.out.println(bd_decrypt(lnglat));
        }
    }

    /**
     * Plain longitude/latitude holder; the constructor takes longitude first, so new LngLat(lng,
     * lat) is the required order.
     */
    public class LngLat {
        private double longitude;
        private double lantitude;

        public LngLat() {
        }

        public LngLat(double longitude, double lantitude) {
            this.longitude = longitude;
            this.lantitude = lantitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLantitude() {
            return lantitude;
        }

        public void setLantitude(double lantitude) {
            this.lantitude = lantitude;
        }

        @Override
        public String toString() {
            return "LngLat{" + "longitude=" + longitude + ", lantitude="
                    + lantitude + '}';
        }
    }

    /**
     * Sets window-wide alpha: 0.5 while the chooser is open and 1 after it is dismissed.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Turns on the map's location dot with LOCATION_TYPE_SHOW and stores each reported fix in
     * latMe and lngMe.
     */
    private void showSelfLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(location -> {
            latMe = location.getLatitude();
            lngMe = location.getLongitude();
        });
    }
}
