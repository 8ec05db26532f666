/*
 * Shows a bottom sheet with a nickname field prefilled from the "NAME" argument and reports a
 * non-empty entry through NicknameCallback.onSubmit. Submitting does not close the dialog. When
 * the dialog is dismissed, the callback's dismiss is invoked and the callback is then released.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.content.DialogInterface;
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
 * Description: 修改昵称弹窗
 */
public class EditNicknameDialog extends BaseDialogFragment {

    /**
     * Bound in convertView; the submit click reads it at click time, so registering the click
     * before this assignment is fine.
     */
    private EditText input;

    private NicknameCallback listener;

    public EditNicknameDialog() {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setMargin(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_edit_nickname;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing right after the call means a second onDismiss does not notify again.
        if (listener != null) {
            listener.dismiss();
            listener = null;
        }
    }

    public static EditNicknameDialog newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("NAME", name);
        EditNicknameDialog dialog = new EditNicknameDialog();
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
                    // Empty text is ignored; whitespace-only text is not empty for
                    // TextUtils.isEmpty and is passed on.
                    if (!TextUtils.isEmpty(result)) {
                        listener.onSubmit(result);
                    }
                }
            }
        });
        input = (EditText) viewHandler.getView(R.id.et_nickname);
        // Keeps only the first filter the layout put on the field and drops any others; the field
        // must already have at least one filter for index 0 to exist.
        InputFilter filter1 = input.getFilters()[0];
        InputFilter filter2 = new EmojiInputFilter();
        // EmojiInputFilter runs after that first filter on every edit.
        input.setFilters(new InputFilter[]{filter1, filter2});
        if (getArguments() != null) {
            // setText comes after setFilters, so the prefilled name also passes through both
            // filters.
            input.setText(getArguments().getString("NAME"));
        }
    }

    public void setListener(NicknameCallback listener) {
        this.listener = listener;
    }

    public interface NicknameCallback {

        void onSubmit(String result);

        void dismiss();
    }
}
