/*
 * Draws grid dividers in a RecyclerView: getItemOffsets reserves space around each item, and
 * onDraw paints rectangles into that space. The Orientation values passed to the constructor
 * choose the passes. HORIZONTAL gives a band of height spacing below each item and above the first
 * row. VERTICAL splits a gap of width size between neighbouring columns. Both methods take the
 * column count from getSpanCount and place items by position modulo that count, so each item is
 * treated as one span wide.
 */
package com.garlelio.zxpa.lib_common.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private int spacing; //分割线高度
    private @ColorInt
    int color;
    /**
     * With no orientations passed, neither offsets nor drawing are applied.
     */
    private Orientation[] orientations;
    private Paint dividerPaint;
    private int size; //分割线宽度


    public GridDividerDecoration(int spacing, int size, int color, Orientation... orientations) {
        this.spacing = spacing;
        this.size = size;
        this.color = color;
        this.orientations = orientations;
        initPaint();
    }

    private void initPaint(){
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            // A colour of exactly 1 is replaced by the parsed "#FFFFFF"; any other int is used as
            // given.
            dividerPaint.setColor(color==1 ? Color.parseColor("#FFFFFF") : color);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent); //列数
        // Example with 3 columns: position 4 gives column 1, a middle column, and position 6 gives
        // column 0. With one column, column 0 counts as both first and last; the first-column
        // branch wins, so only right gets size/2.
        int column = itemPosition % spanCount;
        boolean isFirstColumn = column == 0;
        boolean isLastColumn = column == spanCount - 1;
        boolean isMiddleColumn = column > 0 && column < spanCount - 1;

        //设置四周间距
        for (Orientation orientation : orientations) {
            switch (orientation) {
                case HORIZONTAL:
                    // Positions below spanCount form the first row, for example 0 to 2 with 3
                    // columns, and only they get top spacing. Every item gets bottom spacing, so
                    // rows are separated once.
                    if (itemPosition < spanCount) {  //第一行设置top的间距
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing;
                    break;

                case VERTICAL:
                    // Each inner gap of width size is split as size/2 on both neighbours, so the
                    // outer edges get none. Integer division drops the remainder of an odd size: 5
                    // gives 2 per side.
                    if (isFirstColumn) {
                        //最左侧item右边需要设置间距
                        outRect.right = size / 2;
                    } else if (isLastColumn) {
                        //最右侧item左边需要设置间距
                        outRect.left = size / 2;
                    } else if (isMiddleColumn) {
                        //中间item需要设置左和右的间距
                        outRect.right = size / 2;
                        outRect.left = size / 2;
                    }
                    break;
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int spanCount = getSpanCount(parent);
        // Loops over attached children up to, but not including, the last one. Each child's column
        // comes from its index among them rather than from its adapter position.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View view = parent.getChildAt(i);
            float left = view.getLeft();
            float top = view.getTop();
            float bottom = view.getBottom();
            float right = view.getRight();

            int column = i % spanCount;

            boolean isFirstColumn = column == 0;
            boolean isLastColumn = column == spanCount - 1;
            boolean isMiddleColumn = column > 0 && column < spanCount - 1;

            //设置四周间距
            for (Orientation orientation : orientations) {
                switch (orientation) {
                    case HORIZONTAL: //设置横向分割线
                        if (isLastColumn) {
                            // The divider sits under the item and is spacing tall. Outside the
                            // last column it is widened by size to the right, so it also covers
                            // the vertical gap to the next column.
                            c.drawRect(left, bottom, right, bottom + spacing, dividerPaint);
                        } else {
                            c.drawRect(left, bottom, right + size, bottom + spacing, dividerPaint);
                        }
                        break;

                    case VERTICAL:
                        // Vertical bars mirror the offsets from getItemOffsets: size/2 wide, just
                        // outside the item's right edge, left edge or both, and as tall as the
                        // item.
                        if (isFirstColumn) {
                            //第一列item右边添加间距
                            c.drawRect(right, top, right + size / 2, bottom, dividerPaint);
                        } else if (isLastColumn) {
                            //最后一列item左边添加间距
                            c.drawRect(left - size / 2, top, left, bottom, dividerPaint);
                        } else if (isMiddleColumn) {
                            //中间列item左右添加间距
                            c.drawRect(left - size / 2, top, left, bottom, dividerPaint);
                            c.drawRect(right, top, right + size / 2, bottom, dividerPaint);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns the GridLayoutManager span count, or 1 for any other layout manager or none, so
     * other layouts are handled as a single column.
     */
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

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
