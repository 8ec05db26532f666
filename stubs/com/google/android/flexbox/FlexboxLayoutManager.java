/*
 * Stand-in for Google's flexbox-layout (served only by Google's repository): a RecyclerView layout
 * manager that lays the items out in rows, wrapping to a new row when one is full, each row
 * aligned as setJustifyContent says. Only the row direction and the members the app calls.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only FlexDirection.ROW is laid out. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < state.getItemCount()) {
            // Measures one row's items, then places them.
            int rowWidth = 0;
            int rowHeight = 0;
            int end = start;
            View[] row = new View[state.getItemCount() - start];
            while (end < state.getItemCount()) {
                View child = recycler.getViewForPosition(end);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int w = getDecoratedMeasuredWidth(child);
                if (end > start && flexWrap == FlexWrap.WRAP && rowWidth + w > width) {
                    removeAndRecycleView(child, recycler);
                    break;
                }
                row[end - start] = child;
                rowWidth += w;
                rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child));
                end++;
            }
            int left = getPaddingLeft();
            if (justifyContent == JustifyContent.CENTER) {
                left += Math.max(0, (width - rowWidth) / 2);
            } else if (justifyContent == JustifyContent.FLEX_END) {
                left += Math.max(0, width - rowWidth);
            }
            for (int i = 0; i < end - start; i++) {
                View child = row[i];
                int w = getDecoratedMeasuredWidth(child);
                layoutDecoratedWithMargins(child, left, top, left + w,
                        top + getDecoratedMeasuredHeight(child));
                left += w;
            }
            top += rowHeight;
            start = end;
        }
    }
}
