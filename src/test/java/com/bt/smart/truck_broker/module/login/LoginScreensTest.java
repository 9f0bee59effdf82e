/*
 * Runs the login, registration, password reset, agreement and forced-logout screens against the
 * server from TruckServer.start(), typing into and clicking views by id through AppHost. Each step
 * is checked by its toast text, by the next activity or started intent, by the user record in the
 * server's store, or by the user that UserLoginBiz saved. The seeded driver 13800000001 has the id
 * U1001 and the password a123456. The helpers work together: toastOf clears earlier toasts before
 * its click, newPhone gives a random 137 number for a new account, and wrong alters a code's last
 * digit so it is refused.
 */
package com.bt.smart.truck_broker.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.splash.WelcomeActivity;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Random;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

/** Login, registration, password reset, agreements and forced logout, typed and tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * A number the store does not know takes the SMS code through the invite-code screen and on to
     * home. An unticked agreement stops it at a toast.
     */
    @Test
    public void smsCodeLogsInANewNumberThroughTheInviteScreen() throws Exception {
        TruckServer server = TruckServer.start();
        String phone = newPhone();
        // The seeded driver signs in and is logged out, so the launch that follows routes to
        // LoginActivity.
        AppHost.signIn("13800000001", "a123456");
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        AppHost.launch();
        assertEquals(LoginActivity.class, AppHost.awaitNext().getClass());
        AppHost.type(R.id.et_login_new_phone, phone);
        assertEquals("请阅读并勾选页面协议", toastOf(R.id.tv_login_submit));
        // A null from next() means the refused submit started no screen.
        assertNull("agreement unticked: no code screen", AppHost.next());
        AppHost.click(R.id.iv_register_agree);
        AppHost.click(R.id.tv_login_submit);

        Activity codeScreen = AppHost.next();
        assertEquals(LoginInputCodeActivity.class, codeScreen.getClass());
        // The store keeps the code it issued for each phone, so the test reads back the one the
        // app requested.
        String code = server.store().codeFor(phone);
        AppHost.type(R.id.verificationcodeview, wrong(code));
        assertEquals("验证码错误", toastOf(R.id.tv_login_input_code_go_next));
        assertNull(AppHost.next());
        AppHost.type(R.id.verificationcodeview, code);
        AppHost.screenshot(codeScreen, new File("target/screens/smsCodeLogsInANewNumberThroughTheInviteScreen.png"));
        AppHost.click(R.id.tv_login_input_code_go_next);

        assertEquals(LoginInputInviteCodeActivity.class, AppHost.awaitNext().getClass());
        // The invite code typed here is the one later read back as the new user's referrer.
        AppHost.type(R.id.et_login_input_invite_code_qr_code, "000001");
        AppHost.click(R.id.tv_login_submit);
        assertEquals(MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
        assertEquals("000001", Store.s(server.store().userByPhone(phone), "referrer"));
        assertEquals(phone, UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getPhone());
    }

    /**
     * A registered number: the code screen's button reads 提交, and a correct code goes straight to
     * MainActivity as U1001 with no invite screen.
     */
    @Test
    public void smsCodeLogsInARegisteredNumberWithoutTheInviteScreen() throws Exception {
        TruckServer server = TruckServer.start();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppHost.type(R.id.et_login_new_phone, "13800000001");
        AppHost.click(R.id.iv_register_agree);
        AppHost.click(R.id.tv_login_submit);
        assertEquals(LoginInputCodeActivity.class, AppHost.next().getClass());
        assertEquals("提交", AppHost.shownText(R.id.tv_login_input_code_go_next));
        AppHost.type(R.id.verificationcodeview, server.store().codeFor("13800000001"));
        AppHost.click(R.id.tv_login_input_code_go_next);
        assertEquals(MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
        assertEquals("U1001", UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getUserId());
    }

    /**
     * Three presses of the login button, in order: an empty password, then a wrong one, then a
     * right one that reaches home.
     */
    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        TruckServer.start();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppHost.type(R.id.et_login_new_phone, "13800000001");
        AppHost.click(R.id.tv_phone_password_login);
        Activity login = AppHost.next();
        assertEquals(LoginNewsActivity.class, login.getClass());
        assertEquals("请输入密码", toastOf(R.id.bt_login));
        AppHost.type(R.id.et_login_password, "wrong123");
        assertEquals("账号或密码错误", toastOf(R.id.bt_login));
        assertNull(AppHost.next());

        AppHost.type(R.id.et_login_password, "a123456");
        AppHost.screenshot(login, new File("target/screens/passwordLoginRefusesAWrongPassword.png"));
        AppHost.click(R.id.bt_login);
        assertEquals(MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
        assertEquals("U1001", UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getUserId());
    }

    /**
     * An unregistered number with a password: the refused login offers a prompt, and its ok opens
     * RegisterActivity with the phone from the "phone" extra already filled in.
     */
    @Test
    public void passwordLoginOffersAnUnregisteredNumberRegistration() throws Exception {
        TruckServer.start();
        String phone = newPhone();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginNewsActivity.class).putExtra("phone", phone));
        AppHost.type(R.id.et_login_password, "abc123");
        AppHost.click(R.id.bt_login);
        // Only the arrival of a toast is awaited, so the prompt is up before pop_tv_ok is clicked;
        // its text is not checked.
        AppHost.awaitToast();
        AppHost.click(R.id.pop_tv_ok);
        Activity register = AppHost.next();
        assertEquals(RegisterActivity.class, register.getClass());
        assertEquals(phone, ((TextView) register.findViewById(R.id.et_register_phone)).getText().toString());
    }

    @Test
    public void registeredAccountLogsInWithItsPassword() throws Exception {
        TruckServer server = TruckServer.start();
        String phone = newPhone();
        // a driver signed up before, whose phone ends in the same six digits
        String twin = "139" + phone.substring(3);
        // The other account takes "139" plus the new number's last eight digits, so 13712345678
        // gives 13912345678. It is registered first with the same password, and the two accounts'
        // shareCodes are then compared.
        AppHost.registerDriver(twin, "abc123");
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginNewsActivity.class));
        AppHost.click(R.id.tv_login_create_account);
        Activity register = AppHost.next();
        assertEquals(RegisterActivity.class, register.getClass());
        AppHost.type(R.id.et_register_phone, phone);
        assertEquals("验证码已发送", toastOf(R.id.tv_register_getCode));
        AppHost.type(R.id.et_register_code, server.store().codeFor(phone));
        // the invite code the platform gave the seeded driver (his 邀请好友 screen shows it)
        String invite = Store.s(server.store().userByPhone("13800000001"), "shareCode");
        AppHost.type(R.id.et_register_qr_code, invite);
        AppHost.type(R.id.et_register_psd, "abc123");
        AppHost.type(R.id.et_psd_repeat, "abc124");
        // The submit toasts come in turn: mismatched passwords, then the unticked agreement, then
        // success once both are put right.
        assertEquals("密码不一致，请重新输入", toastOf(R.id.tv_submit));
        AppHost.type(R.id.et_psd_repeat, "abc123");
        assertEquals("请阅读并勾选页面协议", toastOf(R.id.tv_submit));
        AppHost.click(R.id.iv_register_agree);
        AppHost.screenshot(register, new File("target/screens/registeredAccountLogsInWithItsPassword.png"));
        assertEquals("注册成功", toastOf(R.id.tv_submit));
        // The store keeps the password as typed, and the referrer is the seeded driver's
        // shareCode.
        assertEquals("abc123", Store.s(server.store().userByPhone(phone), "password"));
        assertEquals(invite, Store.s(server.store().userByPhone(phone), "referrer"));
        // each has an invite code of his own
        assertNotEquals(Store.s(server.store().userByPhone(twin), "shareCode"), Store.s(server.store().userByPhone(phone), "shareCode"));

        // back on the login screen, which now holds the new number
        assertEquals(phone, AppHost.shownText(R.id.et_login_phone));
        // Registering returns to the login screen with the new number shown, so only the password
        // is typed here.
        AppHost.type(R.id.et_login_password, "abc123");
        AppHost.click(R.id.bt_login);
        assertEquals(MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
    }

    /** Registering through an invite link: the link's code goes with the registration, so the screen shows no code field. */
    @Test
    public void inviteLinkRegistrationShowsNoCodeField() throws Exception {
        TruckServer.start();
        AppHost.signIn("13800000001", "a123456");
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        try {
            // The invite link carries u_id and opens WelcomeActivity. The intent it starts is run
            // next, then the password login and the create-account link lead on to registration.
            AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("truckbroker://open?u_id=000001"))
                    .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
            AppHost.start(AppHost.awaitStarted());
            AppHost.click(R.id.tv_phone_password_login);
            AppHost.next();
            AppHost.click(R.id.tv_login_create_account);
            Activity register = AppHost.next();
            assertEquals(RegisterActivity.class, register.getClass());
            AppHost.screenshot(register, new File("target/screens/inviteLinkRegistrationShowsNoCodeField.png"));
            // A null lookup means the invite-code field is not in the screen's views at all.
            assertNull(AppHost.find(R.id.et_register_qr_code));
            assertNull(AppHost.findText("邀请码(选填)"));
        } finally {
            // the link is forgotten, as on a fresh start without one
            JMLinkAPI.getInstance().routerV2(Uri.parse("truckbroker://open"));
        }
    }

    /**
     * A reset with a wrong code is refused. With the right code it replaces old123 with new456, so
     * the old password is refused and the new one logs in.
     */
    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        TruckServer server = TruckServer.start();
        String phone = newPhone();
        AppHost.registerDriver(phone, "old123");
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginNewsActivity.class).putExtra("phone", phone));
        AppHost.click(R.id.tv_login_forgot_password);
        Activity forgot = AppHost.next();
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        assertEquals("验证码已发送", toastOf(R.id.tv_forgot_password_gcode));
        String code = server.store().codeFor(phone);
        AppHost.type(R.id.et_forgot_password_code, wrong(code));
        AppHost.type(R.id.et_forgot_password_psd, "new456");
        AppHost.type(R.id.et_forgot_password_psd_repeat, "new456");
        assertEquals("验证码错误", toastOf(R.id.tv_submit));
        AppHost.type(R.id.et_forgot_password_code, code);
        AppHost.screenshot(forgot, new File("target/screens/resetPasswordReplacesTheOldOne.png"));
        assertEquals("密码已重置", toastOf(R.id.tv_submit));

        // After the reset the login screen is shown again, and its password field takes both
        // attempts.
        AppHost.type(R.id.et_login_password, "old123");
        assertEquals("账号或密码错误", toastOf(R.id.bt_login));
        AppHost.type(R.id.et_login_password, "new456");
        AppHost.click(R.id.bt_login);
        assertEquals(MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void agreementLinkShowsTheServersText() throws Exception {
        TruckServer.start();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView agreement = (TextView) AppHost.find(R.id.tv_register_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // The first clickable span in the agreement text opens HetmlActivity, whose title is the
        // agreement's name.
        Intent page = AppHost.awaitStarted();
        assertEquals(HetmlActivity.class.getName(), page.getComponent().getClassName());
        Activity html = AppHost.start(page);
        assertEquals("用户服务协议", ((TextView) html.findViewById(R.id.html_fh_tv_title)).getText().toString());
        AppHost.screenshot(html, new File("target/screens/agreementLinkShowsTheServersText.png"));
    }

    @Test
    public void refusedTokenReturnsToLoginWithTheUserCleared() throws Exception {
        // The session is ended on the server while the app still holds the token; the profile
        // tab's load is then refused.
        TruckServer.start();
        AppHost.home();
        // the server ends this session (the account's token is withdrawn)
        String token = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getAccess_token();
        // The logout endpoint is called directly with the saved token, and blockingFirst waits for
        // its reply, so the token is withdrawn before the tab opens.
        RetrofitFactory.getRetrofit().create(ApiService.class).getUserLoginOut("Bearer " + token, "U1001", token).blockingFirst();

        // the profile tab loads the driver's data with that token
        AppHost.tapHomeTab(4);
        Intent login = AppHost.awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking keeps only the CLEAR_TASK bit, so any other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).detectUserLoginStatus());
    }

    @Test
    public void loginElsewhereShowsThePopUpAndReturnsToLogin() throws Exception {
        TruckServer.start();
        Activity main = AppHost.home();
        // the IM service tells its receivers that the account logged in on another device
        ((BaseActivitys<?>) main).onEventMainThread(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout));
        // The pop-up is up and the saved user is already cleared before ok is clicked; the click
        // only starts LoginActivity.
        AppHost.settle();
        assertNotNull(AppHost.find(R.id.pop_tv_ok));
        assertFalse(UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).detectUserLoginStatus());
        AppHost.screenshot(main, new File("target/screens/loginElsewhereShowsThePopUpAndReturnsToLogin.png"));
        AppHost.click(R.id.pop_tv_ok);
        Intent login = AppHost.awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** The latest toast after tapping the view with this id. */
    private static String toastOf(int id) throws Exception {
        // Earlier toasts are cleared, so a toast shown before this click can't be returned in its
        // place.
        ShadowToast.reset();
        AppHost.click(id);
        return AppHost.awaitToast();
    }

    private static String newPhone() {
        // nextInt(89999999) gives 0 to 89999998, so the suffix runs from 10000000 to 99999998:
        // always eight digits and an eleven-digit number, such as 13712345678.
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    private static String wrong(String code) {
        // The last digit becomes "2" if it was "1", otherwise "1", so the result always differs
        // from the code: "483921" becomes "483922" and "556780" becomes "556781".
        return code.substring(0, code.length() - 1) + (code.endsWith("1") ? "2" : "1");
    }
}
