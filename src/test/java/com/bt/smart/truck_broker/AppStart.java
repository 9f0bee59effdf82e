package com.bt.smart.truck_broker;

import android.app.Activity;

import com.bt.smart.truck_broker.server.TruckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start (README: mvn -Pstart test): the server stand-in on loopback, then the app from its
 * launcher as Android starts it. Prints each activity that the app comes to and writes a PNG of each
 * screen, with any pop-up over it, to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TruckServer.start();
        File dir = new File("target/start");
        Activity activity = AppHost.launch();
        for (int n = 1; activity != null && n <= 10; n++) {
            System.out.println("activity " + n + ": " + activity.getClass().getName());
            File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
            AppHost.screenshot(activity, png);
            System.out.println("  screen: " + png.getPath());
            activity = AppHost.next();
        }
    }
}
