/* Stand-in for Tencent IM 4.x (see TIMElem): the answer to a call that returns nothing. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
