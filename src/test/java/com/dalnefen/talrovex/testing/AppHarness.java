/*
 * Holds the app state that the tests and the start command share: one stub backend, plus the
 * current activity and its controller, all static and replaced on each call. newAppProcess must
 * run first in each test, before anything touches the lazily created Application, so the
 * Application talks to the new backend. signIn, launch and start then build on that. Activities
 * are created through Robolectric controllers, and runUntil drives the main looper while answers
 * from the backend arrive on other threads. The view helpers walk the decor view tree depth first
 * and skip views that are not shown.
 */
package com.dalnefen.talrovex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnefen.stubserver.StubServer;
import com.talrovex.commonlib.session.UserSession;
import com.talrovex.commonlib.utils.AppLifecycleHandler;
import com.talrovex.commonlib.vip.NormalState;
import com.talrovex.commonlib.vip.VipContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shared by the tests and the start: the stub backend the app talks to, a sign-in through its
 * login endpoint, and the screens the app opens (activities it starts are created in turn, as a
 * device would).
 */
public final class AppHarness {
    /**
     * signIn sends this number both to request the code and to log in, and reads the stub's code
     * for it with smsCode.
     */
    public static final String PHONE = "13800138000";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Set by every start call, so it is always the activity created last. An earlier one is
     * neither paused nor destroyed when it is replaced.
     */
    private static Activity current;
    private static ActivityController<? extends Activity> controller;
    private static StubServer backend;

    private AppHarness() {
    }

    /**
     * A new backend (seed state) and a new process for the app, as a device starts it: call it in
     * {@code @Before} of a {@code @LazyApplication(ON)} test, so the Application is created after it
     * and talks to this backend. Robolectric keeps one class loader for many tests, so the
     * once-per-process state of ARouter and LeakCanary is cleared here.
     */
    public static StubServer newAppProcess() {
        // Stopping the previous server means each test starts from the seed state and no earlier
        // backend keeps answering.
        if (backend != null) {
            backend.stop();
        }
        backend = StubServer.start().useAsApiHost();
        // Clearing these statics makes the next Application start run ARouter, LeakCanary and
        // EventBus setup again, as in a new process. setStatic throws IllegalStateException if a
        // class or field is absent, so a renamed field fails the test at once.
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        setStatic("com.squareup.leakcanary.internal.LeakCanaryInternals", "installedRefWatcher", null);
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        // the clock starts over with each test: a tap kept from an earlier one would throttle the next
        setStatic("com.selmerix.util.ClickUtils", "lastClickTime", 0L);
        // the agent's WeChat the home page keeps for sharing: none until the shop setting is read
        setStatic("com.talrovex.commonlib.utils.ShopUtilsKtKt", "miniProgramId", null);
        setStatic("com.talrovex.commonlib.utils.ShopUtilsKtKt", "qrcodeImg", null);
        // a new process starts with a fresh VIP context: no state or observers of earlier screens
        try {
            // The singleton outlives each test because the class loader is kept, so observers
            // registered by earlier activities would otherwise still receive state changes.
            java.lang.reflect.Field observers = VipContext.class.getDeclaredField("vipObservers");
            observers.setAccessible(true);
            ((List<?>) observers.get(VipContext.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The observers are cleared first, so setting this state reaches none of the earlier
        // screens.
        VipContext.getInstance().setState(new NormalState());
        // and with no activity started yet: the lifecycle counts and listeners start empty
        try {
            // Every int field of the singleton is set to zero and every Collection field is
            // emptied, whatever their names; fields of other types keep their values.
            for (java.lang.reflect.Field f : AppLifecycleHandler.class.getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == int.class) {
                    f.setInt(AppLifecycleHandler.getInstance(), 0);
                } else if (java.util.Collection.class.isAssignableFrom(f.getType())) {
                    ((java.util.Collection<?>) f.get(AppLifecycleHandler.getInstance())).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /**
     * Passing null as the target only works for static fields. Any lookup or access failure
     * becomes an IllegalStateException.
     */
    private static void setStatic(String className, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as a user does (send the code, then log in) and keeps the token in the session. */
    public static String signIn(StubServer server) {
        // Creates the lazily loaded Application first, so it starts against the backend from
        // newAppProcess before the session is used.
        RuntimeEnvironment.getApplication();
        call(server, "POST", "api/app/sms/code", "{\"phone\":\"" + PHONE + "\"}");
        // The login body carries the code the stub issued for PHONE. The token is read from
        // data.token of the JSON answer, and a missing field throws.
        String body = call(server, "POST", "api/app/login", "{\"phone\":\"" + PHONE + "\",\"code\":\"" + server.smsCode(PHONE) + "\"}");
        String token = new com.google.gson.JsonParser().parse(body).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        // From here on, call sends this token as its Authorization header.
        UserSession.setToken(token);
        return token;
    }

    /** A call on the backend as the signed-in user (e.g. another device changing the shop). */
    public static String call(StubServer server, String method, String path, String json) {
        // OkHttp rejects a null header value, so the session must hold a token first. A null json
        // gives a request without a body, as GET needs, while OkHttp refuses POST or PATCH without
        // one.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", UserSession.getToken())
                .method(method, json == null ? null : RequestBody.create(JSON, json)).build();
        // Each call uses a new client, and try-with-resources closes the response. The body text
        // is returned whatever the HTTP status, so error answers come back as plain text.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher activity of the manifest, started with its Application. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity. start needs this intent to name a
        // component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names; it becomes the current screen. */
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work: an implicit intent has no component and fails here.
            // setup() takes the activity through create, start, post-create, resume and visible.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(cls, intent).setup();
            current = controller.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity current() {
        return current;
    }

    /** The lifecycle of the current screen (e.g. to leave the app and come back to it). */
    public static ActivityController<? extends Activity> controller() {
        return controller;
    }

    /** Opens every activity started so far, in order; the last one is the current screen. */
    public static Activity followStarted() {
        Intent next;
        // getNextStartedActivity removes each intent from the application's queue. Activities
        // started while one is being created are picked up by later passes, and nextStarted no
        // longer sees intents taken here.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
        }
        return current;
    }

    /** The intent of the next started activity, without opening it. */
    public static Intent nextStarted() {
        // Takes the intent off the queue, so a later followStarted will not open it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the main looper, its clock moving on in small steps, until done holds (answers from the
     * stub arrive on other threads) or timeoutMs of real time pass.
     */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) {
        // Real time bounds the wait, while the looper's clock advances 50 ms per pass. With a 20
        // ms sleep per pass, a 100 ms timeout runs about five passes and moves the looper about
        // 250 ms. The condition is checked after idling, so even a zero timeout gets one pass.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // Gives other threads time to post their answers to the main looper before the
                // next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports "not done".
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The shown dialog holding the view with that id (dialog fragments show on a later pass). */
    public static View dialogView(int id) {
        // A one-element array lets the lambda hand the found view back.
        View[] found = new View[1];
        if (!runUntil(() -> ShadowDialog.getLatestDialog() != null
                && (found[0] = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id)) != null, 5000)) {
            throw new AssertionError("no shown dialog holds view " + id);
        }
        return found[0];
    }

    /** The texts a user sees in the view tree, top to bottom. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The shown view whose text is exactly this. */
    public static View viewWithText(View root, String text) {
        // isShown also checks ancestors, so views inside a hidden parent never match. The first
        // match in depth-first child order wins, and the result is null when nothing matches.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view cuts off its whole subtree. Texts are trimmed, blank ones are skipped, and
        // a view's own text comes before its children's.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Measures, lays out and draws the window's decor view into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File out) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the display size. With the qualifiers w360dp-h640dp-xhdpi and the xhdpi
        // factor of 2, that is 720 by 1280 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Uses the absolute file's parent, so a bare file name, whose own parent is null, still
        // works.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
