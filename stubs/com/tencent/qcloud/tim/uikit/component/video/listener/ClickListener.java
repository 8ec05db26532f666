/* Stand-in for TUIKit 4.x (see TUIKitImpl): a tap on the camera's back button. */
package com.tencent.qcloud.tim.uikit.component.video.listener;

public interface ClickListener {
    void onClick();
}
