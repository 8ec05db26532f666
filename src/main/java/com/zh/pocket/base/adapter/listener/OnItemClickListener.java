/*
 * Callback for a tap on a whole row of a BaseAdapter; headers are excluded.
 */
package com.zh.pocket.base.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;

public interface OnItemClickListener {
    /** position: the item's index in the adapter's data. */
    void onItemClick(@NonNull BaseAdapter<?, ?> adapter, @NonNull View view, int position);
}
