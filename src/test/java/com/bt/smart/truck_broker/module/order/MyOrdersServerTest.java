package com.bt.smart.truck_broker.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The driver's orders tab (MyOrdersFragment and its OrderListFragment tabs), an order's details, changing or
 * withdrawing a quote and cancelling an accepted order. Each order comes from the driver's own quote on a load that
 * the test publishes as the shipper.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersServerTest {
    private TruckServer server;

    @Before
    public void startServer() {
        server = TruckServer.start();
    }

    /** The tabs count the server's orders by status; a row's "通知他签约" dials the shipper; a tap opens its details. */
    @Test
    public void ordersTabListsOrdersByStatusAndOpensDetails() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        JsonObject goods = AppHost.publishLoadLike("G3001");
        JsonObject order = quotedOrder(goods);

        openOrdersTab();
        AppHost.screenshot(main, new File("target/screens/ordersTabListsOrdersByStatusAndOpensDetails.png"));

        TabLayout tabs = (TabLayout) AppHost.find(R.id.tablayout);
        int toSign = server.store().where("orders", o -> "U1001".equals(Store.s(o, "driverId"))
                && "1".equals(Store.s(o, "orderStatus"))).size();
        assertEquals("待签约" + toSign, tabs.getTabAt(0).getText().toString());
        assertEquals(Store.s(goods, "cargoName"), text(inTab(main, R.id.tv_item_order_list_goodsname)));
        assertEquals(Store.s(goods, "senderAddr"), text(inTab(main, R.id.tv_item_order_list_fh_city)));
        android.widget.ImageView badge = (android.widget.ImageView) inTab(main, R.id.iv_item_order_list_fstatus);
        assertTrue(badge.getDrawable() == null && badge.getBackground() != null);

        inTab(main, R.id.tv_item_order_list_inform_him_sign).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        // a tap on the row opens the order's details, driven by its status
        ((android.widget.ListView) inTab(main, R.id.lsv_order_list_new)).performItemClick(null, 0, 0);
        Activity detail = AppHost.next();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        AppHost.screenshot(detail, new File("target/screens/ordersTabListsOrdersByStatusAndOpensDetails-details.png"));
        assertEquals(Store.s(order, "waybillNo"), text(AppHost.find(R.id.tv_order_detail_waybillNo)));
        assertEquals("已报价", text(AppHost.find(R.id.tv_order_detail_orderStatus)));
        assertEquals("撤销报价", text(AppHost.find(R.id.tv_order_details_bottom_left)));
        assertEquals("修改报价", text(AppHost.find(R.id.tv_order_details_bottom_right)));
        assertNull(AppHost.find(R.id.tv_order_details_bottom_big));
        assertNull(AppHost.find(R.id.tv_order_details_looks_ys_xy));
    }

    /** More than ten orders: the tab shows a page of ten; a pull-up at the list's end loads the rest. */
    @Test
    public void pullUpAtListEndLoadsAllOrders() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        java.util.List<JsonObject> loads = new java.util.ArrayList<>();
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        try {
            for (int i = 0; i < 12; i++) {
                loads.add(AppHost.publishLoadLike("G3001"));
                orders.add(quotedOrder(loads.get(i)));
            }
            int toSign = server.store().where("orders", o -> "U1001".equals(Store.s(o, "driverId"))
                    && "1".equals(Store.s(o, "orderStatus"))).size();
            assertTrue(toSign > 10);
            openOrdersTab();
            android.widget.ListView list = (android.widget.ListView) inTab(main, R.id.lsv_order_list_new);
            assertEquals(10, list.getAdapter().getCount());

            // the user scrolls to the list's end and pulls it up there
            android.view.ViewGroup refresh = (android.view.ViewGroup) inTab(main, R.id.swiperefresh);
            View scroll = refresh.getChildAt(0);
            scroll.scrollTo(0, ((android.view.ViewGroup) scroll).getChildAt(0).getHeight() - scroll.getHeight());
            assertTrue(!scroll.canScrollVertically(1) && scroll.canScrollVertically(-1));
            float y = refresh.getHeight() * 3 / 4f;
            float pull = 150 * refresh.getResources().getDisplayMetrics().density;
            long t = android.os.SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y - pull / 4, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, y - pull, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, y - pull, 0));
            AppHost.settle();
            AppHost.screenshot(main, new File("target/screens/pullUpAtListEndLoadsAllOrders.png"));
            assertEquals(toSign, list.getAdapter().getCount());
        } finally {
            // the other tests' lists hold a page: they get the store without these
            synchronized (server.store()) {
                server.store().table("orders").removeAll(orders);
                server.store().table("goods").removeAll(loads);
            }
        }
    }

    /** "修改报价" stores the new price; "撤销报价" withdraws the quote. */
    @Test
    public void changeThenWithdrawQuote() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        JsonObject load = AppHost.publishLoadLike("G3001");
        // priced per ton (12 t): the quote of 3200 is a ton's
        load.addProperty("valuationType", "2");
        JsonObject order = quotedOrder(load);
        openOrdersTab();

        inTab(main, R.id.tv_item_order_list_modify_bj).performClick();
        AppHost.settle();
        assertEquals("3200", AppHost.shownText(R.id.et_order_update_quote_money));
        AppHost.type(R.id.et_order_update_quote_money, "350");
        AppHost.screenshot(main, new File("target/screens/changeThenWithdrawQuote.png"));
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("修改成功", AppHost.awaitToast());
        assertEquals("4200.00", Store.s(order, "bidPrice"));

        inTab(main, R.id.tv_item_order_list_cancel_bj).performClick();
        AppHost.settle();
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("撤销成功", AppHost.awaitToast());
        assertEquals("R", Store.s(order, "orderStatus"));
    }

    /** Quote change rule: a change without a price is refused on the screen, the quote stays. */
    @Test
    public void changeQuoteWithoutPriceIsRefused() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        JsonObject order = quotedOrder(AppHost.publishLoadLike("G3001"));
        openOrdersTab();

        inTab(main, R.id.tv_item_order_list_modify_bj).performClick();
        AppHost.settle();
        AppHost.type(R.id.et_order_update_quote_money, "");
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        assertEquals("3200", Store.s(order, "bidPrice"));
    }

    /** Quote change rule: a deposit above the freight less the fuel card typed in the change is refused on the screen, nothing is sent. */
    @Test
    public void changeQuoteWithDepositOverFreightLessFuelIsRefused() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        // per trip, the driver pays a deposit: freight 3200
        JsonObject order = quotedOrder(AppHost.publishLoadLike("G3003"));
        String fuel = Store.s(order, "gasCardAmount");
        openOrdersTab();

        inTab(main, R.id.tv_item_order_list_modify_bj).performClick();
        AppHost.settle();
        AppHost.type(R.id.et_order_update_quote_oil, "3000");
        AppHost.type(R.id.et_order_update_quote_bzj, "500");
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("保证金不能大于运费减油费", ShadowToast.getTextOfLatestToast());
        assertEquals(fuel, Store.s(order, "gasCardAmount"));
    }

    /** An accepted, signed order: "取消接单" shows the terms; "有异议" objects, then agreeing cancels it. */
    @Test
    public void cancelAcceptedOrder() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        JsonObject order = quotedOrder(AppHost.publishLoadLike("G3001"));
        // the shipper accepts the quote, the driver has signed: to load
        order.addProperty("orderStatus", "5");
        order.addProperty("orderStatusDesc", "待装货");
        openOrdersTab();
        ((TabLayout) AppHost.find(R.id.tablayout)).getTabAt(1).select();
        AppHost.settle();

        inTab(main, R.id.tv_item_order_list_cancel_true).performClick();
        AppHost.settle();
        AppHost.screenshot(main, new File("target/screens/cancelAcceptedOrder.png"));
        assertEquals("0.00", text(AppHost.find(R.id.tv_pop_cancel_order_cancel_compensation_way)));
        AppHost.click(R.id.tv_pop_cancel_order_any_objection);
        assertEquals("1", Store.s(order, "cancelStatus"));

        inTab(main, R.id.tv_item_order_list_cancel_true).performClick();
        AppHost.settle();
        AppHost.click(R.id.tv_pop_cancel_order_true);
        assertEquals("R", Store.s(order, "orderStatus"));
    }

    /** A fast-car order in signing (Q): the row's button, "确认取消" in the notice; the server cancels it. */
    @Test
    public void cancelFastCarSigning() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        JsonObject order = quotedOrder(AppHost.publishLoadLike("G3001"));
        // the platform puts the fast-car order in signing
        order.addProperty("orderStatus", "Q");
        order.addProperty("orderStatusDesc", "抢单成功");
        openOrdersTab();

        TextView undo = (TextView) inTab(main, R.id.tv_item_order_list_undo_sign);
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals("　取消　", undo.getText().toString());
        undo.performClick();
        AppHost.settle();
        assertEquals("点击取消后，此订单将会释放，定金原路返回到你的付款账户！！！",
                text(AppHost.find(R.id.tv_item_pop_default_view_title_info_left_right_info)));
        assertEquals("确认取消", text(AppHost.find(R.id.tv_item_pop_default_view_title_info_left_right_ok)));
        AppHost.screenshot(main, new File("target/screens/cancelFastCarSigning.png"));
        AppHost.click(R.id.tv_item_pop_default_view_title_info_left_right_ok);
        assertEquals("取消成功", AppHost.awaitToast());
        AppHost.settle();
        assertEquals("R", Store.s(order, "orderStatus"));
        int toSign = server.store().where("orders", o -> "U1001".equals(Store.s(o, "driverId"))
                && "1".equals(Store.s(o, "orderStatus"))).size();
        int q = server.store().where("orders", o -> "Q".equals(Store.s(o, "orderStatus"))).size();
        assertEquals(0, q);
        assertEquals(toSign, ((android.widget.ListView) inTab(main, R.id.lsv_order_list_new)).getAdapter().getCount()
                - ((android.widget.ListView) inTab(main, R.id.lsv_order_list_new)).getHeaderViewsCount()
                - ((android.widget.ListView) inTab(main, R.id.lsv_order_list_new)).getFooterViewsCount());
    }

    /** The shipper's documents of an order, from its details' "货主资料"; one is downloaded. */
    @Test
    public void shipperDocumentIsDownloaded() throws Exception {
        AppHost.home();
        // the shipper puts a document with the order
        byte[] document = "%PDF-1.4 运输清单".getBytes("UTF-8");
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("truck.server", "http://127.0.0.1:18080/") + "files/consignor/list.pdf").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(document);
        assertEquals(200, put.getResponseCode());
        Activity docs = openShipperDocuments("files/consignor/list.pdf", "consignor/C2001_运输清单.pdf");
        assertEquals(OrderDetailsSelectUploadUpdateFileActivity.class, docs.getClass());
        AppHost.screenshot(docs, new File("target/screens/shipperDocumentIsDownloaded.png"));
        assertEquals("资料（1/10）", text(AppHost.find(R.id.tv_select_upload_update_file_pics)));
        assertEquals("运输清单.pdf", text(AppHost.find(R.id.tv_bottom_file_name)));
        AppHost.click(R.id.img_photo);
        AppHost.settle();
        File saved = new File(com.bt.smart.truck_broker.util.ConfigParams.DOWN_LOAD_PATH + "运输清单.pdf");
        assertTrue("not downloaded: " + saved, saved.isFile());
        assertEquals(new String(document, "UTF-8"), new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8"));
        // then opened with a viewer
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** A shipper's document the server answers with 404 is neither saved nor opened. */
    @Test
    public void missingShipperDocumentIsNotOpened() throws Exception {
        AppHost.home();
        File saved = new File(com.bt.smart.truck_broker.util.ConfigParams.DOWN_LOAD_PATH + "缺失清单.pdf");
        saved.delete();
        openShipperDocuments("files/consignor/gone.pdf", "consignor/C2001_缺失清单.pdf");
        AppHost.click(R.id.img_photo);
        AppHost.settle();
        assertTrue("error body saved: " + saved, !saved.exists());
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(view == null || !Intent.ACTION_VIEW.equals(view.getAction()));
    }

    /**
     * Opens "货主资料" in the details of the seeded driver's new order, whose shipper lists one
     * document served at the server's path.
     */
    private static Activity openShipperDocuments(String path, String originUrl) throws Exception {
        JsonObject order = quotedOrder(AppHost.publishLoadLike("G3001"));
        JsonObject file = new JsonObject();
        file.addProperty("url", System.getProperty("truck.server", "http://127.0.0.1:18080/") + path);
        file.addProperty("originUrl", originUrl);
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        files.add(file);
        order.add("consignorFiles", files);

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", Store.s(order, "orderId")).putExtra("type", "default"));
        assertEquals("查看详情", text(AppHost.find(R.id.tv_order_details_hz_info_status)));
        AppHost.click(R.id.rl_order_detail_hz_info);
        return AppHost.awaitNext();
    }

    /** Taps the bottom bar's third tab, 订单. */
    static void openOrdersTab() throws Exception {
        AppHost.tapHomeTab(3);
    }

    /** The view with this id in the orders tab's current page. */
    static View inTab(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrdersFragment) {
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (tab.getUserVisibleHint() && tab.getView() != null) {
                        View v = tab.getView().findViewById(id);
                        assertNotNull("no view in the current tab", v);
                        return v;
                    }
                }
            }
        }
        throw new AssertionError("the orders tab is not shown");
    }

    private static String text(View v) {
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }

    /** The seeded driver's quote of 3200 on the load: his order. */
    private static JsonObject quotedOrder(JsonObject load) {
        JsonObject o = AppHost.quoteOn(Store.s(load, "orderId"), "3200");
        assertTrue("U1001".equals(Store.s(o, "driverId")));
        return o;
    }
}
