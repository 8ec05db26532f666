/* Stand-in for Tencent's TUIKit (see TUIKitImpl): a call's outcome. */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
