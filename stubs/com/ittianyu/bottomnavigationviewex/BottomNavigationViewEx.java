/*
 * Stand-in for BottomNavigationViewEx (com.ittianyu:bottomnavigationviewex), which no registry here
 * serves. The app uses it only as the bottom bar of the main screen, which Material's
 * BottomNavigationView already is.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
