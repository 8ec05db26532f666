/*
 * Base for the app's activities: onCreate binds the layout named by getLayoutId, then calls empty
 * hooks in a fixed order (beforeInit, initContentView, readIntent, initView, initView3,
 * initObserver, initData, initListener, loadData) that subclasses fill in. onAction answers
 * fragment requests by going back or by drawing or removing a full-screen loading overlay kept in
 * loadingView. Small helpers cover the keyboard, the status bar and starting activities.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.fragment.FragmentStack;

/**
 * Activity base: sets the layout through data binding and runs the set-up hooks in a fixed order.
 * Every hook does nothing unless a subclass overrides it.
 */
public abstract class BaseActivity<D extends ViewDataBinding> extends AppCompatActivity {

    /**
     * The binding of getLayoutId's layout, set in initContentView.
     */
    protected D binding;

    /**
     * This activity, for code that passes it on as an Activity or a Context.
     */
    protected Activity context;

    /**
     * The fragments this activity shows one after another (add, switch, back).
     */
    protected final FragmentStack fragmentHelper = new FragmentStack();

    /**
     * Overlay shown by showLoading; created on first use.
     */
    private View loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so every hook can already pass context on.
        context = this;
        beforeInit(savedInstanceState);
        initContentView(savedInstanceState);
        // The intent's extras, which the later hooks use.
        readIntent();
        // Views.
        initView(savedInstanceState);
        // Data. BaseVmActivity creates its view model in initView3 and calls initData() there.
        initView3(savedInstanceState);
        initObserver();
        // Skipped for BaseVmActivity so that initData runs only once, from its initView3, after
        // the view model exists.
        if (!(this instanceof BaseVmActivity)) {
            initData();
        }
        // Listeners.
        initListener();
        // First load.
        loadData();
    }

    /**
     * Runs before the layout is set, e.g. for window and status bar settings.
     */
    protected void beforeInit(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Sets getLayoutId's layout as the content and keeps its binding.
     */
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        // Replaces the activity's content with the inflated layout and keeps the returned binding;
        // an override that does not set binding leaves it null for the later hooks.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    @LayoutRes
    protected int getLayoutId() {
        // Subclasses override this with their layout; initContentView passes it to
        // DataBindingUtil.
        return 0;
    }

    /**
     * Reads the intent's extras; runs right after the content view is set.
     */
    protected void readIntent() {
    }

    /**
     * Sets up the views.
     */
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs after the views; BaseVmActivity creates its view model here.
     */
    protected void initView3(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Observes the view model's data; runs after initView3.
     */
    protected void initObserver() {
    }

    /**
     * Fills in the data; runs after initObserver (a BaseVmActivity runs it in initView3, right
     * after creating its view model).
     */
    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * The first load; runs last in onCreate, after every other hook.
     */
    protected void loadData() {
    }

    /**
     * An action a fragment asks for (see BaseFragment.callback); args[0] is the code: 8000 = back,
     * 8002 = the fragment is back to its plain state, 8003 = the fragment is loading.
     */
    public void onAction(Object... args) {
        // A call with no arguments or a non-Integer code is ignored instead of failing on the cast
        // below.
        if (args == null || args.length == 0 || !(args[0] instanceof Integer)) {
            return;
        }
        // Any other code falls to default and does nothing.
        switch ((Integer) args[0]) {
            case 8000:
                onBackPressed();
                break;
            case 8002:
                onEmptyState();
                break;
            case 8003:
                showLoading();
                break;
            default:
                break;
        }
    }

    /**
     * An app event (ActivityCallback.onEvent); the subclasses handle the tags they know.
     */
    public void onEvent(Object... args) {
    }

    /**
     * A hosted fragment is back to its plain state: the loading indicator goes.
     */
    protected void onEmptyState() {
        hideLoading();
    }

    /**
     * Covers the content with a progress indicator until hideLoading.
     */
    protected void showLoading() {
        // android.R.id.content is the frame that holds the set layout, so the overlay covers all
        // of it.
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (loadingView == null) {
            FrameLayout overlay = new FrameLayout(this);
            // A clickable overlay takes the touches, so the views under it cannot be tapped while
            // loading.
            overlay.setClickable(true);
            ProgressBar progressBar = new ProgressBar(this);
            overlay.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Built once and reused, so repeated showLoading calls create no new views.
            loadingView = overlay;
        }
        // Added only when not already attached, because adding a view that already has a parent
        // throws IllegalStateException.
        if (loadingView.getParent() == null) {
            content.addView(loadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Moves the overlay above any views added to the content after it.
        loadingView.bringToFront();
    }

    protected void hideLoading() {
        // Does nothing when loading was never shown or is already hidden, so extra calls are
        // harmless.
        if (loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
    }

    protected void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to close the keyboard with, so nothing
        // happens.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    protected void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The cast is unchecked: asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }
}
