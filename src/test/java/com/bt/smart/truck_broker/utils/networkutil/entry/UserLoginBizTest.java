/*
 * Checks that a login saved through UserLoginBiz, together with a wallet status changed
 * afterwards, can still be read once the singleton is cleared, and that logout removes it. The
 * steps run in order: log in, update, drop the instance, read back, then log out. Robolectric
 * supplies the application Context.
 */
package com.bt.smart.truck_broker.utils.networkutil.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bt.smart.truck_broker.module.home.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The user saved at login is the one every later reader gets, in this run and the next, until
 * logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginBizTest {

    @Test
    public void savedLoginIsReadBackUntilLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test starts with no stored user, so login status must be false before loginSuccess
        // runs.
        assertFalse(UserLoginBiz.getInstance(context).detectUserLoginStatus());

        LoginBean login = new LoginBean();
        login.setUserId("1001");
        login.setPhone("13800000001");
        login.setRefresh_token("refresh-1");
        UserLoginBiz.getInstance(context).loginSuccess(login);
        // The returned bean is changed and then passed to updataSuccess. The check on wallet
        // status "1" therefore proves that the update was stored, not just the first login.
        UserLoginBiz.getInstance(context).readUserInfo().setWalletStatus("1");
        UserLoginBiz.getInstance(context).updataSuccess(UserLoginBiz.getInstance(context).readUserInfo());

        // The next run of the app: a new UserLoginBiz reads what was stored.
        Field instance = UserLoginBiz.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the target. After this, the reads below can no
        // longer come from the object that did the saving.
        instance.set(null, null);
        LoginBean read = UserLoginBiz.getInstance(context).readUserInfo();
        assertTrue(UserLoginBiz.getInstance(context).detectUserLoginStatus());
        assertEquals("1001", read.getUserId());
        assertEquals("13800000001", read.getPhone());
        assertEquals("refresh-1", read.getRefresh_token());
        assertEquals("1", read.getWalletStatus());

        UserLoginBiz.getInstance(context).logout();
        assertFalse(UserLoginBiz.getInstance(context).detectUserLoginStatus());
        // After logout, readUserInfo still returns a bean, so the check is that its phone is gone
        // rather than that the bean is null.
        assertNull(UserLoginBiz.getInstance(context).readUserInfo().getPhone());
    }
}
