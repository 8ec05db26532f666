/*
 * A rounded image view that keeps the User it shows, so click handlers can read that user's id.
 */
package com.garlelio.zxpa.module_matching.view.starview;

import android.content.Context;
import android.util.AttributeSet;

import com.example.fansonlib.image.ImageLoader3;
import com.makeramen.roundedimageview.RoundedImageView;

public class AvatarView extends RoundedImageView {

    private User mUser;

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
        // A null user is still stored, so getUser then returns null, but the image already shown
        // stays as it is.
        if (mUser != null) {
            ImageLoader3.getInstance().loadImage(getContext(), this, (Object) mUser.getAvatarUrl());
        }
    }
}
