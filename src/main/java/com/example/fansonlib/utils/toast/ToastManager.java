/*
 * Facade over one static Toaster shared by every instance. init installs a ToastImpl once,
 * applying the style only when one is given. showShort and showLong forward to it, so init or
 * setToaster must run first.
 */
package com.example.fansonlib.utils.toast;

public class ToastManager {
    private static volatile ToastManager instance;
    private static Toaster impl;

    public static void init(ToastStyle toastStyle){
        if (impl == null) {
            impl = new ToastImpl();
            if(toastStyle!=null){
                impl.setStyle(toastStyle);
            }
            setToaster(impl);
        }
    }

    public Toaster showShort(String message){
        impl.showShort(message);
        return impl;
    }

    public static ToastManager getInstance() {
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the toaster as is; setting one before init makes init do nothing.
     */
    public static void setToaster(Toaster impl) {
        ToastManager.impl = impl;
    }

    public Toaster showLong(String message){
        impl.showLong(message);
        return impl;
    }
}
