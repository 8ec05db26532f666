/*
 * Supplies the comment pages from two parallel lists. getItem returns the prebuilt fragment at an
 * index and getPageTitle returns the title at the same index, so both lists need equal length. The
 * fragment list sets the page count.
 */
package com.garlelio.zxpa.comment.my_comment_reply;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyCommentReplyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public MyCommentReplyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String>titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        return titles.get(position);
    }
}
