/*
 * Full-screen portrait camera screen that hands results to the static callback instead of through
 * setResult. onCreate configures the JCameraView from the camera_type extra and wires its
 * listeners. An error ends the screen with result code 103. A captured photo is saved and its path
 * is passed to callback. A recorded video has its first frame saved as a cover and is described in
 * an Intent passed to callback. The caller must assign callback before starting the activity, and
 * onDestroy clears it, so each launch needs it set again.
 */
package com.garlelio.zxpa.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlelio.zxpa.tencent_im.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.component.video.JCameraView;
import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;
import com.tencent.qcloud.tim.uikit.component.video.util.DeviceUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class CustomCameraActivity extends Activity {

    private static final String TAG = CameraActivity.class.getSimpleName();

    private JCameraView cameraView;
    /**
     * Static, so it is shared by every instance; captureSuccess sends it a String path and
     * recordSuccess sends it an Intent.
     */
    public static IUIKitCallBack callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TUIKitLog.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws; these flags
        // make the window full-screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_custom_camera);

        cameraView = (JCameraView) findViewById(R.id.jcameraview);

        // A missing extra falls back to 259 here and in both checks below; only 257 and 258 change
        // the tip, and other values keep the view's default tip.
        cameraView.setFeatures(getIntent().getIntExtra("camera_type", 259));
        if(getIntent().getIntExtra("camera_type", 259) == 257) {
            cameraView.setTip("点击拍照");
        } else if(getIntent().getIntExtra("camera_type", 259)==258) {
            cameraView.setTip("长按摄像");
        }
        cameraView.setMediaQuality(1600000);      // 设置视频质量
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                TUIKitLog.i(TAG, "camera error");
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            // An audio permission failure only shows a toast; the screen stays open.
            @Override
            public void AudioPermissionError() {
                ToastUtil.toastShortMessage("给点录音权限可以?");
            }
        });
        //JCameraView监听
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {   //获取图片bitmap
                // The photo is saved under JCamera first, so the callback receives a file path
                // rather than the bitmap.
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                IUIKitCallBack uiKitCallBack = callback;
                if(uiKitCallBack != null)
                {
                    uiKitCallBack.onSuccess(path);
                }
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame, long duration) {  //获取视频路径
                String coverPath = FileUtil.saveBitmap("JCamera", firstFrame);
                Intent intent = new Intent();
                intent.putExtra("image_width", firstFrame.getWidth());
                intent.putExtra("image_height", firstFrame.getHeight());
                intent.putExtra("video_time", duration);
                intent.putExtra("camera_image_path", coverPath);
                intent.putExtra("camera_video_path", url);
                firstFrame.getWidth();

                IUIKitCallBack uiKitCallBack = callback;
                if(uiKitCallBack != null)
                {
                    // The Intent carrying the video path, cover path, frame size and duration goes
                    // to the callback as an object; it is never set as the activity result.
                    uiKitCallBack.onSuccess(intent);
                }
                finish();
            }
        });
        // The left button closes the screen without calling the callback.
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        TUIKitLog.i(TAG, DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart so the bars are hidden again each time the screen returns. From API
        // 19 the bars reappear only briefly after a swipe (immersive sticky); below API 19, only
        // the status bar is hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        TUIKitLog.i(TAG, "onDestroy");
        super.onDestroy();
        // Clearing the static field drops the caller's callback so it is not held past this
        // screen.
        callback = null;
    }

    @Override
    protected void onPause() {
        TUIKitLog.i(TAG, "onPause");
        super.onPause();
        cameraView.onPause();
    }

    @Override
    protected void onResume() {
        TUIKitLog.i(TAG, "onResume");
        super.onResume();
        cameraView.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
