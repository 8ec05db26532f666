package com.garlelio.zxpa.common_ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelio.zxpa.common_ui.R;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.f_2;

/**
 * Icon and tip text are applied only in u(), so the setters below must be called before the popup
 * is shown.
 */
public class SuccessFailureTipDialog extends f_2 {

    public interface DismissListener {
        void onDismiss();
    }

    private ImageView iconView;
    private TextView tipTextView;
    private String tipText;
    private boolean showSuccess;
    /**
     * Created in u() and disposed in onDismiss(); null before the first show and after each
     * dismissal.
     */
    private g.a.y.b_2 countdownDisposable;
    private DismissListener dismissListener;

    public SuccessFailureTipDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        iconView = (ImageView) b(R.id.iv);
        tipTextView = (TextView) b(R.id.tv_tip);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;

    }

    public void setSuccess(boolean success) {
        showSuccess = success;
    }

    @Override
    public View f() {
        return a(R.layout.dialog_success_failure_tip);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops a countdown that is still running so its completion action cannot fire after
        // dismissal. The null check also covers a dismissal before u() has ever run.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // The listener is called after the countdown is cleared, so it sees no pending timer.
        if (null != dismissListener) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected Animation p() {
        return b(false);
    }

    @Override
    protected Animation r() {
        return b(true);
    }

    @Override
    public void u() {
        super.u();
        // Closes the popup automatically once the countdown completes
        countdownDisposable = g.a.f_2.a(1L, 3L, 0L, 1L, TimeUnit.SECONDS)
                .b(g.a.f0.b_2.b())
                .a(g.a.x.b.a_2.a())
                .a(new g.a.a0.f_2<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                })
                .b(new g.a.a0.a_2() {
                    @Override
                    public void run() {
                        g();
                    }
                })
                .d();
        // These read the fields at show time. Later calls to setTipText or setSuccess change
        // nothing on screen until the next show.
        iconView.setImageResource(showSuccess ? R.mipmap.ic_success : R.mipmap.ic_fail);
        tipTextView.setText(tipText);


    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
