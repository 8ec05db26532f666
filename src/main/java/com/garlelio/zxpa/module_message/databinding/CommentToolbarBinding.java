/*
 * Base binding for a screen with a toolbar and a comment input view, exposing both as final fields
 * set once in the constructor.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.comment_view.CommentView;

public abstract class CommentToolbarBinding extends ViewDataBinding {
    @NonNull
    public final CommentView commentView;
    @NonNull
    public final MyToolbar toolbar;

    /**
     * The subclass passes commentView, recyclerView and toolbar from slots 3, 2 and 1 of its
     * bindings array, so this parameter order is fixed.
     */
    protected CommentToolbarBinding(Object bindingComponent, View root, int localFieldCount, CommentView commentView,
            MyRecyclerView recyclerView, MyToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.commentView = commentView;
        this.toolbar = toolbar;
    }
}
