/*
 * Shows a truck's delivery route on an AMap map and hands a chosen stop to an external map app for
 * turn-by-turn navigation. initView reads the order, driver and status extras, sets up the map and
 * asks the presenter for route data. getTruckRouteSuccess turns the returned stops into a start
 * point, an end point and waypoints, stores the vehicle's size and plate, and then starts an
 * asynchronous truck route search. onTruckRouteSearched draws the first path with its stop
 * markers. Tapping a stop's info window, or picking a stop from the bottom list, sets
 * latTarg/lngTarg and opens the app chooser. EventBus messages on the main thread redraw the car
 * marker while the car position is known.
 */
package com.bt.smart.truck_broker.activity.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.map.adapter.RefundTypeAdapter;
import com.bt.smart.truck_broker.activity.map.bean.MapInfoBean;
import com.bt.smart.truck_broker.activity.map.bean.MapTruckRouteBean;
import com.bt.smart.truck_broker.activity.map.bean.MapdetaillistBean;
import com.bt.smart.truck_broker.activity.map.bean.RefundTypeBean;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.localddata.MessageEvent2;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.overlay.TruckRouteColorfulOverLay;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导航
 */
public class TruckRouteActivity extends BaseActivitys<TruckMapPresenter> implements TruckMapView, RouteSearch.OnTruckRouteSearchListener, AMap.InfoWindowAdapter {
    /**
     * Stays null until init() takes it from the MapView; every later map call relies on init()
     * having run first in initView.
     */
    private AMap aMap;//地图对象
    private Context mContext;
    private MapView mapView;
    private RouteSearch mRouteSearch;

    /**
     * Options of the current car marker; getInfoWindow compares a marker's options to this
     * reference to skip the custom window for the car.
     */
    MarkerOptions markerOptionCar;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Intermediate stops only, i.e. every stop except the first and the last, filled by
     * getTruckRouteSuccess and passed to both the route query and the overlay.
     */
    List<LatLonPoint> wayPoints = new ArrayList<LatLonPoint>();//沿途导航点集合

    private MovingPointOverlay smoothMarker;

    private TruckRouteRestult truckRouteResult;
    private ProgressDialog progDialog = null;
    /**
     * Stops in route order as returned by the presenter; index 0 is the start and the last index
     * is the end, and info windows look stops up in it by title.
     */
    private List<MapInfoBean> listMapData=new ArrayList<>();
    private List<MapdetaillistBean> listMapdetailsData=new ArrayList<>();
    private String fcarno;
    private String truckAxis, truckHeight, truckWidth, truckLoad, truckWeight;
    /**
     * The single car marker on the map; it is removed before a new one is added, so at most one
     * car marker is kept by these handlers.
     */
    private Marker markers;
    private MyLocationStyle myLocationStyle;
    /**
     * True only when a driver id was given and the server sent both car coordinates; both EventBus
     * cases draw nothing while it is false.
     */
    boolean isCar = false;
    private String carStatus;
    /**
     * Car position from the route response, reused by the "updateDefaultCarInfo" event and passed
     * to the route overlay.
     */
    private LatLng latlng;
    private double lngMe,latMe;
    TextView tv_nav;
    String orderId,diverId,fstatus;

    /**
     * Runs on the main thread because it adds and removes map markers; the activity registers for
     * these events in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent2<String, LatLng> mce) {
        switch (mce.getKey()) {
            case "updateCarInfo":
                // "updateCarInfo" carries a new car position in the message, while
                // "updateDefaultCarInfo" redraws at the position saved in latlng.
                LatLng latLng = mce.getMessage();
                if (isCar) {
                    if (markers != null) {
                        markers.remove();
                    }
                    // The icon is rebuilt each time, so it shows the current plate and carStatus
                    // text.
                    markerOptionCar = new MarkerOptions().position(latLng).icon(getThroughPointBitDes()).title("距离").draggable(false);
                    markers = aMap.addMarker(markerOptionCar);
                }
                break;
            case "updateDefaultCarInfo":
                if (isCar) {
                    if (markers != null) {
                        markers.remove();
                    }
                    markerOptionCar = new MarkerOptions().position(latlng).icon(getThroughPointBitDes()).title("距离").draggable(false);
                    markers = aMap.addMarker(markerOptionCar);
                }
                break;
        }
    }

    /**
     * The MapView has to get the activity's lifecycle calls, so onResume, onPause,
     * onSaveInstanceState and onDestroy all pass them on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before any car update is posted; events posted earlier are
        // not delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected TruckMapPresenter getPresenter() {
        return new TruckMapPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_gaode_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These three extras go straight into the presenter request; diverId also decides later
        // whether car data is read at all.
        orderId=getIntent().getStringExtra("orderId");
        diverId=getIntent().getStringExtra("diverId");
        fstatus=getIntent().getStringExtra("fstatus");
        mContext = this.getApplicationContext();
        mapView = (MapView) findViewById(R.id.gaodeMap);
        // The MapView must get onCreate before init() calls getMap on it.
        mapView.onCreate(savedInstanceState);
        init();
        aMap.setMapType(4);

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//去掉高德地图右下角缩放按钮
        mUiSettings.setScaleControlsEnabled(true);//显示比例尺
        mUiSettings.setTiltGesturesEnabled(false);//设置地图的倾斜角不可用
        mUiSettings.setRotateGesturesEnabled(false);//设置地图的旋转功能不可用
        mUiSettings.setMyLocationButtonEnabled(true); //显示默认的定位按钮
        // init() has already turned the location layer on through showSelfLocation, and this line
        // turns it off again, so in the end the layer is hidden.
        aMap.setMyLocationEnabled(false);// 隐藏定位层
        aMap.setInfoWindowAdapter(this);

        // The token comes from the stored user info; the result comes back through
        // getTruckRouteSuccess or getTruckRouteFail.
        mPresenter.getTruckMapData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),orderId,diverId,fstatus);
        setTitle("查看地图");
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The listener is registered here, so each calculateTruckRouteAsyn call later ends in
        // onTruckRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setOnTruckRouteSearchListener(this);

        showSelfLocation();
    }

    /**
     * 开始搜索货运路径规划方案
     */
    public void searchRouteResult(int routeType) {
        // Nothing is searched before getTruckRouteSuccess has set the start point, and in that
        // case no progress dialog is shown.
        if (mStartPoint == null) {
            return;
        }
        if (mEndPoint == null) {
            mEndPoint = mEndPoint ;
        }
        showProgressDialog();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // The first character of the plate is sent as the province and the rest as the number; for
        // a seven-character plate that gives a one-character prefix and a six-character remainder.
        if (!StringUtils.isEmpty(fcarno)) {
            String str = fcarno.substring(0, 1);
            String str2 = fcarno.substring(1);
            fromAndTo.setPlateProvince(str);//设置车牌省份
            fromAndTo.setPlateNumber(str2);//设置车牌
        }

        // 货车大小：4
        RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, routeType, wayPoints, 4);
        // Each truck attribute is sent only when the server supplied it; a non-numeric string
        // makes Integer.valueOf or Float.valueOf throw NumberFormatException here.
        if (!StringUtils.isEmpty(truckAxis)) {
            query.setTruckAxis(Integer.valueOf(truckAxis));
        }
        if (!StringUtils.isEmpty(truckHeight)) {
            query.setTruckHeight(Float.valueOf(truckHeight));
        }
        if (!StringUtils.isEmpty(truckWidth)) {
            query.setTruckWidth(Float.valueOf(truckWidth));
        }
        if (!StringUtils.isEmpty(truckLoad)) {
            query.setTruckLoad(Float.valueOf(truckLoad));
        }
        if (!StringUtils.isEmpty(truckWeight)) {
            query.setTruckWeight(Float.valueOf(truckWeight));
        }
        // The search runs asynchronously, and the dialog opened above is closed in
        // onTruckRouteSearched.
        mRouteSearch.calculateTruckRouteAsyn(query);
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        // The dialog is built and shown only the first time; later calls do nothing while
        // progDialog is non-null.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            progDialog.setCancelable(true);
            progDialog.setMessage("正在加载路线");
            progDialog.show();
        }
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        // The dialog reference is kept, so this only hides it.
        if (progDialog != null) {
            progDialog.dismiss();
        }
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
        super.onDestroy();
        // The move listener is cleared before destroy so no callback reaches the activity after it
        // is torn down.
        if (smoothMarker != null) {
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
        mapView.onDestroy();
    }


    /**
     * Called by RouteSearch with the result of calculateTruckRouteAsyn; every outcome first
     * dismisses the loading dialog.
     */
    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                truckRouteResult = result;
                // Only the first returned path is drawn, even when the search returned more than
                // one.
                TruckPath truckPath = truckRouteResult.getPaths().get(0);
                if (truckPath == null) {
                    return;
                }
                // The overlay gets the stops, the stop details and the car position, so it draws
                // more than the route line alone.
                TruckRouteColorfulOverLay drivingRouteOverlay = new TruckRouteColorfulOverLay(
                        this, aMap, truckPath,
                        truckRouteResult.getStartPos(),
                        truckRouteResult.getTargetPos(), wayPoints, listMapData,listMapdetailsData,latlng);

                // Clears anything this overlay may have drawn before; the overlay is new, so a
                // route drawn by an earlier overlay object stays on the map.
                drivingRouteOverlay.removeFromMap();

                drivingRouteOverlay.setIsColorfulline(true);
                drivingRouteOverlay.addToMap();

                drivingRouteOverlay.zoomToSpan();


                // The marker click listener is installed only once a route has been drawn, so taps
                // before that get the map's default handling.
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (aMap != null) {
                            // A tap on a marker whose window is open closes it; any other tap
                            // plays the grow animation, and the window opens when the animation
                            // ends. Returning true stops the map from handling the tap itself.
                            if (marker.isInfoWindowShown()) {
                                marker.hideInfoWindow();
                                return true;
                            } else {
                                startGrowAnimation(marker);
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }
                });


            } else {
                Toast.makeText(TruckRouteActivity.this, R.string.no_result, Toast.LENGTH_SHORT).show();
            }
        } else if (errorCode == 1904) {
            // 1904 and 1002 get the error_network and error_key messages; any other failure code
            // is shown to the user as a raw number.
            Toast.makeText(TruckRouteActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1002) {
            Toast.makeText(TruckRouteActivity.this, R.string.error_key, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(TruckRouteActivity.this, "结果：" + errorCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the car marker icon from a layout holding the plate and a status label, drawn into a
     * bitmap.
     */
    private BitmapDescriptor getThroughPointBitDes() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_car_bg, null);

        TextView marker_car_bg = view.findViewById(R.id.tv_maeker_car_bg);
        TextView marker_car_tv_status = view.findViewById(R.id.tv_marker_car_status);
        marker_car_bg.setText(fcarno);
        // carStatus "0" and "1" get their labels; any other value, null included, leaves the
        // status text blank.
        if ("0".equals(carStatus)) {
            marker_car_tv_status.setText("待装货");
        } else if ("1".equals(carStatus)) {
            marker_car_tv_status.setText("运输中");
        } else {
            marker_car_tv_status.setText("");
        }
        Bitmap bitmap = convertViewToBitmap(view);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The view is not attached to a window, so it has to be measured and laid out by hand before
     * it can be drawn.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its natural content size, which then becomes the
        // bitmap size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout at the measured size is needed; without it the drawing cache would have zero
        // width and height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Pops a marker from half size to full size and then opens its info window.
     */
    private void startGrowAnimation(final Marker marker) {
        if (marker != null) {
            // Scales both axes from 0.5 to 1 in a straight line over 100 ms.
            Animation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            scaleAnimation.setDuration(100);
            //设置动画
            marker.setAnimation(scaleAnimation);
            // 开始动画
            marker.startAnimation();
            // The listener is set right after startAnimation; the info window opens only in
            // onAnimationEnd.
            marker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    marker.showInfoWindow();
                }
            });
        }
    }

    /**
     * AMap asks for an info window view for each marker; returning null for the car marker means
     * no custom window is built for it.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // Compares by reference, so it matches only when the marker hands back the very options
        // object kept in markerOptionCar.
        if (markerOptionCar == marker.getOptions()) {
            return null;
        }
        // Each stop marker gets a new window view filled from the stop data.
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(final Marker marker, View view) {
        // Fills the window from the stop whose title equals the marker title and wires the
        // navigation button for that stop.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_location);
        TextView tv_headline = (TextView) view.findViewById(R.id.tv_headline);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
        TextView tv_times = (TextView) view.findViewById(R.id.tv_times);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);

        // Every stop is checked, so if two stops share a title the last one sets the text shown.
        for (int i = 0; i <listMapData.size(); i++) {
            if (listMapData.get(i).getTitle().equals(marker.getTitle())) {
                // Cases with no break fall through, so A, B and 0 all show the same label; a
                // status not listed here leaves the text from the layout.
                switch (listMapData.get(i).getStatus()) {
                    case "A":
                        //提货超时
                    case "B":
                        //提货延时
                    case "0":
                        //待提货
                        tv_status.setText("待运输");
                        break;
                    case "8":
                        //卸货超时
                    case "C":
                        //进场超时
                    case "4":
                        //已进场
                        tv_status.setText("运输中");
                        break;
                    case "9":
                        //卸货延时
                    case "10":
                        //回收单据
                    case "11":
                        //路径完成
                        tv_status.setText("已完成");
                        break;
                    case "7":
                        //已取消
                    case "6":
                        //已取消
                        tv_status.setText("已取消");
                        break;
                    case "5":
                        //运输中
                        tv_status.setText("运输中");
                        break;
                }
                // Time and address are set only for a matching stop; with no match the window
                // keeps its layout text.
                tv_times.setText(listMapData.get(i).getFtime());
                tv_address.setText(listMapData.get(i).getTitle());
                // ftype "0" marks a loading stop; any other value, null included, is shown as an
                // unloading stop.
                if ("0".equals(listMapData.get(i).getFtype())) {
                    imageView.setImageResource(R.drawable.zhuang);
                    tv_headline.setText("装货点");
                } else {
                    imageView.setImageResource(R.drawable.xie);
                    tv_headline.setText("卸货点");
                }
            }
        }

        TextView tv_info_window_go_navigation = (TextView) view.findViewById(R.id.tv_info_window_go_navigation);
        // SafeClickListener wraps the click; the stop coordinates are parsed when the button is
        // pressed, not when the window is built.
        tv_info_window_go_navigation.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The target is set from the stop with the marker's title; if none matches,
                // latTarg/lngTarg keep their last values or their initial ones.
                for (int i = 0; i < listMapData.size(); i++) {
                    if(listMapData.get(i).getTitle().equals(marker.getTitle())){
                        latTarg=Double.valueOf(listMapData.get(i).getLatitude());
                        lngTarg=Double.valueOf(listMapData.get(i).getLongitude());
                    }
                }
                showChoseView(v);
            }
        });
    }

    /**
     * Returning null here too leaves all content to the view built in getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * Initial navigation target, used only until a stop is chosen from an info window or from the
     * list.
     */
    private double lngTarg=108.940174;
    private double latTarg=34.341568;
    /**
     * Kept so showChoseView can see whether the chooser is already showing and so the cancel
     * button can close it.
     */
    private PopupWindow popupWindow;

    /**
     * With exactly one of the two map apps installed, navigation starts in it at once; with both
     * or neither installed, a chooser popup opens instead.
     */
    private void showChoseView(View view) {
        if (isAvilible(this, "com.baidu.BaiduMap") && !isAvilible(this, "com.autonavi.minimap")) {
            toBaiduMap();
        } else if (isAvilible(this, "com.autonavi.minimap") && !isAvilible(this, "com.baidu.BaiduMap")) {
            toGaodeMap();
        } else if (popupWindow != null && popupWindow.isShowing()) {
            // A second tap while the chooser is open does nothing, so no second popup is stacked.
            return;
        } else {
            View viewPop = LayoutInflater.from(this).inflate(R.layout.view_choice_map_popup, null);

            popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with focusable and outside-touchable lets a tap
            // outside or the back key close the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // The window goes back to full opacity however the popup is closed, which undoes the
            // dimming set below.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });

            // The buttons are wired before the window is dimmed; when neither app is installed,
            // each button only shows a not-installed toast.
            setOnPopupViewClick(viewPop);
            //设置背景色
            setBackgroundAlpha(0.5f);

        }
    }

    /**
     * Builds a list of every installed package name and checks the given name against it.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Flags 0 returns basic package info, which is enough to read packageName.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }

    //popupWindow的点击事件
    private void setOnPopupViewClick(View viewPop) {
        // Logs the current target longitude and latitude each time the chooser buttons are wired.
        Log.e("111111111111", "经度："+lngTarg+"维度"+latTarg);
        TextView tv_gd = (TextView) viewPop.findViewById(R.id.tv_gd);
        TextView tv_bd = (TextView) viewPop.findViewById(R.id.tv_bd);
        TextView tv_cancel = (TextView) viewPop.findViewById(R.id.tv_cancel);
        // Each choice reads latTarg/lngTarg when tapped, so it uses the target set just before the
        // popup opened.
        tv_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGaodeMap();
            }
        });
        tv_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaiduMap();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 跳转高德地图
     */
    private void toGaodeMap() {
        // 开启高德地图导航
        boolean isAppInstalled = checkMapAppsIsExist(this, "com.autonavi.minimap");
        if (isAppInstalled) {
            // The intent is limited to the AMap app package; the start is the position saved in
            // MyApplication and the end is the current target.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //将功能Scheme以URI的方式传入data
            Uri uri = Uri.parse("androidamap://route?sourceApplication=MyApplication&slat=" + MyApplication.lat + "&slon=" + MyApplication.lng + "&sname=我的位置&dlat=" + latTarg + "&dlon=" + lngTarg + "&dname=目的地&dev=0&t=2");
            intent.setData(uri);
            //启动该页面即可
            startActivity(intent);
        } else {
            Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转百度地图
     */
    private void toBaiduMap() {
        // Both the start and the end are converted before they are put into the other app's URI.
        CoodinateCovertor covertor = new CoodinateCovertor();
        //坐标转换成百度坐标
        LngLat lngLat = covertor.bd_encrypt(new LngLat(MyApplication.lng,
                MyApplication.lat));
        //坐标转换成百度坐标
        LngLat lngLatEnd = covertor.bd_encrypt(new LngLat(lngTarg, latTarg));

        //然后使用百度的api进行导航
        boolean isAppInstalled = checkMapAppsIsExist(this, "com.baidu.BaiduMap");
        // The installed check runs after the conversion, so the conversion work is done even when
        // the app is absent.
        if (isAppInstalled) {
            Toast.makeText(this, "百度地图已经安装", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The origin and destination are written latitude first, then longitude.
            intent.setData(Uri.parse("baidumap://map/direction?region=0&origin=" + lngLat.getLantitude() + "," + lngLat.getLongitude() + "&destination=" + lngLatEnd.getLantitude() + "," + lngLatEnd.getLongitude() + "&mode=driving"));
            startActivity(intent);
        } else {
            Toast.makeText(this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断地图app是否安装了
     **/
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        // getPackageInfo throws when the package is not installed; the exception is caught,
        // packageInfo stays null and the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 设置页面的背景色
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha is applied to the whole activity window, which dims the page behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Inner helper that changes a coordinate pair with fixed offsets and a small sine/cosine
     * correction, going both ways, with results rounded to six decimals.
     */
    public class CoodinateCovertor {
        private double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

        /**
         * Rounds half up to 6 decimal places whatever digit is passed; for example 1.2345675
         * becomes 1.234568.
         */
        double dataDigit(int digit, double data) {
            BigDecimal bg = new BigDecimal(data);
            double data1 = bg
                    .setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
            return data1;
        }

        /**
         * Converts a point to Baidu map coordinates, the form the Baidu direction URI in
         * toBaiduMap uses.
         */
        public LngLat bd_encrypt(LngLat lngLat) {
            LngLat bd_LngLat = new LngLat();
            // Works in polar form: the radius and the angle get small corrections that depend on
            // the other coordinate, and then the fixed offsets are added.
            double x = lngLat.getLongitude(), y = lngLat.getLantitude();
            double z = StrictMath.sqrt(x * x + y * y) + 0.00002
                    * StrictMath.sin(y * x_pi);
            double theta = StrictMath.atan2(y, x) + 0.000003
                    * StrictMath.cos(x * x_pi);
            bd_LngLat.setLongitude(dataDigit(6, z * StrictMath.cos(theta) + 0.0065));
            bd_LngLat.setLantitude(dataDigit(6, z * StrictMath.sin(theta) + 0.006));
            return bd_LngLat;
        }

        /**
         * Reverse step: removes the fixed offsets first, then takes the corrections away from the
         * radius and the angle.
         */
        LngLat bd_decrypt(LngLat lngLat) {
            LngLat bd_LngLat = new LngLat();
            double x = lngLat.getLongitude() - 0.0065, y = lngLat.getLantitude() - 0.006;
            double z = StrictMath.sqrt(x * x + y * y) - 0.00002
                    * StrictMath.sin(y * x_pi);
            double theta = StrictMath.atan2(y, x) - 0.000003
                    * StrictMath.cos(x * x_pi);
            bd_LngLat.setLongitude(dataDigit(6, z * StrictMath.cos(theta)));
            bd_LngLat.setLantitude(dataDigit(6, z * StrictMath.sin(theta)));
            return bd_LngLat;
        }

        /**
         * An instance method, not a static entry point, so it runs only if called on a converter
         * object.
         */
        public void main(String[] args) {
            LngLat bd_LngLat = new LngLat(120.153192, 30.25897);
            System.out.println(bd_decrypt(bd_LngLat));
        }
    }

    /**
     * A mutable longitude/latitude pair; the latitude is reached through the lantitude accessors.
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
            return "LngLat{longitude=" + longitude + ", lantitude=" + lantitude + "}";
        }
    }


    /**
     * 定位地图中显示自己的位置
     */
    private void showSelfLocation() {
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        // Sets the display mode of the location dot through the style before the layer is turned
        // on.
        myLocationStyle.myLocationType(0);//定位蓝点展现模式
        aMap.setMyLocationStyle(myLocationStyle);
        //默认为false | 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setMyLocationEnabled(true);

        // The listener only stores the latest fix in latMe/lngMe; navigation reads its start point
        // from MyApplication.lat/lng.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // The fields are overwritten on every fix, so they always hold the most recent
                // one.
                latMe = location.getLatitude();
                lngMe = location.getLongitude();

            }
        });


    }



    /**
     * Places a flat, non-draggable destination marker with a fixed icon and moves the camera to it
     * without animation.
     */
    private void showOrderDetail(double latitude, double longitude) {
        LatLng placeLoc = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions();
        options.position(placeLoc);
        options.title("目的地");
        options.snippet("目的地：" + latitude + ", " + longitude);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_marj)));
        options.setFlat(true);
        aMap.addMarker(options);
        // changeLatLng moves the view centre and leaves the zoom level as it is.
        CameraUpdate update = CameraUpdateFactory.changeLatLng(placeLoc);
        aMap.moveCamera(update);
    }

    /**
     * The presenter's loading callbacks do nothing here; route searches use their own progress
     * dialog.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Turns the server's stops into route points, a list for the navigation picker and car
     * details, and then starts the route search.
     */
    @Override
    public void getTruckRouteSuccess(MapTruckRouteBean mapTruckRouteBean) {
        // At least one stop is required: the first is the route start and the last the end, so an
        // empty list draws nothing.
        listMapData.clear();
        if(mapTruckRouteBean.getMapInfo()!=null && mapTruckRouteBean.getMapInfo().size()>0){
            listMapData.addAll(mapTruckRouteBean.getMapInfo());
        }
        if(mapTruckRouteBean.getMapdetaillist()!=null && mapTruckRouteBean.getMapdetaillist().size()>0){
            listMapdetailsData.addAll(mapTruckRouteBean.getMapdetaillist());
        }
        // Returns before any point is set, so no search runs and the list click handler is not
        // installed.
        if (listMapData.isEmpty()) {
            return;
        }
        // Stop coordinates come as strings, and Double.valueOf throws on a null or non-numeric
        // value.
        mStartPoint = new LatLonPoint((Double.valueOf(listMapData.get(0).getLatitude())), Double.valueOf(listMapData.get(0).getLongitude()));
        mEndPoint = new LatLonPoint(Double.valueOf(listMapData.get(listMapData.size()-1).getLatitude()), Double.valueOf(listMapData.get(listMapData.size()-1).getLongitude()));
        // With four stops, index 0 is the start, index 3 is the end and indices 1 and 2 become
        // waypoints; with one or two stops there are no waypoints, and with one the start and end
        // are the same.
        if (listMapData.size() > 2) {
            for (int i = 1; i < listMapData.size() - 1; i++) {
                wayPoints.add(new LatLonPoint(Double.valueOf(listMapData.get(i).getLatitude()), Double.valueOf(listMapData.get(i).getLongitude())));
            }
        }

        // The picker list is rebuilt from every stop, the start and end included, and the title,
        // latitude and longitude are copied as strings.
        mWayList.clear();
        for (int i = 0; i < mapTruckRouteBean.getMapInfo().size(); i++) {
            RefundTypeBean refundTypeBean = new RefundTypeBean();
            refundTypeBean.setTitle(mapTruckRouteBean.getMapInfo().get(i).getTitle());
            refundTypeBean.setLongitude(mapTruckRouteBean.getMapInfo().get(i).getLongitude());
            refundTypeBean.setLatitude(mapTruckRouteBean.getMapInfo().get(i).getLatitude());

            mWayList.add(refundTypeBean);
        }

        // Car data is read only when a driver id was passed, so without one isCar stays false and
        // the truck attributes and plate stay null.
        if(!StringUtils.isEmpty(diverId)){
            // Both coordinates must be present before a car position is kept and car markers are
            // enabled.
            if (!StringUtils.isEmpty(mapTruckRouteBean.getCarInfo().getCarLatitude()) && !StringUtils.isEmpty(mapTruckRouteBean.getCarInfo().getCarLongitude())) {
                latlng = new LatLng(Double.valueOf(mapTruckRouteBean.getCarInfo().getCarLatitude()), Double.valueOf(mapTruckRouteBean.getCarInfo().getCarLongitude()));
                isCar = true;
            } else {
                isCar = false;
            }
            // These strings feed the optional truck fields and the plate split in
            // searchRouteResult.
            truckAxis = mapTruckRouteBean.getCarInfo().getTruckAxis();
            truckHeight = mapTruckRouteBean.getCarInfo().getTruckHeight();
            truckWidth = mapTruckRouteBean.getCarInfo().getTruckWidth();
            truckLoad = mapTruckRouteBean.getCarInfo().getTruckLoad();
            truckWeight = mapTruckRouteBean.getCarInfo().getTruckWeight();
            fcarno = mapTruckRouteBean.getCarInfo().getFcarno();
            carStatus = mapTruckRouteBean.getCarInfo().getCar_status();
        }

        // Route type 1 is passed on unchanged as the strategy argument of the truck route query.
        searchRouteResult(1);
        // The navigation-stop picker is enabled only once the stop list has been built.
        tv_nav.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                refundTypeClick("选择导航地点");
            }
        });
    }

    @Override
    public void getTruckRouteFail(String errmsg) {
        // Failures only show a toast; the map stays without a route.
        showToast(errmsg);
    }

    /**
     * A new adapter is made on each open of the picker; the confirm button reads the selection
     * from the newest one.
     */
    private RefundTypeAdapter mWayAdapter;
    /**
     * One entry per stop, rebuilt by getTruckRouteSuccess each time a response arrives.
     */
    private List<RefundTypeBean> mWayList = new ArrayList<>();


    /**
     * Opens a bottom list of stops; confirming a choice makes it the navigation target and opens
     * the app chooser.
     */
    private void refundTypeClick(String title) {
        View view = View.inflate(this, R.layout.item_pop_refund_type, null);
        RecyclerView rv_refundType = (RecyclerView) view.findViewById(R.id.rv_refund_type);
        rv_refundType.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the mWayList reference, so the list shows the stops from the latest
        // response.
        mWayAdapter = new RefundTypeAdapter(R.layout.item_refund_type, mWayList);
        rv_refundType.setAdapter(mWayAdapter);
        TextView tv_title = view.findViewById(R.id.item_tv_title);
        tv_title.setText(title);
        // The popup is kept in a final local so the confirm handler can dismiss it.
        final PopupWindow chargePopWindow = PopWindowUtil.getInstance().showBottomWindow(this, view);
        view.findViewById(R.id.pop_card_close).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A stop is used only when both its latitude and longitude strings are non-empty,
                // otherwise the picker stays open.
                if (!StringUtils.isEmpty(mWayAdapter.getSelectLat()) && !StringUtils.isEmpty(mWayAdapter.getSelectLong())) {
                    latTarg=Double.valueOf(mWayAdapter.getSelectLat());
                    lngTarg=Double.valueOf(mWayAdapter.getSelectLong());
                    chargePopWindow.dismiss();
                    // Goes through the same single-app or chooser logic as the info-window button,
                    // with the target set just above.
                    showChoseView(v);
                } else {
                    // With no stop chosen, only a prompt is shown and the target is left as it
                    // was.
                    showToast("请选择导航地点");
                }

            }
        });
    }
}
