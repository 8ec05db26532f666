/*
 * Base dialog that ties one main view model and any number of extra view models to its lifecycle.
 * convertView creates the main model, registers it as a lifecycle observer and observes its
 * status. getViewModelOf caches extra models by exact class. Every observed status goes through
 * handleEvent, which hides loading and shows the error or empty view. onDestroyView removes all
 * observers, releases the main model and drops the extra list.
 */
package com.garlelio.zxpa.lib_common.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框基类
 */
public abstract class BaseDialogFragment<VM extends BaseViewModel> extends BaseDialog {
    protected VM viewModel;
    private List<BaseViewModel> viewModels;

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        viewModel = createViewModel();
        // The contains check keeps a model already obtained through getViewModelOf from being
        // registered and observed a second time.
        if (viewModels == null || !viewModels.contains(viewModel)) {
            getLifecycle().addObserver(viewModel);
            observeViewModel(viewModel);
        }
        setupViews();
    }

    protected void observeViewModel(BaseViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        // Observes with this dialog as owner, so updates stop once it is destroyed.
        viewModel.statusLiveData.observe(this, new Observer<StatusResult>() {
            @Override
            public void onChanged(@Nullable StatusResult result) {
                handleEvent(result);
            }
        });
    }

    protected abstract VM createViewModel();

    protected abstract void setupViews();

    protected void handleEvent(StatusResult result) {
        if (result == null) {
            return;
        }
        // Null results and results with an empty state are ignored; unknown states fall to default
        // and change nothing.
        if (TextUtils.isEmpty(result.getState())) {
            return;
        }
        switch (result.getState()) {
            case "success":
                hideLoading();   //隐藏加载视图
                break;
            case "error":
                hideLoading();
                showError(result.getContent());
                break;
            case "empty":
                hideLoading();
                showEmpty();
                break;
            case "complete":
                hideLoading();
                break;
            default:
                break;

        }
    }

    /**
     * 获取ViewModel实例
     */
    protected VM getViewModel() {
        // Creates the model lazily if this is called before convertView; convertView still assigns
        // viewModel again from createViewModel.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    /**
     * 获取View Model
     */
    @SuppressWarnings("unchecked")
    protected <M extends BaseViewModel> M getViewModelOf(Class<M> viewModelType) {
        if (viewModels == null) {
            viewModels = new ArrayList<>();
        }
        for (int i = 0; i < viewModels.size(); i++) {
            // Matching is by exact class, so a subclass of viewModelType is not returned from the
            // cache.
            if (viewModels.get(i).getClass().equals(viewModelType)) {
                return (M) viewModels.get(i);
            }
        }

        // The model is scoped to this fragment's ViewModelStore, then cached, registered and
        // observed exactly as the main model is.
        M vm = ViewModelProviders.of(this).get(viewModelType);
        viewModels.add(vm);
        getLifecycle().addObserver(vm);
        observeViewModel(vm);
        return vm;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            // Only the main model is released; the extra models are just unregistered.
            viewModel.release();
        }

        if (viewModels != null) {
            for (int i = 0; i < viewModels.size(); i++) {
                getLifecycle().removeObserver(viewModels.get(i));
            }
            viewModels.clear();
            // Nulling the list lets the next getViewModelOf call start a fresh cache.
            viewModels = null;
        }
    }

    protected abstract void hideLoading();

    protected abstract void showEmpty();

    protected abstract void showError(String message);
}
