/*
 * Toast contract: short and long messages plus a style to apply.
 */
package com.example.fansonlib.utils.toast;

public interface Toaster {
    void showShort(String message);
    void showLong(String message);
    void setStyle(ToastStyle style);
}
