/*
 * Stand-in for Umeng's 小米 push channel (org.android.agoo), a vendor's push service that can't
 * be had here: registering does nothing; messages come through Umeng's own channel.
 */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
