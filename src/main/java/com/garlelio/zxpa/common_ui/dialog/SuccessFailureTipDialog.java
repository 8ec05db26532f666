package com.garlelio.zxpa.common_ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelio.zxpa.common_ui.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import razerdp.basepopup.BasePopupWindow;

/**
 * Icon and tip text are applied only in showPopupWindow(), so the setters below must be called
 * before the popup is shown.
 */
public class SuccessFailureTipDialog extends BasePopupWindow {

    public interface DismissListener {
        void onDismiss();
    }

    private ImageView iconView;
    private TextView tipTextView;
    private String tipText;
    private boolean showSuccess;
    /**
     * Created in showPopupWindow() and disposed in onDismiss(); null before the first show and
     * after each dismissal.
     */
    private Disposable countdownDisposable;
    private DismissListener dismissListener;

    public SuccessFailureTipDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        iconView = (ImageView) findViewById(R.id.iv);
        tipTextView = (TextView) findViewById(R.id.tv_tip);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;

    }

    public void setSuccess(boolean success) {
        showSuccess = success;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_success_failure_tip);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops a countdown that is still running so its completion action cannot fire after
        // dismissal. The null check also covers a dismissal before showPopupWindow() has ever
        // run.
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
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Closes the popup automatically once the countdown completes
        countdownDisposable = Flowable.intervalRange(1L, 3L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                })
                .subscribe();
        // These read the fields at show time. Later calls to setTipText or setSuccess change
        // nothing on screen until the next show.
        iconView.setImageResource(showSuccess ? R.mipmap.ic_success : R.mipmap.ic_fail);
        tipTextView.setText(tipText);


    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
