/*
 * Runs CheckVersionService directly and collects its update broadcasts. With a release published,
 * the service broadcasts one update carrying that release's version code and download address,
 * then stops itself. When the server cannot be reached, it stops without broadcasting. A receiver
 * registered before each test appends every broadcast's parcelable extra to updates, so the list
 * size counts broadcasts.
 */
package com.garlelio.zxpa.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.CheckVersionBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CheckVersionTest {
    private static BackendServer server;
    /**
     * A new list for each test, because JUnit builds a new instance of the class per test method.
     */
    private final List<CheckVersionBean.DataBean> updates = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /** Listens for the service's answer as the settings screen does. */
    @Before
    public void listen() {
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only intents matching the update action reach this receiver, and each one adds
                // its param_check_update extra.
                updates.add(intent.getParcelableExtra("param_check_update"));
            }
        }, new IntentFilter("com.garlelio.zxpa.update"));
    }

    @Test
    public void theServiceBroadcastsTheLatestReleaseThenStops() {
        server.store().publishRelease(99, "https://example.invalid/app-99.apk");
        CheckVersionService service = start();
        // The check runs asynchronously, so the test waits for stopSelf. By then, any broadcast
        // has already been received.
        TestServer.await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1, updates.size());
        assertEquals(99, updates.get(0).getVersion_code());
        assertEquals("https://example.invalid/app-99.apk", updates.get(0).getDownload_url());
    }

    @Test
    public void withNoAnswerTheServiceStopsWithoutABroadcast() {
        String url = RetrofitClient.getBaseUrl();
        // Points the HTTP client at a local address the test expects no answer from, so the check
        // fails. The finally block restores the base URL, so later tests reach the server again.
        RetrofitClient.setBaseUrl("http://127.0.0.1:9/");
        try {
            CheckVersionService service = start();
            TestServer.await(() -> shadowOf(service).isStoppedBySelf());
            assertTrue(updates.isEmpty());
        } finally {
            RetrofitClient.setBaseUrl(url);
        }
    }

    /** Started as the settings screen starts it. */
    private static CheckVersionService start() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<CheckVersionService> controller = Robolectric.buildService(CheckVersionService.class,
                new Intent(app, CheckVersionService.class));
        // create and then startCommand with flags 0 and start id 1 run onCreate and
        // onStartCommand, as the system would for a single start.
        return controller.create().startCommand(0, 1).get();
    }
}
