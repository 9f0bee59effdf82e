/*
 * Drives MainActivity under Robolectric against the server from TruckServer.start(), which each
 * test starts before opening the home screen. The first test answers the location prompt, then
 * checks BaseApplication's position fields, the login record saved through UserLoginBiz, and the
 * bottom bar switching pages. The others check the 首页 banner count and tiles, and that a clickable
 * find-goods banner opens a web page. Where a test can, it reads expected values from the server's
 * store instead of literals, so the checks follow the seeded data.
 */
package com.bt.smart.truck_broker.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.web.CommonWebLooksZsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The home screen of the seeded driver, opened from the launcher: its tabs, location and base data; the banner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The driver allows location; the fix, the regions, the amount limits and his status are kept; the tabs switch. */
    @Test
    public void homeLocatesLoadsBaseDataAndSwitchesTabs() throws Exception {
        TruckServer server = TruckServer.start();
        JsonObject driver = server.store().userByPhone("13800000001");
        MainActivity main = (MainActivity) AppHost.home();

        // The home screen asks for location as it opens, so the last request is read back. That
        // way its own request code and permission array can go into onRequestPermissionsResult, as
        // the system does after "allow".
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The grant goes in before the callback, so any permission check made while handling the
        // result sees it allowed.
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // settle lets the location fix and the base-data loads that follow it finish; the
        // coordinates are then compared to within 1e-9.
        AppHost.settle();
        assertEquals(31.23, BaseApplication.lat, 1e-9);
        assertEquals(121.47, BaseApplication.lng, 1e-9);
        assertEquals("310100", BaseApplication.cityCode);

        // This is the user record as saved on the device, and each field is compared with the
        // value the server's store holds for it.
        LoginBean stored = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        assertTrue(stored.getAddressInfo().contains("南京市"));
        assertEquals(server.store().conf("amountControl").get("freightAmountUpperLimit").getAsString(), stored.getFreightAmountUpperLimit());
        assertEquals(driver.get("realNameVerified").getAsString(), stored.getRealNameVerified());
        assertEquals(driver.get("walletStatus").getAsString(), stored.getWalletStatus());

        // The TAB_ constants index both the pager pages and the bottom bar's children, so clicking
        // bar child TAB_MINE must leave the pager on that same index.
        assertEquals(5, main.viewpager.getAdapter().getCount());
        assertEquals(MainActivity.TAB_HOME, main.viewpager.getCurrentItem());
        main.bbl.getChildAt(MainActivity.TAB_MINE).performClick();
        assertEquals(MainActivity.TAB_MINE, main.viewpager.getCurrentItem());
        main.bbl.getChildAt(MainActivity.TAB_ORDER).performClick();
        assertEquals(MainActivity.TAB_ORDER, main.viewpager.getCurrentItem());
        AppHost.screenshot(main, new File("target/screens/homeLocatesLoadsBaseDataAndSwitchesTabs.png"));
    }

    /**
     * The driver lands on 首页: the banners that the server holds for it (flag 2), the service tiles, the
     * headlines; the ETC tile, whose branch opens nothing, opens nothing; the card row's 立即办卡 shows its notice.
     */
    @Test
    public void homePageShowsTheServersBannerTilesAndHeadlines() throws Exception {
        TruckServer server = TruckServer.start();
        MainActivity main = (MainActivity) AppHost.home();
        assertEquals(MainActivity.TAB_HOME, main.viewpager.getCurrentItem());

        // The banner widget wraps its own ViewPager, so the first ViewPager under it is the one
        // whose page count is compared.
        ViewPager banner = AppHost.firstView(AppHost.find(R.id.sy_banner), v -> v instanceof ViewPager);
        assertEquals(server.store().where("banners", b -> "2".equals(b.get("position").getAsString())).size(),
                banner.getAdapter().getCount());
        assertNotNull(AppHost.findText("查违章"));
        assertNotNull(AppHost.findText("货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。"));
        AppHost.screenshot(main, new File("target/screens/homePageShowsTheServersBannerTilesAndHeadlines.png"));

        // Earlier launches are cleared so that the null from awaitStarted means tile 0 started
        // nothing itself.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        GridView tiles = (GridView) AppHost.find(R.id.gv_homepage_top);
        // The tap goes through performItemClick with position 0 and id 0, as the grid's item
        // listener would receive it.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        assertNull(AppHost.awaitStarted());
        AppHost.findText("立即办卡").performClick();
        assertEquals("立即办卡", AppHost.awaitToast());
    }

    /** The find-goods banner that the operator made clickable (type 1) opens its page with the driver's id. */
    @Test
    public void bannerTapOpensItsPage() throws Exception {
        TruckServer server = TruckServer.start();
        JsonObject banner = server.store().find("banners", "id", "B1");
        // B1 is changed in the store before home() so the app loads the banner already clickable.
        banner.addProperty("enableClick", true);
        // The URL ends in "userId=", and the app fills in the driver's id, so it reads
        // ...userId=U1001 in the started intent.
        banner.addProperty("clickUrl", System.getProperty("truck.server") + "h5/activity?userId=");
        AppHost.home();
        AppHost.tapHomeTab(MainActivity.TAB_FIND_GOOD);

        // The first view under the find-goods banner that has a click listener stands for the
        // banner page that takes the tap.
        AppHost.firstView(AppHost.find(R.id.sy_find_goods_banner), View::hasOnClickListeners).performClick();
        Intent page = AppHost.awaitStarted();
        assertEquals(CommonWebLooksZsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(System.getProperty("truck.server") + "h5/activity?userId=U1001", page.getStringExtra("url"));
        // The page is started only to capture its screenshot.
        AppHost.screenshot(AppHost.start(page), new File("target/screens/bannerTapOpensItsPage.png"));
    }
}
