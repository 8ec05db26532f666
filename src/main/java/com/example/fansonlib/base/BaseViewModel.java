/*
 * Holds a screen's data and status in two LiveData fields and owns one model, which is created
 * lazily through getModel and destroyed by release. Errors and completions become StatusResult
 * values on statusLiveData, which the fragment base dispatches to its status hooks. onCleared
 * calls release, so the model's callbacks are dropped when the view model goes.
 */
package com.example.fansonlib.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * View model base. It owns one model (made by the subclass's createModel), one LiveData for the
 * data it loads, and statusLiveData for the states the screen reacts to ("success", "error",
 * "empty", "complete" or a tag of the subclass's own).
 *
 * @param <R> the model type
 * @param <B> the data type
 */
public abstract class BaseViewModel<R extends BaseModel, B> extends AndroidViewModel implements LifecycleObserver {

    /**
     * The loaded data.
     */
    public final MutableLiveData<B> liveData = new MutableLiveData<>();

    /**
     * Filled by postResult; each value carries a state string such as "error" and, optionally, a
     * message.
     */
    public final MutableLiveData<StatusResult> statusLiveData = new MutableLiveData<>();

    private R model;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    protected R createModel() {
        // Returning null makes getModel return null, and getModel then calls this again on every
        // use until it gets a model.
        return null;
    }

    /**
     * The model, made on first use by createModel. After release a new one is made when asked
     * for again.
     */
    protected R getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    public LiveData<B> getLiveData() {
        return liveData;
    }

    /**
     * Posts a status. On the main thread it is set at once, so two statuses posted in a row both
     * reach the observers; from another thread it is posted to the main thread.
     */
    protected void postResult(StatusResult status) {
        // Checked on each call, so the same method works from main-thread callbacks and from
        // worker threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            statusLiveData.setValue(status);
        } else {
            // postValue keeps only the latest pending value: if two statuses are posted from a
            // worker before the main thread runs, only the second is delivered.
            statusLiveData.postValue(status);
        }
    }

    /**
     * A request failed: posts the "error" status with the message and shows the message.
     */
    protected void handleError(int code, String message) {
        postResult(new StatusResult("error", message));
        ToastManager.getInstance().showLong(message);
    }

    /**
     * The models report a server error (code other than 1) through their view's
     * onError(int, String); a view model that does not handle it itself treats it as handleError.
     */
    public void onError(int code, String message) {
        handleError(code, message);
    }

    /**
     * A request finished; the screen ends its loading state.
     */
    protected void notifyComplete() {
        postResult(new StatusResult("complete"));
    }

    /**
     * Parameters sent with every request; none here.
     */
    protected Map<String, Object> getCommonParams() {
        return new HashMap<>();
    }

    /**
     * Destroys the model, dropping its callbacks; called when the screen goes away.
     */
    public void release() {
        if (model != null) {
            // onDestroy runs before the field is cleared, and the null check makes a second
            // release do nothing.
            model.onDestroy();
            model = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs when the view model's store is cleared, so the model is destroyed even if nobody
        // called release.
        release();
    }
}
