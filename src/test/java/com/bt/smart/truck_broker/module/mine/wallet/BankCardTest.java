/*
 * Robolectric tests of the wallet's bank-card screens, run as the seeded driver 13800000001
 * against the in-process TruckServer, whose store keeps cards in a "bankCards" table. openCards
 * walks from the home screen to the card list. A card is bound either through the two add screens
 * or through bindByApi, which makes the same two Retrofit calls. In both cases the SMS code is
 * read back from the store with codeFor. Unbinding takes a pay password typed into the topmost
 * window's EditText. After each action the test checks both the store (card) and the list on
 * screen (listed).
 */
package com.bt.smart.truck_broker.module.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.MineAddBankCardActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.mine.kotlin.MineAddBankCardSureCodeActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineBankCardDetailsActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineMyAccountActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineMyBankCardActivityKt;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The seeded driver's bank cards: listed, bound with an SMS code, unbound with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void walletListsTheServersCards() throws Exception {
        Activity list = openCards();
        AppHost.screenshot(list, new File("target/screens/walletListsTheServersCards.png"));
        // The list's items are the card beans themselves, so the card number is read from the bean
        // rather than from the row's text.
        MineMyBankCardBean first = (MineMyBankCardBean) ((ListView) AppHost.find(R.id.lv_bank_card)).getItemAtPosition(0);
        assertEquals("6222020200001234567", first.getCardNo());
        assertEquals("中国工商银行", AppHost.shownText(R.id.tv_item_bank_card_title));
        assertEquals("借记卡", AppHost.shownText(R.id.tv_item_bank_card_status));
    }

    @Test
    public void addingACardWithItsSmsCodeListsIt() throws Exception {
        Activity list = openCards();
        AppHost.click(R.id.tv_titlebar_right);
        Activity add = AppHost.next();
        assertEquals(MineAddBankCardActivity.class, add.getClass());
        // The card prefix plus the first ten digits of nanoTime gives a 16-character number that
        // differs from run to run, so the new card never clashes with one already bound.
        String cardNo = "622848" + String.valueOf(System.nanoTime()).substring(0, 10);
        AppHost.type(R.id.et_add_bank_card_first_number, cardNo);
        AppHost.type(R.id.et_add_bank_card_first_phone, "13800000001");
        AppHost.screenshot(add, new File("target/screens/addingACardWithItsSmsCodeListsIt.png"));
        AppHost.click(R.id.tv_add_bank_card_first_next);
        Activity code = AppHost.next();
        assertEquals(MineAddBankCardSureCodeActivityKt.class, code.getClass());
        // The code screen shows the bank that the server matched to the typed number.
        assertEquals("中国农业银行", AppHost.shownText(R.id.tv_add_bank_card_second_name));
        // The code the server issued for this phone is read straight from the store, as if it had
        // arrived by SMS.
        AppHost.type(R.id.et_add_bank_card_second_code, TruckServer.start().store().codeFor("13800000001"));
        AppHost.screenshot(code, new File("target/screens/addingACardWithItsSmsCodeListsIt-code.png"));
        AppHost.click(R.id.tv_add_card_second_sure);
        assertEquals("绑定成功", AppHost.awaitToast());
        // Confirming closes both add screens, which returns the user to the card list.
        assertTrue(code.isFinishing() && add.isFinishing());
        assertNotNull(card(cardNo));
        assertTrue(listed(cardNo));
    }

    @Test
    public void unbindingACardAsksThePayPasswordThenItIsGone() throws Exception {
        // The card is bound before the list opens, so the list's first load already includes it.
        String cardNo = bindByApi();
        Activity list = openCards();
        Activity details = openDetails(cardNo);
        assertEquals("我的银行卡", AppHost.shownText(R.id.tv_toolbar_title));
        AppHost.screenshot(details, new File("target/screens/unbindingACardAsksThePayPasswordThenItIsGone.png"));
        assertEquals("¥50000.00", AppHost.shownText(R.id.tv_bank_card_details_db_xe));
        assertEquals("¥200000.00", AppHost.shownText(R.id.tv_bank_card_details_day_xe));
        AppHost.click(R.id.tv_bank_card_details_remove);
        AppHost.screenshot(details, new File("target/screens/unbindingACardAsksThePayPasswordThenItIsGone-password.png"));
        // Only setText follows, with no confirm tap: six digits in the pop-up's field are enough
        // to send the unbind request.
        payPassword().setText("135790");
        AppHost.settle();
        assertEquals("解绑成功", AppHost.awaitToast());
        assertTrue(details.isFinishing());
        assertNull(card(cardNo));
        assertTrue(!listed(cardNo));
    }

    @Test
    public void wrongCodeWrongPayPasswordAndEmptyCardNumberAreRefused() throws Exception {
        AppHost.signIn("13800000001", "a123456");
        Activity add = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineAddBankCardActivity.class));
        AppHost.click(R.id.tv_add_bank_card_first_next);
        // With no card number typed the first screen refuses, and the assertion below confirms no
        // next screen was started.
        assertEquals("请完善银行卡号信息", AppHost.awaitToast());
        assertNull(AppHost.next());

        String cardNo = "621700" + String.valueOf(System.nanoTime()).substring(0, 10);
        AppHost.type(R.id.et_add_bank_card_first_number, cardNo);
        AppHost.type(R.id.et_add_bank_card_first_phone, "13800000001");
        AppHost.click(R.id.tv_add_bank_card_first_next);
        AppHost.next();
        String code = TruckServer.start().store().codeFor("13800000001");
        // Picks a four-digit code that surely differs from the issued one: "1111" if the real code
        // is "0000", otherwise "0000".
        AppHost.type(R.id.et_add_bank_card_second_code, code.equals("0000") ? "1111" : "0000");
        // The toast is cleared so that awaitToast cannot return the toast left over from the
        // earlier step.
        ShadowToast.reset();
        AppHost.click(R.id.tv_add_card_second_sure);
        assertEquals("验证码错误", AppHost.awaitToast());
        assertNull(card(cardNo));

        String bound = bindByApi();
        // the extras the card list gives
        Activity details = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineBankCardDetailsActivityKt.class)
                .putExtra("bankCardId", Store.s(card(bound), "id")).putExtra("bankCardBgImg", "").putExtra("bankCardBgLogo", "")
                .putExtra("bankCardBgTitle", "招商银行").putExtra("bankCardBgStatus", "借记卡").putExtra("bankCardBgNumber", bound));
        AppHost.click(R.id.tv_bank_card_details_remove);
        ShadowToast.reset();
        payPassword().setText("000000");
        assertEquals("支付密码错误", AppHost.awaitToast());
        // The wrong password leaves the card bound in the store.
        assertNotNull(card(bound));
        AppHost.click(R.id.ll_toolbar_left);
        assertTrue(details.isFinishing());
    }

    /** The driver opens the app, taps 我的, 我的钱包, then 银行卡. */
    private static Activity openCards() throws Exception {
        AppHost.certify("13800000001");
        AppHost.home();
        AppHost.tapHomeTab(4);
        AppHost.click(R.id.ll_mine_wallet);
        assertEquals(MineMyAccountActivityKt.class, AppHost.awaitNext().getClass());
        AppHost.click(R.id.ll_my_account_yhk);
        Activity list = AppHost.next();
        assertEquals(MineMyBankCardActivityKt.class, list.getClass());
        return list;
    }

    /** Taps the listed card with this number: its details screen. */
    private static Activity openDetails(String cardNo) throws Exception {
        // Searches the list item by item by card number and clicks the matching position without a
        // row view, using the position as the id too; a card that is not listed fails the test.
        ListView list = (ListView) AppHost.find(R.id.lv_bank_card);
        for (int i = 0; i < list.getCount(); i++) {
            if (cardNo.equals(((MineMyBankCardBean) list.getItemAtPosition(i)).getCardNo())) {
                list.performItemClick(null, i, i);
                Activity details = AppHost.next();
                assertEquals(MineBankCardDetailsActivityKt.class, details.getClass());
                return details;
            }
        }
        throw new AssertionError("card not listed: " + cardNo);
    }

    private static boolean listed(String cardNo) throws Exception {
        // Settles first so that a reload started by the last action has reached the list before it
        // is searched.
        AppHost.settle();
        ListView list = (ListView) AppHost.find(R.id.lv_bank_card);
        for (int i = 0; i < list.getCount(); i++) {
            if (cardNo.equals(((MineMyBankCardBean) list.getItemAtPosition(i)).getCardNo())) {
                return true;
            }
        }
        return false;
    }

    /** A card bound by the app's own calls (code, then the code back), as the add screens make them. */
    private static String bindByApi() {
        // Binds a card in two steps. The first call returns a transaction number; the second sends
        // that number back with the code the store issued. The card number is returned so the
        // caller can find the card.
        TruckServer server = TruckServer.start();
        LoginBean login = AppHost.signIn("13800000001", "a123456");
        ApiService api = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The same unique-number scheme as in the add test, using the prefix that is also sent as
        // the third argument below.
        String cardNo = "622588" + String.valueOf(System.nanoTime()).substring(0, 10);
        String auth = "Bearer " + login.getAccess_token();
        String trance = api.getBankCardCode(auth, cardNo, "13800000001", "622588", login.getUserId()).blockingFirst().getData().getTranceNum();
        api.getSureBindBankCard(auth, trance, server.store().codeFor("13800000001")).blockingFirst();
        return cardNo;
    }

    /**
     * Returns the first stored card with this number, or null when none is stored.
     */
    private static JsonObject card(String cardNo) {
        List<JsonObject> found = TruckServer.start().store().where("bankCards", c -> cardNo.equals(Store.s(c, "cardNo")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The pay-password pop-up's field. */
    private static EditText payPassword() throws Exception {
        // The last window is taken as the pop-up opened most recently; its first EditText is the
        // password field, and a missing one fails with the message below.
        List<View> windows = AppHost.windows();
        EditText field = AppHost.firstView(windows.get(windows.size() - 1), v -> v instanceof EditText);
        assertNotNull("no pay-password pop-up", field);
        return field;
    }
}
