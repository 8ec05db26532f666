/*
 * A RelativeLayout that creates its two avatar children in code and paints the bar and label
 * itself in onDraw. Callers set each side's image URL, gender and the degree. The gender setters
 * change a border colour and a bar colour, and every setter that affects drawing calls invalidate
 * so the next frame repaints. The bar spans the space between the avatars, so its length depends
 * on where layout placed them.
 */
package com.garlelio.zxpa.module_matching.view.matching_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The match degree header: the two users' round avatars, left and right, joined by a bar filled
 * to the degree (0-100) and its percentage above it. Each avatar's border and its end of the bar
 * take the colour of that user's gender, as the degree rows below do.
 */
public class MatchingProgressView extends RelativeLayout {

    /**
     * Chosen by colorOf: only the exact string "female" picks FEMALE_COLOR. Any other value,
     * including null, picks MALE_COLOR.
     */
    private static final int FEMALE_COLOR = Color.parseColor("#54a3ff");
    private static final int MALE_COLOR = Color.parseColor("#ff748d");

    private final RoundedImageView firstAvatar;
    private final RoundedImageView secondAvatar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both start at MALE_COLOR, so a side whose gender is never set draws in that colour.
     * firstColor fills the bar and secondColor paints the knob at its end.
     */
    private int firstColor = MALE_COLOR;
    private int secondColor = MALE_COLOR;
    private int progress;

    public MatchingProgressView(Context context) {
        this(context, null);
    }

    public MatchingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the bar and text would never appear.
        setWillNotDraw(false);
        firstAvatar = addAvatar(ALIGN_PARENT_LEFT);
        secondAvatar = addAvatar(ALIGN_PARENT_RIGHT);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtils.dp2px(context, 14));
    }

    private RoundedImageView addAvatar(int rule) {
        int size = DensityUtils.dp2px(getContext(), 60);
        RoundedImageView avatar = new RoundedImageView(getContext());
        avatar.setOval(true);
        avatar.setBorderWidth((float) DensityUtils.dp2px(getContext(), 2));
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(avatar, params);
        return avatar;
    }

    public void setFirstAvatarIv(String url) {
        ImageLoader3.getInstance().loadImage(getContext(), firstAvatar, url);
    }

    public void setSecondAvatarIv(String url) {
        ImageLoader3.getInstance().loadImage(getContext(), secondAvatar, url);
    }

    public void setFirstGender(String gender) {
        firstColor = colorOf(gender);
        firstAvatar.setBorderColor(firstColor);
        invalidate();
    }

    public void setSecondGender(String gender) {
        secondColor = colorOf(gender);
        secondAvatar.setBorderColor(secondColor);
        invalidate();
    }

    /**
     * The degree in percent; values outside 0-100 are shown at the nearer end.
     */
    public void setProgress(int progress) {
        // Clamps before storing: 150 becomes 100 and -5 becomes 0, so the fill never passes either
        // end and getProgress returns the clamped value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    private static int colorOf(String gender) {
        return TextUtils.equals(gender, "female") ? FEMALE_COLOR : MALE_COLOR;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = DensityUtils.dp2px(getContext(), 8);
        float left = firstAvatar.getRight() + gap;
        float right = secondAvatar.getLeft() - gap;
        // Returns without drawing when the avatars and the two gaps leave no room, as in a view
        // narrower than both avatars plus two dp2px(8) gaps.
        if (right <= left) {
            return;
        }
        float centerY = getHeight() / 2f;
        // half is the bar's half-height and corner radius; the knob radius (1.5 times) and the
        // label's lift (3 times) derive from it.
        float half = DensityUtils.dp2px(getContext(), 4);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawRoundRect(left, centerY - half, right, centerY + half, half, half, paint);
        // The fill end is a linear share of the track: with left 100, right 300 and progress 40,
        // end = 100 + 200 * 40 / 100 = 180.
        float end = left + (right - left) * progress / 100f;
        paint.setColor(firstColor);
        canvas.drawRoundRect(left, centerY - half, end, centerY + half, half, half, paint);
        paint.setColor(secondColor);
        canvas.drawCircle(end, centerY, half * 1.5f, paint);
        paint.setColor(Color.parseColor("#333333"));
        // The label is centred over the whole track, not over the fill end, because the paint's
        // text alignment is CENTER.
        canvas.drawText(progress + "%", (left + right) / 2, centerY - half * 3, paint);
    }
}
