/*
 * Presenter base that also holds a repository; detachView runs the parent detach, then calls
 * repository.onDestroy and clears the field so a second detach does nothing.
 */
package com.example.fansonlib.base;

import android.util.Log;

public abstract class BasePresenterRep<R extends ModelRepository,B,T extends ViewContract> extends BasePresenter<B,T> {

    private final static String TAG = "BasePresenterRep";

    protected R repository;

    @Override
    public void detachView() {
        super.detachView();
        Log.i(TAG,"BasePresenterRep detachView");
        if(repository != null){
            repository.onDestroy();
            repository = null;
        }
    }
}
