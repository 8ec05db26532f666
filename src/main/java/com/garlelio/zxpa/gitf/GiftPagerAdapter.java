/*
 * Serves pager fragments and tab titles from two parallel lists given at construction, reading
 * both by the same position. The page count comes from the fragment list only, so the title list
 * needs at least as many entries.
 */
package com.garlelio.zxpa.gitf;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 礼物的ViewPager适配器
 */


public class GiftPagerAdapter extends FragmentStatePagerAdapter{
	private List<Fragment> fragments;
	private List<String> titles;

	public GiftPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		// As a state pager adapter, fragments that leave the kept range are destroyed with their
		// state saved.
		super(fm);
		// Both lists are kept by reference, not copied.
		this.fragments = fragments;
		this.titles=titles;

	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		return  titles.get(position);
	}

}
