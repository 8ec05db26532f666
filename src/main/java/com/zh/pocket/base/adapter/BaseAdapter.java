/*
 * Backs a RecyclerView with one list of items under any number of header views. Positions below
 * headers.size() are headers, each with its own view type. The rest map to data at position minus
 * headers.size(), which is also the index the click listeners get. Binding the last position asks
 * LoadMoreModule for the next page, and addData both appends that page and ends the loading state.
 */
package com.zh.pocket.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zh.pocket.base.adapter.listener.OnItemChildClickListener;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.base.adapter.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's list adapter: one row layout per item (convert binds it), header views above the
 * items (across every column), item and child clicks given as indexes into the data, and paging
 * (getLoadMoreModule) once the last item is shown.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Header i gets view type TYPE_HEADER + i, so onCreateViewHolder finds the header from the
     * type alone; items all use 0.
     */
    private static final int TYPE_HEADER = 1000;

    private final int layoutRes;
    private final List<T> data = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so ids added after rows are made miss those rows.
     */
    private final List<Integer> childClickIds = new ArrayList<>();
    private final LoadMoreModule loadMoreModule = new LoadMoreModule();
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    protected BaseAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    protected abstract void convert(@NonNull VH holder, T item);

    /** Appends a page of items; null adds nothing. */
    public void addData(List<T> items) {
        // Cleared even for a null or empty page, which triggers no rebind, so the next onLoadMore
        // waits until the last item is bound again.
        loadMoreModule.loading = false;
        if (items != null && !items.isEmpty()) {
            data.addAll(items);
            notifyDataSetChanged();
        }
    }

    @NonNull
    public List<T> getData() {
        // The live list, not a copy; changes made through it need a notify call from the caller.
        return data;
    }

    public T getItem(int position) {
        // position is a data index, as the click listeners give it, not an adapter position.
        return data.get(position);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickIds.add(id);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public LoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with two headers, positions 0 and 1 get types 1000 and 1001, and position 2 is
        // data item 0.
        return position < headers.size() ? TYPE_HEADER + position : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            View header = headers.get(viewType - TYPE_HEADER);
            // A view can have only one parent, so a header whose old wrapper was dropped is first
            // taken out of it.
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // The wrapper carries RecyclerView's full-width layout params, so they are not set on
            // the header itself.
            FrameLayout holder = new FrameLayout(parent.getContext());
            holder.addView(header);
            holder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(holder);
        }
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked out at click time because rows move; two headers and adapter position 5
                // give data index 3. getAdapterPosition is -1 while unbound, which gives a
                // negative index and no call.
                int position = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && position >= 0) {
                    itemClickListener.onItemClick(BaseAdapter.this, v, position);
                }
            }
        });
        for (int id : childClickIds) {
            View child = holder.itemView.findViewById(id);
            // Ids that are not in the row layout are skipped.
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition() - headers.size();
                        if (itemChildClickListener != null && position >= 0) {
                            itemChildClickListener.onItemChildClick(BaseAdapter.this, v, position);
                        }
                    }
                });
            }
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A header's content lives in its own view, so there is nothing to bind.
        if (position < headers.size()) {
            return;
        }
        convert((VH) holder, data.get(position - headers.size()));
        // With no items the last position is a header, which returned above, so an empty list
        // never asks for a page.
        if (position == getItemCount() - 1) {
            loadMoreModule.lastItemShown(holder.itemView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // Headers fill a whole grid row, and every item takes one span.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < headers.size() ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The staggered-grid counterpart of the span lookup: headers span every column.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && holder.getAdapterPosition() < headers.size()) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /**
     * Paging: onLoadMore runs once the last item is shown, unless a page is loading (until the
     * next addData or loadMoreFail) or loadMoreEnd said there is no more.
     */
    public static class LoadMoreModule {
        private OnLoadMoreListener listener;
        /**
         * True from the moment onLoadMore is posted until addData, loadMoreFail or loadMoreEnd; it
         * keeps repeated binds of the last item from asking twice.
         */
        private boolean loading;
        /**
         * Never cleared in this class, so after loadMoreEnd the module asks for no more pages.
         */
        private boolean end;

        public void setLoadMoreListener(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        public void loadMoreEnd() {
            loading = false;
            end = true;
        }

        public void loadMoreFail() {
            loading = false;
        }

        void lastItemShown(View view) {
            if (listener == null || loading || end) {
                return;
            }
            loading = true;
            // Posted rather than called directly, so a listener that adds data does not change the
            // adapter during the bind that triggered it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        }
    }
}
