package com.bt.smart.truck_broker.module.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.order.OrderDetailActivity;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An order's route on the map (the map stand-in draws nothing, but keeps the markers it is given) and the
 * navigation to one of its stops through an outside map app.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {

    private TruckServer server;

    /** An order on the road opens 运输轨迹; its stops and the driver's last position are marked. */
    @Test
    public void transitRouteMarksStopsAndDriver() throws Exception {
        JsonObject order = orderOnTheRoad("G3002");
        Activity route = openRoute(order);
        assertEquals(OwnerOrderYszActivity.class, route.getClass());
        AppHost.screenshot(route, new File("target/screens/transitRouteMarksStopsAndDriver.png"));

        List<LatLng> marked = new ArrayList<>();
        for (Marker m : markers(route)) {
            marked.add(m.getPosition());
        }
        assertTrue("pickup not marked " + marked, marked.contains(new LatLng(23.124, 113.361)));
        assertTrue("drop not marked " + marked, marked.contains(new LatLng(22.533, 113.93)));
        assertTrue("driver not marked " + marked, marked.contains(new LatLng(22.9, 113.7)));
    }

    /** A tapped pickup offers navigation; with 高德 installed the app hands it the route to that stop. */
    @Test
    public void navigateToATappedStop() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        JsonObject order = orderOnTheRoad("G3003");
        Activity route = openRoute(order);
        JsonObject pickup = order.getAsJsonArray("loadingInfos").get(0).getAsJsonObject();

        tap(route, new LatLng(32.058, 118.797));
        assertEquals("装货地址一", AppHost.shownText(R.id.pop_tv_title));
        assertEquals(Store.s(pickup, "senderAddress"), AppHost.shownText(R.id.pop_tv_message));
        AppHost.screenshot(route, new File("target/screens/navigateToATappedStop.png"));
        AppHost.click(R.id.pop_tv_ok);

        Intent nav = AppHost.awaitStarted();
        assertNotNull(nav);
        assertEquals("com.autonavi.minimap", nav.getPackage());
        String uri = nav.getData().toString();
        assertTrue(uri, uri.startsWith("androidamap://route?"));
        assertTrue(uri, uri.contains("dlat=32.058&dlon=118.797&dname=" + Uri.encode(Store.s(pickup, "senderAddress"))));
    }

    /** A stop whose coordinates the server sends with a trailing zero ("32.0580") is still named when tapped. */
    @Test
    public void tappedStopWithTrailingZeroIsNamed() throws Exception {
        TruckServer.start();
        JsonObject load = AppHost.publishLoadLike("G3003");
        load.addProperty("senderLat", "32.0580");
        JsonObject order = orderOnTheRoad(Store.s(load, "orderId"));
        Activity route = openRoute(order);
        JsonObject pickup = order.getAsJsonArray("loadingInfos").get(0).getAsJsonObject();

        tap(route, new LatLng(32.058, 118.797));
        assertEquals("装货地址一", AppHost.shownText(R.id.pop_tv_title));
        assertEquals(Store.s(pickup, "senderAddress"), AppHost.shownText(R.id.pop_tv_message));
    }

    /** Without the map app the chooser offers it, and choosing it says it is not installed. */
    @Test
    public void navigationWithoutTheMapAppIsRefused() throws Exception {
        JsonObject order = orderOnTheRoad("G3003");
        Activity route = openRoute(order);
        tap(route, new LatLng(32.058, 118.797));
        AppHost.click(R.id.pop_tv_ok);
        AppHost.click(R.id.tv_gd);
        assertEquals("高德地图未安装", AppHost.awaitToast());
    }

    /** The route of a load that is not the driver's order is refused, and the map screen says so. */
    @Test
    public void routeOfAnotherLoadIsRefused() throws Exception {
        server = TruckServer.start();
        AppHost.home();
        Activity route = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OwnerOrderYszActivity.class)
                .putExtra("orderId", "G3001").putExtra("diverId", "U1001"));
        assertEquals("运单不存在", AppHost.awaitToast());
        assertTrue(markers(route).isEmpty());
    }

    /**
     * The driver's quote on a load becomes his order (the app's own call); the shipper's side then has it
     * signed and loaded (status 6, on the road), and the driver's phone has reported a position on the way.
     */
    private JsonObject orderOnTheRoad(String goodsId) throws Exception {
        server = TruckServer.start();
        AppHost.home();
        JsonObject order = AppHost.quoteOn(goodsId, "3000");
        order.addProperty("orderStatus", "6");
        JsonArray trail = new JsonArray();
        JsonObject at = new JsonObject();
        at.addProperty("lng", "113.7");
        at.addProperty("lat", "22.9");
        trail.add(at);
        order.add("trail", trail);
        return order;
    }

    /** The order's details, as the orders list opens them, then a tap on its pickup address. */
    private static Activity openRoute(JsonObject order) throws Exception {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", Store.s(order, "orderId")).putExtra("type", "default");
        AppHost.start(details);
        AppHost.click(R.id.ll_order_detail_fh_container);
        return AppHost.awaitNext();
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(Activity route) throws Exception {
        AMap map = ((MapView) route.findViewById(R.id.route_map)).getMap();
        Field f = AMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        return (List<Marker>) f.get(map);
    }

    /** A finger on the map where this point is drawn. */
    private static void tap(Activity route, LatLng at) throws Exception {
        MapView view = route.findViewById(R.id.route_map);
        Point p = view.getMap().getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        AppHost.settle();
    }
}
