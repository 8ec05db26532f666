/*
 * Empty base whose only hook, onDestroy, is called by BaseViewModel.release when the view model
 * drops its model.
 */
package com.example.fansonlib.base;

/**
 * Base of the models a view model talks to. A model keeps its callbacks in its own fields and
 * drops them in onDestroy, so a late answer reaches nobody.
 */
public class BaseModel {

    public BaseModel() {
    }

    /**
     * Called when the owning view model is released or cleared.
     */
    public void onDestroy() {
    }
}
