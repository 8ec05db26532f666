/*
 * Mirrors the received-gift screen for gifts sent, backed by SendGiftViewModel. initView2 installs
 * a ReceiveSendGiftAdapter with a grid divider, registers this fragment for refresh, load-more and
 * retry, and starts refreshing. Every load goes through loadPage, and the LiveData observer in
 * initData pushes each non-null list into the view.
 */
package com.garlelio.zxpa.gitf;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_server.bean.MyReceiveSendGiftBean;
import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.gitf.send_gift.SendGiftViewModel;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.module_person.R;

/**
 *发出的礼物的Fragment
 */
public class SendGiftFragment extends BaseViewModelToolbarFragment<SendGiftViewModel,
		RefreshRecyclerBinding>
		implements LoadMoreListener, RefreshListener, BaseQuickAdapter.OnItemClickListener, RetryListener {

	@Override
	protected int getLayoutId() {
		return R.layout.layout_refresh_recycler_view;
	}

	/**
	 * Set from the inflated layout in initView2 and used later by the observer in initData.
	 */
	private RefreshRecyclerView<MyReceiveSendGiftBean.DataBean.ListBean, ReceiveSendGiftAdapter> refreshRecyclerView;


	@Override
	protected void initView2() {
		refreshRecyclerView = rootView.findViewById(R.id.refresh_recycler_view);
		BaseQuickAdapter<MyReceiveSendGiftBean.DataBean.ListBean,
				BaseViewHolder> adapter = new ReceiveSendGiftAdapter();
		adapter.setOnItemClickListener(this);
		// Same divider settings as the received screen: 1 dp in pixels, #eeeeee and a count of 3.
		GridSpacingDecoration itemDecoration =
				new GridSpacingDecoration(DensityUtils.dp2px(activity, 1f), Color.parseColor("#eeeeee"), 3);

		((RefreshRecyclerView) refreshRecyclerView).setAdapter(adapter);
		refreshRecyclerView.addItemDecoration(itemDecoration);
		refreshRecyclerView.setOnRvRefreshListener(this);
		refreshRecyclerView.setOnRvLoadMore(this);
		refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
		refreshRecyclerView.getRecyclerView().setRetryListener(this);
		// Refreshing starts only after every listener is attached.
		refreshRecyclerView.setRefreshing();
		// Then the base class sets up the toolbar's back icon.
		super.initView2();
	}
	/**
	 * Forwards the page number unchanged to the ViewModel; every load passes through here.
	 */
	private void loadPage(int page) {
		getViewModel().loadPage(page);
	}
	@Override
	protected void initData() {
		((SendGiftViewModel) viewModel).getLiveData().observe(this, new Observer<MyReceiveSendGiftBean.DataBean>() {
			@Override
			public void onChanged(MyReceiveSendGiftBean.DataBean dataBean) {
				// A null result leaves the list untouched.
				if (dataBean != null) {
					refreshRecyclerView.setList(dataBean.getList());
				}
			}
		});
	}
	@Override
	protected SendGiftViewModel createViewModel() {
		// Fragment scope gives this tab a ViewModel separate from the received-gift tab.
		return ViewModelProviders.of(SendGiftFragment.this).get(SendGiftViewModel.class);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	@Override
	public void onLoadMore(int tag) {
		// The list's tag is taken as the page to request, e.g. tag 3 loads page 3.
		loadPage(tag);

	}

	@Override
	public void onRetry() {
		// A retry begins again at page 1.
		loadPage(1);
	}

	@Override
	public void onRefresh() {
		// A refresh always asks for page 1.
		loadPage(1);

	}
}
