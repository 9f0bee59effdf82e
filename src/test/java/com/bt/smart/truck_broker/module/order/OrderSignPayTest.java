/*
 * Tests contract signing, deposit payment and freight-change approval for orders the shipper has
 * accepted, running the app's screens under Robolectric against a local TruckServer. acceptedOrder
 * sends the driver's quote of 3200 through ApiService, with an optional deposit. It then flips the
 * stored order to status "3" to stand for the shipper's acceptance. agreement opens
 * ConfirmAgreementActivity directly, and payScreen moves from the agreement to OrderPayActivity,
 * so payment tests call them in that order. The server field gives access to the store, for SMS
 * codes, balances and removing rows.
 */
package com.bt.smart.truck_broker.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Signing the transport contract of an order the shipper accepted, paying its deposit from the wallet
 * or by card, and agreeing to a freight change the shipper proposed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSignPayTest {
    /**
     * Kept so tests can reach the store behind the server.
     */
    private TruckServer server;

    @Before
    public void startServer() throws Exception {
        server = TruckServer.start();
    }

    /** "确认签约" on the row, the agreement, "查看合同", then signing without a deposit: signed, to load. */
    @Test
    public void signContractWithoutDeposit() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        // An empty margin means the quote offers no deposit.
        JsonObject order = acceptedOrder("G3001", "");
        MyOrdersServerTest.openOrdersTab();
        ((android.widget.ListView) MyOrdersServerTest.inTab(main, R.id.lsv_order_list_new)).performItemClick(null, 0, 0);
        AppHost.screenshot(AppHost.next(), new File("target/screens/signContractWithoutDeposit-details.png"));
        assertEquals("确认签约", AppHost.shownText(R.id.tv_order_details_bottom_big));
        // find returns null because the left button is absent while the order is waiting to be
        // signed.
        assertNull(AppHost.find(R.id.tv_order_details_bottom_left));
        assertEquals("查看合同", AppHost.shownText(R.id.tv_order_details_looks_ys_xy));

        // The row's sign button opens a confirmation popup; its OK leads to the agreement screen.
        AppHost.click(R.id.tv_item_order_list_true_sign);
        AppHost.click(R.id.pop_tv_ok);
        Activity agreement = AppHost.awaitNext();
        assertEquals(ConfirmAgreementActivity.class, agreement.getClass());
        AppHost.screenshot(agreement, new File("target/screens/signContractWithoutDeposit.png"));
        // The agreement number is "XY" followed by the waybill number.
        assertEquals("XY" + Store.s(order, "waybillNo"), AppHost.shownText(R.id.tv_order_driver_agreement_agreementNo));
        // ¥3200 is the quote acceptedOrder sent.
        assertEquals("¥3200", AppHost.shownText(R.id.tv_order_driver_agreement_totalAmount));
        assertEquals("李经理", AppHost.shownText(R.id.tv_order_driver_agreement_consignorName));
        // The loading row inside the agreement shows the first loading point's planned load time.
        assertEquals(Store.s(order.getAsJsonArray("loadingInfos").get(0).getAsJsonObject(), "planLoadTime"),
                ((android.widget.TextView) AppHost.find(R.id.llFhContainer).findViewById(R.id.tv_zh_time)).getText().toString());

        AppHost.click(R.id.tv_order_driver_agreement_looks_contract);
        // The contract opens as a started intent that carries a title and a URL; the test fetches
        // that URL itself.
        Intent contract = AppHost.awaitStarted();
        assertEquals("查看合同", contract.getStringExtra("title"));
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(contract.getStringExtra("url")).openStream(), "UTF-8")) {
            // The "\A" delimiter makes the scanner return the whole page as one token, so contains
            // searches the full text.
            assertTrue(page.useDelimiter("\\A").next().contains("承运方：张建国"));
        }

        AppHost.click(R.id.tv_order_driver_agreement_true);
        assertEquals("签约成功", AppHost.awaitToast());
        Activity done = AppHost.awaitNext();
        assertEquals(PayBzjSuccessActivity.class, done.getClass());
        // With no deposit, signing alone moves the order to "5".
        assertEquals("5", Store.s(order, "orderStatus"));
    }

    /** The shipper withdrew the order, so its agreement does not load; a tap on the 承运方 tab leaves the screen as it is. */
    @Test
    public void carrierTabWithoutAgreement() throws Exception {
        AppHost.home();
        JsonObject order = acceptedOrder("G3001", "");
        // The row is removed while holding the store's monitor, so the removal does not interleave
        // with other code that locks the same store.
        synchronized (server.store()) {
            server.store().table("orders").remove(order);
        }
        // With the order gone, the agreement fetch fails and shows "运单不存在".
        agreement(order);
        assertEquals("运单不存在", AppHost.awaitToast());

        ((TabLayout) AppHost.find(R.id.tablayout)).getTabAt(1).select();
        AppHost.settle();
        // The consignor name was never filled, so switching tabs leaves it empty.
        assertEquals("", AppHost.shownText(R.id.tv_order_driver_agreement_consignorName));
    }

    /** The deposit from the wallet's balance (with the SMS code): the server takes it and the order is signed. */
    @Test
    public void payDepositFromWallet() throws Exception {
        AppHost.home();
        // priced per ton (30 t): the quote of 3200 a ton, with a deposit of 460 offered
        JsonObject perTon = AppHost.publishLoadLike("G3003");
        // Setting valuationType "2" on the load makes the price per ton: 3200 × 30 t gives the
        // ¥96000.00 asserted below.
        perTon.addProperty("valuationType", "2");
        JsonObject order = acceptedOrder(Store.s(perTon, "orderId"), "460");
        JsonObject driver = server.store().user("U1001");
        // The balance is recorded before paying so the deduction can be checked exactly.
        double before = Double.parseDouble(Store.s(driver, "balance"));

        agreement(order);
        assertEquals("¥96000.00", AppHost.shownText(R.id.tv_order_driver_agreement_totalAmount));
        assertEquals("¥460.00", AppHost.shownText(R.id.tv_order_driver_agreement_driverMargin));
        payScreen();
        AppHost.click(R.id.tv_order_pay_go_pay);
        Activity password = AppHost.awaitNext();
        assertEquals(OrderPayPasswordActivity.class, password.getClass());
        assertEquals("¥460", AppHost.shownText(R.id.tv_pay_password_ffee));
        // codeFor returns the SMS code the store holds for the driver's phone number.
        AppHost.type(R.id.et_password_pay_second_code, server.store().codeFor("13800000001"));
        AppHost.screenshot(password, new File("target/screens/payDepositFromWallet.png"));
        AppHost.click(R.id.tv_password_pay_second_sure);

        Activity done = AppHost.awaitNext();
        assertEquals(PayBzjSuccessActivity.class, done.getClass());
        // The balance must drop by exactly 460; for example, 10000 becomes "9540.00" with two
        // decimals.
        assertEquals(String.format("%.2f", before - 460), Store.s(driver, "balance"));
        assertEquals("1", Store.s(order, "depositStatus"));
        assertEquals("5", Store.s(order, "orderStatus"));
    }

    /** Deposit rule: a wrong SMS code is refused; nothing is paid. */
    @Test
    public void wrongPayCodeIsRefused() throws Exception {
        AppHost.home();
        JsonObject order = acceptedOrder("G3003", "500");
        agreement(order);
        payScreen();
        AppHost.click(R.id.tv_order_pay_go_pay);
        AppHost.awaitNext();
        String code = server.store().codeFor("13800000001");
        // The code typed always differs from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        AppHost.type(R.id.et_password_pay_second_code, code.equals("0000") ? "1111" : "0000");
        AppHost.click(R.id.tv_password_pay_second_sure);
        assertEquals("验证码错误", AppHost.awaitToast());
        // depositStatus stays "0", so no payment was recorded.
        assertEquals("0", Store.s(order, "depositStatus"));
    }

    /** Deposit by card: the bank answers unpaid; the app shows it and the order stays unsigned. */
    @Test
    public void cardPaymentAnswersUnpaid() throws Exception {
        AppHost.home();
        JsonObject order = acceptedOrder("G3003", "500");
        agreement(order);
        payScreen();
        // Choosing the bank-card option makes the pay button open the card-selection popup, whose
        // confirm opens the card screen.
        AppHost.click(R.id.radio_bank_card_apay);
        AppHost.click(R.id.tv_order_pay_go_pay);
        AppHost.click(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure);
        Activity card = AppHost.awaitNext();
        assertEquals(OrderBankCardApayActivity.class, card.getClass());
        AppHost.click(R.id.tv_bank_card_pay_second_get_code);
        AppHost.type(R.id.et_bank_card_pay_second_code, server.store().codeFor("13800000001"));
        AppHost.click(R.id.tv_bank_card_pay_second_sure);
        assertEquals("支付未完成:订单未支付", AppHost.awaitToast());
        // The order stays at "3", still waiting to be signed, because the card payment did not
        // complete.
        assertEquals("3", Store.s(order, "orderStatus"));
    }

    /** The shipper changes the freight of an unloaded order; the driver agrees on the row's button. */
    @Test
    public void agreeToFreightChange() throws Exception {
        AppHost.home();
        JsonObject order = acceptedOrder("G3001", "");
        // the shipper, after unloading, proposes a new freight
        order.addProperty("orderStatus", "8");
        order.addProperty("modifyPriceStatus", "1");
        order.addProperty("changedTotalAmount", "3000");
        order.addProperty("modifyReason", "少装两吨");
        MyOrdersServerTest.openOrdersTab();
        ((TabLayout) AppHost.find(R.id.tablayout)).getTabAt(1).select();
        AppHost.settle();

        AppHost.click(R.id.tv_item_order_list_update_price);
        Activity change = AppHost.awaitNext();
        assertEquals(OrderFreightChangeConfirmationActivity.class, change.getClass());
        AppHost.screenshot(change, new File("target/screens/agreeToFreightChange.png"));
        // The old total is the 3200 quote from acceptedOrder; the new one is the proposed 3000.
        assertEquals("3200", AppHost.shownText(R.id.tv_order_driver_old_agreement_totalAmount));
        assertEquals("3000", AppHost.shownText(R.id.tv_order_driver_agreement_totalAmount));
        assertEquals("少装两吨", AppHost.shownText(R.id.tv_order_driver_agreement_change_why));
        assertEquals(Store.s(order.getAsJsonArray("unloadingInfos").get(0).getAsJsonObject(), "planUnloadTime"),
                ((android.widget.TextView) AppHost.find(R.id.llXhContainer).findViewById(R.id.tv_zh_time)).getText().toString());
        AppHost.click(R.id.tv_order_driver_agreement_true);
        // Agreeing is expected to write the new amount into expectedPrice and close the screen.
        assertEquals("3000", Store.s(order, "expectedPrice"));
        assertEquals(true, change.isFinishing());
    }

    /** "确认签约" on the agreement: the payment screen. */
    private Activity payScreen() throws Exception {
        // The same button that signs a no-deposit order leads to the payment screen when a deposit
        // was offered.
        AppHost.click(R.id.tv_order_driver_agreement_true);
        Activity pay = AppHost.awaitNext();
        assertEquals(OrderPayActivity.class, pay.getClass());
        return pay;
    }

    /** ConfirmAgreementActivity as the orders list starts it. */
    private static void agreement(JsonObject order) throws Exception {
        // The extras copy what the orders list passes: text 0, the order id and intentType "1002".
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmAgreementActivity.class)
                .putExtra("text", 0).putExtra("orderId", Store.s(order, "orderId")).putExtra("intentType", "1002"));
    }

    /** The driver quotes 3200 on a new load like a seeded one; the shipper accepts: to sign. */
    private JsonObject acceptedOrder(String like, String margin) {
        Store st = server.store();
        // A new load copied from the seed keeps the seed itself untouched.
        JsonObject g = AppHost.publishLoadLike(like);
        LoginBean login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        RetrofitFactory.getRetrofit().create(ApiService.class).getDriverOfferBj("Bearer " + login.getAccess_token(),
                login.getUserId(), Store.s(g, "orderId"), "3200", "", margin).blockingFirst();
        // find returns the store's own object, so later edits to it are seen by the server.
        JsonObject o = st.find("orders", "orderId", Store.s(g, "orderId"));
        assertNotNull(o);
        // the shipper accepts the quote
        o.addProperty("orderStatus", "3");
        o.addProperty("orderStatusDesc", "待签约");
        g.addProperty("goodsStatus", "1");
        return o;
    }
}
