/*
 * MVP base screen with one presenter. createPresenter runs before super.onCreate, and in onDestroy
 * the presenter is detached and released after the base teardown, followed by
 * ActivityUtils.release for this activity.
 */
package com.example.fansonlib.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.utils.ActivityUtils;

//MVP 模式
public abstract class BaseMvpActivity<P extends BasePresenter,D extends ViewDataBinding> extends BaseActivity<D>
        implements ViewContract {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, in which case teardown skips the presenter; detach
        // always runs before release.
        if(presenter != null){
            presenter.detachView();
            presenter.release();
        }
        ActivityUtils.release((Context) this);
    }

    protected abstract P createPresenter();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
