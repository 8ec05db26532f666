/*
 * Shows hot topics in the first section and newest topics in the second, each as a flex-laid-out
 * list, and sends a tapped topic under event tag 1021, which TopicActivity subscribes to. initData
 * builds both adapters before asking the view model to load. The LiveData observer registered in
 * initObserver can then fill them when the response arrives. Each section (icon, title and list)
 * is hidden when its list comes back null or empty.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garlelio.zxpa.common_server.bean.NewestHotTopicBean;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.databinding.RecyclerLayoutBinding;

public class NewestHotTopicFragment extends BaseViewModelToolbarFragment<NewestHotTopicViewModel, RecyclerLayoutBinding> {
    public static NewestHotTopicFragment newInstance() {
        return new NewestHotTopicFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment_hot_newest_topic;
    }


    @Override
    protected NewestHotTopicViewModel createViewModel() {
        return ViewModelProviders.of(this).get(NewestHotTopicViewModel.class);
    }


    @Override
    protected void initObserver() {
        // The observer is bound to this fragment's lifecycle, and each new DataBean refreshes both
        // sections through showTopics.
        getViewModel().getLiveData().observe(this, new Observer<NewestHotTopicBean.DataBean>() {
            @Override
            public void onChanged(NewestHotTopicBean.DataBean data) {
                showTopics(data);
            }
        });
    }

    /**
     * Both adapters are created in initData before the request starts, so showTopics finds them
     * built for data loaded by this fragment.
     */
    private NewestHotTopicAdapter newestAdapter;
    private NewestHotTopicAdapter hotAdapter;
    private void setupNewestTopics(){
        newestAdapter = new NewestHotTopicAdapter();
        newestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so after setNewData the position maps to
                // the latest list.
                String topic = newestAdapter.getData().get(position).getTopic();
                MyRxbus2.getInstance().send(1021,topic);
            }
        });
        // The same numeric flex settings are used in setupHotTopics and
        // SearchTopicFragment.setupResults, so all topic lists lay out alike.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(0);

        layoutManager.setFlexWrap(1);
        layoutManager.setAlignItems(2);
        layoutManager.setJustifyContent(0);
        ((RecyclerLayoutBinding)binding).rvSecond.setLayoutManager(layoutManager);
        ((RecyclerLayoutBinding)binding).rvSecond.setAdapter(newestAdapter);
    }
    /**
     * Mirror of setupNewestTopics bound to rvFirst instead of rvSecond. The click handler reads
     * hotAdapter, not the listener's adapter parameter.
     */
    private void setupHotTopics(){
        hotAdapter = new NewestHotTopicAdapter();
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String topic = hotAdapter.getData().get(position).getTopic();
                MyRxbus2.getInstance().send(1021,topic);
            }
        });
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setAlignItems(2);
        layoutManager.setJustifyContent(0);
        ((RecyclerLayoutBinding)binding).rvFirst.setLayoutManager(layoutManager);
        ((RecyclerLayoutBinding)binding).rvFirst.setAdapter(hotAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        setupNewestTopics();
        setupHotTopics();
        // Must follow both setup calls, because the response reaches showTopics through LiveData
        // and showTopics calls setNewData on both adapters.
        getViewModel().getSimOperator();
    }

    /**
     * A null DataBean leaves both sections as they were. Otherwise each section is shown or hidden
     * on its own. For example, three hot topics and an empty newest list show only the first
     * section.
     */
    private void showTopics(NewestHotTopicBean.DataBean data) {
       if (data == null) {
            return;
        }
        if (data.getNewestTopics() != null && !data.getNewestTopics().isEmpty()) {
           // setNewData replaces the adapter's list rather than appending, so a repeated load does
           // not duplicate entries.
           newestAdapter.setNewData(data.getNewestTopics());
            ((RecyclerLayoutBinding)binding).ivSecond.setVisibility(View.VISIBLE);
            ((RecyclerLayoutBinding)binding).tvSecond.setVisibility(View.VISIBLE);
            ((RecyclerLayoutBinding)binding).rvSecond.setVisibility(View.VISIBLE);
        } else {
            ((RecyclerLayoutBinding)binding).ivSecond.setVisibility(View.GONE);
            ((RecyclerLayoutBinding)binding).tvSecond.setVisibility(View.GONE);
            ((RecyclerLayoutBinding)binding).rvSecond.setVisibility(View.GONE);
        }
        if (data.getHotTopics() != null && !data.getHotTopics().isEmpty()) {
            hotAdapter.setNewData(data.getHotTopics());
            ((RecyclerLayoutBinding)binding).ivFirst.setVisibility(View.VISIBLE);
            ((RecyclerLayoutBinding)binding).tvFirst.setVisibility(View.VISIBLE);
            ((RecyclerLayoutBinding)binding).rvFirst.setVisibility(View.VISIBLE);
        } else {
            ((RecyclerLayoutBinding)binding).ivFirst.setVisibility(View.GONE);
            ((RecyclerLayoutBinding)binding).tvFirst.setVisibility(View.GONE);
            ((RecyclerLayoutBinding)binding).rvFirst.setVisibility(View.GONE);
        }
    }

}
