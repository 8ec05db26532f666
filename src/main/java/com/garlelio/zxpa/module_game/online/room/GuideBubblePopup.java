/*
 * A transparent popup that shows a text bubble for three one-time guides: quit, judge and join.
 * Each show method first writes its key-value flag to false. The matching shouldShow check
 * defaults to true when the flag is unset, so it returns true only until that guide has been shown
 * once. Quit and join place the bubble by seat index 0 to 4, using a unit of one fifth of the
 * screen width. Judge uses a fixed placement.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.common_ui.bubble.ArrowDirection;
import com.garlelio.zxpa.common_ui.bubble.BubbleLayout;
import com.garlelio.zxpa.module_game.R;

import razerdp.basepopup.BasePopupWindow;

public class GuideBubblePopup extends BasePopupWindow {


    /**
     * Looked up in the constructor. This relies on the content view from onCreateContentView
     * already existing once super(context) returns.
     */
    private BubbleLayout bubbleLayout;
    private TextView contentText;

    public GuideBubblePopup(Context context) {
        super(context);
        bubbleLayout = (BubbleLayout) findViewById(R.id.bubble_layout);
        contentText = (TextView) findViewById(R.id.tv_content);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }


    /**
     * Defaults to true, so it returns true until showQuitGuide has written false.
     */
    public static boolean shouldShowQuitHelp() {
        return KvStoreManager.getInstance().getBoolean("b_show_quit_game_help", true);
    }

    public static boolean shouldShowJudgeHelp() {
        return KvStoreManager.getInstance().getBoolean("b_show_judge_sm_help", true);
    }

    public static boolean shouldShowJoinHelp() {
        return KvStoreManager.getInstance().getBoolean("b_show_join_game_help", true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.game_window_quit_game);
    }


    /**
     * 退出引导
     */
    public void showQuitGuide(View anchor,int pos) {
        // The flag is written before the popup is shown, so this guide is marked as seen even if
        // showing does not go ahead.
        KvStoreManager.getInstance().putBoolean("b_show_quit_game_help", false);
        contentText.setText("点击头像可退出游\n戏但留在房间中");
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        // One fifth of the screen width per seat. On a 1080 px screen this is 216 px, so seat 0's
        // arrow sits at 108 px minus 19 dp.
        int unitWidth = DensityUtils.getScreenWidth(getContext()) / 5;
        // For any pos outside 0 to 4, the TOP arrow keeps its current position and setOffsetX() is not
        // called before showing.
        switch (pos) {
            case 0:
                bubbleLayout.setArrowPosition(unitWidth / 2.0F - DensityUtils.dp2px(getContext(), 19.0F));
                setOffsetX(DensityUtils.dp2px(getContext(), 15.0F));
                break;
            case 1:
                // Seats 1 to 3 use TOP_CENTER, and the value passed to setOffsetX() grows by one unitWidth
                // per seat: 57 dp, then 57 dp + unitWidth, then 57 dp + 2 * unitWidth.
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                setOffsetX(DensityUtils.dp2px(getContext(), 57.0F));
                break;
            case 2:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                setOffsetX(DensityUtils.dp2px(getContext(), 57.0F) + unitWidth);
                break;
            case 3:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                setOffsetX(DensityUtils.dp2px(getContext(), 57.0F) + unitWidth * 2);
                break;
            case 4:
                // Seat 4 is the right edge. The X offset is the screen width minus 130 dp; at 1080
                // px and density 3 that gives 1080 - 390 = 690 px, with the arrow 85 dp into the
                // bubble.
                bubbleLayout.setArrowPosition(DensityUtils.dp2px(getContext(), 85.0F));
                setOffsetX(DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 130.0F));
                break;
        }
        // showQuitGuide never calls setOffsetY, so it uses whatever Y offset this instance already
        // holds, such as one left by showJoinGuide or showJudgeGuide.
        showPopupWindow(anchor);
    }

    /**
     * 判定造句引导
     */
    public void showJudgeGuide(View anchor) {
        // Judge placement takes no seat index. The bubble points down, with the arrow at 90 dp,
        // and is shifted 45 dp left and 135 dp up from the anchor.
        KvStoreManager.getInstance().putBoolean("b_show_judge_sm_help", false);
        contentText.setText("请判定造句是否正确");
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
        bubbleLayout.setArrowPosition(DensityUtils.dp2px(getContext(), 90.0F));
        setOffsetX(-DensityUtils.dp2px(getContext(), 45.0F));
        setOffsetY(-DensityUtils.dp2px(getContext(), 135.0F));
        showPopupWindow(anchor);
    }

    /**
     * Same per-seat placement as showQuitGuide, plus the extra setOffsetY() offset below.
     */
    public void showJoinGuide(View anchor, int pos) {
        // Marks the join guide as seen before showing, the same as the quit guide.
        KvStoreManager.getInstance().putBoolean("b_show_join_game_help", false);
        contentText.setText("点击申请加入游戏");
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        int unitWidth = DensityUtils.getScreenWidth(getContext()) / 5;
        switch (pos) {
            case 0:
                bubbleLayout.setArrowPosition(unitWidth / 2.0F - DensityUtils.dp2px(getContext(), 19.0F));
                setOffsetX(DensityUtils.dp2px(getContext(), 15.0F));
                break;
            case 1:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                setOffsetX(DensityUtils.dp2px(getContext(), 57.0F));
                break;
            case 2:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                setOffsetX(DensityUtils.dp2px(getContext(), 57.0F) + unitWidth);
                break;
            case 3:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                setOffsetX(DensityUtils.dp2px(getContext(), 57.0F) + unitWidth * 2);
                break;
            case 4:
                bubbleLayout.setArrowPosition(DensityUtils.dp2px(getContext(), 85.0F));
                setOffsetX(DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 130.0F));
                break;
        }

        //此处偏移顶部
        setOffsetY(-DensityUtils.dp2px(getContext(), 20.0F));
        showPopupWindow(anchor);
    }
}
