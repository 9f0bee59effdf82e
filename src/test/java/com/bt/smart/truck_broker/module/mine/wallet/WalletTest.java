/*
 * Robolectric tests that drive a seeded, certified driver's wallet screens against the TruckServer
 * test server and check each screen against the server's Store. Most tests reach the wallet
 * through openWallet (home, the 我的 tab, then the wallet entry), and top-up and withdrawal go on
 * through pickCard, which chooses the first card and returns the screen it starts. Two withdrawal
 * tests skip the wallet: they sign in and start the withdraw screen directly with the card
 * picker's extras. Verification codes are read back from the store by phone after 获取验证码, and
 * balances and transactions are read through driver() and where().
 */
package com.bt.smart.truck_broker.module.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.mine.kotlin.MineMyAccountActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineRechargeActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineTransactionDetailsActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineTransactionDetailsDetailsActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineWithdrawActivityKt;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.widget.web.WithdrawalExpressWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The seeded driver's wallet, from the home screen's 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsAndHidesTheServersBalance() throws Exception {
        Activity wallet = openWallet();
        AppHost.screenshot(wallet, new File("target/screens/walletShowsAndHidesTheServersBalance.png"));
        // The balance is kept as the store's string, so the shown text must match it character for
        // character.
        String balance = Store.s(driver(), "balance");
        assertEquals(balance, AppHost.shownText(R.id.tv_my_account_number));
        assertEquals("共有1张银行卡", AppHost.shownText(R.id.tv_my_account_yhk));
        // The eye icon toggles. The first tap masks the balance, and the second restores the same
        // string.
        AppHost.click(R.id.iv_my_account_hidden);
        assertEquals("****", AppHost.shownText(R.id.tv_my_account_number));
        AppHost.click(R.id.iv_my_account_hidden);
        assertEquals(balance, AppHost.shownText(R.id.tv_my_account_number));
        // The coupons entry opens nothing; it only raises a toast.
        AppHost.click(R.id.ll_my_account_coupons);
        assertEquals("敬请期待...", AppHost.awaitToast());
    }

    @Test
    public void topUpFromABankCardStaysUnpaid() throws Exception {
        openWallet();
        String balance = Store.s(driver(), "balance");
        AppHost.click(R.id.ll_my_account_cz);
        Activity recharge = pickCard();
        assertEquals(MineRechargeActivityKt.class, recharge.getClass());
        AppHost.type(R.id.et_mine_recharge_money, "200");
        AppHost.click(R.id.tv_mine_recharge_get_code);
        // The code is the one the server issued for the seeded phone when 获取验证码 was tapped, so the
        // confirm passes the code check.
        AppHost.type(R.id.et_mine_recharge_second_code, server().store().codeFor("13800000001"));
        // Clears the toasts from the code request so the next assertion reads the toast the
        // confirm raises.
        ShadowToast.reset();
        AppHost.click(R.id.tv_mine_recharge_sure);
        assertEquals("充值未完成:支付未到账", AppHost.awaitToast());
        AppHost.screenshot(recharge, new File("target/screens/topUpFromABankCardStaysUnpaid.png"));
        // A top-up that is not paid starts no further screen.
        assertNull(AppHost.next());
        // The store's balance is unchanged because the payment never arrived.
        assertEquals(balance, Store.s(driver(), "balance"));
        // The first stored transaction of type "1" is the record this top-up left.
        JsonObject t = server().store().where("transactions", x -> "1".equals(Store.s(x, "type"))).get(0);
        assertEquals("未支付", Store.s(t, "statusDesc"));
    }

    @Test
    public void anAmountPastedAfterAnAmountWithAPointIsRefused() throws Exception {
        openWallet();
        AppHost.click(R.id.ll_my_account_cz);
        pickCard();
        AppHost.type(R.id.et_mine_recharge_money, "1.5");
        ((android.widget.EditText) AppHost.find(R.id.et_mine_recharge_money)).getText().append("0.5");
        assertEquals("1.5", AppHost.shownText(R.id.et_mine_recharge_money));
    }

    @Test
    public void withdrawAfterSigningTheNotice() throws Exception {
        Activity wallet = openWallet();
        // Parsed so the expected balance after withdrawing 100 can be computed.
        double balance = Double.parseDouble(Store.s(driver(), "balance"));
        AppHost.click(R.id.tv_my_account_tx);
        Activity notice = AppHost.awaitNext();
        assertEquals(WithdrawalExpressWebActivity.class, notice.getClass());
        AppHost.screenshot(notice, new File("target/screens/withdrawAfterSigningTheNotice-notice.png"));
        // the driver signs on the notice page; the page then goes on to the app's callback address
        WebView web = (WebView) notice.findViewById(R.id.webview);
        // Fetches over HTTP the page the notice WebView last loaded, and takes its first href as
        // the signing link.
        Matcher sign = Pattern.compile("href=\"([^\"]+)\"").matcher(get(shadowOf(web).getLastLoadedUrl()));
        assertTrue(sign.find());
        // The page behind the signing link refers to the callback host, which the notice screen
        // watches for.
        assertTrue(get(sign.group(1)).contains("signing-done.example"));
        // The shadow WebView renders no page and follows no link, so the test reports the callback
        // load to the screen's WebViewClient itself. The screen answers with a toast and finishes.
        shadowOf(web).getWebViewClient().onLoadResource(web, "http://signing-done.example/withdraw");
        assertEquals("签署完成，您可以可以申请提现了", AppHost.awaitToast());
        assertTrue(notice.isFinishing());

        AppHost.click(R.id.tv_my_account_tx);
        Activity withdraw = pickCard();
        assertEquals(MineWithdrawActivityKt.class, withdraw.getClass());
        AppHost.type(R.id.et_withdraw_money, "100");
        AppHost.click(R.id.tv_withdraw_bank_card_pay_second_get_code);
        AppHost.type(R.id.et_withdraw_bank_card_pay_second_code, server().store().codeFor("13800000001"));
        AppHost.screenshot(withdraw, new File("target/screens/withdrawAfterSigningTheNotice.png"));
        ShadowToast.reset();
        AppHost.click(R.id.tv_withdraw_bank_card_pay_second_sure);
        assertEquals("提现申请已提交", AppHost.awaitToast());
        assertTrue(withdraw.isFinishing());
        // The format uses the default locale with two decimals; for example, a balance of 1234.5
        // is expected to become "1134.50".
        assertEquals(String.format("%.2f", balance - 100), Store.s(driver(), "balance"));
        assertEquals(String.format("%.2f", balance - 100), AppHost.shownText(R.id.tv_my_account_number));
        // the bank's payout never comes: the withdrawal stays in process
        JsonObject t = server().store().where("transactions", x -> "2".equals(Store.s(x, "type")) && "100.00".equals(Store.s(x, "amount"))).get(0);
        assertEquals("提现处理中", Store.s(t, "statusDesc"));
    }

    @Test
    public void withdrawalOverTheBalanceOrWithAWrongCodeIsRefused() throws Exception {
        // Certifies the seeded driver and starts the server, without opening the home screen.
        server();
        AppHost.signIn("13800000001", "a123456");
        String balance = Store.s(driver(), "balance");
        // the extras the wallet's card picker gives
        Activity withdraw = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineWithdrawActivityKt.class)
                .putExtra("bankcardId", "K101").putExtra("type", "bankCard").putExtra("phone", "13800000001")
                .putExtra("bankcardLogo", "").putExtra("bankcardName", "中国工商银行(4567)").putExtra("bankCardNumber", "K101"));
        // 99999 is above the seeded balance, so the code request is refused before any code is
        // issued.
        AppHost.type(R.id.et_withdraw_money, "99999");
        AppHost.click(R.id.tv_withdraw_bank_card_pay_second_get_code);
        assertEquals("余额不足", AppHost.awaitToast());
        AppHost.type(R.id.et_withdraw_bank_card_pay_second_code, "0000");
        AppHost.click(R.id.tv_withdraw_bank_card_pay_second_sure);
        // The confirm makes its own amount check. The message embeds the store's balance string
        // verbatim.
        assertEquals("请输入不大于" + balance + "的提现金额", AppHost.awaitToast());

        AppHost.type(R.id.et_withdraw_money, "10");
        AppHost.click(R.id.tv_withdraw_bank_card_pay_second_get_code);
        String code = server().store().codeFor("13800000001");
        // Types a code that is sure to differ from the issued one: "1111" when the server issued
        // "0000", otherwise "0000".
        AppHost.type(R.id.et_withdraw_bank_card_pay_second_code, code.equals("0000") ? "1111" : "0000");
        ShadowToast.reset();
        AppHost.click(R.id.tv_withdraw_bank_card_pay_second_sure);
        assertEquals("验证码错误", AppHost.awaitToast());
        // A refused code leaves the balance unchanged, and the withdraw screen stays open.
        assertEquals(balance, Store.s(driver(), "balance"));
        assertTrue(!withdraw.isFinishing());
    }

    @Test
    public void aWithdrawalAmountOfADotAloneIsRefused() throws Exception {
        server();
        AppHost.signIn("13800000001", "a123456");
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineWithdrawActivityKt.class)
                .putExtra("bankcardId", "K101").putExtra("type", "bankCard").putExtra("phone", "13800000001")
                .putExtra("bankcardLogo", "").putExtra("bankcardName", "中国工商银行(4567)").putExtra("bankCardNumber", "K101"));
        // A lone point is not a usable amount, and the screen refuses it at the code request.
        AppHost.type(R.id.et_withdraw_money, ".");
        AppHost.click(R.id.tv_withdraw_bank_card_pay_second_get_code);
        assertEquals("请输入正确的提现金额", AppHost.awaitToast());
    }

    @Test
    public void historyListsTheServersTransactionsAndOpensOne() throws Exception {
        openWallet();
        AppHost.click(R.id.tv_my_account_zd);
        Activity history = AppHost.awaitNext();
        assertEquals(MineTransactionDetailsActivityKt.class, history.getClass());
        AppHost.screenshot(history, new File("target/screens/historyListsTheServersTransactionsAndOpensOne.png"));
        ListView list = (ListView) AppHost.find(R.id.mine_record_details_lists);
        // The seeded transaction is expected in the list's last row.
        int row = list.getCount() - 1;
        // The seeded record T101 supplies the amount the details screen must show.
        JsonObject seeded = server().store().find("transactions", "transactionId", "T101");
        assertEquals("运费收入", ((com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsListBean) list.getItemAtPosition(row)).getTransactionDesc());
        // Passes no view; both position and id are the row index.
        list.performItemClick(null, row, row);
        Activity details = AppHost.next();
        assertEquals(MineTransactionDetailsDetailsActivityKt.class, details.getClass());
        // Lets the details screen finish loading before its texts are read.
        AppHost.settle();
        AppHost.screenshot(details, new File("target/screens/historyListsTheServersTransactionsAndOpensOne-details.png"));
        assertEquals("运费收入", AppHost.shownText(R.id.tv_mine_transaction_details_details_top_title));
        assertEquals(Store.s(seeded, "amount"), AppHost.shownText(R.id.tv_mine_transaction_details_details_top_money));
    }

    /** The seeded driver, certified, opens the app and taps 我的 then 我的钱包. */
    private static Activity openWallet() throws Exception {
        // Certifies the driver and starts the server before the app shows home.
        server();
        AppHost.home();
        // Tab index 4 is 我的.
        AppHost.tapHomeTab(4);
        AppHost.click(R.id.ll_mine_wallet);
        // Waits for the activity that the wallet tap starts.
        Activity wallet = AppHost.awaitNext();
        assertEquals(MineMyAccountActivityKt.class, wallet.getClass());
        return wallet;
    }

    /** In the wallet's card picker, the first card, then 确定: the screen it starts. */
    private static Activity pickCard() throws Exception {
        // Lets the card picker fill its list before the first item is clicked.
        AppHost.settle();
        ((ListView) AppHost.find(R.id.sl_pop_cz_way_select_select)).performItemClick(null, 0, 0);
        AppHost.click(R.id.tv_pop_cz_way_select_sure);
        return AppHost.next();
    }

    /** The server, the seeded driver certified. */
    private static TruckServer server() {
        // Certification comes first, so the server starts with the seeded driver already
        // certified.
        AppHost.certify("13800000001");
        return TruckServer.start();
    }

    private static JsonObject driver() {
        // The user record is looked up again on each call, so it reflects any balance changes the
        // screens caused.
        return TruckServer.start().store().userByPhone("13800000001");
    }

    private static String get(String url) throws Exception {
        // try-with-resources closes the URL's stream. The body is read as UTF-8.
        try (Scanner in = new Scanner(new URL(url).openStream(), StandardCharsets.UTF_8.name())) {
            // The "\A" delimiter makes next() return the whole body as one token. An empty body
            // makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }
}
