/*
 * Binds DynamicBean items to the rows of a multi-type list adapter. Type 1 uses a layout with one
 * picture and type 2 uses a grid of up to nine pictures; type 3 is an ad slot filled by NativeAD.
 * For non-ad rows, convert calls bindItemContent, which fills the user, like, comment and time
 * fields, registers click targets, and then hands pictures to bindImages and topics to bindTopics.
 * Pixel sizes are computed lazily and cached in fields. Public methods change the like state and
 * comment count in the backing list and patch the visible row, shifting data positions past any
 * header views.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_list;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.nex3z.flowlayout.FlowLayout;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.anim.LikeAnimationView;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.topic.detail.TopicDetailActivity;
import com.zh.pocket.ads.nativ.NativeAD;

import java.util.List;

public class DynamicListAdapter extends BaseMultiItemQuickAdapter<DynamicListBean.DataBean.DynamicBean, BaseViewHolder> {

    /**
     * These cached pixel sizes start at 0, meaning not yet computed. Each is filled from mContext
     * on the first call to its getter.
     */
    private   int minImageHeight;
    private   int maxImageHeight;
    private  int singleImageWidth;
    private int gridImageSize;
    /**
     * Set once in the constructor; decides whether iv_delete is shown on every content row.
     */
    private boolean showDelete;

    /**
     * The type numbers here must match the values the beans return from getItemType. Type 3 is the
     * ad layout, which holds fl_container.
     */
    public DynamicListAdapter(@Nullable List<DynamicListBean.DataBean.DynamicBean> data,boolean showDelete) {
        super(data);
        addItemType(1, R.layout.dynamic_item_0_1);
        addItemType(2, R.layout.dynamic_item_2_9);
        addItemType(3,R.layout.dynamic_item_ad);
        this.showDelete = showDelete;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicListBean.DataBean.DynamicBean item) {
        // Each bind of an ad row builds and loads a new NativeAD, including rebinds of recycled
        // holders. A context that is not an Activity leaves the container untouched.
        if (item.getItemType() == 3) {
            if (mContext instanceof Activity) {
                ViewGroup container = (ViewGroup) helper.getView(R.id.fl_container);
                NativeAD nativeAD = new NativeAD((Activity) mContext,container, 9,null);
                nativeAD.loadAD();
            }
        } else {
            bindItemContent(helper, item);
        }
    }

    private void bindItemContent(BaseViewHolder helper, DynamicListBean.DataBean.DynamicBean item) {
        // VIP users get the #F76565 name colour and everyone else gets #959595; the like button
        // reuses the same pair.
        helper.setTextColor(R.id.tv_name, item.getIs_vip() == 1 ? Color.parseColor("#F76565") : Color.parseColor("#959595"));

        HeadHangerView ivAvatar = helper.getView(R.id.iv_avatar);
        ivAvatar.setHead(item.getUser_avatar_url());
        ivAvatar.setHeadHanger(item.getPhoto_frame());

        TextViewDrawable tvLike = helper.getView(R.id.tv_like);
        tvLike.setVectorDrawableLeft(item.getIs_like() == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
        tvLike.setText(String.valueOf(item.getLike_num()));
        tvLike.setTextColor(item.getIs_like()==1?Color.parseColor("#F76565"):Color.parseColor("#959595"));
        // TextUtils.isEmpty treats null and "" alike, so rows with no content collapse the text
        // view.
        helper.getView(R.id.tv_content).setVisibility(TextUtils.isEmpty(item.getContent())?View.GONE:View.VISIBLE);
        GenderAgeView genderAgeView = helper.getView(R.id.gender_age_view);
        genderAgeView.setGender(item.getUser_gender());
        // The age group from AgeUtils is formatted into the s_after string resource.
        genderAgeView.setAge(String.format( mContext.getResources().getString(R.string.s_after),AgeUtils.getAgeGroup(item.getUser_birthday())));

        // ctime holds seconds as a string, so it is multiplied into milliseconds; for example "60"
        // becomes 60000. Long.parseLong throws on a null or non-numeric ctime. The delete click is
        // registered even when the icon is hidden.
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_like, String.valueOf(item.getLike_num()))
                .setText(R.id.tv_comment, String.valueOf(item.getComment_num()))
                .setText(R.id.tv_time, TimeUtils.formatTimeAgo(Long.parseLong(item.getCtime()) * 1000))

                .setVisible(R.id.tv_top, item.getIs_top() == 1)
                .addOnClickListener(R.id.iv_avatar, R.id.tv_name, R.id.tv_like,R.id.iv_delete);

        // Each layout only contains its own picture views, so only those ids are registered as
        // click targets.
        if (item.getItemType() == 1) {
            helper.addOnClickListener(R.id.iv_pic);
        } else if (item.getItemType() == 2) {
            helper.addOnClickListener(R.id.iv_pic_1
                    , R.id.iv_pic_2
                    , R.id.iv_pic_3
                    , R.id.iv_pic_4
                    , R.id.iv_pic_5
                    , R.id.iv_pic_6
                    , R.id.iv_pic_7
                    , R.id.iv_pic_8
                    , R.id.iv_pic_9);
        }

        bindImages(helper, item.getImgs());
        helper.getView(R.id.iv_delete).setVisibility(showDelete?View.VISIBLE:View.GONE);
        FlowLayout flTopics = helper.getView(R.id.fl_topic);
        bindTopics(flTopics, item.getTopics());
    }

    //bind topics
    private void bindTopics(FlowLayout flowLayout, List<DynamicListBean.DataBean.Topic> topics) {
        // Null or empty topics hide the whole flow layout. Otherwise removeAllViews is needed
        // because holders are recycled, and chips from an earlier row would pile up.
        if (topics == null || topics.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.removeAllViews();

        for (int i = 0; i < topics.size(); i++) {
            // The id is captured in a final local for the listener. The click casts mContext to
            // Activity, so the adapter must be used from an Activity context.
            final String topicId = topics.get(i).getTopic_id();
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dp2px(mContext, 10);
            lp.topMargin = DensityUtils.dp2px(mContext, 10);
            TextView tvTopic = createTopicView(topics.get(i).getName());
            tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.start((Activity) mContext,topicId);
                }
            });
            flowLayout.addView(tvTopic, lp);
        }
    }
    private TextView createTopicView(String topic) {
        // sPx is one dp in pixels, giving 9dp horizontal and 5dp vertical padding. setTextSize(12)
        // is in sp.
        int sPx = DensityUtils.dp2px(mContext, 1);
        TextView tv = new TextView(mContext);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(12);
        tv.setText("#" + topic);
        tv.setPadding(9 * sPx, 5 * sPx, 9 * sPx, 5 * sPx);
        tv.setBackground(createTagBackground());
        return tv;
    }

    /**
     * Each chip gets its own drawable, with 15dp rounded corners and a 1dp #eeeeee outline.
     */
    private Drawable createTagBackground() {
        return new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(mContext, 15))
                .setStrokeWidth(DensityUtils.dp2px(mContext, 1))
                .setStrokeColor(Color.parseColor("#eeeeee"))
                .build();
    }

    //bind images
    private void bindImages(BaseViewHolder helper, List<DynamicListBean.DataBean.Img> imgs) {
        // A null list leaves every picture view as it was.
        if (imgs == null) {
            return;
        }
        // Zero pictures hides iv_pic, which only the type 1 layout contains. One picture is sized
        // to its aspect ratio, and two or more go to the grid.
        if (imgs.size() == 0) {
            ((ImageView) helper.getView(R.id.iv_pic)).setVisibility(View.GONE);
        } else if (imgs.size() == 1) {//单张图片
            ImageView imageView = helper.getView(R.id.iv_pic);
            imageView.setVisibility(View.VISIBLE);
            loadSizedImage(imgs.get(0), imageView);
        } else {
            ImageView iv1 = helper.getView(R.id.iv_pic_1);
            ImageView iv2 = helper.getView(R.id.iv_pic_2);
            ImageView iv3 = helper.getView(R.id.iv_pic_3);
            ImageView iv4 = helper.getView(R.id.iv_pic_4);
            ImageView iv5 = helper.getView(R.id.iv_pic_5);
            ImageView iv6 = helper.getView(R.id.iv_pic_6);
            ImageView iv7 = helper.getView(R.id.iv_pic_7);
            ImageView iv8 = helper.getView(R.id.iv_pic_8);
            ImageView iv9 = helper.getView(R.id.iv_pic_9);
            // All nine slots are hidden first, so a recycled holder never keeps slots from a row
            // with more pictures. Then only the first imgCount slots are shown; entries past the
            // ninth are ignored.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            iv6.setVisibility(View.GONE);
            iv7.setVisibility(View.GONE);
            iv8.setVisibility(View.GONE);
            iv9.setVisibility(View.GONE);

            // For example, 4 pictures make iv1 to iv4 visible and leave iv5 to iv9 gone.
            int imgCount = imgs.size();
            if (imgCount >= 2) {
                loadGridImage(iv1, imgs.get(0));
                loadGridImage(iv2, imgs.get(1));
            }
            if (imgCount >= 3) {
                loadGridImage(iv3, imgs.get(2));
            }
            if (imgCount >= 4) {
                loadGridImage(iv4, imgs.get(3));
            }
            if (imgCount >= 5) {
                loadGridImage(iv5, imgs.get(4));
            }
            if (imgCount >= 6) {
                loadGridImage(iv6, imgs.get(5));
            }
            if (imgCount >= 7) {
                loadGridImage(iv7, imgs.get(6));
            }
            if (imgCount >= 8) {
                loadGridImage(iv8, imgs.get(7));
            }
            if (imgCount >= 9) {
                loadGridImage(iv9, imgs.get(8));
            }
        }
    }

    /**
     * The width is fixed and the height follows the picture's aspect ratio, clamped between the
     * minimum and maximum. On a 1080px screen at density 3, the width is 648. A 1000x2000 picture
     * gives h = 2000*648/1000 = 1296, which is clamped to 300dp = 900px. A zero width gives 0,
     * which is raised to the 120dp minimum. The cast requires a ConstraintLayout parent.
     */
    private void loadSizedImage(DynamicListBean.DataBean.Img img, ImageView imageView) {
        int width = img.getWidth();
        int height = img.getHeight();

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = getSingleImageWidth();
        int h = width != 0 ? height * getSingleImageWidth() / width : 0;
        if (h > getMaxImageHeight()) {
            h = getMaxImageHeight();
        } else if (h < getMinImageHeight()) {
            h = getMinImageHeight();
        }
        lp.height = h;
        imageView.setLayoutParams(lp);
        ImageLoader3.getInstance().loadImage(mContext, imageView, (Object) img.getUrl());
    }

    private void loadGridImage(ImageView imageView, DynamicListBean.DataBean.Img img) {
        // Null entries are skipped, so their slot stays GONE from bindImages.
        if(img==null){
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        setSquareSize(imageView);
        ImageLoader3.getInstance().loadImage(mContext, imageView, (Object) img.getUrl());
    }

    /**
     * Both sides use the same cached grid size, so every grid cell is square.
     */
    private void setSquareSize(ImageView imageView) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = getGridImageSize();
        lp.height = getGridImageSize();
        imageView.setLayoutParams(lp);
    }

    /**
     * The position is a data index, shifted past headers. The null check covers rows that have no
     * bound view, for example rows scrolled off screen.
     */
    public void disableLikeButton(int position) {
        TextView viewByPosition = ((TextViewDrawable) getViewByPosition(toAdapterPosition(position), R.id.tv_like));
        if (viewByPosition != null) {
            viewByPosition.setEnabled(false);
        }
    }

    /**
     * Counterpart of disableLikeButton; updateLikeState also re-enables the button itself.
     */
    public void enableLikeButton(int position) {
        TextView viewByPosition = ((TextViewDrawable) getViewByPosition(toAdapterPosition(position), R.id.tv_like));
        if (viewByPosition != null) {
            viewByPosition.setEnabled(true);
        }
    }

    /**
     * The bean is updated first, so a later rebind shows the new state even when no view is found.
     * like_num moves by one on every call: +1 when is_like is 1 and -1 otherwise, whatever the
     * previous state. So 5 becomes 6 on a like. The animation plays only on a like.
     */
    public void updateLikeState(int position, int is_like) {
        if (getData().size()>position&&getData().get(position) != null) {
            int likeNum = getData().get(position).getLike_num();
            getData().get(position).setIs_like(is_like);
            getData().get(position).setLike_num(is_like == 1 ? (likeNum + 1) : (likeNum - 1));
            TextViewDrawable tvLike = ((TextViewDrawable) getViewByPosition(toAdapterPosition(position), R.id.tv_like));
            if (tvLike != null) {
                tvLike.setEnabled(true);
                tvLike.setText(String.valueOf(getData().get(position).getLike_num()));
                tvLike.setVectorDrawableLeft(is_like == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
                tvLike.setTextColor(Color.parseColor(is_like==1?"#F76565":"#959595"));
                if(is_like==1){
                    LikeAnimationView animation = new LikeAnimationView(mContext);
                    animation.setImageResource(R.mipmap.dynamic_liked);
                    animation.play(tvLike, DensityUtils.dp2px(mContext,0));
                }

            }
        }
    }

    /**
     * The new total is written to both the bean and the visible view; for example 3 plus 2 gives
     * 5.
     */
    public void addCommentCount(int position, int count) {
        if (getData().size()>position&&getData().get(position) != null) {
            int commentNum = getData().get(position).getComment_num();
            getData().get(position).setComment_num(commentNum + count);
            TextViewDrawable tvComment = ((TextViewDrawable) getViewByPosition(toAdapterPosition(position), R.id.tv_comment));
            if (tvComment != null) {
                tvComment.setText(String.valueOf(commentNum + count));
            }
        }
    }

    private int getSingleImageWidth() {
        if (singleImageWidth == 0) {
            // The width is three fifths of the screen, and the division happens first: 1080/5*3 =
            // 648. A result of 0 is recomputed on every call.
            singleImageWidth = DensityUtils.getScreenWidth(mContext) / 5 * 3;
        }
        return singleImageWidth;
    }

    private int getGridImageSize() {
        if (gridImageSize == 0) {
            // The screen width minus 34dp is split into three columns; for example (1080-102)/3 =
            // 326 px at density 3.
            gridImageSize = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 34)) / 3;
        }
        return gridImageSize;
    }

    private int getMinImageHeight() {
        if (minImageHeight == 0) {
            minImageHeight = DensityUtils.dp2px(mContext, 120);
        }
        return minImageHeight;
    }

    private int getMaxImageHeight() {
        if (maxImageHeight == 0) {
            maxImageHeight = DensityUtils.dp2px(mContext, 300);
        }
        return maxImageHeight;
    }

    /**
     * With one header view, data position 0 maps to adapter position 1.
     */
    private int toAdapterPosition(int realPosition){
        return realPosition+getHeaderLayoutCount();
    }
}
