package com.garlelio.zxpa.im;

/**
 * One of these two methods is called once per logout call.
 */
public interface LogoutCallback {
    void onSuccess();
    void onFailure(String msg);
}
