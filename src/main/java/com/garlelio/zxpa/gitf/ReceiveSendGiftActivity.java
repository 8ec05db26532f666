/*
 * Two-tab screen for received and sent gifts. initView3 makes the status bar white with light mode
 * and pushes the content below it. It then builds the pager from getFragments and getTitles and
 * binds the tab strip. Each page selection goes through updateTabScale, which uses the shared
 * index fields to enlarge and bold the new tab title and shrink the old one.
 */
package com.garlelio.zxpa.gitf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.garlelio.zxpa.module_person.databinding.TabPagerBindingBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的礼物和发出的礼物界面
 */

public class ReceiveSendGiftActivity extends MyBaseActivity<TabPagerBindingBase> {
    /**
     * Index of the tab currently styled as selected; it starts at 0.
     */
    private int selectedIndex;
    /**
     * The tab styled just before the last change, used to undo its enlargement.
     */
    private int previousIndex;
    /**
     * Cached by getFragments so the pager always receives the same page instances.
     */
    private List<Fragment> fragments;
    /**
     * Page opened by setupViewPager; updated on every selection.
     */
    private int currentItem;

    /**
     * Shifts the indexes: the old selection moves to previousIndex and the new position becomes
     * selectedIndex. The new title is made bold and scaled from 1.0 to 1.3 over 1000 ms. When the
     * tab really changed, the old title scales back to 1.0 and loses bold. Example: swiping from
     * page 0 to 1 grows tab 1 and shrinks tab 0.
     */
    private void updateTabScale(int position) {
        currentItem = position;
        previousIndex = selectedIndex;
        selectedIndex = position;
        TextView titleView = binding.tabLayout.getTitleView(selectedIndex);
        titleView.getPaint().setFakeBoldText(true);
        //插值器　缩放
        AnimatorSet combination = new AnimatorSet();
        ObjectAnimator objectAnimatorScaleX1 = ObjectAnimator.ofFloat(titleView, "scaleX", 1.0f,
                1.3f);
        ObjectAnimator objectAnimatorScaleY1 = ObjectAnimator.ofFloat(titleView, "scaleY", 1.0f,
                1.3f);

        combination.setDuration(1000);
        combination.setInterpolator(new DecelerateInterpolator());
        combination.play(objectAnimatorScaleX1).with(objectAnimatorScaleY1);
        combination.start();
        // The indexes are equal on the first call with 0, when there is no earlier tab to shrink.
        if (previousIndex != selectedIndex) {
            TextView previousTitle = binding.tabLayout.getTitleView(previousIndex);
            ObjectAnimator objectAnimatorScaleX2 = ObjectAnimator.ofFloat(previousTitle, "scaleX",
                    1.3f, 1.0f);
            ObjectAnimator objectAnimatorScaleY2 = ObjectAnimator.ofFloat(previousTitle, "scaleY",
                    1.3f,
                    1.0f);

            combination.setDuration(1000);
            combination.setInterpolator(new DecelerateInterpolator());
            combination.play(objectAnimatorScaleX2).with(objectAnimatorScaleY2);
            combination.start();

            previousTitle.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Created lazily once. Index 0 holds received gifts and index 1 sent gifts, matching the order
     * in getTitles.
     */
    private List<Fragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new ReceiveGiftFragment());
            fragments.add(new SendGiftFragment());
        }
        return fragments;
    }

    /**
     * Builds a new list on each call. Its order must line up with getFragments, since the pager
     * adapter reads both by the same position.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.person_i_receive_gift));
        titles.add(getString(R.string.person_i_send_gift));
        return titles;
    }

    private void setupViewPager() {

        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(getSupportFragmentManager(), getFragments(), getTitles());
        binding.viewPager.setAdapter(pagerAdapter);

        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabScale(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Bound after setAdapter so the tab strip has the adapter's titles to read.
        binding.tabLayout.setViewPager(binding.viewPager);

        binding.viewPager.setCurrentItem(currentItem);
        // On first setup selectedIndex is still its default 0, so tab 0 gets the enlarged bold
        // style here.
        if (selectedIndex == 0) {
            updateTabScale(0);
        }


    }


    private void adjustStatusBar() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.vStatusBar.getLayoutParams();
        // Top margin is the status bar height plus 50 dp in pixels. For example, a 72 px status
        // bar at 3x density gives 72 + 150 = 222 px.
        layoutParams.topMargin = DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(ReceiveSendGiftActivity.this, 50f);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_receive_send_gift;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView3(Bundle bundle) {
        // White status bar plus light mode, so the status icons are drawn for a light background.
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,
                R.color.white), 0);

        StatusBarUtils.setLightMode(this);
        adjustStatusBar();
        // The pager is set up last, after the status bar spacing is in place.
        setupViewPager();
    }

    @Override
    protected void loadData() {
    }


}
