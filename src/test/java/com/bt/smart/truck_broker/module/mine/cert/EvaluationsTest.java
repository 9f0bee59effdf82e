/*
 * Robolectric tests cover evaluations in both directions. In one, the driver rates a finished
 * order's shipper and the test inspects the record the server stored. In the other, the shipper's
 * rating of the driver is seeded and read back through the 我的 tab's list and details screens. Each
 * test seeds a driver and an order through CertificationChainTest, then either opens the order's
 * evaluation screen through evaluationScreen or inserts into the server's "evaluations" collection
 * directly. Labels are chosen through chooseFirstLabel, which always takes the first label of a
 * group.
 */
package com.bt.smart.truck_broker.module.mine.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.mine.MineEvaluationDetailsActivity;
import com.bt.smart.truck_broker.module.mine.MineEvaluationManageActivity;
import com.bt.smart.truck_broker.module.order.OrderEvaluationActivity;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluations: rating the shipper from the orders tab, the evaluations received and given (评价管理 on the
 * 我的 tab) and one of them in detail.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {

    /** From the orders tab's 待结算 list, the order's 立即评价: the evaluation screen. */
    private static Activity evaluationScreen() throws Exception {
        // Index 3 opens the orders tab, and tab index 2 is its third list. The settle lets that
        // list load before the row's button is clicked.
        CertificationChainTest.home(3);
        ((TabLayout) AppHost.find(R.id.tablayout)).getTabAt(2).select();
        AppHost.settle();
        AppHost.click(R.id.tv_item_order_list_immediate_evaluation);
        Activity evaluation = AppHost.awaitNext();
        assertEquals(OrderEvaluationActivity.class, evaluation.getClass());
        return evaluation;
    }

    /**
     * Clicks the label inside the first visible row of the given RecyclerView, so it needs at
     * least one row to be laid out.
     */
    private static void chooseFirstLabel(int list) throws Exception {
        ((RecyclerView) AppHost.find(list)).getChildAt(0).findViewById(R.id.rlt_label).performClick();
    }

    @Test
    public void driverRatesTheShipperOfAFinishedOrder() throws Exception {
        // The seeded order is one the evaluation list offers for rating. Its orderId and
        // consignorId are compared with the stored record below.
        JsonObject driver = CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("11");
        Activity evaluation = evaluationScreen();
        ArrayList<View> hp = new ArrayList<>();
        // findViewsWithText collects every view showing that text. A count of exactly one rules
        // out the label showing twice.
        evaluation.getWindow().getDecorView().findViewsWithText(hp, "好评", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("好评 shows once, in its row", 1, hp.size());

        // 好评 is chosen; one label in each of its three groups
        chooseFirstLabel(R.id.recy_order_evaluation_carInfo);
        chooseFirstLabel(R.id.recy_order_evaluation_service);
        chooseFirstLabel(R.id.recy_order_evaluation_perform);
        AppHost.type(R.id.et_order_evaluation_cont, "货主结算及时，装货准时");
        AppHost.screenshot(evaluation, new File("target/screens/driverRatesTheShipperOfAFinishedOrder.png"));
        AppHost.click(R.id.tv_order_evaluation_submit);

        assertEquals("已完成评价", AppHost.awaitToast());
        // Filters the server's evaluations by the driver's userId, so only the ratings this driver
        // gave are counted.
        List<JsonObject> given = TruckServer.start().store().where("evaluations",
                e -> Store.s(e, "userId").equals(Store.s(driver, "userId")));
        assertEquals(1, given.size());
        assertEquals(Store.s(order, "orderId"), Store.s(given.get(0), "orderId"));
        // The rated party is the order's consignor, and evalType "1" is what was stored for the
        // default 好评.
        assertEquals(Store.s(order, "consignorId"), Store.s(given.get(0), "toUserId"));
        assertEquals("1", Store.s(given.get(0), "evalType"));
        // The label ids are listed in group order (car info, service, performance), one per group,
        // each the first in its group.
        assertEquals("[\"1\",\"6\",\"2\"]", given.get(0).get("labels").toString());
        assertEquals("货主结算及时，装货准时", Store.s(given.get(0), "content"));
    }

    @Test
    public void eachLabelGroupNeedsAChoice() throws Exception {
        CertificationChainTest.driver("5");
        CertificationChainTest.order("11");
        evaluationScreen();
        chooseFirstLabel(R.id.recy_order_evaluation_carInfo);
        AppHost.click(R.id.tv_order_evaluation_submit);
        // Only the first group is chosen, so the check stops at the second, the service group.
        assertEquals("请选择服务评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondRatingOfTheSameOrderIsRefused() throws Exception {
        CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("11");
        // Marking the order as already evaluated before the screen opens makes the server refuse
        // the submission.
        order.addProperty("evalStatus", "1");
        evaluationScreen();
        chooseFirstLabel(R.id.recy_order_evaluation_carInfo);
        chooseFirstLabel(R.id.recy_order_evaluation_service);
        chooseFirstLabel(R.id.recy_order_evaluation_perform);
        AppHost.click(R.id.tv_order_evaluation_submit);
        assertEquals("您已评价过该运单", AppHost.awaitToast());
    }

    @Test
    public void evaluationsReceivedAreListedAndReadInDetail() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        JsonObject order = CertificationChainTest.order("12");
        // the shipper rates the driver (the shipper's side, not in this app)
        JsonObject e = new JsonObject();
        // The record is the reverse of a driver's own rating: the consignor is userId and the
        // driver is toUserId, so it counts as received.
        e.addProperty("id", "E-" + Store.s(order, "orderId"));
        e.addProperty("orderId", Store.s(order, "orderId"));
        e.addProperty("userId", Store.s(order, "consignorId"));
        e.addProperty("toUserId", Store.s(driver, "userId"));
        // evalType "2" is shown in the list as 中评, and label "3" appears in the details as 沟通一般.
        e.addProperty("evalType", "2");
        e.addProperty("content", "到达略晚，沟通还算顺畅");
        JsonArray labels = new JsonArray();
        labels.add("3");
        e.add("labels", labels);
        e.addProperty("createTime", "2026-12-01 10:00:00");
        TruckServer.start().store().insert("evaluations", e);

        // 我的 → 评价管理: the gate lets a certified driver through
        CertificationChainTest.home(4);
        AppHost.click(R.id.ll_mine_evaluation_manager);
        Activity manage = AppHost.awaitNext();
        assertEquals(MineEvaluationManageActivity.class, manage.getClass());
        AppHost.screenshot(manage, new File("target/screens/evaluationsReceivedAreListedAndReadInDetail.png"));
        // find returns null when the list has no row, which the message below reports.
        TextView status = (TextView) AppHost.find(R.id.tv_item_evaluation_list_status);
        assertNotNull("no evaluation row", status);
        assertEquals("中评", status.getText().toString());
        // The row shows the cargo name of the rated order.
        assertEquals(Store.s(order, "cargoName"), AppHost.shownText(R.id.tv_item_evaluation_list_cargoName));

        AppHost.click(R.id.tv_item_evaluation_list_look_details);
        Activity details = AppHost.awaitNext();
        assertEquals(MineEvaluationDetailsActivity.class, details.getClass());
        AppHost.screenshot(details, new File("target/screens/evaluationsReceivedAreListedAndReadInDetail-details.png"));
        assertEquals("到达略晚，沟通还算顺畅", AppHost.shownText(R.id.tv_evaluation_details_info));
        assertEquals("沟通一般", AppHost.shownText(R.id.tv_evaluation_details_label));
    }
}
