/*
 * Posts a paged gift-list request and passes the reply to the View2 callback kept in a field;
 * onDestroy nulls the field, so replies that arrive afterwards are ignored.
 */
package com.garlelio.zxpa.gitf.send_gift;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.http.ResponseCallback;
import com.garlelio.zxpa.common_server.bean.MyReceiveSendGiftBean;

import java.util.HashMap;
import java.util.Map;

public class SendGiftModel extends BaseModel implements SendGiftContract {

    /**
     * One field for all pending replies, so the newest request's callback also gets earlier
     * replies.
     */
    private SendGiftContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestGifts(String userId, int pageNum, int pageSize, Map<String, Object> params, SendGiftContract.View2 callback) {
        this.view = callback;
        Map<String, Object> params2 = new HashMap<>(5);
        // Common params go in first so the user and paging keys added next win on clashes.
        params2.putAll(params);
        params2.put("user_id", userId);
        params2.put("page_num", pageNum);
        params2.put("page_size", pageSize);

        HttpManager.getInstance().post("user/my_photo_frame", params2, new ResponseCallback<MyReceiveSendGiftBean>() {
            @Override
            public void onResult(MyReceiveSendGiftBean info) {
                if (view == null) return;
                // Any code other than 1 is a server failure, reported with its code and message.
                if (info.getCode() != 1) {
                    view.onError(info.getCode(), info.getMessage());
                } else {
                    view.onSuccess(info.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                if (view != null) {
                    view.onError(msg);
                }
            }
        });

    }
}
