/*
 * Stand-in for Umeng's OPPO push channel (org.android.agoo), a vendor's push service that can't
 * be had here: registering does nothing; messages come through Umeng's own channel.
 */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
