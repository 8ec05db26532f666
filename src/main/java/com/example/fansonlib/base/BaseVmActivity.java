/*
 * Base screen that wires ViewModels to the activity lifecycle and to a shared status stream.
 * initView3 creates the main ViewModel, registers it as a lifecycle observer, observes its
 * statusLiveData and then calls initData; getViewModel lazily obtains and caches further
 * ViewModels by class from ViewModelProviders and wires each in the same way. Every status result
 * goes through handleResult, which hides loading for each known state and forwards error text and
 * empty results to overridable hooks. onDestroy unregisters all observers and releases the main
 * ViewModel unless a configuration change is under way.
 */
package com.example.fansonlib.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.a.StatusResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVmActivity<VM extends BaseViewModel, D extends ViewDataBinding>
        extends BaseActivity<D> implements ViewContract, LifecycleObserver {

    protected VM viewModel;
    /**
     * Extra ViewModels from getViewModel, one per exact class; null until first requested and
     * again after onDestroy.
     */
    private List<BaseViewModel> viewModels;

    @Override
    protected void initView3(Bundle savedInstanceState) {
        viewModel = createViewModel();
        // If getViewModel already added this same object, it is already observed; wiring it again
        // would deliver each status twice.
        if(viewModels ==null || !viewModels.contains(viewModel)){
            //添加生命周期感知
            getLifecycle().addObserver(viewModel);
            observeViewModel(viewModel);//订阅 ViewModel 数据的变化
        }
        initData();
    }

    protected <M extends BaseViewModel> M getViewModel(Class<M> modelClass){
        if(viewModels == null){
            viewModels = new ArrayList<>();
        }
        for (int i = 0; i < viewModels.size(); i++) {
            // Matching is by exact class, so a subclass of modelClass is never returned from the
            // cache.
            if(viewModels.get(i).getClass().equals(modelClass)){
                return modelClass.cast(viewModels.get(i));
            }
        }
        M viewModel ;
        viewModel = ViewModelProviders.of(this).get(modelClass);
        viewModels.add(viewModel);
        getLifecycle().addObserver(viewModel);
        observeViewModel(viewModel);//订阅 ViewModel 数据的变化
        return viewModel;
    }

    //创建 ViewModel
    protected abstract VM createViewModel();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(viewModel != null){
            getLifecycle().removeObserver(viewModel);
            // Kept over a configuration change, for the recreated screen to get its results.
            if (!isChangingConfigurations()) {
                viewModel.release();
            }
        }
        if(viewModels != null){
            for (int i = 0; i < viewModels.size(); i++) {
                getLifecycle().removeObserver(viewModels.get(i));
            }
            viewModels.clear();
            viewModels = null;
        }
    }

    /**
     * Unlike initView3, creating the ViewModel here registers no observers.
     */
    protected VM getViewModelInstance(){
        if(viewModel == null){
            viewModel = createViewModel();
        }
        return viewModel;
    }

    //初始化数据
    protected abstract void initData();

    //订阅 ViewModel 数据的变化
    protected void observeViewModel(BaseViewModel viewModel){

        if(viewModel == null){
            return;
        }
        viewModel.statusLiveData.observe(this, new Observer<StatusResult>() {
            @Override
            public void onChanged(@Nullable StatusResult result) {
                handleResult(result);
            }
        });
    }

    // 对结果进行统一的处理
    protected void handleResult(StatusResult result){
        if(result == null ) {
            return;
        }
        // Null or empty states are dropped before the switch, since switching on a null String
        // throws.
        if(TextUtils.isEmpty(result.getState())){
            return;
        }
        switch (result.getState()){
            case "success":  //成功
                hideLoading();
                break;
            case "error":    //失败
                hideLoading();
                onErrorMessage(result.getContent());
                break;
            case "empty":
                hideLoading();
                onEmptyData();
                break;
            case "complete":
                hideLoading();
                break;
            // Unknown states leave the loading indicator as it is.
            default:
                break;
        }
    }

    protected void onErrorMessage(String s){

    }

    protected void onEmptyData(){

    }
}
