/*
 * Serves a ViewPager from a fixed list of DynamicListFragment pages and their tab titles. The page
 * count follows the fragment list, so titles needs at least that many entries.
 * FragmentStatePagerAdapter can destroy and restore pages as they move out of range, but each page
 * instance comes from the supplied list.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class DynamicListPagerAdapter extends FragmentStatePagerAdapter {
    private List<DynamicListFragment> fragments;
    private List<String> titles;

    /**
     * Both lists are stored by reference, so later changes to them show through here.
     */
    public DynamicListPagerAdapter(FragmentManager fm, List<DynamicListFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
