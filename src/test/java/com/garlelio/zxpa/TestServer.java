package com.garlelio.zxpa;

import com.example.fansonlib.http.retrofit.RetrofitClient;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The backend stand-in for tests: started once per Robolectric sandbox, from @BeforeClass so that
 * the app talks to it from its start on.
 */
public final class TestServer {
    private static BackendServer server;

    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start();
            RetrofitClient.setBaseUrl(server.url());
        }
        return server;
    }

    /**
     * Runs the main looper, where HttpManager answers, until the condition holds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
