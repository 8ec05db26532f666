/*
 * Hosts a chat screen. It sets a white status bar and, when the launching intent carries a
 * ChatInfo under chat_info, adds a ChatDetailFragment to fl_empty with the whole extras bundle as
 * its arguments.
 */
package com.garlelio.zxpa.chat.view;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.example.fansonlib.utils.FragmentUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.tencent_im.R;
import com.garlelio.zxpa.tencent_im.databinding.ActivityChatBaseBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity extends MyBaseActivity<ActivityChatBaseBinding> {

    private ChatDetailFragment chatFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        super.initData();

        // 设置系统状态栏背景颜色
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white));

        Bundle bundle = getIntent().getExtras();
        // With no extras, or with no chat_info, the activity stays open with no fragment in it.
        if (bundle != null) {
            ChatInfo chatInfo = (ChatInfo) bundle.getSerializable("chat_info");
            if (chatInfo == null) {
                return;
            }
            chatFragment = new ChatDetailFragment();
            chatFragment.setArguments(bundle);
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fl_empty, chatFragment);
        }
    }

    /**
     * Finishing directly skips the default back handling, so back closes the screen even if
     * fragments were stacked.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onEmptyState() {

    }

}
