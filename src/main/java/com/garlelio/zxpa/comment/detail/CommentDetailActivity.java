/*
 * Shows one comment as a list header, with its replies paged below it, and lets the user like,
 * reply and open profiles. Loading first asks the view model for permission on the comment; its
 * LiveData delivers the comment, which fills the header and then starts the first page of replies.
 * Likes, reply pages and reply submits each use their own view model, created on first use and
 * observed once. Failures come back through handleResult, keyed by state name. Going back returns
 * the final like state and the number of replies added.
 */
package com.garlelio.zxpa.comment.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.comment.detail.child.ChildCommentAdapter;
import com.garlelio.zxpa.comment.detail.child.ChildCommentListViewModel;
import com.garlelio.zxpa.comment.detail.child.ChildCommentViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.garlelio.zxpa.common_server.bean.ChildCommentBean;
import com.garlelio.zxpa.common_server.bean.ChildCommentListBean;
import com.garlelio.zxpa.common_server.bean.CommentDetailBean;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.common_ui.comment_view.CommentView;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.CommentDetailHeaderBinding;
import com.garlelio.zxpa.module_message.databinding.CommentToolbarBinding;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 评论详情: a comment with its replies. Replying answers the comment, or the reply whose 回复 was
 * tapped; the comment and each reply can be liked.
 */
@Route(path = "/message/comment/detail")
public class CommentDetailActivity extends MyBaseVmActivity<CommentDetailViewModel, CommentToolbarBinding>
        implements LoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, CommentView.CommentListener {

    private String commentId;
    private String dynamicId;
    /**
     * Handed to the adapter and compared with the comment's user id to show the author mark.
     */
    private String publisherId;
    private CommentDetailHeaderBinding headerBinding;
    private MyRecyclerView<ChildCommentListBean.DataBean.ListBean, ChildCommentAdapter> recyclerView;
    private ChildCommentListViewModel listViewModel;
    private ChildCommentViewModel replyViewModel;
    private DynamicLikeViewModel likeViewModel;
    private DynamicCancelLikeViewModel cancelLikeViewModel;
    /**
     * 1 when the user likes the comment.
     */
    private int isLike;
    /**
     * Like count in the header; changed locally by one after each like result, so it is never
     * reloaded.
     */
    private int likeNum;
    // 新增回复数量
    private int addReplyNum;
    // 回复的评论id与类型: the comment itself ("comment") or one of its replies ("reply")
    private String replyTargetId;
    private String replyType = "comment";

    /**
     * 启动评论详情
     */
    public static void start(Context context, String dynamicId, String mainCommentId) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        intent.putExtra("comment_id", mainCommentId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_comment_detail;
    }

    @Override
    protected CommentDetailViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CommentDetailViewModel.class);
    }

    @Override
    protected void readIntent() {
        commentId = getIntent().getStringExtra("comment_id");
        dynamicId = getIntent().getStringExtra("dynamic_id");
        publisherId = getIntent().getStringExtra("publisher_id");
        // Until a reply's button is tapped, submitting answers the comment itself.
        replyTargetId = commentId;
    }

    @Override
    protected void initView(@Nullable android.os.Bundle savedInstanceState) {
        binding.toolbar.setOnClickLeftListener(v -> onBackPressed());
        binding.commentView.setOnCommentListener(this);
        binding.commentView.hideAddPic();
        recyclerView = findViewById(R.id.recycler_view);
        ChildCommentAdapter adapter = new ChildCommentAdapter();
        adapter.setCurrentUserId(publisherId);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setRvAdapter(adapter);
        recyclerView.setLoadMoreListener(this);
        // Inflated with the list as parent so its layout params resolve, but not attached to it,
        // because addHeaderView adds it above the replies.
        headerBinding = DataBindingUtil.bind(getLayoutInflater()
                .inflate(R.layout.dynamic_layout_comment_detail_header, recyclerView, false));
        adapter.addHeaderView(headerBinding.getRoot());
        headerBinding.tvLike.setOnClickListener(v -> {
            // Kept disabled until a like result or failure re-enables it through updateHeaderLike,
            // which stops double taps from sending two requests.
            headerBinding.tvLike.setEnabled(false);
            toggleLike(commentId, isLike, -1);
        });
        headerBinding.tvReply.setOnClickListener(v -> replyTo(commentId, "comment", null));
    }

    @Override
    protected void initData() {
        viewModel.getLiveData().observe(this, new Observer<CommentDetailBean.DataBean>() {
            @Override
            public void onChanged(@Nullable CommentDetailBean.DataBean data) {
                if (data != null) {
                    bindComment(data);
                    // Replies start loading only once the header has data.
                    loadReplies(1);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.hasPermission(commentId);
    }

    private void bindComment(CommentListBean.DataBean.CommentBean data) {
        isLike = data.getIs_like();
        likeNum = data.getLike_num();
        headerBinding.ivAvatar.setHead(data.getUser_avatar_url());
        headerBinding.ivAvatar.setHeadHanger(data.getPhoto_frame());
        headerBinding.ivAvatar.setOnClickListener(v -> openUserInfo(data.getUser_id()));
        headerBinding.tvName.setText(data.getUser_name());
        headerBinding.tvName.setTextColor(Color.parseColor(data.getIs_vip() == 1 ? "#F76565" : "#333333"));
        headerBinding.tvAuthor.setVisibility(TextUtils.equals(publisherId, data.getUser_id()) ? View.VISIBLE : View.GONE);
        headerBinding.genderAgeView.setGender(data.getUser_gender());
        headerBinding.genderAgeView.setAge(String.format(getString(R.string.s_after), AgeUtils.getAgeGroup(data.getUser_birthday())));
        headerBinding.tvContent.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        headerBinding.tvContent.setText(data.getContent());
        // ctime must be a decimal string of seconds; it is scaled to milliseconds for formatting.
        headerBinding.tvTime.setText(TimeUtils.formatTimeAgo(Long.parseLong(data.getCtime()) * 1000L));
        headerBinding.tvReply.setText(getString(R.string.reply));
        updateHeaderLike();
        bindImages(data.getImgs());
    }

    private void bindImages(List<CommentListBean.Img> imgs) {
        headerBinding.llPic.removeAllViews();
        if (imgs == null) return;
        // Each picture is as wide as the screen less 74dp of margins.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 74);
        for (CommentListBean.Img img : imgs) {
            RoundedImageView imageView = new RoundedImageView(this);
            imageView.setCornerRadius(DensityUtils.dp2px(this, 5));
            // Keeps the aspect ratio with integer division: a 600x400 picture at width 858 gets
            // height 400*858/600 = 572; a zero width falls back to the raw height instead of
            // dividing by zero.
            int height = img.getWidth() == 0 ? img.getHeight() : img.getHeight() * width / img.getWidth();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.topMargin = DensityUtils.dp2px(this, 10);
            headerBinding.llPic.addView(imageView, lp);
            ImageLoader3.getInstance().load(this, imageView, img.getUrl());
        }
    }

    private void updateHeaderLike() {
        // Re-enables the like button as well, so every path that ends a like attempt on the header
        // calls this.
        headerBinding.tvLike.setEnabled(true);
        headerBinding.tvLike.setText(String.valueOf(likeNum));
        headerBinding.tvLike.setVectorDrawableLeft(isLike == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
        headerBinding.tvLike.setTextColor(Color.parseColor(isLike == 1 ? "#F76565" : "#959595"));
    }

    private void loadReplies(int page) {
        // Created and observed only once; later pages reuse the same observer instead of adding
        // another.
        if (listViewModel == null) {
            listViewModel = getViewModel(ChildCommentListViewModel.class);
            listViewModel.getLiveData().observe(this, new Observer<ChildCommentListBean.DataBean>() {
                @Override
                public void onChanged(@Nullable ChildCommentListBean.DataBean data) {
                    if (data != null) {
                        List<ChildCommentListBean.DataBean.ListBean> page = data.getList();
                        // Replies added here with addList come again in a later page: list each once.
                        if (page != null) {
                            // Ids of every row already listed, including replies this user has
                            // just added.
                            Set<String> shown = new HashSet<>();
                            for (ChildCommentListBean.DataBean.ListBean item : recyclerView.getList()) {
                                shown.add(item.getId());
                            }
                            // Drops each row of the new page whose id is already listed, so a
                            // reply added locally is not listed twice when its page arrives.
                            for (Iterator<ChildCommentListBean.DataBean.ListBean> it = page.iterator(); it.hasNext(); ) {
                                if (shown.contains(it.next().getId())) {
                                    it.remove();
                                }
                            }
                        }
                        // A null page list is passed on as it is.
                        recyclerView.setList(page);
                    }
                }
            });
        }
        listViewModel.loadChildComments(commentId, page);
    }

    @Override
    public void onLoadMore(int page) {
        loadReplies(page);
    }

    /**
     * Likes or takes back the like of the comment (position -1) or of the reply at position.
     */
    private void toggleLike(String id, int liked, int position) {
        // With no logged-in user, this opens the login screen and re-enables whichever like button
        // the caller disabled, since no result will come back to do it.
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            updateHeaderLike();
            if (position >= 0) {
                recyclerView.getRvAdapter().enableLike(position);
            }
            return;
        }
        // A liked item gets a cancel request and any other item gets a like request; the position
        // goes with the request so the result can find the header or row again.
        if (liked == 1) {
            if (cancelLikeViewModel == null) {
                cancelLikeViewModel = getViewModel(DynamicCancelLikeViewModel.class);
                // Each observer passes the state its request sets: 0 after a cancel, 1 after a
                // like.
                cancelLikeViewModel.getLiveData().observe(this, bean -> onLikeResult(bean, 0));
            }
            cancelLikeViewModel.cancelLike(id, "comment", position);
        } else {
            if (likeViewModel == null) {
                likeViewModel = getViewModel(DynamicLikeViewModel.class);
                likeViewModel.getLiveData().observe(this, bean -> onLikeResult(bean, 1));
            }
            likeViewModel.likeDynamic(id, "comment", position);
        }
    }

    private void onLikeResult(PositionBean.DataBean bean, int liked) {
        if (bean == null) return;
        if (bean.getPosition() < 0) {
            // Only the header keeps its own count here; for example 5 likes become 6 after a like
            // and 4 after a cancel.
            likeNum += liked == 1 ? 1 : -1;
            isLike = liked;
            updateHeaderLike();
        } else {
            // Rows are updated through the adapter, which then re-enables the tapped row's button.
            recyclerView.getRvAdapter().updateLikeState(bean.getPosition(), liked);
            recyclerView.getRvAdapter().enableLike(bean.getPosition());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the reply list itself, not counting the header view.
        ChildCommentListBean.DataBean.ListBean item = recyclerView.getList().get(position);
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            openUserInfo(item.getUser_id());
        } else if (id == R.id.tv_like) {
            // Disabled before the request and re-enabled by onLikeResult, handleResult or the
            // logged-out path in toggleLike.
            recyclerView.getRvAdapter().disableLike(position);
            toggleLike(item.getId(), item.getIs_like(), position);
        } else if (id == R.id.tv_reply) {
            replyTo(item.getId(), "reply", item.getUser_name());
        }
    }

    private void replyTo(String targetId, String type, String name) {
        replyTargetId = targetId;
        replyType = type;
        // A reply gets the hint "reply name"; the comment itself gets an empty hint.
        binding.commentView.getContentEt().setHint(name == null ? "" : getString(R.string.reply) + " " + name);
        binding.commentView.getContentEt().requestFocus();
    }

    @Override
    public void onSubmit(String content, List<String> data) {
        // The reply observer is attached only on the first submit.
        if (replyViewModel == null) {
            replyViewModel = getViewModel(ChildCommentViewModel.class);
            replyViewModel.getLiveData().observe(this, new Observer<ChildCommentBean.DataBean>() {
                @Override
                public void onChanged(@Nullable ChildCommentBean.DataBean reply) {
                    binding.commentView.setSendTvEnabled(true);
                    // The input is cleared and the target reset to the comment whether or not a
                    // reply came back.
                    binding.commentView.reset();
                    ActivityUtils.hideKeyboard(CommentDetailActivity.this);
                    replyTo(commentId, "comment", null);
                    if (reply != null) {
                        List<ChildCommentListBean.DataBean.ListBean> added = new ArrayList<>();
                        added.add(reply);
                        // The new reply goes to the end of the list at once; the de-duplication in
                        // loadReplies keeps it from showing twice.
                        recyclerView.addList(added);
                        addReplyNum++;
                    }
                }
            });
        }
        // Disabled until the submit's result or a failure state re-enables it; the picture list is
        // not sent because the picture button is hidden.
        binding.commentView.setSendTvEnabled(false);
        replyViewModel.submitComment(dynamicId, replyTargetId, content, replyType);
    }

    @Override
    public void onAddPictureClick() {
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        switch (result.getState()) {
            case "prohibition":
                binding.commentView.setSendTvEnabled(true);
                ProhibitionTipManager.getInstance()
                        .withMessage(result.getContent())
                        .show(getSupportFragmentManager());
                break;
            // A failed reply only needs the send button back.
            case "ChildCommentViewModel":
                binding.commentView.setSendTvEnabled(true);
                break;
            case "DynamicLikeViewModel":
            case "DynamicCancelLikeViewModel":
                // For like failures the code carries the position: negative means the header, and
                // any other value is the reply row to re-enable.
                if (result.getCode() < 0) {
                    updateHeaderLike();
                } else {
                    recyclerView.getRvAdapter().enableLike(result.getCode());
                }
                break;
        }
    }

    private void openUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/person/user_info").withString("user_id", userId).navigation();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // isLike is the header comment's final state after any likes made here.
        intent.putExtra("isLike", isLike);
        intent.putExtra("add_dynamic_num", addReplyNum);
        // Answers DynamicDetailActivity's request 10011.
        setResult(10010, intent);
        finish();
    }
}
