/*
 * A WebSocket client that plays received voice data. Each text frame is parsed by a new
 * MessageParser. Parsed text messages are ignored, while real-time voice messages have their
 * payload passed to AudioTrackManager's decode, then cleared, and the message is posted on
 * MyRxbus2 with code 1100. Binary frames are converted to a byte array and decoded directly. Open,
 * close and error events are only logged.
 */
package com.garlelio.zxpa.module_game.socket.client;

import android.util.Log;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.garlelio.zxpa.module_game.socket.manage.AudioTrackManager;
import com.garlelio.zxpa.module_game.socket.pojo.RealTimeVoiceMessage;
import com.garlelio.zxpa.module_game.socket.pojo.TextMessage;
import com.garlelio.zxpa.module_game.socket.utils.ByteUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

public class DefaultWebSocketClient extends WebSocketClient {
    private static final String TAG = DefaultWebSocketClient.class.getSimpleName();

    public DefaultWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen -> ");
    }

    @Override
    public void onMessage(String message) {
        MessageParser messageParser = new MessageParser();
        Object parsedMsg = messageParser.parse(message);
        // parse returns null for empty text, invalid JSON or an unknown type. Null matches neither
        // branch, so such frames are dropped.
        if (parsedMsg instanceof TextMessage) {
            // 文本消息不处理
        } else if (parsedMsg instanceof RealTimeVoiceMessage) {
            // 解码接收到的实时语音流
            RealTimeVoiceMessage msg = (RealTimeVoiceMessage) parsedMsg;
            // 解码
            byte[] bytesDecode = msg.getMessage();
            AudioTrackManager.getInstance().decode(bytesDecode);
            // The payload is cleared after decoding, so bus subscribers receive the message
            // without its audio bytes.
            msg.setMessage(null);

            Log.e(TAG, "onMessage -> " + String.valueOf(message.length()));

            MyRxbus2.getInstance().send(1100, msg);
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        Log.e(TAG, "onMessage -> 字节流");
        byte[] bytesDecode = ByteUtils.byteBuffer2Bytes(bytes);

        // 解码
        AudioTrackManager.getInstance().decode(bytesDecode);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose -> code: " + code + ", reason: " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError -> Exception: " + ex.getMessage());
    }
}
