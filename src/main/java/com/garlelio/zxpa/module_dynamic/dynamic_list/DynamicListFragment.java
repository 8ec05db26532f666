/*
 * Shows a pull-to-refresh, paged list of dynamics whose source depends on the type argument
 * ("user", "follow" or "newest"), and handles likes, deletion, image preview and opening details
 * from its rows. initData reads the arguments and uses them to pick the adapter and the empty-view
 * text. Refresh and load-more both go to loadData, which asks DynamicListViewModel for a page, and
 * the observer set in initObserver hands each result to the list view. Row actions record their
 * row in clickedPosition, which the like, delete and detail-result paths read later. Bus events,
 * registered in wrapContentView and dropped in onDestroy, reload the list after publishing, login,
 * logout or profile changes.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.dialog.tip.TipDialog;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_list.DynamicListViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.common_server.bean.DynamicListBean.DataBean.DynamicBean;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.bean.EditInfo;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.delete.DeleteDynamicViewModel;
import com.garlelio.zxpa.module_dynamic.dynamic_detail.DynamicDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表
 */
public class DynamicListFragment
        extends BaseViewModelToolbarFragment<DynamicListViewModel, RefreshRecyclerBinding>
        implements LoadMoreListener, RefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RetryListener {

    // 对应的动态类型
    private String type;
    // 当前列表的用户id，对应查看用户基本信息
    private String userId;
    // 当前点击的列表位置
    private int clickedPosition = -1;
    /**
     * Snapshot of clickedPosition taken when a deletion is confirmed; the delete observer removes
     * this row, so later clicks that move clickedPosition don't change which row is removed.
     */
    private int deletingPosition = -1;
    /**
     * Typed with the row bean and DynamicListAdapter so getItem, getList and getAdapter return
     * those types; assigned in wrapContentView, so it is null before that.
     */
    private RefreshRecyclerView<DynamicBean, DynamicListAdapter> recyclerView;
    // 点赞、取消点赞
    private DynamicLikeViewModel likeViewModel;
    /**
     * Created on first use in like and cancelLike, so each observer is registered only once.
     */
    private DynamicCancelLikeViewModel cancelLikeViewModel;
    // 删除动态
    private DeleteDynamicViewModel deleteViewModel;
    // 删除用户动态弹出框
    private TipDialog deleteTipDialog;
    // 是否是个人页面
    private boolean isUserPage = false;
    // 最新动态的分类id
    private int categoryId;

    // 发布动态
    @Subscribe(eventTag = 1004)
    public void receivePublishDynamic() {
        // Unlike the 1005 handler, this reloads even while the fragment is hidden.
        recyclerView.setRefreshing();
    }

    // 刷新动态
    @Subscribe(eventTag = 1005)
    public void receiveRefreshDynamic() {
        // Hidden instances and ones whose view is not yet assigned ignore the event.
        if (!isHidden() && recyclerView != null) {
            // 回到顶部
            recyclerView.getRecyclerView().scrollToPosition(0);
            recyclerView.setRefreshing();
        }
    }

    @Subscribe(eventTag = 1008)
    public void receiveWearHeadHanger() {
        // Only a personal page (isUserPage, set when type is "user") reloads on this event; other
        // lists ignore it.
        if (isUserPage) {
            scrollToTopAndRefresh();
        }
    }

    @Subscribe(eventTag = 1001)
    public void receiveEditInfo(EditInfo info) {
        if (isUserPage) {
            scrollToTopAndRefresh();
        }
    }

    @Subscribe(eventTag = 1002)
    public void receiveLogin() {
        // Login changes the session id, so userId is re-read; only the follow list reloads.
        userId = UserSession.getUserId();
        if (TextUtils.equals(type, "follow")) {
            scrollToTopAndRefresh();
        }
    }

    @Subscribe(eventTag = 1003)
    public void receiveLogout() {
        // Same as login: userId follows the session again and only the follow list reloads.
        userId = UserSession.getUserId();
        if (TextUtils.equals(type, "follow")) {
            scrollToTopAndRefresh();
        }
    }

    public void scrollToTopAndRefresh() {
        // Both checks let bus events and retries that arrive before the view is bound pass without
        // acting.
        if (recyclerView != null && recyclerView.getRecyclerView() != null) {
            recyclerView.getRecyclerView().scrollToPosition(0);
            recyclerView.setRefreshing();
        }
    }

    @Override
    protected void initObserver() {
        // Each page result is passed to setList; a null data object is skipped, so the list keeps
        // its current rows.
        getViewModel().getLiveData().observe(DynamicListFragment.this, new Observer<DynamicListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable DynamicListBean.DataBean data) {
                if (data != null) {
                    recyclerView.setList(data.getList());
                }
            }
        });
    }

    public static DynamicListFragment newInstance(String type, String userId) {
        // The two-argument form passes categoryId 0, the same value the field holds when no
        // category is read.
        return newInstance(type, userId, 0);
    }

    public static DynamicListFragment newInstance(String type, String userId, int categoryId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("userId", userId);
        // These keys must match the ones initData reads; category_id is only read back when type
        // is "newest".
        args.putInt("category_id", categoryId);

        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View wrapContentView(View rootView, LayoutInflater inflater,
                                   @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.wrapContentView(rootView, inflater, container, savedInstanceState);
        // Registers this fragment for the @Subscribe handlers above; the matching unRegister is in
        // onDestroy.
        MyRxbus2.getInstance().register(this);
        recyclerView = this.rootView.findViewById(R.id.refresh_recycler_view);
        return this.rootView;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // 我的/好友动态
            type = getArguments().getString("type");
            // 判断是否是个人页面
            if (TextUtils.equals(type, "user")) {
                // 查看的用户id
                userId = getArguments().getString("userId");
                // 是否为自己的页面
                setupAdapter(TextUtils.equals(userId, UserSession.getUserId()));
                // A personal page starts loading here; lazyLoad checks isUserPage and skips it, so
                // it isn't loaded a second time.
                recyclerView.setRefreshing();
                isUserPage = true;
            } else {
                // Follow and newest lists use the logged-in id, and their adapter is never in
                // own-profile mode.
                userId = UserSession.getUserId();
                setupAdapter(false);
            }

            // Other types keep categoryId at 0, which loadData still passes on.
            if (TextUtils.equals(type, "newest")) {
                categoryId = getArguments().getInt("category_id");
            }
        }
    }

    @Override
    protected DynamicListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DynamicListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 非个人页面才主动加载数据
        if (!isUserPage) {
            // Follow and newest lists wait for this lazy call before their first load, while
            // personal pages start in initData.
            recyclerView.setRefreshing();
        }
    }

    private void setupAdapter(boolean isUserSelf) {
        // The adapter starts empty; rows arrive through setList in the observer.
        BaseQuickAdapter adapter =
                new DynamicListAdapter(new ArrayList<DynamicBean>(),
                        isUserSelf);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        new GridSpacingDecoration(DensityUtils.dp2px(activity, 10.0F), Color.parseColor("#eeeeee"), 3);
        ((RefreshRecyclerView) recyclerView).setAdapter(adapter);
        // This fragment takes the load-more, refresh and retry callbacks, which end in loadData or
        // scrollToTopAndRefresh.
        recyclerView.setOnRvLoadMore(this);
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        recyclerView.getRecyclerView().setRetryListener(this);

        // 若为好友或我的无数据提示语
        if (TextUtils.equals(type, "user")) {
            if (isUserSelf) {
                ((TextView) recyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty))
                        .setText(getString(R.string.no_dynamic_data));
            }
        }

        // Net effect: only your own personal page shows no_dynamic_data; every other list,
        // including other users' pages, follow and newest, shows ui_no_follow.
        if (!isUserSelf) {
            ((TextView) recyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty))
                    .setText(getString(R.string.ui_no_follow));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in wrapContentView, so the bus stops calling a destroyed
        // fragment.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1; onLoadMore passes on whatever page number it is
        // given.
        loadData(1);
    }

    @Override
    public void onLoadMore(int currentPage) {
        loadData(currentPage);
    }

    private void loadData(int currentPage) {
        // User and follow lists send the session id plus userId. Newest sends userId (set to the
        // session id in initData) with an empty second id, and any other type sends no request.
        // Example: type "newest", page 2, categoryId 7 gives loadList(sessionId, "", "newest", 2,
        // 7).
        if (TextUtils.equals(type, "user")) {
            getViewModel().loadList(UserSession.getUserId(), userId, type, currentPage, categoryId);
        } else if (TextUtils.equals(type, "follow")) {
            getViewModel().loadList(UserSession.getUserId(), userId, type, currentPage, categoryId);
        } else if (TextUtils.equals(type, "newest")) {
            getViewModel().loadList(userId, "", type, currentPage, categoryId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the click with no action.
        DynamicBean item = recyclerView.getItem(position);
        if (item == null) {
            return;
        }
        int viewId = view.getId();
        // Like and delete store the row in clickedPosition first, because onLikeClick and
        // deleteDynamic read that field instead of taking a position.
        if (viewId == R.id.tv_like) {
            clickedPosition = position;
            onLikeClick(item);
        } else if (viewId == R.id.iv_delete) {
            clickedPosition = position;
            showDeleteDialog();
        } else if (viewId == R.id.iv_avatar || viewId == R.id.tv_name) {
            // Avatar and name clicks leave clickedPosition unchanged.
            openUserInfo(item.getUser_id());
        } else if (viewId == R.id.iv_pic || viewId == R.id.iv_pic_1) {
            previewImages(position, 0);
        } else if (viewId == R.id.iv_pic_2) {
            previewImages(position, 1);
        } else if (viewId == R.id.iv_pic_3) {
            previewImages(position, 2);
        } else if (viewId == R.id.iv_pic_4) {
            previewImages(position, 3);
        } else if (viewId == R.id.iv_pic_5) {
            previewImages(position, 4);
        } else if (viewId == R.id.iv_pic_6) {
            previewImages(position, 5);
        } else if (viewId == R.id.iv_pic_7) {
            previewImages(position, 6);
        } else if (viewId == R.id.iv_pic_8) {
            previewImages(position, 7);
        } else if (viewId == R.id.iv_pic_9) {
            previewImages(position, 8);
        }
    }

    private void previewImages(int currentPos, int clickPos) {
        // Only rows that pass checkListItem are previewed.
        if (recyclerView.checkListItem(currentPos)) {
            List<DynamicListBean.DataBean.Img> oimgs = recyclerView.getList().get(currentPos).getOimgs();

            List<PreviewPicBean> urls = new ArrayList<>();
            // Null image entries are skipped and a null url becomes an empty string, so the
            // preview list can be shorter than oimgs.
            for (int i = 0; i < oimgs.size(); i++) {
                if (oimgs.get(i) != null) {
                    String url = oimgs.get(i).getUrl();
                    PreviewPicBean bean = new PreviewPicBean(url == null ? "" : url);
                    urls.add(bean);
                }
            }

            // Opens the preview at clickPos with a number indicator, single-fling paging and
            // dragging turned off.
            com.previewlibrary.GPreviewBuilder builder = com.previewlibrary.GPreviewBuilder.from(this);
            builder.setData(urls);
            builder.setCurrentIndex(clickPos);
            builder.setSingleFling(true);
            builder.setDrag(false);
            builder.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number);
            builder.start();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row with an empty id opens nothing and leaves clickedPosition unchanged, so a later
        // detail result still applies to the previous row.
        if (recyclerView.checkListItem(position)) {
            String dynamicId = recyclerView.getItem(position).getId();
            if (!TextUtils.isEmpty(dynamicId)) {
                // Recorded so onActivityResult can apply like and comment changes from the detail
                // screen to this row.
                clickedPosition = position;
                DynamicDetailActivity.start(this, dynamicId);
            }
        }
    }

    private void deleteDynamic() {
        // Runs from the dialog's confirm, so clickedPosition is whatever the last like, delete or
        // item click set.
        DynamicBean item = recyclerView.getItem(clickedPosition);
        if (item == null) {
            return;
        }
        String dynamicId = item.getId();
        deletingPosition = clickedPosition;
        if (deleteViewModel == null) {
            // The view model and its observer are created on the first delete only; later deletes
            // reuse them.
            deleteViewModel = (DeleteDynamicViewModel) getViewModel(DeleteDynamicViewModel.class);
            // The removal uses the row whose delete was confirmed.
            deleteViewModel.getLiveData().observe(this,
                    new Observer<DataNullBean.DataBean>() {
                        @Override
                        public void onChanged(@Nullable DataNullBean.DataBean s) {
                            // 移除已删除的动态
                            recyclerView.getAdapter().remove(deletingPosition);
                        }
                    });
        }
        // An empty id sends no request, although deletingPosition has already been updated above.
        if (!TextUtils.isEmpty(dynamicId)) {
            deleteViewModel.hasPermission(dynamicId);
        }
    }

    private void showDeleteDialog() {
        if (deleteTipDialog == null) {
            // The dialog instance is kept and reused; its callback is replaced on every show.
            deleteTipDialog = TipDialog.newInstance(getString(R.string.dynamic_delete_tip));
        }
        deleteTipDialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                // 删除动态
                deleteDynamic();
            }
        });
        deleteTipDialog.show(getFragmentManager());
    }

    private void openUserInfo(String userId) {
        // 个人页面不再跳转用户信息
        if (TextUtils.equals(type, "user")) {
            return;
        }
        // Uses request code 10001, the same code onActivityResult checks.
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/person/user_info").withString("user_id", userId).navigation(activity, 10001);
        }
    }

    public void onLikeClick(DynamicBean bean) {
        // An empty session id means no one is logged in, so the user is sent to the login route
        // and no like request is made.
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }

        // The button stays disabled until handleResult receives a like or cancel-like status,
        // whose code names the row to re-enable. Example: liking row 3 whose is_like is 0 disables
        // row 3 and calls likeDynamic(id, "dynamic", 3); the observer then sets row 3 to 1, and a
        // status with code 3 re-enables it.
        recyclerView.getAdapter().disableLikeButton(clickedPosition);
        String dynamicId = bean.getId();
        // Any is_like other than 0 counts as liked and sends a cancel.
        if (bean.getIs_like() == 0) {
            like(dynamicId);
        } else {
            cancelLike(dynamicId);
        }
    }

    public void like(String dynamicId) {
        if (likeViewModel == null) {
            likeViewModel = (DynamicLikeViewModel) getViewModel(DynamicLikeViewModel.class);
            likeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean bean) {

                    // The row comes from the result's position, not from clickedPosition; negative
                    // positions are ignored.
                    if (bean != null) {
                        if (bean.getPosition() >= 0) {
                            recyclerView.getAdapter().updateLikeState(bean.getPosition(), 1);
                        }
                    }
                }
            });
        }
        likeViewModel.likeDynamic(dynamicId, "dynamic", clickedPosition);
    }

    public void cancelLike(String dynamicId) {
        if (cancelLikeViewModel == null) {
            cancelLikeViewModel = (DynamicCancelLikeViewModel) getViewModel(DynamicCancelLikeViewModel.class);
            cancelLikeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean bean) {
                    if (bean != null) {
                        if (bean.getPosition() >= 0) {
                            // Same as the like observer, but the row is set back to 0.
                            recyclerView.getAdapter().updateLikeState(bean.getPosition(), 0);
                        }
                    }

                }
            });
        }
        cancelLikeViewModel.cancelLike(dynamicId, "dynamic", clickedPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data returns early, so a result without extras changes nothing.
        if (data == null) {
            return;
        }
        if (10001 == requestCode
                && 10002 == resultCode) {
            // Missing extras default to 0: not liked and no new comments.
            int isLike = data.getIntExtra("isLike", 0);
            int commentNum = data.getIntExtra("add_comment_num", 0);
            if (clickedPosition < 0) {
                return;
            }
            // The like state is updated only when it differs from the row's.
            if (recyclerView.getList() != null && recyclerView.getList().size() > clickedPosition) {
                if (recyclerView.getList().get(clickedPosition).getIs_like() != isLike) {
                    recyclerView.getAdapter().updateLikeState(clickedPosition, isLike);
                }
                recyclerView.getAdapter().addCommentCount(clickedPosition, commentNum);
            }
        }
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        String state = result.getState();
        // States are the like view models' class names or "error"; any other state gets only the
        // base handling above.
        switch (state) {
            case "DynamicLikeViewModel":
            case "DynamicCancelLikeViewModel":
                // The code is taken as the row to re-enable; a negative code leaves every button
                // as it is.
                if (result.getCode() >= 0) {
                    recyclerView.getAdapter().enableLikeButton(result.getCode());
                }
                break;
            case "error":
                if (recyclerView != null) {
                    // Stops the refresh indicator so a failed load doesn't leave it spinning.
                    recyclerView.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    protected void onErrorMessage(String msg) {
        super.onErrorMessage(msg);
        // Shows the retry-enabled error view whose retry ends in onRetry.
        recyclerView.getRecyclerView().showErrorView();
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        // A retry scrolls to the top and reloads from page 1.
        scrollToTopAndRefresh();
    }
}
