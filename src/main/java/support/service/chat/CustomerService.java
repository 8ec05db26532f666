/*
 * Opens a one-to-one chat with a given account. One shared instance builds a C2C ChatInfo and
 * starts ChatActivity with it under the chat_info extra.
 */
package support.service.chat;

import android.content.Context;
import android.content.Intent;

import com.garlelio.zxpa.chat.view.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 客服：与客服账号单聊
 */
public class CustomerService {

    private static final CustomerService INSTANCE = new CustomerService();

    public static CustomerService getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the chat with the service account.
     */
    public void openChat(Context context, String account) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(account);
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setChatName("客服");
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chat_info", chatInfo);
        // No new-task flag is added, so the context should be an Activity.
        context.startActivity(intent);
    }
}
