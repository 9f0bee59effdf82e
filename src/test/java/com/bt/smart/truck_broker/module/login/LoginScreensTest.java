package com.bt.smart.truck_broker.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.server.TruckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screens against the server stand-in, typed and tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Test
    public void smsCodeLogsInANewNumberThroughTheInviteScreen() throws Exception {
        TruckServer server = TruckServer.start();
        String phone = "137" + (10000000 + System.nanoTime() % 89999999);
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(R.id.et_login_new_phone, phone);
        AppHost.find(R.id.iv_register_agree).performClick();
        AppHost.find(R.id.tv_login_submit).performClick();

        assertEquals(LoginInputCodeActivity.class, AppHost.next().getClass());
        type(R.id.verificationcodeview, server.store().codeFor(phone));
        AppHost.find(R.id.tv_login_input_code_go_next).performClick();

        assertEquals(LoginInputInviteCodeActivity.class, AppHost.next().getClass());
        AppHost.find(R.id.tv_login_submit).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals(phone, server.store().userByPhone(phone).get("phone").getAsString());
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        TruckServer.start();
        Activity login = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginNewsActivity.class)
                .putExtra("phone", "13800000001"));
        type(R.id.et_login_password, "wrong123");
        AppHost.find(R.id.bt_login).performClick();
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppHost.settle();
        }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());

        type(R.id.et_login_password, "a123456");
        AppHost.find(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    private static void type(int id, String text) throws Exception {
        ((TextView) AppHost.find(id)).setText(text);
    }

    /** The activity that the app next asks to start, waiting for the server's answer. */
    private static String nextStarted() throws Exception {
        for (int i = 0; i < 20; i++) {
            AppHost.settle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }
}
