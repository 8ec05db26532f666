/*
 * Shows a loading dialog fragment built from the ui_dialog_loading layout and removes it again
 * through a FragmentManager. Callers create it with newInstance, display it with show(manager),
 * and dismiss it with hideDialog. On the first call, show(manager) adds the fragment under the
 * class-name tag; once the fragment is added, later calls only build a show transaction.
 * hideDialog removes the fragment only while getShowsDialog is true.
 */
package com.garlelio.zxpa.lib_common.widget.loadingdrawable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlelio.zxpa.lib_common.R;

/**
 * 加载对话框
 */
public class MyLoadingDialog extends DialogFragment {

    /**
     * Simple class name, used as the fragment tag when the dialog is first added.
     */
    private static final String TAG = MyLoadingDialog.class.getSimpleName();


    public static MyLoadingDialog newInstance() {
        Bundle args = new Bundle();
        MyLoadingDialog fragment = new MyLoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void hideDialog( FragmentManager manager) {
        if ( getShowsDialog() ) {
            //   设置 true 才走这句
            manager.beginTransaction().remove( this ).commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ui_dialog_loading, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Marking the dialog cancelable in onStart lets the back key or an outside touch close it.
        this.setCancelable( true );
    }


    public MyLoadingDialog show(FragmentManager manager) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();

            //立即执行挂起的事务，后面的show才能成功
            manager.executePendingTransactions();
            if (this.isAdded()) {
                //如果已经add过Fragment，直接show
                transaction.show(this);
            } else {
                //第一次进行显示
                transaction.add(this, TAG);
                // Committing while allowing state loss avoids the exception thrown when a commit
                // happens after the host saved its state; an IllegalStateException from the steps
                // above is caught and printed, and the same instance is returned for chaining.
                transaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
