/*
 * Lists the user's mall orders in pages of ten. initData asks for page 1, and each load-more event
 * from the adapter asks for the next page through loadPage, which appends the returned items. The
 * load-more listener and the failure callback share the pageNum field. Tapping a row opens
 * OrderDetailFragment for that order, and the service button opens the chat link.
 */
package mall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.base.adapter.listener.OnLoadMoreListener;
import com.zh.pocket.base.base.BaseFragment;
import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaResponse;
import com.zh.pocket.base.utils.SharedPreferencesHelper;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.request.OrderRecordsBO;
import com.zh.pocket.mall.http.response.OrderRecordsVO;

public class OrderRecordsFragment extends BaseFragment {
    /**
     * The last page requested. It starts at 1 to match the first load in initData, and each
     * load-more raises it before the request. A failed request steps it back so a retry asks
     * for the same page.
     */
    public int pageNum = 1;

    /**
     * Created in initRecycler; the reply callbacks add items to it, so it has to exist before the
     * first request returns.
     */
    public OrderRecordsAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.le_mall_fragment_order_records;
    }

    @Override
    public void initView() {
        initRecycler();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });
        findViewById(R.id.iv_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactService();
            }
        });
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    private void initRecycler() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new OrderRecordsAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // Ignores taps whose position is past the loaded items. Otherwise it shows the
                // detail in the container that holds this fragment's root view, found by the
                // parent view's id.
                if (adapter.getData().size() > position) {
                    OrderRecordsFragment.this.showFragment(((View) mRootView.getParent()).getId(), OrderDetailFragment.newInstance(adapter.getItem(position).getOrder_id()));
                }
            }
        });
        adapter.getLoadMoreModule().setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The field is raised before the call, so a pageNum of 1 becomes a request for
                // page 2.
                loadPage(++pageNum);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The parameter shadows the pageNum field, which is why the failure callback writes the field
     * through OrderRecordsFragment.this.
     */
    private void loadPage(int pageNum) {
        OrderRecordsBO orderRecordsBO = new OrderRecordsBO();
        orderRecordsBO.setApp_id(LEConfig.sAppId);
        orderRecordsBO.setIdentification_id(SharedPreferencesHelper.getAndroidId());
        // This size of 10 must match the check below that ends load-more on a short page.
        orderRecordsBO.setPage_size(10);
        orderRecordsBO.setPage_num(pageNum);
        ApiFactory.create(MallApi.class).getOrderRecords(orderRecordsBO).enqueue(new YaCallback<OrderRecordsVO>() {
            @Override
            public void onSuccess(YaResponse<OrderRecordsVO> response) {
                if (response.isSuccess() && response.getData() != null) {
                    adapter.addData(response.getData().getList());
                    //自己设置的，小于十条加载更多结束
                    if (response.getData().getList().size() < 10){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Sets the field to one below the failed page. If the first load from initData
                // fails, the field becomes 0, so the next load-more raises it to 1 and asks for
                // page 1 again.
                OrderRecordsFragment.this.pageNum = pageNum - 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public void contactService() {
        try {
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=100000000";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "未安装手机QQ或安装的版本不支持", Toast.LENGTH_LONG).show();
        }
    }
}
