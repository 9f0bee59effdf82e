package com.bt.smart.truck_broker.module.findgood;

import static com.bt.smart.truck_broker.module.findgood.FindGoodsTest.home;
import static com.bt.smart.truck_broker.module.findgood.FindGoodsTest.returnTo;
import static com.bt.smart.truck_broker.module.findgood.FindGoodsTest.row;
import static com.bt.smart.truck_broker.module.findgood.FindGoodsTest.rows;
import static com.bt.smart.truck_broker.module.findgood.FindGoodsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCertificationActivity;
import com.bt.smart.truck_broker.module.order.ConfirmAgreementActivity;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** A load from the find-goods tab: its details, the shipper, a quote, an assigned load, a fast-car grab; the list's pages. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsDetailTest {

    /** A row opens the load's details: shipper, stops, cargo, the warm prompt; "view map" opens the route. */
    @Test
    public void viewALoadsDetails() throws Exception {
        Store store = TruckServer.start().store();
        AppHost.certify("13800000001");
        Activity detail = openLoad("日用百货");
        assertEquals("李经理", AppHost.shownText(R.id.tv_find_goods_details_name));
        assertEquals("日用百货", AppHost.shownText(R.id.tv_find_goods_details_goods_name));
        assertNotNull(AppHost.findText("北京市东城区东直门外大街1号"));
        assertNotNull(AppHost.findText("上海市黄浦区中山东一路2号"));
        assertEquals("　　请按时装货", AppHost.shownText(R.id.tv_find_goods_details_fraud_prompt));
        // the details import the shipper's contact, with the number the app decrypted
        assertEquals("13900000002", store.find("rouses", "id", "G3001").get("phone").getAsString());
        AppHost.screenshot(detail, new File("target/screens/viewALoadsDetails.png"));

        AppHost.click(R.id.tv_find_goods_details_show_map);
        Intent map = AppHost.awaitStarted();
        assertEquals("DiverOrderWjdActivity", map.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("G3001", map.getStringExtra("orderId"));
    }

    /** The shipper's name in the details opens his profile: ratings, his loads; "call" dials him. */
    @Test
    public void viewTheShippersProfileAndCallHim() throws Exception {
        AppHost.certify("13800000001");
        // a driver rated his 钢材 load good, with the label 沟通顺畅
        TruckServer.start().store().insert("evaluations", com.google.gson.JsonParser.parseString(
                "{\"orderId\": \"G3003\", \"toUserId\": \"C2001\", \"evalType\": \"1\", \"labels\": [\"6\"]}").getAsJsonObject());
        openLoad("日用百货");
        // the list, the details and his profile give his figures alike: his 2 loads, his one evaluation good
        assertEquals("交易 2", ((TextView) row("日用百货").findViewById(R.id.tv_deal_number)).getText().toString());
        assertEquals("好评率 100", ((TextView) row("日用百货").findViewById(R.id.tv_goodrate)).getText().toString());
        assertEquals("交易 2", AppHost.shownText(R.id.tv_find_goods_details_deal_number));
        assertEquals("好评率100", AppHost.shownText(R.id.tv_find_goods_details_hpl));
        AppHost.click(R.id.tv_find_goods_details_info);
        Activity owner = AppHost.awaitNext();
        assertEquals(HomeOwnerDetailsActivity.class, owner.getClass());
        assertEquals("李经理", AppHost.shownText(R.id.tv_owner_details_name));
        assertEquals("交易数2", AppHost.shownText(R.id.tv_owner_details_trading_number));
        assertEquals("100", AppHost.shownText(R.id.tv_owner_details_good_number));
        assertFalse(((ProgressBar) AppHost.find(R.id.progressbar_owner_details)).isIndeterminate());
        assertNotNull(AppHost.findText("钢材"));
        assertNotNull(AppHost.findText("沟通顺畅1"));
        assertNotNull(AppHost.findText("好评"));
        AppHost.screenshot(owner, new File("target/screens/viewTheShippersProfileAndCallHim.png"));

        AppHost.click(R.id.tv_owner_details_call_owner);
        AppHost.click(R.id.pop_tv_ok);
        Intent dial = AppHost.awaitStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    /** "我要报价" with 6500: the quote-success screen; "查看订单" opens the orders tab, which lists the quote. */
    @Test
    public void quoteAPriceAndFindItInTheOrders() throws Exception {
        Store store = TruckServer.start().store();
        AppHost.certify("13800000001");
        Activity detail = openLoad("日用百货");
        AppHost.click(R.id.tv_find_goods_details_baojia);
        AppHost.type(R.id.et_pop_find_goods_details_expectedPrice, "6500");
        AppHost.screenshot(detail, new File("target/screens/quoteAPriceAndFindItInTheOrders-quote.png"));
        AppHost.click(R.id.tv_pop_find_goods_details_save);

        Activity success = AppHost.awaitNext();
        assertEquals(FindBjSuccessActivity.class, success.getClass());
        assertEquals("¥6500.00", AppHost.shownText(R.id.tv_find_bj_success_freight_quotation));
        AppHost.screenshot(success, new File("target/screens/quoteAPriceAndFindItInTheOrders.png"));
        JsonObject order = store.find("orders", "orderId", "G3001");
        assertEquals("6500", order.get("bidPrice").getAsString());
        assertEquals("U1001", order.get("driverId").getAsString());

        AppHost.click(R.id.tv_find_bj_success_order);
        returnTo(detail, success);
        assertEquals(true, detail.isFinishing());
        AppHost.settle();
        assertEquals("日用百货", AppHost.shownText(R.id.tv_item_order_list_goodsname));
    }

    /** The quote pop-up refuses an empty price and one above the platform's limit, and sends nothing. */
    @Test
    public void quoteRefusesAnEmptyOrTooHighPrice() throws Exception {
        Store store = TruckServer.start().store();
        AppHost.certify("13800000001");
        Activity detail = openLoad("钢材");
        // an ordinary load: 我要报价, no 立即抢单 or its deposit
        assertTrue(detail.findViewById(R.id.tv_find_goods_details_baojia).isShown());
        assertFalse(detail.findViewById(R.id.tv_fast_car_find_good_details_qiang).isShown());
        assertFalse(detail.findViewById(R.id.tv_fast_car_find_good_details_contact).isShown());
        AppHost.click(R.id.tv_find_goods_details_baojia);
        AppHost.type(R.id.et_pop_find_goods_details_expectedPrice, "");
        AppHost.click(R.id.tv_pop_find_goods_details_save);
        assertEquals("报价不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.type(R.id.et_pop_find_goods_details_expectedPrice, "200000");
        AppHost.click(R.id.tv_pop_find_goods_details_save);
        assertEquals("运费不能超过100000", ShadowToast.getTextOfLatestToast());
        assertNull(store.find("orders", "orderId", "G3003"));
    }

    /** A load that a shipper assigned to the driver: "暂不接单", a reason from the list: the load goes back to all. */
    @Test
    public void declineAnAssignedLoadWithAReason() throws Exception {
        AppHost.certify("13800000001");
        JsonObject load = assignedLoad("水泥");

        Activity detail = openLoad("水泥");
        assertEquals("确认接单", AppHost.shownText(R.id.tv_find_goods_details_baojia));
        AppHost.click(R.id.tv_find_goods_details_contact);
        AppHost.screenshot(detail, new File("target/screens/declineAnAssignedLoadWithAReason.png"));
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("请选择暂不接单的原因", ShadowToast.getTextOfLatestToast());
        tap("车辆故障");
        AppHost.click(R.id.pop_tv_ok);
        AppHost.settle();
        assertEquals(true, detail.isFinishing());
        assertEquals("", load.get("assignDriverId").getAsString());
        assertEquals("车辆故障", load.get("declineReason").getAsString());
    }

    /** Accepting an assigned load of a shipper that is no certified company needs a deposit of at least 100; then the order waits for signing. */
    @Test
    public void acceptAnAssignedLoadWithItsDeposit() throws Exception {
        Store store = TruckServer.start().store();
        AppHost.certify("13800000001");
        JsonObject load = assignedLoad("瓷砖");

        Activity detail = openLoad("瓷砖");
        AppHost.click(R.id.tv_find_goods_details_baojia);
        AppHost.click(R.id.tv_pop_find_goods_details_save);
        assertEquals("保证金须大于0", ShadowToast.getTextOfLatestToast());
        AppHost.type(R.id.et_pop_find_goods_details_bz_Amount, "50");
        AppHost.click(R.id.tv_pop_find_goods_details_save);
        assertEquals("保证金不能小于100", ShadowToast.getTextOfLatestToast());
        AppHost.type(R.id.et_pop_find_goods_details_bz_Amount, "300");
        AppHost.click(R.id.tv_pop_find_goods_details_save);

        Activity success = AppHost.awaitNext();
        assertEquals(FindBjSuccessActivity.class, success.getClass());
        assertEquals("¥300.00", AppHost.shownText(R.id.tv_find_bj_success_bz_money));
        assertEquals(true, detail.isFinishing());
        JsonObject order = store.find("orders", "orderId", Store.s(load, "orderId"));
        assertEquals("3", order.get("orderStatus").getAsString());
        assertEquals("8500.00", order.get("bidPrice").getAsString());
        assertEquals("300", order.get("marginAmount").getAsString());
        assertEquals("1", load.get("goodsStatus").getAsString());
    }

    /** Accept a load that a certified company assigned with a driver's deposit: its agreement, on the order to sign. */
    @Test
    public void acceptACompanysAssignedLoadOpensItsAgreement() throws Exception {
        Store store = TruckServer.start().store();
        AppHost.certify("13800000001");
        JsonObject load = assignedLoad("型钢");
        load.addProperty("consignorType", "1");

        openLoad("型钢");
        AppHost.click(R.id.tv_find_goods_details_baojia);
        AppHost.click(R.id.tv_pop_find_goods_details_save);
        Intent agreement = AppHost.awaitStarted();
        assertEquals(ConfirmAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(Store.s(load, "orderId"), agreement.getStringExtra("orderId"));
        assertEquals("3", store.find("orders", "orderId", Store.s(load, "orderId")).get("orderStatus").getAsString());
        assertEquals("1", load.get("goodsStatus").getAsString());
    }

    /** At a company's load, 我要报价 asks for the missing supplementary document; supplied, the quote pop-up opens. */
    @Test
    public void quoteOnACompanysLoadNeedsTheSupplementaryDocuments() throws Exception {
        AppHost.certify("13800000001");
        JsonObject docs = TruckServer.start().store().userByPhone("13800000001").getAsJsonObject("docs");
        docs.addProperty("driverLicenseStatus", "1");
        docs.remove("rtpPhoto");
        openLoad("日用百货");
        AppHost.click(R.id.tv_find_goods_details_baojia);
        tap("去补充资料");
        assertEquals(MineAdditionalInformationCertificationActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());

        docs.addProperty("rtpPhoto", "rtp.jpg");
        AppHost.click(R.id.tv_find_goods_details_baojia);
        assertNotNull(AppHost.find(R.id.et_pop_find_goods_details_expectedPrice));
    }

    /** The grab icon of a fast-car load: the deposit screen, the agreement ticked, the pay ways; a bank pays nothing. */
    @Test
    public void grabAFastCarLoadUpToItsUnpaidDeposit() throws Exception {
        Store store = TruckServer.start().store();
        AppHost.certify("13800000001");
        // its details: 立即抢单 and its deposit, no 我要报价
        Activity detail = openLoad("电子产品");
        assertEquals("200元", AppHost.shownText(R.id.tv_fast_car_find_good_details_contact));
        assertTrue(detail.findViewById(R.id.tv_fast_car_find_good_details_qiang).isShown());
        assertFalse(detail.findViewById(R.id.tv_find_goods_details_baojia).isShown());
        AppHost.screenshot(detail, new File("target/screens/grabAFastCarLoadUpToItsUnpaidDeposit-details.png"));
        detail.finish();
        AppHost.settle();
        row("电子产品").findViewById(R.id.iv_call_driver).performClick();
        Activity deposit = AppHost.awaitNext();
        assertEquals(FastCarPayDepositActivity.class, deposit.getClass());
        assertEquals("¥200", AppHost.shownText(R.id.tv_fast_car_pay_deposit_price));
        AppHost.click(R.id.tv_fast_car_pay_deposit_ok);
        assertEquals("请认真阅读《货物运输协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) AppHost.find(R.id.check_fast_car_pay_deposit_bottom_xy)).setChecked(true);
        AppHost.click(R.id.tv_fast_car_pay_deposit_ok);

        Activity payWay = AppHost.awaitNext();
        assertEquals(FastCarOrderPayWayActivity.class, payWay.getClass());
        assertEquals("200", AppHost.shownText(R.id.tv_order_pay_way_money));
        JsonObject order = store.find("orders", "orderId", "G3002");
        assertEquals("U1001", order.get("driverId").getAsString());
        assertEquals("0", order.get("depositStatus").getAsString());
        AppHost.click(R.id.ll_order_pay_way_more);
        tap("招商银行");
        AppHost.screenshot(payWay, new File("target/screens/grabAFastCarLoadUpToItsUnpaidDeposit.png"));
        AppHost.click(R.id.tv_add_card_one_next);
        assertEquals("支付未完成:暂不支持该支付方式", AppHost.awaitToast());
        assertEquals("0", order.get("depositStatus").getAsString());
    }

    /** Paging: of 13 open loads the tab shows 10; scrolled to the end it adds the other 3; pulled down, page 1 again. */
    @Test
    public void listLoadsTheNextPageAndRefreshes() throws Exception {
        AppHost.certify("13800000001");
        // ten older loads that 华南物流 published
        for (int i = 1; i <= 10; i++) {
            JsonObject load = AppHost.publishLoadLike("G3001");
            load.addProperty("cargoName", "建材" + i);
            load.addProperty("consignorId", "C2002");
            load.addProperty("createTime", "2026-12-01 08:" + (10 + i) + ":00");
        }
        Activity main = home();
        assertEquals(10, rows().size());
        RecyclerView list = (RecyclerView) AppHost.find(R.id.list_find_goods);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
        List<String> all = rows();
        assertEquals(13, all.size());
        assertEquals("建材1", all.get(12));
        AppHost.screenshot(main, new File("target/screens/listLoadsTheNextPageAndRefreshes.png"));

        ((SmartRefreshLayout) AppHost.find(R.id.refresh_find_goods)).autoRefresh();
        AppHost.settle();
        assertEquals(10, rows().size());
    }

    /** The shipper 华南物流 publishes a load of this cargo and assigns it to the seeded driver. */
    private static JsonObject assignedLoad(String cargoName) {
        JsonObject load = AppHost.publishLoadLike("G3003");
        load.addProperty("cargoName", cargoName);
        load.addProperty("consignorId", "C2002");
        load.addProperty("assignDriverId", "U1001");
        return load;
    }

    /** The seeded driver's home screen, then the row of this load tapped: its details. */
    private static Activity openLoad(String goodsName) throws Exception {
        home();
        row(goodsName).performClick();
        Activity detail = AppHost.awaitNext();
        assertEquals(FindGoodsDetailActivity.class, detail.getClass());
        return detail;
    }
}
