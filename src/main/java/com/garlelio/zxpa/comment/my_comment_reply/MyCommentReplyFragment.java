/*
 * Shows one tab of comments, either replies received or the user's own comments, chosen by the
 * "type" argument. Pages are requested through MyCommentReplyViewModel and pushed into the
 * RefreshRecyclerView by its LiveData observer. A row tap opens a user, a dynamic or a comment
 * detail, or starts a like, unlike or delete. Before an action starts, the tapped row is stored in
 * selectedPosition, and for likes the tapped button in clickedViewId. Like and unlike disable the
 * row's buttons, send the row position with the request, and re-enable the row when a result or
 * status carrying that position arrives.
 */
package com.garlelio.zxpa.comment.my_comment_reply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.dialog.tip.TipDialog;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.comment.detail.CommentDetailActivity;
import com.garlelio.zxpa.common_mvm.comment.delete.DeleteCommentViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.MyCommentBean;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.module_message.R;

public class MyCommentReplyFragment extends BaseViewModelToolbarFragment<MyCommentReplyViewModel, RefreshRecyclerBinding> implements LoadMoreListener, RefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RetryListener {
    private RefreshRecyclerView<MyCommentBean.DataBean.ListBean, MyCommentReplyAdapter> recyclerView;
    private String type;//reply,comment
    private int selectedPosition = -1;//目标修改的列表item的下标
    private TipDialog confirmDialog;

    private DeleteCommentViewModel deleteViewModel;
    /**
     * Copy of selectedPosition taken when a delete starts; the delete observer removes this row.
     */
    private int deletingPosition = -1;
    /**
     * Id of the last tapped like button. Both like observers read it when a result arrives, so it
     * decides whether the row's count or the quoted comment's count changes.
     */
    private int clickedViewId;
    private DynamicLikeViewModel likeViewModel;
    private DynamicCancelLikeViewModel cancelLikeViewModel;

    /**
     * Null or empty ids are ignored; otherwise the route opens with the id as an extra.
     */
    private void openDynamicDetail(String dynamicId) {
        if (!TextUtils.isEmpty(dynamicId)) {
            ARouter.getInstance().build("/dynamic/detail").withString("dynamic_id", dynamicId).navigation();
        }
    }

    private void openUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/person/user_info").withString("user_id", userId).navigation();
        }
    }

    /**
     * The observer is registered once, on first use. On success it removes the row whose
     * delete was confirmed.
     */
    private void deleteComment() {
        MyCommentBean.DataBean.ListBean data = recyclerView.getItem(selectedPosition);
        if (data == null) return;
        // Copied so the observer removes the row chosen here, even if a later tap changes
        // selectedPosition before the result arrives.
        deletingPosition = selectedPosition;
        if (deleteViewModel == null) {
            // Scoped to this fragment, so each tab has its own delete view model.
            deleteViewModel = ViewModelProviders.of(this).get(DeleteCommentViewModel.class);
            deleteViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    onEmptyState();

                    recyclerView.getAdapter().remove(deletingPosition);
                }
            });
        }
        onRefreshState();
        // The request is sent through hasPermission with the comment id. The row is removed only
        // in the observer above.
        deleteViewModel.hasPermission(data.getId());
    }

    private void confirmDeleteComment() {
        // The dialog is built once and reused, and its callback is reassigned on every call.
        if (confirmDialog == null) confirmDialog = TipDialog.newInstance(getString(R.string.tip), getString(R.string.message_define_delete_comments));
        confirmDialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                deleteComment();
            }
        });

        confirmDialog.show(getFragmentManager());
    }

    @Override
    protected void initView2() {
        // Without arguments type stays null. The adapter then shows neither delete nor reply
        // controls, and the empty text uses the own-comments message.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        recyclerView = rootView.findViewById(R.id.refresh_recycler_view);
        MyCommentReplyAdapter adapter = new MyCommentReplyAdapter(type);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // 10 dp of row spacing, converted to pixels.
        int spacing = DensityUtils.dp2px(activity, 10.0F);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(spacing, Color.parseColor("#eeeeee"), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(gridSpacingDecoration);
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        // The retry view is enabled and its tap calls onRetry.
        recyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        recyclerView.getRecyclerView().setRetryListener(this);

        // "reply" gets the no-received-comments empty text; every other type gets the
        // no-own-comments text.
        if(TextUtils.equals(type,"reply")) ((TextView)recyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty)).setText(getString(R.string.message_no_receive_comment));
        else ((TextView)recyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty)).setText(getString(R.string.message_no_my_comment));

        // Enters the refreshing state; onRetry uses the same call.
        recyclerView.setRefreshing();
        // Then the base class sets up the toolbar's back icon.
        super.initView2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is ignored. The avatar opens the author's profile. Either like button
        // records the row and button, then toggles. The dynamic text opens the dynamic. The delete
        // icon records the row and asks for confirmation. Other registered ids, such as
        // cl_comment, match no branch.
        MyCommentBean.DataBean.ListBean data = recyclerView.getItem(position);
        if (data == null) return;
        int viewId = view.getId();
        if (viewId == R.id.iv_avatar) {
            openUserInfo(data.getUser_id());
        } else if (viewId == R.id.tv_like || viewId == R.id.tv_comment_like) {
            selectedPosition = position;
            clickedViewId = viewId;
            handleLikeClick(data);
        }else if(viewId == R.id.tv_dynamic_content){
            openDynamicDetail(data.getDynamic_id());
        }else if(viewId == R.id.iv_delete){
            selectedPosition = position;
            confirmDeleteComment();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openCommentDetail(position);
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads from page 1.
        requestPage(1);
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<MyCommentBean.DataBean>() {
            @Override
            public void onChanged(@Nullable MyCommentBean.DataBean dataBean) {
                // Ignored when there is no data or the list view is not yet set. Every page,
                // including load-more pages, goes through setList.
                if(dataBean == null || recyclerView==null) return;
                recyclerView.setList(dataBean.getList());
            }
        });
    }

    private void handleLikeClick(MyCommentBean.DataBean.ListBean bean) {
        // tv_like acts on the row itself and tv_comment_like on its quoted comment. The deletion
        // flag, like state and target id are all read from the same source.
        int isDelete = clickedViewId == R.id.tv_like ? bean.getIs_delete() : bean.getComment().getIs_delete();//回复被删除或动态被删除
        // No request is sent when the target or its dynamic is deleted. The buttons stay enabled
        // because none were disabled yet.
        if (isDelete == 1 || bean.getDynamic_is_delete() == 1) {
            return;  //被删除的回复或者动态
        }

        int likeState = clickedViewId == R.id.tv_like ? bean.getIs_like() : bean.getComment().getIs_like();//0未点赞 1已点赞
        String id = clickedViewId == R.id.tv_like ? bean.getId() : bean.getComment().getId();//要点赞的ID

        // is_like 0 sends a like and any other value sends an unlike. For example, tapping tv_like
        // on a row with is_like 1 calls cancelLike with the row's id.
        if (likeState == 0) {
            likeComment(id);
        } else {
            cancelLike(id);
        }
    }

    /**
     * The observer is registered once. It re-enables and updates the row at the position
     * echoed back by the request, with state 0.
     */
    private void cancelLike(String targetId) {
        // Disabled before the request so a second tap cannot send another one.
        recyclerView.getAdapter().disableLikeButtons(selectedPosition);
        if (cancelLikeViewModel == null) {
            //初始化取消点赞ViewModel
            cancelLikeViewModel = getViewModel(DynamicCancelLikeViewModel.class);
            cancelLikeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean dataBean) {
                    if(dataBean == null || dataBean.getPosition() <0) return;
                    recyclerView.getAdapter().enableLikeButtons(dataBean.getPosition());
                    recyclerView.getAdapter().updateLikeState(dataBean.getPosition(),clickedViewId,0);
                }
            });
        }
        cancelLikeViewModel.cancelLike(targetId,"comment",selectedPosition);
    }

    private void likeComment(String targetId) {
        //1.禁点按钮
        recyclerView.getAdapter().disableLikeButtons(selectedPosition);
        //2.点赞
        if (likeViewModel == null) {
            //初始化点赞ViewModel
            likeViewModel = getViewModel(DynamicLikeViewModel.class);
            // Registered once, on the first like. A negative position is ignored. Otherwise the
            // row's buttons are re-enabled and state 1 is applied for the button from the latest
            // tap.
            likeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean dataBean) {
                    if(dataBean==null || dataBean.getPosition() < 0) return;
                    recyclerView.getAdapter().enableLikeButtons(dataBean.getPosition());
                    recyclerView.getAdapter().updateLikeState(dataBean.getPosition(),clickedViewId,1);
                }
            });
        }
        // "comment" names the target kind. selectedPosition travels with the request so the result
        // can name its row.
        likeViewModel.likeDynamic(targetId,"comment",selectedPosition);
    }

    public static MyCommentReplyFragment newInstance(String type) {
        // Kept in the arguments, which the fragment manager restores when it recreates the
        // fragment; initView2 reads the type back from there.
        Bundle args = new Bundle();
        args.putString("type", type);
        MyCommentReplyFragment fragment = new MyCommentReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyCommentReplyViewModel createViewModel() {
        // Scoped to this fragment, so the two tabs load independently.
        return ViewModelProviders.of(this).get(MyCommentReplyViewModel.class);
    }

    private void openCommentDetail(int position) {
        MyCommentBean.DataBean.ListBean bean = recyclerView.getItem(position);
        if(bean==null) return;
        // When the quoted comment has no id, the row's own deletion flag decides; otherwise the
        // quoted comment's flag does. For example, a quoted id of "" and a row is_delete of 1 make
        // the tap do nothing.
        int isDelete = TextUtils.isEmpty(bean.getComment().getId()) ? bean.getIs_delete() : bean.getComment().getIs_delete();//回复被删除或该回复的动态被删除,点击无效!
        // Detail opens only with a non-empty dynamic id and nothing deleted. It receives the
        // dynamic id and the main comment id.
        if(TextUtils.isEmpty(bean.getDynamic_id()) || bean.getDynamic_is_delete() == 1 || isDelete == 1) return;
        CommentDetailActivity.start(activity, bean.getDynamic_id(),bean.getMain_comment_id());
    }

    private void requestPage(int pageNum) {
        ((MyCommentReplyViewModel)getViewModel()).loadComments(pageNum,type);
    }

    @Override
    public void onLoadMore(int index) {
        // index is passed straight through as the page number.
        requestPage(index);
    }

    @Override
    public void onRetry() {
        // Retry re-enters the refreshing state instead of calling requestPage directly.
        recyclerView.setRefreshing();
    }

    @Override
    protected void onStatusChanged(StatusResult cR) {
        super.onStatusChanged(cR);
        // "error" is posted by MyCommentReplyViewModel.onError(String) and ends the refresh.
        String tag = cR.getState();
        switch (tag) {
            case "error":
                if (recyclerView != null) recyclerView.setRefreshing(false);
                break;
            case "DynamicLikeViewModel":
            case "DynamicCancelLikeViewModel":
                // For the two like tags, code carries the row position. A negative code leaves the
                // buttons as they are.
                if (cR.getCode() >= 0) {
                    //恢复点赞按钮的可点击状态
                    recyclerView.getAdapter().enableLikeButtons(cR.getCode());
                }
                break;
        }
    }
}
