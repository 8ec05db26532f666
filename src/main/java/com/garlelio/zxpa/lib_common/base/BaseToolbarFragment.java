/*
 * Abstract fragment base that wires the toolbar back arrow. During initView2 it fetches the back
 * ImageView if needed and makes a tap send action code 8000 through the inherited callback;
 * initData is empty and wrapContentView returns the root view unwrapped.
 */
package com.garlelio.zxpa.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseFragment;
import com.garlelio.zxpa.lib_common.R;

public abstract class BaseToolbarFragment<D extends ViewDataBinding> extends BaseFragment<D> {

    protected ImageView toolbarBack;

    @Override
    protected void initView2() {
        super.initView2();

        // A subclass may assign toolbarBack before this runs to keep its own view; findView runs
        // only while it is null, and a layout without that id leaves it null so no listener is
        // set.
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
        return rootView;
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
    public void onDetach() {
        super.onDetach();
    }
}
