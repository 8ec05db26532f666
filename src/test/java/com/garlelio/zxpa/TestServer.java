/*
 * Keeps one BackendServer per Robolectric sandbox in a static field. It points RetrofitClient at
 * the server's url and ApiFactory at that url plus PocketApi.PREFIX. Tests call start() from
 * @BeforeClass and routeFromThisApp() in @Before. await() pumps the main looper while it polls for
 * a result.
 */
package com.garlelio.zxpa;

import android.app.Application;

import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.zh.pocket.base.http.impl.ApiFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.PocketApi;

/**
 * The backend stand-in for tests: started once per Robolectric sandbox, from @BeforeClass so that
 * the app talks to it from its start on.
 */
public final class TestServer {
    private static BackendServer server;

    public static BackendServer start() {
        // Only the first call starts the server and sets both base urls. Later calls in the same
        // sandbox return the same server.
        if (server == null) {
            server = BackendServer.start();
            RetrofitClient.setBaseUrl(server.url());
            ApiFactory.setBaseUrl(server.url() + PocketApi.PREFIX);
        }
        return server;
    }

    /**
     * Runs the main looper, where HttpManager answers, until the condition holds.
     */
    public static void await(BooleanSupplier condition) {
        // Gives up after 20 seconds of wall-clock time and fails the calling test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep lets work on other threads move on between runs of the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Points ARouter at this test's Application and returns it: ARouter keeps the Application of
     * its first init, the screens' navigation() (no context) starts from it, and each test has a
     * new one.
     */
    public static Application routeFromThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // mContext is static, so it is set on null. A missing class or field surfaces as an
            // AssertionError.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return app;
    }
}
