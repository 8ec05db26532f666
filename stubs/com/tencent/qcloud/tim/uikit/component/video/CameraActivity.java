/* Stand-in for TUIKit 4.x (see TUIKitImpl): the kit's camera screen, named for its log tag only. */
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;

public class CameraActivity extends Activity {
}
