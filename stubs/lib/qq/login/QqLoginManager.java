/*
 * Stand-in for the app's QQ sign-in wrapper (lib.qq.login, over the Tencent open SDK), which can't
 * be had here: a sign-in service. It answers as the QQ user who signs in on this device (a fixed
 * account), unless a test's own call asked the next sign-in to be cancelled or to fail.
 */
package lib.qq.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class QqLoginManager {

    /** The QQ account of this stand-in. */
    public static final String OPEN_ID = "qq-stand-in-open-id";
    public static final String UNION_ID = "qq-stand-in-union-id";
    public static final String NICKNAME = "QQ用户";
    public static final String HEADER_IMAGE = "";

    private static QqLoginManager instance;

    /** What the next sign-in answers instead of success (a test's own call), or null. */
    private static boolean nextCancelled;
    private static String nextError;

    private final Handler main = new Handler(Looper.getMainLooper());

    private QqLoginManager() {
    }

    public static synchronized QqLoginManager getInstance() {
        if (instance == null) {
            instance = new QqLoginManager();
        }
        return instance;
    }

    /** Test control: the user cancels the next sign-in. */
    public static synchronized void cancelNext() {
        nextCancelled = true;
        nextError = null;
    }

    /** Test control: the next sign-in fails with this message. */
    public static synchronized void failNext(String message) {
        nextError = message;
        nextCancelled = false;
    }

    /**
     * Signs in with QQ. As with the SDK, the answer comes later, on the main thread.
     */
    public void login(Activity activity, final QqLoginCallback callback) {
        final boolean cancel;
        final String error;
        synchronized (QqLoginManager.class) {
            cancel = nextCancelled;
            error = nextError;
            nextCancelled = false;
            nextError = null;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    callback.onQqLoginCancel();
                } else if (error != null) {
                    callback.onQqLoginError(error);
                } else {
                    callback.onQqLoginSuccess(OPEN_ID, UNION_ID, NICKNAME, HEADER_IMAGE);
                }
            }
        });
    }

    /**
     * The SDK's sign-in screen answers through the caller's onActivityResult; this stand-in opens
     * no screen, so there is nothing to take here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
