/*
 * Shows a confirm dialog whose title and message travel in the fragment arguments, so they come
 * back when the system recreates the dialog. convertView reads them back, hides the title view
 * when the title is empty, and wires both buttons to dismiss first and then call whichever
 * listener is set.
 */
package com.example.fansonlib.dialog.tip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.fansonlib.R;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;

/**
 * A message with cancel and confirm buttons, and a title above it when one is given. Both buttons
 * close the dialog, then call the cancel or confirm callback.
 */
public class TipDialog extends BaseDialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    public TipDialog() {
        setMargin(40);
    }

    public static TipDialog newInstance(String message) {
        // A null title makes convertView hide the title view.
        return newInstance(null, message);
    }

    public static TipDialog newInstance(String title, String message) {
        TipDialog dialog = new TipDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_MESSAGE, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fans_dialog_tip;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        String title = null;
        String message = null;
        // Arguments are null when the dialog is made with the constructor rather than newInstance;
        // both texts then stay null and the title is hidden.
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            message = getArguments().getString(KEY_MESSAGE);
        }
        holder.getView(R.id.tv_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_content, message);
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes first, so the button closes the dialog even when no listener is
                // set.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }
}
