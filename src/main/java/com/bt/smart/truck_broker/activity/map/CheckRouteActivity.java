/*
 * Shows one order's truck route on an AMap map. initView reads the order, driver and status
 * extras, sets up the map and asks TruckMapPresenter for route data. getTruckRouteSuccess then
 * adds a marker for each through point and draws the track as a textured polyline framed by the
 * camera. Marker info windows come from getInfoWindow and render, which look the point up in
 * listMapData by marker title. setLine and startMove work on the built-in coords array instead:
 * setLine draws it, and startMove needs a drawn polyline before it moves a car marker along that
 * route, while every lifecycle call is forwarded to the MapView.
 */
package com.bt.smart.truck_broker.activity.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.map.bean.MapInfoBean;
import com.bt.smart.truck_broker.activity.map.bean.MapTruckRouteBean;
import com.bt.smart.truck_broker.activity.map.bean.MapdetaillistBean;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CheckRouteActivity extends BaseActivitys<TruckMapPresenter> implements TruckMapView, AMap.InfoWindowAdapter {
    /**
     * This and the next two views are filled in by CheckRouteActivity_ViewBinding from the ids
     * img_back, tv_title and lookMap.
     */
    ImageView imgBackA;
    TextView tvTitle;
    MapView mMapView;

    /**
     * Order id, driver id and status come from the intent extras in initView and go unchanged into
     * the route request; each is null if its extra was absent.
     */
    String orderId;
    String diverId;
    String fstatus;
    /**
     * Copy of the latest track points, cleared and refilled on each response that
     * getTruckRouteSuccess accepts.
     */
    List<MapdetaillistBean> listData = new ArrayList<>();
    /**
     * Through-point entries that render scans by title to fill a marker's info window; refilled in
     * getTruckRouteSuccess.
     */
    private List<MapInfoBean> listMapData = new ArrayList<>();
    /**
     * Markers added in getTruckRouteSuccess, one for each non-null MapInfo entry.
     */
    private List<Marker> throughPointMarkerList = new ArrayList<>();

    /**
     * Marker 弹窗
     */
    LinearLayout infoWindowLayout;
    /**
     * Created lazily by getInfoWindowView; the move listener in startMove rewrites title with the
     * remaining distance, so it checks both for null first.
     */
    TextView title;
    TextView snippet;
    /***
     * 显示地图需要的变量
     */
    AMap mAMap;//地图对象
    private MovingPointOverlay smoothMarker;// 平滑移动的实现类
    private Polyline mPolyline; // 轨迹线
    private Marker marker; // 自定义 marker 弹窗

    /**
     * 设置平滑移动的 marker 和路线的数据
     */
    private double coords[] = new double[]{
            121.497802734375, 31.245681887475904,
            121.22589111328125, 31.29263406043837,
            120.79467773437499, 31.64870529760689,
            119.98168945312499, 31.80289258670676,
            119.60815429687499, 31.98012336091042,
            119.63562011718749, 32.37068287175813,
            119.53125, 32.754942448163455,
            119.39392089843749, 33.22030779044763,
            118.83361816406249, 34.093610446019976,
            118.29528808593749, 34.58347506421075,
            118.23486328125, 34.76417891401323,
            118.22937011718749, 34.976001511652915,
            118.30078125, 35.106428057772934};

    /**
     * Adapter that startMove installs in place of the activity's own, so the moving car's window
     * is the shared title/snippet layout rather than custom_info_window; both callbacks return the
     * same cached view.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    @Override
    protected TruckMapPresenter getPresenter() {
        return new TruckMapPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The MapView gets onCreate with the saved state before init calls getMap; that state is
        // written by onSaveInstanceState below.
        mMapView.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        fstatus = getIntent().getStringExtra("fstatus");
        imgBackA.setVisibility(View.VISIBLE);
        imgBackA.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tvTitle.setText("查看路线轨迹");
        /***
         * 显示地图需要的变量
         */
        init();
        mAMap.setMapType(AMap.MAP_TYPE_NAVI);//地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true); // 设置是否显示默认缩放按钮
        uiSettings.setScaleControlsEnabled(true); //设置地图默认的比例尺是否显示
        uiSettings.setTiltGesturesEnabled(false); // 设置地图是否可以倾斜
        uiSettings.setRotateGesturesEnabled(false); // 设置地图是否可以旋转
        uiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // The activity answers info window requests itself until startMove swaps in
        // infoWindowAdapter.
        mAMap.setInfoWindowAdapter(this);

        // The token comes from the stored login; the presenter reports back through
        // getTruckRouteSuccess or getTruckRouteFail.
        mPresenter.getTruckMapData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), orderId, diverId, fstatus);
    }

    /****************************************************************************
     * 设置轨迹移动---自定的数据
     */
    public void setLine() {
        // Draws the built-in coords route; startMove refuses to run until this or
        // getTruckRouteSuccess has set mPolyline.
        addPolylineInPlayGround();
    }

    private void addPolylineInPlayGround() {
        // The 26 values in coords become 13 points.
        List<LatLng> list = readLatLngs();
        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();

        int[] colors = new int[]{Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
        List<Integer> bitMapIndex = new ArrayList<Integer>();

        bitmapDescriptors.add(BitmapDescriptorFactory
                .fromResource(R.mipmap.custtexture));
        bitMapIndex.add(0);
        bitMapIndex.add(1);
        bitMapIndex.add(2);
        Random random = new Random();
        for (int i = 0; i < list.size(); i++) {
            int index = random.nextInt(3);
            int color = colors[index];
            colorList.add(color);
            textureList.add(bitmapDescriptors.get(0));
        }

        // The polyline uses the custtexture texture with gradient on and width 18 across every
        // point; storing it in mPolyline is what lets startMove run.
        mPolyline = mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory
                        .fromResource(R.mipmap.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));

        LatLngBounds.Builder latlngbounds = new LatLngBounds.Builder();
        latlngbounds.include(list.get(0));
        // Frames the first point and the second-to-last one, index 11 of the 13, with 100 px
        // padding.
        latlngbounds.include(list.get(list.size() - 2));

        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngbounds.build(), 100));
    }

    /**
     * Builds a new list on each call; coords stores longitude before latitude, so coords[0] and
     * coords[1] become LatLng(coords[1], coords[0]).
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < coords.length; i += 2) {
            points.add(new LatLng(coords[i + 1], coords[i]));
        }
        return points;
    }

    /**
     * 开始移动---自定义路线
     */
    public void startMove(View view) {
        // mPolyline is set only by addPolylineInPlayGround and getTruckRouteSuccess, so this stops
        // a move before any route is drawn.
        if (mPolyline == null) {
            showToast("请先设置路线");
            return;
        }
        // The path is read fresh from coords, so the set call below changes only this local list.
        List<LatLng> list = readLatLngs();
        LatLngBounds.Builder latlngbounds = new LatLngBounds.Builder();
        latlngbounds.include(list.get(0));
        latlngbounds.include(list.get(list.size() - 2));

        // Same framing as addPolylineInPlayGround but with 50 px padding.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngbounds.build(), 50));
        // The car marker and overlay are made once and reused, so later calls restart the same car
        // instead of adding another.
        if (smoothMarker == null) {
            marker = mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car)).anchor(0.5f, 0.5f));
            smoothMarker = new MovingPointOverlay(mAMap, marker);
        }

        // The drive point is snapped onto the path: calShortestDistancePoint gives the index of
        // the path point nearest it, that vertex is replaced by the drive point, and the overlay
        // follows only the part from that index to the end.
        LatLng drivePoint = list.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(list, drivePoint);
        list.set(pair.first, drivePoint);
        List<LatLng> subList = list.subList(pair.first, list.size());
        smoothMarker.setPoints(subList);
        // 40 is the total time for the whole sub-path, however long it is.
        smoothMarker.setTotalDuration(40);

        // The adapter is switched before showInfoWindow so the car's window is the cached layout
        // whose title the listener updates.
        mAMap.setInfoWindowAdapter(infoWindowAdapter);
        marker.showInfoWindow();

        smoothMarker.setMoveListener(
                new MovingPointOverlay.MoveListener() {
                    @Override
                    public void move(final double distance) {
                        try {
                            // move may arrive off the UI thread, so the text change is posted to
                            // it; any Throwable while posting is printed and dropped.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (infoWindowLayout != null && title != null) {
                                        // The distance is cut to whole metres, e.g. 1234.9 shows
                                        // as 1234.
                                        title.setText("距离终点还有： " + (int) distance + "米");
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
        smoothMarker.startSmoothMove();
    }

    private View getInfoWindowView(Marker marker) {
        // Built once, and the same instance serves every marker, which lets the move listener keep
        // writing to title.
        if (infoWindowLayout == null) {
            infoWindowLayout = new LinearLayout(this);
            infoWindowLayout.setOrientation(LinearLayout.VERTICAL);

            title = new TextView(this);
            snippet = new TextView(this);
            title.setText("距离距离展示");
            title.setTextColor(Color.BLACK);
            snippet.setTextColor(Color.BLACK);

            infoWindowLayout.setBackgroundResource(R.drawable.infowindow_bg);

            infoWindowLayout.addView(title);
            infoWindowLayout.addView(snippet);
        }

        return infoWindowLayout;
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Fetches the map only once; initView calls this after mMapView.onCreate.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its state for the onCreate call in initView.
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay exists only after startMove has run.
        if (smoothMarker != null) {
            smoothMarker.setMoveListener(null);//不用监听，不然内存会泄漏
            smoothMarker.destroy();
        }
        mMapView.onDestroy();
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_map_check_route;
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /***
     *
     * 获取地图轨迹数据
     */
    @Override
    public void getTruckRouteSuccess(MapTruckRouteBean data) {
        // Needs at least two track points; with a null list or fewer than two points the map is
        // left unchanged.
        if (data.getMapdetaillist() != null && data.getMapdetaillist().size() > 1) {
            listData.clear();
            listData.addAll(data.getMapdetaillist());
            listMapData.clear();
            listMapData.addAll(data.getMapInfo());
            // Each non-null MapInfo entry gets a marker whose title is the key render later
            // matches; latitude and longitude are strings parsed with Double.valueOf.
            for (int i = 0; i < data.getMapInfo().size(); i++) {
                if (data.getMapInfo().get(i) != null) {
                    Marker marker = mAMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(data.getMapInfo().get(i).getLatitude()), Double.valueOf(data.getMapInfo().get(i).getLongitude())))
                            .visible(true).icon(getThroughPointBitDes(i, data))
                            .title(data.getMapInfo().get(i).getTitle())
                            .snippet(data.getMapInfo().get(i).getFtime()));
                    throughPointMarkerList.add(marker);
                }
            }
            List<LatLng> list = new ArrayList<LatLng>();
            for (int i = 0; i < data.getMapdetaillist().size(); i++) {
                // Track points are lat/lng strings taken in the order the server sent them.
                list.add(new LatLng(Double.valueOf(data.getMapdetaillist().get(i).getLat()), Double.valueOf(data.getMapdetaillist().get(i).getLng())));
            }
            List<Integer> colorList = new ArrayList<Integer>();
            List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
            List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();

            int[] colors = new int[]{Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
            List<Integer> bitMapIndex = new ArrayList<Integer>();

            bitmapDescriptors.add(BitmapDescriptorFactory
                    .fromResource(R.mipmap.custtexture));
            bitMapIndex.add(0);
            bitMapIndex.add(1);
            bitMapIndex.add(2);
            Random random = new Random();
            for (int i = 0; i < list.size(); i++) {
                int index = random.nextInt(3);
                int color = colors[index];
                colorList.add(color);
                textureList.add(bitmapDescriptors.get(0));
            }

            // Same polyline settings as addPolylineInPlayGround; mPolyline now holds the server
            // route, which also lets startMove run.
            mPolyline = mAMap.addPolyline(new PolylineOptions()
                    .setCustomTexture(BitmapDescriptorFactory
                            .fromResource(R.mipmap.custtexture))
                    .addAll(list)
                    .useGradient(true)
                    .width(18));

            LatLngBounds.Builder latlngbounds = new LatLngBounds.Builder();
            latlngbounds.include(list.get(0));
            // Last track point, so the whole route is framed; the size > 1 check keeps it apart
            // from the first.
            latlngbounds.include(list.get(list.size() - 1));

            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngbounds.build(), 100));
        }
    }

    /**
     * 设置图标---
     */
    private BitmapDescriptor getThroughPointBitDes(int position, MapTruckRouteBean data) {
        View viewMarker = null;
        ImageView riv = null;
        // A new marker_bg view is inflated for each marker; ftype "0" shows zhuang, "1" shows xie,
        // and any other value keeps the layout's own image.
        View views = LayoutInflater.from(mContext).inflate(R.layout.marker_bg, null);
        riv = (ImageView) views.findViewById(R.id.view_dynamic_marker_self_riv_brief);
        if (data.getMapInfo().get(position).getFtype().equals("0")) {
            riv.setImageResource(R.drawable.zhuang);
        } else if (data.getMapInfo().get(position).getFtype().equals("1")) {
            riv.setImageResource(R.drawable.xie);
        }
        viewMarker = views;
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(viewMarker));
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its natural size, and it is laid out at the origin
        // before its drawing cache is read, since an unmeasured view has zero size and nothing to
        // draw.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    @Override
    public void getTruckRouteFail(String msg) {
        // Shows the presenter's failure message and leaves the map as it was.
        showToast(msg);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh custom_info_window is inflated on each call and filled by render.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window,
                null);
        render(marker, view);
        return view;
    }

    /**
     * 自定义infowinfow窗口
     */

    public void render(Marker marker, View view) {
        ImageView ivLocation = view.findViewById(R.id.iv_location);
        TextView tvHeadline = view.findViewById(R.id.tv_headline);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        TextView tvTimes = view.findViewById(R.id.tv_times);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        // Every entry whose title equals the marker's is applied, so with duplicate titles the
        // last one wins, and with no match the views keep their layout text; ftype "0" means
        // loading point and any other value unloading point.
        for (int i = 0; i < listMapData.size(); i++) {
            if (listMapData.get(i).getTitle().equals(marker.getTitle())) {
                tvStatus.setText(listMapData.get(i).getStatus());
                tvTimes.setText(listMapData.get(i).getFtime());
                tvAddress.setText(listMapData.get(i).getTitle());
                if ("0".equals(listMapData.get(i).getFtype())) {
                    ivLocation.setImageResource(R.drawable.zhuang);
                    tvHeadline.setText("装货点");
                } else {
                    ivLocation.setImageResource(R.drawable.xie);
                    tvHeadline.setText("卸货点");
                }
            }
        }

        // The navigation link only shows a toast.
        TextView txvInfoWindowsGoNavigation = (TextView) view.findViewById(R.id.tv_info_window_go_navigation);
        txvInfoWindowsGoNavigation.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Toast.makeText(CheckRouteActivity.this, "去导航", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already supplies the whole window, so no contents view is given.
        return null;
    }
}
