/*
 * Shows a game lobby: a vertical list whose adapter carries a header view holding a category grid
 * and a horizontal strip of played games, all filled from one home-info request in initData.
 * initView builds the three adapters and keeps the grid's layout manager, and initData relies on
 * that having run, since its success callback writes into each adapter and may change the grid's
 * span count. Taps open a GameListFragment for a category, or a GameWebFragment for a game that
 * has both an id and a link, each placed into the container that holds this fragment's root view.
 * The toolbar's left button and the back key both finish the fragment.
 */
package game.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.listener.OnItemChildClickListener;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.base.base.BaseFragment;
import com.zh.pocket.base.http.Callback;
import com.zh.pocket.base.view.CustomToolbar;
import com.zh.pocket.game.R;
import com.zh.pocket.game.http.response.GameHomeInfoBean;
import com.zh.pocket.game.http.response.RecommendGame;

/**
 * Description: 游戏大厅
 */
public class GameHomeFragment extends BaseFragment {
    // 推荐
    private HomeRecommendAdapter recommendAdapter;

    /**
     * Category grid inside the header view; created by initCategoryList and read by both click
     * listeners to turn a position into a category id and name.
     */
    private HomeCategoryAdapter categoryAdapter;

    /**
     * Horizontal strip of played games inside the header view, filled with getPlay_game() from the
     * home info.
     */
    private HomePlayedAdapter playedAdapter;

    public static GameHomeFragment newInstance() {
        GameHomeFragment fragment = new GameHomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.le_game_fragment_mian;
    }

    @Override
    public void initView() {
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickLeftListener(new CustomToolbar.OnClickLeftListener() {
            @Override
            public void onClick() {
                // 关闭
                closeFragment();
            }
        });

        // Building the recommend list also inflates the header, which creates categoryAdapter,
        // gridManager and playedAdapter, so all of them exist once this returns.
        initRecommend();
    }

    @Override
    public void initData() {
        new GameRequest().getHomeInfo(new Callback<GameHomeInfoBean>() {
            @Override
            public void onSuccess(GameHomeInfoBean homeInfo) {
                // The recommend list and the category grid are both given the same categories list
                // from the response.
                recommendAdapter.addData(homeInfo.getCategories());
                categoryAdapter.addData(homeInfo.getCategories());
                // 分类不足一行时按实际数量显示，span 数不能为 0
                if (homeInfo.getCategories() != null && !homeInfo.getCategories().isEmpty()
                        && homeInfo.getCategories().size() < 4) {
                    // With 1 to 3 categories the grid uses that many columns, e.g. 3 categories
                    // gives 3 columns instead of leaving an empty fourth; 0, null or 4 and more
                    // keep the 4 columns set in initCategoryList.
                    gridManager.setSpanCount(homeInfo.getCategories().size());
                }
                playedAdapter.addData(homeInfo.getPlay_game());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void initRecommend() {
        recommendAdapter = new HomeRecommendAdapter();
        recommendAdapter.setRecommendClickListener(new HomeRecommendAdapter.RecommendClickListener() {
            @Override
            public void onRecommendClick(RecommendGame recommendGame) {
                // TextUtils.isEmpty treats null and "" alike, so a game missing either its id or
                // its link is not opened.
                if (!TextUtils.isEmpty(recommendGame.getId()) && !TextUtils.isEmpty(recommendGame.getLink())) {
                    showRecommendPage(GameWebFragment.newInstance(recommendGame.getId(), recommendGame.getLink()));
                }
            }
        });
        // The header is added before the adapter is attached to the RecyclerView, and creating it
        // sets up the category and played-game lists.
        recommendAdapter.addHeaderView(createHeaderView());
        // Only views registered here raise onItemChildClick, so the tv_all button in each
        // recommend item must be listed for the listener below to fire.
        recommendAdapter.addChildClickViewIds(R.id.tv_all);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_all) {
                    // The position from the recommend adapter is used to index the category data;
                    // the size check skips any position past its end instead of throwing.
                    if (categoryAdapter.getData().size() > position) {
                        int categoryId = categoryAdapter.getData().get(position).getId();
                        String categoryName = categoryAdapter.getData().get(position).getName();

                        showTagPage(newCategoryFragment(categoryId, categoryName));
                    }
                }
            }
        });
        RecyclerView recommendList = findViewById(R.id.recycler_view);
        recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendList.setAdapter(recommendAdapter);
    }

    private View createHeaderView() {
        // Inflated with no parent; the adapter adds it as the list's header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.le_game_activity_mian_header, null);

        initCategoryList(view);

        initPlayedGames(view);
        return view;
    }

    /**
     * Kept as a field so initData can lower the span count once the number of categories is known.
     */
    private GridLayoutManager gridManager;

    private void initCategoryList(View root) {
        RecyclerView categoryList = root.findViewById(R.id.rv_category);
        categoryAdapter = new HomeCategoryAdapter();
        // Starts with 4 columns; initData may reduce this after loading.
        gridManager = new GridLayoutManager(mActivity, 4);
        categoryList.setLayoutManager(gridManager);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Guards against a position beyond the current category data.
                if (categoryAdapter.getData().size() > position) {
                    int categoryId = categoryAdapter.getData().get(position).getId();
                    String categoryName = categoryAdapter.getData().get(position).getName();

                    showCategoryPage(newCategoryFragment(categoryId, categoryName));
                }
            }
        });
        categoryList.setAdapter(categoryAdapter);
    }

    private GameListFragment newCategoryFragment(int categoryId, String categoryName) {
        GameListFragment fragment = GameListFragment.newInstance(categoryId, categoryName);

        return fragment;
    }

    private void initPlayedGames(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.rv_played_game);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Played games scroll sideways inside the header, while the outer list scrolls vertically.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        playedAdapter = new HomePlayedAdapter();
        playedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The played adapter's items are PlayGameBean, so the generic getItem result is
                // cast back to that type.
                GameHomeInfoBean.PlayGameBean item = (GameHomeInfoBean.PlayGameBean) adapter.getItem(position);
                if (!TextUtils.isEmpty(item.getId()) && !TextUtils.isEmpty(item.getLink())) {
                    showPlayedGamePage(GameWebFragment.newInstance(item.getId(), item.getLink()));
                }
            }
        });
        recyclerView.setAdapter(playedAdapter);
    }

    /**
     * Each show method passes the id of the view that holds mRootView as the container id, so the
     * new page goes into the same container as this fragment.
     */
    private void showTagPage(Fragment fragment) {
        showFragment(((View) mRootView.getParent()).getId(), fragment);
    }

    private void showCategoryPage(Fragment fragment) {
        showFragment(((View) mRootView.getParent()).getId(), fragment);
    }

    private void showPlayedGamePage(Fragment fragment) {
        showFragment(((View) mRootView.getParent()).getId(), fragment);
    }

    private void showRecommendPage(Fragment fragment) {
        showFragment(((View) mRootView.getParent()).getId(), fragment);
    }

    private void closeFragment() {
        finishFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every resume makes the root view take focus again after returning from a
        // child page; a view's OnKeyListener only receives key events while that view has focus.
        bindBackKey();
    }

    private void bindBackKey() {
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key finishes the page; the matching ACTION_UP and
                // every other key return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    exitPage();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Same effect as closeFragment; the back key goes through here and the toolbar through
     * closeFragment.
     */
    private void exitPage() {
        finishFragment();
    }
}
