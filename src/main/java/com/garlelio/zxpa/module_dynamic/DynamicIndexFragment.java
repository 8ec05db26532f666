/*
 * Hosts the dynamic feed tabs and a daily sign-in flow. setupViewPager puts three pages (follow
 * list, topic index, newest) behind a sliding tab layout, and updateTitleScale grows or shrinks
 * tab titles between 1.0 and 1.3 as pages scroll. Sign-in is a chain of steps. checkSignInInfo
 * requests info, and its result opens SignInInfoDialog. The code chosen in the dialog goes to
 * checkSignInInfoQrCode, whose result closes the dialog and shows a VipGiftPopup. checkIsSignIn
 * shows or hides ivNewest. Each auxiliary view model is created and observed once, on first use.
 * The fragment registers with MyRxbus2 in initView2 and unregisters in onDestroy. User info
 * results are written to KvStoreManager.
 */
package com.garlelio.zxpa.module_dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.common_mvm.user_info.UserInfoViewModel;
import com.garlelio.zxpa.common_server.bean.IsSignInBean;
import com.garlelio.zxpa.common_server.bean.SignInBean;
import com.garlelio.zxpa.common_server.bean.SignInInfoBean;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.common_ui.dialog.VipGiftPopup;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.databinding.SlidingTabsBaseBinding;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicListFragment;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicPagerAdapter;
import com.garlelio.zxpa.module_dynamic.publish.PublishDynamicActivity;
import com.garlelio.zxpa.module_dynamic.sign_in.IsSignInViewModel;
import com.garlelio.zxpa.module_dynamic.sign_in.SignInInfoDialog;
import com.garlelio.zxpa.module_dynamic.sign_in.SignInInfoViewModel;
import com.garlelio.zxpa.module_dynamic.sign_in.SignInViewModel;
import com.garlelio.zxpa.module_dynamic.topic.index.TopicIndexFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicIndexFragment extends BaseViewModelToolbarFragment<UserInfoViewModel, SlidingTabsBaseBinding> {

    private List<Fragment> fragments;
    private List<TextView> titleViews;
    /**
     * currentPage and lastPage hold the settled page and the previous one for updateTitleScale;
     * they start at 0 and 1.
     */
    private int currentPage = 0;
    private int lastPage = 1;
    /**
     * Kept so onActivityResult can forward a category refresh to the newest tab.
     */
    private DynamicNewestFragment newestFragment;
    private SignInInfoViewModel signInInfoViewModel;
    private SignInViewModel signInViewModel;
    /**
     * Replaced each time sign-in info arrives, and dismissed when the sign-in result comes back.
     */
    private SignInInfoDialog signInDialog;
    private IsSignInViewModel isSignInViewModel;

    public static DynamicIndexFragment newInstance() {
        Bundle args = new Bundle();

        DynamicIndexFragment fragment = new DynamicIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment_index;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request 104 / result 105 pair is handled; a missing category_id reads as -1 and
        // is ignored.
        if (requestCode == 104
            && resultCode == 105) {
            int categoryId = data.getIntExtra("category_id", -1);
            if (categoryId != -1 && newestFragment != null) {
                newestFragment.refreshItems(categoryId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView2, so bus events stop reaching this fragment
        // after destruction.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void initView2() {
        super.initView2();

        MyRxbus2.getInstance().register(this);

        binding.ivHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPublish();
            }
        });

        binding.ivSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token the user is sent to login and no sign-in request is made.
                if (TextUtils.isEmpty(UserSession.getToken())) {
                    ARouter
                        .getInstance()
                        .build("/login/index")
                        .navigation();
                    return;
                }

                // ivNewest stays disabled until the sign-in info observer or onStatusChanged with
                // state "SignInInfoViewModel" enables it again.
                binding.ivNewest.setEnabled(false);
                checkSignInInfo();
            }
        });

        binding.ivNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(UserSession.getToken())) {
                    ARouter.getInstance()
                        .build("/login/index")
                        .navigation();
                    return;
                }
                checkSignInInfo();
            }
        });
    }

    @Subscribe(eventTag = 1002)
    public void receiveLogin() {
        // Bus event 1002 triggers a new check of the sign-in state.
        checkIsSignIn();
    }

    @Override
    protected void initData() {
        super.initData();
        setupViewPager();

        checkIsSignIn();
    }

    /**
     * 检查是否已签到
     */
    private void checkIsSignIn() {
        if (isSignInViewModel == null) {
            isSignInViewModel = getViewModel(IsSignInViewModel.class);
            isSignInViewModel.getLiveData().observe(this, new Observer<IsSignInBean.DataBean>() {
                @Override
                public void onChanged(IsSignInBean.DataBean dataBean) {
                    if (dataBean != null) {
                        // An is_sign_in value of 1 hides ivNewest and any other value shows it; a
                        // null result leaves it unchanged.
                        binding.ivNewest.setVisibility(dataBean.getIs_sign_in() == 1
                            ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }

        // Called on every check; the observer registered above receives each result.
        isSignInViewModel.getSimOperator();
    }

    @Override
    protected void initObserver() {
        viewModel.getLiveData().observe(this, new Observer<UserInfoBean.DataBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean.DataBean dataBean) {
                if (dataBean != null) {
                    // Stores the prohibition flag, its reason and the new-user flag.
                    // String.valueOf turns a null reason into the text "null".
                    KvStoreManager.getInstance().putInt("prohibition",
                        dataBean.getIs_prohibition());
                    KvStoreManager.getInstance().putString("prohibition_reason",
                        String.valueOf(dataBean.getProhibition_reason()));
                    KvStoreManager.getInstance().putInt("is_new_user",
                        dataBean.getIs_new_user());
                }
            }
        });
    }

    @Override
    protected void fetchUserInfo() {
        super.fetchUserInfo();
        // Requests user info with an empty argument; the observer in initObserver receives the
        // result.
        getViewModel().hasPermission("");
    }

    public void openPublish() {
        if (TextUtils.isEmpty(UserSession.getToken())){
            ARouter
                .getInstance()
                .build("/login/index")
                .navigation();
            return;
        }

        PublishDynamicActivity.launch(this);
    }

    /**
     * 提交签到
     */
    private void checkSignInInfoQrCode(String qrCode){
        if (signInViewModel == null) {
            signInViewModel = getViewModel(SignInViewModel.class);
            signInViewModel.getLiveData().observe(this, new Observer<SignInBean.DataBean>() {
                @Override
                public void onChanged(@Nullable SignInBean.DataBean dataBean) {
                    // The dialog is dismissed before the null check, so even a null result closes
                    // it. signInDialog is already set here, because this request is only sent from
                    // that dialog's listener.
                    signInDialog.dismiss();
                    if (dataBean == null) return;

                    new VipGiftPopup(getContext(), dataBean.getNum(), dataBean.getVip_num(),
                        dataBean.getDesc(),dataBean.getIs_vip()).showPopupWindow();
                    // Here is_show == 1 shows ivNewest, which is the opposite sense to the
                    // is_sign_in check in checkIsSignIn.
                    binding.ivNewest.setVisibility(dataBean.getIs_show() == 1 ? View.VISIBLE : View.GONE);
                }
            });
        }
        signInViewModel.hasPermission(qrCode);
    }


    /**
     * 检查签到信息
     */
    private void checkSignInInfo() {
        if (signInInfoViewModel == null) {
            signInInfoViewModel = getViewModel(SignInInfoViewModel.class);
            signInInfoViewModel.getLiveData().observe(this, new Observer<SignInInfoBean.DataBean>() {
                @Override
                public void onChanged(@Nullable SignInInfoBean.DataBean dataBean) {
                    binding.ivNewest.setEnabled(true);

                    if (dataBean == null) {
                        return;
                    }

                    // Each non-null result builds a new dialog, and its listener sends the chosen
                    // code to checkSignInInfoQrCode.
                    signInDialog = SignInInfoDialog.newInstance(dataBean);
                    signInDialog.setListener(new SignInInfoDialog.OnSignInListener() {
                        @Override
                        public void onSignIn(String qrCode) {
                            checkSignInInfoQrCode(qrCode);
                        }
                    });
                    signInDialog.show(getFragmentManager());
                }
            });
        }

        signInInfoViewModel.getSimOperator();
    }

    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) findView(R.id.view_pager);
        viewPager.setAdapter(new DynamicPagerAdapter(
                getChildFragmentManager(),
                getFragments(),
                getTitles()
        ));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateTitleScale(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        binding.slidingTabLayout.setViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive whichever one is selected.
        viewPager.setOffscreenPageLimit(2);
        // Index 2 is the newest tab, so the screen opens on it.
        viewPager.setCurrentItem(2);
    }

    private List<Fragment> getFragments() {
        // Built once so that newestFragment stays the instance the adapter holds. Its order must
        // match getTitles: follow, topic, newest.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(DynamicListFragment.newInstance("follow", ""));
            fragments.add(TopicIndexFragment.newInstance());

            newestFragment = DynamicNewestFragment.newInstance();
            fragments.add(newestFragment);
        }

        return fragments;
    }

    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.dynamic_follow));
        titles.add(getString(R.string.dynamic_topic));
        titles.add(getString(R.string.dynamic_newest));
        return titles;
    }

    private TextView getTitleView(int position) {
        // Title views for tabs 0 to 2 are cached on first use; any position above 2 throws.
        if (titleViews == null) {
            titleViews = new ArrayList<>();
            titleViews.add(binding.slidingTabLayout.getTitleView(0));
            titleViews.add(binding.slidingTabLayout.getTitleView(1));
            titleViews.add(binding.slidingTabLayout.getTitleView(2));
        }

        return titleViews.get(position);
    }

    /**
     * ViewPager reports the left page of the pair being scrolled plus a 0–1 offset. When the
     * position changes, the pages shift and the offset is forced to 1.0, so the new page is set to
     * 1.0 and the old one to 1.3 before the drag continues. For example, dragging left from page 2
     * first sets title 1 to 1.0 and title 2 to 1.3. At offset 0.6, title 1 is 1.12 and title 2 is
     * 1.18, and as the offset reaches 0, title 1 ends at 1.3.
     */
    public void updateTitleScale(int position, float positionOffset) {
        // Settled on the current page: only that title is set to 1.3.
        if (position == currentPage && positionOffset == 0) {
            getTitleView(currentPage).setScaleX(1.3f);
            getTitleView(currentPage).setScaleY(1.3f);
            return;
        }

        if (currentPage != position) {
            lastPage = currentPage;
            currentPage = position;
            positionOffset = 1.0f;
        }

        if (currentPage < lastPage) {
            getTitleView(currentPage).setScaleX(1.3f - 0.3f * positionOffset);
            getTitleView(currentPage).setScaleY(1.3f - 0.3f * positionOffset);
            getTitleView(lastPage).setScaleX(1 + 0.3f * positionOffset);
            getTitleView(lastPage).setScaleY(1 + 0.3f * positionOffset);
        } else {
            getTitleView(currentPage).setScaleX(1 + 0.3f * positionOffset);
            getTitleView(currentPage).setScaleY(1 + 0.3f * positionOffset);
            getTitleView(lastPage).setScaleX(1.3f - 0.3f * positionOffset);
            getTitleView(lastPage).setScaleY(1.3f - 0.3f * positionOffset);
        }
    }

    @Override
    protected void onStatusChanged(StatusResult result) {
        super.onStatusChanged(result);
        switch (result.getState()) {
            // Only status changes whose state is "SignInInfoViewModel" are handled, enabling
            // ivNewest again for the next tap.
            case "SignInInfoViewModel":
                binding.ivNewest.setEnabled(true);
                break;
        }
    }
}
