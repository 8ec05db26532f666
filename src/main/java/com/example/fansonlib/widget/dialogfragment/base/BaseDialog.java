/*
 * Base for dialogs built as fragments. onCreate sets the no-title style with the library theme,
 * and onCreateView inflates the subclass layout. onViewCreated wraps the root view in a ViewHolder
 * and starts the hook chain, and onStart applies the window settings held by the chained setters.
 * The settings are read at every start, so setters called before show take effect when the dialog
 * appears.
 */
package com.example.fansonlib.widget.dialogfragment.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.fansonlib.R;
import com.example.fansonlib.utils.DensityUtils;

/**
 * A DialogFragment that inflates {@link #getLayoutId()} and hands its views to
 * {@link #convertView}. Its window is sized and placed by the setters: a margin on both sides
 * (0 fills the width), at the bottom or in the centre, with an animation style and a dim amount.
 * <p>
 * The view hooks run in this order, each calling the next from its default:
 * {@link #onViewCreated(ViewHolder, BaseDialog)}, {@link #setupView}, {@link #convertView}.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Set through {@link #setCallback}; what it does on confirm is up to the subclass's buttons.
     */
    protected DialogCallback confirmListener;
    /**
     * Set through {@link #setCancelCallback}.
     */
    protected CancelCallback cancelListener;

    /**
     * These settings are kept only in fields and nothing here saves them. A dialog recreated by
     * the system therefore starts with the defaults: full width, centred, half dim, no cancel on
     * outside tap and the theme's animation.
     */
    private int margin;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel;
    @StyleRes
    private int animStyle;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    public void setupView(ViewHolder holder, BaseDialog dialog) {
        convertView(holder, dialog);
    }

    public void onViewCreated(ViewHolder holder, BaseDialog dialog) {
        setupView(holder, dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so this
        // is the place for it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FansonlibDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The framework's callback is bridged to the ViewHolder overload here; a subclass that
        // overrides this method without calling super skips every hook.
        onViewCreated(new ViewHolder(view), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown embedded rather than as a dialog, and then
        // there is no window to configure.
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(outCancel);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        // The dim flag follows the amount both ways, so setting 0 also turns off any dimming the
        // theme switched on.
        if (dimAmount > 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        params.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
        if (margin <= 0) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The margin is converted from dp and taken off both sides. On a 1080 px wide screen
            // at density 3, where 16 dp is 48 px, a margin of 16 gives 1080 - 2 * 48 = 984 px.
            params.width = metrics.widthPixels - 2 * DensityUtils.dp2px(requireContext(), margin);
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A value of 0 leaves the window animations the theme gives.
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }

    /**
     * Shows the dialog unless it is already added, or the manager has saved its state.
     */
    public void show(FragmentManager manager) {
        // isAdded stops a second show of the same instance, and isStateSaved avoids the
        // IllegalStateException that show throws after the activity has saved its state. In both
        // cases the call does nothing.
        if (manager == null || isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getName());
    }

    /**
     * The side margin of the window, in dp; 0 makes it as wide as the screen.
     */
    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * Whether a tap outside the window closes it (off by default).
     */
    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseDialog setCallback(DialogCallback callback) {
        this.confirmListener = callback;
        return this;
    }

    public BaseDialog setCancelCallback(CancelCallback callback) {
        this.cancelListener = callback;
        return this;
    }
}
