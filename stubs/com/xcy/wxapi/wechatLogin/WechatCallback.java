/*
 * Stand-in for the app's WeChat wrapper (com.xcy.wxapi, over the WeChat open SDK), which can't be
 * had here: a share service.
 */
package com.xcy.wxapi.wechatLogin;

/**
 * The outcome of one share to WeChat (WechatHelper.shareText), and of a sign-in through the same
 * helper.
 */
public interface WechatCallback {

    void onShareSuccess();

    void onShareCancel();

    void onLoginSuccess(String openId, String userName, String nickName, String head);

    void onLoginCancel();

    void showMessage(String message);
}
