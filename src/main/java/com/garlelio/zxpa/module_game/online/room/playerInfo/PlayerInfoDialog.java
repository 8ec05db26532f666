/*
 * Bottom sheet that shows one room player's profile and, depending on who is looking, offers quit,
 * kick, transfer-owner, follow and homepage actions. newInstance packs the room, owner and
 * viewed-user ids into arguments. setupView reads them, picks which buttons show by comparing them
 * with the logged-in id, and asks UserInfoViewModel for the profile, which the observer registered
 * in setupViews hands to bindUserInfo. Quit, follow and transfer each create their own view model
 * lazily on the first click and close the dialog when it reports success. Kick and quit results
 * reach the host through OnPlayerActionListener.
 */
package com.garlelio.zxpa.module_game.online.room.playerInfo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.user_info.UserInfoViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;
import com.garlelio.zxpa.lib_common.base.BaseDialogFragment;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.online.quit_game.QuitGameViewModel;
import com.garlelio.zxpa.module_game.online.transfer_ho.TransferHoViewModel;

public class PlayerInfoDialog extends BaseDialogFragment<UserInfoViewModel> {

    /**
     * Callback the host registers for kick and quit; it is optional because every call checks it
     * for null first.
     */
    public interface OnPlayerActionListener {

        void onKick(String userId);

        void onQuit();
    }

    private RoundedImageView avatarView;
    private TextView kickGameView;
    private TextView quitGameView;
    private TextView followView;
    private TextView personalHomepageView;
    private TextView transferView;
    private TextView nameView;
    private TextView fansNumView;
    private TextView followNumView;
    private TextView rewardNumView;
    private TextView receiveNumView;
    private GenderAgeView genderAgeView;
    private TextViewDrawable vipView;
    private QuitGameViewModel quitGameViewModel;
    private FollowViewModel followViewModel;
    private TransferHoViewModel transferViewModel;
    /**
     * Room id from the arguments, sent with the quit and transfer requests.
     */
    private String roomId;
    /**
     * Room owner id; when it equals the logged-in user, the kick and transfer buttons are shown.
     */
    private String houseOwnerId;
    /**
     * Id of the player whose info is shown; it is the target of kick, follow, transfer and the
     * homepage route.
     */
    private String currUserId;
    private OnPlayerActionListener listener;

    /**
     * Bottom-sheet presentation: slide-in animation, anchored at the bottom, cancelable by
     * touching outside, no margin.
     */
    public PlayerInfoDialog() {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setMargin(0);
    }

    /**
     * Arguments use the key "rood_id" as written here; setupView reads the same spelling, so both
     * must change together.
     */
    public static PlayerInfoDialog newInstance(String roomId, String houseOwnerId, String currUserId) {
        PlayerInfoDialog dialog = new PlayerInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rood_id", roomId);
        bundle.putString("house_owner_id", houseOwnerId);
        bundle.putString("curr_user_id", currUserId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(OnPlayerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_info_2;
    }

    @Override
    protected void setupViews() {
        // Null values are ignored, so any profile already on screen stays there.
        getViewModel().getLiveData().observe(this, new Observer<UserInfoBean.DataBean>() {
            @Override
            public void onChanged(UserInfoBean.DataBean dataBean) {
                if (dataBean != null) {
                    bindUserInfo(dataBean);
                }
            }
        });
    }

    @Override
    protected UserInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    private void bindUserInfo(UserInfoBean.DataBean userInfo) {
        nameView.setText(userInfo.getName());
        fansNumView.setText(String.valueOf(userInfo.getFans_num()));
        followNumView.setText(String.valueOf(userInfo.getFollow_num()));
        rewardNumView.setText(String.valueOf(userInfo.getReward_num()));
        receiveNumView.setText(String.valueOf(userInfo.getReceive_num()));
        // The age-group string from AgeUtils gets the suffix 后 appended.
        genderAgeView.setAge(AgeUtils.getAgeGroup(userInfo.getBirthday()) + "后");
        genderAgeView.setGender(userInfo.getGender());
        // An is_vip value of 1 both shows the VIP badge and turns the name red. Any other value
        // hides the badge and keeps the dark text.
        vipView.setVisibility(userInfo.getIs_vip() == 1 ? View.VISIBLE : View.GONE);//1:是
        nameView.setTextColor(Color.parseColor(userInfo.getIs_vip() == 1 ? "#F76565" : "#333333"));
        //头像
        ImageLoader3.getInstance().loadImage(getContext(), avatarView, userInfo.getAvatar_url());
        // The follow button is only made visible for the statuses no_each_follow and follow_me.
        // Other statuses leave it as the layout set it.
        if ("no_each_follow".equals(userInfo.getFollow_status()) || "follow_me".equals(userInfo.getFollow_status())) {
            followView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupView(ViewHolder holder, BaseDialog config) {
        super.setupView(holder, config);
        bindViews(holder);
        // Without arguments, for example when the dialog was not built with newInstance, all three
        // ids stay null.
        if (getArguments() != null) {
            roomId = getArguments().getString("rood_id");
            houseOwnerId = getArguments().getString("house_owner_id");
            currUserId = getArguments().getString("curr_user_id");
        }
        String mineId = UserSession.getUserId();
        // Viewing yourself shows only quit. Otherwise, if you own the room, kick and transfer
        // appear. An owner viewing their own info takes the first branch, so they never get kick
        // or transfer on themselves.
        if (TextUtils.equals(mineId, currUserId)) {
            //获取自己的信息 显示退出游戏
            quitGameView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mineId, houseOwnerId)) {
            //房主登录 显示转交房主 踢人游戏
            kickGameView.setVisibility(View.VISIBLE);
            transferView.setVisibility(View.VISIBLE);
        }
        // The profile is only requested when there is a target id; without one the fields keep
        // their layout defaults.
        if (!TextUtils.isEmpty(currUserId)) {
            getViewModel().hasPermission(currUserId);
        }
    }

    /**
     * The fields must be assigned before bindClickListeners runs, since the listeners are attached
     * to them.
     */
    private void bindViews(ViewHolder holder) {
        avatarView = holder.getView(R.id.iv_avatar);
        kickGameView = holder.getView(R.id.tv_kick_game);
        quitGameView = holder.getView(R.id.tv_quit_game);
        followView = holder.getView(R.id.tv_follow_ta);
        personalHomepageView = holder.getView(R.id.tv_personal_homepage);
        transferView = holder.getView(R.id.tv_transfer);
        nameView = holder.getView(R.id.tv_name);
        fansNumView = holder.getView(R.id.tv_fans_num);
        followNumView = holder.getView(R.id.tv_follow_num);
        rewardNumView = holder.getView(R.id.tv_reward_num);
        receiveNumView = holder.getView(R.id.tv_receive_num);
        genderAgeView = holder.getView(R.id.gender_age_view);
        vipView = holder.getView(R.id.tv_vip);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Kick sends no request here. It hands the id to the host and closes the dialog at once,
        // even when no listener is set.
        kickGameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onKick(currUserId);
                }
                dismiss();
            }
        });

        quitGameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出游戏
                quitGame();
            }
        });
        personalHomepageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人主页
                openUserInfo();
                dismiss();
            }
        });
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注
                followPlayer();
            }
        });
        transferView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转交房主
                transferHouse();
            }
        });
    }

    /**
     * The view model and its observer are created on the first click only, so repeated clicks
     * reuse one observer instead of stacking them. Every click still sends a new request for
     * roomId. On success the listener is notified before the dialog closes.
     */
    private void quitGame() {
        if (quitGameViewModel == null) {
            quitGameViewModel = getViewModelOf(QuitGameViewModel.class);
            quitGameViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBeans) {
                    if (listener != null) {
                        listener.onQuit();
                    }
                    dismiss();
                }
            });
        }
        quitGameViewModel.hasPermission(roomId);
    }

    /**
     * Opens the profile screen with request code 10001; the cast requires getContext() to be an
     * Activity.
     */
    private void openUserInfo() {
        if (!TextUtils.isEmpty(currUserId)) {
            ARouter.getInstance().build("/person/user_info")
                    .withString("user_id", currUserId)
                    .navigation((Activity) getContext(), 10001);
        }
    }

    /**
     * Does nothing without a target id. On success it shows a toast and closes with
     * dismissAllowingStateLoss, which still works after the host's state is saved.
     */
    private void followPlayer() {
        if (TextUtils.isEmpty(currUserId)) return;
        if (followViewModel == null) {
            followViewModel = getViewModelOf(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean dataBean) {
                    ToastManager.getInstance().showShort("关注成功");
                    dismissAllowingStateLoss();
                }
            });
        }
        followViewModel.hasPermission(currUserId);
    }

    /**
     * Sends roomId and currUserId as they are. Success only closes the dialog; the listener is not
     * called.
     */
    private void transferHouse() {
        if (transferViewModel == null) {
            transferViewModel = getViewModelOf(TransferHoViewModel.class);
            transferViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    dismissAllowingStateLoss();
                }
            });
        }
        transferViewModel.transfer(roomId, currUserId);
    }


    /**
     * The empty, error and loading hooks from the base class are left as no-ops in this dialog.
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
