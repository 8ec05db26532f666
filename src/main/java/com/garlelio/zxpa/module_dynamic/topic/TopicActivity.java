/*
 * Hosts topic selection with a search box over two fragments that share one container. The
 * newest/hot lists are shown while the box is empty, and search results once text is typed. Both
 * fragments are created lazily, added together and switched with show/hide transactions. A topic
 * chosen in either fragment arrives as an RxBus event with tag 1021, which puts it into the result
 * intent and closes the activity.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.module_dynamic.databinding.SearchLayoutBinding;
import com.garlelio.zxpa.module_dynamic.R;

public class TopicActivity extends MyBaseActivity<SearchLayoutBinding> {
    private NewestHotTopicFragment newestFragment;
    private SearchTopicFragment searchFragment;
    //最新话题与热门话题
    private NewestHotTopicFragment getNewestFragment(){
        // Creates one instance per activity on first use, so the add, show and hide transactions
        // all refer to the same fragment.
        if(newestFragment == null){
            newestFragment = NewestHotTopicFragment.newInstance();
        }
        return newestFragment;
    }
    //搜索话题
    private SearchTopicFragment getSearchFragment(){
        if(searchFragment == null){
            searchFragment = SearchTopicFragment.newInstance();
        }
        return searchFragment;
    }
    private void showNewestFragment(){
        // Showing one fragment and hiding the other in a single transaction keeps just one of them
        // visible in the shared container.
        getSupportFragmentManager().beginTransaction().show(getNewestFragment())
                .hide(getSearchFragment())
                .commitAllowingStateLoss();
    }
    private void showSearchFragment(){
        getSupportFragmentManager().beginTransaction().show(getSearchFragment())
                .hide(getNewestFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_select_topic;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering here lets receiveSelectTopic get the tag-1021 events sent by both fragments.
        MyRxbus2.getInstance().register(this);
        showNewestFragment();

    }

    @Override
    protected void initListener() {

        ((SearchLayoutBinding)binding).toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        ((SearchLayoutBinding)binding).tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((SearchLayoutBinding)binding).etSearch.setText("");
                // setText("") above already fires afterTextChanged with empty text, which switches
                // to the newest fragment and calls showList as well.
                getSearchFragment().showList();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow( ((SearchLayoutBinding)binding).etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        ((SearchLayoutBinding)binding).etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty box returns to the newest/hot lists and resets the search fragment, so
                // retyping the same keyword searches again.
                if (s.length() == 0) {
                    showNewestFragment();
                    ((SearchLayoutBinding)binding).tvCancel.setVisibility(View.GONE);
                    getSearchFragment().showList();
                } else {
                    showSearchFragment();
                    ((SearchLayoutBinding)binding).tvCancel.setVisibility(View.VISIBLE);
                    // The field is non-null here because showSearchFragment has just called
                    // getSearchFragment. Each edit searches the whole current text: typing 'a'
                    // then 'b' searches 'a', then 'ab'.
                    searchFragment.search(s.toString());

                }
            }
        });
        // Both fragments are added to fl_main in one transaction, and only the show/hide calls
        // decide which one is visible.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main,getSearchFragment())
                .add(R.id.fl_main,getNewestFragment())
                .commitAllowingStateLoss();

    }

    @Subscribe(eventTag = 1021)
    public void receiveSelectTopic(String topic){
        // Reuses the intent that launched this activity as the result intent, adding the chosen
        // topic under the "topic" extra.
        Intent intent = getIntent();
        //将需要修改的数据对象传递到处理意图中去
        intent.putExtra("topic", topic);
        TopicActivity.this.setResult(2, intent);
        finish();
    }
    public static void start(Activity activity) {
        Intent i = new Intent(activity, TopicActivity.class);
        // Launched for a result with request code 0, so after a topic is chosen the caller sees
        // request code 0, result code 2 and the "topic" extra.
        activity.startActivityForResult(i, 0);
    }
}
