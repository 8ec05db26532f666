/*
 * Shows one topic's posts as a paged list, with a header for the topic's post count and a follow
 * button. initData reads topic_id from the intent and then asks for page 1 and for the topic
 * details. List pages come back through the main view model's LiveData. Topic details, likes and
 * follows each use a view model that is created, with its observer, on first use. Taps disable the
 * like or follow button, and handleResult or the reply observers enable it again. clickedPosition
 * records the tapped row and is sent with each like request, so the reply can point back to that
 * row.
 */
package com.garlelio.zxpa.module_dynamic.topic.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_list.DynamicListViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.common_server.bean.TopicDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.databinding.DynamicStatsBaseBinding;
import com.garlelio.zxpa.module_dynamic.databinding.TitleBarLayoutBinding;
import com.garlelio.zxpa.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicListAdapter;
import com.garlelio.zxpa.module_dynamic.topic.follow.CancelFollowTopicViewModel;
import com.garlelio.zxpa.module_dynamic.topic.follow.FollowTopicViewModel;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情页
 * */
public class TopicDetailActivity extends MyBaseVmActivity<DynamicListViewModel, TitleBarLayoutBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Paged list wrapper whose adapter holds the posts and the header added in initHeader.
     */
    private MyRecyclerView<DynamicListBean.DataBean.DynamicBean, DynamicListAdapter> recyclerView;
    private DynamicLikeViewModel likeViewModel;
    private DynamicCancelLikeViewModel cancelLikeViewModel;
    private TopicDetailViewModel topicDetailViewModel;
    private DynamicStatsBaseBinding headerBinding;
    private FollowTopicViewModel followTopicViewModel;
    private CancelFollowTopicViewModel cancelFollowTopicViewModel;
    /**
     * Follow state shown on the header button. It is set from the topic details, flipped by follow
     * and unfollow replies, and read by toggleFollow to choose the request.
     */
    private boolean isFollowed = false;
    private String topicId;
    /**
     * Running sum of vertical scroll deltas, used as the distance for the title bar fade.
     */
    private int scrollY = 0;
    /**
     * Row of the last like tap or opened post, -1 until a row is clicked.
     */
    private int clickedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_topic_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.ivBackBg.setOnClickListener(v -> finish());
        initRecyclerView();
        // Must run after initRecyclerView, because the header is inflated against recyclerView and
        // added to its adapter.
        initHeader();
    }

    @Override
    protected void initData() {
        // Each non-null result's list goes to recyclerView.setList; null results are ignored.
        getViewModelInstance().getLiveData().observe(this, new Observer<DynamicListBean.DataBean>() {
            @Override
            public void onChanged(DynamicListBean.DataBean data) {
                if (data != null) {
                    recyclerView.setList(data.getList());
                }
            }
        });

        // Without a topic_id extra, topicId stays null, so loadTopicDetail returns at once and the
        // follow requests send nothing.
        if (getIntent() != null && getIntent().hasExtra("topic_id")) {
            topicId = getIntent().getStringExtra("topic_id");
        }
        // 加载话题下动态列表
        loadPage(1);
        // 加载话题详情
        loadTopicDetail();
    }

    @Override
    protected DynamicListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DynamicListViewModel.class);
    }

    @Override
    protected void handleResult(StatusResult statusResult) {
        super.handleResult(statusResult);
        // getState names the view model that reported. Likes map to 0 and 1 and follows map to 2
        // and 3. Any other state keeps -1, matches no case below, and gets only the base handling.
        int type = -1;
        switch (statusResult.getState()){
            case "DynamicLikeViewModel":
                //点赞
                type = 0;
                break;
            case "DynamicCancelLikeViewModel":
                //取消点赞
                type = 1;
                break;
            case "FollowTopicViewModel": //关注话题
                type = 2;
                break;
            case "CancelFollowTopicViewModel": //取消关注话题
                type = 3;
                break;
        }
        switch (type){
            case 0:
            case 1:
                // For like results a negative code is skipped; otherwise the code goes to the
                // adapter's enableLikeButton, e.g. code 3 calls enableLikeButton(3).
                if(statusResult.getCode() < 0){
                    break;
                }
                recyclerView.getRvAdapter().enableLikeButton(statusResult.getCode());
                break;
            case 2:
            case 3:
                // Re-enables the header button that toggleFollow disabled.
                headerBinding.tvFollow.setEnabled(true);
                break;
        }
    }

    /**
     * 初始化动态列表
     * */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DynamicListAdapter adapter = new DynamicListAdapter(new ArrayList<>(), false);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setRvAdapter(adapter);
        // The wrapper passes the page number to load; retry always asks for page 1.
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        });
        recyclerView.setRetryLoadViewEnable(true);
        recyclerView.setRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                loadPage(1);
            }
        });
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
              super.onScrolled(recyclerView, dx, dy);
              //滚动距离越大，标题栏越不透明，400 为渐变的距离
              scrollY += dy;
              // E.g. scrollY 100 gives the title background and status view alpha 0.25 and the
              // back button 0.75; from 400 on they stay at 1, 1 and 0.
              if (scrollY/400f < 1){
                  binding.vTitleBg.setAlpha(scrollY/400f);
                  binding.vState.setAlpha(scrollY/400f);
                  binding.ivBackBg.setAlpha(1 - scrollY/400f);
              }else {
                  binding.vTitleBg.setAlpha(1);
                  binding.vState.setAlpha(1);
                  binding.ivBackBg.setAlpha(0);
              }
          }
      });
        TextView emptyTv = recyclerView.getNoDataView().findViewById(R.id.tv_empty);
        emptyTv.setText(getString(R.string.no_dynamic_data_4_topic));
    }

    /**
     * 初始化列表头部
     * */
    private void initHeader() {
        // Inflated with the list as parent but not attached, so the adapter can add it as a
        // header.
        View headerView = getLayoutInflater().inflate(R.layout.dynamic_layout_topic_detail_header, recyclerView, false);
        headerBinding = DataBindingUtil.bind(headerView);
        // If bind returns null, no header is added and headerBinding stays null, which
        // bindTopicInfo checks before use.
        if (headerBinding != null) {
            recyclerView.getRvAdapter().addHeaderView(headerView);
            headerBinding.tvFollow.setOnClickListener(v -> toggleFollow());
        }
    }

    /**
     * 关注（取消关注）
     */
    private void toggleFollow() {
        // Picks the request from the current state, then disables the button until a reply enables
        // it. With an empty topicId no request is sent, yet the button is still disabled.
        if (isFollowed) {
            cancelFollowTopic();
        } else {
            followTopic();
        }
        headerBinding.tvFollow.setEnabled(false);
    }

    private void cancelFollowTopic() {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        // Created once, so repeated taps reuse one observer instead of stacking new ones.
        if (cancelFollowTopicViewModel == null) {
            cancelFollowTopicViewModel = getViewModel(CancelFollowTopicViewModel.class);
            cancelFollowTopicViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    // The reply flips the state and sets the label back to the follow text.
                    isFollowed = false;
                    headerBinding.tvFollow.setEnabled(true);
                    headerBinding.tvFollow.setText(getString(R.string.dynamic_follow_topic));
                }
            });
        }
        cancelFollowTopicViewModel.cancelFollowTopic(topicId);
    }

    private void followTopic() {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        // Created once, like the unfollow view model, so only one observer is ever attached.
        if (followTopicViewModel == null) {
            followTopicViewModel = getViewModel(FollowTopicViewModel.class);
            followTopicViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    isFollowed = true;
                    headerBinding.tvFollow.setEnabled(true);
                    headerBinding.tvFollow.setText(getString(R.string.dynamic_cancel_follow_topic));
                }
            });
        }
        followTopicViewModel.followTopic(topicId);
    }

    @Override
    protected void onErrorMessage(String msg) {
        super.onErrorMessage(msg);
        recyclerView.showErrorView();
    }

    /**
     * 点赞动态
     * */
    public void like(String id) {
        // The observer marks the row named by the reply's position as liked (1). Null data or a
        // negative position is ignored.
        if (likeViewModel == null) {
            likeViewModel = getViewModel(DynamicLikeViewModel.class);
            likeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean data) {
                    if (data != null && data.getPosition() >= 0) {
                        ((DynamicListAdapter) recyclerView.getRvAdapter()).updateLikeState(data.getPosition(), 1);
                    }
                }
            });
        }
        // clickedPosition is sent along so the reply can name the row to update.
        likeViewModel.likeDynamic(id, "dynamic", clickedPosition);
    }

    public void cancelLike(String id) {
        if (cancelLikeViewModel == null) {
            cancelLikeViewModel = getViewModel(DynamicCancelLikeViewModel.class);
            cancelLikeViewModel.getLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean data) {
                    // Same as the like observer, but it sets the row's state to 0.
                    if (data != null && data.getPosition() >= 0) {
                        ((DynamicListAdapter) recyclerView.getRvAdapter()).updateLikeState(data.getPosition(), 0);
                    }
                }
            });
        }
        cancelLikeViewModel.cancelLike(id, "dynamic", clickedPosition);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes recyclerView.getList(); a null entry ends the click handling.
        DynamicListBean.DataBean.DynamicBean bean = (DynamicListBean.DataBean.DynamicBean) recyclerView.getList().get(position);
        if (bean == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_like) { // 点赞或取消点赞
            // Recorded first, because handleLike and the like requests read clickedPosition.
            clickedPosition = position;
            handleLike(bean);
        } else if (viewId == R.id.iv_avatar || viewId == R.id.tv_name) { //点击头像或者用户昵称
            openUserInfo(bean.getUser_id());
        } else if (viewId == R.id.iv_pic || viewId == R.id.iv_pic_1) { //图片位置
            // Each picture view maps to a zero-based image index. iv_pic and iv_pic_1 both open 0,
            // and iv_pic_9 opens 8.
            previewImages(position, 0);
        } else if (viewId == R.id.iv_pic_2) { //图片位置
            previewImages(position, 1);
        } else if (viewId == R.id.iv_pic_3) { //图片位置
            previewImages(position, 2);
        } else if (viewId == R.id.iv_pic_4) { //图片位置
            previewImages(position, 3);
        } else if (viewId == R.id.iv_pic_5) { //图片位置
            previewImages(position, 4);
        } else if (viewId == R.id.iv_pic_6) { //图片位置
            previewImages(position, 5);
        } else if (viewId == R.id.iv_pic_7) { //图片位置
            previewImages(position, 6);
        } else if (viewId == R.id.iv_pic_8) { //图片位置
            previewImages(position, 7);
        } else if (viewId == R.id.iv_pic_9) { //图片位置
            previewImages(position, 8);
        }
    }

    /**
     * 点赞或取消点赞，未登录时跳转登录页
     */
    public void handleLike(DynamicListBean.DataBean.DynamicBean bean) {
        // With an empty token, neither the button nor any request is touched.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        // Disabled before sending; handleResult later passes the status code to enableLikeButton.
        recyclerView.getRvAdapter().disableLikeButton(clickedPosition);
        String id = bean.getId();
        // is_like 0 sends a like; any other value sends an unlike.
        if (bean.getIs_like() == 0) {
            like(id);
        } else {
            cancelLike(id);
        }
    }

    private void previewImages(int position, int activePosition) {
        List<DynamicListBean.DataBean.DynamicBean> list = recyclerView.getRvAdapter().getData();
        if (list.isEmpty()) {
            return;
        }
        DynamicListBean.DataBean.DynamicBean item = recyclerView.getRvAdapter().getData().get(position);
        if (item == null) {
            return;
        }

        List<DynamicListBean.DataBean.Img> imgList = ((DynamicListBean.DataBean.DynamicBean) recyclerView.getList().get(position)).getOimgs();
        List<PreviewPicBean> previewPicList = new ArrayList<>();
        // Null image entries are skipped and null URLs become empty strings, so the preview list
        // can be shorter than getOimgs.
        for(int i=0; i<imgList.size(); i++){
            if(imgList.get(i) != null){
                String url = imgList.get(i).getUrl();
                if(url == null){
                    url = "";
                }
                previewPicList.add(new PreviewPicBean(url));
            }
        }
        GPreviewBuilder builder = GPreviewBuilder.from(this);
        // Opens the previewer at activePosition, with a number indicator and dragging turned off.
        builder.setData(previewPicList)
                .setCurrentIndex(activePosition)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 进入动态详情
        if(recyclerView.getList().size() > position){
            DynamicListBean.DataBean.DynamicBean bean = (DynamicListBean.DataBean.DynamicBean) recyclerView.getList().get(position);
            String id = bean.getId();
            if (!TextUtils.isEmpty(id)) {
                clickedPosition = position;
                DynamicDetailActivity.start(this, id);
            }
        }
    }

    /**
     * 打开用户主页
     * */
    private void openUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // Opened for a result with request code 10001.
            ARouter.getInstance().build("/person/user_info").withString("user_id", userId)
             .navigation(this, 10001);
        }
    }

    /**
     * 加载话题下动态列表
     */
    private void loadPage(int page) {
        // The page is 1 from the first load or retry, or whatever the load-more listener passes.
        getViewModelInstance().loadTopicList(topicId, page);
    }

    /**
     * 加载话题信息
     */
    private void loadTopicDetail() {
        // With no topic id, no detail request is sent and the header keeps its layout defaults.
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        if (topicDetailViewModel == null) {
            topicDetailViewModel = getViewModel(TopicDetailViewModel.class);
            topicDetailViewModel.getLiveData().observe(this, new Observer<TopicDetailBean.DataBean>() {
                @Override
                public void onChanged(TopicDetailBean.DataBean data) {
                    bindTopicInfo(data);
                }
            });
        }
        // Sends the topic detail request; the observer above receives the result.
        topicDetailViewModel.hasPermission(topicId);
    }

    /**
     * 绑定话题信息
     * */
    private void bindTopicInfo(TopicDetailBean.DataBean data) {
        if (headerBinding == null || data == null) {
            return;
        }
        // E.g. dynamic_num 12 shows "12条动态", and topic "cats" sets the title to "#cats". is_follow
        // 1 means followed; any other value means not followed.
        headerBinding.tvDynamicNum.setText(data.getDynamic_num() + "条动态");
        isFollowed = data.getIs_follow() == 1;
        headerBinding.tvFollow.setText(getString(isFollowed ? R.string.dynamic_cancel_follow_topic : R.string.dynamic_follow_topic));
        binding.tvTitle.setText("#"+ data.getTopic());
    }

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent before the base class sets up the content. binding is
        // used only after that, and the title background and status view start at alpha 0 so the
        // scroll fade begins from zero.
        StatusBarUtils.setTransparentStatusBar(this);
        super.initContentView(savedInstanceState);
        binding.vTitleBg.setAlpha(0);
        binding.vState.setAlpha(0);
    }

    /**
     * 启动话题详情页
     * */
    public static void start(Activity activity, String topicId) {
        // The id travels as the topic_id extra that initData reads.
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic_id", topicId);
        activity.startActivity(intent);
    }
}
