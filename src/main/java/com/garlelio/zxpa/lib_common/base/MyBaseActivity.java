/*
 * Activity base that hooks the background library in before the view is created and keeps text
 * size independent of the system font scale. It also reacts to the theme-change event by
 * recoloring the status bar. onEvent checks the first argument for tag 8002, calls
 * applyThemeColor, and then still passes the event on to the parent.
 */
package com.garlelio.zxpa.lib_common.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseActivity;
import com.example.fansonlib.callback.ActivityCallback;
import com.noober.background.BackgroundLibrary;
import com.garlelio.zxpa.lib_common.R;

/**
 * 封装的Activity
 */
public abstract class MyBaseActivity<D extends ViewDataBinding> extends BaseActivity<D> implements ActivityCallback {
    @Override
    protected void initView3(Bundle savedInstanceState) {
    }

    @Override
    public void onEvent(@NonNull Object... args) {
        // args[0] must be an Integer; any other type throws ClassCastException, and an empty array
        // throws ArrayIndexOutOfBoundsException.
        int eventTag = (int) args[0];
        // 8002: 主题色已修改
        if (eventTag == 8002) {
            applyThemeColor();
        }
        super.onEvent(args);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            //app字体不随系统字体大小的改变而改变
            if (res.getConfiguration().fontScale != 1) {
                Configuration configuration = res.getConfiguration();
                configuration.fontScale = 1;
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // inject runs before super.onCreate so the library is in place before any layout inflation
        // that happens there or later.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 修改主题色后会回调此方法,子类可重写此方法应用主题色
     */
    @Override
    public void applyThemeColor() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.lib_colorPrimary));
    }
}
