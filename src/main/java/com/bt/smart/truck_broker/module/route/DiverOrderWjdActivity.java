/*
 * Shows an order's route on an AMap map as sender markers (numbered for seq 1 to 3) and receiver
 * markers, then moves the camera so all of them fit. initView reads orderId and diverId from the
 * intent, sets the map privacy flags, creates the MapView and asks the presenter for route data;
 * getOwnerOrderRouteSuc then turns each sender and receiver point that has coordinates into a
 * marker whose icon is rendered from a layout, and fits the camera to those points. The MapView is
 * driven through the activity's lifecycle methods, and listDataPoint holds the latest points used
 * for the camera bounds.
 */
package com.bt.smart.truck_broker.module.route;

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
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.route.bean.MapInfoSenderInfosBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.module.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.truck_broker.module.route.presenter.OwnerOrderRouteView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.map.AMapUtil;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单轨迹
 */
public class DiverOrderWjdActivity extends BaseActivitys<OwnerOrderRoutePresenter>
        implements OwnerOrderRouteView,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter,
        RouteSearch.OnRouteSearchListener {

    /**
     * Application context, used only to inflate marker layouts in getThroughPointBitDes.
     */
    private Context mContext;

    private MapView mapView;
    private AMap aMap;

    /**
     * Both ids come from the launch extras; without extras they stay null and are still passed to
     * the presenter.
     */
    private String orderId;
    private String diverId;


    /**
     * Reused between route results: cleared, then refilled with the sender points followed by the
     * receiver points, before each camera fit.
     */
    List<MapInfoSenderInfosBean> listDataPoint = new ArrayList<>();

    @Override
    protected int getResViewId() {
        return R.layout.act_route_owner_order_wjd;
    }

    @Override
    protected void onResume() {
        // Each lifecycle call is passed on to the MapView after the activity's own handling.
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        return new OwnerOrderRoutePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            diverId = bundle.getString("diverId");
        }

        setTitle("运输轨迹");
        mContext = getApplicationContext();

        // The privacy flags are set before the MapView is created and its map obtained.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        mapView = findViewById(R.id.route_map);
        // The view is created with the saved state before its map is requested, since the map
        // object comes from the created view.
        mapView.onCreate(savedInstanceState);

        // The null check keeps any map already held in the field.
        if (aMap == null) {
            aMap = mapView.getMap();
        }


        //设置地图类型
        aMap.setMapType(4);

        //设置是否显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(true);

        //注册一系列方法
        registerListener();


        // 实例化路线搜索类
        RouteSearch search=null;

        // RouteSearch construction can throw AMapException; on failure search stays null and no
        // listener is attached, and the drive, walk, bus and ride callbacks are empty either way.
        try {
            search = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (search!=null){
            search.setRouteSearchListener(this);
        }

        // The route request is sent last, after the map and its listeners exist, because the
        // success callback draws straight onto aMap.
        initInterFace();
    }

    private void initInterFace(){
        mPresenter.getOwnerOrderRouteDate(orderId, diverId);
    }


    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /*传入地址：
    获取路线定位点*/
    private BitmapDescriptor getThroughPointBitDes(MapInfoSenderInfosBean infos, String type) {


        // Inflated with no parent, so the layout is sized only by the measure pass in
        // convertViewToBitmap.
        View markerView = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);

        ImageView markerAddress = markerView.findViewById(R.id.iv_top);
        ImageView markerOption = markerView.findViewById(R.id.iv_bottom);

        //发货地址
        if ("send".equals(type)) {
            // Seq "1", "2" and "3" pick numbered top and bottom images; any other seq leaves the
            // layout's own images, and a null seq makes the String switch throw
            // NullPointerException.
            switch (infos.getSeq()) {
                case "1":
                    markerAddress.setImageResource(R.mipmap.marker_address_one);
                    markerOption.setImageResource(R.mipmap.marker_option_bottom_lan);
                    break;
                case "2":
                    markerAddress.setImageResource(R.mipmap.marker_address_two);
                    markerOption.setImageResource(R.mipmap.marker_option_bottom_two);
                    break;
                case "3":
                    markerAddress.setImageResource(R.mipmap.marker_address_three);
                    markerOption.setImageResource(R.mipmap.marker_option_bottom_three);
                    break;
            }

        } else {
            //收货地址
            markerAddress.setImageResource(R.mipmap.marker_address_end_one);
            // Every point whose type is not "send" gets these same end-point images, whatever its
            // seq.
            markerOption.setImageResource(R.mipmap.marker_option_bottom_end_one);
        }

        Bitmap bitmap = convertViewToBitmap(markerView);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /***
     * @description: 方法描述 将设定好的BitmapDiscripter的layout布局传入
     * @param view
     * @return Bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the detached view take its natural size, and layout then
        // places it at that size so the drawing cache has content to capture.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    //根据自定义的Marker适当缩放地图
    public void zoomToSpan(List<MapInfoSenderInfosBean> listDataPoint) {
        LatLngBounds bounds = getLatLngBounds(listDataPoint);
        // The 100 is padding in pixels kept between the fitted bounds and the map edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    protected LatLngBounds getLatLngBounds(List<MapInfoSenderInfosBean> listDataPoint) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < listDataPoint.size(); i++) {
            // Points with an empty latitude or longitude are skipped, so the bounds cover the same
            // points that got markers; a non-numeric value makes Double.valueOf throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(listDataPoint.get(i).getLat()) && !StringUtils.isEmpty(listDataPoint.get(i).getLng())) {
                b.include(new LatLng(Double.valueOf(listDataPoint.get(i).getLat()), Double.valueOf(listDataPoint.get(i).getLng())));// 存放所有点的经纬度
            }

        }
        return b.build();// 根据前面存放的所有点的经纬度，构造一个區域
    }

    @Override
    protected void initWindowLoaded() {

    }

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

        // Only entries with both coordinates get a marker; for example a sender with lat "31.2"
        // and an empty lng is skipped here, is still added to listDataPoint below, and is skipped
        // again by getLatLngBounds.
        for (int i = 0; i < ownerOrderRouteBean.getMapInfo().getSenderInfos().size(); i++) {
            if (!StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLng())) {

                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i).getLng()));
                aMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(latLonPoint))
                        .icon(getThroughPointBitDes(ownerOrderRouteBean.getMapInfo().getSenderInfos().get(i), "send")));

            }

        }
        // Receivers are rendered with the "receive" type, which getThroughPointBitDes treats like
        // any other non-send value.
        for (int i = 0; i < ownerOrderRouteBean.getMapInfo().getReceiverInfos().size(); i++) {
            if (!StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLat()) && !StringUtils.isEmpty(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLng())) {
                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLat()), Double.valueOf(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i).getLng()));

                aMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(latLonPoint))
                        .icon(getThroughPointBitDes(ownerOrderRouteBean.getMapInfo().getReceiverInfos().get(i), "receive")));

            }
        }


      // Clearing first keeps points from an earlier result out of the new camera bounds.
      listDataPoint.clear();
      listDataPoint.addAll(ownerOrderRouteBean.getMapInfo().getSenderInfos());
      listDataPoint.addAll(ownerOrderRouteBean.getMapInfo().getReceiverInfos());
      zoomToSpan(listDataPoint);

    }

    @Override
    public void getOwnerOrderRouteFail(String msg) {
        // A failed route request only shows the message; no markers are added and the camera does
        // not move.
        showToast(msg);
    }



    /**
     * Driver-location results are not handled on this screen.
     */
    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String err) {

    }

    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean bean) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both info-window methods leaves the map's default info window in
        // use.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map handle the marker click in its default way.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }


}
