package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

/**
 * Base binding of the appeal screen: the kinds of appeal, the reason and the submit button.
 */
public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvSubmit;

    protected FeedbackBinding(Object bindingComponent, View root, int localFieldCount, MyToolbar toolbar,
            RecyclerView recyclerView, EditText etContent, TextView tvSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.etContent = etContent;
        this.tvSubmit = tvSubmit;
    }
}
