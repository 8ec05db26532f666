/*
 * Supplies the room-list fragments and their tab titles to a view pager, one page per list entry.
 * Each page index picks a fragment and a title from the two lists. The state of pages that scroll
 * out of view is kept by FragmentStatePagerAdapter.
 */
package com.garlelio.zxpa.module_game.index;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class GamePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Both lists are stored as passed in and not copied, so later changes to the caller's lists
     * change the pager's contents.
     */
    private List<RoomListFragment> fragments;
    private List<String> titles;

    public GamePagerAdapter(FragmentManager fm, List<RoomListFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments, so titles needs at least as many entries or
        // getPageTitle will throw for the extra pages.
        return fragments.size();
    }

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
