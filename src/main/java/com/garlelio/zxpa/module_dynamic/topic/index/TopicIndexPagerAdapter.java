/*
 * Serves a caller-built list of fragments to a view pager: the page count is the list size, and
 * each position returns the fragment at that index.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述: 话题主页
 */
public class TopicIndexPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * The list is stored as given, not copied.
     */
    public TopicIndexPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fg) {
        super(fm);
        fragments = fg;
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
}
