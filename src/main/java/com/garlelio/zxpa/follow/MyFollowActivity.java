/*
 * Hosts the three follow lists (attention, fans, friend) for one user in a ViewPager with a tab
 * strip, opening on the tab index passed to start. initData reads the index and user id, then
 * setupViewPager builds the pages and wires page changes to highlightTab, which enlarges and bolds
 * the selected title and shrinks the previous one. highlightTab also overwrites initialIndex, so
 * after the first selection it tracks the visible page. onActivityResult uses it to find that
 * page's fragment and forwards the profile result to it.
 */
package com.garlelio.zxpa.follow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.TabsStatusBarLandBinding;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends MyBaseActivity<TabsStatusBarLandBinding> {

    /**
     * Selected tab, and the one selected before it; highlightTab uses both to know which title to
     * shrink.
     */
    private int currentIndex;
    private int previousIndex;
    private List<FollowListFragment> fragments;
    /**
     * Starts as the tab index from the intent, then follows the selected page.
     */
    private int initialIndex;
    private String userId;

    /**
     * 高亮选中 tab
     *
     * @param position index
     */
    private void highlightTab(int position) {
        initialIndex = position;
        previousIndex = currentIndex;
        currentIndex = initialIndex;
        TextView tvCurrent = binding.tabLayout.getTitleView(currentIndex);
        tvCurrent.getPaint().setFakeBoldText(true);
        AnimatorSet animSet = new AnimatorSet();

        // The selected title grows from 1.0 to 1.3 scale over 1000 ms with deceleration.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvCurrent, "scaleX", 1.0F, 1.3F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvCurrent, "scaleY", 1.0F, 1.3F);
        animSet.setDuration(1000);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.play(scaleX).with(scaleY);
        animSet.start();

        // The previous title is restored only when the selection really changed; on the first call
        // with index 0 both indexes are 0 and nothing is shrunk.
        if (previousIndex != currentIndex) {
            TextView tvPrevious = binding.tabLayout.getTitleView(previousIndex);
            ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(tvPrevious, "scaleX", 1.3F, 1.0F);
            ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(tvPrevious, "scaleY", 1.3F, 1.0F);
            animSet.setDuration(1000);
            animSet.setInterpolator(new DecelerateInterpolator());
            animSet.play(scaleX2).with(scaleY2);
            animSet.start();
            tvPrevious.getPaint().setFakeBoldText(false);
        }
    }

    private List<FollowListFragment> getFragments() {
        // Built once and cached, so the adapter and later lookups see the same three instances;
        // the order must match getTitles.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(FollowListFragment.newInstance("attention", userId));
            fragments.add(FollowListFragment.newInstance("fans", userId));
            fragments.add(FollowListFragment.newInstance("friend", userId));
        }

        return fragments;
    }

    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.person_follow));
        titles.add(getString(R.string.person_fans));
        titles.add(getString(R.string.person_friend));

        return titles;
    }

    private void setupViewPager() {
        FollowPagerAdapter adapter = new FollowPagerAdapter(
                getSupportFragmentManager(),
                getFragments(), getTitles()
        );
        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild the lists.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.setViewPager(binding.viewPager);
        // Moving to a non-zero index fires onPageSelected, which highlights that tab. Staying on 0
        // fires nothing, so tab 0 is highlighted by hand below.
        binding.viewPager.setCurrentItem(initialIndex);
        if (currentIndex == 0) {
            highlightTab(0);
        }
    }

    private void adjustTopMargin() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.vLine.getLayoutParams();
        // Places the divider below the status bar plus 50 dp.
        lp.topMargin = DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(this, 50);
        binding.vLine.setLayoutParams(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_my_follow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Wrapping instantiateItem in startUpdate and finishUpdate returns the fragment the
        // adapter already holds for that position, rather than a new one.
        binding.viewPager.getAdapter().startUpdate(binding.viewPager);
        FollowListFragment fragment = (FollowListFragment) binding.viewPager.getAdapter()
                .instantiateItem(binding.viewPager, initialIndex);
        binding.viewPager.getAdapter().finishUpdate(binding.viewPager);
        // Every result is forwarded; the fragment itself drops any request code other than its
        // own.
        fragment.handleFollowResult(requestCode, resultCode, data);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColor(MyFollowActivity.this, ContextCompat.getColor(MyFollowActivity.this, R.color.white), 0);
        StatusBarUtils.setLightMode(this);
        adjustTopMargin();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Defaults to the first tab. The "user_id" key has the same value as
            // FollowListFragment.USER_ID, which start writes.
            initialIndex = getIntent().getIntExtra(FollowListFragment.INDEX, 0);
            userId = getIntent().getStringExtra("user_id");
        }
        setupViewPager();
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
     * Launched from a fragment with request code 2001, so the result returns to that fragment.
     */
    public static void start(Fragment fragment, String userId, int index) {
        Intent intent = new Intent(fragment.getActivity(), MyFollowActivity.class);
        intent.putExtra(FollowListFragment.USER_ID, userId);
        intent.putExtra(FollowListFragment.INDEX, index);
        fragment.startActivityForResult(intent, FollowListFragment.REQUEST_CODE);
    }
}
