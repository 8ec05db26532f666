/*
 * Base binding for the comment detail header layout. It holds typed references to the avatar, the
 * gender-age badge, the picture container and several text views, so callers reach these widgets
 * without looking them up by id. The constructor receives widgets that the subclass has already
 * resolved and passes the binding component, root and local field count on to ViewDataBinding.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;

public abstract class CommentDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final GenderAgeView genderAgeView;
    @NonNull
    public final HeadHangerView ivAvatar;
    @NonNull
    public final LinearLayout llPic;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextViewDrawable tvLike;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReply;
    @NonNull
    public final TextView tvTime;

    /**
     * The parameter order must match the casts in DynamicLayoutCommentDetailHeaderBinding, because
     * that subclass passes elements of its bindings array by position. Swapping two TextView
     * parameters would still compile but would attach the wrong views to the fields.
     */
    protected CommentDetailHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            GenderAgeView genderAgeView, HeadHangerView ivAvatar, LinearLayout llPic, TextView tvAuthor,
            TextView tvComment, TextView tvCommentNum, TextView tvContent, TextView tvFloor, TextViewDrawable tvLike,
            TextView tvName, TextView tvReply, TextView tvTime, View vLine, View vLine10) {
        super(bindingComponent, root, localFieldCount);
        this.genderAgeView = genderAgeView;
        this.ivAvatar = ivAvatar;
        this.llPic = llPic;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvReply = tvReply;
        this.tvTime = tvTime;
    }
}
