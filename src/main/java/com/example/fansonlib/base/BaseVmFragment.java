package com.example.fansonlib.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.event.StateEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment base with a view model: creates it before initData, observes its status and hands
 * each status to the status hooks.
 */
public abstract class BaseVmFragment<VM extends BaseViewModel, D extends ViewDataBinding>
        extends BaseFragment<D> {

    protected VM viewModel;

    /**
     * Further view models, added by getViewModel(Class), one per class.
     */
    private final List<BaseViewModel> otherViewModels = new ArrayList<>();

    protected abstract VM createViewModel();

    /**
     * The fragment's view model, created on first use.
     */
    protected VM getViewModel() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    /**
     * A further view model of this fragment, observed like the main one.
     */
    @SuppressWarnings("unchecked")
    protected <T extends BaseViewModel> T getViewModel(Class<T> modelClass) {
        if (viewModel != null && viewModel.getClass().equals(modelClass)) {
            return (T) viewModel;
        }
        for (BaseViewModel vm : otherViewModels) {
            if (vm.getClass().equals(modelClass)) {
                return (T) vm;
            }
        }
        T vm = ViewModelProviders.of(this).get(modelClass);
        otherViewModels.add(vm);
        getLifecycle().addObserver(vm);
        observeStatus(vm, true);
        return vm;
    }

    @Override
    void onViewsReady() {
        VM vm = getViewModel();
        if (vm != null && !otherViewModels.contains(vm)) {
            getLifecycle().addObserver(vm);
            observeStatus(vm, false);
        }
        initObserver();
        fetchUserInfo();
    }

    /**
     * Status updates reach the hooks while the view exists; a further view model, or one obtained
     * before the view is created, is observed for the fragment's whole life.
     */
    private void observeStatus(BaseViewModel vm, boolean wholeLife) {
        LifecycleOwner owner = !wholeLife && getView() != null ? getViewLifecycleOwner() : this;
        vm.statusLiveData.observe(owner, new Observer<StatusResult>() {
            @Override
            public void onChanged(@Nullable StatusResult result) {
                dispatchStatus(result);
            }
        });
    }

    private void dispatchStatus(StatusResult result) {
        if (result == null || TextUtils.isEmpty(result.getState())) {
            return;
        }
        handleResult(result);
        onStatusChanged(result);
        if (result instanceof StateEvent) {
            onStateChanged((StateEvent) result);
        }
    }

    /**
     * Requests the user info the screen shows, once its view model is observed.
     */
    protected void fetchUserInfo() {
    }

    /**
     * Observes the view model's data, once the view model exists.
     */
    protected void initObserver() {
    }

    /**
     * The standard handling of a status: every known state ends the loading indicator; "error"
     * also goes to onErrorMessage.
     */
    protected void handleResult(StatusResult result) {
        switch (result.getState()) {
            case "success":
            case "empty":
            case "complete":
                hideLoading();
                break;
            case "error":
                hideLoading();
                onErrorMessage(result.getContent());
                break;
            default:
                break;
        }
    }

    /**
     * A request failed with this message (called by handleResult).
     */
    protected void onErrorMessage(String message) {
    }

    /**
     * Every status the view models post, after handleResult.
     */
    protected void onStatusChanged(StatusResult result) {
    }

    /**
     * A status the view model posted as a StateEvent.
     */
    protected void onStateChanged(StateEvent event) {
    }

    /**
     * FragmentStack.BackPressHandler: true if the fragment takes the back press itself.
     */
    public boolean handlesBackPress() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BaseViewModel vm : otherViewModels) {
            getLifecycle().removeObserver(vm);
        }
        otherViewModels.clear();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            // Kept over a configuration change, for the recreated screen to get its results.
            if (!requireActivity().isChangingConfigurations()) {
                viewModel.release();
            }
        }
    }
}
