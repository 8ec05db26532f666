/* Stand-in for Tencent's TUIKit (see TUIKitImpl): where received recordings are kept. */
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    public static final String RECORD_DOWNLOAD_DIR =
            System.getProperty("java.io.tmpdir") + "/tuikit/record/download/";
}
