/* Stand-in for Umeng push's registration result (see com.umeng.commonsdk.UMConfigure). */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
