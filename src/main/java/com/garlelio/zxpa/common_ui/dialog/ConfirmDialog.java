/*
 * Shows a centred confirm prompt. The message and an optional confirm label arrive as fragment
 * arguments through newInstance, while the cancel and confirm labels and cancel visibility are set
 * by chained calls. convertView reads all of these when the view is bound, so chained setters must
 * run before showing. Each button forwards to the base class's cancelListener or confirmListener
 * when set, and otherwise just dismisses.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;

/**
 * Description: 通用确定框
 */
public class ConfirmDialog extends BaseDialogFragment {

    /**
     * When true the cancel button is set to GONE, leaving only confirm.
     */
    private boolean cancelHidden = false;

    /**
     * Takes precedence over determine_desc because convertView applies it afterwards; unlike the
     * arguments, it is a plain field and not stored in the Bundle.
     */
    private String confirmText;

    private String cancelText;

    public ConfirmDialog() {
        setMargin(30);
        setAnimStyle(R.style.DialogScaleAnim);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    public ConfirmDialog hideCancel() {
        this.cancelHidden = true;
        return this;
    }

    /**
     * Puts both strings into the arguments Bundle; a null or empty determineDesc keeps the
     * layout's own confirm label.
     */
    public static ConfirmDialog newInstance(String content, String determineDesc){
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("determine_desc", determineDesc);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Passes "" as the confirm label, so the layout default is kept.
     */
    public static ConfirmDialog newInstance(String content){
        return newInstance(content, "");
    }

    public ConfirmDialog setConfirmText(String confirmText){
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }


    @Override
    public void convertView(ViewHolder viewHandler, BaseDialogFragment dialog) {
        if (getArguments() != null) {
            String content = getArguments().getString("content");
            String determineDesc = getArguments().getString("determine_desc");
            viewHandler.setText(R.id.tv_content, content);
            // With newInstance("Delete?", "OK").setConfirmText("Yes"), this sets "OK" and the
            // confirmText step below then replaces it with "Yes".
            if (!TextUtils.isEmpty(determineDesc)) {
                viewHandler.setText(R.id.tv_confirm, determineDesc);
            }
        }
        if (!TextUtils.isEmpty(cancelText)) {
            viewHandler.setText(R.id.tv_cancel, cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            viewHandler.setText(R.id.tv_confirm, confirmText);
        }
        final TextView content = (TextView) viewHandler.getView(R.id.tv_content);
        // The line count is only known after layout, so the check waits for the first pre-draw: a
        // one-line message is centred, a longer one keeps the layout's gravity.
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (content.getLineCount() == 1) {
                    content.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Removing itself makes the check run once; returning false cancels this frame so
                // it is drawn again with the new gravity.
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        viewHandler.getView(R.id.tv_cancel).setVisibility(this.cancelHidden ? View.GONE : View.VISIBLE);
        viewHandler.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a cancelListener set the dialog is not dismissed here; closing is left to
                // the listener.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
        viewHandler.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a confirmListener set the dialog is not dismissed here; closing is left to
                // the listener.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                } else {
                    dismiss();
                }
            }
        });
    }
}
