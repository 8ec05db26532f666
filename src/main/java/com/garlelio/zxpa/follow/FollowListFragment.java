/*
 * Shows one paged list of users for a given list type ("attention", "fans" or "friend") and lets
 * the viewer follow or unfollow entries in place. Pages are requested from MyFollowViewModel with
 * the type and user id taken from the arguments, and its LiveData pushes each page into the
 * RefreshRecyclerView. A tap on a row's follow button stores the row in clickedPosition, maps the
 * row's state to a follow or cancel request on a lazily created view model, and that model's
 * observer restyles the row at the same position. Opening a profile stores pendingPosition so
 * handleFollowResult, called by the host activity, can restyle that row when the profile returns.
 */
package com.garlelio.zxpa.follow;

import android.content.Intent;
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
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.cancel.CancelFollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.list.MyFollowViewModel;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.MyFollowBean;
import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;

public class FollowListFragment extends BaseViewModelToolbarFragment<MyFollowViewModel, RefreshRecyclerBinding>
        implements LoadMoreListener,
        RefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RetryListener {

    /**
     * List type from the arguments; it is sent with every page request and picks the empty-view
     * text.
     */
    private String type;
    private RefreshRecyclerView<MyFollowBean.DataBean.ListBean, MyFollowAdapter> recyclerView;
    private FollowViewModel followViewModel;
    private CancelFollowViewModel cancelFollowViewModel;
    /**
     * User whose lists are shown; onFollowClick declares its own local userId for the tapped row,
     * which hides this field there.
     */
    private String userId;
    /**
     * Row whose follow button was tapped last, -1 before any tap; both follow observers read it
     * when a result arrives, so a result is applied to whatever row it holds at that moment.
     */
    private int clickedPosition = -1;
    /**
     * Row whose profile was opened last; read only by handleFollowResult.
     */
    private int pendingPosition = -1;
    public static final String REQUEST_TYPE = "type";
    public static final String USER_ID = "user_id";
    /**
     * Used by MyFollowActivity.start; profile navigation uses REQUEST_CODE + 8000, i.e. 2001 +
     * 8000 = 10001, and handleFollowResult checks for that same sum.
     */
    public static final int REQUEST_CODE = 2001;
    public static final String PARAM_FOLLOW_STATE = "follow_state";
    public static final String INDEX = "index";


    /**
     * index is the page number: onRefresh passes 1 and onLoadMore passes the page the recycler
     * asks for.
     */
    private void loadList(int index) {
        getViewModel().loadMyFollows(userId, type, index);
    }

    @Override
    public void onRetry() {
        // Retry from the error view re-enters the same refreshing state used for the first load.
        recyclerView.setRefreshing();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Arguments come from newInstance; without them type and userId stay null.
        if (getArguments() != null) {
            type = getArguments().getString(REQUEST_TYPE);
            userId = getArguments().getString(USER_ID);
        }
        recyclerView = rootView.findViewById(R.id.refresh_recycler_view);
        MyFollowAdapter adapter = new MyFollowAdapter();
        adapter.setOnItemClickListener(FollowListFragment.this);
        adapter.setOnItemChildClickListener(FollowListFragment.this);
        GridSpacingDecoration dividerDecoration = new GridSpacingDecoration(DensityUtils.dp2px(activity, 1),
                Color.parseColor("#eeeeee"), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        recyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        recyclerView.getRecyclerView().setRetryListener(this);
        // Starts the first load only after the adapter, decoration and listeners are in place.
        recyclerView.setRefreshing();

        // Only the three known types change the empty-view text; any other type keeps the layout's
        // default.
        switch (type) {
            case "attention":
                ((TextView) recyclerView.getRecyclerView().getNoDataView()
                        .findViewById(R.id.tv_empty)).setText(getString(R.string.ui_no_follow));
                break;

            case "fans":
                ((TextView) recyclerView.getRecyclerView().getNoDataView()
                        .findViewById(R.id.tv_empty)).setText(getString(R.string.person_no_fans));
                break;

            case "friend":
                ((TextView) recyclerView.getRecyclerView().getNoDataView()
                        .findViewById(R.id.tv_empty)).setText(getString(R.string.person_no_friends));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only tv_follow is registered as a clickable child by the adapter, so this is the one
        // child click acted on.
        if (view.getId() == R.id.tv_follow) {
            clickedPosition = position;
            onFollowClick();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyFollowBean.DataBean.ListBean item = recyclerView.getItem(position);
        // A null row or one without an id does nothing, and pendingPosition keeps its old value.
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            pendingPosition = position;
            // The result goes to the host activity's onActivityResult, which forwards it to
            // handleFollowResult with request code 10001.
            ARouter.getInstance().build("/person/user_info")
                    .withString(USER_ID, item.getId())
                    .navigation(activity, REQUEST_CODE + 8000);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from page 1.
        loadList(1);
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<MyFollowBean.DataBean>() {
            @Override
            public void onChanged(@Nullable MyFollowBean.DataBean bean) {
                // A null page is ignored and the list keeps what it already shows.
                if (bean != null) {
                    if (recyclerView != null) {
                        recyclerView.setList(bean.getList());
                    }
                }
            }
        });

    }

    public void onFollowClick() {
        // Without a login token the user is routed to login and no follow request is made.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (clickedPosition == -1 && recyclerView.getList() == null) {
            return;
        }

        // Stops when the stored position is past the end of the current list or that row is null.
        if (clickedPosition >= recyclerView.getList().size() || recyclerView.getList().get(clickedPosition) == null) {
            return;
        }

        String state = recyclerView.getList().get(clickedPosition).getState();
        String userId = recyclerView.getList().get(clickedPosition).getId();
        if (TextUtils.isEmpty(state)) {
            return;
        }

        // Maps the state string to a number. "follow" and "each_follow" lead to cancelFollow;
        // "follow_me" and "no_each_follow" lead to follow. For example, a row in state
        // "no_each_follow" maps to 2 and calls follow with that row's id. Any other string keeps
        // -1, and nothing is sent. The adapter's applyFollowState uses the same mapping, so the
        // button label matches the action taken.
        int stateInt = -1;
        switch (state) {
            case "follow":
                stateInt = 0;
                break;

            case "follow_me":
                stateInt = 1;
                break;

            case "no_each_follow":
                stateInt = 2;
                break;

            case "each_follow":
                stateInt = 3;
                break;
        }

        switch (stateInt) {
            case 0:
                cancelFollow(userId);
                break;

            case 1:
            case 2:
                follow(userId);
                break;

            case 3:
                cancelFollow(userId);
                break;
        }
    }

    /**
     * Packs the list type and user id into the arguments that initViews reads.
     */
    public static FollowListFragment newInstance(String type, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(REQUEST_TYPE, type);
        bundle.putString(USER_ID, userId);
        FollowListFragment fragment = new FollowListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 取消关注
     */
    private void cancelFollow(String userId) {
        // The model and its observer are created on first use only, so repeated taps don't
        // register extra observers.
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);
            cancelFollowViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean bean) {
                    // Closes the loading dialog opened before the request, even when the result is
                    // null.
                    hideLoading();
                    if (bean != null) {
                        if (recyclerView != null && recyclerView.getAdapter() != null) {
                            recyclerView.getAdapter().updateState(clickedPosition, bean.getState());
                        }
                    }
                }
            });
        }
        showLoading();
        // The request is sent through hasPermission; its answer comes back through the observer
        // registered above.
        cancelFollowViewModel.hasPermission(userId);
    }

    /**
     * Mirrors cancelFollow with FollowViewModel: it is created and observed once, and its result
     * restyles the row at clickedPosition.
     */
    private void follow(String userId) {
        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean bean) {
                    hideLoading();
                    if (bean != null) {
                        if (recyclerView != null && recyclerView.getAdapter() != null) {
                            recyclerView.getAdapter().updateState(clickedPosition, bean.getState());
                        }
                    }
                }
            });
        }
        showLoading();
        followViewModel.hasPermission(userId);
    }

    @Override
    protected MyFollowViewModel createViewModel() {
        // Scoped to this fragment, so each tab keeps its own list model and its own LiveData.
        return ViewModelProviders.of(this).get(MyFollowViewModel.class);
    }

    @Override
    public void onLoadMore(int currPage) {
        loadList(currPage);
    }

    /**
     * Ignores a null intent and any request code other than 10001. A missing state extra gives
     * null, which updateState still stores on the row while leaving the button's look unchanged.
     */
    public void handleFollowResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE + 8000) {
            String state = data.getStringExtra(PARAM_FOLLOW_STATE);
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().updateState(pendingPosition, state);
            }
        }
    }

    @Override
    protected void onStatusChanged(StatusResult statusResult) {
        super.onStatusChanged(statusResult);
        // Only "error" is handled here: it stops the refresh spinner so a failed load doesn't keep
        // spinning; other states go only to the base class.
        switch (statusResult.getState()) {
            case "error":
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
                break;
        }
    }
}
