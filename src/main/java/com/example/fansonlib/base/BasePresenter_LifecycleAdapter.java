/*
 * Lifecycle adapter that maps lifecycle events onto a BasePresenter's onPresenter callbacks.
 * callMethods is invoked for each event: calls made for ON_ANY are ignored, and create, resume,
 * pause, stop and destroy each call the matching presenter method. ON_START has no branch, so it
 * reaches the presenter as nothing.
 */
package com.example.fansonlib.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final BasePresenter presenter;

    BasePresenter_LifecycleAdapter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        // A null logger means no deduplication, so every matched callback goes through.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // approveCall lets the logger refuse a name it has already approved for this event, so
            // the same callback is not repeated.
            if (!hasLogger || logger.approveCall("onPresenterCreate", 1)) {
                presenter.onPresenterCreate();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onPresenterResume", 1)) {
                presenter.onPresenterResume();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPresenterPause", 1)) {
                presenter.onPresenterPause();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onPresenterStop", 1)) {
                presenter.onPresenterStop();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onPresenterDestroy", 1)) {
                presenter.onPresenterDestroy();
            }
            return;
        }
    }
}
