/*
 * Hosts the hot, newest and follow topic lists as three ViewPager pages under a row of three tab
 * labels with indicator views. Tapping a label moves the pager to its page. Every page change,
 * whether from a tap or a swipe, calls updateTabs to restyle the row. The page fragments are
 * created once, on first access, and then reused.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.zxpa.lib_common.base.BaseToolbarFragment;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.databinding.TabTitlesBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class TopicIndexFragment extends BaseToolbarFragment<TabTitlesBaseBinding> {
    private List<Fragment> fragments;

    public static TopicIndexFragment newInstance() {
        return new TopicIndexFragment();
    }

    private List<Fragment> getFragments() {
        // The order here fixes the page indices: 0 is hot, 1 is newest and 2 is follow. The label
        // click handlers and updateTabs rely on these indices.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(HotNewestTopicFragment.newHotInstance());
            fragments.add(HotNewestTopicFragment.newNewestInstance());
            fragments.add(FollowTopicFragment.newInstance());
        }
        return fragments;
    }

    private void setupViewPager() {
        // The child fragment manager nests the three pages inside this fragment.
        TopicIndexPagerAdapter mPagerAdapter = new TopicIndexPagerAdapter(getChildFragmentManager(), getFragments());
        binding.viewPager.setAdapter(mPagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 2 keeps both other pages alive next to the current one, so
        // no list is torn down and reloaded when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0);
        // The pager is already at item 0, so setCurrentItem(0) does not report a page change; the
        // first tab is styled explicitly here.
        updateTabs(0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment_topic_index;
    }

    @Override
    protected void initView2() {
        super.initView2();

        // Each label maps to a fixed page index that matches the order in getFragments.
        binding.tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.viewPager.setCurrentItem(0);
            }
        });

        binding.tvNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.viewPager.setCurrentItem(1);
            }
        });

        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.viewPager.setCurrentItem(2);
            }
        });

        // The pager is set up after the label listeners are attached, and it applies the initial
        // tab style.
        setupViewPager();
    }

    private void updateTabs(int position) {
        // Resets all three tabs to the unselected style (hidden indicator, 14sp, #333333) before
        // the selected one is highlighted. The selected tab keeps the 14sp size and changes only
        // its colour and indicator.
        binding.vHot.setVisibility(View.GONE);
        binding.vNewest.setVisibility(View.GONE);
        binding.vFollow.setVisibility(View.GONE);

        binding.tvHot.setTextSize(14);
        binding.tvHot.setTextColor(Color.parseColor("#333333"));
        binding.tvNewest.setTextSize(14);
        binding.tvNewest.setTextColor(Color.parseColor("#333333"));
        binding.tvFollow.setTextSize(14);
        binding.tvFollow.setTextColor(Color.parseColor("#333333"));

        // A position outside 0 to 2 leaves every tab in the unselected style.
        switch (position) {
            case 0:
                binding.vHot.setVisibility(View.VISIBLE);
                binding.tvHot.setTextColor(Color.parseColor("#3adbd3"));
                break;
            case 1:
                binding.vNewest.setVisibility(View.VISIBLE);
                binding.tvNewest.setTextColor(Color.parseColor("#3adbd3"));
                break;
            case 2:
                binding.vFollow.setVisibility(View.VISIBLE);
                binding.tvFollow.setTextColor(Color.parseColor("#3adbd3"));
                break;
        }
    }
}
