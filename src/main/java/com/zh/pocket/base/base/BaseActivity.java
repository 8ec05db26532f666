/*
 * A base activity that sets its content from getLayoutRes and swaps fragments into a container.
 */
package com.zh.pocket.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * A page of the SDK: its layout holds the container its first fragment is shown in; the
 * fragment's own pages open on top of it (BaseFragment.showFragment).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutRes();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
    }

    public void showFragment(int containerId, Fragment fragment) {
        // replace adds no back stack entry, so Back leaves the activity instead of restoring the
        // replaced fragment.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
