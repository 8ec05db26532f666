/*
 * A single no-argument callback, kept in BaseDialog's confirmListener field.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * The confirm action of a {@link BaseDialog}.
 */
public interface DialogCallback {

    void onConfirm();
}
