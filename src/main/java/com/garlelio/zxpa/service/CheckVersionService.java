/*
 * Runs an update check as a lifecycle-aware service. Every start command calls checkVersion, which
 * on first use builds a CheckVersionViewModel, observes its LiveData with the service as owner,
 * and then calls getSimOperator. A null value stops the service; a non-null one is broadcast by
 * notifyUpdate, and the service then stops itself.
 */
package com.garlelio.zxpa.service;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.example.fansonlib.utils.log.LogManager;
import com.garlelio.zxpa.common_server.bean.CheckVersionBean;
import com.garlelio.zxpa.update.CheckVersionViewModel;

/**
 * 检测更新服务
 */
public class CheckVersionService extends LifecycleService  implements LifecycleOwner {

    private CheckVersionViewModel viewModel;

    public void checkVersion() {
        // Guarding on the field registers the observer only once, so repeated start commands just
        // re-run getSimOperator. Because the service owns the observation, the observation ends
        // when the service is destroyed.
        if (viewModel == null){
            viewModel = new CheckVersionViewModel(getApplication());
            viewModel.getLiveData().observe(this, new Observer<CheckVersionBean.DataBean>() {
                    @Override
                    public void onChanged(@Nullable CheckVersionBean.DataBean dataBean) {
                        if (dataBean == null) {
                            stopSelf();
                            return;
                        }
                        notifyUpdate(dataBean);
                    }
            });
        }

        viewModel.getSimOperator();

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null)
            viewModel = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkVersion();
        return super.onStartCommand(intent, flags, startId);
    }

    public void notifyUpdate(CheckVersionBean.DataBean dataBean) {
        LogManager.getInstance().log("CheckVersionService - 检测成功");
        Intent intent = new Intent();
        intent.putExtra("param_check_update", (Parcelable) dataBean);
        intent.setAction("com.garlelio.zxpa.update");
        sendBroadcast(intent);
        stopSelf();
    }

}
