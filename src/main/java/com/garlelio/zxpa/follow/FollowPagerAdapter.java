/*
 * Serves a fixed, prebuilt list of FollowListFragment pages and their tab titles to a ViewPager.
 * Page i uses fragments.get(i) and titles.get(i), so both lists must have the same length and
 * order.
 */
package com.garlelio.zxpa.follow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FollowPagerAdapter extends FragmentStatePagerAdapter {

    private List<FollowListFragment> fragments;
    private List<String> titles;

    public FollowPagerAdapter(FragmentManager fm, List<FollowListFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public FollowListFragment getItem(int position) {
        return fragments.get(position);
    }
}
