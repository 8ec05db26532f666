/*
 * Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly:crashreport_upgrade), a crash and
 * hot-patch service. installTinker is the one member the app calls (lib_common BaseAppLike); this
 * plain stand-in installs no patch loader.
 */
package com.tencent.bugly.beta;

public class Beta {
    private Beta() {
    }

    public static void installTinker(Object applicationLike) {
    }
}
