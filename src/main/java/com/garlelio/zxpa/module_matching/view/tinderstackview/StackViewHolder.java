/*
 * Wraps one inflated card view and caches its child views by id, so each id is looked up with
 * findViewById at most once. The setters all go through that cache and return the holder, so calls
 * can be chained.
 */
package com.garlelio.zxpa.module_matching.view.tinderstackview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import java.util.HashMap;
import java.util.Map;

public class StackViewHolder {
    private Map<Integer, View> views;

    private View itemView;

    public StackViewHolder(View view) {
        this.itemView = view;
        this.views = new HashMap<>();
    }

    /**
     * An id whose lookup returned null is still stored, so the next call finds the key and returns
     * null again without searching. The cast to T is unchecked.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        if (!views.containsKey(viewId) && views.get(viewId) == null) {
            View view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) views.get(viewId);
    }

    public View getItemView() {
        return itemView;
    }

    public StackViewHolder setText(@IdRes int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }

    public StackViewHolder setText(@IdRes int viewId, CharSequence text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }

    /**
     * false uses GONE, so the hidden view also gives up its layout space.
     */
    public StackViewHolder setVisible(@IdRes int viewId, boolean isVisible) {
        int visibility = View.GONE;
        if (isVisible) {
            visibility = View.VISIBLE;
        }
        this.findView(viewId).setVisibility(visibility);
        return this;
    }

    public StackViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        this.findView(viewId).setOnClickListener(listener);
        return this;
    }
}
