/*
 * Plays a one-shot like burst over a view. play checks that the anchor is attached and that its
 * root view is a FrameLayout, then adds this image to that root at the anchor's spot. It then runs
 * a rise, grow and fade animation whose end listener detaches the view again. While it has a
 * parent an instance cannot play, so each burst needs an idle instance.
 */
package com.garlelio.zxpa.common_ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.fansonlib.utils.DensityUtils;

/**
 * The "liked" burst: an icon (set with setImageResource) that floats up from a view, grows and
 * fades out, then removes itself. It is drawn on top of the window that holds the anchor, so it
 * can leave the bounds of the list row it starts from.
 */
public class LikeAnimationView extends AppCompatImageView {

    private static final long DURATION = 600;

    public LikeAnimationView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Starts the burst over the anchor: the icon begins at the anchor's left edge (where a like
     * icon sits in a like counter), vertically centred, moved up by offsetY pixels. Does nothing
     * when the anchor is not in a window.
     */
    public void play(View anchor, int offsetY) {
        // An instance that still has a parent is mid-burst, so a second call is ignored rather
        // than adding the same view twice.
        if (anchor == null || !anchor.isAttachedToWindow() || getParent() != null) {
            return;
        }
        View rootView = anchor.getRootView();
        // The window's root, such as an activity's decor view, must be a FrameLayout so
        // FrameLayout.LayoutParams place the icon at its top left corner.
        if (!(rootView instanceof FrameLayout)) {
            return;
        }
        final ViewGroup root = (ViewGroup) rootView;
        int size = DensityUtils.dp2px(getContext(), 20);
        int rise = DensityUtils.dp2px(getContext(), 40);

        int[] anchorLocation = new int[2];
        int[] rootLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        root.getLocationInWindow(rootLocation);
        // Window coordinates are turned into root coordinates. Example: anchor at window y 300 and
        // 60 px high, root at 0, size 40 px (20 dp at density 2), offsetY 0 gives y = 300 + 10 =
        // 310; the icon then ends 80 px higher.
        float x = anchorLocation[0] - rootLocation[0] + anchor.getPaddingLeft();
        float y = anchorLocation[1] - rootLocation[1] + (anchor.getHeight() - size) / 2f - offsetY;

        // Laid out at the root's top left corner and moved by translation.
        root.addView(this, new FrameLayout.LayoutParams(size, size));
        setTranslationX(x);
        setTranslationY(y);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, y, y - rise),
                ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.8f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.8f),
                ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing from whatever parent it has at the end frees the instance for another
                // play.
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(LikeAnimationView.this);
                }
            }
        });
        set.start();
    }
}
