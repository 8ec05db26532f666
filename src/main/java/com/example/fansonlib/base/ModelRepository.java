/*
 * Contract for a repository whose owner calls onDestroy when it detaches.
 */
package com.example.fansonlib.base;

/**
 * A repository held by BasePresenterRep; it is destroyed when the presenter detaches.
 */
public interface ModelRepository {

    void onDestroy();
}
