package com.bt.smart.truck_broker.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineQuestBean;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.tts.TtsUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The driver's often-run and return lines on the 任务 tab (TaskFragment), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskLinesTest {

    private TruckServer server;

    /** A line of his own is listed, switched off, opens its goods and is deleted. */
    @Test
    public void oftenLineIsListedSwitchedOpenedAndDeleted() throws Exception {
        Activity main = taskTab();
        JsonObject line = addLine("1", "440100", "440300", "");
        reload(main);
        View row = row("广州市");
        assertNotNull("the line is not listed", row);
        AppHost.screenshot(main, new File("target/screens/oftenLineIsListedSwitchedOpenedAndDeleted.png"));

        row.findViewById(R.id.switch_notification).performClick();
        AppHost.settle();
        assertEquals("false", Store.s(line, "onoff"));

        row.findViewById(R.id.tv_goods_detail).performClick();
        Intent goods = AppHost.awaitStarted();
        assertEquals(TaskLooksGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("广州市", goods.getStringExtra("titleLeft"));

        row.findViewById(R.id.tv_delete).performClick();
        AppHost.settle();
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("已成功删除", AppHost.awaitToast());
        assertNull(server.store().find("lines", "id", Store.s(line, "id")));
        assertNull(row("广州市"));
    }

    /** With ten lines stored, the add button refuses an eleventh with the cap's notice. */
    @Test
    public void eleventhOftenLineIsRefused() throws Exception {
        Activity main = taskTab();
        certify();
        List<JsonObject> added = new ArrayList<>();
        while (server.store().where("lines", l -> "U1001".equals(Store.s(l, "userId")) && "1".equals(Store.s(l, "lineType"))).size() < 10) {
            added.add(addLine("1", "440100", "440300", ""));
        }
        try {
            reload(main);
            assertEquals("我的常跑路线(10/10)", AppHost.shownText(R.id.tv_linesnum));
            AppHost.click(R.id.tv_often_line_add_line_bottom);
            assertEquals("最多添加10条路线", AppHost.awaitToast());
        } finally {
            // the other tests' driver keeps his own lines
            server.store().table("lines").removeAll(added);
        }
    }

    /** A new often-run line, from the places, car and submit the driver picks, shows in his list. */
    @Test
    public void newOftenLineShowsInTheList() throws Exception {
        Activity main = taskTab();
        certify();
        AppHost.click(R.id.tv_often_line_add_line_bottom);
        Activity add = AppHost.next();
        assertEquals(TaskLineAddActivity.class, add.getClass());
        pickPlace(add, R.id.ll_task_line_add_send_select, "江苏省", "南京市");
        pickPlace(add, R.id.ll_task_line_add_receiver_select, "北京", "北京市");
        pickCar(add);
        AppHost.click(R.id.ll_task_line_add_goodsType);
        Intent asked = AppHost.awaitStarted();
        Activity cargo = AppHost.start(asked);
        tapText("电子电器");
        AppHost.click(R.id.tv_titlebar_right);
        answer(add, asked, cargo);
        AppHost.screenshot(add, new File("target/screens/newOftenLineShowsInTheList.png"));
        AppHost.click(R.id.tv_task_line_add_submit);
        assertEquals("添加常跑路线成功", AppHost.awaitToast());

        List<JsonObject> saved = server.store().where("lines", l -> "320100".equals(Store.s(l, "origin1")));
        assertEquals(1, saved.size());
        assertEquals("110100", Store.s(saved.get(0), "destination1"));
        assertEquals("9.6米", Store.s(saved.get(0), "carLongValue"));
        assertEquals("电子电器", Store.s(saved.get(0), "cargoTypeValue"));
        AppHost.settle();
        assertNotNull("the new line is not listed", row("南京市"));
    }

    /** Without a car length the line is not sent. */
    @Test
    public void lineWithoutCarLengthIsRefused() throws Exception {
        taskTab();
        certify();
        AppHost.click(R.id.tv_often_line_add_line_bottom);
        Activity add = AppHost.next();
        pickPlace(add, R.id.ll_task_line_add_send_select, "上海", "上海市");
        int before = server.store().table("lines").size();
        AppHost.click(R.id.tv_task_line_add_submit);
        assertEquals("请选择车长车型", AppHost.awaitToast());
        assertEquals(before, server.store().table("lines").size());
    }

    /** Another car length typed with its unit ("6.8米") is refused with a notice; the picker stays. */
    @Test
    public void otherCarLengthWithItsUnitIsRefused() throws Exception {
        taskTab();
        certify();
        AppHost.click(R.id.tv_often_line_add_line_bottom);
        AppHost.next();
        AppHost.click(R.id.ll_task_line_add_carModel);
        Activity picker = AppHost.start(AppHost.awaitStarted());
        AppHost.type(R.id.et_length, "6.8米");
        AppHost.click(R.id.tv_sureLength);
        assertEquals("请输入正确的车长", AppHost.awaitToast());
        assertFalse(picker.isFinishing());
    }

    /** The server refuses a line without a start and end place, and the screen shows why. */
    @Test
    public void lineWithoutPlacesIsRefusedByTheServer() throws Exception {
        taskTab();
        certify();
        AppHost.click(R.id.tv_often_line_add_line_bottom);
        Activity add = AppHost.next();
        pickCar(add);
        AppHost.click(R.id.tv_task_line_add_submit);
        assertEquals("请选择出发地和目的地", AppHost.awaitToast());
    }

    /** Return lines: a published one is switched off and deleted, an expired one is republished. */
    @Test
    public void returnLinesSwitchDeleteAndRepublish() throws Exception {
        Activity main = taskTab();
        certify();
        JsonObject live = addLine("2", "440300", "440100", "2099-01-01 08:00:00");
        JsonObject old = addLine("2", "110100", "320100", "2020-01-01 08:00:00");
        AppHost.click(R.id.set_task_radio_btn_hc);
        View row = row("深圳市");
        assertNotNull("the published line is not listed", row);
        AppHost.screenshot(main, new File("target/screens/returnLinesSwitchDeleteAndRepublish.png"));

        row.findViewById(R.id.switch_notification).performClick();
        AppHost.settle();
        assertEquals("false", Store.s(live, "onoff"));
        row.findViewById(R.id.tv_delete).performClick();
        AppHost.settle();
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("已成功删除", AppHost.awaitToast());
        assertNull(server.store().find("lines", "id", Store.s(live, "id")));

        // 已过期: the expired line, republished with a new last departure time
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        AppHost.settle();
        View expired = row("北京市");
        assertNotNull("the expired line is not listed", expired);
        expired.findViewById(R.id.tv_edit).performClick();
        Activity republish = AppHost.next();
        AppHost.click(R.id.ll_task_line_add_lastTime);
        tapText("确定");
        AppHost.click(R.id.tv_task_line_add_submit);
        assertEquals("发布成功", AppHost.awaitToast());
        assertTrue(Store.s(old, "lastTime").compareTo("2020-01-01 08:00:00") > 0);
    }

    /** A weight range that the pop-up refuses (high to low) is not sent with the republished line. */
    @Test
    public void refusedWeightRangeIsNotSent() throws Exception {
        Activity main = taskTab();
        certify();
        JsonObject old = addLine("2", "110100", "320100", "2020-01-01 08:00:00");
        AppHost.click(R.id.set_task_radio_btn_hc);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        AppHost.settle();
        row("北京市").findViewById(R.id.tv_edit).performClick();
        AppHost.next();
        AppHost.click(R.id.ll_task_line_add_volumeWeight);
        AppHost.type(R.id.et_weight_start, "5");
        AppHost.type(R.id.et_weight_end, "3");
        AppHost.click(R.id.tv_save);
        assertEquals("重量范围取值请从小到大", AppHost.awaitToast());
        AppHost.click(R.id.tv_back);
        AppHost.click(R.id.ll_task_line_add_lastTime);
        tapText("确定");
        AppHost.click(R.id.tv_task_line_add_submit);
        assertEquals("发布成功", AppHost.awaitToast());
        assertEquals("", Store.s(old, "weightMin"));
        assertEquals("", Store.s(old, "weightMax"));
    }

    /** The goods on a line's route are listed; a grab load is grabbed (the deposit screen comes next), a shipper is called. */
    @Test
    public void lineGoodsListedAndGrabbed() throws Exception {
        Activity main = taskTab();
        // the shipper publishes a grab load (orderType 2) on the seeded line 北京市 → 上海市
        JsonObject grab = server.store().find("goods", "orderId", "G3001").deepCopy();
        grab.addProperty("orderId", "G1301");
        grab.addProperty("orderNo", "HY1301");
        grab.addProperty("orderType", "2");
        grab.addProperty("cargoName", "钢卷");
        server.store().insert("goods", grab);
        // and a load to call about, from a shipper who takes calls (consignorType 2)
        JsonObject call = grab.deepCopy();
        call.addProperty("orderId", "G1302");
        call.addProperty("orderType", "1");
        call.addProperty("consignorId", "C2002");
        call.addProperty("cargoName", "家具");
        server.store().insert("goods", call);
        // and a 4.2米 厢式 load, which the line's 9.6米 高栏 truck doesn't fit
        JsonObject small = AppHost.publishLoadLike("G3001");
        small.addProperty("carLengthId", "2");
        small.addProperty("carTypeId", "2");
        small.addProperty("cargoName", "冰箱");
        reload(main);
        String count = ((android.widget.TextView) row("上海市").findViewById(R.id.tv_count)).getText().toString();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        row("上海市").findViewById(R.id.tv_goods_detail).performClick();
        Activity goods = AppHost.next();
        assertEquals(TaskLooksGoodsActivity.class, goods.getClass());
        AppHost.screenshot(goods, new File("target/screens/lineGoodsListedAndGrabbed.png"));
        assertTrue("a blank lies under the labels", goods.findViewById(R.id.recycler_task_looks_goods_label).getHeight() < 300 * goods.getResources().getDisplayMetrics().density);
        assertNotNull("the seeded load is not listed", row("日用百货"));
        android.support.v7.widget.RecyclerView list = goods.findViewById(R.id.rec_task_looks_goods_order);
        View load = scrolledTo(list, "钢卷");
        assertNotNull("the grab load is not listed", load);
        assertNull("a load the line's truck doesn't fit is listed", scrolledTo(list, "冰箱"));
        assertEquals("the line's count is not its goods", String.valueOf(list.getAdapter().getItemCount()), count);

        load.findViewById(R.id.iv_call_driver).performClick();
        Intent deposit = AppHost.awaitStarted();
        assertEquals("FastCarPayDepositActivity", deposit.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("G1301", deposit.getStringExtra("orderId"));
        assertEquals("1", Store.s(grab, "goodsStatus"));
        assertEquals(1, server.store().where("orders", o -> "G1301".equals(Store.s(o, "orderId"))).size());

        scrolledTo(list, "家具").findViewById(R.id.iv_call_driver).performClick();
        AppHost.settle();
        AppHost.click(R.id.pop_tv_ok);
        Intent dial = AppHost.awaitStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        // the line's car labels cleared: no filter row, no 清空条件
        AppHost.click(R.id.tv_task_looks_goods_clear_where);
        assertNull(AppHost.find(R.id.tv_task_looks_goods_clear_where));
        assertNull(AppHost.find(R.id.recycler_task_looks_goods_label));
    }

    /** Goods pushed for his line fill the broadcast record; once he switches the broadcast on, they are spoken. */
    @Test
    public void pushedGoodsRecordedAndSpokenOnceSwitchedOn() throws Exception {
        Activity main = taskTab();
        certify();
        AppHost.click(R.id.tv_task_record);
        Activity record = AppHost.next();
        assertEquals(TaskVoiceBroadcastRecordActivity.class, record.getClass());
        assertNotNull(AppHost.findText(record.getWindow().getDecorView(), "无推送记录！"));
        List<Integer> spoken = new ArrayList<>();
        TtsUtils.getInstance().setOnTtsSpeakProcessListening(spoken::add);

        assertNull("the broadcasting icon plays while off", AppHost.find(R.id.iv_task_voice_broadcast_record_anim));
        JsonObject unpriced = published("钢管");
        unpriced.remove("expectedPrice");
        push("北京市到上海市有新货源", "2", unpriced);
        assertNotNull("the pushed goods are not in the record", row("钢管"));
        assertFalse(row("钢管").findViewById(R.id.tv_item_find_goods_money).isShown());
        assertTrue("spoken while the broadcast is off", spoken.isEmpty());

        AppHost.click(R.id.tv_task_voice_broadcast_record_open_or_close);
        assertEquals("关闭常跑路线播报", AppHost.shownText(R.id.tv_task_voice_broadcast_record_open_or_close));
        assertEquals("true", Store.s(server.store().userByPhone("13800000001"), "broadcastStatus"));
        assertNotNull(AppHost.find(R.id.iv_task_voice_broadcast_record_anim));
        push("北京市到上海市有新货源", "2", published("木材"));
        View recorded = row(record.getWindow().getDecorView(), "木材");
        assertNotNull(recorded);
        assertTrue(recorded.findViewById(R.id.tv_item_find_goods_money).isShown());
        assertEquals(View.INVISIBLE, recorded.findViewById(R.id.ll_item_find_goods_distance).getVisibility());
        assertEquals(Arrays.asList(TtsUtils.SPEAK_BEGIN, TtsUtils.SPEAK_COMPLETED), spoken);
        AppHost.screenshot(record, new File("target/screens/pushedGoodsRecordedAndSpokenOnceSwitchedOn.png"));
        // the tab's broadcast list, switched on with it, holds what came since
        record.finish();
        AppHost.settle();
        assertNotNull(AppHost.findText(main.getWindow().getDecorView(), "木材"));
        assertTrue("the tab hides a load's distance", row("木材").findViewById(R.id.ll_item_find_goods_distance).isShown());
        assertNull(AppHost.findText(main.getWindow().getDecorView(), "钢管"));
    }

    /** The push platform hands the app a custom message: the text to show and speak, its type and the goods. */
    public static void push(String text, String type, JsonObject goods) throws Exception {
        JsonObject extra = new JsonObject();
        extra.addProperty("type", type);
        extra.add("goods", goods);
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, text)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra.toString());
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        AppHost.settle();
    }

    /** The shipper publishes a load on the seeded line 北京市 → 上海市. */
    private static JsonObject published(String cargo) {
        JsonObject load = AppHost.publishLoadLike("G3001");
        load.addProperty("cargoName", cargo);
        return load;
    }

    // ---- the driver's steps

    /** The seeded driver opens the app and taps the 任务 tab: his often-run lines. */
    private Activity taskTab() throws Exception {
        server = TruckServer.start();
        Activity main = AppHost.home();
        AppHost.tapHomeTab(2);
        return main;
    }

    /** The platform has approved the driver's licences (its side, not this app's): the certification gate opens. */
    private void certify() {
        AppHost.certify("13800000001");
        LoginBean login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        login.setRealNameVerified("5");
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).updataSuccess(login);
    }

    /** A line of the driver's own through the app's add call ("1" often-run, "2" return). */
    private JsonObject addLine(String type, String from, String to, String lastTime) {
        LoginBean login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        String auth = "Bearer " + login.getAccess_token();
        ApiService api = RetrofitFactory.getRetrofit().create(ApiService.class);
        ArrayList<String> length = new ArrayList<>(Arrays.asList("5"));
        ArrayList<String> car = new ArrayList<>(Arrays.asList("1"));
        if ("1".equals(type)) {
            TaskAddTaskOftenLineQuestBean bean = new TaskAddTaskOftenLineQuestBean();
            bean.setUserId(login.getUserId());
            bean.setOrigin1(from);
            bean.setDestination1(to);
            bean.setCarLongs(length);
            bean.setCarTypes(car);
            api.getAddTaskOftenLine(auth, bean).blockingFirst();
        } else {
            TaskAddTaskReturnLineQuestBean bean = new TaskAddTaskReturnLineQuestBean();
            bean.setUserId(login.getUserId());
            bean.setOrigin1(from);
            bean.setDestination1(to);
            bean.setCarLongs(length);
            bean.setCarTypes(car);
            bean.setLastTime(lastTime);
            api.getAddTaskReturnLine(auth, bean).blockingFirst();
        }
        List<JsonObject> mine = server.store().where("lines", l -> from.equals(Store.s(l, "origin1"))
                && to.equals(Store.s(l, "destination1")) && type.equals(Store.s(l, "lineType")));
        return mine.get(mine.size() - 1);
    }

    /** Pulls the list down: the app reloads it. */
    private static void reload(Activity main) throws Exception {
        android.support.v4.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_return_lines);
        refresh.setRefreshing(true);
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        AppHost.settle();
    }

    /** Taps the place row, then the regions by name in the picker, then 确定; the picker's answer goes back. */
    private static void pickPlace(Activity add, int row, String... names) throws Exception {
        AppHost.click(row);
        Intent asked = AppHost.awaitStarted();
        Activity picker = AppHost.start(asked);
        for (String name : names) {
            tapText(name);
        }
        if (!picker.isFinishing()) {
            AppHost.click(R.id.tv_titlebar_right);
        }
        answer(add, asked, picker);
    }

    /** Opens the car picker, takes a length and a type, 确定. */
    private static void pickCar(Activity add) throws Exception {
        AppHost.click(R.id.ll_task_line_add_carModel);
        Intent asked = AppHost.awaitStarted();
        Activity picker = AppHost.start(asked);
        tapText("9.6米");
        tapText("厢式");
        AppHost.click(R.id.tv_sure);
        answer(add, asked, picker);
    }

    private static void answer(Activity caller, Intent asked, Activity picker) throws Exception {
        assertTrue("the picker did not close", picker.isFinishing());
        shadowOf(caller).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.settle();
    }

    /** The shown row of a list (ListView or RecyclerView) that holds this text, or null. */
    private static View row(String text) throws Exception {
        for (View window : AppHost.windows()) {
            View v = row(window, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The list row under root that holds this text; null when none does. */
    private static View row(View root, String text) throws Exception {
        View v = AppHost.findText(root, text);
        while (v != null && !(v.getParent() instanceof android.widget.AbsListView)
                && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The row holding this text, scrolled into the list's view; null when no row holds it. */
    public static View scrolledTo(android.support.v7.widget.RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount() && row(text) == null; i++) {
            list.scrollToPosition(i);
            AppHost.settle();
        }
        return row(text);
    }

    /** Taps the shown text (in the top window first), as a finger on it would reach the view that takes the tap. */
    private static void tapText(String text) throws Exception {
        View hit = AppHost.findText(text);
        if (hit == null) {
            throw new AssertionError("nothing shown reads " + text);
        }
        while (!hit.hasOnClickListeners() && !(hit.getParent() instanceof android.widget.AdapterView) && hit.getParent() instanceof View) {
            hit = (View) hit.getParent();
        }
        if (hit.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) hit.getParent();
            int position = list.getPositionForView(hit);
            list.performItemClick(hit, position, list.getItemIdAtPosition(position));
        } else {
            hit.performClick();
        }
        AppHost.settle();
    }
}
