/*
 * Stand-in for the QQ share SDK wrapper (social.share.sdk, not served): a share service that
 * can't be had here. A share is taken as sent, answered later on the main thread as the SDK does.
 */
package social.share.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import social.share.sdk.content.ShareContent;

public class ShareManager {

    private static ShareManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /** Shares a plain text to a QQ friend. */
    public void shareText(Activity activity, String text) {
    }

    /** Shares a card (title, summary, picture); type 1 is a QQ friend. */
    public void share(Activity activity, int type, ShareContent content, final ShareCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onShareSuccess();
            }
        });
    }
}
