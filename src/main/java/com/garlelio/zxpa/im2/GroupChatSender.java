/*
 * Sends messages into a group chat identified by a room id: each method looks up the group
 * TIMConversation through TIMManager and hands the work to ChatMessageSender. Images take a longer
 * path. Luban compresses them on an IO thread, and they are then sent from the main thread, one
 * message per compressed file. Failures in compression and in sending both reach the same
 * callback's onError.
 */
package com.garlelio.zxpa.im2;

import android.annotation.SuppressLint;

import com.example.fansonlib.base.AppContext;
import com.garlelio.zxpa.message.callback.MessageListCallback;
import com.garlelio.zxpa.message.callback.MessageRecallCallback;
import com.garlelio.zxpa.message.callback.MessageResendCallback;
import com.garlelio.zxpa.message.callback.MessageSendCallback;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 群聊
 */
public class GroupChatSender {
    private static GroupChatSender instance;

    public static GroupChatSender getInstance() {
        if (null == instance) {
            instance = new GroupChatSender();
        }
        return instance;
    }

    // 发送文本
    public void sendText(String room, String msg, MessageRecallCallback callback) {
        // Each call fetches the conversation anew from TIMManager; nothing is cached between
        // calls.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, room);
        ChatMessageSender.getInstance().sendText(conversation, msg, callback);
    }

    // 发送图片
    @SuppressLint("CheckResult")
    public void sendImages(String room, String imgPath, final MessageResendCallback callback) {
        // Luban loads a list, so the single path is wrapped in one.
        final List<String> mSelectPath = new ArrayList<>();
        mSelectPath.add(imgPath);

        // The first observeOn, placed before map, moves the compression off the calling thread
        // onto an IO thread; the second observeOn brings the results back to the main thread for
        // sending. The Disposable returned by subscribe is not kept, so nothing here can cancel
        // the chain once it starts.
        Flowable.just(mSelectPath)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        List<File> fileList;
                        Luban.Builder mCompressEngine = Luban.with(AppContext.getContext());
                        mCompressEngine.load(list);
                        // Compresses synchronously. An exception here goes to the callback's onError.
                        fileList = mCompressEngine.get();
                        return fileList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        // Each file becomes its own message with the same callback, so that
                        // callback can fire once per file.
                        for (int i = 0; i < files.size(); i++) {
                            TIMConversation conversation = TIMManager.getInstance().getConversation(
                                    TIMConversationType.Group, room);
                            ChatMessageSender.getInstance().sendImage(conversation, files.get(i).getPath(), callback);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // Only the exception's message is passed on, and getMessage can return
                        // null.
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    // 发送语音
    public void sendAudio(String room, String path, int time, MessageSendCallback callback) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, room);
        ChatMessageSender.getInstance().sendAudio(conversation, path, time, callback);
    }

    // 获取历史消息
    public void getHistory(String room, int num, TIMMessage msg, MessageListCallback callback) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, room);
        ChatMessageSender.getInstance().getLocalMessages(conversation, num, msg, callback);
    }
}
