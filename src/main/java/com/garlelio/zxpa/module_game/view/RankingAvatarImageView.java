/*
 * Composite ranking-entry view built entirely in code by init. It holds a 30 by 30 dp avatar in
 * the center, an 11 by 9 dp rank badge at the top center and a 22 by 8 dp count label at the
 * bottom center. setAvatarIv, setNum and setRanking each update one of these children.
 */
package com.garlelio.zxpa.module_game.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.module_game.R;

public class RankingAvatarImageView extends RelativeLayout {

    private ImageView topIv;
    private ImageView avatarIv;
    private TextView numTv;

    /**
     * Number of pixels in 1 dp, from DensityUtils; every size below is a multiple of it.
     */
    private int dp;

    public RankingAvatarImageView(Context context) {
        this(context, null);
    }

    public RankingAvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Drawable getNumBg() {
        // Background for the count label with corners of 4 dp and a fixed ARGB fill, rebuilt on
        // each call.
        return new DrawableCreator.Builder()
                .setCornersRadius(4 * dp)
                .setSolidColor(Color.parseColor("#80000000"))
                .build();
    }

    private void init() {
        dp = DensityUtils.dp2px(getContext(), 1.0F);
        // 头像
        avatarIv = new ImageView(getContext());
        LayoutParams avatarLp = new LayoutParams(30 * dp, 30 * dp);
        avatarLp.addRule(CENTER_IN_PARENT);

        addView(avatarIv, avatarLp);

        // 排名
        topIv = new ImageView(getContext());
        LayoutParams rankingLp = new LayoutParams(11 * dp, 9 * dp);
        rankingLp.addRule(CENTER_HORIZONTAL);
        addView(topIv, rankingLp);

        numTv = new TextView(getContext());
        // setTextSize(float) interprets 5 as scaled pixels.
        numTv.setTextSize(5);
        numTv.setTextColor(Color.parseColor("#a0ffffff"));
        numTv.setGravity(Gravity.CENTER);
        numTv.setBackground(getNumBg());
        LayoutParams numLp = new LayoutParams(22 * dp, 8 * dp);
        numLp.addRule(CENTER_HORIZONTAL);
        numLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(numTv, numLp);
    }

    public void setAvatarIv(String str) {
        ImageLoader3.getInstance().loadImage(getContext(), avatarIv, str);
    }

    public void setNum(int num) {
        // Negative counts are ignored, and the label keeps its previous text.
        if (num < 0) {
            return;
        }
        if (num < 10000) {
            numTv.setText(String.valueOf(num));
        } else {
            // Values of 10000 and above are shown in units of 万 using float division: 12345
            // becomes "1.2345万" and 10000 becomes "1.0万".
            numTv.setText(num / 10000f + "万");
        }
    }

    public void setRanking(int rank) {
        if (topIv == null) {
            return;
        }
        // Ranks 0, 1 and 2 select the three top badges; any other rank leaves the badge image
        // unchanged.
        switch (rank) {
            case 0:
                topIv.setImageResource(R.mipmap.ic_top_1);
                break;
            case 1:
                topIv.setImageResource(R.mipmap.ic_top_2);
                break;
            case 2:
                topIv.setImageResource(R.mipmap.ic_top_3);
                break;
        }
    }
}
