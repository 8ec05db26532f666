/*
 * Stand-in for Umeng's vivo push channel (org.android.agoo), a vendor's push service that can't
 * be had here: registering does nothing; messages come through Umeng's own channel.
 */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
