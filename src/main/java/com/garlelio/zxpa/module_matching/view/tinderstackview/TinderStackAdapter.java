/*
 * Holds the card data list and inflates and binds card views for TinderStackLayout, and subclasses
 * fill in each card through convert. createViewHolder must run before inflate, because it takes
 * the context and inflater from the container. bindView looks up an item by position and hands it
 * to convert. addAll tells the registered listener so the layout can top up its cards, but
 * removeItem tells no one.
 */
package com.garlelio.zxpa.module_matching.view.tinderstackview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Tinder滑动删除的适配器
 */
public abstract class TinderStackAdapter<T> implements StackItem {

    /**
     * 所有的Item
     */
    private List<T> items = new ArrayList<>();
    private int layoutRes;
    private LayoutInflater inflater;
    protected Context context;
    private StackViewHolder currentHolder;
    private OnDataChangeListener changeListener;

    public TinderStackAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Each call inflates a fresh view, with the container used only for layout params because
     * attachToRoot is false; the caller adds the view itself.
     */
    public StackViewHolder createViewHolder(ViewGroup container) {
        context = container.getContext();
        inflater = LayoutInflater.from(context);
        currentHolder = new StackViewHolder(inflate(layoutRes, container));
        return currentHolder;
    }

    /**
     * 交给adapter 去绑定数据和Holder对应
     */
    public void bindView(StackViewHolder holder, final int position) {
        T item = getItem(position);
        convert(holder, item);
    }

    /**
     * 处理数据绑定view操作
     */
    protected abstract void convert(@NonNull StackViewHolder holder, T item);

    protected View inflate(@LayoutRes int layoutRes, ViewGroup parent) {
        return inflater.inflate(layoutRes, parent, false);
    }

    /**
     * 获取View的数量
     */
    public int getCount() {
        return items.size();
    }

    /**
     * 获取所有的Item
     */
    public List<T> getItems() {
        // Returns the live list, so changes made through it bypass the change listener.
        return items;
    }

    /**
     * 获取对应下标的Item
     */
    private T getItem(int position) {
        // Any position outside 0 to size-1, including any position on an empty list, throws
        // instead of returning null.
        if (position >= 0 && items != null && items.size() > position) {
            return items.get(position);
        }
        throw new IllegalArgumentException("下标越界或者数据为空");
    }

    public void addAll(List<T> newItems) {
        items.addAll(newItems);
        if (changeListener != null) {
            changeListener.notifyChange();
        }
    }


    /**
     * Later items shift down by one; the layout calls this with 0 after a card flies out.
     */
    public void removeItem(int position) {
        items.remove(position);
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * 查找容器中指定位置子View内的控件
     */
    public <V extends View> V findChildView(ViewGroup container, int position, @IdRes int resId) {
        // position is a child index, where the last child is the top card; getChildAt returns null
        // for an index out of range, which makes this throw.
        return container.getChildAt(position).findViewById(resId);
    }

    public interface OnDataChangeListener {
        void notifyChange();
    }

}
