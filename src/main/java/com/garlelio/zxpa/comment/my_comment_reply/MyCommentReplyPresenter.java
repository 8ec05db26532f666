/*
 * Fetches one page of the current user's comment replies from the message/my_comment_replay
 * endpoint and reports the outcome to a ResultCallback kept in a field. loadComments stores the
 * callback, builds the parameter map and starts the request. The response handlers read the field
 * only when a reply arrives, so clearing it in onDestroy drops late replies. A second loadComments
 * issued before the first reply comes back replaces the field, so both replies then go to the
 * newer callback.
 */
package com.garlelio.zxpa.comment.my_comment_reply;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MyCommentBean;

import java.util.HashMap;
import java.util.Map;

public class MyCommentReplyPresenter extends BaseModel implements MyCommentReplyContract {

    /**
     * Holds the listener for whichever request is in flight; it is overwritten by each
     * loadComments call and is null after onDestroy.
     */
    private MyCommentReplyContract.ResultCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void loadComments(String userId, String type,int pageSize, int pageNum, Map<String, Object> commonParams, ResultCallback callback) {
        this.callback = callback;
        Map<String, Object> reqParams = new HashMap<>(5);
        reqParams.put("user_id", userId);
        reqParams.put("type",type);
        reqParams.put("page_size", pageSize);
        reqParams.put("page_num", pageNum);
        // The common parameters are merged last, so a shared key such as page_num in commonParams
        // overrides the argument. A null map makes putAll throw before any request is sent.
        reqParams.putAll(commonParams);
        HttpManager.getInstance().request("message/my_comment_replay",reqParams,new HttpCallback<MyCommentBean>(){
            @Override
            public void onSuccess(MyCommentBean commentBean) {
               // the callback is cleared in onDestroy
               if(MyCommentReplyPresenter.this.callback == null){
                   return;
               }
               // any code other than 1 is a server-side error
               if(commentBean.getCode() != 1 ){
                   MyCommentReplyPresenter.this.callback.onError(commentBean.getCode(),commentBean.getMessage());
               }else {
                   MyCommentReplyPresenter.this.callback.onCommentsLoaded(commentBean.getData());
               }
            }

            @Override
            public void onFailure(String s) {
                // A transport failure forwards only the message string and carries no server code.
                if(MyCommentReplyPresenter.this.callback != null){
                    MyCommentReplyPresenter.this.callback.onError(s);
                }
            }
        });
    }
}
