/*
 * Robolectric tests of the splash module's start-up screens, driven through AppHost against a
 * TruckServer that each test starts first. A test may sign in the seeded driver, change or clear
 * the login that UserLoginBiz stores, or edit the server's stored ad before it launches
 * WelcomeActivity or AdvertisingActivity. The stored login chooses the route: with none, the user
 * goes to login; with one, the user goes home. It then checks either the next activity AppHost
 * built or the intent AppHost saw started, compared by component class name. Two helpers build the
 * ad screen once its ad is loaded and the view intent of a shared link.
 */
package com.bt.smart.truck_broker.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.LoginActivity;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.web.XyH5Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The start: privacy consent, the first run's guide, routing by login state, shared links and the ad splash. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStartTest {
    @Test
    public void firstRunGoesFromPrivacyConsentThroughTheGuideToLogin() throws Exception {
        TruckServer.start();
        Activity welcome = AppHost.launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertNotNull("privacy pop-up", AppHost.find(R.id.pop_tv_privacy_agreement_ok));
        AppHost.screenshot(welcome, new File("target/screens/firstRunGoesFromPrivacyConsentThroughTheGuideToLogin.png"));
        // A null next activity shows that nothing was started while the consent pop-up is waiting.
        assertNull("nothing starts before consent", AppHost.next());

        // declining once asks again; from there the user goes back to the agreement
        AppHost.click(R.id.pop_tv_privacy_agreement_cancle);
        assertNotNull("second prompt", AppHost.find(R.id.pop_tv_go_agree_agreement));
        assertNull(AppHost.find(R.id.pop_tv_privacy_agreement_ok));
        // Going back to the agreement shows the first pop-up again, so its OK button can be found
        // and tapped next.
        AppHost.click(R.id.pop_tv_go_agree_agreement);

        AppHost.find(R.id.pop_tv_privacy_agreement_ok).performClick();
        Activity guide = AppHost.next();
        assertEquals(GuideActivity.class, guide.getClass());

        AppHost.find(R.id.tv_splash_guide_experience).performClick();
        assertEquals(LoginActivity.class, AppHost.next().getClass());
    }

    @Test
    public void loggedInDriverGetsANewTokenAndTheHomeScreen() throws Exception {
        TruckServer.start();
        LoginBean before = AppHost.signIn("13800000001", "a123456");
        AppHost.launch();
        // awaitNext waits, because the token refresh must answer before the app routes anywhere.
        assertEquals(MainActivity.class, AppHost.awaitNext().getClass());
        LoginBean now = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        // A refresh token that differs from the one saved at sign-in shows that the launch
        // exchanged it and stored the new login.
        assertNotEquals(before.getRefresh_token(), now.getRefresh_token());
        assertEquals("U1001", now.getUserId());
    }

    @Test
    public void refusedTokenRefreshLogsOutToLogin() throws Exception {
        TruckServer.start();
        LoginBean login = AppHost.signIn("13800000001", "a123456");
        // The stored login is rewritten with the refresh token "expired". The test then expects
        // the launch to route to login and leave no one logged in.
        login.setRefresh_token("expired");
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).updataSuccess(login);
        AppHost.launch();
        assertEquals(LoginActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
        assertFalse(UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).detectUserLoginStatus());
    }

    @Test
    public void sharedGoodsLinkOpensTheGoodsOverTheHomeScreen() throws Exception {
        TruckServer.start();
        AppHost.signIn("13800000001", "a123456");
        AppHost.start(link("source=2&orderId=G3002"));
        // the detail is started over the home screen (the host hands back the latest first)
        Intent detail = AppHost.awaitStarted();
        assertEquals(FindGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G3002", detail.getStringExtra("orderId"));
        // The home intent is read second, after the detail intent.
        Intent main = AppHost.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getStringExtra("urlType"));
        // The detail intent is only recorded, so it is started by hand to build the screen for the
        // screenshot.
        Activity goods = AppHost.start(detail);
        AppHost.screenshot(goods, new File("target/screens/sharedGoodsLinkOpensTheGoodsOverTheHomeScreen.png"));
    }

    @Test
    public void sharedLinkAsksASignedOutUserToLogIn() throws Exception {
        TruckServer.start();
        AppHost.signIn("13800000001", "a123456");
        // A signed-in login is written first, then cleared, so the link arrives with no one logged
        // in.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        AppHost.start(link("source=3&orderId=O1"));
        assertEquals(LoginActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void linkOfAnUnknownSourceStillOpensTheHomeScreen() throws Exception {
        TruckServer.start();
        AppHost.signIn("13800000001", "a123456");
        // Source 10 matches no known link source, and the link still ends on the home screen.
        AppHost.start(link("source=10"));
        assertEquals(MainActivity.class, AppHost.awaitNext().getClass());
    }

    @Test
    public void launchAdCountsDownAndItsTapOpensTheAdOverTheHomeScreen() throws Exception {
        TruckServer server = TruckServer.start();
        // the platform makes its launch ad (position 9) open a page
        JsonObject ad = server.store().find("banners", "position", "9");
        ad.addProperty("enableClick", true);
        ad.addProperty("type", "4");
        // The URL uses the running server's own port, and the ad's tap must pass it through
        // unchanged as the page's url extra.
        ad.addProperty("clickUrl", "http://127.0.0.1:" + server.port() + "/files/ad.html");
        AppHost.signIn("13800000001", "a123456");

        Activity adv = adScreen();
        // "跳过3" is the skip label before any tick, which holds because adScreen returns as soon as
        // the ad is clickable.
        assertEquals("跳过3", ((TextView) adv.findViewById(R.id.tv_dump_second)).getText().toString());
        AppHost.screenshot(adv, new File("target/screens/launchAdCountsDownAndItsTapOpensTheAdOverTheHomeScreen.png"));
        adv.findViewById(R.id.iv_act_adv_big_img).performClick();
        Intent page = AppHost.awaitStarted();
        assertEquals(XyH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(ad.get("clickUrl").getAsString(), page.getStringExtra("url"));
        // After the ad page, the splash also starts the home screen.
        assertEquals(MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());

        // A fresh ad screen is built so that the skip button can be tried on its own. Skipping
        // goes straight to the home screen.
        adScreen().findViewById(R.id.ll_dump_second).performClick();
        assertEquals(MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
    }

    /** The ad splash once the server's ad is shown, before its first second has passed. */
    private static Activity adScreen() throws Exception {
        Activity adv = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        // The ad image gets its click listener only after the ad has loaded. The loop idles the
        // main looper and sleeps 20 ms per round, giving up after 300 rounds (about 6 s of sleep).
        // It returns the screen either way, so a slow load fails later at the assertions.
        for (int i = 0; i < 300 && !adv.findViewById(R.id.iv_act_adv_big_img).hasOnClickListeners(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return adv;
    }

    /** The launch intent of a shared link, as the link SDK hands it to the splash. */
    private static Intent link(String query) {
        // setClass makes the link intent explicit, so it always reaches WelcomeActivity. The query
        // carries the link's parameters, such as source and orderId.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("truckbroker://open?" + query))
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
    }
}
