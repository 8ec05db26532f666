/*
 * Shows a list of reward tasks loaded through AdTaskListViewModel. Tapping a row either loads a
 * reward video or opens the game SDK's home screen. When the video SDK reports a reward, or the
 * game SDK reports that the player quit, requestComplete sends the saved task id to
 * CompleteTaskViewModel. A positive result shows CompleteTaskDialog and lowers that task's
 * remaining count in the adapter. lastTaskId links the tap to the later callback, and
 * lastClickTime allows one accepted tap per three seconds.
 */
package com.garlelio.zxpa.module_game.ad_task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.CompleteAdTaskBean;
import com.garlelio.zxpa.common_server.bean.DiamondTaskDetailBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GlideImageLoader;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.ad_task.complete.CompleteTaskViewModel;
import com.garlelio.zxpa.module_game.ad_task.detail.AdTaskListViewModel;
import com.garlelio.zxpa.module_game.databinding.TaskListBinding;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.base.LESdk;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.game.LEGameSdk;
import com.zh.pocket.game.listener.PlayGameListener;
import com.zh.pocket.game.page.GameHomeActivity;

@Route(path = "/game/ad_task")
public class DiamondTaskActivity extends MyBaseVmActivity<AdTaskListViewModel, TaskListBinding> {

    private AdTaskAdapter adapter;

    private RewardVideoAD rewardVideoAd;

    private CompleteTaskViewModel completeTaskViewModel;

    /**
     * Id of the task last started from a row tap, read both when completion is requested and when
     * the result is matched back to a row. It holds one id, so starting a second task before the
     * first reports back replaces it.
     */
    private String lastTaskId;
    /**
     * Epoch millis of the last accepted tap; it starts at 0, so the first tap always passes the
     * three-second check.
     */
    private long lastClickTime;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_diamond_task;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reward video ad created in initView when the screen is destroyed.
        if (rewardVideoAd!=null){
            rewardVideoAd.destroy();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only warns: the list still loads and tasks can still be started without a token.
        if (TextUtils.isEmpty(UserSession.getToken())){
          ToastManager.getInstance().showShort("未登录不能获得收益");
        }

        getViewModelInstance().getSimOperator();
        adapter = new AdTaskAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ignore clicks within 3 seconds of the previous one
                if (System.currentTimeMillis()-lastClickTime<3000){
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // A null item is ignored, but the tap has already reset lastClickTime, so the next
                // tap is still throttled.
                if (DiamondTaskActivity.this.adapter.getItem(position) != null ) {
                    // A video task at zero remaining shows a toast and returns before lastTaskId
                    // changes. A game task at zero still opens, matching the play-again button
                    // state the adapter shows.
                    if (TextUtils.equals(DiamondTaskActivity.this.adapter.getItem(position).getAd_type(), "video")
                            && DiamondTaskActivity.this.adapter.getItem(position).getRemaining_times() ==0){
                        ToastManager.getInstance().showShort("视频任务已完成");
                        return;
                    }

                    if (TextUtils.equals(DiamondTaskActivity.this.adapter.getItem(position).getAd_type(), "video")) {
                        // The outcome comes back through the listener built in initView, whose
                        // onReward leads to completeAdTask.
                        rewardVideoAd.loadAD();
                    } else if (TextUtils.equals(DiamondTaskActivity.this.adapter.getItem(position).getAd_type(), "game")) {
                        // The listener is replaced on every game tap. quitGame toasts the played
                        // duration and passes it to requestComplete, which reports it together
                        // with the task id saved below.
                        LEGameSdk.setPlayGameListener(new PlayGameListener() {
                            @Override
                            public void quitGame(String gameName, int gameDuration) {
                                ToastManager.getInstance().showShort("本次游戏时长" + gameDuration + "秒");
                                requestComplete("game",gameDuration);
                            }

                            @Override
                            public void playGame(String gameName, int gameDuration) {

                            }
                        });
                        openActivity(GameHomeActivity.class);
                    }
                    // Recorded for whichever completion callback arrives next, the video reward or
                    // the game quit.
                    lastTaskId = DiamondTaskActivity.this.adapter.getItem(position).getId();
                }
            }
        });

        binding.rvTask.setAdapter(adapter);
        binding.rvTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Created once per activity; every video row tap calls loadAD on this same instance.
        rewardVideoAd = new RewardVideoAD(this, new RewardVideoADListener() {
            @Override
            public void onPreload() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onADClicked() {
            }

            // Closing the ad, finishing the video and failing to load all destroy the ad through
            // the same null-checked call.
            @Override
            public void onADClosed() {
                // 被关闭
                if (rewardVideoAd != null){
                    rewardVideoAd.destroy();
                }
            }


            @Override
            public void onVideoComplete() {
                // 视频播放完成
                if (rewardVideoAd != null){
                    rewardVideoAd.destroy();
                }
            }

            // The reward callback is the only video event that reports completion.
            @Override
            public void onReward() {
                completeAdTask("video");
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onADLoad() {
            }

            @Override
            public void onFailed(LEError error) {
                if (rewardVideoAd != null){
                    rewardVideoAd.destroy();
                }
            }
        });
        // Hands the SDK a Glide-based loader for the images it displays.
        LESdk.setImageLoader(new GlideImageLoader());
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Each emission replaces the whole list, while a null value leaves the current rows in
        // place.
        getViewModelInstance().getLiveData().observe(this, new Observer<DiamondTaskDetailBean.DataBean>() {
            @Override
            public void onChanged(DiamondTaskDetailBean.DataBean dataBean) {
                if (dataBean != null) {
                    adapter.setNewData(dataBean.getList());
                }

            }
        });

    }

    @Override
    protected AdTaskListViewModel createViewModel() {

        return ViewModelProviders.of(this).get(AdTaskListViewModel.class);
    }



    /**
     * Video completions have no duration, so 0 is sent.
     */
    private void completeAdTask(String adType) {
        requestComplete(adType,0);
    }

    /**
     * Creates the completion view model and its observer only on the first call, so repeated
     * completions do not stack observers. Every call then asks it to complete lastTaskId.
     */
    private void requestComplete(String adType,int gameDuration){
        if (completeTaskViewModel == null) {
            completeTaskViewModel = getViewModel(CompleteTaskViewModel.class);
            completeTaskViewModel.getLiveData().observe(this, new Observer<CompleteAdTaskBean.DataBean>() {

                @Override
                public void onChanged(CompleteAdTaskBean.DataBean dataBean) {
                    if (dataBean == null) {
                        return;
                    }

                    // The reward amount arrives as a string, and only a positive value shows the
                    // dialog and lowers the count. For example, num "5" with the matching row at 2
                    // shows the dialog and updates the row to 1, while num "0" does nothing.
                    if (Float.parseFloat(dataBean.getNum()) > 0) {
                        CompleteTaskDialog dialog = new CompleteTaskDialog(dataBean);
                        dialog.show(getSupportFragmentManager());
                        // Scans every row for the saved id; a matching row already at 0 stays at
                        // 0, so the count never goes negative.
                        for (int i = 0; i < DiamondTaskActivity.this.adapter.getData().size(); i++) {
                            if (TextUtils.equals(lastTaskId, DiamondTaskActivity.this.adapter.getData().get(i).getId())) {
                                if (DiamondTaskActivity.this.adapter.getData().get(i).getRemaining_times() > 0) {
                                    adapter.updateRemainingTimes(binding.rvTask, i, DiamondTaskActivity.this.adapter.getData().get(i).getRemaining_times()-1);
                                }
                            }
                        }
                    }
                }
            });
        }
        // The game quit path passes the played duration here, and the video reward path passes 0.
        completeTaskViewModel.completeTask(lastTaskId, adType,gameDuration);
    }
}
