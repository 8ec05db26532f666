/*
 * Builds a square avatar badge from three stacked children: a VoiceImageViewBg filling the view, a
 * round avatar image centred on it, and a full-size overlay image added last so it draws above
 * both. onMeasure makes the view square and sizes the avatar and its corner radius from that
 * square. The setters load the avatar and overlay from a resource id or through Glide, and
 * startWave hands off to the background view.
 */
package com.garlelio.zxpa.common_ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.fansonlib.utils.DensityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.common_ui.vimg.VoiceImageViewBg;
import com.garlelio.zxpa.lib_common.util.MeasureUtils;

public class HeadHangerView extends RelativeLayout {
    private RoundedImageView mAvatarIv;
    private ImageView mImageView;
    private VoiceImageViewBg mVoiceImageViewBg;
    private Context mContext;
    /**
     * Fraction of the square's side given to the avatar; onMeasure uses it for both the avatar
     * size and, halved, its corner radius.
     */
    private static final double MULTIPLE = 0.657;

    public HeadHangerView(Context context) {
        this(context, null);
    }

    public HeadHangerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadHangerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        DensityUtils.dp2px(getContext(), 1.0F);
        mVoiceImageViewBg = new VoiceImageViewBg(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        mVoiceImageViewBg.setLayoutParams(layoutParams);

        mImageView = new ImageView(mContext);
        mImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAvatarIv = new RoundedImageView(mContext);
        LayoutParams itemImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemImgParams.addRule(CENTER_IN_PARENT);
        mAvatarIv.setLayoutParams(itemImgParams);


        // Add order is draw order: background first, avatar next, overlay last and topmost.
        addView(mVoiceImageViewBg);
        addView(mAvatarIv);
        addView(mImageView);
    }

    public RoundedImageView getAvatarIv() {
        return mAvatarIv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger of the two sizes wins, so a 300 by 200 space yields a 300 by 300 view.
        int size_w = MeasureUtils.getMeasureSize(0, widthMeasureSpec);
        int size_h = MeasureUtils.getMeasureSize(0, heightMeasureSpec);
        int size = Math.max(size_w, size_h);
        setMeasuredDimension(size, size);

        LayoutParams layoutParams = (LayoutParams) mAvatarIv.getLayoutParams();
        // For size 300 the avatar is (int) 197.1 = 197 and the radius (int) 98.55 = 98, so the
        // corners make it round. The children were already measured by super.onMeasure, so the new
        // avatar size is picked up when it is measured again.
        int avatarSize = (int) ((size * MULTIPLE));
        layoutParams.height = avatarSize;
        layoutParams.width = avatarSize;
        mAvatarIv.setLayoutParams(layoutParams);
        int radius = (int) (((size * MULTIPLE)) / 2);
        mAvatarIv.setCornerRadius(radius);
    }

    public void setHead(int id) {
        mAvatarIv.setImageResource(id);
    }


    public void setHead(String id) {
        // Circle crop with the default avatar while loading; no cross-fade, which the rounded
        // image view does not draw well.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.ic_default_avatar)
                .dontAnimate();
        // Glide.with(this) ties the load to this view's lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(id);
        requestBuilder.apply(options);
        requestBuilder.into(mAvatarIv);
    }

    public void setHeadHanger(String url) {
        // Unlike setHead, no placeholder or transform is applied, so the overlay shows the loaded
        // image as is.
        Glide.with(this).load(url).into(mImageView);
    }

    public void setHeadHanger(int id) {
        mImageView.setImageResource(id);
    }

    //开始音浪动画
    public void startWave() {
        mVoiceImageViewBg.start();
    }
}
