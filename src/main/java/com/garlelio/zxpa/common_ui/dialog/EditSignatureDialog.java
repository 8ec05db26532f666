/*
 * Shows a bottom sheet for editing a signature, prefilled from the "signature" argument, and
 * passes non-empty text to SignatureCallback.onSubmit without closing itself. It follows the same
 * steps as the nickname dialog, except that the listener is released in dismiss() and the callback
 * has no dismiss notification.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;
import com.garlelio.zxpa.lib_common.util.filter.EmojiInputFilter;

/**
 * Description: 修改个性签名
 */
public class EditSignatureDialog extends BaseDialogFragment {

    private EditText input;

    private SignatureCallback listener;

    public EditSignatureDialog() {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setMargin(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss() on this path only; the dialog keeps the listener until
        // dismiss() is called on it.
        listener = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_edit_signature;
    }

    public static EditSignatureDialog newInstance(String signature) {
        Bundle bundle = new Bundle();
        bundle.putString("signature", signature);
        EditSignatureDialog dialog = new EditSignatureDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(ViewHolder viewHandler, final BaseDialogFragment dialog) {
        viewHandler.setOnClickListener(R.id.tv_determine, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String result = input.getText().toString();
                    // Whitespace-only text counts as non-empty and is submitted.
                    if (!TextUtils.isEmpty(result)) {
                        listener.onSubmit(result);
                    }
                }
            }
        });
        input = (EditText) viewHandler.getView(R.id.et_signature);
        // Same filter rule as the nickname field: the layout's first filter is kept, any others
        // are replaced, and at least one must exist.
        InputFilter filter1 = input.getFilters()[0];
        InputFilter filter2 = new EmojiInputFilter();
        input.setFilters(new InputFilter[]{filter1, filter2});
        if (getArguments() != null) {
            // Applied after setFilters, so the prefilled signature is filtered too.
            input.setText(getArguments().getString("signature"));
        }
    }

    public void setListener(SignatureCallback listener) {
        this.listener = listener;
    }

    public interface SignatureCallback {

        void onSubmit(String result);
    }
}
