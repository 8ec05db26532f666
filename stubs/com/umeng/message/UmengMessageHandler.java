/*
 * Stand-in for Umeng push's message handler (see com.umeng.commonsdk.UMConfigure); the default
 * handling shows nothing.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}
