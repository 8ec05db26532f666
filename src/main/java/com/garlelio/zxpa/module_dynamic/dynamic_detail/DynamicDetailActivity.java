/*
 * Shows one dynamic post and its comment thread: the post itself is a header above a paged comment
 * list. Loading begins in loadData, and the detail observer in initData fills the header and then
 * requests comment page 1. Each network action (like, cancel like, follow, comment, picture
 * upload, report) has its own view model, created and observed on first use and then reused. The
 * fields dynamicId, clickedPosition, isDynamicTarget, targetId and reportTargetType are set by
 * click handlers and read later by those observers. Failure states reach handleResult, which
 * re-enables controls. Like and comment counts go back to the caller in onBackPressed.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_mvm.comment.add.CommentViewModel;
import com.garlelio.zxpa.common_mvm.comment.select.CommentListViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.cancel.CancelFollowViewModel;
import com.garlelio.zxpa.common_mvm.report.ReportViewModel;
import com.garlelio.zxpa.common_mvm.report_type.ReportTypeViewModel;
import com.garlelio.zxpa.common_mvm.upload_picture.UploadPictureViewModel;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.DynamicDetailBean;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.common_server.bean.ReportTypeBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.comment_view.CommentView;
import com.garlelio.zxpa.common_ui.dialog.SuccessFailureTipDialog;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.common_ui.dialog.report.ReportDialog;
import com.garlelio.zxpa.common_ui.anim.LikeAnimationView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.databinding.CommentLayoutBinding;
import com.garlelio.zxpa.module_dynamic.databinding.PostContentBaseBinding;
import com.garlelio.zxpa.module_dynamic.topic.detail.TopicDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.pocket.ads.nativ.NativeAD;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one post and its comments, reached through the router path or the static start
 * methods, which pass the post id as "dynamic_id".
 */
@Route(path = "/dynamic/detail")
/**
 * 动态详情
 */
public class DynamicDetailActivity extends MyBaseVmActivity<DynamicDetailViewModel, CommentLayoutBinding> implements LoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, CommentView.CommentListener {
    /**
     * Post id read from the intent in loadData. Used as the like target, the report target and the
     * key for comment requests.
     */
    public String dynamicId;
    /**
     * Current user's like state for the post, 1 meaning liked. Set from the detail data, updated
     * by the like observers, and returned in onBackPressed.
     */
    private int isLike;
    private PostContentBaseBinding headerBinding;
    private MyRecyclerView<CommentListBean.DataBean.CommentBean, CommentAdapter> recyclerView;
    /**
     * Number of comments posted during this visit, sent back to the caller with the
     * "add_comment_num" extra.
     */
    private int addCommentNum;// 添加评论量
    private CommentListViewModel commentListViewModel;// 评论列表
    /**
     * Row of the comment last clicked, or -1 when the post's own like button was pressed. It is
     * passed through the like view models and read back in onActivityResult and handleResult.
     */
    private int clickedPosition;
    private String commentContent;
    private DynamicLikeViewModel dynamicLikeViewModel;
    private DynamicCancelLikeViewModel dynamicCancelLikeViewModel;
    /**
     * True when the like action targets the post, false when it targets a comment row. It picks
     * the "dynamic" or "comment" type sent with like requests.
     */
    private boolean isDynamicTarget;// 点击的是否为动态
    /**
     * Id of the post or comment acted on. Written by the like and report click paths just before
     * their requests read it.
     */
    private String targetId; // 被点击的动态/评论id
    /**
     * 1 means the publisher is followed, any other value means not followed. It chooses the button
     * style in updateFollowButton and the action in toggleFollow.
     */
    private int followState;
    private CommentViewModel commentViewModel;
    private UploadPictureViewModel uploadPictureViewModel;
    private SuccessFailureTipDialog tipDialog;
    /**
     * Uploaded image URLs, kept in the same order as the selected images. Cleared at the start of
     * each upload and joined into the comment request.
     */
    private List<String> commentPictures = new ArrayList<>();
    /**
     * Number of upload results received so far for the current comment. Compared with
     * commentPictures.size() to know when every image is done.
     */
    private int uploadedPictureCount;

    private FollowViewModel followViewModel;
    private CancelFollowViewModel cancelFollowViewModel;
    /**
     * Post author's id, filled in bindDynamicDetail. toggleFollow does nothing while it is empty,
     * that is, before the detail has loaded.
     */
    private String publisherId;

    private Drawable strokeDrawable;
    private Drawable gradientDrawable;
    private ReportTypeViewModel reportTypeViewModel;
    private String reportTargetType; // 举报类型(动态/评论)
    private ReportViewModel reportViewModel;
    /**
     * Report reasons from the server, cached after the first load so later report clicks open the
     * dialog without another request.
     */
    private List<ReportTypeBean.DataBean.ListBean> reportTypes;
    private ReportDialog reportDialog;

    /**
     * Pending permission request, disposed in onDestroy so the callback cannot run after the
     * screen is gone.
     */
    private Disposable disposable;// 申请权限任务
    private NativeAD nativeAD;

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        // Asks for storage and camera access together. RxPermissions emits true only when both are
        // granted, and only then is the gallery opened.
        RxPermissions rxPermissions = new RxPermissions(this);
        disposable = rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            openGallery();
                        } else { // 未获取权限
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    /**
     * Built once and cached. Both follow-button states reuse the same drawable objects instead of
     * building new ones on each update.
     */
    private Drawable getStrokeDrawable() {
        if (strokeDrawable == null) {
            // 描边色/描边宽度(描边宽度设为原来的一半)
            strokeDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(this, 2))
                    .setStrokeColor(getResources().getColor(R.color.app_theme))
                    .setStrokeWidth(DensityUtils.dp2px(this, 1) / 2)
                    .build();
        }
        return strokeDrawable;
    }

    private Drawable getGradientDrawable() {
        if (gradientDrawable == null) {
            gradientDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(this, 2)) // 2dp圆角
                    .setGradientAngle(45) // 渐变角度
                    .setGradientColor(Color.parseColor("#1bcdd5"), Color.parseColor("#0ee1b1")) // 渐变色
                    .build();
        }
        return gradientDrawable;
    }

    /**
     * 加载举报类型
     */
    private void loadReportTypes() {
        // The observer is registered only on the first call. Each call still fetches again, and
        // the result is cached and immediately opens the report dialog.
        if (reportTypeViewModel == null) {
            reportTypeViewModel = getViewModel(ReportTypeViewModel.class);
            reportTypeViewModel.getLiveData().observe(this, new Observer<ReportTypeBean.DataBean>() {
                @Override
                public void onChanged(@Nullable ReportTypeBean.DataBean dataBean) {
                    if (dataBean != null) {
                        reportTypes = dataBean.getList();
                        showReportDialog();
                    }
                }
            });
        }
        reportTypeViewModel.getReportTypes();
    }

    /**
     * A fresh drawable is built for every topic tag, so tags do not share one background instance.
     */
    private Drawable createTagBackground() {
        return new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(context, 15)) // 15dp圆角
                .setStrokeWidth(DensityUtils.dp2px(context, 1)) // 1dp描边
                .setStrokeColor(Color.parseColor("#eeeeee")) // 描边色
                .build();
    }

    private void initHeader() {
        // The header is inflated with the list as parent but not attached to it. It is then added
        // as the adapter's header view, so it scrolls with the comments. The adapter must already
        // exist, which is why initView3 calls initRecyclerView first.
        headerBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.dynamic_layout_detail_header, recyclerView, false));
        if (headerBinding != null) {
            recyclerView.getRvAdapter().addHeaderView(headerBinding.getRoot());
        }
    }

    private void initRecyclerView() {
        BaseQuickAdapter<CommentListBean.DataBean.CommentBean, BaseViewHolder> adapter =
                new CommentAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setRvAdapter((CommentAdapter) adapter);
        recyclerView.setLoadMoreListener(this);
        // Tapping the empty view does not reload. The empty view's text is replaced with the
        // no-comments message.
        recyclerView.setClickEmptyLoadEnable(false);
        recyclerView.setNoDataView(R.layout.layout_rv_empty);

        // 无数据view
        TextView tvEmpty = recyclerView.getNoDataView().findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.ui_no_one_comment));
    }

    private void submitComment() {
        // 评论图片
        StringBuilder stringBuilder = new StringBuilder();
        // URLs are joined with a comma after each one, so ["a","b"] becomes "a,b,". With no
        // pictures an empty string is sent.
        if (commentPictures != null && commentPictures.size() != 0) {
            for (String commentPicture : commentPictures) {
                stringBuilder.append(commentPicture).append(",");
            }
        }
        if (commentViewModel == null) {
            commentViewModel = getViewModel(CommentViewModel.class);
            // On success the returned comment is appended to the list, the input is reset, and the
            // header count goes up by one. An empty count text counts as 0, so "" becomes "1" and
            // "7" becomes "8".
            commentViewModel.getLiveData().observe(this, new Observer<CommentListBean.DataBean.CommentBean>() {
                @Override
                public void onChanged(@Nullable CommentListBean.DataBean.CommentBean data) {
                    hideLoading();
                    binding.commentView.setSendTvEnabled(true);
                    binding.commentView.reset();
                    List<CommentListBean.DataBean.CommentBean> newList = new ArrayList<>();
                    newList.add(data);
                    recyclerView.addList(newList);
                    // 收起键盘
                    ActivityUtils.hideKeyboard(DynamicDetailActivity.this);

                    // 记录添加评论数量
                    addCommentNum++;
                    int commentNum = 0;
                    if (!TextUtils.isEmpty(headerBinding.tvComment.getText().toString()))
                        commentNum = Integer.parseInt(headerBinding.tvComment.getText().toString());
                    headerBinding.tvComment.setText(String.valueOf(commentNum + 1));
                }
            });
        }
        commentViewModel.submitComment(dynamicId, commentContent, stringBuilder.toString());
    }

    /**
     * followState 1 shows the outlined cancel-follow style. Every other value shows the gradient
     * follow style.
     */
    private void updateFollowButton() {
        if (followState == 1) {
            headerBinding.tvFollow.setText(getString(R.string.cancel_follow));
            headerBinding.tvFollow.setTextColor(getResources().getColor(R.color.app_theme));
            headerBinding.tvFollow.setVectorDrawableLeft(R.mipmap.ic_cancel_follow);
            headerBinding.tvFollow.setIconColor(getResources().getColor(R.color.app_theme));
            headerBinding.tvFollow.setBackground(getStrokeDrawable());
        } else {
            headerBinding.tvFollow.setText(getString(R.string.follow));
            headerBinding.tvFollow.setTextColor(getResources().getColor(R.color.white));
            headerBinding.tvFollow.setVectorDrawableLeft(R.mipmap.ic_add_follow);
            headerBinding.tvFollow.setIconColor(getResources().getColor(R.color.white));
            headerBinding.tvFollow.setBackground(getGradientDrawable());
        }
    }

    /**
     * 显示举报弹框
     */
    private void showReportDialog() {
        if (reportTypes == null) return;
        // 添加item数据
        ArrayList<String> items = new ArrayList<>();
        for (ReportTypeBean.DataBean.ListBean typesBean : reportTypes) {
            items.add(typesBean.getContent());
        }
        if (reportDialog == null) {
            reportDialog = ReportDialog.newInstance(items);
        } else {
            reportDialog.setItems(items);
        }
        // The listener is set again on every show so that it reads the current reportTypes list.
        // Indexes past the list's end are ignored.
        reportDialog.setReportListener(new ReportDialog.ReportSubmitListener() {
            @Override
            public void onReportSelected(int position) {
                if (position < reportTypes.size()) {
                    postReport(reportTypes.get(position).getId());
                }
            }
        });
        reportDialog.show(getSupportFragmentManager());
    }

    // 关注/取消关注用户
    public void toggleFollow() {
        // Logged-out users are sent to the login page, and nothing else changes. Logged-in users
        // have the follow state toggled through the matching view model.
        if (TextUtils.isEmpty(publisherId))
            return;
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            if (followState == 1) {
                cancelFollow();
            } else {
                follow();
            }
        } else {
            // 跳登录页
            ARouter.getInstance().build("/login/index").navigation();
        }
    }

    // 点赞
    public void toggleLike() {
        // Registered once. The observer tells post from comment by the position echoed back: a
        // negative value (clickedPosition -1) updates the header count and plays the animation. A
        // row index updates that comment and enables its like button again.
        if (dynamicLikeViewModel == null) {
            dynamicLikeViewModel = ViewModelProviders.of(this).get(DynamicLikeViewModel.class);
            dynamicLikeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean dataBean) {
                    if (dataBean == null) return;
                    if (dataBean.getPosition() < 0) { // 动态
                        isLike = 1;
                        // Adds one to the count currently shown, so "12" becomes 13. The header
                        // text must hold a plain integer.
                        int likeNum = Integer.parseInt(headerBinding.tvLike.getText().toString()) + 1;
                        updateLikeCount(likeNum);
                        headerBinding.tvLike.setEnabled(true);

                        if (isLike == 1) {
                            LikeAnimationView likeAnimationView = new LikeAnimationView(context);
                            likeAnimationView.setImageResource(R.mipmap.dynamic_liked);
                            likeAnimationView.play(headerBinding.tvLike, DensityUtils.dp2px(context, 0));
                        }

                    } else {// 评论
                        // The row is updated only when its stored state differs, so a row already
                        // marked liked is not changed twice.
                        if (recyclerView.getList().get(dataBean.getPosition()).getIs_like() != 1) {
                            recyclerView.getRvAdapter().updateLikeState(dataBean.getPosition(), 1);
                        }
                        recyclerView.getRvAdapter().enableLikeAt(dataBean.getPosition());
                    }
                }
            });
        }
        // Reads targetId, isDynamicTarget and clickedPosition, which handleLikeClick or the click
        // handlers set just before this call.
        dynamicLikeViewModel.likeDynamic(targetId, isDynamicTarget ? "dynamic" : "comment", clickedPosition);
    }

    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 判空
                        if (result == null || result.isEmpty()) return;
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            // Each chosen item is resolved to a file path. Items that give an
                            // empty path are dropped before the list goes to the comment input.
                            String path = UriUtils.getRealPath(DynamicDetailActivity.this, localMedia.getPath());
                            if (!TextUtils.isEmpty(path)) {
                                paths.add(path);
                            }
                        }
                        binding.commentView.addPathList(paths);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored. Two request/result pairs are handled: 10011/10010
        // from the comment detail screen opened in onItemClick, and 10001/10001 from the user page
        // opened from the header avatar.
        if (data == null) return;

        if (requestCode == 10011 && resultCode == 10010) {
            int commentLikeState = data.getIntExtra("isLike", 0);
            int commentNum = data.getIntExtra("add_dynamic_num", 0);
            // clickedPosition must still point at an existing row. If the list shrank, the
            // returned state is discarded.
            if (recyclerView == null || recyclerView.getList() == null || recyclerView.getList().size() <= clickedPosition)
                return;
            // 点赞状态
            if (recyclerView.getList().get(clickedPosition).getIs_like() != commentLikeState) {
                recyclerView.getRvAdapter().updateLikeState(clickedPosition, commentLikeState);
            }
            // 回复条数
            if (commentNum != 0) {
                recyclerView.getRvAdapter().updateReplyCount(clickedPosition, commentNum);
            }
        } else if (requestCode == 10001 && resultCode == 10001) {
            String followState = data.getStringExtra("follow_state");
            handleFollowState(followState);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the post's final like state and the number of comments added, with result code
        // 10002, so the caller can refresh its own entry.
        Intent intent = new Intent();
        intent.putExtra("isLike", isLike);
        intent.putExtra("add_comment_num", addCommentNum);
        setResult(10002, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the permission subscription and the ad view created in bindDynamicDetail. Both
        // are set to null so a second release is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (nativeAD != null) {
            nativeAD.destroy();
            nativeAD = null;
        }
    }

    // 评论子控件点击: 点赞、头像、举报
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_like) {
            // Marks a comment as the like target and disables its button until a like observer or
            // handleResult enables it again.
            isDynamicTarget = false;
            clickedPosition = position;
            recyclerView.getRvAdapter().disableLikeAt(clickedPosition);
            handleLikeClick(recyclerView.getList().get(position).getIs_like());
        } else if (id == R.id.iv_avatar) {
            openUserInfo(recyclerView.getList().get(position).getUser_id());
        } else if (id == R.id.tv_report) {
            // Sets the report target to this comment. The report types are fetched only when they
            // are not cached yet.
            reportTargetType = "comment";
            targetId = recyclerView.getList().get(position).getId();
            if (reportTypes == null) {
                loadReportTypes();
            } else {
                showReportDialog();
            }
        }
    }

    // 评论
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds and null check guard against clicks that land outside the loaded rows. The
        // position is saved so onActivityResult can update this row when the detail screen
        // returns.
        if (position < recyclerView.getList().size() && recyclerView.getList().get(position) != null) {
            final String commentId = recyclerView.getList().get(position).getId();
            if (TextUtils.isEmpty(commentId)) return;
            clickedPosition = position;
            ARouter.getInstance()
                    .build("/message/comment/detail")
                    .withString("comment_id", commentId)
                    .withString("dynamic_id", dynamicId)
                    .withString("publisher_id", publisherId)
                    .navigation(this, 10011);
        }
    }

    @Override
    protected void initData() {
        // Registered before loadData starts the request. A null result only hides the loading
        // state, and comments are loaded only after the header has been bound.
        viewModel.getLiveData().observe(this, new Observer<DynamicDetailBean.DataBean>() {
            @Override
            public void onChanged(@Nullable DynamicDetailBean.DataBean dynamicDetailBean) {
                hideLoading();
                if (dynamicDetailBean != null) {
                    bindDynamicDetail(dynamicDetailBean);
                    loadCommentPage(1);
                }
            }
        });
    }


    public void cancelFollow() {
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);
            cancelFollowViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean data) {
                    hideLoading();
                    // Whatever the response content, a non-null or null callback sets the state to
                    // not followed and restyles the button.
                    followState = 0;
                    updateFollowButton();
                }
            });
        }
        cancelFollowViewModel.hasPermission(publisherId);
    }

    // 取消点赞
    public void cancelLike() {
        if (dynamicCancelLikeViewModel == null) {
            dynamicCancelLikeViewModel = getViewModel(DynamicCancelLikeViewModel.class);
            dynamicCancelLikeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean dataBean) {
                    if (dataBean == null) return;
                    if (dataBean.getPosition() < 0) {// 动态
                        isLike = 0;
                        // Subtracts one but never goes below zero: 5 becomes 4, while 1 and 0 both
                        // become 0.
                        int likeNum = Integer.parseInt(headerBinding.tvLike.getText().toString());
                        if (likeNum > 1) {
                            likeNum--;
                        } else {
                            likeNum = 0;
                        }
                        updateLikeCount(likeNum);
                        headerBinding.tvLike.setEnabled(true);
                    } else {// 评论
                        if (recyclerView.getList().get(dataBean.getPosition()).getIs_like() != 0) {
                            recyclerView.getRvAdapter().updateLikeState(dataBean.getPosition(), 0);
                        }
                        recyclerView.getRvAdapter().enableLikeAt(dataBean.getPosition());
                    }
                }
            });
        }
        // Uses the same target fields as toggleLike. The position echoed back routes the result to
        // the header or to a comment row.
        dynamicCancelLikeViewModel.cancelLike(targetId, isDynamicTarget ? "dynamic" : "comment", clickedPosition);
    }

    // 添加关注
    public void follow() {
        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean dataBean) {
                    hideLoading();
                    // Any callback marks the publisher as followed. Errors come through
                    // handleResult instead.
                    followState = 1;
                    updateFollowButton();
                }
            });
        }
        followViewModel.hasPermission(publisherId);
    }

    // 创建话题视图
    private TextView createTopicView(String topic) {
        // One dp in pixels is the unit here: with 3 px per dp the padding is 27 px horizontally
        // and 15 px vertically.
        int width = DensityUtils.dp2px(context, 1);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(12);
        textView.setText("#" + topic);
        textView.setPadding(width * 9, width * 5, width * 9, width * 5);
        textView.setBackground(createTagBackground());
        return textView;
    }

    private void postReport(String reportType) {
        if (reportViewModel == null) {
            reportViewModel = getViewModel(ReportViewModel.class);
            reportViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    hideLoading();
                    // 隐藏举报弹框
                    reportDialog.dismiss();
                    showTipDialog(true, getString(R.string.report_success));
                }
            });
        }
        showLoading();
        // reportType carries the selected reason id. The target id and "dynamic"/"comment" kind
        // come from the click that opened the dialog, and both trailing arguments are empty
        // strings.
        reportViewModel.postReport(targetId, reportType, reportTargetType, "", "");
    }

    private void handleFollowState(String followState) {
        if (TextUtils.isEmpty(followState)) return;
        // The returned string is first mapped to an index and then to a button state. "follow" and
        // "each_follow" give followed (1), while "follow_me" and "no_each_follow" give not
        // followed (0). An unknown string leaves followState unchanged, but the button is still
        // redrawn.
        int fState = -1;
        switch (followState) {
            case "follow":
                fState = 0;
                break;
            case "each_follow":
                fState = 1;
                break;
            case "follow_me":
                fState = 2;
                break;
            case "no_each_follow":
                fState = 3;
                break;
        }
        switch (fState) {
            case 0:// 关注
                this.followState = 1;
                break;
            case 1:// 互相关注
                this.followState = 1;
                break;
            case 2:// 被关注
                this.followState = 0;
                break;
            case 3:// 未互相关注
                this.followState = 0;
                break;
        }
        updateFollowButton();
    }

    private void openUserInfo(String targetUserId) {
        if (!TextUtils.isEmpty(targetUserId)) {
            ARouter.getInstance()
                    .build("/person/user_info")
                    .withString("user_id", targetUserId)
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_detail;
    }

    @Override
    protected void loadData() {
        // 获取传递参数
        if (getIntent() != null) {
            // The id may be null if the extra is missing. It is still passed to the detail
            // request, whose result arrives at the observer set in initData.
            dynamicId = getIntent().getStringExtra("dynamic_id");
            // 动态详情
            showLoading();
            viewModel.hasPermission(dynamicId);
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's right button reports the post itself, using the same
                // cached-or-fetch path as comment reports.
                reportTargetType = "dynamic";
                targetId = dynamicId;
                if (reportTypes == null) {
                    loadReportTypes();
                } else {
                    showReportDialog();
                }
            }
        });
        binding.commentView.setOnCommentListener(this);
    }

    // 加载某页评论
    private void loadCommentPage(int page) {
        // A single observer replaces the list's contents with each delivered page. onLoadMore
        // calls here with the page number the list asks for.
        if (commentListViewModel == null) {
            commentListViewModel = getViewModel(CommentListViewModel.class);
            commentListViewModel.getLiveData().observe(this, new Observer<CommentListBean.DataBean>() {
                @Override
                public void onChanged(@Nullable CommentListBean.DataBean dataBean) {
                    if (dataBean != null) {
                        recyclerView.setList(dataBean.getList());
                    }
                }
            });
        }
        commentListViewModel.loadComments(dynamicId, page);
    }

    // 更新点赞数量
    private void updateLikeCount(int count) {
        headerBinding.tvLike.setText(String.valueOf(count));
        // Reads the isLike field, not the count, to pick the icon and colour. The like observers
        // therefore set isLike before calling this.
        headerBinding.tvLike.setVectorDrawableLeft(isLike == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like);
        headerBinding.tvLike.setTextColor(Color.parseColor(isLike == 1 ? "#F76565" : "#959595"));
    }

    // 处理点赞
    public void handleLikeClick(int isLike) {
        // Logged-out users get back the button their caller disabled, either the header view or
        // the clicked row, before going to login.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            if (isDynamicTarget) {
                headerBinding.tvLike.setEnabled(true);
            } else {
                recyclerView.getRvAdapter().enableLikeAt(clickedPosition);
            }
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (isDynamicTarget) {
            targetId = dynamicId;
        } else {
            // A comment target needs a row that still exists and a non-empty id, otherwise the
            // method returns without a request.
            if (recyclerView.getList().size() <= clickedPosition) return;
            targetId = recyclerView.getList().get(clickedPosition).getId();
            if (TextUtils.isEmpty(targetId)) return;
        }
        // The isLike argument is the state before the click, so 1 means the click removes the like
        // and 0 means it adds one.
        if (isLike == 1) { // 取消点赞
            cancelLike();
            return;
        }
        // 点赞
        toggleLike();
    }

    @Override
    protected DynamicDetailViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DynamicDetailViewModel.class);
    }

    /**
     * Results can arrive in any order. The first one fills the list with empty slots, one per
     * image in the input, and each URL is placed at its reported index. For example, with three
     * images arriving as 2, 0, 1, the count reaches 3 on the last one and the comment is
     * submitted.
     */
    private void uploadPictures(List<String> paths) {
        commentPictures.clear();
        uploadedPictureCount = 0;
        if (uploadPictureViewModel == null) {
            uploadPictureViewModel = getViewModel(UploadPictureViewModel.class);
            uploadPictureViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean dataBean) {
                    if (dataBean != null) {
                        uploadedPictureCount++;
                        // 添加空元素,按下标放入上传结果
                        if (commentPictures.size() == 0) {
                            for (int i = 0; i < binding.commentView.getPathListSize(); i++) {
                                commentPictures.add("");
                            }
                        }
                        commentPictures.set(dataBean.getIndex(), dataBean.getImg_url());
                        if (commentPictures.size() == uploadedPictureCount) {
                            uploadedPictureCount = 0;
                            submitComment();
                        }
                    }
                }
            });
        }
        showLoading();
        // When the list contains an empty string, its last element is removed before the upload
        // request.
        if (paths.contains("")) {
            paths.remove(paths.size() - 1);
        }
        uploadPictureViewModel.uploadPictures(paths);
    }

    // CommentListener 评论回调
    @Override
    public void onAddPictureClick() {
        // 动态申请存储权限
        requestStoragePermission();
    }

    // CommentListener 评论回调
    @Override
    public void onSubmit(String content, List<String> imagePaths) {
        // Comments need a login token. Otherwise the send button is disabled until the comment
        // observer or a failure in handleResult enables it again.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        commentContent = content;
        binding.commentView.setSendTvEnabled(false);
        showLoading();
        // Without images the comment is sent at once. With images, uploadPictures calls
        // submitComment after the last URL arrives.
        if (imagePaths.size() == 0) {
            submitComment();
        } else {
            uploadPictures(imagePaths);
        }
    }

    /**
     * 启动当前Activity
     *
     * @param fragment  Fragment
     * @param dynamicId 动态id
     */
    public static void start(Fragment fragment, String dynamicId) {
        // Started for a result with request code 10001. The caller receives the data that
        // onBackPressed puts together.
        Intent intent = new Intent(fragment.getContext(), DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        fragment.startActivityForResult(intent, 10001);
    }

    /**
     * 启动当前Activity
     *
     * @param activity  Activity
     * @param dynamicId 动态id
     */
    public static void start(Activity activity, String dynamicId) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        // The list must be found and given its adapter before initHeader, which adds the header
        // through that adapter.
        super.initView3(savedInstanceState);
        StatusBarUtils.setColor(this, Color.TRANSPARENT);
        StatusBarUtils.setTranslucent(this, 0, null);
        ARouter.getInstance().inject(this);

        recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView();
        initHeader();
    }

    private void bindDynamicDetail(DynamicDetailBean.DataBean data) {
        if (headerBinding == null) return;
        // The author id goes to the adapter and also becomes publisherId, which enables following.
        // The follow button is hidden when the author is the logged-in user.
        final String authorId = data.getUser_id();
        recyclerView.getRvAdapter().setAuthorId(authorId);
        isLike = data.getIs_like();
        followState = data.getIs_follow();
        publisherId = data.getUser_id();
        headerBinding.tvFollow.setVisibility(TextUtils.equals(authorId, UserSession.getUserId()) ? View.GONE : View.VISIBLE);
        // 头像
        headerBinding.headHangerView.setHead(data.getUser_avatar_url());
        headerBinding.headHangerView.setHeadHanger(data.getPhoto_frame());
        // 内容
        headerBinding.tvContent.setVisibility(!TextUtils.isEmpty(data.getContent()) ? View.VISIBLE : View.GONE);
        headerBinding.tvContent.setText(data.getContent());
        // 昵称
        headerBinding.tvName.setText(data.getUser_name());
        headerBinding.tvName.setTextColor(Color.parseColor(data.getIs_vip() == 1 ? "#F76565" : "#333333"));
        // 年龄性别
        headerBinding.genderAgeView.setGender(data.getUser_gender());
        headerBinding.genderAgeView.setAge(AgeUtils.getAgeGroup(data.getUser_birthday()));

        // 动态创建时间
        long date = Long.parseLong(data.getCtime()) * 1000L;
        String time = TimeUtils.formatTimeAgo(date);
        headerBinding.tvTime.setText(time);

        // 评论
        headerBinding.tvComment.setText(String.valueOf(data.getComment_num()));
        updateLikeCount(data.getLike_num());

        // 关注
        updateFollowButton();
        headerBinding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });

        // 对动态进行操作
        headerBinding.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDynamicTarget = true;
                headerBinding.tvLike.setEnabled(false);
                clickedPosition = -1;
                handleLikeClick(isLike);
            }
        });

        headerBinding.headHangerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(authorId)) {
                    ARouter.getInstance()
                            .build("/person/user_info")
                            .withString("user_id", authorId)
                            .navigation(DynamicDetailActivity.this, 10001);
                }
            }
        });

        bindImages(data.getImgs()); // 绑定图片
        bindTopics(headerBinding.flTopic, data.getTopics());// 绑定话题
        // 添加广告
        nativeAD = new NativeAD(this, headerBinding.flContainer, 14, null);
        nativeAD.loadAD();
    }

    // 绑定话题
    private void bindTopics(FlowLayout flowLayout, List<DynamicDetailBean.Topic> topics) {
        if (topics == null || topics.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        // Old tags are removed before the topics are added again, so binding twice does not
        // duplicate them. Each tag keeps its own topicId for its click handler.
        flowLayout.removeAllViews();
        final int size = topics.size();
        for (int i = 0; i < size; i++) {
            final String topicId = topics.get(i).getTopic_id();
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dp2px(this, 10);
            params.rightMargin = DensityUtils.dp2px(this, 10);
            TextView textView = createTopicView(topics.get(i).getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 话题详情
                    TopicDetailActivity.start((Activity) context, topicId);
                }
            });
            flowLayout.addView(textView, i, params);
        }
    }

    // 绑定图片
    private void bindImages(List<DynamicDetailBean.Img> imgs) {
        if (imgs == null) return;
        // Images use the screen width minus 24 dp, and the height keeps the source aspect ratio.
        // For 1008 px available and a 600x400 image, h is 1008*400/600 = 672. A width of 0 makes w
        // equal the available width, so h is just the stored height.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(context, 24);
        for (int i = 0; i < imgs.size(); i++) {
            DynamicDetailBean.Img img = imgs.get(i);
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(DensityUtils.dp2px(context, 5));
            imageView.setBorderWidth(1.0F);
            imageView.setBorderColor(Color.parseColor("#f2f2f2"));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader3.getInstance().load(context, imageView, imgs.get(i).getUrl());
            int w = img.getWidth() == 0 ? width : img.getWidth();
            int h = width * img.getHeight() / w;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, h);
            params.setMargins(0, DensityUtils.dp2px(context, 10), 0, 0);
            // 添加图片
            headerBinding.llPic.addView(imageView, params);
        }
    }

    private void showTipDialog(boolean isSuccess, String tip) {
        // One popup is created lazily and reused, with its state and text replaced on each show.
        if (tipDialog == null)
            tipDialog = new SuccessFailureTipDialog(this);
        tipDialog.setSuccess(isSuccess);
        tipDialog.setTipText(tip);
        tipDialog.showPopupWindow();
    }

    @Override
    public void onLoadMore(int page) {
        loadCommentPage(page);
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        // The state string names the view model that reported. A like failure re-enables the
        // header button when the code is negative, and otherwise the comment row at
        // clickedPosition. Comment or upload failures turn the send button back on.
        switch (result.getState()) {
            case "complete":
                hideLoading();
                break;
            case "DynamicCancelLikeViewModel":
            case "DynamicLikeViewModel":
                if (result.getCode() < 0) {
                    headerBinding.tvLike.setEnabled(true);
                } else {
                    recyclerView.getRvAdapter().enableLikeAt(clickedPosition);
                }
                break;
            case "prohibition":
                hideLoading();
                ProhibitionTipManager.getInstance()
                        .withMessage(result.getContent())
                        .show(getSupportFragmentManager());
                break;
            case "CommentViewModel":
            case "UploadPictureViewModel":
                hideLoading();
                binding.commentView.setSendTvEnabled(true);
                break;
        }
    }
}
