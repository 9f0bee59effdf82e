package com.bt.smart.truck_broker.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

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

    /** B1: the driver allows location; the fix, the regions, the amount limits and his status are kept; the tabs switch. */
    @Test
    public void homeLocatesLoadsBaseDataAndSwitchesTabs() throws Exception {
        TruckServer server = TruckServer.start();
        JsonObject driver = server.store().userByPhone("13800000001");
        MainActivity main = (MainActivity) AppHost.home();

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppHost.settle();
        assertEquals(31.23, BaseApplication.lat, 1e-9);
        assertEquals(121.47, BaseApplication.lng, 1e-9);
        assertEquals("310100", BaseApplication.cityCode);

        LoginBean stored = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        assertTrue(stored.getAddressInfo().contains("南京市"));
        assertEquals(server.store().conf("amountControl").get("freightAmountUpperLimit").getAsString(), stored.getFreightAmountUpperLimit());
        assertEquals(driver.get("realNameVerified").getAsString(), stored.getRealNameVerified());
        assertEquals(driver.get("walletStatus").getAsString(), stored.getWalletStatus());

        assertEquals(4, main.viewpager.getAdapter().getCount());
        assertEquals(MainActivity.TAB_FIND_GOOD, main.viewpager.getCurrentItem());
        main.bbl.getChildAt(MainActivity.TAB_MINE).performClick();
        assertEquals(MainActivity.TAB_MINE, main.viewpager.getCurrentItem());
        main.bbl.getChildAt(MainActivity.TAB_ORDER).performClick();
        assertEquals(MainActivity.TAB_ORDER, main.viewpager.getCurrentItem());
        AppHost.screenshot(main, new File("target/screens/B1.png"));
    }

    /** B3: the find-goods banner that the operator made clickable (type 1) opens its page with the driver's id. */
    @Test
    public void bannerTapOpensItsPage() throws Exception {
        TruckServer server = TruckServer.start();
        JsonObject banner = server.store().find("banners", "id", "B1");
        banner.addProperty("enableClick", true);
        banner.addProperty("clickUrl", System.getProperty("truck.server") + "h5/activity?userId=");
        AppHost.home();

        AppHost.firstView(AppHost.find(R.id.sy_find_goods_banner), View::hasOnClickListeners).performClick();
        Intent page = AppHost.awaitStarted();
        assertEquals(CommonWebLooksZsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(System.getProperty("truck.server") + "h5/activity?userId=U1001", page.getStringExtra("url"));
        AppHost.screenshot(AppHost.start(page), new File("target/screens/B3.png"));
    }
}
