/*
 * Abstract base for a generated post-item binding that exposes the views a post needs as public
 * final fields. These are the author row (head view, name, gender/age view, follow label), the
 * content text, a picture row, a topic flow, the comment and like counters, the time and a
 * container frame. A subclass passes casts from its own mapped view array into the constructor.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PostContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final com.nex3z.flowlayout.FlowLayout flTopic;
    @NonNull
    public final com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView genderAgeView;
    @NonNull
    public final com.garlelio.zxpa.common_ui.HeadHangerView headHangerView;
    @NonNull
    public final android.widget.LinearLayout llPic;
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tvComment;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tvFollow;
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tvLike;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Parameter order is the contract with subclasses, which list their cast array slots in
     * exactly this order. Swapping two views of the same type, such as tvComment and tvLike, still
     * compiles but wires the wrong view to the field.
     */
    protected PostContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , com.nex3z.flowlayout.FlowLayout flTopic
        , com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView genderAgeView
        , com.garlelio.zxpa.common_ui.HeadHangerView headHangerView
        , android.widget.LinearLayout llPic
        , android.widget.TextView tvAllComment
        , com.example.fansonlib.widget.textview.TextViewDrawable tvComment
        , android.widget.TextView tvContent
        , com.example.fansonlib.widget.textview.TextViewDrawable tvFollow
        , com.example.fansonlib.widget.textview.TextViewDrawable tvLike
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        , View vLine10
    ) {
        // ViewDataBinding receives the component, the root and the local field count first. The
        // views are then assigned once and, being final, never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.flTopic = flTopic;
        this.genderAgeView = genderAgeView;
        this.headHangerView = headHangerView;
        this.llPic = llPic;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvFollow = tvFollow;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
