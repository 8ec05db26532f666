/*
 * Receives JSON strings from page script through jsToAndroid and turns "show_ad" events into
 * Integer posts on the message-bus channels that GameWebFragment observes. A message is dropped if
 * it is empty, fails to parse as JSON, names another event, or carries a value that is not an
 * integer.
 */
package game.ui;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zh.pocket.base.bus.YaMessageBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: H5与Native通信桥
 */
public class JsBridge {
    @JavascriptInterface
    public void jsToAndroid(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        JsMessage jsMessage = parseMessage(message);
        if (jsMessage == null) {
            return;
        }
        switch (jsMessage.getEvent()) {
            // The value picks the channel: 5 goes to game_ad_banner, 6 to game_ad_interstitial,
            // and any other integer to game_ad_processor; e.g. {"event":"show_ad","value":"6"}
            // posts 6 on game_ad_interstitial.
            case "show_ad":
                int adType;
                try {
                    adType = Integer.parseInt(jsMessage.getValue());
                } catch (NumberFormatException e) {
                    return;
                }
                String action;
                switch (adType) {
                    case 5:
                        action = "game_ad_banner";
                        break;
                    case 6:
                        action = "game_ad_interstitial";
                        break;
                    default:
                        action = "game_ad_processor";

                }
                // The value is parsed again from the same string, so the posted number equals
                // adType.
                YaMessageBus.with(action).postMessage(Integer.parseInt(jsMessage.getValue()));
                break;
            default:
                break;
        }
    }

    private JsMessage parseMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            JsMessage jsMessage = new JsMessage();
            // A missing key leaves that field unset; getString also returns non-string JSON values
            // as text, so "value":6 and "value":"6" read the same.
            if (jsonObject.has("event")) {
                jsMessage.setEvent(jsonObject.getString("event"));
            }
            if (jsonObject.has("value")) {
                jsMessage.setValue(jsonObject.getString("value"));
            }
            return jsMessage;
        } catch (JSONException e) {
            e.printStackTrace();
            // null tells jsToAndroid the message could not be parsed.
            return null;
        }
    }
}
