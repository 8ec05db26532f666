/*
 * Popup that starts its background frame animation as soon as it is built and wraps a recording on
 * the shared AudioPlayer. startRecording begins recording, and when the player reports completion
 * the recorded path and duration go to the listener unless the recording was too short or
 * cancelRecord was called. dismiss resets the cancel flag and drops the listener, so a reused
 * popup needs setCallback again.
 */
package com.garlelio.zxpa.module_game.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.tencent_im.R;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;

import razerdp.basepopup.BasePopupWindow;

public class AudioInputPopup extends BasePopupWindow {

    private AnimationDrawable animationDrawable;
    private ImageView audioIv;

    private boolean cancelled = false;
    private OnRecordFinishListener callback;

    public AudioInputPopup(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        startAnimation();
    }

    private void startAnimation() {
        audioIv = (ImageView) findViewById(R.id.iv_audio);
        // The iv_audio view's background must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) audioIv.getBackground();
        animationDrawable.start();
    }

    private void onRecordComplete() {
        // A duration below 100, as reported by AudioPlayer, shows a toast and returns before the
        // listener is considered.
        if (AudioPlayer.getInstance().getDuration() < 100) {
            ToastManager.getInstance().showShort("语音时长不能低于1秒");
            return;
        }
        // A completion that arrives after cancelRecord is not delivered to the listener.
        if (callback != null && !cancelled) {
            callback.onRecordFinished(AudioPlayer.getInstance().getPath(), AudioPlayer.getInstance().getDuration());
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.window_input_audio);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        cancelled = false;
        callback = null;
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        cancelled = true;
        AudioPlayer.getInstance().stopRecord();
    }

    public void startRecording() {
        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                onRecordComplete();
            }
        });
    }

    public void setCallback(OnRecordFinishListener callback) {
        this.callback = callback;
    }

    public interface OnRecordFinishListener {
        void onRecordFinished(String path, int duration);
    }
}
