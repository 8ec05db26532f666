/*
 * Binds like entries to rows from the message_item_like layout and lets the screen change a row's
 * comment-like button in place. convert fills in the liker, the content, the time, the dynamic
 * text and the optional comment block. It also registers child clicks, which the activity
 * receives. The disable, enable and update methods find the button with getViewByPosition and
 * return without action when no view comes back. updateLikeState also writes the new count and
 * flag into the data item, so later binds through convert show the same state.
 */
package com.garlelio.zxpa.like.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_server.bean.LikeListBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_message.R;

public class LikeListAdapter extends BaseQuickAdapter<LikeListBean.DataBean.ListBean, BaseViewHolder> {

    public LikeListAdapter() {
        super(R.layout.message_item_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LikeListBean.DataBean.ListBean item) {
        LikeListBean.DataBean.ListBean.LikeUserBean like_user = item.getLike_user();
        if (like_user != null) {
            HeadHangerView headView = helper.getView(R.id.iv_avatar);
            headView.setHeadHanger(like_user.getPhoto_frame());
            headView.setHead( like_user.getAvatar_url());
            helper.setText( R.id.tv_name, like_user.getName());
            GenderAgeView longTermAgeView = helper.getView(R.id.gender_age_view);
            // The age label is the s_after format string filled with the age group that AgeUtils
            // derives from the birthday.
            longTermAgeView.setAge(String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(like_user.getBirthday())));
            longTermAgeView.setGender( like_user.getGender());
        }
        // ctime is parsed as seconds and turned into milliseconds, for example "120" becomes
        // 120000; a value that is not a number makes parseLong throw. The three click ids
        // registered here are the ones the activity's onItemChildClick handles.
        helper.setText( R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, TimeUtils.formatTimeAgo(Long.parseLong(item.getCtime()) * 1000))
                .setText( R.id.tv_dynamic_content, item.getDynamic_content())
                .addOnClickListener( R.id.tv_comment_like, R.id.iv_delete, R.id.tv_dynamic_content);

        if (item.getComment() != null) {
            LikeListBean.DataBean.ListBean.CommentBean comment = item.getComment();
            GenderAgeView commentLongTermAgeView = helper.getView(R.id.comment_gender_age_view);
            commentLongTermAgeView.setAge(String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(comment.getUser_birthday())));
            commentLongTermAgeView.setGender(comment.getUser_gender());
            // The comment block shows only when the comment has a non-empty id.
            helper.getView(R.id.cl_comment).setVisibility(TextUtils.isEmpty(comment.getId()) ? View.GONE : View.VISIBLE);
            helper.setText( R.id.tv_comment_name, comment.getUser_name())
                    .setText( R.id.tv_comment_content, comment.getContent())
                    .setText(R.id.tv_comment_like, String.valueOf(comment.getLike_num()));
            TextViewDrawable tvLike = helper.getView(R.id.tv_comment_like);
            // is_like 1 shows the filled icon with red text; any other value shows the outline
            // icon with font_2 text.
            if (comment.getIs_like() == 1) {
                tvLike.setVectorDrawableLeft(R.mipmap.dynamic_liked);
                tvLike.setTextColor(mContext.getResources().getColor(R.color.dynamic_red_like));
            } else {
                tvLike.setVectorDrawableLeft(R.mipmap.dynamic_like);
                tvLike.setTextColor(mContext.getResources().getColor(R.color.font_2));
            }
        } else {
            helper.getView(R.id.cl_comment).setVisibility(View.GONE);
        }
    }

    /**
     * 禁用点赞按钮
     */
    public void disableLikeButton(int position) {
        TextView tvLike = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (tvLike != null) {
            tvLike.setEnabled(false);
        }
    }

    /**
     * 点赞，更新数量和点赞图标
     * @param actionType 操作类型：0取消点赞，1点赞
     */
    public void updateLikeState(int position, int actionType) {
        TextViewDrawable tvLike = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (tvLike == null) {
            return;
        }
        // The button is re-enabled before the position check, so it becomes usable again even if
        // the count is not updated.
        tvLike.setEnabled(true);
        // With like_num 5, action 1 gives 6 and is_like 1, while action 0 gives 4 and is_like 0;
        // the text, icon and colour are changed directly, without a rebind.
        if (position < getData().size() && getData().get(position) != null) {
            int likeNum = getData().get(position).getComment().getLike_num();
            if (actionType == 1) {
                likeNum = likeNum + 1;
            } else {
                likeNum -= 1;
            }
            getData().get(position).getComment().setLike_num(likeNum);
            getData().get(position).getComment().setIs_like(actionType);
            tvLike.setText(String.valueOf(likeNum));
            tvLike.setVectorDrawableLeft(actionType == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
            tvLike.setTextColor(mContext.getResources().getColor(actionType == 1 ? R.color.dynamic_red_like : R.color.font_2));
        }
    }

    /**
     * 启用点赞按钮
     */
    public void enableLikeButton(int position) {
        TextView tvLike = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (tvLike != null) {
            tvLike.setEnabled(true);
        }
    }

}
