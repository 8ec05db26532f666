/*
 * Base screen that owns two presenters. Subclasses supply them through the two factory methods,
 * which run before super.onCreate, so code reached from the base setup can already see both
 * fields. onDestroy runs the base teardown, detaches each presenter that exists and then passes
 * this activity to ActivityUtils.release.
 */
package com.example.fansonlib.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.utils.ActivityUtils;

public abstract class BaseMulMvpActivity<P1 extends BasePresenter, P2 extends BasePresenter, D extends ViewDataBinding> extends BaseActivity<D>
        implements ViewContract {

    protected P1 primaryPresenter;
    protected P2 secondaryPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Either factory may return null; onDestroy checks each field before detaching.
        primaryPresenter = createPrimaryPresenter();
        secondaryPresenter = createSecondaryPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P1 createPrimaryPresenter();
    protected abstract P2 createSecondaryPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters here are only detached; release is not called on them, unlike in
        // BaseMvpActivity.
        if(primaryPresenter != null){
            primaryPresenter.detachView();
        }
        if(secondaryPresenter != null){
            secondaryPresenter.detachView();
        }
        ActivityUtils.release((Context) this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
