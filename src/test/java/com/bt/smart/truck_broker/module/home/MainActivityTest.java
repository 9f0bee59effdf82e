package com.bt.smart.truck_broker.module.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeOpensWithFourTabsAndSwitchesTab() {
        LoginBean user = new LoginBean();
        user.setUserId("1");
        user.setAccess_token("token");
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, main.viewpager.getAdapter().getCount());
        assertEquals(MainActivity.TAB_FIND_GOOD, main.viewpager.getCurrentItem());
        main.bbl.getChildAt(MainActivity.TAB_ORDER).performClick();
        assertEquals(MainActivity.TAB_ORDER, main.viewpager.getCurrentItem());

        // A waybill link (urlType "3") opens on the orders tab.
        Intent waybill = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("urlType", "3");
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, waybill).setup().get();
        assertEquals(MainActivity.TAB_ORDER, linked.viewpager.getCurrentItem());
    }
}
