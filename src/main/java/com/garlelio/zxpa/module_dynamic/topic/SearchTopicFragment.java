/*
 * Runs topic searches for the keyword typed in TopicActivity and shows either the matching topics
 * or a prompt holding the keyword itself. search stores the keyword and asks the view model to
 * query. The LiveData observer then shows the result list, or calls showTopicPrompt when nothing
 * matches. Tapping a result, or the prompt's keyword, sends that text under event tag 1021 to
 * TopicActivity. showList returns to the list state and forgets the keyword, so the next search is
 * not skipped.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garlelio.zxpa.common_server.bean.SearchTopicBean;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.databinding.SearchListBaseBinding;

public class SearchTopicFragment extends BaseViewModelToolbarFragment<SearchTopicViewModel, SearchListBaseBinding> {
    public static SearchTopicFragment newInstance() {
        return new SearchTopicFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment_search_topic;
    }


    @Override
    protected SearchTopicViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchTopicViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((SearchListBaseBinding)binding).tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typed keyword itself as the chosen topic, so the user can pick a topic
                // that had no search match.
                MyRxbus2.getInstance().send(1021,keyword);
            }
        });
    }

    @Override
    protected void initObserver() {

        getViewModel().getLiveData().observe(this, new Observer<SearchTopicBean.DataBean>() {
            @Override
            public void onChanged(SearchTopicBean.DataBean data) {
                // Null data, a null list or an empty list all count as no match and show the
                // prompt instead.
                if (data != null && data.getList()!= null && !data.getList().isEmpty()) {
                    ((SearchListBaseBinding)binding).recyclerView.setVisibility(View.VISIBLE);
                    ((SearchListBaseBinding)binding).tvCreateTopic.setVisibility(View.GONE);
                    ((SearchListBaseBinding)binding).tvTopic.setVisibility(View.GONE);
                    adapter.setNewData(data.getList());
                }else {
                    // The prompt shows the last keyword passed to search. For example, searching
                    // 'abc' with no results shows '#abc'.
                    showTopicPrompt(keyword);
                }
            }
        });
    }

    private SearchTopicAdapter adapter;
    /**
     * Last keyword actually searched. search compares against it to skip repeats, and showList
     * resets it to null.
     */
    private String keyword;
    private void setupResults(){
        adapter = new SearchTopicAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with SearchTopicFragment.this because the listener's adapter parameter
                // shadows the field.
                String topic = SearchTopicFragment.this.adapter.getData().get(position).getName();
                MyRxbus2.getInstance().send(1021,topic);
            }
        });
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setAlignItems(2);
        layoutManager.setJustifyContent(0);
        ((SearchListBaseBinding)binding).recyclerView.setLayoutManager(layoutManager);
        ((SearchListBaseBinding)binding).recyclerView.setAdapter(adapter);
    }
    @Override
    protected void initData() {
        super.initData();
        setupResults();
    }

    /**
     * Returns the view to the list state and clears the prompt and the remembered keyword;
     * adapter contents are kept.
     */
    public void showList() {
        ((SearchListBaseBinding)binding).tvCreateTopic.setVisibility(View.GONE);
        ((SearchListBaseBinding)binding).tvTopic.setVisibility(View.GONE);
        ((SearchListBaseBinding)binding).recyclerView.setVisibility(View.VISIBLE);
        ((SearchListBaseBinding)binding).tvTopic.setText("");
        keyword = null;
    }
    public void search(String key) {
        // Empty keys and repeats are ignored. Searching 'ab' twice in a row sends one request, but
        // once showList has cleared keyword, the same 'ab' is searched again.
        if(!TextUtils.isEmpty(key) && !TextUtils.equals(key,keyword)) {
            keyword = key;
            getViewModel().hasPermission(keyword);
        }
    }

    public void showTopicPrompt(String keyword) {
        ((SearchListBaseBinding)binding).recyclerView.setVisibility(View.GONE);
        ((SearchListBaseBinding)binding).tvCreateTopic.setVisibility(View.VISIBLE);
        ((SearchListBaseBinding)binding).tvTopic.setVisibility(View.VISIBLE);
        ((SearchListBaseBinding)binding).tvTopic.setText("#" + keyword);
    }
}
