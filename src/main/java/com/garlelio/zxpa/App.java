/*
 * Application entry point that runs the shared libraries' setup in a fixed order in onCreate.
 * AppContext goes first because LogManager's config reads AppContext.isDebug, and KvStoreManager
 * is initialised before the screen size is written to it. Routes are registered with ARouter
 * before ARouter.init. The object then joins the Rx bus, so loginIm runs both at start and on
 * every bus event 1002; the launch report reads the user id and device token held at that moment.
 */
package com.garlelio.zxpa;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.ChannelUtils;
import com.example.fansonlib.utils.log.LogConfig;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.storage.StoreConfig;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.utils.toast.ToastStyle;
import com.fm.ability.push.PushManager;
import com.garlelio.zxpa.common_server.http.ApiRouter;
import com.garlelio.zxpa.lib_common.im.UserSig;
import com.garlelio.zxpa.lib_common.util.GlideImageLoader;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.service.ImMessageDispatcher;
import com.garlelio.zxpa.start_statistics.StartStatisticsViewModel;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zh.pocket.base.LESdk;

import java.lang.reflect.Method;

/**
 * Sets up, once per process, what the modules rely on before any screen opens.
 */
public class App extends Application {

    /**
     * The route tables that arouter-compiler writes for this app, and ARouter's own.
     */
    private static final String[] ROUTE_TABLES = {"ARouter$$Root$$arouterapi",
            "ARouter$$Providers$$arouterapi", "ARouter$$Root$$app", "ARouter$$Providers$$app"};

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // Must come before any KvStoreManager.getInstance() call, including the two writes just
        // below.
        KvStoreManager.init(new StoreConfig.StoreConfigBuilder().setDirName("/mmkv").build());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size in pixels at launch, stored under width_pixel and height_pixel; it is
        // rewritten on every process start.
        KvStoreManager.getInstance().putInt("width_pixel", metrics.widthPixels);
        KvStoreManager.getInstance().putInt("height_pixel", metrics.heightPixels);
        ToastManager.init(new ToastStyle.ToastStyleBuilder()
                .setTextColor(Color.parseColor("#ffffff"))
                .setBackgroundColor(Color.parseColor("#333333"))
                .setIconRes(com.example.fansonlib.R.mipmap.ic_tip)
                .setTextSize(12)
                .build());
        LogManager.init(new LogConfig.LogConfigBuilder()
                .setEnabled(AppContext.isDebug())
                .setTag(getPackageName())
                .build());
        ImageLoader3.init();
        HttpManager.getInstance().setRequestStrategy(new ApiRouter());
        // Registered before ARouter.init; a reflection failure throws IllegalStateException and
        // stops the app's start.
        registerRoutes();
        ARouter.init(this);
        LESdk.initSDK(this, ChannelUtils.getMetaData(this, "LE_APP_ID"), ChannelUtils.getMetaData(this, "UMENG_CHANNEL"));
        LESdk.setImageLoader(new GlideImageLoader());
        PushManager.getInstance().initialize(this, ChannelUtils.getMetaData(this, "UMENG_CHANNEL"), new AppPushCallback());
        TUIKitImpl.init(this);
        ImMessageDispatcher.getInstance().registerListener();
        // App is never unregistered, so it receives bus events for the life of the process.
        MyRxbus2.getInstance().register(this);
        // Called directly once, because no 1002 event may come for a user saved by an earlier run.
        loginIm();
        new StartStatisticsViewModel(this).reportStart(UserSession.getUserId(), UserSession.getDeviceToken());
    }

    /**
     * Logs the saved user in to IM, at start and after each login (bus 1002), so that chats and
     * the IM pushes work from any screen.
     */
    @Subscribe(eventTag = 1002)
    public void loginIm() {
        String userId = UserSession.getUserId();
        // Skips when no user is saved or that user is already the IM login user, so repeated 1002
        // events do not log in again.
        if (TextUtils.isEmpty(userId) || userId.equals(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        // The signature is generated in the app from the user id; success and failure are only
        // logged, with no retry.
        TUIKitImpl.login(userId, UserSig.generate(userId), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogManager.getInstance().log("Tencent Login Success");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogManager.getInstance().error("Tencent Login Failure");
            }
        });
    }

    /**
     * ARouter finds its route tables by scanning the app's dex files, which a JVM host such as
     * Robolectric doesn't have; this registers them as ARouter's register plugin does at build time.
     */
    private static void registerRoutes() {
        try {
            // register is looked up by reflection and made accessible; invoking it with null works
            // because it is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // Each entry becomes a full class name, e.g.
                // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
