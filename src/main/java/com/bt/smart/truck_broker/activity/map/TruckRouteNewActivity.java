/*
 * Shows a truck's loading and unloading points on an AMap map, plans a truck route through them
 * and lets the user open AMap or Baidu Maps to navigate to a chosen point. initView starts the map
 * and asks the presenter for route data. getTruckRouteSuccess fills the point lists, waypoints and
 * truck dimensions and then calls searchRouteResult. That search answers asynchronously in
 * onTruckRouteSearched, which draws the first path as an overlay and sets up marker clicks. Info
 * windows come from getInfoWindow and render, whose navigation button sets latTarg/lngTarg before
 * showChoseView picks a map app; EventBus messages redraw the car marker while isCar is true.
 */
package com.bt.smart.truck_broker.activity.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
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
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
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
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.localddata.MessageEvent2;
import com.bt.smart.truck_broker.utils.map.AMapUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.overlay.TruckRouteColorfulOverLayNew;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 高德地图显示路线
 */
public class TruckRouteNewActivity extends BaseActivitys<TruckMapPresenter> implements TruckMapView, RouteSearch.OnTruckRouteSearchListener, AMap.InfoWindowAdapter {

    private MapView mapView;
    private RouteSearch mRouteSearch;
    private TruckRouteRestult truckRouteResult;
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    /**
     * Waypoints handed to both the route query and the overlay; it is filled in
     * getTruckRouteSuccess and never cleared, so a second success callback would add to the
     * earlier points.
     */
    List<LatLonPoint> passPoints = new ArrayList<>();
    private AMap aMap;
    private ProgressDialog progDialog = null;// 搜索时进度条
    private Context mContext;
    /**
     * Route points from the server in order: the first is the start, the last is the end and any
     * in between become waypoints; render also looks points up here by title.
     */
    private List<MapInfoBean> listMapData = new ArrayList<>();
    private List<MapdetaillistBean> listMapdetailsData = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    /**
     * True only when a driver id was passed and the server returned both car coordinates; it gates
     * every car-marker redraw in onEventMessage.
     */
    boolean isCar = false;
    /**
     * Navigation target, overwritten by the info window's navigation button; if no point matches
     * the marker title, the last value (at first this default) is used.
     */
    private double lngTarg = 108.940174;
    private double latTarg = 34.341568;
    private PopupWindow popupWindow;
    private RefundTypeAdapter mWayAdapter;
    private List<RefundTypeBean> mWayList = new ArrayList<>();
    private int iii = 1;
    private Marker markers;
    private MovingPointOverlay smoothMarker;
    private String truckAxis;
    private String truckHeight;
    private String truckWidth;
    private String truckLoad;
    private String truckWeight;
    private String fcarno;
    private String carStatus;
    /**
     * Set only when the car has a longitude and fstatus is "A"; searchRouteResult then starts the
     * route from the car position instead of the first point.
     */
    private boolean isCarInfo = false;
    /**
     * Car position from the server, set in getTruckRouteSuccess; it is the route start when
     * isCarInfo is true and the marker position for "updateDefaultCarInfo" events.
     */
    private LatLng latlng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEventMessage receive MessageEvent2 posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must get the activity's lifecycle calls forwarded to it, here and in onPause,
        // onDestroy and onSaveInstanceState.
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
        if (smoothMarker != null) {
            // The move listener is cleared before destroy so no callback can reach the activity
            // while the overlay is torn down.
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
        mapView.onDestroy();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent2<String, LatLng> message) {
        String mag = message.getKey();
        switch (mag) {
            case "updateCarInfo":
                // "updateCarInfo" carries the new car position in the message;
                // "updateDefaultCarInfo" ignores the payload and reuses latlng from the server
                // data.
                LatLng latCar = message.getMessage();
                if (isCar) {
                    LogUtil.e("111111111markerOptionCar", latCar.latitude + "," + latCar.longitude);
                    markerOptionCar = new MarkerOptions()
                            .position(latCar)
                            .icon(getThroughPointBitDes())
                            .title("距离").draggable(false);
                    if (markers != null) {
                        markers.remove();
                    }
                    markers = aMap.addMarker(markerOptionCar);
                }
                break;
            case "updateDefaultCarInfo":
                if (isCar) {
                    markerOptionCar = new MarkerOptions()
                            .position(latlng)
                            .icon(getThroughPointBitDes())
                            .title("距离").draggable(false);
                    if (markers != null) {
                        markers.remove();
                    }
                    markers = aMap.addMarker(markerOptionCar);
                }
                break;
        }
    }

    /**
     * Kept as a field so getInfoWindow can recognise the car marker by comparing its options by
     * reference.
     */
    MarkerOptions markerOptionCar;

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
        // Order id, driver id and status come from the launching intent and are passed unchanged
        // to the presenter; fstatus must not be null when the server returns a car longitude,
        // since getTruckRouteSuccess calls equals on it.
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        fstatus = getIntent().getStringExtra("fstatus");
        mContext = this.getApplicationContext();
        mapView = (MapView) findViewById(R.id.gaodeMap);
        // Must run before init(), which reads the map from this view.
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        init();
        aMap.setMapType(AMap.MAP_TYPE_NAVI);//导航地图
        UiSettings mUi = aMap.getUiSettings();
        mUi.setZoomControlsEnabled(false);//缩放控件
        mUi.setScaleControlsEnabled(true);//比例尺
        mUi.setTiltGesturesEnabled(false);//禁止倾斜
        mUi.setRotateGesturesEnabled(false);//禁止旋转
        mUi.setMyLocationButtonEnabled(true); // 是否显示默认的定位按钮
        // Location stays off here, so no location callbacks arrive unless showSelfLocation is
        // called.
        aMap.setMyLocationEnabled(false);// 可触发定位并显示定位层,false不会回调定位监听
        aMap.setInfoWindowAdapter(this);// 添加点标记窗口的适配器
        // The presenter answers through getTruckRouteSuccess or getTruckRouteFail; everything
        // drawn on the map starts from that answer.
        mPresenter.getTruckMapData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), orderId, diverId, fstatus);
        setTitle("查看地图");
    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // The map object is fetched once; the route search is recreated on each call and this
        // activity is registered as its truck-route listener.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setOnTruckRouteSearchListener(this);
    }

    /**
     * Adds the start and end pins from mStartPoint and mEndPoint, so both must already be set by
     * getTruckRouteSuccess.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_fh)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_sh)));
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // show() is only reached inside the null check, so the dialog appears on the first call
        // only; later calls, even after a dismiss, leave it hidden.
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
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    String orderId, diverId, fstatus;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Builds the car marker icon by inflating a layout, writing the plate number and a status text
     * ("0" and "1" have labels, any other value or null shows nothing) and turning the view into a
     * bitmap.
     */
    private BitmapDescriptor getThroughPointBitDes() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_car_bg, null);
        TextView tvNumber = (TextView) view.findViewById(R.id.tv_maeker_car_bg);
        TextView tvStatus = (TextView) view.findViewById(R.id.tv_marker_car_status);
        tvNumber.setText(fcarno);
        if ("0".equals(carStatus)) {
            tvStatus.setText("待装货");
        } else if ("1".equals(carStatus)) {
            tvStatus.setText("运输中");
        } else {
            tvStatus.setText("");
        }
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural wrap-content size, and layout
        // at 0,0 gives it bounds; without both steps the drawing cache would have no size to draw
        // into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * Scales the marker from half to full size over 50 ms and shows its info window when the
     * animation ends; a null marker is ignored.
     */
    private void startGrowAnimation(final Marker marker) {
        if (marker == null) {
            return;
        }
        Animation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f);
        animation.setInterpolator(new LinearInterpolator());
        //整个移动所需要的时间
        animation.setDuration(50);
        //设置动画
        marker.setAnimation(animation);
        //开始动画
        marker.startAnimation();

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


    /**
     * Moves the marker toward a point 125 dp higher on screen and back: the point is shifted in
     * screen pixels and converted back to a LatLng through the map projection.
     */
    public void startJumpAnimation(Marker marker) {
        if (marker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = marker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= StringUtils.dip2px(this, 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点

            Animation animation = new TranslateAnimation(target);
            // The curve climbs to 0.5 at the midpoint and falls back: input 0 gives 0, 0.25 gives
            // 0.375, 0.5 gives 0.5, 0.75 gives about 0.067 and 1 gives 0, so the marker jumps up
            // and lands where it started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();

        } else {
            Log.e("amap", "screenMarker is null");
        }
    }


    //绘制自定义的marker
    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null skips the custom window for the car marker and for markers titled "小汽车";
        // every other marker gets the layout filled by render.
        if (markerOptionCar == marker.getOptions()) {
            return null;
        }
        if (marker.getTitle().equals("小汽车")) {
            return null;
        }
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Fills the info window from the listMapData entries whose title equals the marker title; with
     * duplicate titles the last match wins, and with no match the views keep their layout
     * defaults.
     */
    public void render(final Marker marker, View view) {

        ImageView imageView = ((ImageView) view.findViewById(R.id.iv_location));

        TextView tv_headline = ((TextView) view.findViewById(R.id.tv_headline));

        TextView tv_status = ((TextView) view.findViewById(R.id.tv_status));

        TextView tv_times = ((TextView) view.findViewById(R.id.tv_times));

        TextView tv_address = ((TextView) view.findViewById(R.id.tv_address));

        for (int i = 0; i < listMapData.size(); i++) {
            if (listMapData.get(i).getTitle().equals(marker.getTitle())) {
                // Several status codes share one label, for example "A", "B" and "0" all show the
                // same text; a code not listed leaves the status view unchanged.
                switch (listMapData.get(i).getStatus()) {
                    case "A":
                        tv_status.setText("待运输");
                        break;
                    case "B":
                        tv_status.setText("待运输");
                        break;
                    case "C":
                        tv_status.setText("运输中");
                        break;
                    case "0":
                        tv_status.setText("待运输");
                        break;
                    case "4":
                        tv_status.setText("运输中");
                        break;
                    case "5":
                        tv_status.setText("运输中");
                        break;
                    case "6":
                        tv_status.setText("已取消");
                        break;
                    case "7":
                        tv_status.setText("已取消");
                        break;
                    case "8":
                        tv_status.setText("运输中");
                        break;
                    case "9":
                        tv_status.setText("已完成");
                        break;
                    case "10":
                        tv_status.setText("已完成");
                        break;
                    case "11":
                        tv_status.setText("已完成");
                        break;
                }
                tv_times.setText(listMapData.get(i).getFtime());
                tv_address.setText(listMapData.get(i).getTitle());
                // Type "0" marks a loading point and "1" an unloading point; any other value
                // leaves the icon and headline as inflated.
                if ("0".equals(listMapData.get(i).getFtype())) {
                    imageView.setImageResource(R.drawable.zhuang);
                    tv_headline.setText("装货点");
                } else if ("1".equals(listMapData.get(i).getFtype())) {
                    imageView.setImageResource(R.drawable.xie);
                    tv_headline.setText("卸货点");
                }
            }
        }

        TextView tv = ((TextView) view.findViewById(R.id.tv_info_window_go_navigation));
        tv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The target is taken from the entry whose title matches the marker at click time;
                // Double.valueOf throws if the stored coordinate is not a number.
                for (int i = 0; i < listMapData.size(); i++) {
                    if (listMapData.get(i).getTitle().equals(marker.getTitle())) {
                        latTarg = Double.valueOf(listMapData.get(i).getLatitude());
                        lngTarg = Double.valueOf(listMapData.get(i).getLongitude());
                    }
                }

                showChoseView(view);



            }
        });
    }

    private void showChoseView(View view) {
        // With exactly one of the two map apps installed it is opened directly; with both or
        // neither the chooser popup is shown, and a popup already on screen is left as is.
        if (isAvilible(this, "com.baidu.BaiduMap") && !isAvilible(this, "com.autonavi.minimap")) {
            toBaiduMap();
        } else if (isAvilible(this, "com.autonavi.minimap") && !isAvilible(this, "com.baidu.BaiduMap")) {
            toGaodeMap();
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {

            } else {
                View contentView = LayoutInflater.from(this).inflate(R.layout.view_choice_map_popup, null);
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//生成popw
                // A background drawable together with focusable and outside-touchable lets a touch
                // outside the popup dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());//点击弹窗之外的地方消失
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);//设置点击弹窗之外的区域可以响应点击事件
                //显示动画
                popupWindow.setAnimationStyle(R.style.PopupWindow);
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                // 弹窗消失时恢复背景透明度
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity when the popup closes, undoing the 0.5 dim set
                        // below.
                        setBackgroundAlpha(1);
                    }
                });
                setOnPopupViewClick(contentView);
                // Dims the whole activity window while the popup is visible.
                setBackgroundAlpha(0.5f);//设置屏幕透明度
            }

        }
    }

    /**
     * 检测地图应用是否安装
     *
     * @param context
     * @param packagename
     * @return
     */
    private boolean isAvilible(Context context, String packagename) {
        // 获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfos != null) {
            for (int i = 0; i < pinfos.size(); i++) {
                String pn = pinfos.get(i).packageName;
                pName.add(pn);
            }
        }
        // 判断pName中是否有目标程序的包名
        return pName.contains(packagename);
    }

    /**
     * PopupView的item点击事件，分别是高德，百度，取消按钮
     *
     * @param contentView
     */
    private void setOnPopupViewClick(View contentView) {
        Log.e("111111111111", "经度：" + lngTarg + "维度" + latTarg);
        TextView tvGd = (TextView) contentView.findViewById(R.id.tv_gd);
        TextView tvBd = (TextView) contentView.findViewById(R.id.tv_bd);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button calls the launcher directly; the launchers themselves check again
                // whether the app is installed.
                toGaodeMap();
            }
        });
        tvBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaiduMap();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }

    /**
     * 唤起高德地图
     */
    private void toGaodeMap() {
        // The intent is bound to the AMap package with a route URI whose start is the stored
        // current location and whose end is latTarg/lngTarg.
        if (checkMapAppsIsExist(TruckRouteNewActivity.this, "com.autonavi.minimap")) {//高德地图的包名
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
//          sourceApplication 代表应用的名称
//          slat、slon、sname 代表起点
//          dlat、dlon、dname 代表终点
            intent.setData(Uri.parse("androidamap://route?sourceApplication=" + "MyApplication" + "&slat=" + MyApplication.lat
                    + "&slon=" + MyApplication.lng
                    + "&sname=" + "我的位置"
                    + "&dlat=" + latTarg
                    + "&dlon=" + lngTarg
                    + "&dname=" + "目的地"
                    + "&dev=" + 0
                    + "&t=" + 2));
            startActivity(intent);
        } else {
            Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 唤起百度地图
     */
    private void toBaiduMap() {

        // Both points are converted from GCJ-02 to BD-09 before being placed in the Baidu URI,
        // which takes them as "latitude,longitude".
        CoodinateCovertor covertor = new CoodinateCovertor();
        LngLat origin1 = covertor.bd_encrypt(new LngLat(MyApplication.lng, MyApplication.lat));
        LngLat destination1 = covertor.bd_encrypt(new LngLat(lngTarg, latTarg));


        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Toast.makeText(this, "百度地图已经安装", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?region=" + 0 +
                    "&origin=" + origin1.getLantitude() +
                    "," + origin1.getLongitude() +
                    "&destination=" + destination1.getLantitude() +
                    "," + destination1.getLongitude() +
                    "&mode=" + "driving"));

            startActivity(intent);
        } else {
            Toast.makeText(this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    // 检测地图应用是否安装
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        // getPackageInfo throws when the package is absent; the catch leaves packageInfo null, so
        // the method returns false instead of failing.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * popupwindow改变bg颜色
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private double latMe;
    private double lngMe;

    /**
     * 显示自己的位置
     */
    private void showSelfLocation() {
        // Turns on the location dot and stores each fix in latMe/lngMe; nothing else shown here
        // reads those two fields.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(location -> {
            latMe = location.getLatitude();
            lngMe = location.getLongitude();
        });
    }


    /**
     * Adds a flat destination pin with its coordinates in the snippet and moves the camera to it
     * without changing the zoom.
     */
    private void showOrderDetail(double lat, double lng) {
        LatLng markerLocation = new LatLng(lat, lng);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(markerLocation);
        markerOption.title("目的地").snippet("目的地：" + lat + ", " + lng);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.icon_map_marj)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);

        aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerLocation));
    }

    /***
     * 经纬度
     */
    public class LngLat {
        /* 经度 */
        private double longitude;
        /* 纬度 */
        private double lantitude;

        /**
         * The order is longitude first, then latitude, which is the reverse of LatLng and
         * LatLonPoint.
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

    public class CoodinateCovertor {
        /**
         * 保留小数位数
         *
         */
        double dataDigit(int digit, double data) {
            // Rounds half up to the given number of places, for example dataDigit(6, 1.23456789)
            // gives 1.234568; the BigDecimal is built from the exact binary value of the double.
            java.math.BigDecimal bigDecimal = new java.math.BigDecimal(data);
            bigDecimal = bigDecimal.setScale(digit, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.doubleValue();
        }

        /**
         * Pi scaled by 3000/180, about 52.36, used as the frequency of the small sine and cosine
         * corrections below.
         */
        private double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

        /**
         * 火星坐标系(GCJ-02)与百度坐标系(BD-09)的转换 即谷歌、高德 转 百度
         *
         * @param lngLat
         * @return 转换好后，通过LngLat类来获取经纬度
         */
        public LngLat bd_encrypt(LngLat lngLat) {
            double gg_lon = lngLat.getLongitude();
            double gg_lat = lngLat.getLantitude();

            // Treats the point as polar coordinates, nudges radius and angle by small periodic
            // terms, then converts back and adds fixed offsets; each result is rounded to 6
            // decimal places.
            double x = gg_lon, y = gg_lat;
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
            return new LngLat(dataDigit(6, z * Math.cos(theta) + 0.0065), dataDigit(6, z * Math.sin(theta) + 0.006));
        }

        /**
         * 百度坐标系(BD-09)与火星坐标系(GCJ-02)的转换 即百度 转 谷歌、高德
         *
         * @param lngLat
         * @return
         */
        LngLat bd_decrypt(LngLat lngLat) {
            double bd_lon = lngLat.getLongitude();
            double bd_lat = lngLat.getLantitude();

            // Reverses bd_encrypt: first removes the fixed offsets, then subtracts the same kinds
            // of radius and angle corrections.
            double x = bd_lon - 0.0065, y = bd_lat - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
            return new LngLat(dataDigit(6, z * Math.cos(theta)),
                    dataDigit(6, z * Math.sin(theta)));
        }

        /**
         * An instance method despite the name, so it is never a program entry point; it prints one
         * decoded sample point.
         */
        public void main(String[] args) {
            LngLat lngLat = new LngLat(120.153192, 30.258970);
            System.out.println(bd_decrypt(lngLat));
        }

    }

    @Override
    public void getTruckRouteSuccess(MapTruckRouteBean allMapInfoBean) {
        LogUtil.e("111111aaaaaagetTruc", "111");
        // listMapData is cleared first, but listMapdetailsData is only appended to, so a repeat
        // callback duplicates detail entries.
        listMapData.clear();
        if (allMapInfoBean.getMapInfo() != null && allMapInfoBean.getMapInfo().size() > 0) {
            listMapData.addAll(allMapInfoBean.getMapInfo());
        }
        if (allMapInfoBean.getMapdetaillist() != null && allMapInfoBean.getMapdetaillist().size() > 0) {
            listMapdetailsData.addAll(allMapInfoBean.getMapdetaillist());
        }
        // With no points there is nothing to route, so the method stops before touching
        // getCarInfo() or starting a search.
        if (listMapData.isEmpty()) {
            return;
        }
        // Coordinates arrive as strings and must parse as numbers; with one point the start and
        // end are the same location.
        mStartPoint = new LatLonPoint(Double.valueOf(listMapData.get(0).getLatitude()), Double.valueOf(listMapData.get(0).getLongitude()));
        mEndPoint = new LatLonPoint(Double.valueOf(listMapData.get(listMapData.size() - 1).getLatitude()), Double.valueOf(listMapData.get(listMapData.size() - 1).getLongitude()));
        // getCarInfo() must be non-null here; when the car has a longitude and the status is "A",
        // the first point becomes a waypoint so the route runs from the car through it.
        if (!StringUtils.isEmpty(allMapInfoBean.getCarInfo().getCarLongitude())) {
            if (fstatus.equals("A")) {
                passPoints.add(mStartPoint);
                isCarInfo = true;
                LogUtil.e("111111aaaaaagetTrucisCar", isCarInfo + "111");
            }
        }
        LogUtil.e("111111aaaaaagetTrucisCar2222", allMapInfoBean.getCarInfo().getCarLongitude() + "111");
        // Only the points between the first and last become waypoints; for 4 points, indices 1 and
        // 2 are added and 0 and 3 stay start and end.
        if (listMapData.size() > 2) {
            for (int i = 1; i < listMapData.size() - 1; i++) {
                passPoints.add(new LatLonPoint(Double.valueOf(listMapData.get(i).getLatitude()), Double.valueOf(listMapData.get(i).getLongitude())));
            }
        }
        mWayList.clear();
        for (int i = 0; i < allMapInfoBean.getMapInfo().size(); i++) {
            RefundTypeBean refundTypeBean = new RefundTypeBean();
            refundTypeBean.setTitle(allMapInfoBean.getMapInfo().get(i).getTitle());
            refundTypeBean.setLongitude(allMapInfoBean.getMapInfo().get(i).getLongitude());
            refundTypeBean.setLatitude(allMapInfoBean.getMapInfo().get(i).getLatitude());
            mWayList.add(refundTypeBean);
        }

        // Car position and truck dimensions are read only when a driver id was passed; otherwise
        // isCar stays false and the dimension fields stay null.
        if (!StringUtils.isEmpty(diverId)) {
            if (!StringUtils.isEmpty(allMapInfoBean.getCarInfo().getCarLatitude()) && !StringUtils.isEmpty(allMapInfoBean.getCarInfo().getCarLongitude())) {
                latlng = new LatLng(Double.valueOf(allMapInfoBean.getCarInfo().getCarLatitude()), Double.valueOf(allMapInfoBean.getCarInfo().getCarLongitude()));
                isCar = true;
            } else {
                isCar = false;
            }
            truckAxis = allMapInfoBean.getCarInfo().getTruckAxis();
            truckHeight = allMapInfoBean.getCarInfo().getTruckHeight();
            truckWidth = allMapInfoBean.getCarInfo().getTruckWidth();
            truckLoad = allMapInfoBean.getCarInfo().getTruckLoad();
            truckWeight = allMapInfoBean.getCarInfo().getTruckWeight();
            fcarno = allMapInfoBean.getCarInfo().getFcarno();
            carStatus = allMapInfoBean.getCarInfo().getCar_status();
        }

        // Route type 1 is passed as the route mode of the truck query.
        searchRouteResult(1);
    }

    @Override
    public void getTruckRouteFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }


    /***
     * 计算货车路线
     */
    public void searchRouteResult(int routeType) {
        // Returns before any search when no point data has arrived, so no progress dialog appears.
        if (mStartPoint == null) {
            return;
        }
        // Holds the end point but is not read again in this method.
        LatLonPoint mStartOffset = mEndPoint;
        showProgressDialog();
        RouteSearch.FromAndTo fromAndTo;
        // A route from the car is used only when isCarInfo was set in getTruckRouteSuccess. The
        // start point applies only if no car position was stored.
        if (isCarInfo) {
            LatLonPoint sftest = mStartPoint;
            if (latlng != null) {
                sftest = new LatLonPoint(latlng.latitude, latlng.longitude);
            }
            fromAndTo = new RouteSearch.FromAndTo(
                    sftest, mEndPoint);
        } else {
            fromAndTo = new RouteSearch.FromAndTo(
                    mStartPoint, mEndPoint);
        }

        if (!StringUtils.isEmpty(fcarno)) {
            // 车牌首字为省份简称，其余为车牌号
            String provice = fcarno.substring(0, 1);
            String truckNo = fcarno.substring(1);
            fromAndTo.setPlateProvince(provice);
            fromAndTo.setPlateNumber(truckNo);
        }
        RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo,
                routeType, passPoints, 4);

        // Each dimension is set only when present; a non-empty value that does not parse as a
        // number makes valueOf throw before the search starts.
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

        // The answer arrives in onTruckRouteSearched.
        mRouteSearch.calculateTruckRouteAsyn(query);// 异步路径规划货车搜索
    }


    @Override
    public void onTruckRouteSearched(TruckRouteRestult mTruckRouteResult, int errorCode) {
        // The dialog is closed before the error code is checked, so it goes away on failure too.
        dissmissProgressDialog();

        // 1000 is the only code that leads to drawing; 1904 and 1002 show the network and key
        // error strings and any other code is shown as a number.
        if (errorCode == 1000) {
            if (mTruckRouteResult != null && mTruckRouteResult.getPaths() != null
                    && mTruckRouteResult.getPaths().size() > 0) {
                truckRouteResult = mTruckRouteResult;

                // Only the first returned path is drawn; any other paths are ignored.
                TruckPath truckPath = truckRouteResult.getPaths()
                        .get(0);
                if (truckPath == null) {
                    return;
                }
                LogUtil.e("1111111111aaa", "111111111");
                // The overlay receives the waypoints, both data lists, the car position and
                // isCarInfo, so it can draw the point and car markers as well as the colored route
                // line.
                TruckRouteColorfulOverLayNew routeOverlay = new TruckRouteColorfulOverLayNew(
                        this, aMap, truckPath,
                        truckRouteResult.getStartPos(),
                        truckRouteResult.getTargetPos(), passPoints, listMapData, listMapdetailsData, latlng, isCarInfo, "" + fcarno);
                routeOverlay.setIsColorfulline(true);
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
                // The click listener is set only after a route is drawn; a click toggles the info
                // window and returns true, which stops the default marker click handling.
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    // marker 对象被点击时回调的接口
                    // 返回 true 则表示接口已响应事件，否则返回false
                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        if (aMap != null) {

                            if (marker.isInfoWindowShown()) {
                                marker.hideInfoWindow();
                            } else {
                                //显示InfoWinfow

                                startGrowAnimation(marker);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();

            }
        } else if (errorCode == 1904) {
            Toast.makeText(this, R.string.error_network, Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1002) {
            Toast.makeText(this, R.string.error_key, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "结果：" + errorCode, Toast.LENGTH_SHORT).show();

        }
    }


}
