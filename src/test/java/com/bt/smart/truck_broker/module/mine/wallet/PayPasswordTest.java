/*
 * Robolectric tests of opening the wallet account and of the payment password, run against the
 * in-process TruckServer. Each test registers a fresh driver through newDriver and marks the
 * driver as verified directly in the store. openedDriver also sets the wallet as open with a known
 * password. The tests then reach the screens through the mine tab (openPayment) or start them
 * directly. After each step they check the stored user's walletStatus and payPassword, with SMS
 * codes read back through codeFor.
 */
package com.bt.smart.truck_broker.module.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.module.mine.kotlin.MineChangePaymentPasswordActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MinePaymentManagementActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineRetrievePaymentPasswordActivityKt;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Opening the wallet account and the payment password: changed, reset by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Test
    public void aNewDriverOpensTheWalletAccountWithAPayPassword() throws Exception {
        String phone = newDriver();
        AppHost.home(phone);
        AppHost.tapHomeTab(4);
        AppHost.click(R.id.ll_mine_wallet);
        // For a driver whose wallet is not open yet, the wallet row shows a prompt first, and
        // confirming it leads on to the account-opening screen.
        AppHost.click(R.id.pop_tv_ok);
        Activity open = AppHost.next();
        assertEquals(MineTongLianRealNameAuthenticationActivity.class, open.getClass());
        // The code must be requested before codeFor can return the code the server issued for this
        // phone.
        AppHost.click(R.id.tv_authencation_second_get_code);
        AppHost.type(R.id.et_authencation_second_code, store().codeFor(phone));
        AppHost.type(R.id.et_authencation_pay_password, "246810");
        AppHost.type(R.id.et_authencation_sure_pay_password, "246810");
        AppHost.click(R.id.iv_authencation_agree);
        AppHost.screenshot(open, new File("target/screens/aNewDriverOpensTheWalletAccountWithAPayPassword.png"));
        AppHost.click(R.id.tv_authencation_sure_upload);
        assertEquals("开通成功", AppHost.awaitToast());
        assertTrue(open.isFinishing());
        JsonObject u = store().userByPhone(phone);
        // Opening the account sets walletStatus to "1" and stores the password that was typed.
        assertEquals("1", Store.s(u, "walletStatus"));
        assertEquals("246810", Store.s(u, "payPassword"));
    }

    @Test
    public void changingThePayPasswordRefusesTheOldOne() throws Exception {
        String phone = openedDriver("135790");
        openPayment(phone);
        AppHost.click(R.id.ll_mine_apay_manage_update);
        Activity change = AppHost.next();
        assertEquals(MineChangePaymentPasswordActivityKt.class, change.getClass());
        changeScreen("135790", "864200");
        AppHost.screenshot(change, new File("target/screens/changingThePayPasswordRefusesTheOldOne.png"));
        AppHost.click(R.id.tv_mine_change_pay_password_sure);
        assertEquals("修改成功", AppHost.awaitToast());
        assertTrue(change.isFinishing());
        assertEquals("864200", Store.s(store().userByPhone(phone), "payPassword"));

        AppHost.click(R.id.ll_mine_apay_manage_update);
        Activity again = AppHost.next();
        // The old password is now wrong, so the change is refused and the screen stays open.
        changeScreen("135790", "111222");
        ShadowToast.reset();
        AppHost.click(R.id.tv_mine_change_pay_password_sure);
        assertEquals("原支付密码错误", AppHost.awaitToast());
        // The refused change leaves the screen open, so the next attempt reuses it.
        assertTrue(!again.isFinishing());
        // a new password that the six-digit pop-up could never take
        changeScreen("864200", "1234");
        ShadowToast.reset();
        AppHost.click(R.id.tv_mine_change_pay_password_sure);
        assertEquals("支付密码为6位数字", AppHost.awaitToast());
        // Neither refused change touched the stored password, which still holds the one from the
        // first change.
        assertEquals("864200", Store.s(store().userByPhone(phone), "payPassword"));
    }

    @Test
    public void resettingAForgottenPayPasswordBySmsCode() throws Exception {
        String phone = openedDriver("135790");
        openPayment(phone);
        AppHost.click(R.id.ll_mine_apay_manage_back);
        Activity reset = AppHost.next();
        assertEquals(MineRetrievePaymentPasswordActivityKt.class, reset.getClass());
        assertEquals("找回支付密码", AppHost.shownText(R.id.tv_toolbar_title));
        // Backing out of the reset screen closes it; it is then opened afresh for the actual
        // reset.
        AppHost.click(R.id.ll_toolbar_left);
        assertTrue(reset.isFinishing());
        AppHost.click(R.id.ll_mine_apay_manage_back);
        reset = AppHost.next();
        AppHost.click(R.id.tv_mine_ret_pay_password_auth_code);
        // Read only after the code was requested above.
        String code = store().codeFor(phone);
        AppHost.type(R.id.et_mine_ret_pay_password_new, "975310");
        AppHost.type(R.id.et_mine_ret_pay_password_sure_new, "975310");
        // a wrong code first
        AppHost.type(R.id.et_mine_ret_pay_password_auth_code, code.equals("0000") ? "1111" : "0000");
        AppHost.click(R.id.tv_mine_ret_pay_password_sure);
        assertEquals("验证码错误", AppHost.awaitToast());
        // The wrong code left the stored password as it was.
        assertEquals("135790", Store.s(store().userByPhone(phone), "payPassword"));

        AppHost.type(R.id.et_mine_ret_pay_password_auth_code, code);
        AppHost.screenshot(reset, new File("target/screens/resettingAForgottenPayPasswordBySmsCode.png"));
        ShadowToast.reset();
        AppHost.click(R.id.tv_mine_ret_pay_password_sure);
        assertEquals("设置成功", AppHost.awaitToast());
        assertTrue(reset.isFinishing());
        assertEquals("975310", Store.s(store().userByPhone(phone), "payPassword"));

        AppHost.click(R.id.ll_mine_apay_manage_update);
        AppHost.next();
        // The reset took effect: the password from before the reset is now refused as the old one.
        changeScreen("135790", "111222");
        ShadowToast.reset();
        AppHost.click(R.id.tv_mine_change_pay_password_sure);
        assertEquals("原支付密码错误", AppHost.awaitToast());
    }

    @Test
    public void openingTheWalletRefusesAWrongCodeAndUnequalPasswords() throws Exception {
        String phone = newDriver();
        AppHost.home(phone);
        Activity open = AppHost.start(new android.content.Intent(RuntimeEnvironment.getApplication(), MineTongLianRealNameAuthenticationActivity.class));
        AppHost.click(R.id.tv_authencation_second_get_code);
        // The two passwords differ while the code is the correct one, so the first refusal must be
        // the mismatch rather than the code.
        AppHost.type(R.id.et_authencation_pay_password, "246810");
        AppHost.type(R.id.et_authencation_sure_pay_password, "246811");
        AppHost.type(R.id.et_authencation_second_code, store().codeFor(phone));
        AppHost.click(R.id.iv_authencation_agree);
        AppHost.click(R.id.tv_authencation_sure_upload);
        assertEquals("两次输入密码不一致", AppHost.awaitToast());
        String code = store().codeFor(phone);
        AppHost.type(R.id.et_authencation_second_code, code.equals("0000") ? "1111" : "0000");
        // Making the passwords equal leaves the wrong code as the only fault left.
        AppHost.type(R.id.et_authencation_sure_pay_password, "246810");
        ShadowToast.reset();
        AppHost.click(R.id.tv_authencation_sure_upload);
        assertEquals("验证码错误", AppHost.awaitToast());
        // Neither refusal opened the account, so walletStatus still reads "0" and the screen stays
        // open.
        assertEquals("0", Store.s(store().userByPhone(phone), "walletStatus"));
        assertTrue(!open.isFinishing());
    }

    /** A driver registered by the app's own calls, whose certifications have passed (the platform's review). */
    private static String newDriver() {
        // For a non-negative nanoTime the sum lies between 10000000 and 99999998, so "139" plus it
        // gives an 11-digit phone that differs from run to run.
        String phone = "139" + String.valueOf(10000000 + System.nanoTime() % 89999999);
        AppHost.registerDriver(phone, "a123456");
        JsonObject u = store().userByPhone(phone);
        // The store record is changed in place to give the just-registered user verified status
        // and identity details, with no review screens gone through.
        u.addProperty("realNameVerified", "5");
        u.addProperty("name", "李四");
        u.addProperty("idCard", "110101199001010022");
        return phone;
    }

    /** A new driver whose wallet account is open with this pay password (as opening the account leaves it). */
    private static String openedDriver(String payPassword) {
        String phone = newDriver();
        JsonObject u = store().userByPhone(phone);
        // Sets the same two fields that opening the account sets, so these tests can start from an
        // open wallet.
        u.addProperty("walletStatus", "1");
        u.addProperty("payPassword", payPassword);
        return phone;
    }

    /** 我的, the settings, then 支付密码: the payment management screen. */
    private static void openPayment(String phone) throws Exception {
        AppHost.home(phone);
        AppHost.tapHomeTab(4);
        AppHost.click(R.id.iv_mine_setting);
        AppHost.next();
        // the row answers once the settings screen has the user's status from the server
        Activity payment = null;
        // Tries the row up to ten times and stops as soon as a screen starts; if none starts, the
        // assertion below fails.
        for (int i = 0; i < 10 && payment == null; i++) {
            AppHost.click(R.id.ll_mine_setting_pay_password);
            payment = AppHost.next();
        }
        assertEquals(MinePaymentManagementActivityKt.class, payment.getClass());
    }

    /**
     * Types the old password, then the new one twice, so the new password and its confirmation
     * always match.
     */
    private static void changeScreen(String old, String pass) throws Exception {
        AppHost.type(R.id.et_mine_change_pay_password_old, old);
        AppHost.type(R.id.et_mine_change_pay_password_new, pass);
        AppHost.type(R.id.et_mine_change_pay_password_sure_new, pass);
    }

    private static Store store() {
        // Every call goes through TruckServer.start() to reach the store, which the tests read and
        // change directly.
        return TruckServer.start().store();
    }
}
