/*
 * Connects one gift list to a ViewPager2 through a GiftPagerAdapter and keeps a page indicator in
 * step with it. When the page changes, the stored current page, the indicator and the adapter's
 * current index are updated together. refreshIndicator redraws the indicator from the stored
 * values after a short delay, which lets two controllers take turns on one indicator.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.garlelio.zxpa.common_server.bean.GiftInfoBean;

import java.util.List;

public class GiftPagerController {

    private Context context;
    private GiftPagerAdapter adapter;
    private ViewPager2 viewPager;
    private IndicatorView indicatorView;
    private List<GiftInfoBean.DataBean.GiftBean> gifts;
    private int currentPage;
    private GiftPagerAdapter.OnGiftSelectedListener listener;
    private int pageCount;

    public GiftPagerController(Context context, ViewPager2 viewPager, IndicatorView indicatorView, List<GiftInfoBean.DataBean.GiftBean> gifts, GiftPagerAdapter.OnGiftSelectedListener listener) {
        this.context = context;
        this.viewPager = viewPager;
        this.indicatorView = indicatorView;
        this.gifts = gifts;
        this.listener = listener;
        initPager();
    }

    private void initPager() {
        adapter = new GiftPagerAdapter(context, gifts);
        adapter.setGiftSelectedListener(listener);
        // 一页8个礼物
        pageCount = gifts.size() / 8 + 1;
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                // Indicator and adapter get the same position, so both show the selected page.
                indicatorView.setCountAndCurrIndex(pageCount, position);
                adapter.setCurrentIndex(position);
            }
        });
    }

    public void refreshIndicator() {
        if (pageCount == 0) {
            return;
        }
        // 延时200ms后刷新指示器
        indicatorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageCount and currentPage are read when the task runs, so a page change during
                // the 200 ms delay is shown.
                indicatorView.setCountAndCurrIndex(pageCount, currentPage);
            }
        }, 200);
    }
}
