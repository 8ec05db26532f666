/*
 * Base binding for a search screen that exposes an input field, a results list, a toolbar and
 * three text views as final fields, each set once from the constructor's arguments.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Each argument is stored in the field of the same name. The order of the three TextView
     * parameters therefore decides which view becomes firstTextView, secondTextView and
     * thirdTextView, and swapping them still compiles.
     */
    protected SearchToolbarBinding(Object bindingComponent, View root, int localFieldCount, EditText editText,
            RecyclerView recyclerView, MyToolbar toolbar, TextView firstTextView, TextView secondTextView,
            TextView thirdTextView) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
