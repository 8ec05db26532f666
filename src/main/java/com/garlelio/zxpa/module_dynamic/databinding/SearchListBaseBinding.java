/*
 * Abstract base for a generated binding that exposes a recycler view and two text views, a
 * create-topic view and a topic label, as public final fields. A subclass passes them from its
 * mapped view array in the constructor's order: recycler view, create-topic view, topic view.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvCreateTopic;
    @NonNull
    public final android.widget.TextView tvTopic;

    protected SearchListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvCreateTopic
        , android.widget.TextView tvTopic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCreateTopic = tvCreateTopic;
        this.tvTopic = tvTopic;
    }
}
