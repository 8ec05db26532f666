/* Stand-in for Tencent IM 4.x (see TIMElem): the answer to a call that returns a value. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
