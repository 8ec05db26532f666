/*
 * Static helpers that let tests reach what is on screen: a depth-first search for a shown TextView
 * by exact text, a lookup by id across all window roots starting from the newest, a wait for such
 * a view, and a layout pass at a fixed 1080 by 1920. awaitShown builds on TestServer.await, so it
 * pumps the main looper until the view appears or the wait times out.
 */
package com.garlelio.zxpa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Finding the views a user sees: a text under a view, a view in the windows (popups, dialogs).
 */
public final class Views {

    private Views() {
    }

    /** The first shown TextView under the view that has this text, or null. */
    public static View findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so spanned text with the same
        // characters matches. isShown also requires every ancestor to be visible.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id in the topmost window that shows one (a popup's, a dialog's), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shownView(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Walking from the end visits the most recently added window first, so a dialog's view
        // wins over a view with the same id beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return (T) v;
            }
        }
        return null;
    }

    public static <T extends View> T awaitShown(int id) {
        TestServer.await(() -> shownView(id) != null);
        // Looks the view up again, since await only reports that the condition held.
        return shownView(id);
    }

    /** Lays the view out at a phone's size, so that lists make their rows. */
    public static void layout(View root) {
        // EXACTLY specs force this size whatever the layout params say, so lists have a height to
        // fill with rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the screen out at a phone's size and runs what that posts. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
    }
}
