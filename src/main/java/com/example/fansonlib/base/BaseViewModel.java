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
 * View model base. It owns one model (made by whichever of createModel, createPresenter or
 * createRepository the subclass overrides), one LiveData for the data it loads, and
 * statusLiveData for the states the screen reacts to ("success", "error", "empty", "complete" or
 * a tag of the subclass's own).
 *
 * @param <R> the model type
 * @param <B> the data type
 */
public abstract class BaseViewModel<R extends BaseModel, B> extends AndroidViewModel implements LifecycleObserver {

    /**
     * The loaded data. The other public fields below are further names of this same LiveData.
     */
    public final MutableLiveData<B> liveData = new MutableLiveData<>();
    public final MutableLiveData<B> result = liveData;
    public final MutableLiveData<B> resultLiveData = liveData;
    public final MutableLiveData<B> data = liveData;
    public final MutableLiveData<B> dataLiveData = liveData;
    public final MutableLiveData<B> resultData = liveData;

    public final MutableLiveData<StatusResult> statusLiveData = new MutableLiveData<>();

    private R model;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    protected R createModel() {
        return null;
    }

    protected R createPresenter() {
        return null;
    }

    protected R createRepository() {
        return null;
    }

    /**
     * The model, made on first use by the first factory that returns one. After release a new
     * one is made when asked for again.
     */
    protected R getModel() {
        if (model == null) {
            model = createModel();
            if (model == null) {
                model = createPresenter();
            }
            if (model == null) {
                model = createRepository();
            }
        }
        return model;
    }

    protected R getPresenter() {
        return getModel();
    }

    protected R getRepository() {
        return getModel();
    }

    public LiveData<B> getLiveData() {
        return liveData;
    }

    public LiveData<B> getResultLiveData() {
        return liveData;
    }

    public LiveData<B> getResult() {
        return liveData;
    }

    public LiveData<B> getResultData() {
        return liveData;
    }

    public LiveData<B> getDataLiveData() {
        return liveData;
    }

    public LiveData<B> getData() {
        return liveData;
    }

    /**
     * Posts a status. On the main thread it is set at once, so two statuses posted in a row both
     * reach the observers; from another thread it is posted to the main thread.
     */
    protected void postResult(StatusResult status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            statusLiveData.setValue(status);
        } else {
            statusLiveData.postValue(status);
        }
    }

    protected void postStatus(StatusResult status) {
        postResult(status);
    }

    protected void setStatus(StatusResult status) {
        postResult(status);
    }

    protected void postStatusResult(StatusResult status) {
        postResult(status);
    }

    protected void setResult(StatusResult status) {
        postResult(status);
    }

    protected void postState(StatusResult status) {
        postResult(status);
    }

    protected void postEvent(StatusResult status) {
        postResult(status);
    }

    /**
     * A request failed: posts the "error" status with the message and shows the message.
     */
    protected void handleError(int code, String message) {
        postResult(new StatusResult("error", message));
        ToastManager.getInstance().showLong(message);
    }

    protected void handleErrorCode(int code, String message) {
        handleError(code, message);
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

    protected void finishLoading() {
        notifyComplete();
    }

    /**
     * Parameters sent with every request; none here.
     */
    protected Map<String, Object> getCommonParams() {
        return new HashMap<>();
    }

    protected Map<String, Object> getBaseParams() {
        return getCommonParams();
    }

    /**
     * Destroys the model, dropping its callbacks; called when the screen goes away.
     */
    public void release() {
        if (model != null) {
            model.onDestroy();
            model = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        release();
    }
}
