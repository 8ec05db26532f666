/*
 * Shows a banner carousel above a tabbed pager of dynamic lists, one tab per category. initData
 * sizes the banner and pager, asks the DynamicTypeViewModel for categories and starts the banner
 * load. The category live data observed in initObserver feeds showTypes, which builds one
 * DynamicListFragment and one title per category and hands them to setupViewPager. listBeans,
 * fragments and titles are filled together in the same order, and refreshItems relies on that
 * shared indexing. Banner data comes through a separate BannerViewModel, whose observer configures
 * the carousel and its click routing.
 */
package com.garlelio.zxpa.module_dynamic;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_server.bean.BannerBean;
import com.garlelio.zxpa.common_server.bean.DynamicType;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.module_dynamic.banner.BannerViewModel;
import com.garlelio.zxpa.module_dynamic.databinding.BannerTabsBaseBinding;
import com.garlelio.zxpa.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.garlelio.zxpa.module_dynamic.dynamic_list.BannerImageAdapter;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicListFragment;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicListPagerAdapter;
import com.garlelio.zxpa.module_dynamic.js2android.WebViewActivity;
import com.garlelio.zxpa.module_dynamic.type.DynamicTypeViewModel;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicNewestFragment extends BaseViewModelToolbarFragment<DynamicTypeViewModel, BannerTabsBaseBinding> {

    /**
     * Parallel to listBeans and titles: index i holds the list page for category i. These stay
     * null until the first non-empty category list arrives.
     */
    private List<DynamicListFragment> fragments;
    private List<String> titles;
    private List<DynamicType.DataBean.ListBean> listBeans;
    /**
     * Created on the first loadBanners call so its observer is registered only once; later calls
     * just request fresh data.
     */
    private BannerViewModel bannerViewModel;

    public DynamicNewestFragment() {
        // Required empty public constructor
    }

    public static DynamicNewestFragment newInstance() {
        DynamicNewestFragment fragment = new DynamicNewestFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Banner spans the screen width minus 24dp at a 4.2:1 ratio
        int bannerHeight = (int) ((double) (DensityUtils.getScreenWidth(activity) -
                DensityUtils.dp2px(activity, 24)) / 4.2);
        // With a 1080px-wide screen and 24dp at 72px, the height is (1080 - 72) / 4.2 = 240px,
        // truncated by the int cast.
        ViewGroup.LayoutParams lp = binding.banner.getLayoutParams();
        lp.height = bannerHeight;
        binding.banner.setLayoutParams(lp);
        ViewGroup.LayoutParams vpLp = binding.viewPager.getLayoutParams();
        // Pager height is the screen height less 110dp, for example 2340px - 330px = 2010px at
        // three pixels per dp.
        vpLp.height = DensityUtils.getScreenHeight(activity) - DensityUtils.dp2px(activity, 110);
        binding.viewPager.setLayoutParams(vpLp);
        // The category result is not returned here; it arrives through the live data observed in
        // initObserver.
        getViewModel().loadCategory(0);
        loadBanners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment_newest;
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<DynamicType.DataBean>() {
            @Override
            public void onChanged(DynamicType.DataBean bean) {
                if (bean != null) {
                    showTypes(bean.getList());
                }
            }
        });
    }

    /**
     * Matches position against category ids, not tab indexes, and refreshes the page at the same
     * index as each match. With ids [3, 5, 9], refreshItems(5) refreshes only tab 1, while 7
     * refreshes all three. Before the tabs exist the call does nothing, and the size check skips
     * any index that has no page.
     */
    public void refreshItems(int position) {
        if (listBeans != null
                && !listBeans.isEmpty()
                && fragments != null
                && !fragments.isEmpty()) {
            for (int i = 0; i < listBeans.size(); i++) {
                // Type id 7 refreshes every tab
                if ((listBeans.get(i).getId() == position || 7 == position) && fragments.size() > i) {
                    fragments.get(i).scrollToTopAndRefresh();
                }
            }
        }
    }

    @Override
    protected DynamicTypeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DynamicTypeViewModel.class);
    }

    /**
     * Each call triggers a new banner request; only the first call also creates the view model and
     * its observer.
     */
    private void loadBanners() {
       if (bannerViewModel == null) {
           bannerViewModel = getViewModel(BannerViewModel.class);
           bannerViewModel.getLiveData().observe(this, new Observer<BannerBean.DataBean>() {
               @Override
               public void onChanged(BannerBean.DataBean bean) {
                   // An empty or missing banner list leaves the carousel as it was. Each non-empty
                   // result installs a fresh adapter and restarts the carousel.
                   if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                       binding.banner.setIndicator(new RectangleIndicator(getContext()))
                               .setAdapter(new BannerImageAdapter(activity, bean.getList()))
                               .addBannerLifecycleObserver(DynamicNewestFragment.this)
                               .setOnBannerListener(new OnBannerListener<BannerBean.DataBean.ListBean>() {
                                   @Override
                                   public void OnBannerClick(BannerBean.DataBean.ListBean bannerBean, int i) {
                                       // Click targets are tried in order: a link opens the web
                                       // view, otherwise a route is navigated through ARouter,
                                       // otherwise a dynamic id opens the detail screen. With all
                                       // three empty, the click does nothing.
                                       if (bannerBean == null) return;
                                       if (!TextUtils.isEmpty(bannerBean.getLink())) {
                                           WebViewActivity.launch(activity, bannerBean.getLink());
                                       } else if (!TextUtils.isEmpty(bannerBean.getRoute())) {
                                           ARouter.getInstance().build(bannerBean.getRoute()).navigation();
                                       } else if (!TextUtils.isEmpty(bannerBean.getDynamic_id())) {
                                           DynamicDetailActivity.start(DynamicNewestFragment.this, bannerBean.getDynamic_id());
                                       }
                                   }
                               }).start();
                   }
               }
           });
       }
       bannerViewModel.loadBanners();
    }

    private void showTypes(List<DynamicType.DataBean.ListBean> list) {
        // A null or empty list keeps the current tabs, which also guarantees that setupViewPager
        // has at least one title.
        if (list == null || list.isEmpty()) return;
        this.listBeans = list;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        for (DynamicType.DataBean.ListBean bean : list) {
            fragments.add(DynamicListFragment.newInstance("newest", "", bean.getId()));
            titles.add(bean.getName());
        }
        setupViewPager();
    }

    private void setupViewPager() {
        ViewPager viewPager = findView(R.id.view_pager);
        viewPager.setAdapter(new DynamicListPagerAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Enlarges the selected tab's title to 17 and sets every other title to 16.
                for (int j = 0; j < titles.size(); j++) {
                    TextView titleView = binding.tabLayout.getTitleView(j);
                    if (i == j) {
                        titleView.setTextSize(17);
                    } else {
                        titleView.setTextSize(16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to ten pages on each side of the current one alive, so switching among that
        // many tabs does not recreate their lists.
        viewPager.setOffscreenPageLimit(10);
        binding.tabLayout.setViewPager(viewPager);
        // The first page is shown without a selection change, so its title is enlarged here to
        // match the listener's sizing.
        binding.tabLayout.getTitleView(0).setTextSize(17);
    }
}
