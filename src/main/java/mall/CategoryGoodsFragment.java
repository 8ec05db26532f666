/*
 * Shows one category's goods page by page. newInstance stores the id and name in the arguments,
 * handleBundle reads them back, initView builds the toolbar and the two-column grid, and initData
 * asks for page 1. A load-more moves pageNum on before loading, and a failed load moves it back,
 * so the next attempt asks for the same page again. A click on a goods opens its detail page in
 * the container this fragment sits in.
 */
package mall;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zh.pocket.mall.http.request.GoodsListBO;
import com.zh.pocket.mall.http.response.GoodsVO;

/**
 * A category's goods, two a row, 10 a page; a goods opens its detail page.
 */
public class CategoryGoodsFragment extends BaseFragment {

    /**
     * Also the end test: a page with fewer than 10 goods means there are no more.
     */
    private static final int PAGE_SIZE = 10;

    private int categoryId;
    private String categoryName;
    /**
     * Pages count from 1; this is the page being loaded or last loaded.
     */
    private int pageNum = 1;
    private GoodsAdapter adapter;

    public static CategoryGoodsFragment newInstance(int id, String name) {
        CategoryGoodsFragment fragment = new CategoryGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("category_id", id);
        args.putString("category_name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleBundle(Bundle arguments) {
        // Values come from newInstance; a missing id reads as 0 and a missing name as null.
        categoryId = arguments.getInt("category_id");
        categoryName = arguments.getString("category_name");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.le_mall_fragment_category_goods;
    }

    @Override
    public void initView() {
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(categoryName);
        toolbar.setOnClickLeftListener(new CustomToolbar.OnClickLeftListener() {
            @Override
            public void onClick() {
                finishFragment();
            }
        });
        RecyclerView list = findViewById(R.id.rv_goods);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GoodsAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseAdapter<?, ?> a, @NonNull View view, int position) {
                GoodsVO.ListBean goods = adapter.getItem(position);
                // The detail fragment goes into the parent view of this fragment's root, so it
                // takes over the same container.
                showFragment(((View) mRootView.getParent()).getId(), GoodsDetailFragment.newInstance(goods.getId(), goods.getName()));
            }
        });
        adapter.getLoadMoreModule().setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so that loadGoods sends the next page; the
                // failure paths undo it.
                pageNum++;
                loadGoods();
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadGoods();
    }

    private void loadGoods() {
        GoodsListBO params = new GoodsListBO();
        params.setApp_id(LEConfig.sAppId);
        params.setCategory_id(categoryId);
        params.setPage_num(pageNum);
        params.setPage_size(PAGE_SIZE);
        ApiFactory.create(MallApi.class).getCategoryGoods(params).enqueue(new YaCallback<GoodsVO>() {
            @Override
            public void onSuccess(YaResponse<GoodsVO> response) {
                // An answer without data counts as a failure. For example, if page 3 fails,
                // pageNum goes back to 2 and the next load-more asks for 3 again.
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    // Page 1 is never decremented, so a retry of the first page still asks for
                    // page 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                adapter.addData(response.getData().getList());
                // A short or missing list ends paging: a page of 10 goods leaves load-more on, a
                // page of 7 ends it.
                if (response.getData().getList() == null || response.getData().getList().size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A network failure is handled the same way as an unsuccessful answer.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
