/*
 * Keeps one shared manager that owns a single game WebSocket client built on the Java-WebSocket
 * library. connect stores the user id and listener, builds a fresh client through init, closes any
 * previous client and opens the new one. The client's onOpen resets the retry count, and its
 * onClose starts a reconnect on a new thread, but only if close() did not request the close and
 * the client is still the current one. Both send overloads try a reconnect instead of sending
 * while the socket is not open. The client field, retry count and flag are shared with the
 * library's socket threads.
 */
package com.garlelio.zxpa.module_game.socket.manage;

import android.text.TextUtils;
import android.util.Log;

import com.garlelio.zxpa.module_game.socket.client.DefaultWebSocketClient;
import com.garlelio.zxpa.module_game.socket.client.WebSocketConnectListener;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket管理器
 */
public class WebSocketClientManage {
    private static final String TAG = WebSocketClientManage.class.getSimpleName();
    private static WebSocketClientManage sInstance;

    /**
     * Because reconnect compares with <=, counts 0 through 10 all pass, allowing 11 attempts
     * before an open resets the count.
     */
    private static final int MAX_RECONNECT_NUM = 10;

    private WebSocketClient mWebSocketClient;
    private WebSocketConnectListener mWebSocketConnectListener;
    private int mCurrReconnectNum = 0;
    private String mUserId;
    /** Set by close(), so that the close it asks for starts no reconnect; cleared on open. */
    private volatile boolean mClosedByUser;

    /** The game socket's address, a setting (setSocketUrl); the user id is appended. */
    private static String socketUrl = "ws://127.0.0.1:8282?user_id=";

    /**
     * Only clients built by a later init, that is a later connect, use the new address.
     */
    public static synchronized void setSocketUrl(String url) {
        socketUrl = url;
    }

    /**
     * Lazily creates the instance; synchronized so concurrent first calls share one instance.
     */
    public static synchronized WebSocketClientManage getInstance() {
        if (sInstance == null) {
            sInstance = new WebSocketClientManage();
        }
        return sInstance;
    }

    private void init() {
        // The user id is appended as is, so a prefix ending in "user_id=" and id "42" give
        // "...user_id=42"; a null id becomes "null", and a malformed result makes URI.create
        // throw.
        URI uri = URI.create(socketUrl + mUserId);
        mWebSocketClient = new DefaultWebSocketClient(uri) {
            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // 尝试重连, unless closed on purpose or replaced; on another thread, as the
                // library refuses a reconnect from the socket's own thread.
                if (!mClosedByUser && this == mWebSocketClient) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }).start();
                }

                if (mWebSocketConnectListener != null) {
                    mWebSocketConnectListener.onConnectClose(code);
                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                // Each successful open gives the next drop a fresh budget of attempts.
                mCurrReconnectNum = 0;
                mClosedByUser = false;
                if (mWebSocketConnectListener != null) {
                    mWebSocketConnectListener.onConnectSuccess();
                }
            }
        };
    }

    private void reconnect() {
        // reconnect is also reached from send before any connect, when no client exists yet.
        if (mWebSocketClient == null) {
            Log.e(TAG, "请先调用init()方法进行初始化");
            return;
        }

        // Only a closed or closing client is reconnected; one not yet connected or already open is
        // left as it is.
        if (mWebSocketClient != null && (mWebSocketClient.getReadyState() == ReadyState.CLOSED
                || mWebSocketClient.getReadyState() == ReadyState.CLOSING)) {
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

        // The flag is set only when an open client is closed; in any other state nothing is
        // closed.
        if (mWebSocketClient.getReadyState() == ReadyState.OPEN) {
            mClosedByUser = true;
            mWebSocketClient.close();
        }
    }

    /**
     * 连接服务器
     */
    public void connect(String userId, WebSocketConnectListener webSocketConnectListener) {
        mUserId = userId;
        mWebSocketConnectListener = webSocketConnectListener;
        // The previous client is closed once replaced, so only the new one stays connected.
        WebSocketClient previous = mWebSocketClient;

        // The new client is made current before the old one is closed, so the old client's onClose
        // fails the identity check and starts no reconnect.
        init();
        if (previous != null) {
            previous.close();
        }

        // A client built by init starts out not yet connected, so this check passes for it.
        if (mWebSocketClient.getReadyState() == ReadyState.NOT_YET_CONNECTED) {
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

        // Only an open client is closed and dropped; in any other state the field keeps the
        // client.
        if (mWebSocketClient != null && mWebSocketClient.getReadyState() == ReadyState.OPEN) {
            mWebSocketClient.close();
            // With the field null, the identity check in onClose no longer matches this client.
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

        // When the socket is not open, the text is not queued; it is dropped after the reconnect
        // attempt.
        if (mWebSocketClient.getReadyState() != ReadyState.OPEN) {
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

        // As with the text overload, the data is dropped after the reconnect attempt.
        if (mWebSocketClient.getReadyState() != ReadyState.OPEN) {
            Log.e(TAG, "WebSocket断开连接，尝试重连");
            reconnect();
            return;
        }
        mWebSocketClient.send(data);


    }
}
