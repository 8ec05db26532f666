/* Stand-in for TUIKit 4.x (see TUIKitImpl): the camera failed, or may not record sound. */
package com.tencent.qcloud.tim.uikit.component.video.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
