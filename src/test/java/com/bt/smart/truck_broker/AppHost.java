package com.bt.smart.truck_broker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import android.widget.TextView;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The host's part of running the app under Robolectric, as a phone does it: the launcher intent from
 * the manifest, the activities that the app itself starts, and pictures of what they show.
 */
public final class AppHost {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    /** The Application of the test that started the last screen. */
    private static Application lastTestsApplication;

    static {
        // The VM of a phone: Retrofit and OkHttp then answer enqueued calls on the main thread, as they do there.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private AppHost() {
    }

    /** Starts the manifest's MAIN/LAUNCHER activity from the launcher intent. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        }
        main.setClassName(app, found.get(0).activityInfo.name);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Creates, starts and resumes the activity that an intent names, as the system does. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        leaveEarlierTestsBehind();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        // a phone gives the resumed activity's window the focus
        controller.windowFocusChanged(true);
        settle();
        return controller.get();
    }

    /** The next activity that the app asked to start, started; null when it asked for none. */
    public static Activity next() throws Exception {
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /**
     * A driver who has used the app before: consented and past the guide, logged in by the server with
     * this phone and password and stored as LoginPresenter stores him. The server stand-in must be running.
     */
    public static LoginBean signIn(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, "privacy_agreement", true);
        SpUtils.putBoolean(app, "is_first_cargoDiver", true);
        LoginBean login = RetrofitFactory.getRetrofit().create(ApiService.class)
                .getLogin(phone, password, "1", "").blockingFirst().getData();
        UserLoginBiz.getInstance(app).loginSuccess(login);
        return login;
    }

    /** A new driver registered through the app's own calls (the SMS code, then the registration) with this phone and password. */
    public static void registerDriver(String phone, String password) {
        Store store = TruckServer.start().store();
        ApiService api = RetrofitFactory.getRetrofit().create(ApiService.class);
        api.getCodeNum(phone, "1").blockingFirst();
        api.getRegister(phone, store.codeFor(phone), password, password, "1", "").blockingFirst();
    }

    /** The seeded driver (seed.json's 13800000001) opens the app from the launcher: the home screen. */
    public static Activity home() throws Exception {
        return home("13800000001");
    }

    /** The driver with this phone and the password a123456 (the seeded one's and the tests' own drivers') opens the app: the home screen. */
    public static Activity home(String phone) throws Exception {
        signIn(phone, "a123456");
        return launchToHome();
    }

    /** The signed-in driver opens the app from the launcher and passes the screens before the home screen: the home screen. */
    public static Activity launchToHome() throws Exception {
        Activity activity = launch();
        while (activity != null && !activity.getClass().getSimpleName().equals("MainActivity")) {
            activity = awaitNext();
        }
        return activity;
    }

    /** Taps the tab of the home screen's bottom bar: 0 首页, 1 find goods, 2 tasks, 3 orders, 4 我的. */
    public static void tapHomeTab(int tab) throws Exception {
        ((ViewGroup) find(R.id.bbl)).getChildAt(tab).performClick();
        settle();
    }

    /**
     * The platform has passed all of this driver's checks (its review, not this app's): his real name and face,
     * his driving and vehicle licences, the supplementary documents (licence backs, qualification, owner type).
     */
    public static void certify(String phone) {
        JsonObject driver = TruckServer.start().store().userByPhone(phone);
        driver.addProperty("realNameVerified", "5");
        JsonObject docs = new JsonObject();
        docs.addProperty("driverLicense", "license.jpg");
        docs.addProperty("drivingLicenseFront", "driving.jpg");
        for (String k : new String[]{"driverLicenseBack", "drivingLicenseBack", "rqcPhoto", "rtpPhoto"}) {
            docs.addProperty(k, k + ".jpg");
        }
        docs.addProperty("ownerType", "1");
        docs.addProperty("driverLicenseStatus", "2");
        driver.add("docs", docs);
    }

    /** A shipper (its side, not this app's) publishes a new load like a seeded one: a copy under a new id, as stored. */
    public static JsonObject publishLoadLike(String seededLoadId) {
        Store store = TruckServer.start().store();
        synchronized (store) {
            JsonObject load = store.find("goods", "orderId", seededLoadId).deepCopy();
            load.addProperty("orderId", store.nextId("G"));
            return store.insert("goods", load);
        }
    }

    /** The signed-in driver quotes this price on the load through the app's own call (the load's details'): the order the server made. */
    public static JsonObject quoteOn(String loadId, String price) {
        Store store = TruckServer.start().store();
        LoginBean login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDriverOfferBj("Bearer " + login.getAccess_token(), login.getUserId(), loadId, price, "", "").blockingFirst();
        JsonObject order = store.find("orders", "orderId", loadId);
        if (order == null) {
            throw new IllegalStateException("the server made no order from the quote on " + loadId);
        }
        return order;
    }

    /** Like next(), waiting up to about 12 s for the server's answer that starts it. */
    public static Activity awaitNext() throws Exception {
        Intent intent = awaitStarted();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /** The next intent that the app asks to start, waiting up to about 12 s; null when none came. */
    public static Intent awaitStarted() throws Exception {
        for (int i = 0; i < 20; i++) {
            settle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    /** The text of the latest toast, waiting up to about 12 s for one. */
    public static String awaitToast() throws Exception {
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types text into the shown text field with this id. */
    public static void type(int id, String text) throws Exception {
        ((TextView) find(id)).setText(text);
    }

    /** Taps the shown view with this id, then lets the app answer. */
    public static void click(int id) throws Exception {
        shown(id).performClick();
        settle();
    }

    /** The text of the shown text view with this id. */
    public static String shownText(int id) throws Exception {
        return ((TextView) shown(id)).getText().toString();
    }

    private static View shown(int id) throws Exception {
        View view = find(id);
        if (view == null) {
            throw new IllegalStateException("nothing shown with id " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Each test has an Application of its own, but the app's bus (EventBus.getDefault()) lives as long as the JVM,
     * and the screens of the earlier tests of a class, never destroyed, stay subscribed to it: they would answer
     * this test's events (the find-goods list of each reloads on a quote or a declined load and shows its loading
     * dialog again). At a test's first screen the app gets a bus of its own.
     */
    private static void leaveEarlierTestsBehind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (app != lastTestsApplication) {
            lastTestsApplication = app;
            freshEventBus();
        }
    }

    /** A bus of its own for the app: start() gives one to each test's first screen. */
    private static void freshEventBus() throws Exception {
        Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lets the main looper, its delayed messages and the background network calls run. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** The windows on the screen (the activity's and any pop-up or dialog over it), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /** The view with this id in any window on the screen, or null. */
    public static View find(int id) throws Exception {
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            View view = all.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text, in the top-most window that has one, or null. */
    public static TextView findText(String text) throws Exception {
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            TextView found = findText(all.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text under root, or null. */
    public static TextView findText(View root, String text) {
        return firstView(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under root (root itself included, depth first) that matches, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T firstView(View root, Predicate<View> match) {
        if (match.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstView(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes a PNG of the screen: the activity's window with the windows over it where they stand. */
    public static void screenshot(Activity activity, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> all = windows();
        View decorView = activity.getWindow().getDecorView();
        boolean over = false;
        for (int i = Math.max(0, all.indexOf(decorView)); i < all.size(); i++) {
            View root = all.get(i);
            boolean decor = root == decorView;
            WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : null;
            if (!decor && (lp == null || lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION)) {
                continue;
            }
            int width = decor || lp.width <= 0 ? WIDTH : lp.width;
            int height = decor || lp.height <= 0 ? HEIGHT : lp.height;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, decor || lp.height > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            int vertical = decor ? Gravity.TOP : lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int top = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? HEIGHT - root.getMeasuredHeight()
                    : (HEIGHT - root.getMeasuredHeight()) / 2;
            if (!decor && !over) {
                canvas.drawColor(0x88000000);
                over = true;
            }
            int left = !decor && (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL
                    ? (WIDTH - root.getMeasuredWidth()) / 2 : 0;
            canvas.save();
            canvas.translate(Math.max(0, left), Math.max(0, top));
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
