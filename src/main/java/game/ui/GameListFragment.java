/*
 * Shows a paged list of games for one category, whose id and name travel through the arguments
 * bundle written by newInstance and read back in handleBundle. initData asks for the first page,
 * and the adapter's load-more module calls loadGames for every later page. The page counter
 * advances only when a request succeeds. Tapping a game with a non-empty id and link opens
 * GameWebFragment in the container that holds this page.
 */
package game.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.base.adapter.listener.OnLoadMoreListener;
import com.zh.pocket.base.base.BaseFragment;
import com.zh.pocket.base.http.Callback;
import com.zh.pocket.game.R;
import com.zh.pocket.game.http.response.GameListBean;

public class GameListFragment extends BaseFragment {
    private int categoryId;

    private String categoryName;

    private GameListAdapter gameListAdapter;

    /**
     * Next page to request, starting at 1; it goes up only in onSuccess, so a failed request is
     * retried with the same page number.
     */
    private int page = 1;

    /**
     * Created on the first loadGames call and reused for every later page.
     */
    private GameRequest gameApi;

    public static GameListFragment newInstance(int categoryId, String name) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in handleBundle.
        bundle.putInt("category_id", categoryId);
        bundle.putString("category_name", name);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void handleBundle(Bundle arguments) {
        categoryId = arguments.getInt("category_id");
        categoryName = arguments.getString("category_name");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.le_game_fragment_game_list;
    }

    @Override
    public void initView() {
        // The ll area and the iv_back button both finish this page.
        findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                closeFragment();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        TextView title = findViewById(R.id.tv_title);
        // categoryName comes from handleBundle, so the arguments must be read before initView
        // runs.
        title.setText(categoryName);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        gameListAdapter = new GameListAdapter();
        gameListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseAdapter<?, ?> adapter, View view, int position) {
                GameListBean.ListBean item = gameListAdapter.getItem(position);
                if (!TextUtils.isEmpty(item.getId()) && !TextUtils.isEmpty(item.getLink())) {
                    showDetailPage(GameWebFragment.newInstance(item.getId(), item.getLink()));
                }
            }
        });
        // When the list scrolls to its end the load-more module calls loadGames, which requests
        // the page held in page.
        gameListAdapter.getLoadMoreModule().setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadGames();
            }
        });
        recyclerView.setAdapter(gameListAdapter);
    }

    @Override
    public void initData() {
        loadGames();
    }

    private void loadGames() {
        if (gameApi == null) {
            gameApi = new GameRequest();
        }
        gameApi.getGameList(categoryId, page, new Callback<GameListBean>() {
            @Override
            public void onSuccess(GameListBean data) {
                page++;
                gameListAdapter.addData(data.getList());
                // A page with other than 12 items counts as the last one, e.g. pages of 12, 12 and
                // 7 end loading after the third; a last page of exactly 12 leaves loading on, and
                // the next, shorter reply ends it. A null list changes neither the page state nor
                // the load-more state.
                if (data.getList() != null && data.getList().size() != 12) {
                    // 数据全部加载完毕
                    gameListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // page is not increased here, so the next load-more request retries the same page.
                gameListAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void closeFragment() {
        finishFragment();
    }

    private void showDetailPage(Fragment fragment) {
        showFragment(((View) mRootView.getParent()).getId(), fragment);
    }

    private void exitPage() {
        finishFragment();
    }
}
