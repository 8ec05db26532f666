/*
 * Abstract ViewModel-backed fragment base with the same back-arrow wiring as the plain toolbar
 * base. initView2 finds the back ImageView if none is set, and a tap sends action 8000 to the
 * inherited callback. Page states also go to that callback: refresh as 8003 and empty as 8002,
 * each skipped while callback is null. The class implements FragmentStack.BackPressHandler, and
 * its lifecycle overrides only delegate to super.
 */
package com.garlelio.zxpa.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.base.BaseVmFragment;
import com.example.fansonlib.fragment.FragmentStack;
import com.garlelio.zxpa.lib_common.R;

public abstract class BaseViewModelToolbarFragment<VM extends BaseViewModel, D extends ViewDataBinding> extends BaseVmFragment<VM, D> implements FragmentStack.BackPressHandler {

    protected ImageView toolbarBack;

    @Override
    protected void initView2() {
        super.initView2();
        if (toolbarBack == null) {
            toolbarBack = (ImageView) findView(R.id.iv_toolbar_back);
        }

        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onAction(8000);
                }
            });
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View wrapContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The super call runs only for its effects and its return value is dropped; the inherited
        // contentView field is what this method hands back.
        super.wrapContentView(rootView, inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onRefreshState() {
        if (callback != null) {
            callback.onAction(8003);
        }
    }

    public void onEmptyState() {
        if (callback != null) {
            callback.onAction(8002);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
