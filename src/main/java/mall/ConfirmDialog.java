/*
 * A dialog fragment whose texts travel in its arguments. newInstance stores the title, the content
 * and the two button labels, and onCreateView reads them back into the layout. The confirm button
 * only calls the listener and does not close the dialog, so a caller that wants it closed calls
 * dismiss from onConfirm. show and dismiss both check isAdded, so repeated calls do nothing.
 */
package mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zh.pocket.mall.R;

/**
 * A question with a cancel and a confirm button; cancel only closes it.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * The fragment tag that show passes to the manager.
     */
    private static final String TAG = ConfirmDialog.class.getSimpleName();

    /**
     * Held only in this object, not in the arguments; set it after newInstance.
     */
    private ConfirmDialogListener listener;

    public static ConfirmDialog newInstance(String title, String content, String cancelText, String confirmText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("cancel", cancelText);
        args.putString("confirm", confirmText);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.le_mall_dialog_confirm, container, false);
        // requireArguments throws if the dialog was not given arguments, as newInstance does.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.tv_content)).setText(args.getString("content"));
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(args.getString("cancel"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = view.findViewById(R.id.tv_confirm);
        confirm.setText(args.getString("confirm"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        return view;
    }

    public void show(FragmentManager manager) {
        // A second show while the dialog is already added is ignored instead of adding it twice.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            // Allowing state loss lets the dialog close even after the host has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm();
    }
}
