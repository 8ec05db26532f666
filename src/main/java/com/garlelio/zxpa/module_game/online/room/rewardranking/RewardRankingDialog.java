/*
 * Bottom sheet listing a room's reward ranking and the current user's own position. newInstance
 * stores the room id. setupView reads it, binds the header views and the RecyclerView adapter,
 * then requests the list through RewardRankingViewModel. The observer registered in setupViews
 * passes the list to the adapter and the user's own entry to bindData, which finds that user's
 * index in the list to choose the description and icons. The reward button notifies the optional
 * listener and closes the dialog; the listener is cleared on dismiss.
 */
package com.garlelio.zxpa.module_game.online.room.rewardranking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_server.bean.RewardRankingBean;
import com.garlelio.zxpa.lib_common.base.BaseDialogFragment;
import com.garlelio.zxpa.module_game.R;

import java.util.List;

public class RewardRankingDialog extends BaseDialogFragment<RewardRankingViewModel> {

    public interface OnRewardClickListener {
        void onRewardClick();
    }

    private RewardRankingAdapter adapter;
    private TextView rankingView;
    private TextView nameView;
    private TextView descView;
    private TextView diamondsNumView;
    private ImageView avatarView;
    private ImageView topIconView;
    private ImageView diamondIconView;
    private String roomId;
    private OnRewardClickListener listener;

    public RewardRankingDialog() {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setMargin(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_reward_ranking;
    }

    /**
     * Drops the host's listener when the dialog closes, so setListener must be called again if
     * this instance is shown again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    protected void setupViews() {
        getViewModel().getLiveData().observe(this, new Observer<RewardRankingBean.DataBean>() {
            @Override
            public void onChanged(RewardRankingBean.DataBean dataBean) {
                if (dataBean != null) {
                    // The adapter is created in setupView, and this check skips the list update
                    // when it does not exist yet.
                    if (adapter != null) {
                        adapter.setNewData(dataBean.getList());
                    }
                    bindData(dataBean);
                }
            }
        });
    }

    /**
     * Uses the same "rood_id" key spelling that setupView reads.
     */
    public static RewardRankingDialog newInstance(String roomId) {
        RewardRankingDialog dialog = new RewardRankingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rood_id", roomId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected RewardRankingViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RewardRankingViewModel.class);
    }

    /**
     * Only touches views when the response has a my entry, and placement also needs a non-null
     * list.
     */
    private void bindData(RewardRankingBean.DataBean data) {
        List<RewardRankingBean.DataBean.ListBean> list = data.getList();
        RewardRankingBean.DataBean.MyBean my = data.getMy();
        if (my != null) {
            nameView.setText(my.getUser_name());
            diamondsNumView.setText(String.valueOf(my.getRange_num()));
            //头像
            ImageLoader3.getInstance().loadImage(getContext(), avatarView, my.getUser_avatar());

            if (list != null) {
                // The index stays -1 when the user is not in the list, which leads to the
                // outside-the-list branch.
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getUser_id(), my.getUser_id())) {
                        index = i;
                        break;
                    }
                }
                // Indices 0 to 10 count as on the list, that is ranks 1 to 11. For example, index
                // 4 shows rank 5 with the gap text and diamond count, while index 0 shows the
                // first-place text and hides the count.
                if (index >= 0 && index < 11) {
                    //榜内
                    switch (index) {
                        case 0:
                            descView.setText(getString(R.string.game_top_list));
                            topIconView.setImageResource(R.mipmap.ic_top_1);
                            topIconView.setVisibility(View.VISIBLE);
                            diamondIconView.setVisibility(View.GONE);//钻石图标
                            diamondsNumView.setVisibility(View.GONE);
                            break;
                        // Ranks 2 and 3 only change the text and the medal; the diamond icon and
                        // count keep whatever visibility they already had.
                        case 1:
                            descView.setText(getString(R.string.game_distance_from_last));
                            topIconView.setImageResource(R.mipmap.ic_top_2);
                            topIconView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            descView.setText(getString(R.string.game_distance_from_last));
                            topIconView.setImageResource(R.mipmap.ic_top_3);
                            topIconView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            descView.setText(getString(R.string.game_distance_from_last));
                            topIconView.setVisibility(View.GONE);
                            diamondIconView.setVisibility(View.VISIBLE);//钻石图标
                            diamondsNumView.setVisibility(View.VISIBLE);
                            break;
                    }
                    // The shown rank is 1-based. Outside the list rankingView is not set and keeps
                    // its layout text.
                    rankingView.setText(String.valueOf(index + 1));
                } else {
                    //榜外
                    descView.setText(getString(R.string.game_distance_list));
                    topIconView.setVisibility(View.GONE);
                    diamondIconView.setVisibility(View.VISIBLE);//钻石图标
                    diamondsNumView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setupView(ViewHolder holder, BaseDialog config) {
        super.setupView(holder, config);
        // roomId stays null when the argument is missing, and the request below still goes out
        // with it.
        if (getArguments() != null && getArguments().containsKey("rood_id")) {
            roomId = getArguments().getString("rood_id");
        }
        rankingView = holder.getView(R.id.tv_ranking);
        nameView = holder.getView(R.id.tv_name);
        descView = holder.getView(R.id.tv_ranking_desc);
        diamondsNumView = holder.getView(R.id.tv_diamonds_num);
        avatarView = holder.getView(R.id.iv_avatar);
        topIconView = holder.getView(R.id.iv_top);
        diamondIconView = holder.getView(R.id.iv_diamond);
        // The reward button calls the listener before closing; onDismiss clears it afterwards.
        holder.getView(R.id.tv_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRewardClick();
                }
                dismiss();
            }
        });
        adapter = new RewardRankingAdapter();
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Requested last, so the adapter and header views are bound before any result is
        // delivered.
        getViewModel().hasPermission(roomId);
    }

    public void setListener(OnRewardClickListener listener) {
        this.listener = listener;
    }

    /**
     * No-op hooks from the base class.
     */
    @Override
    protected void showEmpty() {

    }

    @Override
    protected void showError(String error) {

    }

    @Override
    protected void hideLoading() {

    }
}
