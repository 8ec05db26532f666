/*
 * Screen with two tabs of exchange records, each a MyExchangeListFragment for one record type,
 * switched through a ViewPager bound to the toolbar's tab layout. initData builds the parallel
 * titles and types lists, whose positions must match, and then builds the pager; the
 * my_exchange_index extra picks the tab shown first. The toolbar's left button closes the screen
 * and the right one opens a customer-service chat.
 */
package com.garlelio.zxpa.exchange;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.base.BaseActivity;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicPagerAdapter;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.ToolbarTabsBinding;

import java.util.ArrayList;
import java.util.List;

import support.service.chat.CustomerService;

/**
 * <p>描述：我的兑换</p>
 */
@Route(path = "/person/my_exchange")
public class MyExchangeActivity extends BaseActivity<ToolbarTabsBinding> {
    /**
     * Tab shown first; it stays 0 unless the my_exchange_index extra is present.
     */
    private int initialIndex = 0;
    private List<String> titles;
    private List<String> types;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_my_exchange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().hasExtra("my_exchange_index")) {
            initialIndex = getIntent().getIntExtra("my_exchange_index", 0);
        }
        titles = new ArrayList<>();
        titles.add("头像挂件");
        titles.add("真香潮品");

        // Each type goes to the fragment at the same position as its title, so the order here must
        // follow the titles.
        types = new ArrayList<>();
        types.add("ordinary");
        types.add("goods");

        setupViewPager();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View v) {
                CustomerService.getInstance().openChat((Context) MyExchangeActivity.this, "123456789");
            }
        });
    }

    private List<Fragment> getFragments() {
        // Built once and cached, so later calls return the same fragment instances.
        if (fragments != null) {
            return fragments;
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            fragments.add(MyExchangeListFragment.newInstance(types.get(i)));
        }
        return fragments;
    }

    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) findView(com.garlelio.zxpa.module_dynamic.R.id.view_pager);
        viewPager.setAdapter(new DynamicPagerAdapter(getSupportFragmentManager(), getFragments(), titles));
        // A limit of 3 exceeds the two pages, so both stay loaded and keep their lists when the
        // tab changes.
        viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(viewPager);
        // Needs the adapter set above; for example, an index of 1 opens on the second tab.
        viewPager.setCurrentItem(initialIndex);
    }
}
