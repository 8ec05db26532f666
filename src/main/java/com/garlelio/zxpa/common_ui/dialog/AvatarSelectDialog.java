/*
 * Shows a bottom dialog whose single clickable area, R.id.ll, reports a selection through
 * AvatarListener. The click does not close the dialog; what happens next is left to the listener.
 * The listener is dropped in onDismiss, so it must be set again before each showing.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;

/**
 * Description: 选择头像弹窗
 */
public class AvatarSelectDialog extends BaseDialogFragment {

    /**
     * Null until setListener; clicks with no listener are ignored.
     */
    private AvatarListener listener;

    public AvatarSelectDialog() {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setMargin(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_select_avatar;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dropping the reference after dismissal means the closed dialog no longer holds the
        // caller.
        listener = null;
    }

    @Override
    public void convertView(ViewHolder viewHandler, BaseDialogFragment dialog) {
        viewHandler.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect();
                }
            }
        });
    }

    public void setListener(AvatarListener listener) {
        this.listener = listener;
    }

    public interface AvatarListener {

        void onSelect();
    }
}
