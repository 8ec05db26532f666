/*
 * Builds one row per category, and each row holds its own four-column grid of recommended games.
 * Clicks on a game in any row are passed to the one RecommendClickListener set on this adapter, so
 * the host handles every row in one place.
 */
package game.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.game.R;
import com.zh.pocket.game.http.response.GameHomeInfoBean;
import com.zh.pocket.game.http.response.RecommendGame;

/**
 * One row per category: its name, "全部" (tv_all) and its recommended games, four a row.
 */
public class HomeRecommendAdapter extends BaseAdapter<GameHomeInfoBean.CategoriesBean, BaseViewHolder> {

    /**
     * May stay null; clicks on games are then ignored.
     */
    private RecommendClickListener recommendClickListener;

    public HomeRecommendAdapter() {
        super(R.layout.le_game_item_recommend);
    }

    public void setRecommendClickListener(RecommendClickListener listener) {
        recommendClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameHomeInfoBean.CategoriesBean item) {
        holder.setText(R.id.tv_name, item.getName());
        RecyclerView games = holder.getView(R.id.recycler_view);
        // A new layout manager and a fresh QuitRecommendAdapter are made each time a row is bound,
        // so a recycled row shows only the current category's games.
        games.setLayoutManager(new GridLayoutManager(games.getContext(), 4));
        final QuitRecommendAdapter adapter = new QuitRecommendAdapter();
        adapter.addData(item.getRecommend_game());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseAdapter<?, ?> a, @NonNull View view, int position) {
                if (recommendClickListener != null) {
                    // The item is read from this row's nested adapter, captured as final, so
                    // position counts games within this row and not rows of the outer list.
                    recommendClickListener.onRecommendClick(adapter.getItem(position));
                }
            }
        });
        games.setAdapter(adapter);
    }

    public interface RecommendClickListener {
        void onRecommendClick(RecommendGame recommendGame);
    }
}
