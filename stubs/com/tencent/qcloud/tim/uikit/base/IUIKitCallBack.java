/* Stand-in for TUIKit 4.x (see TUIKitImpl): the answer to a kit call. */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
