/*
 * Fixed pair of integer points used for the lines the pattern views draw.
 */
package com.garlelio.zxpa.module_matching.view.geometry;

public class LineSegment
{
    private int startX;
    private int startY;

    private int endX;
    private int endY;

    public LineSegment(int startX, int startY, int endX, int endY)
    {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    /**
     * getStart* return the constructor's end values and getEnd* its start values, so callers
     * passing getEnd* first draw from start to end.
     */
    public int getStartX()
    {
        return
                endX;
    }

    public int getStartY()
    {
        return endY;
    }

    public int getEndX()
    {
        return startX;
    }

    public int getEndY()
    {
        return startY;
    }
}
