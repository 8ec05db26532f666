/*
 * Base for a recycler page layout with an EditText, a toolbar, a RecyclerView, and rows of icons,
 * labels and divider views. Callers pass eighteen views in a fixed order. The constructor forwards
 * the binding component, root and observable-field count to ViewDataBinding, and keeps ten of the
 * views as public non-null fields.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView ivFirst;
    @NonNull
    public final android.widget.ImageView ivSecond;
    @NonNull
    public final android.widget.ImageView ivThird;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.view.View viewFirst;
    @NonNull
    public final android.view.View viewSecond;
    @NonNull
    public final android.view.View viewThird;

    /**
     * Same-typed arguments can be swapped without a compile error, for example the five TextViews
     * or the seven Views. Callers must therefore match this order exactly, where viewThird comes
     * last after viewSixth.
     */
    protected RecyclerPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText editText
        , android.widget.ImageView ivFirst
        , android.widget.ImageView ivSecond
        , android.widget.ImageView ivThird
        , RecyclerView recyclerView
        , com.garlelio.zxpa.common_ui.MyToolbar toolbar
        , android.widget.TextView tvSecond
        , android.widget.TextView tvThird
        , android.widget.TextView tvFourth
        , android.widget.TextView tvFirstText
        , android.widget.TextView tvFifth
        , android.view.View viewFirst
        , android.view.View viewSecond
        , android.view.View viewFifth
        , android.view.View viewFinal
        , android.view.View viewSeventh
        , android.view.View viewSixth
        , android.view.View viewThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // The tvFirst field is filled from the tvFirstText argument, the tenth view argument, not
        // from a parameter named tvFirst. The label meant for tvFirst must go in that position.
        this.tvFirst = tvFirstText;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
    }
}
