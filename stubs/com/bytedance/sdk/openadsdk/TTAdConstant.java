/* Stand-in for Pangle's constants (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
