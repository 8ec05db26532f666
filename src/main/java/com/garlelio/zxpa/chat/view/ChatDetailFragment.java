/*
 * Hosts a one-to-one chat screen: it reads a ChatInfo from the arguments, sets up the chat panel
 * and title bar, and fills a drawer that sums up how well the two users match. initData drives the
 * flow: when a ChatInfo is present it requests the matching detail through DetailViewModel, whose
 * live data feeds showMatchingDetail, and then builds the view. The title bar's right icon opens
 * ChatMorePopup. Its report entry fetches report types through the fragment's own
 * ReportTypeViewModel on first use, and the observer in initObserver caches them and opens
 * ReportDialog. reportTypes, reportDialog and moreMenu are created lazily and reused on later
 * clicks.
 */
package com.garlelio.zxpa.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.chatstyle.ChatLayoutStyler;
import com.garlelio.zxpa.common_mvm.matching_detail.DetailViewModel;
import com.garlelio.zxpa.common_mvm.report_type.ReportTypeViewModel;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.common_server.bean.ReportTypeBean;
import com.garlelio.zxpa.common_ui.DrawerLayout;
import com.garlelio.zxpa.common_ui.dialog.report.ReportDialog;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.tencent_im.R;
import com.garlelio.zxpa.tencent_im.databinding.FragmentChatBaseBinding;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailFragment extends BaseViewModelToolbarFragment<ReportTypeViewModel, FragmentChatBaseBinding> {

    /**
     * Set once in initData from the "chat_info" argument; its id is the other user's id, used for
     * the matching detail, profile navigation and reports.
     */
    private ChatInfo chatInfo;
    /**
     * Stays null until a report-type response arrives; null tells onReportClick to fetch, non-null
     * lets it reuse the cached list.
     */
    private List<ReportTypeBean.DataBean.ListBean> reportTypes;
    /**
     * Built on the first showReportDialog call from the list at that moment, then reused.
     */
    private ReportDialog reportDialog;
    private ChatMorePopup moreMenu;
    private TitleBarLayout titleBar;
    private DetailViewModel detailViewModel;

    @Override
    protected void initData() {
        super.initData();
        Bundle args = getArguments();
        // Without arguments or a ChatInfo, neither the matching detail nor the view is set up.
        if (args == null) {
            return;
        }
        chatInfo = (ChatInfo) args.getSerializable("chat_info");
        if (chatInfo == null) {
            return;
        }

        loadMatchingDetail();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the chat on the chat layout whenever the fragment is destroyed, whether or not
        // initView ran.
        binding.chatLayout.exitChat();
    }

    private void initView() {
        // 初始化聊天面板
        binding.chatLayout.initDefault();
        ChatLayoutStyler.applyStyle(getActivity(), binding.chatLayout);
        binding.chatLayout.setChatInfo(chatInfo);

        // 设置标题
        titleBar = binding.chatLayout.getTitleBar();
        titleBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        titleBar.getLeftIcon().setColorFilter(Color.parseColor("#999999"));
        titleBar.setRightIcon(R.drawable.ic_more);
        titleBar.getMiddleTitle().setTextSize(DensityUtils.dp2px(activity, 7));
        titleBar.getMiddleTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        titleBar.getMiddleTitle().setGravity(Gravity.CENTER_VERTICAL);

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportMenu();
            }
        });


        // 长按消息 会话框
        binding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                binding.chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Clicks on an avatar whose message has no underlying TIMMessage are ignored.
                if (messageInfo == null || messageInfo.getTIMMessage() == null) {
                    return;
                }
                // Your own avatar opens your profile using the UserSession id, and any other
                // avatar opens the chat partner's profile; both use request code 10001, as
                // openUserInfo does.
                if (messageInfo.isSelf()) {
                    ARouter.getInstance().build("/person/user_info")
                            .withString("user_id", UserSession.getUserId())
                            .navigation(activity, 10001);
                } else {
                    ARouter.getInstance().build("/person/user_info")
                            .withString("user_id", chatInfo.getId()).navigation(activity, 10001);
                }
            }
        });

        // 禁用录像和发送文件
        InputLayout inputLayout = binding.chatLayout.getInputLayout();
        inputLayout.disableVideoRecordAction(true);
        inputLayout.disableSendFileAction(true);

        binding.rootLayout.setEnabled(false);

        binding.matchingDegreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the chat has a non-empty partner id, which is what the
                // degrees screen is opened for.
                if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId()))
                    return;
                ARouter.getInstance().build("/matching/degrees")
                        .withString("user_id", chatInfo.getId())
                        .withBoolean("matching_degrees_is_visible", true)
                        .navigation();
            }
        });

        // The tip is anchored to lineView and shown only while its stored flag is still true;
        // showAtAnchor clears the flag, so it appears once.
        if (MatchingInfoPopup.shouldShowInfo()) {
            MatchingInfoPopup popup = new MatchingInfoPopup(getContext());
            popup.showAtAnchor(binding.lineView);
        }
    }

    private void loadMatchingDetail() {
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId()))
            return;

        // The ViewModel and its observer are created only on the first call, so later calls don't
        // stack duplicate observers; each call still passes the current id to hasPermission.
        if (detailViewModel == null) {
            detailViewModel = getViewModel(DetailViewModel.class);
            detailViewModel.getLiveData().observe(this, new Observer<MatchingDetailBean.DataBean>() {
                @Override
                public void onChanged(MatchingDetailBean.DataBean dataBean) {
                    showMatchingDetail(dataBean);
                }
            });
        }

        // Whatever DataBean the live data then posts reaches showMatchingDetail through the
        // observer registered above.
        detailViewModel.hasPermission(chatInfo.getId());
    }

    private void showReportMenu() {
        if (moreMenu == null) {
            moreMenu = new ChatMorePopup(activity);
        }

        // The listener is set again on every opening because ChatMorePopup.onDismiss clears it;
        // without this, a second opening of the menu would ignore clicks.
        moreMenu.setOnMoreClickListener(new ChatMorePopup.OnMoreClickListener() {
            @Override
            public void onReportClick() {
                // Report types are fetched on first use, and the observer in initObserver
                // opens the dialog once they arrive. Later clicks use the cached list.
                if (reportTypes == null) {
                    getViewModel().getReportTypes();
                } else {
                    showReportDialog();
                }

                // 关闭菜单
                moreMenu.dismiss();
            }

            @Override
            public void onHomeClick() {
                openUserInfo();
            }
        });

        // 在标题栏右侧图标处显示菜单
        moreMenu.showPopupWindow(titleBar.getRightIcon());
    }

    private void showReportDialog() {
        if (reportTypes == null)
            return;

        // contents keeps the same order as reportTypes, so a position picked in the dialog indexes
        // both lists.
        ArrayList<String> contents = new ArrayList<>();
        for (ReportTypeBean.DataBean.ListBean reportType : reportTypes) {
            contents.add(reportType.getContent());
        }

        // Only the first call creates the dialog, so it keeps the contents from that build; the
        // listener below is replaced on every call.
        if (reportDialog == null) {
            reportDialog = ReportDialog.newInstance(contents);
        }

        reportDialog.setReportListener(new ReportDialog.ReportSubmitListener() {
            @Override
            public void onReportSelected(int position) {
                reportDialog.dismiss();
                ARouter.getInstance().build("/report/activity")
                        .withString("reportId", chatInfo.getId())
                        .withString("reportTypeId", reportTypes.get(position).getId())
                        .withString("reportType", reportTypes.get(position).getContent())
                        .navigation();
            }
        });

        reportDialog.show(this.getFragmentManager());
    }

    private void openUserInfo() {
        // chatInfo is non-null here, because the menu that calls this exists only after initData
        // has confirmed a ChatInfo.
        String userId = chatInfo.getId();
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/person/user_info")
                    .withString("user_id", userId)
                    .navigation(ChatDetailFragment.this.activity, 10001);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared AudioPlayer so any playing audio does not continue while the fragment
        // is paused.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    protected void initObserver() {
        // Pairs with onReportClick: a non-null response caches the list and opens the dialog at
        // once. A null update leaves reportTypes null, so the next click fetches again.
        getViewModel().getLiveData().observe(this, new Observer<ReportTypeBean.DataBean>() {
            @Override
            public void onChanged(@Nullable ReportTypeBean.DataBean dataBean) {
                if (dataBean != null) {
                    reportTypes = dataBean.getList();
                    showReportDialog();
                }
            }
        });
    }

    @Override
    protected ReportTypeViewModel createViewModel() {
        // The ViewModel is scoped to this fragment, so it outlives configuration changes but not
        // the fragment.
        return ViewModelProviders.of(this).get(ReportTypeViewModel.class);
    }

    private void showMatchingDetail(MatchingDetailBean.DataBean dataBean) {
        // A null bean is ignored; a non-null one is expected to carry both getSelf and
        // getOther_user.
        if (dataBean == null)
            return;
        ImageLoader3.getInstance().loadImage((Context) activity, (ImageView) binding.selfImage,
                (Object) dataBean.getSelf().getAvatar_url());
        ImageLoader3.getInstance().loadImage((Context) activity, (ImageView) binding.friendImage,
                (Object) dataBean.getOther_user().getAvatar_url());

        boolean malePermission1 = TextUtils.equals(dataBean.getSelf().getGender(), "male");
        boolean malePermission2 = TextUtils.equals(dataBean.getOther_user().getGender(), "male");

        // "#6cb5e9" is used only when the gender equals "male". Any other value, including null or
        // empty, gives "#ff9cca".
        binding.selfImage.setBorderColor(Color.parseColor(malePermission1 ? "#6cb5e9" : "#ff9cca"));
        binding.friendImage.setBorderColor(Color.parseColor(malePermission2 ? "#6cb5e9" : "#ff9cca"));

        // For example, a degree of 85 gives the label "匹配度 85%".
        String degree = "匹配度 " + dataBean.getMatching_degree() + "%";
        binding.matchingDegreeText.setText(degree);

        // The handle icon follows the drawer: the close icon while it is open, the open icon once
        // it closes.
        binding.drawerLayout.setOnOpenListener(new DrawerLayout.OpenListener() {
            @Override
            public void onOpen() {
                binding.handleView.setImageResource(R.drawable.ic_close_matching);
            }

            @Override
            public void onClose() {
                binding.handleView.setImageResource(R.drawable.ic_open_matching);
            }
        });

        // A new adapter is attached each time detail arrives, replacing the rows shown before.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new MatchingInfoAdapter();
        binding.matchingInfoList.setAdapter(adapter);
        binding.matchingInfoList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.matchingInfoList.setEnabled(false);
        List<String> highlightList = buildHighlightList(dataBean.getList());
        adapter.setNewData(highlightList);

        ViewGroup.LayoutParams params = binding.matchingInfoList.getLayoutParams();
        // The list is sized to its rows instead of scrolling, with 20dp of padding plus 30dp per
        // row; for example, 3 rows give 20 + 90 = 110dp, with each part converted to px
        // separately.
        int height = DensityUtils.dp2px(activity, 20) + DensityUtils.dp2px(activity, 30) * highlightList.size();
        params.height = height;
        binding.matchingInfoList.setLayoutParams(params);
    }

    /**
     * Splits entries by is_multiple_choice. Each entry with 0 becomes its own row, while entries
     * with any other value have their keys joined, each followed by "、", into one combined row
     * placed first. Empty keys are skipped. For example, single-choice "A" plus multiple-choice
     * "B" and "C" give ["B、C、", "A"]. The list must be non-null, since the for-each loop
     * dereferences it.
     */
    private List<String> buildHighlightList(List<MatchingDetailBean.DataBean.ListBean> list) {
        List<String> highlightList = new ArrayList<>();
        StringBuilder multipleChoice = new StringBuilder();
        for (MatchingDetailBean.DataBean.ListBean dataBean : list) {
            if (dataBean.getIs_multiple_choice() == 0) {
                if (!TextUtils.isEmpty(dataBean.getHighlight_key()))
                    highlightList.add(dataBean.getHighlight_key());
            } else {
                if (!TextUtils.isEmpty(dataBean.getHighlight_key())) {
                    multipleChoice.append(dataBean.getHighlight_key());
                    multipleChoice.append("、");
                }
            }
        }
        // The combined row is added only when at least one multiple-choice key was appended.
        if (multipleChoice.toString().length() > 0)
            highlightList.add(0, multipleChoice.toString());
        return highlightList;
    }

}
