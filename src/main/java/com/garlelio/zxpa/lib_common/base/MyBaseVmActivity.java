/*
 * View-model activity base with the same additions as MyBaseActivity except font handling.
 * BackgroundLibrary is injected before super.onCreate, and applyThemeColor sets the status bar to
 * lib_colorPrimary. onEvent reacts to tag 8002 before forwarding every event to the parent.
 */
package com.garlelio.zxpa.lib_common.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.base.BaseVmActivity;
import com.example.fansonlib.callback.ActivityCallback;
import com.noober.background.BackgroundLibrary;
import com.garlelio.zxpa.lib_common.R;

/**
 * 架构组件 Activity
 */
public abstract class MyBaseVmActivity<VM extends BaseViewModel, D extends ViewDataBinding> extends BaseVmActivity<VM, D> implements ActivityCallback {
    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 修改主题色后会回调此方法,子类可重写此方法应用主题色
     */
    @Override
    public void applyThemeColor() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.lib_colorPrimary));
    }

    @Override
    public void onEvent(@NonNull Object... args) {
        // The first argument must be an Integer tag; any other type, or an empty array, throws
        // before the event is forwarded.
        int eventTag = (int) args[0];
        // 8002: 主题色已修改
        if (eventTag == 8002) {
            applyThemeColor();
        }
        super.onEvent(args);
    }
}
