/*
 * Base for the app's fragments: onCreateView inflates getLayoutId's layout with data binding and
 * lets wrapContentView and then initView replace the view that is returned. onViewCreated then
 * runs initView2, onViewsReady, initData, initViews and initListener in that order. onResume and
 * setUserVisibleHint both go through tryLazyLoad, which runs lazyLoad at most once per instance.
 * activity and callback are held only between onAttach and onDetach, and loading requests are
 * passed on to a BaseActivity host.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.example.fansonlib.callback.ActivityCallback;

/**
 * Fragment base: inflates getLayoutId's layout through data binding and runs the set-up hooks in
 * a fixed order once the view exists. Every hook does nothing unless a subclass overrides it.
 */
public abstract class BaseFragment<D extends ViewDataBinding> extends Fragment {

    protected D binding;

    /**
     * The root of the inflated layout.
     */
    protected View rootView;

    /**
     * The view onCreateView hands to the fragment manager: rootView, or what wrapContentView put
     * around it.
     */
    protected View contentView;

    /**
     * The host activity, from onAttach to onDetach.
     */
    protected Activity activity;

    /**
     * The host activity's callback, or null when the host does not offer one. Action codes:
     * 8000 = back, 8002 = plain state (loading over), 8003 = loading.
     */
    protected ActivityCallback callback;

    /**
     * Whether lazyLoad has run for this instance.
     */
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context makes this cast throw.
        activity = (Activity) context;
        // Left null for hosts that do not implement ActivityCallback, so callers must check it.
        callback = context instanceof ActivityCallback ? (ActivityCallback) context : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        // Set before wrapContentView, so an override that reads contentView sees the inflated root
        // rather than null.
        contentView = rootView;
        contentView = wrapContentView(rootView, inflater, container, savedInstanceState);
        contentView = initView(contentView, inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView2();
        // Package-private, so only subclasses in this package, such as BaseVmFragment, can put
        // work between the view hooks and initData.
        onViewsReady();
        initData();
        initViews();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a resumed fragment loads here; a fragment made visible before it resumes loads from
        // onResume instead.
        if (isResumed()) {
            tryLazyLoad();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no detached activity; showLoading and hideLoading do
        // nothing afterwards.
        activity = null;
        callback = null;
    }

    /**
     * Runs lazyLoad the first time the fragment is resumed and shown to the user.
     */
    private void tryLazyLoad() {
        // Needs the fragment to be both the visible page and not hidden. Example: a fragment
        // resumed with hint false skips here; when setUserVisibleHint(true) arrives while it is
        // resumed, lazyLoad runs, and the flag stops any later resume from running it again.
        if (!lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Between the view hooks and initData; BaseVmFragment sets up its view model here.
     */
    void onViewsReady() {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * May put a wrapper around the inflated layout; returns the view to show.
     */
    protected View wrapContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container,
                                   Bundle savedInstanceState) {
        return rootView;
    }

    /**
     * Second chance to replace the view to show, after wrapContentView.
     */
    protected View initView(View layoutView, LayoutInflater inflater, @Nullable ViewGroup container,
                            Bundle savedInstanceState) {
        return layoutView;
    }

    /**
     * Sets up the views, once the layout is inflated.
     */
    protected void initView2() {
    }

    protected void initData() {
    }

    /**
     * Sets up what needs initData's values (the arguments it reads), after initData.
     */
    protected void initViews() {
    }

    protected void initListener() {
    }

    /**
     * Runs once, the first time the fragment is visible to the user.
     */
    protected void lazyLoad() {
    }

    /**
     * The fragment has started loading.
     */
    public void onRefreshState() {
    }

    protected void showLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).showLoading();
        }
    }

    protected void hideLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).hideLoading();
        }
    }

    protected void openActivity(Class<?> activityClass) {
        startActivity(new Intent(activity, activityClass));
    }

    /**
     * A view of the inflated layout, or null before onCreateView.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // Searches only the inflated layout, not a wrapper added by wrapContentView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
