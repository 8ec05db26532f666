/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles;
 * FragmentStatePagerAdapter saves and drops fragment state as pages move out of range.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class DynamicPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Indexed in step with fragments, so it needs an entry for every fragment position.
     */
    private List<String> titles;

    public DynamicPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabTitles) {
        super(fm);
        this.fragments = fragments;
        this.titles = tabTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
