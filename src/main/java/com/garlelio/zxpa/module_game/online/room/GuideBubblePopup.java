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

import razerdp.basepopup.f_2;

/**
 * One-time guide bubbles. Each show method first stores false under its key, and the matching
 * shouldShow method reads that key with a default of true. So a guide is offered until its show
 * method has run once.
 */
public class GuideBubblePopup extends f_2 {


    private BubbleLayout bubbleLayout;
    private TextView contentText;

    public GuideBubblePopup(Context context) {
        super(context);
        bubbleLayout = (BubbleLayout) b(R.id.bubble_layout);
        contentText = (TextView) b(R.id.tv_content);
        c(ContextCompat.getColor(context, R.color.transparent));
    }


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
    public View f() {
        return a(R.layout.game_window_quit_game);
    }


    /**
     * 退出引导
     */
    public void showQuitGuide(View anchor,int pos) {
        KvStoreManager.getInstance().putBoolean("b_show_quit_game_help", false);
        contentText.setText("点击头像可退出游\n戏但留在房间中");
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        // The screen is split into five equal columns, one per seat. Integer division: for
        // example, 1080 px gives unitWidth 216.
        int unitWidth = DensityUtils.getScreenWidth(j()) / 5;
        // For any pos outside 0 to 4, the TOP arrow keeps its current position and e() is not
        // called before showing.
        switch (pos) {
            case 0:
                // Float division. For example, 216 / 2 - 19 dp (57 px at 3x density) gives an
                // arrow position of 51.
                bubbleLayout.setArrowPosition(unitWidth / 2.0F - DensityUtils.dp2px(j(), 19.0F));
                e(DensityUtils.dp2px(j(), 15.0F));
                break;
            case 1:
                // Seats 1 to 3 use TOP_CENTER, and the value passed to e() grows by one unitWidth
                // per seat: 57 dp, then 57 dp + unitWidth, then 57 dp + 2 * unitWidth.
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                e(DensityUtils.dp2px(j(), 57.0F));
                break;
            case 2:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                e(DensityUtils.dp2px(j(), 57.0F) + unitWidth);
                break;
            case 3:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                e(DensityUtils.dp2px(j(), 57.0F) + unitWidth * 2);
                break;
            case 4:
                bubbleLayout.setArrowPosition(DensityUtils.dp2px(j(), 85.0F));
                // For example, a 1080 px screen at 3x density passes 1080 - 390 = 690.
                e(DensityUtils.getScreenWidth(j()) - DensityUtils.dp2px(j(), 130.0F));
                break;
        }
        a(anchor);
    }

    /**
     * 判定造句引导
     */
    public void showJudgeGuide(View anchor) {
        KvStoreManager.getInstance().putBoolean("b_show_judge_sm_help", false);
        contentText.setText("请判定造句是否正确");
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
        bubbleLayout.setArrowPosition(DensityUtils.dp2px(j(), 90.0F));
        e(-DensityUtils.dp2px(j(), 45.0F));
        f(-DensityUtils.dp2px(j(), 135.0F));
        a(anchor);
    }

    /**
     * Same per-seat placement as showQuitGuide, plus the extra f() offset below.
     */
    public void showJoinGuide(View anchor, int pos) {
        KvStoreManager.getInstance().putBoolean("b_show_join_game_help", false);
        contentText.setText("点击申请加入游戏");
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        int unitWidth = DensityUtils.getScreenWidth(j()) / 5;
        switch (pos) {
            case 0:
                bubbleLayout.setArrowPosition(unitWidth / 2.0F - DensityUtils.dp2px(j(), 19.0F));
                e(DensityUtils.dp2px(j(), 15.0F));
                break;
            case 1:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                e(DensityUtils.dp2px(j(), 57.0F));
                break;
            case 2:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                e(DensityUtils.dp2px(j(), 57.0F) + unitWidth);
                break;
            case 3:
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
                e(DensityUtils.dp2px(j(), 57.0F) + unitWidth * 2);
                break;
            case 4:
                bubbleLayout.setArrowPosition(DensityUtils.dp2px(j(), 85.0F));
                e(DensityUtils.getScreenWidth(j()) - DensityUtils.dp2px(j(), 130.0F));
                break;
        }

        //此处偏移顶部
        f(-DensityUtils.dp2px(j(), 20.0F));
        a(anchor);
    }
}
