/*
 * Shows two pages of comment lists in a ViewPager linked to a tab strip: replies the user received
 * first, then the user's own comments. initView builds the pager through setupViewPager. While the
 * user swipes, the page listener passes each scroll frame to updateTabScale. That method grows the
 * title of the tab being moved to toward 1.4 times its size and shrinks the other back to 1. The
 * two page indexes and the cached title views are the state those calls share.
 */
package com.garlelio.zxpa.comment.my_comment_reply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fansonlib.utils.StatusBarUtils;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.ImageTabPagerBinding;

import java.util.ArrayList;
import java.util.List;

public class MyCommentReplyActivity extends MyBaseActivity<ImageTabPagerBinding> {
    private List<TextView> tabTitles;
    private int selectedPage = 0;//当前命中的页面
    private int previousPage = 1;//上一个命中的页面

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_my_comment_reply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, 0);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Title views are read from the tab strip once, for positions 0 and 1, and reused by every
     * scale update. A position past the cache is appended on demand.
     */
    private TextView getTabView(int position) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
            tabTitles.add(binding.tabLayout.getTitleView(0));
            tabTitles.add(binding.tabLayout.getTitleView(1));
        }

        if (position >= tabTitles.size()) {
            tabTitles.add(binding.tabLayout.getTitleView(position));
        }

        return tabTitles.get(position);
    }

    /**
     * Order must match createTitles: index 0 lists replies to the user and index 1 the user's own
     * comments. Each fragment receives its type string for its requests.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MyCommentReplyFragment.newInstance("reply"));
        fragmentList.add(MyCommentReplyFragment.newInstance("comment"));
        return fragmentList;
    }

    private List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("回复我的");
        titles.add("我的评论");
        return titles;
    }

    private void setupViewPager() {
        // Fragments and titles are parallel lists, so fragment i appears under title i.
        MyCommentReplyPagerAdapter adapter = new MyCommentReplyPagerAdapter(getSupportFragmentManager(), createFragments(), createTitles());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);


        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateTabScale(position, positionOffset);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * position and positionOffset are ViewPager's left page of the visible pair and the fraction
     * scrolled past it. Swiping from page 0 to 1 at offset 0.5 gives tab 0 a scale of 1.4 - 0.2 =
     * 1.2 and tab 1 a scale of 1 + 0.2 = 1.2. When position first reads 1, the pages swap and the
     * offset is forced to 1, so tab 1 ends at 1.4 and tab 0 at 1.
     */
    public void updateTabScale(int position, float positionOffset) {
        // Resting exactly on the active page pins its tab at full size and skips the
        // interpolation.
        if (position == selectedPage && positionOffset == 0) {
            getTabView(selectedPage).setScaleX(1.4f);
            getTabView(selectedPage).setScaleY(1.4f);
            return;
        }

        // A new position records the page left behind and treats the move as complete for this
        // frame.
        if (selectedPage != position) {
            previousPage = selectedPage;
            selectedPage = position;
            positionOffset = 1f;
        }

        // When the active page lies left of the previous one, a growing offset means moving away
        // from it, so its tab shrinks.
        if (selectedPage < previousPage) {
            getTabView(selectedPage).setScaleX(1.4f - 0.4f * positionOffset);
            getTabView(selectedPage).setScaleY(1.4f - 0.4f * positionOffset);
            getTabView(previousPage).setScaleX(1f + 0.4f * positionOffset);
            getTabView(previousPage).setScaleY(1f + 0.4f * positionOffset);
        } else {
            getTabView(selectedPage).setScaleX(1f + 0.4f * positionOffset);
            getTabView(selectedPage).setScaleY(1f + 0.4f * positionOffset);
            getTabView(previousPage).setScaleX(1.4f - 0.4f * positionOffset);
            getTabView(previousPage).setScaleY(1.4f - 0.4f * positionOffset);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupViewPager();
    }

}
