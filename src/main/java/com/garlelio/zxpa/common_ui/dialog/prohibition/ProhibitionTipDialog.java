/*
 * Shows a tip with a caller-supplied message and an appeal link that closes the dialog and opens
 * the notice screen. The message is only copied into the view in convertView(), so setMessage()
 * must run before the dialog's view is built.
 */
package com.garlelio.zxpa.common_ui.dialog.prohibition;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;

public class ProhibitionTipDialog extends BaseDialogFragment {

    private String message;

    public ProhibitionTipDialog() {
        setMargin(40);
        setOutCancel(true);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialogFragment dialog) {
        holder.setOnClickListener(R.id.tv_appeal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ARouter.getInstance().build("/system/notice").navigation();
            }
        });
        TextView tip = (TextView) holder.getView(R.id.tv_tip);
        // If setMessage() was never called, message is null and the tip shows no text.
        tip.setText(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_prohibition_tip;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
