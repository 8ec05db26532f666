package com.garlelio.zxpa.module_game.socket.manage;

import android.text.TextUtils;
import android.util.Log;

import com.garlelio.zxpa.module_game.socket.client.DefaultWebSocketClient;
import com.garlelio.zxpa.module_game.socket.client.WebSocketConnectListener;

import java.net.URI;

import l.a.f.a_2;
import l.a.h.d_2;
import l.a.l.h_2;

/**
 * WebSocket管理器
 */
public class WebSocketClientManage {
    private static final String TAG = WebSocketClientManage.class.getSimpleName();
    private static WebSocketClientManage sInstance;

    private static final int MAX_RECONNECT_NUM = 10;

    private a_2 mWebSocketClient;
    private WebSocketConnectListener mWebSocketConnectListener;
    private int mCurrReconnectNum = 0;
    private String mUserId;

    private static final String SOCKET_URL = "ws://203.0.113.11:8282?user_id=";

    public static synchronized WebSocketClientManage getInstance() {
        if (sInstance == null) {
            sInstance = new WebSocketClientManage();
        }
        return sInstance;
    }

    private void init() {
        URI uri = URI.create(SOCKET_URL + mUserId);
        mWebSocketClient = new DefaultWebSocketClient(uri) {
            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // 尝试重连
                reconnect();

                if (mWebSocketConnectListener != null) {
                    mWebSocketConnectListener.onConnectClose(code);
                }
            }

            @Override
            public void onOpen(h_2 handshakedata) {
                super.onOpen(handshakedata);
                mCurrReconnectNum = 0;
                if (mWebSocketConnectListener != null) {
                    mWebSocketConnectListener.onConnectSuccess();
                }
            }
        };
    }

    private void reconnect() {
        if (mWebSocketClient == null) {
            Log.e(TAG, "请先调用init()方法进行初始化");
            return;
        }

        if (mWebSocketClient != null && (mWebSocketClient.getReadyState() == d_2.CLOSED
                || mWebSocketClient.getReadyState() == d_2.CLOSING)) {
            if (mCurrReconnectNum <= MAX_RECONNECT_NUM) {
                ++mCurrReconnectNum;
                mWebSocketClient.reconnect();
            }
        }
    }

    /**
     * 关闭客户端
     */
    public void close() {
        if (mWebSocketClient == null) {
            return;
        }

        if (mWebSocketClient.getReadyState() == d_2.OPEN) {
            mWebSocketClient.close();
        }
    }

    /**
     * 连接服务器
     */
    public void connect(String userId, WebSocketConnectListener webSocketConnectListener) {
        mUserId = userId;
        mWebSocketConnectListener = webSocketConnectListener;

        init();

        if (mWebSocketClient.getReadyState() == d_2.NOT_YET_CONNECTED) {
            mWebSocketClient.connect();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mWebSocketClient == null) {
            return;
        }

        if (mWebSocketClient != null && mWebSocketClient.getReadyState() == d_2.OPEN) {
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
    }

    /**
     * 发送消息
     */
    public void send(String text) {
        if (TextUtils.isEmpty(text)) {
            Log.e(TAG, "发送消息不能为空");
            return;
        }

        if (mWebSocketClient == null) {
            Log.e(TAG, "请先调用init()方法进行初始化");
            return;
        }

        if (mWebSocketClient.getReadyState() != d_2.OPEN) {
            Log.e(TAG, "WebSocket断开连接，尝试重连");
            reconnect();
            return;
        }

        mWebSocketClient.send(text);
    }

    /**
     * 发送消息
     */
    public void send(byte[] data) {
        if (data == null || data.length <= 0) {
            Log.e(TAG, "发送消息不能为空");
            return;
        }

        if (mWebSocketClient == null) {
            Log.e(TAG, "请先调用init()方法进行初始化");
            return;
        }

        if (mWebSocketClient.getReadyState() != d_2.OPEN) {
            Log.e(TAG, "WebSocket断开连接，尝试重连");
            reconnect();
            return;
        }
        mWebSocketClient.send(data);


    }
}
