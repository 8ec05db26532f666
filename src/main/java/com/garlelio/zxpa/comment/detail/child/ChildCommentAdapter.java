/*
 * Binds the reply rows under a comment: avatar with frame, gender and age group, content, name,
 * author badge, floor, relative time and like count. Rows typed comment show plain text, and every
 * other row gets a reply prefix. A like change updates the backing item and then patches the
 * visible like view directly. The view lookups in disableLike, enableLike and updateLikeState all
 * shift the data index by one row.
 */
package com.garlelio.zxpa.comment.detail.child;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_server.bean.ChildCommentListBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.anim.LikeAnimationView;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_message.R;

public class ChildCommentAdapter extends BaseQuickAdapter<ChildCommentListBean.DataBean.ListBean, BaseViewHolder> {

    // 发布该动态的用户ID
    private String currentUserId;

    //  设置动态的用户ID，判断是否是作者
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public ChildCommentAdapter() {
        super(R.layout.dynamic_item_child_comment);
    }

    public void disableLike(int position) {
        // For data index position, the lookup targets row position + 1; when no view is found, the
        // call does nothing.
        TextViewDrawable tvLike = (TextViewDrawable) getViewByPosition(position + 1, R.id.tv_like);
        if (null != tvLike)
            tvLike.setEnabled(false);
    }

    public void enableLike(int position) {
        TextViewDrawable tvLike = (TextViewDrawable) getViewByPosition(position + 1, R.id.tv_like);
        if (null != tvLike)
            tvLike.setEnabled(true);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChildCommentListBean.DataBean.ListBean item) {
        HeadHangerView layAvatar = helper.getView(R.id.iv_avatar);
        layAvatar.setHead(item.getUser_avatar_url());
        layAvatar.setHeadHanger(item.getPhoto_frame());
        GenderAgeView genderAgeView = helper.getView(R.id.gender_age_view);
        genderAgeView.setGender(item.getUser_gender());
        // The age text is the birthday's age group formatted into the s_after string.
        genderAgeView.setAge(String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(item.getUser_birthday())));

        // type = comment 是原评论，其他是回复追评

        //原评论
        if ("comment".equals(item.getType())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else { // 回复追评

            // Reply text is the reply label, the replyer name, a full-width colon and the content,
            // with the theme colour set on the builder right after the name.
            SpanUtils.Builder builder = SpanUtils.getBuilder(mContext.getString(R.string.reply));
            builder.append(item.getReplyer());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.app_theme));
            builder.append("：");
            builder.append(item.getContent());

            SpannableStringBuilder spanText = builder.create();
            helper.setText(R.id.tv_content, spanText);
        }
        // VIP names are red. The author badge uses TextUtils.equals, so it also shows when both
        // ids are null. Floor is the layout position plus one, e.g. position 0 shows as floor 1.
        // ctime is in seconds and is scaled to milliseconds; a non-numeric value throws
        // NumberFormatException.
        helper.setText(R.id.tv_name, item.getUser_name())
                .setTextColor(R.id.tv_name, item.getIs_vip() == 1 ? Color.parseColor("#F76565") : Color.parseColor("#333333"))
                .setVisible(R.id.tv_author, TextUtils.equals(currentUserId, item.getUser_id()))  // 作者标识
                .setText(R.id.tv_floor, String.format(mContext.getResources().getString(R.string.i_floor), helper.getLayoutPosition() + 1))  // 楼层
                .setText(R.id.tv_time, TimeUtils.formatTimeAgo(Long.parseLong(item.getCtime()) * 1000L))
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.tv_reply) // 回复
                .addOnClickListener(R.id.tv_report); // 举报

        TextViewDrawable tvLike = helper.getView(R.id.tv_like);
        tvLike.setText(String.valueOf(item.getLike_num()));
        // is_like 1 shows the filled icon in red; any other value shows the outline icon in grey.
        tvLike.setVectorDrawableLeft(item.getIs_like() == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
        tvLike.setTextColor(item.getIs_like() == 1 ? Color.parseColor("#F76565") : Color.parseColor("#959595"));
    }

    /**
     * isLike 1 adds one to like_num and any other value subtracts one, e.g. 4 becomes 5 on a like
     * or 3 on an unlike. An out-of-range index or a null item is ignored.
     */
    public void updateLikeState(int position, int isLike) {
        if (getData().size() > position && null != getData().get(position)) {
            int old = getData().get(position).getLike_num();
            getData().get(position).setIs_like(isLike);
            getData().get(position).setLike_num(isLike == 1 ? old + 1 : old - 1);

            // The model changes even when the row is off screen, so the next bind of that row
            // shows the new count.
            TextViewDrawable tvLike = (TextViewDrawable) getViewByPosition(position + 1, R.id.tv_like);
            if (null != tvLike) {
                tvLike.setText(String.valueOf(getData().get(position).getLike_num()));
                tvLike.setVectorDrawableLeft(isLike == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
                tvLike.setTextColor(Color.parseColor(isLike == 1 ? "#F76565" : "#959595"));

                if (isLike == 1) {
                    // Only a like plays the floating icon animation over the like view.
                    LikeAnimationView animationView = new LikeAnimationView(mContext);
                    animationView.setImageResource(R.mipmap.dynamic_liked);
                    animationView.play(tvLike, DensityUtils.dp2px(mContext, 0.0F));
                }
            }
        }
    }
}
