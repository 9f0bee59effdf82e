package com.bt.smart.truck_broker.module.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.server.TruckServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Register and log in through LoginPresenter, LoginModel, ApiService and the server stand-in: the
 * SMS code and the password that earlier calls stored decide what the view is told.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterServerTest {

    private final List<Object[]> calls = new ArrayList<>();

    @Test
    public void registeredPasswordLogsInAndWrongOneIsRefused() {
        TruckServer server = TruckServer.start();
        LoginView view = (LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) -> {
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return null;
                });
        LoginPresenter presenter = new LoginPresenter(view);
        String phone = "139" + (10000000 + new Random().nextInt(89999999));

        presenter.getCodeNumData(phone, "1");
        await("getGetCodeSuccess");
        String code = server.store().codeFor(phone);

        presenter.getRegisterData(phone, "000000".equals(code) ? "111111" : "000000", "pw1234", "pw1234", "1", "");
        assertEquals("验证码错误", await("getRegisterFail"));
        presenter.getRegisterData(phone, code, "pw1234", "pw1234", "1", "");
        await("getRegisterSuccess");

        presenter.getLoginData(phone, "wrong1", "");
        assertEquals("账号或密码错误", await("getloginFail"));

        presenter.getLoginData(phone, "pw1234", "");
        LoginBean bean = (LoginBean) await("getLoginSuccess");
        assertEquals(phone, bean.getPhone());
        assertFalse(bean.getAccess_token().isEmpty());
        assertTrue(server.store().userByPhone(phone) != null);
    }

    /** Runs the main looper until the view is told name; returns its argument. */
    private Object await(String name) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] c : calls) {
                if (name.equals(c[0])) {
                    calls.clear();
                    return c[1];
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("view not told " + name + "; told " + names());
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (Object[] c : calls) {
            out.add(c[0] + "(" + c[1] + ")");
        }
        return out;
    }
}
