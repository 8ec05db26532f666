/* Stand-in for TUIKit 4.x (see TUIKitImpl): a short toast. */
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKitImpl;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toast.makeText(TUIKitImpl.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
