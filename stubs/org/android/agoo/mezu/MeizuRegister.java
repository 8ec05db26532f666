/*
 * Stand-in for Umeng's 魅族 push channel (org.android.agoo), a vendor's push service that can't
 * be had here: registering does nothing; messages come through Umeng's own channel.
 */
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
