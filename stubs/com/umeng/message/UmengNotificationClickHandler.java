/* Stand-in for Umeng push's notification click handler (see com.umeng.commonsdk.UMConfigure). */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
