/*
 * A DialogFragment whose view is built in code: a centred progress spinner followed by a label.
 * show skips when the dialog is already added or the manager's state is saved, then runs the
 * transaction at once. dismiss acts only when added and tolerates saved state.
 */
package com.zh.pocket.base.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * "加载中" while a request or page loads. Showing it while shown, or dismissing it while not,
 * does nothing.
 */
public class LoadingDialog extends DialogFragment {

    /**
     * The fragment tag the dialog is added under.
     */
    private static final String TAG = LoadingDialog.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // Padding in raw pixels on every side.
        view.setPadding(48, 48, 48, 48);
        view.addView(new ProgressBar(inflater.getContext()));
        TextView text = new TextView(inflater.getContext());
        text.setText("加载中");
        view.addView(text);
        return view;
    }

    public void show(FragmentManager manager) {
        // Committing after the manager saved its state would throw IllegalStateException, so the
        // dialog is simply not shown then.
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, TAG);
        // Running the transaction now makes isAdded true at once, so a second show straight after
        // returns early instead of adding a second copy.
        manager.executePendingTransactions();
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            // Allows state loss, so dismissing after the activity saved its state does not throw.
            dismissAllowingStateLoss();
        }
    }
}
