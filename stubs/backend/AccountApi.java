/*
 * Stand-in for the app's backend (the real server can't be had here): sign-in and accounts,
 * account/* (verify codes per phone, phone/QQ/WeChat login that registers a first-time user,
 * cancellation) and comment/band_old_user_id (the id the user had in the app's old version).
 */
package backend;

import com.google.gson.JsonObject;

final class AccountApi extends Api {

    static final String MSG_CODE_EMPTY = "请输入验证码";
    static final String MSG_CODE_MISSING = "请先获取验证码";
    static final String MSG_CODE_EXPIRED = "验证码已过期，请重新获取";
    static final String MSG_CODE_WRONG = "验证码错误";
    static final String MSG_AUTH = "授权失败，请重试";
    static final String MSG_OLD_ID_EMPTY = "请填写ID";
    static final String MSG_OLD_ID_BOUND = "已经绑定过老用户ID";
    static final String MSG_OLD_ID_TAKEN = "该ID已被其他账号绑定";

    AccountApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("account/get_verify_code", this::getVerifyCode);
        router.add("account/verify_login", this::verifyLogin);
        router.add("account/wx_login", r -> openIdLogin(r, "wechat"));
        router.add("account/qq_login", r -> openIdLogin(r, "qq"));
        // CancellationPresenter signs its params.
        router.addSigned("account/cancellation", this::cancellation);
        router.add("comment/band_old_user_id", this::bandOldUserId);
    }

    /** [phone_num] Sends a code to the phone. */
    private Reply getVerifyCode(Request r) {
        String phone = r.str("phone_num").trim();
        if (!isPhone(phone)) {
            return Reply.refuse(Codes.FAILED, MSG_PHONE);
        }
        store.issueCode(phone);
        return Reply.ok();
    }

    /**
     * The refusal for a code that does not pass, or null when it does (and is used up). Shared by
     * login and user/bind_phone_num.
     */
    static Reply checkCode(Store store, String phone, String code) {
        if (code.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_CODE_EMPTY);
        }
        switch (store.checkCode(phone, code)) {
            case OK:
                return null;
            case EXPIRED:
                return Reply.refuse(Codes.FAILED, MSG_CODE_EXPIRED);
            case WRONG:
                return Reply.refuse(Codes.FAILED, MSG_CODE_WRONG);
            case MISSING:
            default:
                return Reply.refuse(Codes.FAILED, MSG_CODE_MISSING);
        }
    }

    /** [phone_num, verify_code, device_token] Logs in by phone; a new phone registers a user. */
    private Reply verifyLogin(Request r) {
        String phone = r.str("phone_num").trim();
        if (!isPhone(phone)) {
            return Reply.refuse(Codes.FAILED, MSG_PHONE);
        }
        Reply refused = checkCode(store, phone, r.str("verify_code").trim());
        if (refused != null) {
            return refused;
        }
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.createUser();
            store.setPhone(user, phone);
        }
        return loggedIn(user, r);
    }

    /**
     * [open_id, nickname, avatar_url, gender, device_token] Logs in with a QQ or WeChat account; a
     * new one registers a user with the name, avatar and gender it brings.
     */
    private Reply openIdLogin(Request r, String way) {
        String openId = r.str("open_id").trim();
        if (openId.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_AUTH);
        }
        Store.User user = store.userByOpenId(way, openId);
        if (user == null) {
            user = store.createUser();
            store.setOpenId(user, way, openId);
            user.name = r.str("nickname").trim();
            user.avatarUrl = r.str("avatar_url").trim();
            user.gender = gender(r.str("gender"));
            store.imProfile(user);
        }
        return loggedIn(user, r);
    }

    /**
     * LoginBean data: is_register 0 sends the app to the profile screen, which a user sees until
     * the profile is completed (user/perfect_info); user is what the app keeps as its session.
     */
    private Reply loggedIn(Store.User user, Request r) {
        String deviceToken = r.str("device_token").trim();
        if (!deviceToken.isEmpty()) {
            user.deviceToken = deviceToken;
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_register", user.perfected ? 1 : 0);
        data.add("user", UserApi.sessionUser(store, user));
        return Reply.ok(data);
    }

    /** [user_id, token] Deletes the caller's account. */
    private Reply cancellation(Request r) {
        Store.User user = caller(r);
        if (user == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        store.cancelAccount(user);
        return Reply.ok();
    }

    /**
     * [user_id, old_user_id] Binds the id the user had in the app's old version to the account,
     * once; an old id belongs to one account only.
     */
    private Reply bandOldUserId(Request r) {
        Store.User user = caller(r);
        if (user == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String oldUserId = r.str("old_user_id").trim();
        if (oldUserId.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_OLD_ID_EMPTY);
        }
        if (!user.oldUserId.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_OLD_ID_BOUND);
        }
        if (store.userByOldId(oldUserId) != null) {
            return Reply.refuse(Codes.FAILED, MSG_OLD_ID_TAKEN);
        }
        store.bindOldUserId(user, oldUserId);
        return Reply.ok();
    }
}
