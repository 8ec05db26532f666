/*
 * Shows a bottom sheet with male, female and cancel choices. The two gender rows report the fixed
 * strings "male" and "female" through GenderListener and leave the dialog open. Only the cancel
 * row dismisses it here.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.view.View;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;

/**
 * Description: 选择性别弹窗
 */
public class GenderSelectDialog extends BaseDialogFragment {

    /**
     * Null until setListener, and never cleared by this class; without it, gender clicks do
     * nothing.
     */
    private GenderListener listener;

    public GenderSelectDialog() {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setMargin(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_select_gender;
    }

    @Override
    public void convertView(ViewHolder viewHandler, BaseDialogFragment dialog) {
        viewHandler.setOnClickListener(R.id.tv_male, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // "male" equals GenderAgeView's MALE constant, so the value can be passed to
                    // setGender directly; "female" falls into its non-male branch.
                    listener.onGenderSelected("male");
                }
            }
        });
        viewHandler.setOnClickListener(R.id.tv_female, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGenderSelected("female");
                }
            }
        });
        viewHandler.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    public interface GenderListener {

        void onGenderSelected(String gender);
    }
}
