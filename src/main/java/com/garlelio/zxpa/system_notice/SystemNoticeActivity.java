/*
 * Shows the paged system-notice list under a white status bar, opened through the "/system/notice"
 * route. initView styles the status bar, moves the toolbar below it and wires the
 * RefreshRecyclerView to this activity's refresh, retry and load-more callbacks. Those callbacks
 * ask the view model for a page: refresh and retry for page 1, load-more for the page it is given.
 * Each page the view model publishes through its LiveData is passed to setList, and an "error"
 * status result stops the refreshing state. Taps on highlighted notice text are turned by the
 * adapter's listener into navigation to other routes.
 */
package com.garlelio.zxpa.system_notice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_server.bean.SystemNoticeBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.RecyclerToolbarBinding;

@Route(path = "/system/notice")
public class SystemNoticeActivity extends MyBaseVmActivity<SystemNoticeViewModel, RecyclerToolbarBinding> implements RetryListener, RefreshListener, LoadMoreListener {

    private RefreshRecyclerView<SystemNoticeBean.DataBean.ListBean, SystemNoticeAdapter> refreshRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_system_notice;
    }

    @Override
    protected SystemNoticeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SystemNoticeViewModel.class);
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<SystemNoticeBean.DataBean>() {
            @Override
            public void onChanged(@Nullable SystemNoticeBean.DataBean data) {
                // A null value is ignored, so the list keeps whatever it already shows.
                if (data != null) {
                    refreshRecyclerView.setList(data.getList());
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this);
        // The toolbar's top margin is set to the status bar height so that it sits below the
        // status bar.
        applyTopMargin();
        // Must be found before setupRecyclerView, which uses this field throughout.
        refreshRecyclerView = findViewById(R.id.refresh_recycler_view);
        setupRecyclerView();

        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupRecyclerView() {
        SystemNoticeAdapter adapter = new SystemNoticeAdapter();
        adapter.setActionListener(new SystemNoticeAdapter.ItemActionListener() {
            @Override
            public void onProhibition() {
                ARouter.getInstance().build("/message/prohibition").navigation();
            }

            @Override
            public void onAboutUs() {
                ARouter.getInstance().build("/person/about_us").navigation();
            }

            @Override
            public void onSelfDiscipline() {
                // The self-discipline page opens in the shared web view, with its link built from
                // the Retrofit base URL followed by "app/autonomy".
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(R.string.message_self_discipline))
                        .withString("link", RetrofitClient.getBaseUrl() + "app/autonomy")
                        .navigation();
            }
        });
        refreshRecyclerView.setAdapter(adapter);

        // This activity serves as the load-more, refresh and retry listener, so every page request
        // comes back through loadPage.
        refreshRecyclerView.setOnRvLoadMore(this);
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        refreshRecyclerView.getRecyclerView().setRetryListener(this);

        ((TextView) refreshRecyclerView.getRecyclerView().getNoDataView()
                .findViewById(R.id.tv_empty)).setText(getString(R.string.message_no_notice));


    }

    private void applyTopMargin() {
        // The cast requires the toolbar's parent to be a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = DensityUtils.getStatusBarHeight(context);
        binding.toolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void onRetry() {
        // Retry and pull-to-refresh both start again from page 1.
        loadPage(1);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    protected void loadData() {
        // Only sets the list's refreshing state; it does not call loadPage itself.
        refreshRecyclerView.setRefreshing();
    }

    private void loadPage(int pageNum) {
        getViewModelInstance().loadPage(pageNum);
    }

    @Override
    public void onLoadMore(int pageNum) {
        loadPage(pageNum);
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        // super.handleResult runs first; only the "error" state, which the view model posts after
        // a transport failure, needs extra handling here.
        switch (result.getState()) {
            case "error":
                // Checked because the view field is only set once initView has run.
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setRefreshing(false);
                }
                break;
            default:
                break;
        }
    }
}
