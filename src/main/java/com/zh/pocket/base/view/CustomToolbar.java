/*
 * Builds its three children in code rather than from a layout, placed by FrameLayout gravity: a
 * left TextView with fixed text, a centred title and a right TextView. Title and right text are
 * read once from XML attributes in the constructor, and only the title can change later. Click
 * handlers read the listener fields when clicked, so listeners set at any time after construction
 * take effect.
 */
package com.zh.pocket.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zh.pocket.base.R;

/**
 * The SDK pages' title bar: a back button on the left, the title (app:le_title) in the middle and,
 * when app:le_right_text is set, a button on the right.
 */
public class CustomToolbar extends FrameLayout {

    private final TextView title;
    private final TextView right;
    private OnClickLeftListener leftListener;
    private OnClickRightListener rightListener;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute strings are copied out before recycle, after which the TypedArray must not
        // be used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
        String titleText = a.getString(R.styleable.CustomToolbar_le_title);
        String rightText = a.getString(R.styleable.CustomToolbar_le_right_text);
        a.recycle();
        TextView left = new TextView(context);
        left.setText("返回");
        // Padding in raw pixels, not dp, so it looks smaller on denser screens.
        left.setPadding(32, 0, 32, 0);
        left.setGravity(Gravity.CENTER);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set does nothing.
                if (leftListener != null) {
                    leftListener.onClick();
                }
            }
        });
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        title = new TextView(context);
        title.setText(titleText);
        // Size in sp; the colour is opaque dark grey in ARGB.
        title.setTextSize(17);
        title.setTextColor(0xFF333333);
        // Centred on the whole bar, not in the space between the side views, so a long title can
        // run under them.
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        right = new TextView(context);
        right.setText(rightText);
        right.setPadding(32, 0, 32, 0);
        right.setGravity(Gravity.CENTER);
        // Hidden when the attribute is absent; there is no setter that shows it later, so setting
        // a right listener alone is not enough.
        right.setVisibility(rightText == null ? GONE : VISIBLE);
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick();
                }
            }
        });
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setOnClickLeftListener(OnClickLeftListener listener) {
        leftListener = listener;
    }

    public void setOnClickRightListener(OnClickRightListener listener) {
        rightListener = listener;
    }

    public interface OnClickLeftListener {
        void onClick();
    }

    public interface OnClickRightListener {
        void onClick();
    }
}
