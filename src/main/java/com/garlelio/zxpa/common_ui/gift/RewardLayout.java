/*
 * Turns incoming gifts into a bounded stack of rows, each on its own removal timer. put merges a
 * gift into a matching row still on screen, or else into a matching waiting gift; failing both, it
 * adds a row or queues the gift. addRow inflates, binds and animates a row and starts its timer.
 * The timer runs removeRow, which plays the exit before finishRemoval drops the row and promotes
 * the oldest waiting gift. The adapter must be set before put does anything.
 */
package com.garlelio.zxpa.common_ui.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garlelio.zxpa.common_ui.R;
import com.garlelio.zxpa.common_ui.gift.bean.GiftRewardItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A column of gift rows for a room. Each gift put in gets a row (the layout app:reward_item_layout,
 * bound by the GiftAdapter) for its show time; at most app:reward_max_count rows (3 by default)
 * show at once, and later gifts wait in order for a free row. A gift that the adapter finds the
 * same as one on screen is merged into that row (the adapter counts up its total) and keeps the row
 * for another show time. A row leaves with the adapter's animation set.
 */
public class RewardLayout extends LinearLayout {

    private static final int DEFAULT_MAX_COUNT = 3;

    private static final int DEFAULT_SHOW_SECONDS = 3;

    /**
     * Binds and animates the rows of a RewardLayout.
     */
    public interface GiftAdapter<T extends GiftRewardItem> {

        /**
         * Fills a new row for this gift.
         */
        View bindGift(View rewardView, T gift);

        /**
         * Updates a row when the same gift arrives again: newGift is the one that arrived, carrying
         * the row's total so far; originGift is the one the row showed until now.
         */
        View bindMergedGift(View rewardView, T newGift, T originGift);

        /**
         * The entrance of a new row.
         */
        void playRewardAnimation(View rewardView);

        /**
         * The exit of a row whose time is up.
         */
        AnimationSet createAnimationSet();

        boolean isSameGift(T currentGift, T targetGift);

        /**
         * A copy of the gift for the row to keep; null keeps the gift itself.
         */
        T cloneGift(T originGift);

        void onRewardRemoved(T gift);

        void onRewardAdded(T gift);
    }

    /**
     * On-screen rows in the same order as the child views; maxCount limits its size.
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * Gifts with no free row yet, oldest first; they are not cloned or bound until a row frees up.
     */
    private final LinkedList<GiftRewardItem> waiting = new LinkedList<>();
    private GiftAdapter adapter;
    private int itemLayout;
    private int maxCount = DEFAULT_MAX_COUNT;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RewardLayout);
        itemLayout = typedArray.getResourceId(R.styleable.RewardLayout_reward_item_layout, 0);
        // Values below 1 become 1, so at least one row can show.
        maxCount = Math.max(1, typedArray.getInt(R.styleable.RewardLayout_reward_max_count, DEFAULT_MAX_COUNT));
        typedArray.recycle();
    }

    public void setGiftAdapter(GiftAdapter<? extends GiftRewardItem> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the gift: merged into a row of the same gift, on a new row, or after the rows ahead of
     * it have gone. Without an adapter or a row layout nothing is shown.
     */
    @SuppressWarnings("unchecked")
    public void put(GiftRewardItem gift) {
        if (adapter == null || itemLayout == 0 || gift == null) {
            return;
        }
        for (Row row : rows) {
            // Leaving rows are skipped, so a gift never merges into a row that is already fading
            // out.
            if (!row.leaving && adapter.isSameGift(row.gift, gift)) {
                gift.setTotalAmount(row.gift.getTotalAmount());
                adapter.bindMergedGift(row.view, gift, row.gift);
                row.gift = gift;
                // Re-arming gives the row a full show time counted from this gift, using the new
                // gift's showTime.
                scheduleRemoval(row);
                return;
            }
        }
        for (GiftRewardItem queued : waiting) {
            if (adapter.isSameGift(queued, gift)) {
                // Amounts add up while waiting: a queued 2 and an arriving 3 become one waiting
                // gift of 5, shown later on one row.
                queued.setGiftNum(queued.getAmount() + gift.getAmount());
                return;
            }
        }
        if (rows.size() < maxCount) {
            addRow(gift);
        } else {
            waiting.add(gift);
        }
    }

    @SuppressWarnings("unchecked")
    private void addRow(GiftRewardItem gift) {
        // The row keeps what cloneGift returns, or the gift itself when that is null.
        GiftRewardItem shown = (GiftRewardItem) adapter.cloneGift(gift);
        if (shown == null) {
            shown = gift;
        }
        // Inflated against this parent but not attached, so the XML layout params suit a
        // LinearLayout; addView then appends the row at the bottom.
        View view = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
        adapter.bindGift(view, shown);
        final Row row = new Row(view, shown);
        rows.add(row);
        addView(view);
        adapter.playRewardAnimation(view);
        adapter.onRewardAdded(shown);
        scheduleRemoval(row);
    }

    private void scheduleRemoval(final Row row) {
        // Only one pending removal per row, so a merge postpones the removal instead of adding a
        // second one.
        if (row.removal != null) {
            removeCallbacks(row.removal);
        }
        row.removal = new Runnable() {
            @Override
            public void run() {
                removeRow(row);
            }
        };
        // A showTime of zero or less falls back to 3, so such a row leaves 3000 ms after its last
        // merge.
        int seconds = row.gift.getShowTime() > 0 ? row.gift.getShowTime() : DEFAULT_SHOW_SECONDS;
        postDelayed(row.removal, seconds * 1000L);
    }

    private void removeRow(final Row row) {
        if (row.leaving) {
            return;
        }
        // Set before the exit starts so put stops merging into this row and a later call cannot
        // restart the exit.
        row.leaving = true;
        AnimationSet exit = adapter == null ? null : adapter.createAnimationSet();
        if (exit == null) {
            finishRemoval(row);
            return;
        }
        // Keeps the row faded out after the animation until finishRemoval takes it away.
        exit.setFillAfter(true);
        // Removed after the animation's time rather than on its end callback, which never comes
        // while the row is not drawn (e.g. the room page is in the background).
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRemoval(row);
            }
        }, exit.computeDurationHint());
        row.view.startAnimation(exit);
    }

    @SuppressWarnings("unchecked")
    private void finishRemoval(Row row) {
        // A row already gone, e.g. dropped by onDetachedFromWindow before this delayed call ran,
        // is ignored.
        if (!rows.remove(row)) {
            return;
        }
        row.view.clearAnimation();
        removeView(row.view);
        if (adapter != null) {
            adapter.onRewardRemoved(row.gift);
        }
        if (!waiting.isEmpty() && adapter != null) {
            // The freed slot goes straight to the oldest waiting gift, so the row count stays
            // within maxCount.
            addRow(waiting.removeFirst());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every row and waiting gift with no exit animation or onRewardRemoved call,
        // cancelling the show timers.
        Iterator<Row> iterator = rows.iterator();
        while (iterator.hasNext()) {
            Row row = iterator.next();
            if (row.removal != null) {
                removeCallbacks(row.removal);
            }
            row.view.clearAnimation();
            removeView(row.view);
            iterator.remove();
        }
        waiting.clear();
    }

    /**
     * One on-screen row: its view, the gift it shows now (replaced on each merge), its pending
     * timer and whether its exit has begun.
     */
    private static class Row {
        final View view;
        GiftRewardItem gift;
        Runnable removal;
        boolean leaving;

        Row(View view, GiftRewardItem gift) {
            this.view = view;
            this.gift = gift;
        }
    }
}
