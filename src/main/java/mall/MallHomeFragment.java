/*
 * Builds the mall home page: a four-column category grid inside a header above a two-column
 * staggered list of recommended goods loaded ten per page. initData creates the API client,
 * requests the categories once and loads the first goods page; the adapters it fills are created
 * in initView. The load-more listener increments pageNum and calls the same loader again. Tapping
 * a category or goods item opens CategoryGoodsFragment or GoodsDetailFragment in the container
 * holding this fragment, and the toolbar's right button opens OrderRecordsFragment.
 */
package mall;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.base.adapter.listener.OnLoadMoreListener;
import com.zh.pocket.base.base.BaseFragment;
import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaResponse;
import com.zh.pocket.base.view.CustomToolbar;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.request.RecommendGoodsBO;
import com.zh.pocket.mall.http.response.CategoryVO;
import com.zh.pocket.mall.http.response.GoodsVO;

public class MallHomeFragment extends BaseFragment {
	private View headerView;
	private MallApi api;
	private GoodsAdapter goodsAdapter;
	private CategoryAdapter categoryAdapter;
	/**
	 * One-based page number sent with the next request; onLoadMore increments it before loading,
	 * and a failed later page steps it back.
	 */
	private int pageNum = 1;

	@Override
	public int getLayoutRes() {
		return R.layout.le_mall_fragment_main;
	}

	@Override
	public void initData() {
		api = ApiFactory.create(MallApi.class);
		api.getCategories(LEConfig.sAppId).enqueue(new YaCallback<CategoryVO>() {
			@Override
			public void onSuccess(YaResponse<CategoryVO> response) {
				if (response.isSuccess() && response.getData() != null) {
					getCategoryAdapter().addData(response.getData().getList());
				}
			}

			@Override
			public void onFailed(Throwable t) {
			}
		});

		loadRecommendGoods();
	}

	/**
	 * Requests page pageNum with 10 items. A page with fewer items, for example 7, calls
	 * loadMoreEnd. A failed first page changes nothing, while a failed page 3 puts pageNum back to
	 * 2 and calls loadMoreFail.
	 */
	private void loadRecommendGoods() {
		RecommendGoodsBO params = new RecommendGoodsBO();
		params.setApp_id(LEConfig.sAppId);
		params.setPage_size(10);
		params.setPage_num(pageNum);
		api.getRecommendGoods(params).enqueue(new YaCallback<GoodsVO>() {
			@Override
			public void onSuccess(YaResponse<GoodsVO> response) {
				if (response.isSuccess() && response.getData() != null) {
					getGoodsAdapter().addData(response.getData().getList());
					if (response.getData().getList().size() < 10) {
						getGoodsAdapter().getLoadMoreModule().loadMoreEnd();
					}
				}
			}

			@Override
			public void onFailed(Throwable t) {
				if (pageNum > 1) {
					pageNum--;
					getGoodsAdapter().getLoadMoreModule().loadMoreFail();
				}
			}
		});
	}

	@Override
	public void initView() {
		CustomToolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setOnClickLeftListener(new CustomToolbar.OnClickLeftListener() {
			@Override
			public void onClick() {
				close();
			}
		});

		toolbar.setOnClickRightListener(new CustomToolbar.OnClickRightListener() {
			@Override
			public void onClick() {
				toCartList();
			}
		});

		initGoodsList();
		initCategoryList();
	}

	private void close() {
		finishFragment();
	}

	private void toCartList() {
		OrderRecordsFragment recordsFragment = new OrderRecordsFragment();
		showFragment(((View) mRootView.getParent()).getId(), recordsFragment);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume, since the root view must take focus to receive key events.
		registerBackKey();
	}

	private void registerBackKey() {
		if (getView() == null) {
			return;
		}
		getView().setFocusable(true);
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the ACTION_DOWN of the back key is consumed and finishes the fragment;
				// every other key returns false.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							close();
							return true;
						default:
							break;
					}
				}
				return false;
			}
		});
	}

	// region 商品列表
	private void initGoodsList() {
		RecyclerView rvGoods = findViewById(R.id.rv_goods);
		rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		goodsAdapter = new GoodsAdapter();
		// The header holding the category grid is attached before any goods data arrives.
		goodsAdapter.addHeaderView(getHeaderView());
		goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Out-of-range positions and null items are ignored; otherwise the item's id and
				// name open its detail page.
				if (getGoodsAdapter().getData().size() <= position || getGoodsAdapter().getData().get(position) == null) {
					return;
				}
				GoodsVO.ListBean data = getGoodsAdapter().getData().get(position);
				GoodsDetailFragment goodsDetailFragment = createGoodsDetail(data.getId(), data.getName());
				showGoodsDetailPage(((View) getGoodsHostView().getParent()).getId(), goodsDetailFragment);
			}
		});
		goodsAdapter.getLoadMoreModule().setLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				pageNum++;
				loadRecommendGoods();
			}
		});
		rvGoods.setAdapter(goodsAdapter);
	}

	@NonNull
	private GoodsDetailFragment createGoodsDetail(String id, String name) {
		return GoodsDetailFragment.newInstance(id, name);
	}

	private View getHeaderView() {
		// Inflated once without a parent and cached; initGoodsList calls this first, and
		// initCategoryList reuses the same view to reach the category grid.
		if (headerView == null) {
			headerView = LayoutInflater.from(getContext()).inflate(R.layout.le_mall_activity_main_head, null);
		}
		return headerView;
	}

	// endregion

	private GoodsAdapter getGoodsAdapter() {
		return goodsAdapter;
	}

	private CategoryAdapter getCategoryAdapter() {
		return categoryAdapter;
	}

	private View getGoodsHostView() {
		return mRootView;
	}

	private View getCategoryHostView() {
		return mRootView;
	}

	// region 分类列表

	private void initCategoryList() {
		// The category grid is looked up in the header view, not in the fragment's own layout.
		RecyclerView rvCategories = getHeaderView().findViewById(R.id.rv_category);
		rvCategories.setLayoutManager(new GridLayoutManager(getContext(), 4));
		categoryAdapter = new CategoryAdapter();
		categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Only the size is checked; the item is then cast to CategoryVO.ListBean, and its
				// id and name open the category page.
				if (adapter.getData().size() <= position) {
					return;
				}
				CategoryVO.ListBean data = (CategoryVO.ListBean) adapter.getItem(position);
				CategoryGoodsFragment goodsFragment = createCategoryGoods(data.getId(), data.getName());
				showCategoryGoodsPage(((View) getCategoryHostView().getParent()).getId(), goodsFragment);
			}
		});
		rvCategories.setAdapter(categoryAdapter);
	}

	private CategoryGoodsFragment createCategoryGoods(int id, String name) {
		return CategoryGoodsFragment.newInstance(id, name);
	}

	// endregion

	private void showCategoryGoodsPage(int parentId, Fragment targetFragment) {
		showFragment(parentId, targetFragment);
	}

	private void showGoodsDetailPage(int parentId, Fragment targetFragment) {
		showFragment(parentId, targetFragment);
	}
}
