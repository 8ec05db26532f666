/*
 * A single no-argument callback, kept in BaseDialog's cancelListener field.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * The cancel action of a {@link BaseDialog}.
 */
public interface CancelCallback {

    void onCancel();
}
