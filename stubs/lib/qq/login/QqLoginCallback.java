/*
 * Stand-in for the app's QQ sign-in wrapper (lib.qq.login, over the Tencent open SDK), which can't
 * be had here: a sign-in service.
 */
package lib.qq.login;

/**
 * The outcome of one QQ sign-in (QqLoginManager.login).
 */
public interface QqLoginCallback {

    void onQqLoginSuccess(String openId, String unionId, String nickname, String headerImage);

    void onQqLoginError(String result);

    void onQqLoginCancel();
}
