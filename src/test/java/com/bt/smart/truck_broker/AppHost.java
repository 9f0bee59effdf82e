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
import android.view.WindowManager;

import android.widget.TextView;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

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

/**
 * The host's part of running the app under Robolectric, as a phone does it: the launcher intent from
 * the manifest, the activities that the app itself starts, and pictures of what they show.
 */
public final class AppHost {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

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

    /** The seeded driver (seed.json's 13800000001) opens the app from the launcher: the home screen. */
    public static Activity home() throws Exception {
        signIn("13800000001", "a123456");
        Activity activity = launch();
        while (activity != null && !activity.getClass().getSimpleName().equals("MainActivity")) {
            activity = awaitNext();
        }
        return activity;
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
        View view = find(id);
        if (view == null) {
            throw new IllegalStateException("nothing shown with id " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
        }
        view.performClick();
        settle();
    }

    /** The screens of an earlier test stay subscribed to the bus of this JVM: a test starts with a bus of its own. */
    public static void freshEventBus() throws Exception {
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
