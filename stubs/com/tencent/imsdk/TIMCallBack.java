/* Stand-in for Tencent IM 4.x (see TIMManager): the outcome of a call without a result. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
