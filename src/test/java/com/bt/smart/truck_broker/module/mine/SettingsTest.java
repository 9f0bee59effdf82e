package com.bt.smart.truck_broker.module.mine;

import static com.bt.smart.truck_broker.module.mine.MineTabTest.home;
import static com.bt.smart.truck_broker.module.mine.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Settings (MineSettingActivityKt, the gear on the 我的 tab) and what its rows do. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The gear opens settings: cache size, the version state from the server, and 版本更新 asks the update service. */
    @Test
    public void gearOpensSettingsAndChecksForAnUpdate() throws Exception {
        TruckServer.start();
        mineTab(AppHost.home());
        AppHost.click(R.id.iv_mine_setting);
        Activity settings = AppHost.next();
        AppHost.screenshot(settings, new File("target/screens/gearOpensSettingsAndChecksForAnUpdate.png"));
        assertEquals("设置", AppHost.shownText(R.id.tv_toolbar_title));
        // the server's app version (adv 1) is not above the installed one: "latest" stays shown
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_mine_setting_version_status).getVisibility());

        Beta.strToastYourAreTheLatestVersion = "已是最新版本";
        AppHost.click(R.id.ll_mine_setting_version_update);
        assertEquals("", Beta.strToastYourAreTheLatestVersion);
    }

    /** A driver changes his login password; the server keeps the new one and he logs in with it. */
    @Test
    public void loginPasswordIsChangedThenUsedToLogIn() throws Exception {
        TruckServer server = TruckServer.start();
        Activity settings = settings("13800000051");
        AppHost.click(R.id.ll_mine_setting_login_password);
        Intent intent = AppHost.awaitStarted();
        assertEquals("1", intent.getStringExtra("login_password"));
        Activity change = AppHost.start(intent);
        assertEquals("修改登录密码", AppHost.shownText(R.id.tv_toolbar_title));
        // three fields with hints of their own; the set-password fields are not shown
        assertEquals("请输入原密码", ((TextView) AppHost.find(R.id.et_login_password_old)).getHint().toString());
        assertEquals("请输入新密码", ((TextView) AppHost.find(R.id.et_login_password_new)).getHint().toString());
        assertEquals("请再次输入新密码", ((TextView) AppHost.find(R.id.et_login_password_sure)).getHint().toString());
        assertNull(AppHost.find(R.id.et_login_password_new_password));
        AppHost.type(R.id.et_login_password_old, "a123456");
        AppHost.type(R.id.et_login_password_new, "b654321");
        AppHost.type(R.id.et_login_password_sure, "b654321");
        AppHost.screenshot(change, new File("target/screens/loginPasswordIsChangedThenUsedToLogIn.png"));
        AppHost.click(R.id.tv_login_password_sure);
        assertEquals("修改成功", AppHost.awaitToast());
        assertTrue(change.isFinishing());
        assertEquals("b654321", server.store().userByPhone("13800000051").get("password").getAsString());
        assertEquals("U13800000051", AppHost.signIn("13800000051", "b654321").getUserId());
    }

    /** Login password rules: a wrong old password is refused by the server; two different new ones are refused on the screen. */
    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        settings("13800000052");
        AppHost.click(R.id.ll_mine_setting_login_password);
        Activity change = AppHost.awaitNext();
        AppHost.type(R.id.et_login_password_old, "x123456");
        AppHost.type(R.id.et_login_password_new, "b654321");
        AppHost.type(R.id.et_login_password_sure, "b654320");
        AppHost.click(R.id.tv_login_password_sure);
        assertEquals("两次输入密码不一致", AppHost.awaitToast());
        AppHost.type(R.id.et_login_password_sure, "b654321");
        AppHost.click(R.id.tv_login_password_sure);
        AppHost.settle();
        assertEquals("原密码错误", AppHost.awaitToast());
        AppHost.click(R.id.ll_toolbar_left);
        assertTrue(change.isFinishing());
    }

    /** 清除缓存, confirmed: the cache folder is emptied and the size reads 0KB. */
    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        TruckServer.start();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old-page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        mineTab(AppHost.home());
        AppHost.click(R.id.iv_mine_setting);
        Activity settings = AppHost.next();
        assertEquals("4KB", AppHost.shownText(R.id.tv_mine_setting_cache));
        AppHost.click(R.id.ll_mine_setting_clear_cache);
        AppHost.screenshot(settings, new File("target/screens/clearCacheEmptiesTheCache.png"));
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("清除成功", AppHost.awaitToast());
        assertEquals("0KB", AppHost.shownText(R.id.tv_mine_setting_cache));
        assertFalse(cached.exists());
    }

    /** 关于我们 shows the installed version. */
    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        TruckServer.start();
        mineTab(AppHost.home());
        AppHost.click(R.id.iv_mine_setting);
        AppHost.next();
        AppHost.click(R.id.ll_mine_setting_about_us);
        Activity about = AppHost.next();
        AppHost.screenshot(about, new File("target/screens/aboutUsShowsTheVersion.png"));
        assertEquals("1.0", AppHost.shownText(R.id.tv_versions));
    }

    /** 退出登录, confirmed: the server drops the token, the stored user is gone, the login screen opens on a new task. */
    @Test
    public void logOutClearsTheUserAndOpensLogin() throws Exception {
        settings("13800000053");
        String token = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getAccess_token();
        AppHost.click(R.id.tv_mine_setting_log_out);
        AppHost.click(R.id.pop_tv_ok);
        assertEquals("您已退出登录", AppHost.awaitToast());
        Intent login = AppHost.awaitStarted();
        assertTrue(login.getComponent().getClassName().endsWith(".LoginActivity"));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).detectUserLoginStatus());
        AppHost.settle();
        // the old token no longer reaches the driver's data
        HttpURLConnection mine = (HttpURLConnection) new URL(MineTabTest.base() + "api-user/users/mine?userId=U13800000053").openConnection();
        mine.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, mine.getResponseCode());
    }

    /** A certified driver of our own opens settings from the gear on 我的. */
    private static Activity settings(String phone) throws Exception {
        mineTab(home(phone, "5"));
        AppHost.click(R.id.iv_mine_setting);
        return AppHost.next();
    }
}
