/*
 * Ties a presenter to a lifecycle: the annotated methods run on the owner's matching events.
 * ON_DESTROY leads through detachView to the inherited onDestroy, where subclasses drop their view
 * callbacks. The other event methods are empty hooks to override.
 */
package com.example.fansonlib.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Presenter base. It is a BaseModel, so a view model can also use a presenter as its model. As a
 * lifecycle observer it gets the owner's events through BasePresenter_LifecycleAdapter.
 *
 * @param <B> the bean type the presenter delivers
 * @param <T> the view type it serves
 */
public abstract class BasePresenter<B, T> extends BaseModel implements LifecycleObserver {

    /**
     * Drops the references to the view. The subclasses clear their callbacks in onDestroy, so
     * this runs it.
     */
    public void detachView() {
        // A subclass that overrides onDestroy gets the call both on a manual detachView and when
        // the owner is destroyed.
        onDestroy();
    }

    /**
     * Frees what the presenter still holds once its view is gone; nothing beyond detachView by
     * default.
     */
    public void release() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onPresenterCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onPresenterResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPresenterPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onPresenterStop() {
    }

    /**
     * The owner is gone, so the view goes too.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onPresenterDestroy() {
        // Runs only if the presenter was added as an observer of the owner's lifecycle.
        detachView();
    }
}
