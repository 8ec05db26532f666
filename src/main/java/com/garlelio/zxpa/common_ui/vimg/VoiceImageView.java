/*
 * Layers a pulsing ring view beneath a centered 48dp circular avatar and switches the ring on or
 * off depending on whether voice data keeps arriving. receiveVoice resets a countdown to 10 and
 * starts the ring. Each noReceiveVoice call lowers the countdown, so ten calls in a row with no
 * receiveVoice between them stop the ring. start and stop drive the ring directly and leave the
 * countdown untouched.
 */
package com.garlelio.zxpa.common_ui.vimg;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.fansonlib.utils.DensityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.common_ui.R;

public class VoiceImageView extends RelativeLayout {

    private String mUserId;

    private RoundedImageView mRoundedImageView;
    private VoiceImageViewBg mVoiceImageViewBg;

    private int countdown = 10; // 无数据递减次数

    public VoiceImageView(Context context) {
        this(context, null);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Pixels per dp, rounded to an int; every size below multiplies it, so at density 3 the
        // avatar is 144px square with a 72px corner radius, half its side, which makes it a
        // circle.
        int dp = DensityUtils.dp2px(getContext(), 1.0F);

        mVoiceImageViewBg = new VoiceImageViewBg(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added before the avatar so that the avatar, added after it, draws on top of the ring.
        addView(mVoiceImageViewBg, layoutParams);

        mRoundedImageView = new RoundedImageView(getContext());
        mRoundedImageView.setCornerRadius(24 * dp);
        mRoundedImageView.setBorderColor(Color.parseColor("#60ffffff"));
        mRoundedImageView.setBorderWidth(2.0F * dp);
        mRoundedImageView.setImageResource(R.mipmap.ic_join);
        LayoutParams layoutParamsRoundedImageView = new LayoutParams(
                48 * dp, 48 * dp);
        layoutParamsRoundedImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mRoundedImageView, layoutParamsRoundedImageView);
    }

    public RoundedImageView getRoundedImageView() {
        return mRoundedImageView;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void noReceiveVoice() {
        countdown--;
        // Only the call that brings the counter to exactly zero stops the ring; later calls push
        // it negative with no further effect until receiveVoice sets it back to 10.
        if (countdown == 0) {
            mVoiceImageViewBg.stop();
        }
    }

    // 收到新语音
    public void receiveVoice() {
        countdown = 10;
        mVoiceImageViewBg.start();
    }

    public void start() {
        mVoiceImageViewBg.start();
    }

    public void stop() {
        mVoiceImageViewBg.stop();
    }
}
