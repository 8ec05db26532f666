/*
 * Stand-in for the app's WeChat sign-in wrapper (com.xcy.wxapi, over the WeChat open SDK), which
 * can't be had here: a sign-in service.
 */
package com.xcy.wxapi.wechatLogin;

/**
 * The outcome of one WeChat sign-in (WeChatLoginManager.login).
 */
public interface WeChatLoginCallback {

    void onWeChatLoginSuccess(String openId, String accessToken, String nickname, String headerImage);

    void onWeChatLoginCancel();

    void onWeChatLoginError(String result);
}
