/* Stand-in for Tencent IM 4.x (see TIMManager): the outcome of a call with a result. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
