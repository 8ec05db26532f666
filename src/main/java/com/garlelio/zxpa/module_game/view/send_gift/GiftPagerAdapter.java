/*
 * Feeds a horizontal pager of gift pages. Each page holds an inner 4-column grid RecyclerView
 * bound to the cached GiftAdapter for that page, filled with that page's slice of the gift list. A
 * tap on a gift highlights it in the current page's adapter, clears the highlight in every other
 * cached page, and passes the gift to the OnGiftSelectedListener. The click handler picks both the
 * adapter and the gift by currentIndex rather than by the page that was tapped, so the host must
 * call setCurrentIndex whenever the visible page changes. A listener must also be set before the
 * first tap, or requireNonNull throws.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.lib_common.util.GridDividerDecoration;
import com.garlelio.zxpa.module_game.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Pager over the gift list: 8 gifts per page in a 4-column grid. Adapters and layout managers are
 * cached per page index and reused on every rebind, and the RecyclerView last bound to each page
 * is remembered, so a page keeps its selection state.
 */
public class GiftPagerAdapter extends RecyclerView.Adapter<GiftPagerAdapter.GiftPageHolder> {
    /**
     * Defaults to page 0 until setCurrentIndex is called.
     */
    private int currentIndex;
    private LayoutInflater inflater;
    private Context context;
    private Map<Integer, GiftAdapter> giftAdapters;
    private Map<Integer, GridLayoutManager> layoutManagers;
    /**
     * Lets highlightGift reach the RecyclerView of a page other than the current one when clearing
     * its highlight.
     */
    private Map<Integer, RecyclerView> recyclerViews;

    private List<GiftInfoBean.DataBean.GiftBean> gifts;

    public GiftPagerAdapter(Context context, List<GiftInfoBean.DataBean.GiftBean> gifts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.gifts = gifts;
        giftAdapters = new HashMap<>();
        layoutManagers = new HashMap<>();
        recyclerViews = new HashMap<>();
    }

    /**
     * The adapter for a page is created once and kept for the lifetime of this pager adapter, so
     * its selectedPosition survives rebinding.
     */
    private GiftAdapter getGiftAdapter(int position) {
        if (!giftAdapters.containsKey(position)) {
            giftAdapters.put(position, new GiftAdapter());
        }
        return giftAdapters.get(position);
    }

    private List<GiftInfoBean.DataBean.GiftBean> getPageGifts(int page) {
        List<GiftInfoBean.DataBean.GiftBean> items = new ArrayList<>();
        // Example with 20 gifts: page 1 has 20-16 = 4 > 0, so max is 16 and it takes items 8 to
        // 15. Page 2 has 20-24 < 0, so max is 20 and it takes items 16 to 19.
        int max = gifts.size() - (page + 1) * 8 > 0 ? (page + 1) * 8 : gifts.size();
        for (int i = page * 8; i < max; i++) {
            items.add(gifts.get(i));
        }
        return items;
    }

    private GridLayoutManager getLayoutManager(int position) {
        if (!layoutManagers.containsKey(position)) {
            layoutManagers.put(position, new GridLayoutManager(context, 4));
        }
        return layoutManagers.get(position);
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of full pages. 20 gifts give 3 pages. 16 gifts also give
        // 3, and the last one gets an empty slice because its loop runs from 16 to 16. No gifts
        // give one empty page.
        int size = gifts.size() / 8;
        return size + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull GiftPagerAdapter.GiftPageHolder holder, int position) {
        GiftAdapter adapter = getGiftAdapter(position);
        // The listener is replaced on every bind and captures this holder, so a highlight goes to
        // the RecyclerView that currently shows the page.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                highlightGift(pos, holder.recyclerView);
            }
        });

        GridLayoutManager gridLayoutManager = getLayoutManager(position);

        // The RecyclerView last bound for a page is kept, and it is the one configured.
        recyclerViews.put(position, holder.recyclerView);
        Objects.requireNonNull(recyclerViews.get(position)).setLayoutManager(gridLayoutManager);
        Objects.requireNonNull(recyclerViews.get(position)).setAdapter(adapter);
        GridDividerDecoration gridDividerDecoration = new GridDividerDecoration(0,
                DensityUtils.dp2px(context, 1), Color.parseColor("#15ffffff"),
                GridDividerDecoration.Orientation.VERTICAL);
        // Recycled holders keep their decorations, so one is added only when none exists; this
        // keeps the dividers from stacking on rebind.
        if (Objects.requireNonNull(recyclerViews.get(position)).getItemDecorationCount() == 0) {
            Objects.requireNonNull(recyclerViews.get(position)).addItemDecoration(gridDividerDecoration);
        }
        // Each bind replaces the adapter's data with a freshly built slice for this page.
        adapter.setNewData(getPageGifts(position));
    }

    @NonNull
    @Override
    public GiftPagerAdapter.GiftPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.game_item_gift_view_pager, parent, false);
        return new GiftPageHolder(view);
    }

    public static class GiftPageHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        GiftPageHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Only one adapter gets highlightItem; every other cached page has its highlight cleared in
     * the RecyclerView last bound for it.
     */
    private void highlightGift(int pos, RecyclerView recyclerView) {
        for (Map.Entry<Integer, GiftAdapter> entry : giftAdapters.entrySet()) {
            if (entry.getKey() != currentIndex) {
                entry.getValue().clearHighlight(recyclerViews.get(entry.getKey()));
            } else {
                entry.getValue().highlightItem(recyclerView, pos);
            }
        }
        //通知选中的gift
        GiftInfoBean.DataBean.GiftBean gift = gifts.get(currentIndex*8+pos);
        Objects.requireNonNull(giftSelectedListener).onGiftSelected(gift);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    private OnGiftSelectedListener giftSelectedListener;

    public interface OnGiftSelectedListener {
        void onGiftSelected(GiftInfoBean.DataBean.GiftBean gift);
    }

    public void setGiftSelectedListener(OnGiftSelectedListener giftSelectedListener) {
        this.giftSelectedListener = giftSelectedListener;
    }
}
