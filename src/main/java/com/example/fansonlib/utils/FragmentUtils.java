/*
 * Wraps three fragment transactions, all committed while allowing state loss. They still go
 * through after the activity has saved its state, but the change is lost if that saved state is
 * later restored.
 */
package com.example.fansonlib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions the screens share.
 */
public class FragmentUtils {

    /**
     * Adds the fragment into the container view.
     */
    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment) {
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /** Adds the fragment under the tag, unless a fragment with that tag is already there. */
    public static void add(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        // Both checks are needed: the tag check catches a different instance already added under
        // that tag, and isAdded catches this instance added under another tag.
        if (manager.findFragmentByTag(tag) == null && !fragment.isAdded()) {
            manager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the fragment, adding it first when it is not added yet; at once, so that a second call
     * finds it added.
     */
    public static void show(FragmentManager manager, int containerId, Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment.isAdded()) {
            // An added fragment is only shown here; other fragments in the same container are not
            // hidden.
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }
}
