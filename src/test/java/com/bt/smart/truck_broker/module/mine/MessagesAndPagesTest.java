/*
 * Robolectric UI tests for the message centre, the pushed-goods banner, the shared web screens,
 * the coupon and points screens and the electronic business card. Each test drives screens through
 * AppHost clicks, typing and settling. Where a backend is involved, the test starts an in-process
 * TruckServer, seeds its Store directly and checks the records the app wrote there. Screen results
 * the system would normally deliver are handed back by hand with receiveResult. The private
 * helpers build seed records and pick lists, and locate rows and WebViews for these steps.
 */
package com.bt.smart.truck_broker.module.mine;

import static com.bt.smart.truck_broker.module.mine.MineTabTest.home;
import static com.bt.smart.truck_broker.module.mine.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.MineECardActivity;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.module.task.TaskLinesTest;
import com.bt.smart.truck_broker.moudle.mine.MineCouponsActivity;
import com.bt.smart.truck_broker.moudle.mine.MineIntegralActivity;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;
import com.bt.smart.truck_broker.widget.web.CommonWebLooksZsActivity;
import com.bt.smart.truck_broker.widget.web.CommonYLWebActivity;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.bt.smart.truck_broker.widget.web.TyX5HtmlActivity;
import com.bt.smart.truck_broker.widget.web.WithdrawalExpressWebActivity;
import com.bt.smart.truck_broker.widget.web.XyH5Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** The message centre, the pushed-goods banner, the shared web pages, coupons and points. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndPagesTest {

    /** 消息中心 from the find-goods tab: a message opened is marked read and shown, all marked read, one deleted. */
    @Test
    public void messageCentreOpensMarksReadAndDeletes() throws Exception {
        // The server is started before anything else so its Store exists when the messages below
        // are seeded.
        TruckServer server = TruckServer.start();
        Activity main = home("13800000061", "5");
        // what the platform sent the driver
        message(server.store(), "M61", "1", "<p>平台升级通知</p>");
        // Both seeded messages belong to U13800000061, the id the message helper always uses,
        // which matches the phone the driver signed in with.
        message(server.store(), "M62", "1", "<p>运费结算规则调整</p>");
        AppHost.tapHomeTab(1);
        AppHost.click(R.id.fl_home_message);
        Activity news = AppHost.next();
        AppHost.screenshot(news, new File("target/screens/messageCentreOpensMarksReadAndDeletes.png"));
        // The list shows the message content as raw text, HTML tags included.
        assertNotNull(AppHost.findText("<p>平台升级通知</p>"));

        // Which of the two rows opens is not fixed here, so the next steps work out the opened
        // message from the detail intent.
        AppHost.click(R.id.ll_item_layout_home_page_news_list);
        // The detail screen is only captured as a started intent, not run.
        Intent detail = AppHost.awaitStarted();
        assertEquals(HetmlActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the message content in the "url" extra. For example, content containing
        // 平台升级 means M61 was opened; anything else means M62.
        String first = detail.getStringExtra("url").contains("平台升级") ? "M61" : "M62";
        // Seeded readFlag is "0", so "1" shows that opening the message marked it read on the
        // server.
        assertEquals("1", server.store().find("messages", "msgId", first).get("readFlag").getAsString());

        // The title bar's right control asks for mark-all-read, and the popup's OK confirms it.
        AppHost.click(R.id.tv_titlebar_right);
        AppHost.click(R.id.pop_tv_ok);
        // Settling lets the request reach the server before the Store is read.
        AppHost.settle();
        assertEquals("1", server.store().find("messages", "msgId", "M61").get("readFlag").getAsString());
        assertEquals("1", server.store().find("messages", "msgId", "M62").get("readFlag").getAsString());

        // Deletes the row's message.
        AppHost.click(R.id.ll_item_layout_home_page_news_list_delete);
        AppHost.settle();
        // Two messages were seeded for this user, so one left means exactly one was deleted.
        assertEquals(1, server.store().where("messages", m -> Store.s(m, "userId").equals("U13800000061")).size());
    }

    /** Pushed new goods show a banner over the screen in front; tapping it opens those goods. */
    @Test
    public void pushedGoodsBannerOpensTheGoods() throws Exception {
        // G3001 is goods the server already holds. Its JSON becomes the push payload.
        JsonObject load = TruckServer.start().store().find("goods", "orderId", "G3001");
        Activity main = AppHost.home();
        TaskLinesTest.push("北京到上海有新货源", "2", load);
        AppHost.screenshot(main, new File("target/screens/pushedGoodsBannerOpensTheGoods.png"));
        // The banner's text view shows the push title unchanged.
        assertEquals("北京到上海有新货源", AppHost.shownText(R.id.tvToastContent));
        AppHost.click(R.id.llToastBig);
        Intent goods = AppHost.awaitStarted();
        assertTrue(goods.getComponent().getClassName().endsWith(".FindGoodsDetailActivity"));
        // The goods detail is opened by the order id carried in the push.
        assertEquals("G3001", goods.getStringExtra("orderId"));
    }

    /** Each shared web page loads what its caller gives it. */
    @Test
    public void webPagesLoadWhatTheyAreGiven() throws Exception {
        TruckServer.start();
        AppHost.home();
        // A page under the test server's base URL, loaded as a real URL by the six screens below.
        String page = MineTabTest.base() + "files/page.html";
        // HetmlActivity is given HTML markup, not an address, in its "url" extra, so it is checked
        // through loadDataWithBaseURL rather than the last loaded URL.
        Activity html = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HetmlActivity.class)
                .putExtra("url", "<p>用户服务协议</p>").putExtra("title", "用户协议"));
        AppHost.screenshot(html, new File("target/screens/webPagesLoadWhatTheyAreGiven.png"));
        assertTrue(shadowOf(web(html)).getLastLoadDataWithBaseURL().data.contains("<p>用户服务协议</p>"));

        // These six screens load the "url" extra as an address.
        Class<?>[] pages = {CommonLooksWebActivity.class, CommonWebLooksZsActivity.class, CommonYLWebActivity.class,
                XyH5Activity.class, TyX5HtmlActivity.class, WithdrawalExpressWebActivity.class};
        for (Class<?> type : pages) {
            Activity shown = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("url", page).putExtra("title", "合同"));
            // The class name is the assertion message, so a failure names the screen that loaded
            // something else.
            assertEquals(type.getSimpleName(), page, shadowOf(web(shown)).getLastLoadedUrl());
        }
    }

    /** Coupons and points: the wallet's rows say they are still to come, and the older screens show their titles. */
    @Test
    public void couponsAndPointsAreStillToCome() throws Exception {
        mineTab(home("13800000062", "5"));
        AppHost.click(R.id.ll_mine_wallet);
        Activity account = AppHost.next();
        AppHost.click(R.id.ll_my_account_coupons);
        // The wallet's coupons row shows a toast instead of opening a screen.
        assertEquals("敬请期待...", AppHost.awaitToast());
        // The coupon and points screens are started directly, outside the wallet.
        Activity coupons = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineCouponsActivity.class));
        AppHost.screenshot(coupons, new File("target/screens/couponsAndPointsAreStillToCome.png"));
        assertEquals("优惠券", AppHost.shownText(R.id.tv_toolbar_title));
        Activity points = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineIntegralActivity.class));
        assertEquals("积分", ((android.widget.TextView) points.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /** The electronic business card (a registered screen of the older tree): made with goods and routes picked, listed, styled, deleted. */
    @Test
    public void businessCardIsMadeListedAndDeleted() throws Exception {
        TruckServer server = TruckServer.start();
        AppHost.home();
        Activity cards = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineECardActivity.class));
        assertEquals("创建我的专属电子名片", AppHost.shownText(R.id.tv_create_label));
        AppHost.click(R.id.ll_create_card);
        Activity add = AppHost.next();
        assertEquals("张建国", AppHost.shownText(R.id.tv_name));
        AppHost.click(R.id.ll_add_goods);
        // The goods-type picker is not run. Its result is delivered as a two-label list built by
        // labels(), under the request code the add screen is expected to match.
        shadowOf(add).receiveResult(AppHost.awaitStarted(), 0x3EA, new Intent().putParcelableArrayListExtra("labelList", labels("日用品", "建材")));
        AppHost.click(R.id.ll_add_city);
        Intent pick = AppHost.awaitStarted();
        // Unlike the goods picker, the city picker is actually started from the captured intent,
        // so its own result can be forwarded below.
        Activity picker = AppHost.start(pick);
        // Choose 上海 in the left column, then 浦东新区 in the right.
        tapRow(picker, R.id.recycler_view_left, "上海");
        tapRow(picker, R.id.recycler_view_right, "浦东新区");
        AppHost.screenshot(picker, new File("target/screens/businessCardIsMadeListedAndDeleted-city.png"));
        AppHost.click(R.id.tv_sure);
        // Hands the picker's result code and intent to the add screen, as the system would when
        // the picker finishes.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.type(R.id.et_sign, "专跑京沪线");
        AppHost.click(R.id.ll_change_e_card_style);
        // Only the start of the style screen is checked; it is not run.
        assertTrue(AppHost.awaitStarted().getComponent().getClassName().endsWith(".MineECardStyleActivity"));
        AppHost.screenshot(add, new File("target/screens/businessCardIsMadeListedAndDeleted.png"));
        // The same id, now on the add screen, submits the card.
        AppHost.click(R.id.ll_create_card);
        AppHost.settle();
        JsonObject card = server.store().find("ecards", "fid", "U1001");
        // The two picked labels are stored joined by a comma, in pick order.
        assertEquals("日用品,建材", card.get("goodstype").getAsString());
        // The route is stored as the district name alone.
        assertEquals("浦东新区", card.get("froutes").getAsString());
        assertTrue(add.isFinishing());

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineECardActivity.class));
        assertEquals("专跑京沪线", AppHost.shownText(R.id.tv_sign));
        // Opens the edit screen; delete is confirmed with the dialog's positive button.
        AppHost.click(R.id.tv_edit);
        AppHost.next();
        AppHost.click(R.id.tv_del);
        AppHost.click(android.R.id.button1);
        AppHost.settle();
        // find returns null once no record matches.
        assertNull(server.store().find("ecards", "fid", "U1001"));
    }

    /** Taps the row of the city picker's column that reads this name. */
    private static void tapRow(Activity picker, int column, String name) throws Exception {
        // Scrolls the column until the row with this name exists, then clicks its item view.
        // Settling lets the other column refresh.
        TaskLinesTest.scrolledTo(picker.findViewById(column), name).findViewById(R.id.item_view).performClick();
        AppHost.settle();
    }

    /**
     * Builds labels with only fname set; all other fields keep their defaults.
     */
    private static ArrayList<TypeInfo.DataBean> labels(String... names) {
        ArrayList<TypeInfo.DataBean> labels = new ArrayList<>();
        for (String name : names) {
            TypeInfo.DataBean label = new TypeInfo.DataBean();
            label.setFname(name);
            labels.add(label);
        }
        return labels;
    }

    /**
     * Seeds one unread message (readFlag "0") with clickFlag "1" and an empty orderId. Only id,
     * contentType and content vary; userId is always U13800000061.
     */
    private static void message(Store store, String id, String contentType, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", id);
        m.addProperty("userId", "U13800000061");
        m.addProperty("msgType", "1");
        m.addProperty("contentType", contentType);
        m.addProperty("msgTitle", "系统通知");
        m.addProperty("msgContent", content);
        m.addProperty("createTime", "2026-12-16 10:00:00");
        m.addProperty("readFlag", "0");
        m.addProperty("clickFlag", "1");
        m.addProperty("orderId", "");
        store.insert("messages", m);
    }

    /** The WebView a page shows. */
    private static WebView web(Activity activity) {
        // Searches the whole window's view tree, so it finds the WebView whatever layout wraps it.
        return AppHost.firstView(activity.getWindow().getDecorView(), v -> v instanceof WebView);
    }

    /** Business card rule: with more cards than a page holds, the card list opens with the first page's cards, each once. */
    @Test
    public void businessCardListShowsTheFirstPageOnce() throws Exception {
        TruckServer server = TruckServer.start();
        AppHost.home();
        // the cards the driver made earlier
        for (int i = 1; i <= 12; i++) {
            JsonObject card = new JsonObject();
            // Ids run E901 to E9012.
            card.addProperty("id", "E90" + i);
            card.addProperty("fid", "U1001");
            card.addProperty("fname", "张建国");
            card.addProperty("goodstype", "日用品");
            card.addProperty("froutes", "浦东新区");
            server.store().insert("ecards", card);
        }
        Activity cards = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineECardActivity.class));
        // The lookup finds a RecyclerView at recyview or anywhere below it.
        android.support.v7.widget.RecyclerView list = AppHost.firstView(cards.findViewById(R.id.recyview),
                v -> v instanceof android.support.v7.widget.RecyclerView);
        // With 12 stored cards and a page of 10, the list must hold exactly 10. A first page added
        // twice would give 20.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Business card rule: a city found through the route picker's search is among the routes it returns. */
    @Test
    public void routePickerReturnsTheSearchedCity() throws Exception {
        TruckServer.start();
        AppHost.home();
        // forAddLine puts the picker in the mode used for adding routes.
        Activity picker = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                com.bt.smart.truck_broker.activity.CityMultiSelectActivity.class).putExtra("forAddLine", true));
        AppHost.type(R.id.et_search_key, "浦东");
        // Settling lets the search results fill the list.
        AppHost.settle();
        android.widget.ListView found = picker.findViewById(R.id.list_search);
        assertNotNull(AppHost.findText(found, "浦东新区"));
        // Selects the first search result, position 0.
        found.performItemClick(found.getChildAt(0), 0, found.getItemIdAtPosition(0));
        AppHost.click(R.id.tv_sure);
        ArrayList<TypeInfo.DataBean> routes = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("cityList");
        // One searched city was chosen, so exactly one route comes back, under "cityList".
        assertEquals(1, routes.size());
        assertEquals("浦东新区", routes.get(0).getFname());
    }
}
