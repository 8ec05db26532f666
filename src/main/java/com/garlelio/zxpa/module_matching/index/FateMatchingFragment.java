/*
 * Shows the signed-in user's avatar with a border color picked from the session gender, then
 * reveals a password in an animated dot view and passes it to a listener two seconds later.
 * initData sets up the avatar, showPassword drives both the view and the delayed callback through
 * the shared password field, and onDestroy stops the animation.
 */
package com.garlelio.zxpa.module_matching.index;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.lib_common.base.BaseToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.MatchingPasswordBinding;

public class FateMatchingFragment extends BaseToolbarFragment<MatchingPasswordBinding> {

    /**
     * May stay null; it is read only when the delayed callback runs, so setting it within two
     * seconds of showPassword still gets notified.
     */
    private OnPasswordReadyListener listener;
    /**
     * Both callbacks read this field at run time, so repeated showPassword calls make pending
     * callbacks use the latest password.
     */
    private String password;

    @Override
    protected void initData() {
        super.initData();
        // Only the exact string "male" selects the first color; null or any other value selects
        // the second.
        binding.myAvatar.setBorderColor(Color.parseColor(TextUtils.equals(UserSession.getGender(), "male") ? "#ff9cca" : "#6cb5e9"));
        loadAvatar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_fate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.dotPasswordView.stopAnimator();
    }

    public void loadAvatar() {
        // A null or empty avatar URL falls back to the default avatar.
        if (TextUtils.isEmpty(UserSession.getAvatarUrl()))
            ImageLoader3.getInstance().loadImage(activity, binding.myAvatar, UserSession.getDefaultAvatarUrl());
        else
            ImageLoader3.getInstance().loadImage(activity, binding.myAvatar, UserSession.getAvatarUrl());
    }

    public void showPassword(String password) {
        this.password = password;
        // The password can only be drawn once the view has been laid out
        binding.dotPasswordView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.dotPasswordView.setPassword(FateMatchingFragment.this.password);
                // Removing itself makes the listener fire once, so later layout passes do not
                // reset the password.
                binding.dotPasswordView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        binding.dotPasswordView.startAnimator();
        // Each call schedules another callback, so calling twice notifies the listener twice.
        binding.dotPasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onPasswordReady(FateMatchingFragment.this.password);
            }
        }, 2000L);
    }

    public void setListener(OnPasswordReadyListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordReadyListener {
        void onPasswordReady(String password);
    }

}
