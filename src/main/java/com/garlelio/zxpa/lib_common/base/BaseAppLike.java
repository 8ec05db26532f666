/*
 * Base Tinker application delegate that prepares the process. onBaseContextAttached installs
 * MultiDex before the Bugly Tinker hook. onCreate stores the Application and runs the subclass's
 * initApp only in the main package's process. getResources pins the font scale to 1.
 * getMyApplication returns null until onCreate has run.
 */
package com.garlelio.zxpa.lib_common.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.utils.log.LogConfig;
import com.example.fansonlib.utils.log.LogManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * 自定义Application基类
 */
public abstract class BaseAppLike extends DefaultApplicationLike {

    protected static final String TAG = "BaseApplication";
    protected Application mApplication;

    public BaseAppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * 严苛模式(用于检测主线程的耗时操作)
     */
    private void startStrictMode() {
        // The policies apply only in debug builds, and violations are only logged.
        if (AppContext.isDebug()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectCustomSlowCalls()    //使用StrictMode.noteSlowCode
                    .detectNetwork()            //这里可以替换为detectAll()，就包括了磁盘读写和网络I/O
                    .penaltyLog()               //打印logcat
                    .build());

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectActivityLeaks()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .build());
        }
    }

    protected synchronized Application getMyApplication() {
        return mApplication;
    }

    @Override
    public Resources getResources(Resources resources) {
        if (resources == null) {
            //系统资源为空只能退出了
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        Resources res = super.getResources(resources);
        if (res == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        //不跟随系统字体大小而改变
        if (resources != null) {
            // Pins text size against the system font setting; e.g. a system scale of 1.3 is reset
            // to 1 and written back into the same Resources object.
            if (resources.getConfiguration().fontScale != 1) {
                Configuration configuration = resources.getConfiguration();
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * 初始化日志打印配置
     */
    protected void initLogger() {
        LogConfig.LogConfigBuilder builder = new LogConfig.LogConfigBuilder();
        // Logging is enabled only in debug builds, and every line uses the BaseApplication tag.
        builder.setEnabled(AppContext.isDebug());
        builder.setTag(TAG);
        LogManager.init(builder.build());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed here, before any class from a secondary dex is loaded and before
        // Tinker is installed.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        // Assigned before the process check because getMyApplication reads this field.
        mApplication = getApplication();
        String processName = AppContext.getProcessName(getMyApplication(), android.os.Process.myPid());
        // 只在主进程中初始化
        if (processName != null && processName.equals("com.garlelio.zxpa")) {
            initApp();
        }

        super.onCreate();
    }

    protected abstract void initApp();

    public void retryLaunch() {
        // Uses the launcher activity's intent. NEW_TASK is required to start an activity from an
        // application context, and CLEAR_TASK removes the existing task so the app restarts from
        // its entry screen.
        Intent it = getApplication().getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName());
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplication().startActivity(it);
    }
}
