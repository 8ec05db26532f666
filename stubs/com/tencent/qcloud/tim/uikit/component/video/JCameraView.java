/*
 * Stand-in for TUIKit 4.x (see TUIKitImpl): the camera view. A device camera can't be had here, so
 * the preview is a plain dark area; the capture button takes that area as the photo, and a
 * camera without the CAMERA permission reports an error when the view resumes.
 */
package com.tencent.qcloud.tim.uikit.component.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    /** Features: photos only, videos only, both. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView tip;
    private final Button capture;
    private final Button back;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private int features = BUTTON_STATE_BOTH;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#222222"));
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        capture = new Button(context);
        capture.setText("拍照");
        addView(capture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        capture.setOnClickListener(v -> capture());
        back = new Button(context);
        back.setText("返回");
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
    }

    public void setFeatures(int features) {
        this.features = features;
        capture.setEnabled(features != BUTTON_STATE_ONLY_RECORDER);
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    /**
     * The bit rate is ignored in this stub, unlike the real camera view, which uses it for the
     * videos it records.
     */
    public void setMediaQuality(int bitRate) {
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void onResume() {
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && errorListener != null) {
            errorListener.onError();
        }
    }

    /**
     * Does nothing in this stub; the real camera view stops its camera preview when paused.
     */
    public void onPause() {
    }

    private void capture() {
        if (cameraListener == null || features == BUTTON_STATE_ONLY_RECORDER) {
            return;
        }
        Bitmap photo = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.parseColor("#222222"));
        cameraListener.captureSuccess(photo);
    }
}
