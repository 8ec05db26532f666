/*
 * Shows a user profile page under a collapsing app bar, either as the signed-in user's own home or
 * as someone else's page, depending on the arguments from newInstance. initData reads those
 * arguments, sets up the views and asks UserInfoViewModel for data, and its LiveData feeds
 * bindUserInfo, which fills the views and sets the shared fields isVip, userName, avatarUrl,
 * gender, age and followStatus. Click handlers and bus events read those fields: follow and chat
 * depend on followStatus, and cover editing depends on isPersonIndex and isVip. The cover change
 * runs as a chain: click, then the choice dialog, gallery picker, crop, onActivityResult, picture
 * upload, saveCover and finally the image reload. The follow, cancel, upload and cover view models
 * are created on first use so that each gets one observer. Bus registration happens only for the
 * personal index and is removed in onDestroy.
 */
package com.garlelio.zxpa.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.appbar.AppBarStateListener;
import com.garlelio.zxpa.bean.FollowMessageBean;
import com.garlelio.zxpa.chat.view.ChatActivity;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.cancel.CancelFollowViewModel;
import com.garlelio.zxpa.common_mvm.upload_picture.UploadPictureViewModel;
import com.garlelio.zxpa.common_mvm.user_info.UserInfoViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.common_ui.dialog.AvatarSelectDialog;
import com.garlelio.zxpa.common_ui.dialog.VipWindowPopup;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.follow.MyFollowActivity;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.bean.EditInfo;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.AccountGate;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicListFragment;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.PersonHomeBinding;
import com.garlelio.zxpa.setting.SettingActivity;
import com.garlelio.zxpa.vip.index.VipIndexActivity;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心首页
 */
public class PersonIndexFragment extends BaseViewModelToolbarFragment<UserInfoViewModel, PersonHomeBinding> {

    /**
     * Target user id, read from arguments. It stays null when the fragment has no user_id
     * argument, and later reloads such as onHiddenChanged then pass that null to loadUserInfo.
     */
    private String userId;
    /**
     * Cached child list, so that showDynamicList gets the same instance from every call to
     * createDynamicFragment.
     */
    private Fragment dynamicFragment;
    /**
     * Used as the collapsed app bar title and as the chat name. It stays "" until bindUserInfo
     * runs.
     */
    private String userName = "";
    /**
     * Defaults to true, so without arguments the page behaves as the personal index: it registers
     * on the bus, allows cover editing and shows the shop and diamond views.
     */
    private boolean isPersonIndex = true;   // 是否是个人主页
    /**
     * Set only in the branch that has a user_id argument; otherwise it stays false, which shows
     * follow and chat and keeps updateUnreadCount from acting.
     */
    private boolean isSelf = false; // 是否是自己
    /**
     * Set by bindUserInfo when is_vip equals 1. It decides whether a cover click opens the photo
     * dialog or the VIP popup.
     */
    private boolean isVip = false;  // 是否是vip
    /**
     * Set only by updateFollowButton, and only to true, on an each_follow status. It is passed on
     * to the matching page.
     */
    private boolean matchingVisible = false;    // 匹配度是否显示
    /**
     * Used only by previewAvatar, which does nothing while this is empty.
     */
    private String avatarUrl;
    /**
     * Server follow state. The strings handled are follow, no_each_follow, follow_me and
     * each_follow. It is written by bindUserInfo and by the follow and cancel responses, and it is
     * null until the first of these arrives.
     */
    private String followStatus; // 关注状态
    /**
     * Created on first use and reused; showPhotoDialog sets its listener again on every show.
     */
    private AvatarSelectDialog photoChoiceDialog;   //头像选择弹窗
    /**
     * This and the next three view models are created lazily in the methods that use them, so each
     * LiveData gets its observer exactly once.
     */
    private FollowViewModel followViewModel;   // 关注
    private CancelFollowViewModel cancelFollowViewModel;   // 取消关注
    private UploadPictureViewModel uploadPictureViewModel;      // 上传图片
    private ModifyCoverViewModel modifyCoverViewModel;      // 修改封面
    /**
     * Filled from the upload response, then sent to replaceCover; the cover observer reads it
     * again when the save succeeds.
     */
    private String coverUrl = "";      // 封面地址
    /**
     * gender and age are kept as fields so that an edit event for one of them can recompute
     * visibility together with the other.
     */
    private String gender;  // 性别
    private String age; // 年龄

    /**
     * 创建实例
     *
     * @return 个人中心首页
     */
    public static PersonIndexFragment newInstance(String userId, boolean isOwn) {
        // The keys written here are the ones initData reads back; isOwn is stored under
        // person_index.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putBoolean("person_index", isOwn);
        PersonIndexFragment fragment = new PersonIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        // With no user_id argument, info is loaded with an empty id, no dynamic list is shown and
        // isSelf stays false.
        if (getArguments() == null || getArguments().get("user_id") == null) {
            loadUserInfo("");
            setSelfViews(isPersonIndex);
        } else {
            userId = getArguments().getString("user_id");
            isPersonIndex = getArguments().getBoolean("person_index");
            // TextUtils.equals tolerates nulls, so a null argument and a null session id also
            // count as equal.
            isSelf = TextUtils.equals(userId, UserSession.getUserId());
            // Must run after isSelf is set, because setSelfViews reads that field to hide follow
            // and chat.
            setSelfViews(isPersonIndex);
            loadUserInfo(userId);
            showDynamicList(userId);
        }
        // Only the personal index listens for bus events. The starting dot state comes from the
        // "ufn" key for the current user, the same key the fans click resets to 0.
        if (isPersonIndex) {
            MyRxbus2.getInstance().register(this);
            String currentUserId = UserSession.getUserId();
            updateUnreadCount(KvStoreManager.getInstance().getInt("ufn" + currentUserId));
        }
        // Runs after setSelfViews so that a disabled feature gate can hide the shop and diamond
        // views that setSelfViews may have just shown.
        updateFeatureViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_fragment_index;
    }

    @Override
    protected void initView2() {
        super.initView2();
        // Handles the three app bar states. When collapsed, the name moves into the collapsing
        // title; the expanded branch leaves the gender, hanger and VIP views in whatever state
        // they were last given.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    //展开状态
                    binding.tvName.setVisibility(View.VISIBLE);
                    binding.tvSignature.setVisibility(View.VISIBLE);
                    binding.collapsing.setTitle("");
                    binding.toolbar.setVisibility(View.GONE);
                } else if (state == AppBarState.COLLAPSED) {
                    //折叠状态
                    binding.tvName.setVisibility(View.INVISIBLE);
                    binding.tvSignature.setVisibility(View.INVISIBLE);
                    // Reads userName at collapse time, so it shows the most recently bound name.
                    binding.collapsing.setTitle(userName);
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.ivGender.setVisibility(View.INVISIBLE);
                    binding.vGenderAge.setVisibility(View.INVISIBLE);
                    binding.tvAge.setVisibility(View.INVISIBLE);
                    binding.headHangerView.setVisibility(View.INVISIBLE);

                    binding.vVip.setVisibility(View.INVISIBLE);
                    binding.ivVip.setVisibility(View.INVISIBLE);
                    binding.tvVip.setVisibility(View.INVISIBLE);
                } else {
                    //中间状态
                    binding.tvName.setVisibility(View.VISIBLE);
                    binding.tvSignature.setVisibility(View.VISIBLE);
                    binding.ivGender.setVisibility(View.VISIBLE);
                    binding.vGenderAge.setVisibility(View.VISIBLE);
                    binding.tvAge.setVisibility(View.VISIBLE);
                    binding.headHangerView.setVisibility(View.VISIBLE);
                    binding.collapsing.setTitle("");
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.vVip.setVisibility(View.VISIBLE);
                    binding.ivVip.setVisibility(View.VISIBLE);
                    binding.tvVip.setVisibility(View.VISIBLE);
                }
            }
        });

        // 返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon is wired to an empty method, so tapping it has no effect.
                doNothing();
            }
        });
        // 设置
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SettingActivity.class);
            }
        });
        // 更换封面
        binding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gating for the cover click (personal index, feature flag, VIP) lives in
                // onCoverClick.
                onCoverClick();
            }
        });
        // 会员
        binding.tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipIndexActivity.class);
            }
        });
        // 头像挂件
        binding.headHangerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the own page the hanger opens the hanger goods route; on another user's page
                // it previews that user's avatar.
                if (isPersonIndex) {
                    ARouter.getInstance().build("/goods/head_hanger").navigation(activity);
                } else {
                    previewAvatar();
                }
            }
        });
        // 关注
        binding.vFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument selects the list: 0 here for follows, 1 for fans and 2 for
                // friends in the handlers below.
                MyFollowActivity.start(PersonIndexFragment.this, userId, 0);
            }
        });
        // 粉丝
        binding.vFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentUserId = UserSession.getUserId();
                MyFollowActivity.start(PersonIndexFragment.this, userId, 1);
                // Opening the fans list clears the stored unread count for the current user and
                // hides the dot right away.
                KvStoreManager.getInstance().putInt("ufn" + currentUserId, 0);
                updateUnreadCount(0);
            }
        });
        // 好友
        binding.vFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFollowActivity.start(PersonIndexFragment.this, userId, 2);
            }
        });
        // 获得的赞
        binding.vGetLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The likes list opens only on one's own profile; on other profiles the click does
                // nothing.
                if (isSelf)
                    ARouter.getInstance().build("/message/like/list").navigation(activity);
            }
        });
        // 商城
        binding.tvShoppingMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goods/shopping_mall")
                        .withString("shopping_mall_type", "common")
                        .navigation();
            }
        });
        // 红豆点击
        binding.tvBeanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/person/bean_list").navigation();
            }
        });
        // 钻石点击
        binding.tvDiamondNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goods/transaction_record").navigation();
            }
        });
        // 关注按钮
        binding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });
        // 聊天
        binding.llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChat();
            }
        });
        // 匹配度
        binding.tvMatchingDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the viewed user id and the current matchingVisible flag to the matching
                // page.
                ARouter.getInstance().build("/matching/degrees")
                        .withString("user_id", userId)
                        .withBoolean("matching_degrees_is_visible", matchingVisible)
                        .navigation();
            }
        });
    }

    @Override
    protected void initObserver() {
        // Every load path (initData, onHiddenChanged, the 2001 result and the bus events) starts
        // hasPermission on this view model, and its result lands here.
        getViewModel().getLiveData().observe(this, new Observer<UserInfoBean.DataBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean.DataBean bean) {
                bindUserInfo(bean);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 2001 request on one's own profile reloads info whatever the resultCode is. The crop
        // branch is reached only otherwise.
        if (requestCode == 2001 && isSelf) {
            loadUserInfo(userId);
        } else {
            // Only a successful crop result is used. The output path goes to the upload, and a
            // missing uri or empty path shows the unknown-error toast instead.
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                    uploadAvatar(resultUri.getPath());
                } else {
                    ToastManager.getInstance().showShort(getString(R.string.unknown_error));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads every time the fragment is shown again after being hidden, using the current
        // userId field.
        if (!hidden) {
            loadUserInfo(userId);
        }
    }

    /**
     * 接收vip
     */
    @Subscribe(eventTag = 1009)
    public void receiveOpenVip() {
        // Event 1009 is handled the same way as 1015. Non-index pages ignore it; otherwise the
        // page shows the refresh state and reloads with an empty id, the same value initData uses
        // when it has no user_id argument.
        if (!isPersonIndex)
            return;
        onRefreshState();
        getViewModel().hasPermission("");
    }

    /**
     * 接收编辑资料提交
     * @param editInfo 编辑信息
     */
    @Subscribe(eventTag = 1001)
    public void receiveEditInfo(EditInfo editInfo) {
        // Events with a null value are dropped. getKey() must not be null, because a string switch
        // dereferences it; unknown keys fall to default and do nothing.
        if (editInfo == null || editInfo.getValue() == null) {
            return;
        }
        String value = editInfo.getValue();
        switch (editInfo.getKey()) {
            case "avatar_url":
                binding.headHangerView.setHead(value);
                break;
            case "nickname":
                binding.tvName.setText(value);
                break;
            case "gender":
                // Visibility needs both fields; for example, gender "male" with an empty age hides
                // the gender and age views.
                gender = value;
                updateGenderBackground(gender);
                setGenderVisibility(!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(age));
                break;
            case "birthday":
                // The birthday event's value is stored as age and written to tvAge exactly as
                // received.
                age = value;
                binding.tvAge.setText(value);
                setGenderVisibility(!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(age));
                break;
            case "signature":
                binding.tvSignature.setText(value);
                break;
            default:
                break;
        }
    }

    /**
     * 接收刷新用户信息
     */
    @Subscribe(eventTag = 1015)
    public void receiveRefreshUserInfo() {
        if (!isPersonIndex)
            return;
        onRefreshState();
        getViewModel().hasPermission("");
    }

    /**
     * 接收未读消息个数(红点提示)
     */
    @Subscribe(eventTag = 1201)
    public void receiveShowUnread(FollowMessageBean followMessageBean) {
        // Assumes getData() is non-null. updateUnreadCount ignores the count unless isSelf is
        // true.
        updateUnreadCount(followMessageBean.getData().getUnread_num());
    }

    /**
     * 接收佩戴头像挂件
     */
    @Subscribe(eventTag = 1008)
    public void receiveWearHeadHanger(String value) {
        // Applied whether or not this is the personal index.
        binding.headHangerView.setHeadHanger(value);
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        // The observer is attached only when the view model is first created. Each response clears
        // the refresh state, and only non-null data updates followStatus and the button.
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);
            cancelFollowViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean dataBean) {
                    onEmptyState();
                    if (dataBean != null) {
                        followStatus = dataBean.getState();
                        updateFollowButton();
                    }
                }
            });
        }
        // The refresh state is shown before the request and cleared by onEmptyState in the
        // observer.
        onRefreshState();
        cancelFollowViewModel.hasPermission(userId);
    }

    /**
     * 请求关注
     */
    private void requestFollow() {
        // Same lazy pattern as cancelFollow, paired with the follow view model.
        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(@Nullable FollowBean.DataBean dataBean) {
                    onEmptyState();
                    if (dataBean != null) {
                        followStatus = dataBean.getState();
                        updateFollowButton();
                    }
                }
            });
        }
        onRefreshState();
        followViewModel.hasPermission(userId);
    }

    /**
     * 更新关注按钮样式
     */
    private void updateFollowButton() {
        // An empty or null status leaves the button as it was.
        if (TextUtils.isEmpty(followStatus)){
            return;
        }
        // follow_me and no_each_follow both offer "follow". each_follow and follow both offer
        // "cancel", with different icons; only each_follow also enables matchingVisible.
        switch (followStatus) {
            case "no_each_follow":
            case "follow_me":
                binding.tdFollow.setVectorDrawableLeft(R.mipmap.person_ic_add);
                binding.tdFollow.setText(AppContext.getString(R.string.follow));
                break;
            case "each_follow":
                binding.tdFollow.setVectorDrawableLeft(R.mipmap.person_ic_both);
                binding.tdFollow.setText(AppContext.getString(R.string.cancel_follow));
                matchingVisible = true;
                break;
            case "follow":
                binding.tdFollow.setVectorDrawableLeft(R.mipmap.person_ic_del);
                binding.tdFollow.setText(AppContext.getString(R.string.cancel_follow));
                break;
            default:
                break;
        }
    }

    /**
     * 封面点击事件
     */
    private void onCoverClick() {
        // Cover changes need the personal index and the feature gate. Non-VIP users get the VIP
        // popup instead of the photo dialog.
        if (!isPersonIndex)
            return;
        if (!AccountGate.isFeatureEnabled()) {
            return;
        }
        if (isVip) {
            showPhotoDialog();
        } else {
            new VipWindowPopup(activity, 2, "").showPopupWindow();
        }
    }

    /**
     * 保存封面
     */
    private void saveCover() {
        // The observer reads coverUrl when the callback fires, not when saveCover was called, and
        // it reloads ivCover from that value.
        if (modifyCoverViewModel == null) {
            modifyCoverViewModel = getViewModel(ModifyCoverViewModel.class);
            modifyCoverViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    ImageLoader3.getInstance().loadImage((Context) activity, binding.ivCover, (Object) coverUrl);
                }
            });
        }
        modifyCoverViewModel.replaceCover(coverUrl);
    }

    /**
     * 更新vip样式
     */
    private void updateVipStyle() {
        // The same icon is used in both cases. A non-VIP gets a saturation-0 color matrix that
        // renders it grayscale, and a VIP has the filter cleared.
        if (isVip) {
            binding.tvVip.setTextColor(Color.parseColor("#e6c379"));
            binding.ivVip.setImageResource(R.mipmap.person_ic_vip);
            binding.ivVip.setColorFilter(null);
        } else {
            binding.tvVip.setTextColor(Color.parseColor("#cccccc"));
            binding.ivVip.setImageResource(R.mipmap.person_ic_vip);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);  //饱和度 0
            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(matrix);
            binding.ivVip.setColorFilter(grayColorFilter);
        }
    }

    /**
     * 更新其他视图显示
     */
    private void updateFeatureViews() {
        // With the gate off, the VIP trio, shop and diamond views are hidden. With it on, VIP
        // shows, but shop and diamond are shown only on the personal index; on other pages they
        // keep the GONE that setSelfViews gave them.
        if (!AccountGate.isFeatureEnabled()) {
            binding.vVip.setVisibility(View.GONE);
            binding.ivVip.setVisibility(View.GONE);
            binding.tvVip.setVisibility(View.GONE);

            binding.tvShoppingMall.setVisibility(View.GONE);
            binding.tvDiamondNum.setVisibility(View.GONE);
        } else {
            binding.vVip.setVisibility(View.VISIBLE);
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.tvVip.setVisibility(View.VISIBLE);
            if (isPersonIndex) {
                binding.tvShoppingMall.setVisibility(View.VISIBLE);
                binding.tvDiamondNum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 预览头像
     */
    private void previewAvatar() {
        // Builds a one-image list starting at index 0, with drag off and a number indicator.
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        List<PreviewPicBean> pictures = new ArrayList<>();
        pictures.add(new PreviewPicBean(avatarUrl));
        GPreviewBuilder builder = GPreviewBuilder.from(this);
        builder.setData(pictures);
        builder.setCurrentIndex(0);
        builder.setSingleFling(true);
        builder.setDrag(false);
        builder.setType(GPreviewBuilder.IndicatorType.Number);
        builder.start();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(String userId) {
        LogManager.getInstance().log("PersonIndexFragment - 获取用户信息");
        // Starts the load whose result the initObserver observer receives.
        getViewModel().hasPermission(userId);
    }

    /**
     * 显示动态列表
     */
    private void showDynamicList(String uid) {
        // Both calls return the same cached instance, so the instance put into fl_main is the one
        // that was checked for null.
        if (createDynamicFragment(uid) != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_main, createDynamicFragment(uid))
                    .commit();
        }
    }

    /**
     * 更新性别背景色
     */
    private void updateGenderBackground(String gender) {
        // Only "male" and "female" are handled. Any other value, null included, leaves the
        // previous background and icon. The 8 dp radius and 1 dp stroke are converted to pixels.
        if (TextUtils.equals(gender, "male")) {
            Drawable drawGender = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(activity, 8))
                    .setSolidColor(Color.parseColor("#7ED0FF"))
                    .setStrokeColor(Color.parseColor("#80FFFFFF"))
                    .setStrokeWidth(DensityUtils.dp2px(activity, 1))
                    .build();
            binding.vGenderAge.setBackground(drawGender);
            binding.ivGender.setImageResource(R.mipmap.ic_male);
        } else if (TextUtils.equals(gender, "female")) {
            Drawable drawGender = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(activity, 8))
                    .setSolidColor(Color.parseColor("#FF99CC"))
                    .setStrokeColor(Color.parseColor("#80FFFFFF"))
                    .setStrokeWidth(DensityUtils.dp2px(activity, 1))
                    .build();
            binding.vGenderAge.setBackground(drawGender);
            binding.ivGender.setImageResource(R.mipmap.ic_female);
        }
    }

    /**
     * 上传封面图片
     *
     * @param path 裁剪后的图片路径
     */
    private void uploadAvatar(String path) {
        // Uploads the cropped image. A non-empty img_url in the response becomes coverUrl and
        // triggers saveCover; otherwise the chain stops after the refresh state is cleared.
        if (uploadPictureViewModel == null) {
            uploadPictureViewModel = getViewModel(UploadPictureViewModel.class);
            uploadPictureViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean dataBean) {
                    onEmptyState();
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.getImg_url())) {
                        coverUrl = dataBean.getImg_url();
                        saveCover();
                    }
                }
            });
        }
        onRefreshState();
        // The upload API takes a list, so the single path is wrapped in one.
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        uploadPictureViewModel.uploadPictures(list);
    }

    /**
     * 弹出图片选择弹窗
     */
    public void showPhotoDialog() {
        // The dialog is reused across shows. Selecting dismisses it first, then opens the gallery
        // picker.
        if (photoChoiceDialog == null) {
            photoChoiceDialog = new AvatarSelectDialog();
        }
        photoChoiceDialog.setListener(new AvatarSelectDialog.AvatarListener() {
            @Override
            public void onSelect() {
                photoChoiceDialog.dismiss();
                openGalleryPicker();
            }
        });
        photoChoiceDialog.show(getFragmentManager());
    }

    /**
     * 聊天
     */
    public void startChat() {
        // Checks run in order: no session id routes to login; a stored prohibition flag of 1 shows
        // the tip with the stored reason; only after both pass does followStatus decide.
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (KvStoreManager.getInstance().getInt("prohibition", 0) == 1) {
            String prohibitionReason = KvStoreManager.getInstance().getString("prohibition_reason");
            ProhibitionTipManager.getInstance().withMessage(prohibitionReason).show(getFragmentManager());
            return;
        }

        // Chat opens only for mutual follows, as a C2C conversation with the viewed user's id and
        // the bound userName. Every other status shows a toast.
        if (TextUtils.equals(followStatus, "each_follow")) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setId(userId);
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setChatName(userName);

            Bundle bundle = new Bundle();
            bundle.putSerializable("chat_info", chatInfo);

            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastManager.getInstance().showShort(AppContext.getString(R.string.person_both_follow_can_chat));
        }
    }

    /**
     * 关注点击事件
     */
    public void onFollowClick() {
        // Without a session the user is sent to login. A status that is still empty, because info
        // has not loaded yet, makes the click a no-op.
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (TextUtils.isEmpty(followStatus)) {
            return;
        }
        // follow and each_follow cancel; follow_me and no_each_follow request a follow. The
        // response then redraws the button.
        switch (followStatus) {
            case "follow":
                cancelFollow();
                break;
            case "no_each_follow":
                requestFollow();
                break;
            case "follow_me":
                requestFollow();
                break;
            case "each_follow":
                cancelFollow();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null until the first info load or follow response arrives.
     */
    public String getFollowStatus() {
        return followStatus;
    }

    /**
     * 从相册选择单选图片
     */
    public void openGalleryPicker() {
        // Allows a single image. The first result's path becomes a file uri and goes to startCrop;
        // cancelling does nothing.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            Uri uri = UriUtils.getFileUri(activity, result.get(0).getPath());
                            startCrop(uri);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 设置年龄/性别视图显示
     */
    private void setGenderVisibility(boolean isVisible) {
        // The badge, the icon and the age text are always shown or removed together, and GONE also
        // frees their space.
        binding.vGenderAge.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.ivGender.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.tvAge.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected UserInfoViewModel createViewModel() {
        // Scoped to this fragment, so the main view model survives configuration changes with it.
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    /**
     * 更新未读数目
     */
    private void updateUnreadCount(int unreadCount) {
        // The dot is only touched on one's own profile. A count of 0 or -1 hides it, and 3 shows
        // it.
        if (isSelf)
            binding.tvDoc.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the list only once, keyed to the first userId passed in; later calls return that same
     * fragment.
     */
    private Fragment createDynamicFragment(String userId) {
        if (dynamicFragment == null) {
            dynamicFragment = DynamicListFragment.newInstance("user", userId);
        }
        return dynamicFragment;
    }

    /**
     * 根据是否为个人主页设置视图
     */
    private void setSelfViews(boolean isPersonIndex) {
        // The personal index shows settings, beans, diamonds and shop and hides matching. Other
        // pages hide diamonds and shop, show matching, and leave settings and beans as the layout
        // set them.
        if (isPersonIndex) {
            binding.ivSetting.setVisibility(View.VISIBLE);
            binding.tvBeanNum.setVisibility(View.VISIBLE);
            binding.tvDiamondNum.setVisibility(View.VISIBLE);
            binding.tvShoppingMall.setVisibility(View.VISIBLE);
            binding.llMatchingDegree.setVisibility(View.GONE);
        } else {
            binding.tvDiamondNum.setVisibility(View.GONE);
            binding.tvShoppingMall.setVisibility(View.GONE);
            binding.llMatchingDegree.setVisibility(View.VISIBLE);
        }
        // 自己不显示
        binding.llFollow.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        binding.llChat.setVisibility(isSelf ? View.GONE : View.VISIBLE);
    }

    @Override
    protected View wrapContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returns the base class's rootView instead of the view passed in.
        super.wrapContentView(view, inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * 裁剪图片
     *
     * @param sourceUri 原来图片uri
     */
    private void startCrop(Uri sourceUri) {
        // 创建文件
        Uri uri = Uri.fromFile(new File(activity.getApplicationContext().getFilesDir(), System.currentTimeMillis() + "." + "png"));
        // The crop output goes to the app files directory, named by the current milliseconds with
        // a .png suffix. The options turn off the circle layer, grid, frame and bottom controls,
        // and set the toolbar and status bar colors.
        UCrop.Options options = new UCrop.Options();
        // 圆形裁剪
        options.setCircleDimmedLayer(false);
        // 设置是可显示裁剪框网格
        options.setShowCropGrid(false);
        // 设置裁剪裁剪框边框
        options.setShowCropFrame(false);
        // 设置是否隐藏底部控制栏
        options.setHideBottomControls(true);
        // 设置标题栏控件颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        // 设置标题栏颜色
        options.setToolbarColor(Color.parseColor("#3c93e9"));
        // 设置状态栏颜色
        options.setStatusBarColor(Color.parseColor("#3c93e9"));

        // Fixes the aspect ratio. Because start receives this fragment, the result comes back to
        // this onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, uri)
                .withOptions(options)
                // 设置横纵比例
                .withAspectRatio(1.1510792f, 1)
                .start(activity, this);
    }

    private void bindUserInfo(UserInfoBean.DataBean de) {
        // A null bean, for instance from a failed load, leaves every view unchanged.
        if (de == null) {
            return;
        }
        // 是否vip
        isVip = de.getIs_vip() == 1;
        userName = de.getName();
        avatarUrl = de.getAvatar_url();
        // The level is prefixed as text, so level 5 displays as "LV5".
        binding.tvLevel.setText("LV" + de.getLevel());
        binding.tvBeanNum.setText(String.valueOf(de.getBeans()));
        binding.tvDiamondNum.setText(de.getDiamond_num());
        binding.headHangerView.setHead(de.getAvatar_url());
        binding.headHangerView.setHeadHanger(de.getPhoto_frame());
        binding.tvName.setText(userName);
        // VIP status changes only the name color here; the icon styling is handled by
        // updateVipStyle below.
        binding.tvName.setTextColor(Color.parseColor(isVip ? "#F76565" : "#ffffff"));
        if (!TextUtils.isEmpty(de.getCover_url())) {
            ImageLoader3.getInstance().loadImage((Context) activity, binding.ivCover, (Object) de.getCover_url());
        }
        binding.tvSignature.setText(TextUtils.isEmpty(de.getSignature()) ? activity.getResources().getString(R.string.person_no_signature) : de.getSignature());
        gender = de.getGender();
        age = de.getAge();
        // One's own page shows the raw age and needs both age and gender. Other pages need age and
        // birthday and show the age group derived from the birthday. A null age on one's own page
        // would print "null", but the same null hides tvAge.
        if (isSelf) {
            binding.tvAge.setText(String.valueOf(de.getAge()));
            setGenderVisibility(!TextUtils.isEmpty(de.getAge()) && !TextUtils.isEmpty(de.getGender()));
        } else {
            setGenderVisibility(!TextUtils.isEmpty(de.getAge()) && !TextUtils.isEmpty(de.getBirthday()));
            if (!TextUtils.isEmpty(de.getBirthday()))
                binding.tvAge.setText(String.format(getString(R.string.s_after), AgeUtils.getAgeGroup(
                        de.getBirthday())));
        }
        updateVipStyle();
        updateGenderBackground(de.getGender());
        // Builds the label from the percentage, so a value of 80 displays as "匹配度 80%".
        binding.tvMatchingDegree.setText("匹配度 " + de.getMatching_degrees() + "%");
        binding.tvFansNum.setText(String.valueOf(de.getFans_num()));
        binding.tvFollowNum.setText(String.valueOf(de.getFollow_num()));
        binding.tvFriendNum.setText(String.valueOf(de.getFriend_num()));
        binding.tvGetLikeNum.setText(de.getLike_num());
        // The follow status is set last, so the button reflects this load even if an earlier
        // follow response had changed it.
        followStatus = de.getFollow_status();
        updateFollowButton();
    }

    /**
     * Target of the back icon click; its empty body makes that click do nothing.
     */
    private void doNothing() {
    }
}
