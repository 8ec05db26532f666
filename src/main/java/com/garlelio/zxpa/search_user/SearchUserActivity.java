/*
 * Lets the user search other users by keyword and follow or unfollow them from the result list.
 * Typing enables the list's pull-to-refresh, and refresh, load-more and retry all end in loadPage,
 * which asks SearchUserViewModel for a page that comes back through its LiveData into the list.
 * Follow taps go through toggleFollow to one of two lazily created view models, whose replies
 * rewrite that row's state in the adapter. Tapping a row opens the user's profile for a result,
 * and the follow state it returns is written back into the same row.
 */
package com.garlelio.zxpa.search_user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.cancel.CancelFollowViewModel;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.SearchUserBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.SearchBinding;

public class SearchUserActivity
        extends MyBaseVmActivity<SearchUserViewModel, SearchBinding>
        implements LoadMoreListener, RefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, RetryListener {
    private RefreshRecyclerView<SearchUserBean.DataBean.ListBean, SearchUserAdapter> refreshRecyclerView;
    private FollowViewModel followViewModel;//关注接口
    private CancelFollowViewModel cancelFollowViewModel;//取消关注接口
    /**
     * Row of the last follow-button tap, -1 before any tap; the follow and cancel observers read
     * it when a reply arrives and update that row.
     */
    private int clickedPosition = -1;//点击的关注按钮的位置
    /**
     * Row whose profile was last opened from onItemClick; onActivityResult writes the returned
     * follow state into this row.
     */
    private int navigatePosition = -1;//点击查看用户信息按钮的位置

    @Override
    protected void initView3(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this);
        super.initView3(savedInstanceState);
        refreshRecyclerView = findViewById(R.id.refresh_recycler_view);
        //输入框不为空才可以刷新数据
        refreshRecyclerView.setEnabled(false);
        SearchUserAdapter adapter = new SearchUserAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The spacing is given in dp and converted to pixels so it keeps the same physical size on
        // any screen density.
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 1), Color.parseColor("#eeeeee"), 3);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.addItemDecoration(spacingDecoration);
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        // onRetry, registered on the next line, restarts the search.
        refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        refreshRecyclerView.getRecyclerView().setRetryListener(this);
        // Replaces the empty-state text so an empty result reads as no matching users.
        TextView tvEmpty = refreshRecyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty);
        tvEmpty.setText("没有搜索到相关用户");
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Refresh follows the raw text, so a field of only spaces enables it; loadPage
                // then trims the keyword to empty and sends no request.
                refreshRecyclerView.setEnabled(!TextUtils.isEmpty(search));
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_search_user;
    }

    @Override
    protected void onEmptyData() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the list's refresh, the same call used by the keyboard search action and
                // onRetry.
                refreshRecyclerView.setRefreshing();
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; returning false
                // leaves other actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击了搜索
                    ActivityUtils.hideKeyboard(SearchUserActivity.this);
                    refreshRecyclerView.setRefreshing();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Every page the view model publishes goes to setList; a null DataBean is skipped.
        getViewModelInstance().getLiveData().observe(this, new Observer<SearchUserBean.DataBean>() {
            @Override
            public void onChanged(SearchUserBean.DataBean dataBean) {
                if (dataBean != null && refreshRecyclerView != null) {
                    refreshRecyclerView.setList(dataBean.getList());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        loadPage(1);
    }

    @Override
    public void onLoadMore(int pagenum) {
        // The page number comes from the list's load-more callback and is passed on unchanged.
        loadPage(pagenum);
    }

    private void loadPage(int pagenum) {
        // Trimmed so outer spaces are not sent; for input "  ab " the keyword is "ab".
        String keyword = binding.etSearch.getText().toString().trim();

        // An empty keyword sends no request, so nothing reaches the LiveData and the list is left
        // as it was.
        if (!TextUtils.isEmpty(keyword)) {
            getViewModelInstance().searchUsers(keyword, pagenum);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // tv_follow is the child view the adapter registers with addOnClickListener, so its taps
        // arrive here.
        if (view.getId() == R.id.tv_follow) { //关注按钮点击事件
            clickedPosition = position;
            toggleFollow();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchUserBean.DataBean.ListBean listBean = refreshRecyclerView.getItem(position);
        // Rows with no item or an empty id cannot be opened and are ignored.
        if (listBean == null || TextUtils.isEmpty(listBean.getId())) {
            return;
        }
        //打开用户信息
        navigatePosition = position;
        // Request code 10001 is matched in onActivityResult to read back the profile's
        // follow_state.
        ARouter.getInstance().build("/person/user_info")
                .withString("user_id", listBean.getId())
                .navigation(this, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A profile closed without a result intent gives null data, and the row keeps its state.
        if (data == null) {
            return;
        }
        if (requestCode == 10001) { //查看关注
            // follow_state may be missing; updateFollowState then stores null and bindFollowButton
            // leaves the button unchanged.
            String followState = data.getStringExtra("follow_state");
            if (refreshRecyclerView == null || refreshRecyclerView.getAdapter() == null) {
                return;
            }
            refreshRecyclerView.getAdapter().updateFollowState(navigatePosition, followState);
        }
    }

    //判断是否需要关注用户
    public void toggleFollow() {
        // Without a logged-in user id the tap opens the login screen and no follow call is made.
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (clickedPosition == -1 && refreshRecyclerView.getList() == null) {
            return;
        }
        // Positions past the end of the list are ignored.
        if (clickedPosition < refreshRecyclerView.getList().size()) {
            SearchUserBean.DataBean.ListBean listBean = refreshRecyclerView.getList().get(clickedPosition);
            if (listBean == null) {
                return;
            }
            String state = refreshRecyclerView.getList().get(clickedPosition).getState();
            String userId = refreshRecyclerView.getList().get(clickedPosition).getId();
            if (TextUtils.isEmpty(state)) return;
            // Already followed ("follow", "each_follow") leads to cancelFollow, "no_each_follow"
            // and "follow_me" lead to follow, and any other state does nothing; this matches the
            // button styles in SearchUserAdapter.bindFollowButton.
            switch (state) {
                case "follow":
                    //点击取消关注
                    cancelFollow(userId);
                    break;
                case "no_each_follow":
                case "follow_me":
                    //点击关注用户
                    follow(userId);
                    break;
                case "each_follow":
                    //点击取消关注
                    cancelFollow(userId);
                    break;
                default:
                    break;
            }
        }
    }

    private void follow(String userId) {
        // Created and observed once on first use, so later taps reuse the same view model and add
        // no further observers.
        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean dataBean) {
                    hideLoading();
                    if (dataBean != null && refreshRecyclerView != null && refreshRecyclerView.getAdapter() != null) {
                        // The state in the reply replaces the row's state and restyles its button.
                        refreshRecyclerView.getAdapter().updateFollowState(clickedPosition, dataBean.getState());
                    }
                }
            });
        }
        // The loading indicator is shown before the call and hidden by the observer when data
        // arrives.
        showLoading();
        // hasPermission receives the target user id; the reply comes back through the LiveData
        // observed above.
        followViewModel.hasPermission(userId);
    }

    private void cancelFollow(String userId) {
        // Mirrors follow, with its own lazily created view model and observer.
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);
            cancelFollowViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean dataBean) {
                    hideLoading();
                    if (dataBean != null && refreshRecyclerView != null && refreshRecyclerView.getAdapter() != null) {
                        refreshRecyclerView.getAdapter().updateFollowState(clickedPosition, dataBean.getState());
                    }
                }
            });
        }
        showLoading();
        cancelFollowViewModel.hasPermission(userId);
    }

    @Override
    protected SearchUserViewModel createViewModel() {
        // Scoped to this activity through ViewModelProviders, so the same SearchUserViewModel
        // instance is returned for it across configuration changes.
        return ViewModelProviders.of(this).get(SearchUserViewModel.class);
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        // Only "error", the state SearchUserViewModel.onSearchError posts, gets extra handling
        // here: it stops the refresh indicator. Other states are left to the base class.
        switch (result.getState()) {
            case "error":
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        // Retry repeats the search through the same refresh path as the search button.
        refreshRecyclerView.setRefreshing();
    }
}
