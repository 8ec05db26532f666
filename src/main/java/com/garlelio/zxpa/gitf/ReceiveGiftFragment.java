/*
 * Shows the gifts received, paged from ReceiveGiftViewModel into a RefreshRecyclerView. initView2
 * wires the adapter, grid divider and listeners, then starts refreshing. Refresh and retry request
 * page 1, and load-more requests the page the list reports; all three go through loadPage.
 * initData observes the ViewModel's LiveData and hands each non-null result's list to the view.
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
import com.garlelio.zxpa.gitf.receive_gift.ReceiveGiftViewModel;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.module_person.R;

/**
 *收到的礼物的Fragment
 */
public class ReceiveGiftFragment extends BaseViewModelToolbarFragment<ReceiveGiftViewModel,
		RefreshRecyclerBinding>
		implements LoadMoreListener, RefreshListener, BaseQuickAdapter.OnItemClickListener, RetryListener {
	@Override
	protected int getLayoutId() {
		return R.layout.layout_refresh_recycler_view;
	}

	/**
	 * Assigned in initView2 from the inflated layout. The LiveData observer and every load
	 * callback depend on it.
	 */
	private RefreshRecyclerView<MyReceiveSendGiftBean.DataBean.ListBean, ReceiveSendGiftAdapter> refreshRecyclerView;

	@Override
	protected void initView2() {
		refreshRecyclerView = rootView.findViewById(R.id.refresh_recycler_view);
		BaseQuickAdapter<MyReceiveSendGiftBean.DataBean.ListBean,
				BaseViewHolder> adapter = new ReceiveSendGiftAdapter();
		adapter.setOnItemClickListener(this);
		// Built with 1 dp converted to pixels for this screen's density, the color #eeeeee and a
		// count of 3.
		GridSpacingDecoration itemDecoration =
				new GridSpacingDecoration(DensityUtils.dp2px(activity, 1f), Color.parseColor("#eeeeee"), 3);

		((RefreshRecyclerView) refreshRecyclerView).setAdapter(adapter);
		refreshRecyclerView.addItemDecoration(itemDecoration);
		refreshRecyclerView.setOnRvRefreshListener(this);
		refreshRecyclerView.setOnRvLoadMore(this);
		refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
		refreshRecyclerView.getRecyclerView().setRetryListener(this);
		// Called only after the listeners above are registered, so any callback it triggers finds
		// them in place.
		refreshRecyclerView.setRefreshing();
		// Then the base class sets up the toolbar's back icon.
		super.initView2();
	}
	/**
	 * The single path to the ViewModel for every load; the page number passes through unchanged.
	 */
	private void loadPage(int page) {
		getViewModel().loadPage(page);
	}
	@Override
	protected void initData() {
		((ReceiveGiftViewModel) viewModel).getLiveData().observe(this, new Observer<MyReceiveSendGiftBean.DataBean>() {
			@Override
			public void onChanged(MyReceiveSendGiftBean.DataBean dataBean) {
				// A null value is ignored and leaves the shown list as it is. A non-null one hands
				// its list to setList.
				if (dataBean != null) {
					refreshRecyclerView.setList(dataBean.getList());
				}
			}
		});
	}
	@Override
	protected ReceiveGiftViewModel createViewModel() {
		// Scoped to this fragment, so the received and sent screens each keep their own ViewModel.
		return ViewModelProviders.of(ReceiveGiftFragment.this).get(ReceiveGiftViewModel.class);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	@Override
	public void onLoadMore(int tag) {
		// The tag is used directly as the page number: a tag of 2 requests page 2.
		loadPage(tag);

	}

	@Override
	public void onRetry() {
		// Retry starts again from page 1, not from the page that failed.
		loadPage(1);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh always reloads from the first page.
		loadPage(1);

	}
}
