package com.bt.smart.truck_broker.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.login.LoginActivity;
import com.bt.smart.truck_broker.server.TruckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: from the launcher intent, the privacy pop-up; after consent the first run's guide, then login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStartTest {
    @Test
    public void firstRunGoesFromPrivacyConsentThroughTheGuideToLogin() throws Exception {
        TruckServer.start();
        Activity welcome = AppHost.launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertNotNull("privacy pop-up", AppHost.find(R.id.pop_tv_privacy_agreement_ok));
        assertNull("nothing starts before consent", AppHost.next());

        AppHost.find(R.id.pop_tv_privacy_agreement_ok).performClick();
        Activity guide = AppHost.next();
        assertEquals(GuideActivity.class, guide.getClass());

        AppHost.find(R.id.tv_splash_guide_experience).performClick();
        assertEquals(LoginActivity.class, AppHost.next().getClass());
    }
}
