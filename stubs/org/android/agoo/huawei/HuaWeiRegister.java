/*
 * Stand-in for Umeng's 华为 push channel (org.android.agoo), a vendor's push service that can't
 * be had here: registering does nothing; messages come through Umeng's own channel.
 */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
