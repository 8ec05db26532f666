/*
 * An immutable value: x, y and the selected flag are set once in the constructor and only read
 * afterwards.
 */
package com.garlelio.zxpa.module_matching.view.dot_password;

//九宫格里的一个圆点：位置和是否属于密码
public class DotPoint
{
    private int x;
    private int y;
    private boolean selected;

    public DotPoint(int x, int y, boolean selected)
    {
        this.x = x;
        this.y = y;
        this.selected = selected;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public boolean isSelected() { return selected; }
}
