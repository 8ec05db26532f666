/*
 * Infers soft keyboard visibility from the height of the window's visible frame. The constructor
 * hooks a global layout listener on the decor view, and each layout compares the new height with
 * the last recorded one. addKeyboardListener is the only way to attach a callback from outside,
 * since setListener is private. isTouchOutsideEditText is a separate static helper for hit-testing
 * an EditText.
 */
package com.garlelio.zxpa.lib_common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

public class KeyboardHeightObserver {

    private View decorView;
    /**
     * Zero means no height has been recorded yet, so the first layout only stores a baseline.
     */
    int lastVisibleHeight;
    private OnKeyboardListener listener;
    public KeyboardHeightObserver(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            int visibleHeight = rect.height();
            if (lastVisibleHeight == 0) {
                lastVisibleHeight = visibleHeight;
                return;
            }

            // Changes of 200 pixels or less are ignored and do not move the baseline. Example:
            // with a baseline of 1920, a new height of 1100 reports opened with 820 and stores
            // 1100; returning to 1920 then reports closed with 820.
            if (lastVisibleHeight == visibleHeight) {
                return;
            }

            // Decide whether keyboard is visible or hidden
            if (lastVisibleHeight - visibleHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardOpened(lastVisibleHeight-visibleHeight);
                }
                lastVisibleHeight = visibleHeight;
            } else if (visibleHeight - lastVisibleHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardClosed(visibleHeight-lastVisibleHeight);
                }
                lastVisibleHeight = visibleHeight;
            }
        }
    };


    private void setListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Detect if touch position is outside the given EditText.
     *
     * @param target The View to test; anything other than an EditText yields false.
     * @param event  The motion event being dispatched.
     */
    public static boolean isTouchOutsideEditText(View target, MotionEvent event) {
        if (target == null || !(target instanceof EditText)) {
            return false;
        }

        // Bounds come from the view's position in the window. The comparisons are strict, so a
        // touch exactly on an edge counts as outside.
        int[] coordinates = { 0, 0 };
        target.getLocationInWindow(coordinates);
        int left = coordinates[0];
        int top = coordinates[1];
        int bottom = top + target.getHeight();
        int right = left + target.getWidth();

        return !(event.getX() > left &&
                event.getX() < right &&
                event.getY() > top &&
                event.getY() < bottom);
    }


    /**
     * Listener interface to notify about keyboard visibility.
     */
    public interface OnKeyboardListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed(int keyboardHeight);
    }

    public static void addKeyboardListener(Activity activity, OnKeyboardListener listener) {
        // The observer is not stored; it stays reachable through the layout listener it registered
        // with the decor view's tree observer.
        KeyboardHeightObserver observer = new KeyboardHeightObserver(activity);
        observer.setListener(listener);
    }
}
