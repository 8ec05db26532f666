/*
 * Displays the current user's like list and lets the user like or unlike the comment in each row.
 * On refresh, requestList(1) asks LikeListViewModel for page 1, and on load more it asks for the
 * page the list reports. Each page arrives through the view model's LiveData and is passed to the
 * RefreshRecyclerView. A like tap stores clickedPosition, disables that row's button, and sends
 * the request through a like or cancel-like view model created on first use. Their LiveData
 * responses update the row through the adapter, and handleResult re-enables the button named by a
 * status code.
 */
package com.garlelio.zxpa.like.list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.comment.detail.CommentDetailActivity;
import com.garlelio.zxpa.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.garlelio.zxpa.common_server.bean.LikeListBean;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.RefreshToolbarBinding;

/**
 * 点赞列表
 */
@Route(path = "/message/like/list")
public class LikeListActivity extends MyBaseVmActivity<LikeListViewModel, RefreshToolbarBinding> implements LoadMoreListener,
        RefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RetryListener {

    private RefreshRecyclerView<LikeListBean.DataBean.ListBean, LikeListAdapter> recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_like_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.refresh_recycler_view);
        adapter = new LikeListAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Item gaps of 10dp are drawn in the light gray colour given here.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 10.0F),
                Color.parseColor("#eeeeee"), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        recyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        recyclerView.getRecyclerView().setRetryListener(this);
        // The empty-state view reuses a shared layout, so only its text is replaced with the
        // no-likes message.
        TextView tvEmpty = recyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.message_no_like));
        // The list enters its refreshing state as soon as the screen opens; onRetry makes the same
        // call.
        recyclerView.setRefreshing();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only non-null pages reach setList, so a null emission leaves the list as it was.
        viewModel.getLiveData().observe(this, new Observer<LikeListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable LikeListBean.DataBean data) {
                if (data != null) {
                    recyclerView.setList(data.getList());
                }

            }
        });
    }

    @Override
    public void onRetry() {
        recyclerView.setRefreshing();
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this);
        adjustToolbarMargin();
    }

    @Override
    protected LikeListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(LikeListViewModel.class);
    }

    @Override
    public void onLoadMore(int currentPage) {
        // The page number from the list is passed to the request unchanged.
        requestList(currentPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the click handling, so no view is touched and no request is sent.
        LikeListBean.DataBean.ListBean item = recyclerView.getItem(position);
        if (item == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_comment_like) {
            // The position is stored before the request, because both like view models receive it
            // and report it back to this screen.
            clickedPosition = position;
            onCommentLikeClicked(item); // 点赞、取消点赞
        } else if (viewId == R.id.tv_dynamic_content) {
            openDynamicDetail(item.getDynamic_id());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LikeListBean.DataBean.ListBean item = recyclerView.getItem(position);
        if (item == null) {
            return;
        }
        // An empty main comment id opens the dynamic detail; any other value opens the comment
        // detail.
        if (TextUtils.isEmpty(item.getMain_comment_id())) {
            openDynamicDetail(item.getDynamic_id());
        } else {
            openCommentDetail(item);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always requests the first page.
        requestList(1);
    }

    private DynamicLikeViewModel dynamicLikeViewModel; // 点赞
    private DynamicCancelLikeViewModel dynamicCancelLikeViewModel; // 取消点赞
    private LikeListAdapter adapter;
    /**
     * Holds -1 until the first like tap, then the adapter position of the most recent tap.
     */
    private int clickedPosition = -1;

    /**
     * 加载点赞列表
     * @param currentPage 页码
     */
    private void requestList(int currentPage) {
        ((LikeListViewModel) getViewModelInstance()).loadLikeList(currentPage);
    }

    /**
     * 取消点赞评论
     * @param commentId 评论id
     */
    private void cancelLikeComment(String commentId) {
        // The view model and its observer are created once, on the first use, so later taps reuse
        // them without adding a second observer.
        if (dynamicCancelLikeViewModel == null) {
            dynamicCancelLikeViewModel = getViewModel(DynamicCancelLikeViewModel.class);
            dynamicCancelLikeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean resp) {
                    // Negative positions are ignored; for a valid position, action 0 marks the row
                    // as not liked and lowers its count by one.
                    if (resp != null && resp.getPosition() >= 0) {
                        adapter.updateLikeState(resp.getPosition(), 0);
                    }
                }
            });
        }
        // The string "comment" is passed as the target type, together with the comment id and the
        // stored position.
        dynamicCancelLikeViewModel.cancelLike(commentId, "comment", clickedPosition);
    }

    /**
     * 点赞评论
     * @param commentId 评论id
     */
    private void likeComment(String commentId) {
        if (dynamicLikeViewModel == null) {
            dynamicLikeViewModel = getViewModel(DynamicLikeViewModel.class);
            dynamicLikeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean resp) {
                    // Negative positions are ignored; for a valid position, action 1 marks the row
                    // as liked and raises its count by one.
                    if (resp != null && resp.getPosition() >= 0) {
                        adapter.updateLikeState(resp.getPosition(), 1);
                    }
                }
            });
        }
        dynamicLikeViewModel.likeDynamic(commentId, "comment", clickedPosition);
    }

    /**
     * 点赞回复
     */
    private void onCommentLikeClicked(LikeListBean.DataBean.ListBean item) {
        boolean isCommentDeleted = false;
        // A missing comment counts as deleted; if the comment or its dynamic is deleted, the
        // method returns without disabling the button or sending a request.
        if (item.getComment() == null || item.getComment().getIs_delete() == 1) {
            isCommentDeleted = true;
        }
        if (isCommentDeleted || item.getDynamic_is_delete() == 1) {
            return;
        }

        // The button stays disabled until updateLikeState or enableLikeButton turns it back on, so
        // repeated taps cannot start a second request meanwhile.
        adapter.disableLikeButton(clickedPosition);
        String commentId = item.getComment().getId();
        // An is_like value of 0 sends a like; any other value cancels the like.
        if (item.getComment().getIs_like() == 0) {
            likeComment(commentId);
        } else {
            cancelLikeComment(commentId);
        }
    }

    // 跳转评论详情
    private void openCommentDetail(LikeListBean.DataBean.ListBean item) {
        // Both the dynamic and the main comment must have a delete flag of 0; otherwise the tap
        // does nothing.
        if (item.getDynamic_is_delete() == 0 && item.getMain_comment_is_delete() == 0) {
            CommentDetailActivity.start(this, item.getDynamic_id(), item.getMain_comment_id());
        }
    }

    // 跳转动态详情
    private void openDynamicDetail(String dynamicId) {
        // Empty or null ids are ignored, so no route is built.
        if (!TextUtils.isEmpty(dynamicId)) {
            ARouter.getInstance().build("/dynamic/detail")
                    .withString("dynamic_id", dynamicId)
                    .navigation();
        }
    }

    @Override
    protected void handleResult(StatusResult statusResult) {
        super.handleResult(statusResult);
        // The state string names the source of the result. The two like view models put the row
        // position in the code, and a code of zero or more re-enables that row's button. The
        // "error" state comes from LikeListViewModel.onError and stops the refresh indicator.
        switch (statusResult.getState()) {
            case "DynamicLikeViewModel":
            case "DynamicCancelLikeViewModel":
                if (statusResult.getCode() >= 0) {
                    adapter.enableLikeButton(statusResult.getCode());
                }
                break;
            case "error":
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
                break;
            default:
                break;
        }
    }

    // 调整下沉后toolbar的边距
    private void adjustToolbarMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
        // A top margin equal to the status bar height keeps the toolbar below the status bar when
        // content is drawn underneath it.
        lp.topMargin = DensityUtils.getStatusBarHeight(context);
        binding.toolbar.setLayoutParams(lp);
    }

}
