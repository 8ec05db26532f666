/*
 * A row holder with typed lookups of child views and setters that return the holder, so binds can
 * be chained.
 */
package com.zh.pocket.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.pocket.base.LESdk;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The cast is unchecked: a view of another type fails where the result is assigned, and a
        // missing id gives null.
        return (T) itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /** Through the image loader the app gave the SDK (LESdk.setImageLoader), when it gave one. */
    public BaseViewHolder setImage(int id, String url) {
        ImageView view = getView(id);
        // With no loader set, the image view keeps whatever it showed before.
        if (LESdk.getImageLoader() != null) {
            LESdk.getImageLoader().display(view.getContext(), view, url, 0, 0, 0.1f);
        }
        return this;
    }
}
