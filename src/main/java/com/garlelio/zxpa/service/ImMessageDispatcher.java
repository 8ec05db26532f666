/*
 * Receives Tencent IM messages and republishes them on the MyRxbus2 event bus. registerListener
 * hooks a listener into TIMManager. One-to-one messages go to handleC2cMessage, which turns JSON
 * command messages into follow, prohibition and message-centre events, while group messages go
 * element by element through dispatchMessage. Image, sound and game messages count only when the
 * conversation peer equals the room_id stored in KvStoreManager. Game JSON is parsed with Gson
 * into a GameRoomTimBean, routeGameMessage picks bus codes from its code field, and a target list
 * in the data limits delivery to the current UserSession user.
 */
package com.garlelio.zxpa.service;

import android.text.TextUtils;
import android.util.Log;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garlelio.zxpa.bean.FollowMessageBean;
import com.garlelio.zxpa.bean.GameRoomTimBean;
import com.garlelio.zxpa.bean.MessageIndexBean;
import com.garlelio.zxpa.bean.ProhibitionBean;
import com.garlelio.zxpa.bean.RxTimMessage;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImMessageDispatcher {
    private static final String TAG = "a";
    private static volatile ImMessageDispatcher instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock keeps two threads from each creating one.
     */
    public static ImMessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (ImMessageDispatcher.class) {
                if (instance == null) {
                    instance = new ImMessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Walks every element of a group message in order, so one message can yield several bus
     * events; element types other than the five handled here are ignored.
     */
    private void dispatchMessage(TIMMessage timMessage) {
        if (timMessage == null) {
            return;
        }
        // 群聊时，tmpId指群ID, userId指该条消息发送者的UserID
        TIMConversation timConversation = timMessage.getConversation();
        if (timConversation == null) {
            return;
        }

        final String tmpId = timConversation.getPeer();
        final String userId = timMessage.getSender();

        for (int i = 0; i < timMessage.getElementCount(); ++i) {
            TIMElem timElem = timMessage.getElement(i);
            TIMElemType type = timElem.getType();
            if (type == TIMElemType.Text) {
                handleTextElem(timElem, userId, tmpId);
            } else if (type == TIMElemType.Image) {
                forwardImageMessage(timElem, tmpId, userId);
            } else if (type == TIMElemType.Face) {
                forwardFaceMessage(timElem, userId);
            } else if (type == TIMElemType.Sound) { // 声音
                forwardSoundMessage(timElem, tmpId, userId);
            } else if (type == TIMElemType.SNSTips) {
                handleTextElem(timElem, userId, tmpId);
            }
        }
    }

    /**
     * Each call adds another listener, so calling it twice makes every incoming message be
     * dispatched twice; conversation types other than C2C and Group are dropped.
     */
    public void registerListener() {
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                if (list != null && list.size() > 0) {
                    for (TIMMessage timMessage : list) {
                        TIMConversationType timConversationType = timMessage.getConversation().getType();
                        if (timConversationType == TIMConversationType.C2C) { // 单聊消息
                            handleC2cMessage(timMessage);
                            Log.i(TAG, "onNewMessages() C2C msg = " + timMessage);
                        } else if (timConversationType == TIMConversationType.Group) { // 群聊消息
                            dispatchMessage(timMessage);
                            Log.i(TAG, "onNewMessages() Group msg = " + timMessage);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Only text elements are read. An empty or plain-text body ends the scan of the remaining
     * elements, a plain-text one after posting event 1202 with no payload. A JSON body goes to
     * handleCommandMessage with its code, where a missing code becomes 0 through optInt and
     * matches no case. A body that is not valid JSON is logged and the loop continues.
     */
    private void handleC2cMessage(TIMMessage timMessage) {
        if (timMessage == null || timMessage.getElementCount() == 0) {
            return;
        }
        for (int i = 0; i < timMessage.getElementCount(); ++i) {
            TIMElem timElem = timMessage.getElement(i);
            TIMElemType type = timElem.getType();
            if (type == TIMElemType.Text) {
                String msgBody = ((TIMTextElem) timElem).getText();
                if (TextUtils.isEmpty(msgBody)) {
                    break;
                }
                if (isPlainText(msgBody)) {
                    MyRxbus2.getInstance().send(1202);
                    break;
                }

                try {
                    JSONObject jsonObject = new JSONObject(msgBody);
                    int code = jsonObject.optInt("code");
                    handleCommandMessage(code, msgBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Images are forwarded as event 2001 with tag 32 only when the peer matches the stored
     * room_id, so images from other groups are dropped.
     */
    private void forwardImageMessage(TIMElem timElem, String tmpId, String userId) {
        String roomId = KvStoreManager.getInstance().getString("room_id");
        if (TextUtils.equals(tmpId, roomId)) {
            RxTimMessage rxTimMessage = new RxTimMessage(timElem, userId, 32);
            MyRxbus2.getInstance().send(2001, rxTimMessage);
        }
    }

    /**
     * Posts the bean at most once, on the first entry whose user id equals the current user; if no
     * entry matches, nothing is sent.
     */
    private void sendToTargetUsers(int code, List<TargetUser> targetUsers, GameRoomTimBean gameRoomBean) {
        for (TargetUser targetUser : targetUsers) {
            if (TextUtils.equals(UserSession.getUserId(), targetUser.getUserId())) {//如果目标用户是当前用户则发送到相关模块
                MyRxbus2.getInstance().send(code, gameRoomBean);
                break;
            }
        }
    }

    /**
     * Unlike images and sounds, face elements have no room check and are forwarded as event 2001
     * with tag 0 from any group; handleTextElem also reuses this path for plain text inside the
     * room.
     */
    private void forwardFaceMessage(TIMElem timElem, String userId) {
        RxTimMessage rxTimMessage = new RxTimMessage(timElem, userId, 0);
        MyRxbus2.getInstance().send(2001, rxTimMessage);
    }

    /**
     * Same room filter as forwardImageMessage, with tag 48.
     */
    private void forwardSoundMessage(TIMElem timElem, String tmpId, String userId) {
        String roomId = KvStoreManager.getInstance().getString("room_id");

        if (TextUtils.equals(tmpId, roomId)) {
            RxTimMessage rxTimMessage = new RxTimMessage(timElem, userId, 48);
            MyRxbus2.getInstance().send(2001, rxTimMessage);
        }
    }

    /**
     * 处理腾讯系统自定义消息数据
     * @param timElem
     * @param userId
     * @param tmpId
     */
    private void handleTextElem(TIMElem timElem, String userId, String tmpId) {
        // Plain text goes to the room chat path. JSON needs both code and data keys, or the
        // message is dropped. The message must then come from the current room, except code 1006,
        // which passes from any peer. For example, code 1001 from group g1 while room_id is g2 is
        // dropped, but code 1006 from g1 is still routed.
        String roomId = KvStoreManager.getInstance().getString("room_id");
        String msgBody = ((TIMTextElem) timElem).getText();
        if (TextUtils.isEmpty(msgBody)){
            return;
        }
        if (isPlainText(msgBody)) {
            if (! TextUtils.isEmpty(tmpId)
                    &&TextUtils.equals(tmpId,roomId)){
                forwardFaceMessage(timElem,userId);
            }
            return;
        }
        List<TargetUser> targetUserList = new ArrayList<>();
        int code=0;
        try {
            JSONObject jsonObject = new JSONObject(msgBody);
            if (!jsonObject.has("code")) {
                return;
            }

            code =jsonObject.optInt("code");
            if (!jsonObject.has("data")) { //过滤没有data 的数据
                return;
            }
            targetUserList.addAll(parseTargetUsers(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (code!=1006&& (TextUtils.isEmpty(tmpId) || ! TextUtils.equals(tmpId, roomId))) {
            return;
        }
        routeGameMessage(code, targetUserList, msgBody);


    }


    /**
     * 是否纯文本数据
     * @param msgBody
     * @return
     */
    private boolean isPlainText(String msgBody) {
        // Detection is a plain substring test for the exact text {"code": with no spaces. "hello"
        // and { "code": 1} count as plain text while {"code":1001} does not, so JSON with a space
        // after the brace is treated as chat text.
        if (!msgBody.contains("{\"code\":")) {
            return true;
        }
        return false;
    }

    /**
     * Collects user_id strings from data.target_user, skipping array entries without user_id. If
     * an entry is not a JSON object, getJSONObject throws and the catch returns the users gathered
     * before it. A missing data, target_user or array yields an empty list, which later means the
     * message goes to everyone.
     */
    private List<TargetUser> parseTargetUsers(JSONObject jsonObject) {
        List<TargetUser> targetUserList = new ArrayList<>();
        try {
            if (jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null && dataObject.has("target_user")) {
                    JSONArray targetUserArray = dataObject.optJSONArray("target_user");
                    for (int index = 0; targetUserArray != null && index < targetUserArray.length(); index++) {
                        JSONObject object = targetUserArray.getJSONObject(index);
                        if (object.has("user_id")) {
                            targetUserList.add(new TargetUser(object.optString("user_id")));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return targetUserList;
    }

    /**
     * 处理指令类消息
     * @param code
     * @param msgBody
     */
    private void handleCommandMessage(int code, String msgBody) {

        // Codes other than 1200, 1201 and 1203 are ignored. For 1201 the unread count is stored
        // under ufn plus the current user id, and the event is posted even when parsing gives a
        // null bean. For 1203 only the stored prohibition flag and reason are updated, and no
        // event is posted.
        Log.e("******c", code + "");
        switch (code) {
            case 1201://关注消息
                FollowMessageBean mFollowMessageBean = new Gson().fromJson(msgBody, FollowMessageBean.class);
                if (mFollowMessageBean != null && mFollowMessageBean.getData() != null) {
                    String userId = UserSession.getUserId();
                    KvStoreManager.getInstance().putInt("ufn" + userId, mFollowMessageBean.getData().getUnread_num());
                }
                MyRxbus2.getInstance().send(1201, mFollowMessageBean);
                break;

            case 1203://禁言消息
                ProhibitionBean mProhibitionBean = new Gson().fromJson(msgBody, ProhibitionBean.class);
                if (mProhibitionBean != null && mProhibitionBean.getData() != null) {
                    KvStoreManager.getInstance().putInt("prohibition", mProhibitionBean.getData().getIs_prohibition());
                    KvStoreManager.getInstance().putString("prohibition_reason", mProhibitionBean.getData().getProhibition_reason());
                }
                break;

            case 1200://消息中心消息
                MessageIndexBean mMessageIndexBean = new Gson().fromJson(msgBody, MessageIndexBean.class);
                MyRxbus2.getInstance().send(1200, mMessageIndexBean);
                break;
        }
    }


    /**
     * A null list or bean stops here. An empty target list means the message is for everyone and
     * is posted directly; otherwise it reaches the bus only if the current user is a target.
     */
    private void dispatchGameRoom(int code, List<TargetUser> targetUsers, GameRoomTimBean gameRoomBean) {
        if (targetUsers == null || gameRoomBean == null) {
            return;
        }
        if (targetUsers.isEmpty()) {
            MyRxbus2.getInstance().send(code, gameRoomBean);
        } else {
            sendToTargetUsers(code, targetUsers, gameRoomBean);
        }
    }

    /**
     * Gson failures drop the message. The first case group posts every message twice, once under
     * the shared code 1111 and once under its own code. 1006 goes out only under 1111 after a
     * delay, and 1007 and 1009 only under their own code. 1018 goes only under 1111 and only to
     * listed targets, so with an empty target list it is never sent. Codes not listed are dropped.
     */
    private void routeGameMessage(int code, List<TargetUser> targetUserList, String msgBody) {
        Log.e("******g", code + "");
        GameRoomTimBean gameRoomTimBean;
        try {
            gameRoomTimBean = new Gson().fromJson(msgBody, GameRoomTimBean.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        switch (code) {
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1008:
            case 1010:
            case 1011:
            case 1012:
            case 1013:
            case 1014:
            case 1015:
            case 1016:
            case 1017:
            case 1020:
            case 10000:
            case 10001:
            case 10002:
            case 10003:
            case 10004:
                dispatchGameRoom(1111, targetUserList, gameRoomTimBean);
                dispatchGameRoom(code, targetUserList, gameRoomTimBean);
                break;
            // 延迟分发
            case 1006:
                scheduleDelayedSend(1111, targetUserList, gameRoomTimBean);
                break;
            case 1007:
            case 1009:
                dispatchGameRoom(code, targetUserList, gameRoomTimBean);
                break;
            // 只发送给目标用户
            case 1018:
                sendToTargetUsers(1111, targetUserList, gameRoomTimBean);
                break;

        }
    }

    // 每秒计时一次共3次，计时结束后再分发
    private void scheduleDelayedSend(int code, List<TargetUser> targetUserList, GameRoomTimBean gameRoomTimBean) {
        // intervalRange(1, 3, 0, 1 s) emits 1, 2 and 3 at 0, 1 and 2 seconds and then completes.
        // The dispatch therefore runs about two seconds after the message arrives, on the main
        // thread because of observeOn.
        Flowable.intervalRange(1L, 3L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        dispatchGameRoom(code, targetUserList, gameRoomTimBean);
                    }
                })
                .subscribe();
    }
}
