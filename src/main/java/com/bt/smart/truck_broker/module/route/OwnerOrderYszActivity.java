/*
 * Shows a shipper's order on an AMap map: the loading and unloading stops, the truck's position,
 * the trajectory it has driven and a planned driving route from the truck to the last unloading
 * stop. initView reads orderId and diverId from the intent, sets up the map and a RouteSearch,
 * asks the presenter for the route data once, then starts a 30-second RxJava poll that repeats the
 * request. Each getOwnerOrderRouteSuc callback caches the bean, clears the map, redraws everything
 * and starts an asynchronous drive search whose answer arrives in onDriveRouteSearched. Tapping a
 * stop marker stores its position in latTarg and lngTarg and opens an address popup. The popup's
 * confirm button hands that target to the Gaode or Baidu navigation app.
 */
package com.bt.smart.truck_broker.module.route;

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
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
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
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.overlay.DrivingRouteOverlayYsz;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：货主订单--详情页面--运输轨迹
 */
public class OwnerOrderYszActivity extends BaseActivitys<OwnerOrderRoutePresenter> implements OwnerOrderRouteView, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    /**
     * The MapView gets lifecycle calls forwarded from initView (onCreate), onResume, onPause,
     * onSaveInstanceState and onDestroy; aMap is taken from it once in initView, and every drawing
     * method below works through aMap.
     */
    private MapView mapView;
    private AMap aMap;
    /**
     * Application context set in initView; used for the toasts, for inflating the marker layouts
     * and for building the route overlay.
     */
    private Context mContext;
    /**
     * 我的位置样式
     */
    private MyLocationStyle myLocationStyle;
    /**
     * 单次定位
     */
    private double latMe;
    /**
     * 单次定位
     */
    private double lngMe;
    /**
     * Both ids come from the intent extras and are sent unchanged with every route request, the
     * first load and each poll alike; they are null if the starting intent omitted them.
     */
    private String diverId;
    private String orderId;
    /**
     * Created in initView with this activity as its listener; searchRouteResult sends drive
     * queries through it, and the answers come back in onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    /**
     * Only this route type makes searchRouteResult issue a query, and both route-data callbacks
     * pass it.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Built lazily by showProgressDialog and reused for every search, then dismissed when a drive
     * result arrives.
     */
    private ProgressDialog progDialog = null;
    /**
     * Waypoints for the drive search, rebuilt from getUndoMapInfo in both data callbacks; it is
     * cleared first so a poll does not append to the previous set.
     */
    private List<LatLonPoint> pointList = new ArrayList<>();
    private UserLoginBiz mUserLoginBiz;
    /**
     * Latest full route bean. initMarkerAddressPop and getOwnerOrderRouteDiverLocationSuc read
     * stops and trajectory from it, so both need a successful load to have run first.
     */
    OwnerOrderRouteBean ownerOrderRouteBeanResult;
    /**
     * 目的地经度
     */
    private double lngTarg = 108.940174;
    /**
     * 目的地纬度
     */
    private double latTarg = 34.341568;
    /**
     * The map-chooser popup from showChoseView; kept in a field so a second confirm while it shows
     * is ignored and the cancel button can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Counts poll ticks, starting at 1; the tick handler skips the request while it is 1, and
     * onDriveRouteSearched reads it to decide whether to zoom.
     */
    private int intervalNumber = 1;
    /**
     * Handle of the 30-second poll; it is disposed in onDestroy, or by the tick handler once the
     * tick index reaches Integer.MAX_VALUE.
     */
    private Disposable mDisposable;
    /**
     * The planned-route overlay on screen; onDriveRouteSearched removes it before building the
     * next one so successive searches do not leave old routes behind.
     */
    DrivingRouteOverlayYsz drivingRouteOverlay;

    @Override
    protected int getResViewId() {
        // initView looks up a MapView with id route_map in this layout, so the layout has to
        // contain one.
        return R.layout.act_route_owner_order_ysz;
    }

    @Override
    protected void initWindowLoaded() {

    }


    /**
     * 方法描述：onResume方法 设置地图生命周期方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map is resumed only after the activity itself, and onPause below pauses it the same
        // way, keeping map rendering in step with the activity's lifecycle.
        mapView.onResume();
    }

    /**
     * 方法描述：onPause方法 设置地图生命周期方法
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法描述：onDestroy方法 设置地图生命周期方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();
        //关闭RxJava
        if (mDisposable != null && !mDisposable.isDisposed()) {
            // Disposing stops any further ticks, so no poll request is sent once the activity and
            // its map are destroyed.
            mDisposable.dispose();
        }

    }

    /**
     * 方法描述：onSaveInstanceState方法 设置地图生命周期方法
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its own state into the bundle; initView later hands the same bundle
        // back through mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法描述：initView方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册订阅者
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("运输轨迹");
        mContext = getApplicationContext();
        /**
         * 地图相关设置
         */
        MapsInitializer.updatePrivacyShow(this, true, true);//隐私合规设置，必须设置
        MapsInitializer.updatePrivacyAgree(this, true);//隐私合规设置，必须设置
        mapView = (MapView) findViewById(R.id.route_map);
        // The MapView is created from the saved bundle before getMap is called and before onResume
        // forwards to it.
        mapView.onCreate(savedInstanceState);
        // aMap is null on first entry, so the map object is fetched once here and reused
        // afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(4);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        /**
         * 地图交互监听
         */
        registerListener();

        try {
            // This field instance is the one searchRouteResult uses; its answers reach
            // onDriveRouteSearched on this activity.
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mRouteSearch.setRouteSearchListener(this);


        RouteSearch mRouteSearch = null;
        try {
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (mRouteSearch != null) {
            mRouteSearch.setRouteSearchListener(this);
        }
        /**
         * 接口请求
         */
        initInterFace();
        //每30秒轮询一次，首次不重复请求
        mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // The stream stops itself once the tick index reaches Integer.MAX_VALUE; at 30 seconds
            // a tick that is about 2^31 × 30 s, roughly two thousand years.
            if (Integer.MAX_VALUE - aLong <= 0) {
                mDisposable.dispose();
            } else {

                // Tick 0 fires at once with intervalNumber 1 and only raises it to 2, because
                // initInterFace has already sent the first request; tick 1, 30 seconds later,
                // finds 2 and polls, and every later tick polls as well.
                if (intervalNumber > 1) {
                    initUpdateInterFace();
                }
                intervalNumber++;
            }
        });//设置订阅队列
    }

    /**
     * The first load. It sends the same request as initUpdateInterFace, and the presenter answers
     * through the OwnerOrderRouteView callbacks this activity implements.
     */
    private void initInterFace() {
        /**
         * 获取订单详情
         */
        mPresenter.getOwnerOrderRouteDate(orderId, diverId);
    }

    /**
     * 轮询刷新
     */
    private void initUpdateInterFace() {
        /**
         * 获取订单详情
         */
        mPresenter.getOwnerOrderRouteDate(orderId, diverId);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint startPoint,
                                  List<LatLonPoint> Points, LatLonPoint endPoint) {
        // A missing start point aborts with a "locating, try again later" toast, before the
        // spinner is shown and before any query is made.
        if (startPoint == null) {
            AmapToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (endPoint == null) {
            AmapToastUtil.show(mContext, "终点未设置");
        }

        // The spinner is shown before the asynchronous query, and onDriveRouteSearched dismisses
        // it whatever the outcome.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // Both callers pass mode 0 and the field pointList, so the route runs from start
            // through the undone stops in list order, senders first and then receivers, to the end
            // point.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, Points,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The call returns at once; the path arrives later in onDriveRouteSearched, the
            // listener set in initView.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is built once and reused; each call only resets its style and message and
        // shows it again.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // Being cancelable lets the user close the spinner with back before the search answers.
        progDialog.setCancelable(true);
        progDialog.setMessage("正在加载");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // The null check lets onDriveRouteSearched call this even if showProgressDialog has never
        // run.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        return new OwnerOrderRoutePresenter(OwnerOrderYszActivity.this);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean ownerOrderRouteBean) {
        // The bean is cached before drawing so that marker taps and the driver-location callback
        // later read the same stops.
        ownerOrderRouteBeanResult = ownerOrderRouteBean;
        // Clearing first removes all markers, polylines and the previous overlay's lines, so each
        // poll redraws from scratch instead of stacking.
        aMap.clear();

        // Sender markers get the numbered loading icons from getThroughPointBitDes. Entries with a
        // blank lat or lng are skipped, and any non-blank value has to parse as a double or
        // Double.valueOf throws.
        for (int i = 0; i < ownerOrderRouteBean.getMapInfo().getSenderInfos().size(); i++) {
            if (!StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLng())) {
                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLng()));
                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(getThroughPointBitDes(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i), "send")));
            }
        }
        // Receiver markers all share the single end icon, because getThroughPointBitDes is given
        // "receive".
        for (int i = 0; i < ownerOrderRouteBean.getMapInfo().getReceiverInfos().size(); i++) {

            if (!StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLng())) {
                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLng()));
                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(getThroughPointBitDes(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i), "receive")));
            }
        }
        // The driver marker uses the car icon; getLocation() is read whenever driver info is
        // present, so it has to be non-null in that case.
        if (ownerOrderRouteBean.getDriverInfo() != null) {//司机

            if (!StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getLocation().getLng()) && !StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getLocation().getLat())) {
                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getLocation().getLat()), Double.valueOf(ownerOrderRouteBean.getDriverInfo().getLocation().getLng()));
                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(getCarPointBitDes()));
            }
        }
        /**
         * 地图自适应
         */
        List<MapInfoSenderInfosBean> allPoints = new ArrayList<>();
        allPoints.clear();
        // The camera fit covers every MapInfo stop plus the driver, but not the trajectory or the
        // planned route.
        allPoints.addAll(ownerOrderRouteBean.getMapInfo().getSenderInfos());
        allPoints.addAll(ownerOrderRouteBean.getMapInfo().getReceiverInfos());
        // This animates the camera on every successful load, including each poll, unlike the
        // overlay zoom in onDriveRouteSearched, which only runs early.
        zoomToSpan(allPoints, ownerOrderRouteBean.getDriverInfo());

        /**
         * 线路规划
         */
        pointList.clear();
        // Waypoints come only from getUndoMapInfo, while the route's end is the last receiver of
        // getMapInfo; senders are added before receivers, which sets the waypoint order.
        for (int i = 0; i < ownerOrderRouteBean.getUndoMapInfo().getSenderInfos().size(); i++) {
            if (!StringUtils.isEmpty(ownerOrderRouteBean.getUndoMapInfo().getSenderInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getUndoMapInfo().getSenderInfos().get(i).getLng())) {
                pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getUndoMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getUndoMapInfo().getSenderInfos().get(i).getLng())));
            }
        }
        for (int i = 0; i < ownerOrderRouteBean.getUndoMapInfo().getReceiverInfos().size(); i++) {

            if (!StringUtils.isEmpty(ownerOrderRouteBean.getUndoMapInfo().getReceiverInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getUndoMapInfo().getReceiverInfos().get(i).getLng())) {
                pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getUndoMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getUndoMapInfo().getReceiverInfos().get(i).getLng())));
            }
        }
        // A route is searched only when the driver has a location and the last receiver has
        // coordinates. The start is the driver, the waypoints are pointList and the end is that
        // last receiver, so the receiver list must not be empty, since index size - 1 is read.
        if (ownerOrderRouteBean.getDriverInfo() != null && !StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getLocation().getLng()) && !StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getLocation().getLat())) {
            if (!StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(ownerOrderRouteBean.getMapInfo().getReceiverInfos().size() - 1).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(ownerOrderRouteBean.getMapInfo().getReceiverInfos().size() - 1).getLng())) {
                searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                        new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getDriverInfo().getLocation().getLat()), Double.valueOf(ownerOrderRouteBean.getDriverInfo().getLocation().getLng())),
                        pointList,
                        new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(ownerOrderRouteBean.getMapInfo().getReceiverInfos().size() - 1).getLat()),
                                Double.valueOf(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(ownerOrderRouteBean.getMapInfo().getReceiverInfos().size() - 1).getLng())));

            }
        }
        /**
         * 画轨迹
         */
        List<LatLng> points = new ArrayList<>();

        // Trajectory entries use getLat and getLon; blank pairs are dropped, and the rest are
        // joined in list order into one polyline.
        for (int i = 0; i < ownerOrderRouteBean.getMapTrajectoryInfo().size(); i++) {
            if (!StringUtils.isEmpty(ownerOrderRouteBean.getMapTrajectoryInfo().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getMapTrajectoryInfo().get(i).getLon())) {
                points.add(new LatLng(Double.valueOf(ownerOrderRouteBean.getMapTrajectoryInfo().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getMapTrajectoryInfo().get(i).getLon())));
            }
        }

        aMap.addPolyline(new PolylineOptions().color(Color.parseColor("#17C348")).addAll(points).useGradient(true).width(8));

        /**
         * marker点击获取位置
         */
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (ownerOrderRouteBean.getDriverInfo() != null && !StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getLocation().getLng()) && !StringUtils.isEmpty(ownerOrderRouteBean.getDriverInfo().getLocation().getLat())){
                    // The driver marker is recognised by exact double equality with the parsed
                    // driver location and gets no popup; every other marker opens the address
                    // popup, and so does any marker when there is no driver location.
                    if (marker.getOptions().getPosition().latitude == Double.valueOf(ownerOrderRouteBean.getDriverInfo().getLocation().getLat()) && marker.getOptions().getPosition().longitude == Double.valueOf(ownerOrderRouteBean.getDriverInfo().getLocation().getLng())){
                        return false;
                    }else {
                        initMarkerAddressPop(marker.getPosition().latitude, marker.getPosition().longitude);
                        return false;
                    }
                }else {
                    initMarkerAddressPop(marker.getPosition().latitude, marker.getPosition().longitude);
                }
                return false;
            }
        });
    }

    /**
     * Stores the tapped position as the navigation target, finds the stop at that position, then
     * shows a bottom popup with the stop's title and address.
     */
    private void initMarkerAddressPop(double latitude, double longitude) {
        // These fields outlive the popup: toGaodeMap and toBaiduMap read them, so the last tapped
        // marker's position is the destination they send.
        latTarg = latitude;
        lngTarg = longitude;
        String markerAddress = "";
        String senderAddressType = "";
        String seq = "";
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().size(); i++) {
            // A marker matches when the stored coordinates, parsed as numbers, equal the tapped
            // doubles, so "108.9401740" matches 108.940174. Blank entries, which are not drawn,
            // match nothing. With no match, the title and address stay empty.
            if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLng()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLat()) && Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLng()) == longitude && Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLat()) == latitude) {
                markerAddress = ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getSenderAddress();
                seq = ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getSeq();
                senderAddressType = "send";
            }
        }
        // Receivers are checked after senders, so if a sender and a receiver share coordinates,
        // the receiver's address and the "receiver" type win.
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().size(); i++) {
            if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLng()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLat()) && Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLng()) == longitude && Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLat()) == latitude) {
                markerAddress = ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getReceiverAddress();
                seq = ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getSeq();
                senderAddressType = "receiver";
            }
        }
        String title = "";
        // Sender seq "1", "2" and "3" map to loading addresses one, two and three; any other
        // sender seq leaves the title empty. Every matched receiver is titled as the unloading
        // address.
        if (!StringUtils.isEmpty(senderAddressType)) {
            if ("send".equals(senderAddressType)) {


                switch (seq) {
                    case "1"://起点一
                        title = "装货地址一";
                        break;
                    case "2"://起点二
                        title = "装货地址二";
                        break;
                    case "3"://起点三
                        title = "装货地址三";
                        break;
                    default:
                        break;
                }
            } else {
                title = "卸货地址";
            }
        }
        View addressView = View.inflate(this, R.layout.pop_route_marker_address, null);
        // PopWindowUtil builds and shows the bottom popup; the cancel button only closes it.
        PopupWindow addressWindow = PopWindowUtil.getInstance().showBottomWindow(this, addressView);
        TextView pop_tv_message = addressView.findViewById(R.id.pop_tv_message);
        pop_tv_message.setText(markerAddress);
        TextView pop_tv_title = addressView.findViewById(R.id.pop_tv_title);
        pop_tv_title.setText(title);
        addressView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> addressWindow.dismiss());
        // Confirm closes the address popup first, then passes the shown address text to
        // showChoseView as the destination name.
        addressView.findViewById(R.id.pop_tv_ok).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view2) {
                addressWindow.dismiss();
                showChoseView(view2, pop_tv_message.getText().toString());
            }
        });


    }

    @Override
    public void getOwnerOrderRouteFail(String msg) {
        // Failures only toast; the map keeps what the last success drew, and the poll keeps
        // running.
        showToast(msg);
    }

    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean ownerOrderRouteDiverLocationBean) {
        // Redraws from the cached ownerOrderRouteBeanResult but takes the truck position from this
        // bean, so getOwnerOrderRouteSuc must have run first. Unlike the full load, it does not
        // refit the camera, and it extends the trajectory to the truck.
        if (ownerOrderRouteDiverLocationBean != null) {
            /**
             * 动态轮询定位接口
             */
            if (!StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLatitude()) && !StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLongitude())) {
                // The map is cleared only when both car coordinates are present, so a location
                // without coordinates leaves the old drawing untouched.
                aMap.clear();
                for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().size(); i++) {
                    if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLng())) {
                        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i).getLng()));
                        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().getSenderInfos().get(i), "send")));
                    }
                }
                for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().size(); i++) {

                    if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLng())) {
                        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i).getLng()));
                        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(i), "receive")));
                    }
                }
                if (!StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLatitude()) && !StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLongitude())) {//司机
                    LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()), Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude()));
                    aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(getCarPointBitDes()));
                }

                /**
                 * 线路规划
                 */
                pointList.clear();

                // Waypoints are rebuilt from the cached bean, so they change only when a full load
                // replaces that bean.
                for (int i = 0; i < ownerOrderRouteBeanResult.getUndoMapInfo().getSenderInfos().size(); i++) {
                    if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getUndoMapInfo().getSenderInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getUndoMapInfo().getSenderInfos().get(i).getLng())) {
                        pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getUndoMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getUndoMapInfo().getSenderInfos().get(i).getLng())));
                    }
                }

                for (int i = 0; i < ownerOrderRouteBeanResult.getUndoMapInfo().getReceiverInfos().size(); i++) {

                    if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getUndoMapInfo().getReceiverInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getUndoMapInfo().getReceiverInfos().get(i).getLng())) {
                        pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getUndoMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getUndoMapInfo().getReceiverInfos().get(i).getLng())));
                    }
                }

                if (!StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLatitude()) && !StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLongitude())) {
                    // The end point follows the same rule as in the full load: the last receiver
                    // of getMapInfo, which must exist.
                    if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().size() - 1).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().size() - 1).getLng())) {
                        searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                                new LatLonPoint(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()), Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude())),
                                pointList,
                                new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().size() - 1).getLat()),
                                        Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().get(ownerOrderRouteBeanResult.getMapInfo().getReceiverInfos().size() - 1).getLng())));


                    }
                }
                /**
                 * 画轨迹
                 */
                List<LatLng> points = new ArrayList<>();
                for (int i = 0; i < ownerOrderRouteBeanResult.getMapTrajectoryInfo().size(); i++) {
                    if (!StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLon())) {
                        points.add(new LatLng(Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLon())));
                    }
                }
                // The truck's current position is appended after the stored trajectory, so the
                // polyline ends at the car marker.
                if (!StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLatitude()) && !StringUtils.isEmpty(ownerOrderRouteDiverLocationBean.getCarLongitude())) {
                    points.add(new LatLng(Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLatitude()), Double.valueOf(ownerOrderRouteDiverLocationBean.getCarLongitude())));
                }

                aMap.addPolyline(new PolylineOptions().color(Color.parseColor("#17C348")).addAll(points).useGradient(true).width(8));
            }
        }
    }

    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String msg) {
        showToast(msg);
    }

    /**
     * 路线规划
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // The spinner goes away before the result is checked, so failures and empty results
        // dismiss it too.
        dissmissProgressDialog();
        // 1000 is AMap's search success code (AMapException.CODE_AMAP_SUCCESS); any other code
        // goes to AmapToastUtil.showerror.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first path is drawn; any other paths in the result are ignored.
                    DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    // Removing the previous overlay before building the next keeps a single
                    // planned route on screen across polls.
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    // The overlay is built with the application context and with the start and
                    // target positions carried by the result itself.
                    drivingRouteOverlay = new DrivingRouteOverlayYsz(
                            mContext, aMap, drivePath, result.getStartPos(),
                            result.getTargetPos(), null, 2);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    //显示途经点图标
                    drivingRouteOverlay.setThroughPointIconVisibility(true);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // The overlay zooms only while intervalNumber is still below 3, which is
                    // before the first poll has been sent. Later route results leave the camera
                    // where it is.
                    if (intervalNumber < 3) {
                        drivingRouteOverlay.zoomToSpan();
                    }
                } else if (result != null && result.getPaths() == null) {
                    AmapToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                // A null result or a null path list shows the no-result toast.
                AmapToastUtil.show(mContext, R.string.no_result);
            }
        } else {
            AmapToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    /**
     * Only drive searches are issued here, so the bus, ride and walk callbacks have nothing to
     * handle.
     */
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
     * 方法必须重写
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 方法必须重写
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }


    /**
     * 获取车辆位置图片
     *
     * @return
     */
    private BitmapDescriptor getCarPointBitDes() {

        /**
         * 获取承装图片的View
         */
        View mView = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor_car, null);
        ImageView iv_car = mView.findViewById(R.id.iv_car);
        iv_car.setImageResource(R.mipmap.iv_map_car);

        // The inflated view is flattened to a bitmap because marker icons take a BitmapDescriptor,
        // not a live view.
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(mView));

    }

    /**
     * 获取途径点图片
     *
     * @return
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoSenderInfosBean address, String position) {

        /**
         * 获取承装图片的View
         */
        View mView = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        // Sender seq "1", "2" and "3" each pick their own top and bottom images, and any other seq
        // keeps the layout's default images. Any position other than "send" gets the one end-point
        // pair, which is how every receiver is drawn.
        if ("send".equals(position)) {
            ImageView iv_top = mView.findViewById(R.id.iv_top);
            ImageView iv_bottom = mView.findViewById(R.id.iv_bottom);
            String seq = address.getSeq();
            switch (seq) {
                case "1"://起点一
                    iv_top.setImageResource(R.mipmap.marker_address_one);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lan);
                    break;
                case "2"://起点二
                    iv_top.setImageResource(R.mipmap.marker_address_two);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_two);
                    break;
                case "3"://起点三
                    iv_top.setImageResource(R.mipmap.marker_address_three);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_three);
                    break;
                default:
                    break;
            }
        } else {
            ImageView iv_top = mView.findViewById(R.id.iv_top);
            ImageView iv_bottom = mView.findViewById(R.id.iv_bottom);
            iv_top.setImageResource(R.mipmap.marker_address_end_one);
            iv_bottom.setImageResource(R.mipmap.marker_option_bottom_end_one);
        }

        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(mView));

    }


    /**
     * view转bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the layout take its natural size, and layout() then
        // gives the view those bounds; without it the view would have zero size when its drawing
        // cache is built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * marker点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The activity-level handler keeps the default handling; getOwnerOrderRouteSuc replaces it
        // with its own listener on every load.
        return false;
    }

    /**
     * 监听infoWindow点击事件回调
     *
     * @param marker
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * 监听地图点击事件回调
     *
     * @param latLng
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 注册监听事件
     */
    private void registerListener() {
        // Called once from initView, before any data exists; the marker listener set here is
        // replaced in getOwnerOrderRouteSuc.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * @param list 显示所有坐标点，并调整合适的缩放级别
     */
    public void zoomToSpan(List<MapInfoSenderInfosBean> list, DriverInfoBean driverInfo) {
        // The 100-pixel padding keeps edge markers off the screen border; the bounds come from
        // getLatLngBounds.
        LatLngBounds bounds = getLatLngBounds(list, driverInfo);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * 方法描述：将传入的点列表画出来,并返回LatLngBounds对象
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoSenderInfosBean> locations, DriverInfoBean driverInfo) {
        // Adds each stop with non-blank coordinates, then the driver if present, giving the
        // smallest box around them. Example: stops (34.0, 108.0) and (35.0, 109.0) with the driver
        // at (34.5, 110.0) give bounds from (34.0, 108.0) to (35.0, 110.0).
        LatLngBounds.Builder build = LatLngBounds.builder();
        for (int i = 0; i < locations.size(); i++) {
            if (!StringUtils.isEmpty(locations.get(i).getLat()) && !StringUtils.isEmpty(locations.get(i).getLng())) {
                build.include(new LatLng(Double.valueOf(locations.get(i).getLat()), Double.valueOf(locations.get(i).getLng())));
            }
        }
        if (driverInfo != null) {
            if (!StringUtils.isEmpty(driverInfo.getLocation().getLng()) && !StringUtils.isEmpty(driverInfo.getLocation().getLat())) {
                build.include(new LatLng(Double.valueOf(driverInfo.getLocation().getLat()), Double.valueOf(driverInfo.getLocation().getLng())));
            }
        }

        return build.build();
    }


    /**
     * 判断应用是否已安装
     */
    private boolean isAvilible(Context context, String packageName) {
        // Lists every installed package and checks whether the name is among them;
        // checkMapAppsIsExist answers the same question with a single lookup.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 选择地图弹窗
     *
     * @param view
     * @param pop_message_address
     */
    private void showChoseView(View view, String pop_message_address) {
        // When exactly one navigation app is installed it opens directly; with both installed, or
        // neither, the chooser popup is shown. Example: only Baidu Maps installed calls toBaiduMap
        // at once.
        if (isAvilible(OwnerOrderYszActivity.this, "com.baidu.BaiduMap") && !isAvilible(OwnerOrderYszActivity.this, "com.autonavi.minimap")) {
            toBaiduMap(pop_message_address);
        } else if (isAvilible(OwnerOrderYszActivity.this, "com.autonavi.minimap") && !isAvilible(OwnerOrderYszActivity.this, "com.baidu.BaiduMap")) {
            toGaodeMap(pop_message_address);
        } else {
            // A second confirm while the chooser is still up does nothing, so two choosers never
            // stack.
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            View popupView = LayoutInflater.from(OwnerOrderYszActivity.this).inflate(R.layout.view_choice_map_popup, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with focusable and outside-touchable lets an outside
            // tap or back dismiss the popup, which then fires popupDismissListener.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popupWindow.setAnimationStyle(R.style.PopupWindow);

            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new popupDismissListener());
            //popupwindow的点击事件
            setOnPopupViewClick(popupView, pop_message_address);
            //设置背景透明度
            setBackgroundAlpha(0.5f);
        }

    }

    //OnDismissListener
    class popupDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Runs whenever the chooser is dismissed and undoes the 0.5 dimming applied in
         * showChoseView.
         */
        @Override
        public void onDismiss() {
            //pop窗口关闭,恢复背景透明度
            setBackgroundAlpha(1.0f);

        }

    }

    private void setOnPopupViewClick(View view, String pop_message_address) {
        Log.e("111111111111", "经度：" + lngTarg + "维度" + latTarg);
        TextView gaodeBtn = view.findViewById(R.id.tv_gd);
        TextView baiduBtn = view.findViewById(R.id.tv_bd);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        // The Gaode and Baidu buttons launch navigation but leave the chooser open; only cancel,
        // an outside tap or back closes it.
        gaodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGaodeMap(pop_message_address);
            }
        });
        baiduBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBaiduMap(pop_message_address);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 去高德地图
     */
    private void toGaodeMap(String pop_message_address) {
        // A blank address becomes the default label meaning "destination", because the text is
        // used as the destination name.
        if (StringUtils.isEmpty(pop_message_address)) {
            pop_message_address = "目的地";
        }
        if (checkMapAppsIsExist(OwnerOrderYszActivity.this, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The start is BaseApplication.lat and lng and the end is latTarg and lngTarg, both
            // sent as they are with no coordinate conversion; only the destination name is
            // URL-encoded.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=BaseApplication&slat=" + BaseApplication.lat + "&slon=" + BaseApplication.lng + "&sname=我的位置&dlat=" + latTarg + "&dlon=" + lngTarg + "&dname=" + Uri.encode(pop_message_address) + "&dev=0&t=2");
            intent.setData(uri);
            startActivity(intent);
        } else {
            // Reached when getPackageInfo finds no Gaode package.
            Toast.makeText(OwnerOrderYszActivity.this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 去百度地图
     */
    private void toBaiduMap(String pop_message_address) {
        if (StringUtils.isEmpty(pop_message_address)) {
            pop_message_address = "目的地";
        }

        /**
         * 坐标系转换
         */
        CoodinateCovertor covertor = new CoodinateCovertor();
        // Unlike the Gaode path, both the start and the destination pass through bd_encrypt before
        // being placed in the Baidu URI.
        LngLat bdentry = covertor.bd_encrypt(new LngLat(Double.valueOf(BaseApplication.lng), Double.valueOf(BaseApplication.lat)));
        LngLat bdBoot = covertor.bd_encrypt(new LngLat(Double.valueOf(lngTarg), Double.valueOf(latTarg)));
        if (checkMapAppsIsExist(OwnerOrderYszActivity.this, "com.baidu.BaiduMap")) {
            Toast.makeText(OwnerOrderYszActivity.this, "百度地图已经安装", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();

            // The Baidu URI takes each point as "lat,lng", so latitude is written first even
            // though LngLat stores longitude first.
            intent.setData(Uri.parse("baidumap://map/direction?region=0&origin=" + bdentry.getLantitude() + "," + bdentry.getLongitude() + "&destination=" + bdBoot.getLantitude() + "," + bdBoot.getLongitude() + "&mode=driving"));
            startActivity(intent);
        } else {
            Toast.makeText(OwnerOrderYszActivity.this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 判断地图软件
     *
     * @param context
     * @param packageName
     * @return
     */
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        // getPackageInfo throws for a package that is not installed; the catch leaves packageInfo
        // null, so the result is false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changing alpha on the window attributes dims the whole activity behind the popup; 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * A plain longitude and latitude pair used by CoodinateCovertor; it is a non-static inner
     * class, so each instance belongs to an activity instance.
     */
    public class LngLat {
        /**
         * 经度
         */
        private double longitude;
        /**
         * 纬度
         */
        private double lantitude;

        /**
         * Arguments go longitude first, then latitude; both are plain doubles, so swapping them
         * yields a wrong point without any error.
         */
        public LngLat(double longitude, double lantitude) {
            this.longitude = longitude;
            this.lantitude = lantitude;
        }

        public LngLat() {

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
            return "LngLat{" +
                    "longitude=" + longitude +
                    ", lantitude=" + lantitude +
                    '}';
        }
    }

    /**
     * Holds the forward and reverse Baidu conversions used by toBaiduMap. Its only state is x_pi,
     * π × 3000 / 180, roughly 52.36.
     */
    public class CoodinateCovertor {
        /**
         * 圆周率 * 3000 / 180
         */
        private double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

        /**
         * 工具方法：保留小数点位数
         * 将double类型的经纬度值保留小数点位数
         *
         * @param digits 小数点位数设置
         */
        double dataDigit(int digits, double blat) {
            // new BigDecimal(double) keeps the exact binary value, and HALF_UP rounding then cuts
            // it to the given digits; for example, digits 6 turns 1.23456789 into 1.234568.
            BigDecimal bg = new BigDecimal(blat);
            blat = bg.setScale(digits, BigDecimal.ROUND_HALF_UP).doubleValue();
            return blat;
        }

        /**
         * 转换为百度地图坐标(BD09)
         *
         * @param lngLat_wgs84
         */
        public LngLat bd_encrypt(LngLat lngLat_wgs84) {
            // Treats the point as a vector (z, theta) from the origin, nudges the radius by
            // 0.00002 × sin(y × x_pi) and the angle by 0.000003 × cos(x × x_pi), converts back,
            // then shifts by 0.0065 in longitude and 0.006 in latitude.
            double wgs84_x = lngLat_wgs84.getLongitude();
            double wgs84_y = lngLat_wgs84.getLantitude();
            double bd_x, bd_y, z, theta;
            z = Math.sqrt(wgs84_x * wgs84_x + wgs84_y * wgs84_y) + 0.00002 * Math.sin(wgs84_y * x_pi);
            theta = Math.atan2(wgs84_y, wgs84_x) + 0.000003 * Math.cos(wgs84_x * x_pi);
            bd_x = z * Math.cos(theta) + 0.0065;
            bd_y = z * Math.sin(theta) + 0.006;
            // Both coordinates are rounded to six decimals, about a tenth of a metre in latitude.
            return new LngLat(dataDigit(6, bd_x), dataDigit(6, bd_y));
        }

        /**
         * 百度地图坐标(BD09)反向转换
         *
         * @param lngLat_bd09
         * @return
         */
        LngLat bd_decrypt(LngLat lngLat_bd09) {
            double wgs84_x, wgs84_y;
            // Undoes the shift first, then applies the radius and angle nudges with the opposite
            // sign. They are computed from the shifted values rather than the original ones, so
            // decrypting an encrypted point returns it only approximately.
            double bd_x = lngLat_bd09.getLongitude() - 0.0065;
            double bd_y = lngLat_bd09.getLantitude() - 0.006;
            double z = Math.sqrt(bd_x * bd_x + bd_y * bd_y) - 0.00002 * Math.sin(bd_y * x_pi);
            double theta = Math.atan2(bd_y, bd_x) - 0.000003 * Math.cos(bd_x * x_pi);
            wgs84_x = z * Math.cos(theta);
            wgs84_y = z * Math.sin(theta);
            return new LngLat(dataDigit(6, wgs84_x), dataDigit(6, wgs84_y));
        }

        /**
         * An instance method, not static, so the JVM does not treat it as an entry point; calling
         * it prints the reverse conversion of one fixed point through LngLat.toString.
         */
        public void main(String[] args) {
            LngLat lngLat_bd = new LngLat(120.153192, 30.25897);
            System.out.println(bd_decrypt(lngLat_bd));
        }
    }

    /**
     * 显示我的位置
     */
    private void showSelfLocation() {
        // Turns on the map's my-location layer with this style and records each reported fix into
        // latMe and lngMe.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);//设置定位模式
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        aMap.setOnMyLocationChangeListener(location -> {
            latMe = location.getLatitude();
            lngMe = location.getLongitude();
        });
    }

    /**
     * initView registers the activity with EventBus, so LoginEventBean posts arrive here on the
     * main thread; the handler does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
    }

}
