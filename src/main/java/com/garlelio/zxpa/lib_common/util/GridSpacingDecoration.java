/*
 * Adds spacing of one colour around RecyclerView items on the edges picked by the constructor
 * codes. getItemOffsets reserves spacing on those sides, and onDraw fills the same strips with a
 * paint created on first draw. Both use getSpanCount and the same row-end test, so reserved and
 * painted sides line up.
 */
package com.garlelio.zxpa.lib_common.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private @ColorInt
    int color;
    private int[] edges; //0:左 1:右 2:上 3:下
    private Paint paint;

    public GridSpacingDecoration(int spacing, int color, int... edges) {
        this.spacing = spacing;
        this.color = color;
        this.edges = edges;
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 1;
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position is made 1-based, so a multiple of spanCount marks the last column.
        // With 3 columns, positions 0, 1 and 2 become 1, 2 and 3, and only the third fails the
        // test below.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition()+1;

        int spanCount = getSpanCount(parent);
        // isEndOfRow is true for every column except the last, and for every item when there is
        // one column. Left and right spacing are applied only where it is true, while top and
        // bottom go on every item.
        boolean isEndOfRow = spanCount==1 || itemPosition % spanCount != 0;//最后一个不需要设置右边
        // Edge codes other than 0 to 3 match no case and are ignored.
        for (int edge : edges) {
            switch (edge) {
                case 0: //左
                    if (isEndOfRow){
                        outRect.left = spacing;
                    }
                    break;

                case 2: //上
                    outRect.top = spacing;
                    break;

                case 1: //右
                    if (isEndOfRow){
                        outRect.right = spacing;
                    }
                    break;

                case 3: //下
                    outRect.bottom = spacing;
                    break;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The paint is built lazily on first draw; a colour of exactly 1 is replaced by the parsed
        // "#FFFFFF".
        if (paint == null) {
            paint = new Paint();
            paint.setColor(this.color==1 ? Color.parseColor("#FFFFFF") : this.color);
        }

        int spanCount = getSpanCount(parent);
        // Visits attached children except the last. Each child's index plus one stands in for the
        // layout position in the same last-column test.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View view = parent.getChildAt(i);
            float left = view.getLeft();
            float top = view.getTop();
            float bottom = view.getBottom();
            float right = view.getRight();

            boolean isEndOfRow = spanCount==1 || (i + 1) % spanCount != 0;//最后一个不需要设置右边
            for (int edge : edges) {
                switch (edge) {
                    case 0: //左
                        if (isEndOfRow){
                            // The left strip is drawn from the item's left edge inward, while the
                            // top, right and bottom strips lie just outside the item bounds.
                            c.drawRect(left, top, left + spacing, bottom, paint);
                        }
                        break;

                    case 2: //上
                        c.drawRect(left, top - spacing, right, top, paint);
                        break;

                    case 1: //右
                        if (isEndOfRow){
                            c.drawRect(right, top, right + spacing, bottom, paint);
                        }
                        break;

                    case 3: //下
                        c.drawRect(left, bottom, right, bottom + spacing, paint);
                        break;
                }
            }
        }
    }
}
