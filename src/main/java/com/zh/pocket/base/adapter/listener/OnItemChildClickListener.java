/*
 * Callback for taps on a row's child views that BaseAdapter was given by id.
 */
package com.zh.pocket.base.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;

public interface OnItemChildClickListener {
    /** A view named by addChildClickViewIds was tapped in the item at this index of the data. */
    void onItemChildClick(@NonNull BaseAdapter adapter, @NonNull View view, int position);
}
