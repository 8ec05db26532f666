/*
 * Shows a one-time bubble tip, centred horizontally on an anchor view with its arrow at the top
 * centre, that invites the user to open the matching information. A stored boolean under
 * "b_im_show_info" gates it: shouldShowInfo reads it with a default of true, and showAtAnchor
 * writes false before showing. Once shown, the tip stays hidden on later visits. Tapping the
 * bubble dismisses it.
 */
package com.garlelio.zxpa.chat.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.common_ui.bubble.ArrowDirection;
import com.garlelio.zxpa.common_ui.bubble.BubbleLayout;
import com.garlelio.zxpa.tencent_im.R;

import razerdp.basepopup.BasePopupWindow;

public class MatchingInfoPopup extends BasePopupWindow {

    private BubbleLayout bubbleLayout;
    private TextView contentText;

    public MatchingInfoPopup(Context context) {
        super(context);

        bubbleLayout = (BubbleLayout) findViewById(R.id.bubble_layout);
        contentText = (TextView) findViewById(R.id.tv_content);

        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击气泡关闭弹窗
                dismiss();
            }
        });
    }

    public static boolean shouldShowInfo() {
        return KvStoreManager.getInstance().getBoolean("b_im_show_info", true);
    }

    public void showAtAnchor(View anchor) {
        // The flag is cleared before showing, so the tip won't come back even if it is never
        // tapped away.
        KvStoreManager.getInstance().putBoolean("b_im_show_info", false);

        contentText.setText("展开查看匹配信息");
        bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        setPopupGravity(Gravity.CENTER_HORIZONTAL);
        showPopupWindow(anchor);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.im_window_show_info);
    }
}
