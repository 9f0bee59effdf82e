/*
 * Robolectric tests that drive the app's order-problem screens against the in-process TruckServer,
 * whose store keeps problem rows in an "exceptions" table matched to orders by orderId. Each test
 * seeds a driver and an order through CertificationChainTest. It then creates a problem in one of
 * three ways: through the report screens, through the same Retrofit call those screens make
 * (reported), or by inserting a shipper-side row by hand. The problem's screens are reached
 * through the mine tab's abnormal-order list (abnormalOrders, then onTab) or by starting an
 * activity with its extras. The tests then check both the screen and the store. Several tests
 * change a stored JsonObject in place to stand for the shipper's side, and they assert on those
 * same objects after app actions, so they depend on the store handing out the objects the server
 * itself reads and updates.
 */
package com.bt.smart.truck_broker.module.mine.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.MineAbnormalOrderDetailsActivity;
import com.bt.smart.truck_broker.module.order.OrderNewExceptionAppealReasonActivity;
import com.bt.smart.truck_broker.module.order.OrderNewExceptionDetailsActivity;
import com.bt.smart.truck_broker.module.order.OrderNewExceptionFeedBackActivity;
import com.bt.smart.truck_broker.module.order.OrderNewExceptionFeedBackDisposeActivity;
import com.bt.smart.truck_broker.module.order.bean.SubmitOrderExceptionReQuestBean;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Problems on an order: reporting one from the orders tab with text and a photo, answering one the shipper
 * raised, editing and withdrawing my report, a problem's details, my abnormal orders (我的 → 全部异常绑定订单).
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionsTest {

    /**
     * Returns every stored problem whose orderId string equals the order's, in the store's own
     * order, or an empty list when there are none; callers take get(0) as the order's one problem.
     */
    private static List<JsonObject> exceptionsOn(JsonObject order) {
        return TruckServer.start().store().where("exceptions", e -> Store.s(e, "orderId").equals(Store.s(order, "orderId")));
    }

    /** The driver reports a problem on the order through the app's call (as the report screen does), type 2 装货延误. */
    private static JsonObject reported(JsonObject order, String content) {
        // Uses the user the app saved at sign-in, so a driver must already be signed in before
        // this runs; the token, user id and phone below all come from this record.
        LoginBean login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        SubmitOrderExceptionReQuestBean bean = new SubmitOrderExceptionReQuestBean();
        bean.setConsignorOrderId(Store.s(order, "orderId"));
        bean.setUserId(login.getUserId());
        bean.setToUserId(Store.s(order, "consignorId"));
        bean.setContent(content);
        // Type "2" is the one the details test later expects to see shown as 装货延误.
        bean.setExType("2");
        // An empty image list rather than none, so the request carries an empty array.
        bean.setExImg(new ArrayList<>());
        bean.setPhone(login.getPhone());
        // blockingFirst waits for the response, so the server has stored the row before
        // exceptionsOn reads it below.
        RetrofitFactory.getRetrofit().create(ApiService.class).getNewOrderExceptionSubmit("Bearer " + login.getAccess_token(), bean).blockingFirst();
        // Hands back the stored row itself, so tests can later change it in place or read what the
        // app changed.
        return exceptionsOn(order).get(0);
    }

    /** 我的 → 全部异常绑定订单, on the tab (0 raised by me, 1 by the shipper, 2 revoked): the tab's list. */
    private static ListView abnormalOrders(int tab) throws Exception {
        // Opens the home screen on the bottom tab at index 4, the one whose view holds
        // ll_mine_my_order.
        CertificationChainTest.home(4);
        AppHost.click(R.id.ll_mine_my_order);
        // awaitNext waits for the activity that the click starts, here the abnormal-order screen
        // with its tabs.
        Activity abnormal = AppHost.awaitNext();
        ListView list = onTab(abnormal, tab);
        AppHost.screenshot(abnormal, new File("target/screens/abnormalOrders.png"));
        return list;
    }

    /**
     * Selects the tab and then searches the whole window for the list. Several lists share the id
     * list_abnormal_order, so only one that is shown and has at least one row counts; an empty or
     * hidden list fails the assertion below.
     */
    private static ListView onTab(Activity abnormal, int tab) throws Exception {
        ((TabLayout) abnormal.findViewById(R.id.order_tablayout)).getTabAt(tab).select();
        // Lets the tab's load finish before the list is searched, otherwise its adapter could
        // still be empty.
        AppHost.settle();
        ListView list = AppHost.firstView(abnormal.getWindow().getDecorView(),
                v -> v.getId() == R.id.list_abnormal_order && v.isShown() && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > 0);
        assertNotNull("no abnormal order listed", list);
        return list;
    }

    /**
     * Follows the real path from the orders tab: the problem-type list, then the reason screen
     * with a gallery photo, a text and a phone number. It then checks the stored row, the order's
     * flag and the uploaded image.
     */
    @Test
    public void driverReportsAProblemWithAPhoto() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("6");
        CertificationChainTest.home(3);
        ((TabLayout) AppHost.find(R.id.tablayout)).getTabAt(1).select();
        AppHost.settle();
        AppHost.click(R.id.tv_item_order_list_error_feedback);
        Activity types = AppHost.awaitNext();
        assertEquals(OrderNewExceptionFeedBackActivity.class, types.getClass());
        ListView typeList = (ListView) AppHost.find(R.id.slv_order_exception_feedback_new);
        // The first row of the type list; the stored exType of "1" asserted below comes from this
        // choice.
        typeList.performItemClick(typeList.getChildAt(0), 0, 0);
        Activity reason = AppHost.awaitNext();
        assertEquals(OrderNewExceptionAppealReasonActivity.class, reason.getClass());

        // a photo from the phone's gallery, through the system picker
        File photo = CertificationChainTest.galleryPicture("damage.png");
        ((RecyclerView) AppHost.find(R.id.recycler_order_new_exception_appeal_reason)).getChildAt(0)
                .findViewById(R.id.img_photo).performClick();
        AppHost.settle();
        // The picker is never really shown: Robolectric records the started intent, and the test
        // answers it at once with the file's Uri as if the user had chosen it.
        Intent pick = shadowOf(reason).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Settling afterwards lets the screen take in the returned image before the text is typed.
        shadowOf(reason).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle();

        AppHost.type(R.id.et_order_company_apply_for_settlement_remark, "卸货时发现两箱货物外包装破损");
        AppHost.type(R.id.et_order_new_exception_appeal_reason_phone, Store.s(driver, "phone"));
        AppHost.screenshot(reason, new File("target/screens/driverReportsAProblemWithAPhoto.png"));
        AppHost.click(R.id.tv_order_new_exception_appeal_reason_submit);
        AppHost.settle();

        assertTrue(reason.isFinishing());
        JsonObject e = exceptionsOn(order).get(0);
        assertEquals("卸货时发现两箱货物外包装破损", Store.s(e, "content"));
        assertEquals("1", Store.s(e, "exType"));
        assertEquals("1", Store.s(e, "exceptionStatus"));
        // The order's own record is updated by the server when the report is stored, so the same
        // JsonObject now reads "1".
        assertEquals("1", Store.s(order, "abnormalStatus"));
        JsonArray imgs = e.getAsJsonArray("exImg");
        assertEquals(1, imgs.size());
        // The single stored image reference must be served back with as many bytes as the picked
        // file, which shows the photo was uploaded whole.
        assertEquals(photo.length(), CertificationChainTest.served(imgs.get(0).getAsString()));
    }

    @Test
    public void aReportNeedsItsReason() throws Exception {
        CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("6");
        // Starts the reason screen straight in submit mode with the extras the type list would
        // pass, and without any text typed.
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderNewExceptionAppealReasonActivity.class)
                .putExtra("exceptionType", "submit").putExtra("orderId", Store.s(order, "orderId"))
                .putExtra("exceptionValue", "1").putExtra("exceptionTitle", "货物破损"));
        AppHost.click(R.id.tv_order_new_exception_appeal_reason_submit);
        assertEquals("请输入申诉理由", ShadowToast.getTextOfLatestToast());
        // No row exists for the order, so the empty reason stopped the report before anything
        // reached the server.
        assertTrue(exceptionsOn(order).isEmpty());
    }

    @Test
    public void driverRejectsAProblemTheShipperRaised() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("8");
        // the shipper raises a problem on the order (the shipper's side, not in this app)
        JsonObject e = new JsonObject();
        // Deriving the id from the orderId keeps it distinct for each seeded order.
        e.addProperty("exceptionId", "EX-" + Store.s(order, "orderId"));
        e.addProperty("orderId", Store.s(order, "orderId"));
        e.addProperty("userId", Store.s(order, "consignorId"));
        e.addProperty("toUserId", Store.s(driver, "userId"));
        // initiator "2" marks the shipper as the one who raised it, so the row appears on tab 1 of
        // the abnormal list.
        e.addProperty("initiator", "2");
        e.addProperty("exType", "2");
        e.addProperty("exTypeDesc", "装货延误");
        e.addProperty("content", "司机晚到三小时");
        e.add("exImg", new JsonArray());
        e.addProperty("createTime", "2026-12-16 08:00:00");
        // A deadline long past, so the dispose screen shows no countdown.
        e.addProperty("limitTime", "2020-01-01 00:00:00");
        e.addProperty("exceptionStatus", "1");
        TruckServer.start().store().insert("exceptions", e);
        // Set in place on the stored order so that the app's list sees it flagged.
        order.addProperty("abnormalStatus", "1");

        ListView list = abnormalOrders(1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity dispose = AppHost.awaitNext();
        assertEquals(OrderNewExceptionFeedBackDisposeActivity.class, dispose.getClass());
        AppHost.screenshot(dispose, new File("target/screens/driverRejectsAProblemTheShipperRaised.png"));
        assertEquals("司机晚到三小时", AppHost.shownText(R.id.tv_exception_feedback_dispose_ssly));
        // past its deadline: no countdown
        assertNull(AppHost.find(R.id.tv_home_hour));
        AppHost.click(R.id.tv_exception_feedback_dispose_bottom_jj);
        assertEquals("已驳回", AppHost.awaitToast());
        // The reject button moves the stored row to status "3", matching the 已驳回 toast.
        assertEquals("3", Store.s(e, "exceptionStatus"));

        // raised again, with its deadline 26 h 30 min ahead: the hours left on the countdown
        e.addProperty("limitTime", StringUtils.formatUTC(System.currentTimeMillis() + (26 * 60 + 30) * 60000L, null));
        // Reopened to status "1" so the row can be answered again and shows the countdown.
        e.addProperty("exceptionStatus", "1");
        list = abnormalOrders(1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppHost.screenshot(AppHost.awaitNext(), new File("target/screens/driverRejectsAProblemTheShipperRaised-countdown.png"));
        assertNotNull(AppHost.find(R.id.ll_exception_feedback_dispose_djs));
        assertEquals("26", AppHost.shownText(R.id.tv_home_hour));
        // While the countdown is shown, the big hint view is absent from the screen.
        assertNull(AppHost.find(R.id.tv_exception_feedback_dispose_big_tsy));
    }

    @Test
    public void driverEditsThenWithdrawsHisReport() throws Exception {
        CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("6");
        JsonObject e = reported(order, "装货点排队四小时");

        ListView mine = abnormalOrders(0);
        // Keeps the abnormal-order activity so that its tabs can be read again after the edit
        // screen has finished.
        Activity abnormal = (Activity) mine.getContext();
        mine.getChildAt(0).findViewById(R.id.tv_abnormal_order_bottom_xgsq).performClick();
        Activity edit = AppHost.awaitNext();
        assertEquals(OrderNewExceptionAppealReasonActivity.class, edit.getClass());
        TextView reason = (TextView) edit.findViewById(R.id.et_order_company_apply_for_settlement_remark);
        // The edit screen opens filled with the stored reason.
        assertEquals("装货点排队四小时", reason.getText().toString());
        reason.setText("装货点排队五小时，货主未提前告知");
        AppHost.screenshot(edit, new File("target/screens/driverEditsThenWithdrawsHisReport.png"));
        edit.findViewById(R.id.tv_order_new_exception_appeal_reason_submit).performClick();
        AppHost.settle();
        assertTrue(edit.isFinishing());
        // The edit changes the same stored row in place rather than adding a second one.
        assertEquals("装货点排队五小时，货主未提前告知", Store.s(e, "content"));

        // back on the list (reloaded by event 109): 撤销异常申请, confirmed
        mine = onTab(abnormal, 0);
        mine.getChildAt(0).findViewById(R.id.tv_abnormal_order_bottom_cxsq).performClick();
        // The withdraw button only opens a confirmation pop-up; this tap on its confirm button is
        // what sends the withdrawal.
        AppHost.click(R.id.tv_item_pop_default_view_title_info_left_right_ok);
        assertEquals("已撤销", AppHost.awaitToast());
        // Withdrawing sets the problem to status "5" and clears the order's flag back to "0".
        assertEquals("5", Store.s(e, "exceptionStatus"));
        assertEquals("0", Store.s(order, "abnormalStatus"));
        ListView revoked = onTab(abnormal, 2);
        // The revoked tab lists exactly this one problem.
        assertEquals(1, revoked.getAdapter().getCount());
        // its read-only details: neither countdown nor buttons
        revoked.performItemClick(revoked.getChildAt(0), 0, 0);
        assertEquals(OrderNewExceptionFeedBackDisposeActivity.class, AppHost.awaitNext().getClass());
        assertNull(AppHost.find(R.id.tv_home_hour));
        // No countdown and no agree button, as befits a withdrawn problem shown read-only.
        assertNull(AppHost.find(R.id.tv_exception_feedback_dispose_bottom_sqptjr));
    }

    @Test
    public void problemDetailsShowTheReportAndItsOutcome() throws Exception {
        CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("6");
        JsonObject e = reported(order, "货物少了一件");
        // the shipper rejects it (the shipper's side)
        e.addProperty("exceptionStatus", "3");
        e.addProperty("result", "已驳回");
        e.addProperty("handleTime", "2026-12-16 12:00:00");

        abnormalOrders(0).getChildAt(0).findViewById(R.id.tv_abnormal_order_bottom_details).performClick();
        Activity details = AppHost.awaitNext();
        assertEquals(OrderNewExceptionDetailsActivity.class, details.getClass());
        AppHost.screenshot(details, new File("target/screens/problemDetailsShowTheReportAndItsOutcome.png"));
        assertEquals("货物少了一件", AppHost.shownText(R.id.tv_order_exception_details_ss_ly));
        assertEquals("装货延误", AppHost.shownText(R.id.tv_order_exception_details_yc_lx));
        assertEquals("已驳回", AppHost.shownText(R.id.tv_order_exception_details_ss_jg));
        // The initiator shown is the name the seeded driver carries.
        assertEquals("李卫东", AppHost.shownText(R.id.tv_order_exception_details_fqr_name));
        // The handler shown is the order's consignor, the user the report was sent to.
        assertEquals(Store.s(order, "consignorName"), AppHost.shownText(R.id.tv_order_exception_details_clr_name));
    }

    @Test
    public void abnormalOrderDetailsShowTheProblemAndItsOrder() throws Exception {
        CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("6");
        JsonObject e = reported(order, "收货人拒收部分货物");
        // Opened straight with the extras the abnormal list passes, with type "1"; the screen then
        // loads both the problem and its order.
        Activity details = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineAbnormalOrderDetailsActivity.class)
                .putExtra("orderId", Store.s(order, "orderId")).putExtra("exceptionId", Store.s(e, "exceptionId"))
                .putExtra("consignorId", Store.s(order, "consignorId")).putExtra("type", "1"));
        AppHost.screenshot(details, new File("target/screens/abnormalOrderDetailsShowTheProblemAndItsOrder.png"));
        assertEquals("收货人拒收部分货物", AppHost.shownText(R.id.tv_abnormal_order_details_abnormal_yc_info));
        assertEquals(Store.s(order, "orderNo"), AppHost.shownText(R.id.tv_abnormal_order_detail_order_no));
    }

    @Test
    public void agreeingToAProblemAlreadySettledIsRefused() throws Exception {
        CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("6");
        JsonObject e = reported(order, "运费少算两百元");
        ListView mine = abnormalOrders(0);
        // meanwhile the problem is settled elsewhere
        e.addProperty("exceptionStatus", "2");
        mine.getChildAt(0).findViewById(R.id.tv_abnormal_order_bottom_sqptjr).performClick();
        // The app checks with the server and refuses, and the stored status stays "2".
        assertEquals("该异常已处理", AppHost.awaitToast());
        assertEquals("2", Store.s(e, "exceptionStatus"));
    }
}
