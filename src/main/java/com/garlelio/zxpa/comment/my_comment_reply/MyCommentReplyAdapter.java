/*
 * Binds one row per MyCommentBean list entry: author, time, like count and state, the dynamic's
 * text, and the quoted comment when present. The type string only decides whether the delete icon
 * or the reply label shows. Taps reach the hosting fragment through child click listeners. The
 * disable, update and enable methods bracket a like request and act on the visible row's views and
 * the stored bean.
 */
package com.garlelio.zxpa.comment.my_comment_reply;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_server.bean.MyCommentBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_message.R;

public class MyCommentReplyAdapter extends BaseQuickAdapter<MyCommentBean.DataBean.ListBean, BaseViewHolder> {
    private String type;

    public MyCommentReplyAdapter(String type) {
        super(R.layout.dynamic_item_comment_reply);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyCommentBean.DataBean.ListBean bean) {
        HeadHangerView headHangerView = holder.getView(R.id.iv_avatar);
        headHangerView.setHead(bean.getUser_avatar_url());
        headHangerView.setHeadHanger(bean.getPhoto_frame());

        // ctime holds seconds and is multiplied by 1000 to get milliseconds. Long.parseLong throws
        // on a null or non-numeric value. For "comment" only the delete icon shows, for "reply"
        // only the reply label, and for any other type neither. Only the listed ids deliver child
        // clicks.
        holder.setText(R.id.tv_name, bean.getUser_name())
                .setText(R.id.tv_like, String.valueOf(bean.getLike_num()))//点赞数量
                .setText(R.id.tv_content, bean.getContent())
                .setText(R.id.tv_time, TimeUtils.formatTimeAgo(Long.parseLong(bean.getCtime()) * 1000))
                .setText(R.id.tv_dynamic_content, bean.getDynamic_content())
                .setVisible(R.id.iv_delete, TextUtils.equals(type, "comment"))
                .setVisible(R.id.tv_reply, TextUtils.equals(type, "reply"))
                .addOnClickListener(R.id.iv_avatar, R.id.tv_like, R.id.tv_comment_like,R.id.cl_comment, R.id.tv_dynamic_content,R.id.iv_delete);

        //性别年龄
        GenderAgeView genderAgeView = holder.getView(R.id.gender_age_view);
        // The age group is placed into the s_after format string.
        genderAgeView.setAge(String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(bean.getUser_birthday())));
        genderAgeView.setGender(bean.getUser_gender());

        //被回复评论的内容
        ConstraintLayout constraintLayout = holder.getView(R.id.cl_comment);
        // The quoted block is hidden when there is no comment or its id is empty. Visibility is
        // set on every bind because row views are recycled.
        if(bean.getComment() == null || TextUtils.isEmpty(bean.getComment().getId())) constraintLayout.setVisibility(View.GONE);
        else constraintLayout.setVisibility(View.VISIBLE);

        //点赞状态
        TextViewDrawable tvLike = holder.getView(R.id.tv_like);
        // Only is_like equal to 1 renders as liked; any other value renders as not liked.
        if (bean.getIs_like() == 1) {
            //已点赞
            tvLike.setVectorDrawableLeft(R.mipmap.dynamic_liked);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.dynamic_red_like));
        } else {
            //未点赞
            tvLike.setVectorDrawableLeft(R.mipmap.dynamic_like);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.font_2));
        }

        //被回复评论内容
        if(bean.getComment()!=null) {
            MyCommentBean.DataBean.ListBean.CommentBean comment = bean.getComment();

            GenderAgeView commentGenderAgeView = holder.getView(R.id.comment_gender_age_view);
            commentGenderAgeView.setAge(String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(comment.getUser_birthday())));
            commentGenderAgeView.setGender(comment.getUser_gender());

            holder.setText(R.id.tv_comment_name, comment.getUser_name())
                    .setText(R.id.tv_comment_content, comment.getContent())
                    .setText(R.id.tv_comment_like, String.valueOf(comment.getLike_num()));

            TextViewDrawable commentLikeView = holder.getView(R.id.tv_comment_like);
            if (comment.getIs_like() == 1) {
                commentLikeView.setVectorDrawableLeft(R.mipmap.dynamic_liked);
                commentLikeView.setTextColor(mContext.getResources().getColor(R.color.dynamic_red_like));
            } else {
                commentLikeView.setVectorDrawableLeft(R.mipmap.dynamic_like);
                commentLikeView.setTextColor(mContext.getResources().getColor(R.color.font_2));
            }
        }
    }

    //禁止点和评论按钮,用于请求时
    public void disableLikeButtons(int position) {
        // getViewByPosition returns null for a row that is not on screen, so the null checks skip
        // it. Both buttons are disabled together, so neither can start a second request while one
        // is pending.
        TextViewDrawable likeButton = (TextViewDrawable) getViewByPosition(position, R.id.tv_like);
        TextViewDrawable commentButton = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (likeButton != null) {
            likeButton.setEnabled(false);
        }
        if (commentButton != null) {
            commentButton.setEnabled(false);
        }
    }


    //动态或回复的点赞回调数据修改
    public void updateLikeState(int position, int clickedViewId, int state) {
        // tv_like edits the row's own like fields and tv_comment_like edits the quoted comment's.
        // When the button's view is not found, nothing changes, not even the bean.
        TextViewDrawable clickedButton = (TextViewDrawable) getViewByPosition(position, clickedViewId);
        if (clickedButton == null) {
            return;
        }

        // Guards against a position that no longer exists in the data, for example after a row was
        // removed.
        if (position < getData().size() && getData().get(position) != null) {
            MyCommentBean.DataBean.ListBean bean = getData().get(position);
            int likeNum = 0;
            if(clickedViewId == R.id.tv_like){
                likeNum = bean.getLike_num();
                // State 1 adds one and any other state subtracts one: like_num 5 becomes 6 with
                // state 1 and 4 with state 0.
                likeNum = state == 1 ? likeNum + 1 : likeNum - 1;

                ((MyCommentBean.DataBean.ListBean) getData().get(position)).setIs_like(state);
                ((MyCommentBean.DataBean.ListBean) getData().get(position)).setLike_num(likeNum);
            }else if(clickedViewId == R.id.tv_comment_like){
                likeNum = bean.getComment().getLike_num();
                likeNum = state == 1 ? likeNum + 1 : likeNum - 1;

                ((MyCommentBean.DataBean.ListBean) getData().get(position)).getComment().setIs_like(state);
                ((MyCommentBean.DataBean.ListBean) getData().get(position)).getComment().setLike_num(likeNum);
            }

            // The button is redrawn in place with the same icon and colour rule that convert uses.
            clickedButton.setText(String.valueOf(likeNum));
            clickedButton.setVectorDrawableLeft(state == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
            clickedButton.setTextColor(mContext.getResources().getColor(state == 1 ? R.color.dynamic_red_like : R.color.font_2));
        }
    }

    /**
     * Counterpart of disableLikeButtons. The fragment calls it with the position returned by a
     * like result or status.
     */
    public void enableLikeButtons(int position) {
        TextViewDrawable likeButton = (TextViewDrawable) getViewByPosition(position, R.id.tv_like);
        TextViewDrawable commentButton = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (likeButton != null) {
            likeButton.setEnabled(true);
        }
        if (commentButton != null) {
            commentButton.setEnabled(true);
        }
    }
}
