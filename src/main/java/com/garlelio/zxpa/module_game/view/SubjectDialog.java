/*
 * Dialog that shows one subject text with close, complete and change-topic buttons. The text
 * starts from the "subject" argument and can be replaced through setSubject, which updates the
 * view at once when it is bound. Only close dismisses, while complete and change-topic just notify
 * the listener. The listener is dropped whenever the dialog is dismissed.
 */
package com.garlelio.zxpa.module_game.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.module_game.R;

public class SubjectDialog extends BaseDialogFragment {

    private OnSubjectActionListener listener;

    private String subject;
    private TextView subjectTv;

    public SubjectDialog() {
        setMargin(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_subject;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    public static SubjectDialog newInstance(String subject) {
        SubjectDialog dialog = new SubjectDialog();
        Bundle bundle = new Bundle();
        bundle.putString("subject", subject);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setSubject(String subject) {
        // Before the view is bound the value is only stored. If arguments exist, the first
        // convertView then replaces it with the argument, so newInstance("A") followed by an early
        // setSubject("B") shows "A".
        this.subject = subject;

        if (subjectTv != null) {
            subjectTv.setText(this.subject);
        }
    }

    public void setListener(OnSubjectActionListener listener) {
        this.listener = listener;
    }

    /**
     * Makes sure the argument is read only on the first bind, so later binds keep the text from
     * setSubject rather than resetting it to the argument.
     */
    private boolean initialized = false;

    @Override
    public void convertView(final ViewHolder holder, BaseDialogFragment dialog) {
        subjectTv = (TextView) holder.getView(R.id.tv_subject);

        if (getArguments() != null && !initialized) {
            initialized = true;
            subject = getArguments().getString("subject");
        }

        subjectTv.setText(subject);
        subjectTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // After layout, a single-line subject is centered horizontally; multi-line text
                // keeps the layout's gravity.
                if (subjectTv.getLineCount() == 1) {
                    subjectTv.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Removes itself so the check runs once; returning false cancels this draw pass,
                // so the frame is drawn again with the new gravity.
                subjectTv.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.tv_complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCompleteClick();
                }
            }
        });
        holder.setOnClickListener(R.id.tv_change_topics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChangeTopicsClick();
                }
            }
        });
    }

    public interface OnSubjectActionListener {
        void onCloseClick();

        void onCompleteClick();

        void onChangeTopicsClick();
    }
}
