/*
 * Turns a JSON text frame into a typed message object. parse reads the integer message_type field,
 * and parserMessageByCode deserializes the whole text with Gson: 1001 gives TextMessage and 1004
 * gives RealTimeVoiceMessage. Empty text, invalid JSON, a missing message_type or any other code
 * gives null.
 */
package com.garlelio.zxpa.module_game.socket.client;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garlelio.zxpa.module_game.socket.pojo.RealTimeVoiceMessage;
import com.garlelio.zxpa.module_game.socket.pojo.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {
    private static final String TAG = MessageParser.class.getSimpleName();

    private Gson mGson;

    /**
     * Creates the Gson instance on first use and reuses it for later messages on the same parser.
     */
    private Gson getGSon() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    private Object parserMessageByCode(int code, String message) {
        Object obj = null;
        switch (code) {
            case 1001:
                obj = getGSon().fromJson(message, TextMessage.class);
                break;
            case 1004:
                obj = getGSon().fromJson(message, RealTimeVoiceMessage.class);
                break;
        }
        return obj;
    }

    public Object parse(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject == null) {
            return null;
        }

        if (!jsonObject.has("message_type")) {
            Log.e(TAG, "message has no message_type ");
            return null;
        }

        // optInt gives 0 for a value that cannot be read as an int, and 0 matches no case, so the
        // result is null.
        int code = jsonObject.optInt("message_type");
        return parserMessageByCode(code, message);

    }
}
