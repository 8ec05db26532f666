/*
 * Binds comment rows: each row shows the commenter's avatar and frame, gender and age group, name,
 * author badge, text, floor, relative time, reply count, like state and zero or more images. Image
 * views inside the row's picture container are reused across binds. The update methods change the
 * stored comment at a data index and, when a bound view is found one position past that index,
 * patch that view in place instead of rebinding the row.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.anim.LikeAnimationView;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_dynamic.R;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentListBean.DataBean.CommentBean, BaseViewHolder> {

    /**
     * Compared with each comment's user_id to show the author badge; if it is never set, the badge
     * only shows for comments whose user_id is also null.
     */
    private String authorId;

    public CommentAdapter() {
        super(R.layout.dynamic_item_comment);
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentListBean.DataBean.CommentBean item) {
        String replyText = mContext.getResources().getString(R.string.dynamic_view_i_reply);
        String reply = mContext.getResources().getString(R.string.reply);
        LinearLayout llPic = holder.getView(R.id.ll_pic);

        HeadHangerView headHangerView = holder.getView(R.id.iv_avatar);
        headHangerView.setHead(item.getUser_avatar_url());
        headHangerView.setHeadHanger(item.getPhoto_frame());

        GenderAgeView genderAgeView = holder.getView(R.id.gender_age_view);
        String age = AgeUtils.getAgeGroup(item.getUser_birthday());
        String ageString = String.format(mContext.getResources().getString(R.string.s_after), age);
        genderAgeView.setAge(ageString);
        genderAgeView.setGender(item.getUser_gender());

        // The name gets the highlight colour when is_vip reads as "1" once turned to text. The
        // floor is the holder's layout position, not the data index. ctime holds seconds and is
        // scaled to milliseconds, so a non-numeric value throws. A zero reply count shows the
        // plain reply label. The like, avatar and report views are registered as child click
        // targets.
        holder.setText(R.id.tv_name, item.getUser_name())
                .setTextColor(R.id.tv_name, TextUtils.equals("1", String.valueOf(item.getIs_vip())) ? Color.parseColor("#F76565") : Color.parseColor("#333333"))
                .setVisible(R.id.tv_author, TextUtils.equals(authorId, item.getUser_id()))
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_floor, String.format(mContext.getResources().getString(R.string.i_floor), holder.getLayoutPosition()))
                .setText(R.id.tv_time, TimeUtils.formatTimeAgo(Long.parseLong(item.getCtime()) * 1000))
                .setText(R.id.tv_reply, (item.getReply() != 0 ? String.format(replyText, item.getReply()) : reply))
                .addOnClickListener(R.id.tv_like, R.id.iv_avatar, R.id.tv_report);

        // Set both ways on every bind, because a recycled row keeps the visibility from its last
        // comment.
        holder.getView(R.id.tv_content).setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        TextViewDrawable tvLike = holder.getView(R.id.tv_like);
        tvLike.setText(String.valueOf(item.getLike_num()));
        tvLike.setVectorDrawableLeft("1".equals(String.valueOf(item.getIs_like())) ?
                R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
        tvLike.setTextColor("1".equals(String.valueOf(item.getIs_like())) ?
                Color.parseColor("#F76565") : Color.parseColor("#959595"));

        bindImages(llPic, item.getImgs());
    }


    /**
     * 更新评论回复数量
     *
     * @param posInData BaseQuickAdapter的下标
     */
    public void updateReplyCount(int posInData, int change) {
        // An index past the data or a null entry is ignored. change may be negative: reply 3 with
        // change -1 stores 2, and reaching 0 shows the plain reply label.
        if (getData().size() <= posInData || getData().get(posInData) == null) return;
        int replyNum = getData().get(posInData).getReply() + change;
        getData().get(posInData).setReply(replyNum);
        String replyText = mContext.getResources().getString(R.string.dynamic_view_i_reply);
        String reply = mContext.getResources().getString(R.string.reply);
        // The row is looked up at posInData + 1; if no bound view is found, only the data changes
        // and the next bind shows the new count.
        TextView textViewDrawable = (TextView) getViewByPosition(posInData + 1, R.id.tv_reply);
        if (textViewDrawable != null) {
            textViewDrawable.setText(replyNum != 0 ? String.format(replyText, replyNum) : reply);
        }
    }


    /**
     * With no images the container is cleared and hidden. Otherwise its children are trimmed or
     * appended to match the list, and every child is then sized to maxWidth, screen width minus
     * 74dp, and loaded from its URL.
     */
    private void bindImages(LinearLayout llPic, List<CommentListBean.Img> images) {
        if (images == null || images.size() == 0) {
            llPic.removeAllViews();
            llPic.setVisibility(View.GONE);
            return;
        } else {
            llPic.setVisibility(View.VISIBLE);
        }
        int maxWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 74);

        //动态调整图片数量,移除多余的图片,添加新的图片
        if (llPic.getChildCount() > images.size()) {
            // For example, 3 existing children and 1 image remove 2 views starting at index 1; 1
            // child and 3 images make the loop below append 2.
            int deltaCount = llPic.getChildCount() - images.size();
            llPic.removeViews(images.size(), deltaCount);
        } else {
            int originCount = llPic.getChildCount();
            for (int i = 0; i < images.size() - originCount; i++) {
                RoundedImageView imageView = new RoundedImageView(mContext);
                imageView.setCornerRadius(DensityUtils.dp2px(mContext, 5));
                imageView.setBorderWidth(1.0F);
                // The 100px height is only initial, because the sizing loop below overwrites the
                // width and height of every child.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                if (i > 0) {
                    lp.topMargin = DensityUtils.dp2px(mContext, 10);
                }
                llPic.addView(imageView, lp);
            }
        }

        for (int i = 0; i < llPic.getChildCount(); i++) {
            CommentListBean.Img img = images.get(i);
            RoundedImageView imageView = (RoundedImageView) llPic.getChildAt(i);
            imageView.setCornerRadius(DensityUtils.dp2px(mContext, 5));
            imageView.setBorderWidth(1.0F);
            imageView.setBorderColor(Color.parseColor("#f2f2f2"));
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

            int realWidth = img.getWidth();
            //宽度为0时按最大宽度计算
            if (realWidth == 0) {
                realWidth = maxWidth;
            }
            // Keeps the aspect ratio at maxWidth, multiplying before dividing to keep integer
            // precision: a 600x300 image with maxWidth 1000 gets 300*1000/600 = 500. A zero width
            // falls back to maxWidth, so the height is used as given.
            int height = img.getHeight() * maxWidth / realWidth;
            llp.width = maxWidth;
            llp.height = height;
            ImageLoader3.getInstance().load(mContext, imageView, img.getUrl());
        }
    }

    /**
     * Enables the like view of the row at data index posInData; disableLikeAt is the counterpart,
     * and both do nothing when no bound view is found.
     */
    public void enableLikeAt(int posInData) {
        TextViewDrawable textViewDrawable = (TextViewDrawable) getViewByPosition(posInData + 1, R.id.tv_like);
        if (textViewDrawable != null) {
            textViewDrawable.setEnabled(true);
        }
    }

    public void disableLikeAt(int posInData) {
        TextViewDrawable textViewDrawable = (TextViewDrawable) getViewByPosition(posInData + 1, R.id.tv_like);
        if (textViewDrawable != null) {
            textViewDrawable.setEnabled(false);
        }
    }

    /**
     * Stores isLike and moves like_num by one: isLike 1 adds one (5 becomes 6), and any other
     * value subtracts one (5 becomes 4), so two calls with the same value count twice. The
     * animation plays only for a like on a bound view.
     */
    public void updateLikeState(int posInData, int isLike) {
        if (getData().size() <= posInData || getData().get(posInData) == null) return;
        int likeNum = getData().get(posInData).getLike_num();
        getData().get(posInData).setIs_like(isLike);
        getData().get(posInData).setLike_num(isLike == 1 ? likeNum + 1 : likeNum - 1);

        TextViewDrawable textViewDrawable = (TextViewDrawable) getViewByPosition(posInData + 1, R.id.tv_like);
        if (textViewDrawable != null) {
            textViewDrawable.setText(String.valueOf(getData().get(posInData).getLike_num()));
            textViewDrawable.setVectorDrawableLeft(
                    isLike == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
            textViewDrawable.setTextColor(
                    Color.parseColor(isLike == 1 ? "#F76565" : "#959595"));
            if (isLike == 1) {
                LikeAnimationView likeAnimationView = new LikeAnimationView(mContext);
                likeAnimationView.setImageResource(R.mipmap.dynamic_liked);
                likeAnimationView.play(textViewDrawable, DensityUtils.dp2px(mContext, 0));
            }
        }
    }
}
