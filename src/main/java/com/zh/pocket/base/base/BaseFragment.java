/*
 * A base fragment that inflates getLayoutRes. When the view is created it passes the arguments to
 * handleBundle, then runs initView and initData in that order, so subclasses read their arguments
 * before building views and loading data. Pages stack in one container: showFragment hides this
 * page and adds the next on the back stack, and finishFragment pops back or finishes the activity.
 */
package com.zh.pocket.base.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A page of the SDK's pages: handleBundle gets its arguments, then initView and initData run once
 * its view is made. A page opened from it (showFragment) goes on top of it in the same container;
 * finishFragment goes back to the page below, or closes the activity from its first page.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Posts to the main thread, for work that must touch views.
     */
    protected final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected View mRootView;

    protected FragmentActivity mActivity;

    public abstract int getLayoutRes();

    public void handleBundle(Bundle arguments) {
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast fails on attach.
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the view itself.
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Runs only when arguments were set; with none, handleBundle is skipped.
            handleBundle(getArguments());
        }
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Only valid from onCreateView on, because mRootView is null before that.
        return (T) mRootView.findViewById(id);
    }

    public void showFragment(int containerId, Fragment fragment) {
        // Hiding instead of removing keeps this page's view and state, and the back stack entry
        // lets popBackStack show it again.
        getParentFragmentManager().beginTransaction()
                .hide(this)
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void finishFragment() {
        FragmentManager manager = getParentFragmentManager();
        // An empty back stack means this is the first page, so going back closes the activity.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            mActivity.finish();
        }
    }

    public void showToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }
}
