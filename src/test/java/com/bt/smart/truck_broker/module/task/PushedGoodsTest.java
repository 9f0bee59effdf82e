package com.bt.smart.truck_broker.module.task;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Goods sent to the driver on his often-run lines when the home screen starts: record, speech and banner. */
@RunWith(RobolectricTestRunner.class)
public class PushedGoodsTest {

    /** E5: the seeded line's load (北京→上海, 日用百货) is recorded; once the driver switches the broadcast on, a new load is spoken. */
    @Test
    public void pushedGoodsAreRecordedAndSpoken() throws Exception {
        TruckServer server = TruckServer.start();
        // the platform has approved his licences: the record screen opens
        server.store().userByPhone("13800000001").addProperty("realNameVerified", "5");
        Activity main = AppHost.home();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1).performClick();
        AppHost.settle();
        AppHost.click(R.id.tv_task_record);
        Activity record = AppHost.next();
        AppHost.screenshot(record, new File("target/screens/E5-record.png"));
        assertEquals(TaskVoiceBroadcastRecordActivity.class, record.getClass());
        assertEquals("日用百货", ((TextView) AppHost.find(R.id.tv_goodsname)).getText().toString());
        AppHost.click(R.id.tv_task_voice_broadcast_record_open_or_close);

        // the shipper's side publishes a new load on his line; the driver opens the app again
        JsonObject load = server.store().find("goods", "orderId", "G3001").deepCopy();
        load.addProperty("orderId", "G3902");
        load.addProperty("cargoName", "冷鲜肉");
        server.store().insert("goods", load);
        try {
            // from the launcher, still logged in
            Activity again = AppHost.launch();
            while (!(again instanceof MainActivity)) {
                again = AppHost.awaitNext();
            }
        } finally {
            server.store().table("goods").remove(load);
        }
        assertEquals("北京市 东城区到上海市 黄浦区有新货源：冷鲜肉。", SpeechSynthesizer.lastText());
    }

    /** L2: a load the shipper has just published on the driver's line shows in a banner over home; its tap opens it. */
    @Test
    public void pushedLoadBannerOpensTheLoad() throws Exception {
        TruckServer server = TruckServer.start();
        // the shipper's side publishes a new load from 北京 to 上海
        JsonObject load = server.store().find("goods", "orderId", "G3001").deepCopy();
        load.addProperty("orderId", "G3901");
        load.addProperty("cargoName", "冷冻食品");
        server.store().insert("goods", load);
        Intent detail;
        try {
            // the banner closes itself 7 s after it shows: looked at as soon as home is up
            Activity main = AppHost.home();
            AppHost.screenshot(main, new File("target/screens/L2-pushed.png"));
            assertEquals("北京市 东城区到上海市 黄浦区有新货源：冷冻食品", ((TextView) AppHost.find(R.id.tvToastContent)).getText().toString());
            AppHost.click(R.id.llToastBig);
            detail = AppHost.awaitStarted();
        } finally {
            server.store().table("goods").remove(load);
        }
        assertEquals("com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity", detail.getComponent().getClassName());
        assertEquals("G3901", detail.getStringExtra("orderId"));
    }
}
