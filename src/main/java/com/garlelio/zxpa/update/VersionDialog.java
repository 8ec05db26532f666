/*
 * Wraps a two-button AlertDialog built once in the constructor. Cancel only closes it, and confirm
 * calls whatever UpdateListener is set at click time. Show and dismiss act on the same dialog, so
 * one instance can be shown again.
 */
package com.garlelio.zxpa.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garlelio.zxpa.common_server.bean.CheckVersionBean;
import com.garlelio.zxpa.lib_common.R;

/**
 * 新版本提示窗：“立即更新”交给 UpdateListener
 */
public class VersionDialog {

    private final AlertDialog dialog;
    private UpdateListener listener;

    public VersionDialog(Context context, CheckVersionBean.DataBean bean) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.person_have_new_version)
                .setNegativeButton(R.string.fans_dialog_cancel, null)
                .setPositiveButton(R.string.person_immediately_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read at click time, so setOnUpdateListener may come
                        // after construction or after showWindow. With none set, the button only
                        // closes the dialog.
                        if (listener != null) {
                            listener.onUpdate();
                        }
                    }
                })
                .create();
    }

    public void setOnUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void showWindow() {
        dialog.show();
    }

    public void dismissWindow() {
        dialog.dismiss();
    }

    public interface UpdateListener {
        void onUpdate();
    }
}
