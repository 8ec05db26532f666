package com.garlelio.zxpa.lib_common.contract;

/**
 * The view side of a presenter contract: every presenter reports a server answer whose code is
 * not 1 through onError(code, message).
 */
public interface BaseView {
    void onError(int code, String message);
}
