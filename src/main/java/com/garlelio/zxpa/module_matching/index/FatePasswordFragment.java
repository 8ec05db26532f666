/*
 * Shows the signed-in user's avatar in a card, with the same gender-based border color and
 * default-avatar fallback as the matching screen.
 */
package com.garlelio.zxpa.module_matching.index;

import android.graphics.Color;
import android.text.TextUtils;

import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.lib_common.base.BaseToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.AvatarCardBinding;

public class FatePasswordFragment extends BaseToolbarFragment<AvatarCardBinding> {

    @Override
    protected void initData() {
        super.initData();
        // Only "male" picks the first color; null or any other gender gets the second.
        binding.avatarImage.setBorderColor(Color.parseColor(TextUtils.equals(UserSession.getGender(), "male") ? "#ff9cca" : "#6cb5e9"));
        loadAvatar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_fate_password;
    }

    public void loadAvatar() {
        // With no avatar URL in the session, the default avatar URL is loaded instead.
        if (TextUtils.isEmpty(UserSession.getAvatarUrl()))
            ImageLoader3.getInstance().loadImage(activity, binding.avatarImage, UserSession.getDefaultAvatarUrl());
        else
            ImageLoader3.getInstance().loadImage(activity, binding.avatarImage, UserSession.getAvatarUrl());
    }
}
