package com.example.fansonlib.base;

/**
 * Marker for the view side of an MVP or MVVM pair.
 */
public interface ViewContract {
}
