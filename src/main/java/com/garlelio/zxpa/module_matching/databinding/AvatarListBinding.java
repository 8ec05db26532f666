/*
 * Abstract binding for an avatar list layout that exposes an avatar image, a RecyclerView, an
 * empty-state text and a divider as non-null fields, each assigned once from the constructor
 * arguments after ViewDataBinding is initialized.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AvatarListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View divider;

    protected AvatarListBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, ImageView avatarIcon, RecyclerView recyclerView, TextView emptyText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.divider = divider;
    }
}
