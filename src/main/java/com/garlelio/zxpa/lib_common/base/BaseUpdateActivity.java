/*
 * Adds to MyBaseActivity a private update receiver that onDestroy unregisters whenever the field
 * is set.
 */
package com.garlelio.zxpa.lib_common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

public abstract class BaseUpdateActivity<D extends ViewDataBinding> extends MyBaseActivity<D> {
    private UpdateReceiver updateReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateReceiver != null) {
            try {
                unregisterReceiver(updateReceiver);
            } catch (IllegalArgumentException e) {
                // Android reports an unregistered receiver with this IllegalArgumentException
                // message; that case is swallowed, and any other IllegalArgumentException is
                // rethrown.
                if (!e.getMessage().contains("Receiver not registered")) {
                    throw e;
                }
            }
        }
    }

    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
