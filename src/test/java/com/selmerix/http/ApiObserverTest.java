/*
 * Runs the Retrofit-based http layer against a stub backend started once per class, with a client
 * rebuilt before each test that adds an Authorization header and an error handler. The handler and
 * the Recorder's onFail both append to the shared order list, which is how the tests show that
 * handlers run before onFail. Each test subscribes a Recorder to a service call and waits through
 * AppHarness.runUntil until a result arrives or the timeout ends. Plain calls pass a null
 * lifecycle; one test passes a registry to see delivery stop on destroy.
 */
package com.selmerix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.selmerix.http.arch.ApiObserver;
import com.selmerix.http.bean.BaseResponse;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The http layer against the stub backend: answers come on the main thread, a refused answer
 * fails as ApiException through the error handlers before onFail, HTTP errors reach them too, and
 * a destroyed screen hears nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiObserverTest {
    /**
     * Two endpoints of the stub: one answers with a data map, the other refuses the code it is
     * sent.
     */
    interface Api {
        @GET("api/app/store")
        Observable<BaseResponse<Map<String, Object>>> store();

        @POST("api/app/activate-code")
        Observable<BaseResponse<Object>> activate(@Body Map<String, String> body);
    }

    private static StubServer server;
    /**
     * Obtained once by logging in the harness phone; every default client sends it as the
     * Authorization header.
     */
    private static String token;
    private final List<Throwable> handled = new ArrayList<>();
    /**
     * Synchronized because handler and observer callbacks may be added from different threads; the
     * list keeps their relative order.
     */
    private final List<String> order = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        token = server.login(AppHarness.PHONE);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void buildClient() {
        buildClient(token);
    }

    /**
     * The http-error test relies on a second call here replacing the client that getService uses,
     * so a test can switch authorization before it subscribes.
     */
    private void buildClient(final String authorization) {
        RetrofitManager.okHttpBuilder(RuntimeEnvironment.getApplication())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", authorization).build()))
                .addErrorHandler(e -> {
                    order.add("handler");
                    handled.add(e);
                })
                .retrofitBuilder(server.baseUrl())
                .build();
    }

    /**
     * Records each callback instead of acting on it; onFail and onComplete call super first, so
     * the base class's own handling still runs before the record is taken.
     */
    private static class Recorder<T> extends ApiObserver<T> {
        T success;
        Throwable fail;
        boolean completed;
        boolean onMainThread;
        final List<String> order;

        Recorder(Lifecycle lifecycle, List<String> order) {
            super(lifecycle);
            this.order = order;
        }

        @Override
        public void onSuccess(T t) {
            success = t;
            // Captured inside the callback, since the assertions run later on the main thread and
            // could not tell which thread delivered.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFail(Throwable e) {
            super.onFail(e);
            order.add("onFail");
            fail = e;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            completed = true;
        }
    }

    @Test
    public void successAnswersOnTheMainThreadAndCompletes() {
        Recorder<BaseResponse<Map<String, Object>>> observer = new Recorder<>(null, order);
        RetrofitManager.getService(Api.class).store().subscribe(observer);

        // Waits for either ending, so a failure shows up in the assertNull below instead of as a
        // timeout.
        assertTrue(AppHarness.runUntil(() -> observer.completed || observer.fail != null, 5000));
        assertNull(observer.fail);
        assertTrue(observer.onMainThread);
        assertTrue(observer.success.getData().containsKey("shop_id"));
        assertTrue(handled.isEmpty());
    }

    @Test
    public void refusedAnswerFailsAsApiExceptionThroughTheHandlersFirst() {
        Recorder<BaseResponse<Object>> observer = new Recorder<>(null, order);
        RetrofitManager.getService(Api.class).activate(Collections.singletonMap("code", "ANY-CODE")).subscribe(observer);

        assertTrue(AppHarness.runUntil(() -> observer.fail != null, 5000));
        ApiException e = (ApiException) observer.fail;
        // The refusal carries code 1 and the stub's message, and the layer turns it into an
        // ApiException instead of a success.
        assertEquals(1, e.getCode());
        assertEquals("激活码无效", e.getMessage());
        assertSame(e, handled.get(0));
        // Handler strictly before onFail, and each exactly once; any other count or order changes
        // the list.
        assertEquals(Arrays.asList("handler", "onFail"), order);
        assertNull(observer.success);
        assertFalse(observer.completed);
    }

    @Test
    public void httpErrorReachesTheHandlersWithItsStatus() {
        // A token the stub rejects, so the call fails at the HTTP level with 401 instead of
        // returning a body.
        buildClient("not-a-token");
        Recorder<BaseResponse<Map<String, Object>>> observer = new Recorder<>(null, order);
        RetrofitManager.getService(Api.class).store().subscribe(observer);

        assertTrue(AppHarness.runUntil(() -> observer.fail != null, 5000));
        assertEquals(401, ((HttpException) handled.get(0)).code());
        // The very same HttpException object reaches both the handler and onFail.
        assertSame(handled.get(0), observer.fail);
    }

    @Test
    public void destroyedScreenHearsNothing() {
        LifecycleOwner owner = new LifecycleOwner() {
            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                // Throws if asked, so the test would fail if anything reached the lifecycle
                // through the owner.
                throw new UnsupportedOperationException();
            }
        };
        LifecycleRegistry lifecycle = new LifecycleRegistry(owner);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Recorder<BaseResponse<Map<String, Object>>> observer = new Recorder<>(lifecycle, order);
        RetrofitManager.getService(Api.class).store().subscribe(observer);
        // Destroyed right after subscribing and before the looper runs, so any answer arrives only
        // after the screen is gone.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        // The condition never holds, so this only lets queued work run for the whole half second
        // before checking that nothing was delivered.
        AppHarness.runUntil(() -> false, 500);
        assertNull(observer.success);
        assertNull(observer.fail);
    }
}
