/*
 * Stand-in for the app's backend (the real server can't be had here): profiles, user/* (profile
 * view and edits, cover, phone and QQ/WeChat binding, feedback).
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

final class UserApi extends Api {

    static final String MSG_NO_USER = "用户不存在";
    static final String MSG_NICKNAME = "请输入昵称";
    static final String MSG_AVATAR = "请上传头像";
    static final String MSG_GENDER = "请选择性别";
    static final String MSG_BIRTHDAY = "生日格式不正确";
    static final String MSG_FIELD = "不支持修改该资料";
    static final String MSG_COVER = "请选择封面";
    static final String MSG_COVER_VIP = "开通会员后才能更换封面";
    static final String MSG_PHONE_TAKEN = "该手机号已绑定其他账号";
    static final String MSG_WAY = "不支持的绑定方式";
    static final String MSG_QQ_TAKEN = "该QQ已绑定其他账号";
    static final String MSG_WX_TAKEN = "该微信已绑定其他账号";
    static final String MSG_NOT_BOUND = "尚未绑定该账号";
    static final String MSG_LAST_LOGIN = "请至少保留一种登录方式";
    static final String MSG_FEEDBACK = "请输入反馈内容";

    UserApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("user/get_info", this::getInfo);
        router.add("user/edit_info", this::editInfo);
        router.add("user/perfect_info", this::perfectInfo);
        router.add("user/replace_cover", this::replaceCover);
        router.add("user/bind_phone_num", this::bindPhoneNum);
        router.add("user/bind_qq_wx", this::bindQqWx);
        router.add("user/unbind_qq_wx", this::unbindQqWx);
        router.add("user/feedback", this::feedback);
    }

    /**
     * The user as login hands it to the app, which keeps it whole as its session
     * (UserSession.saveUser). "token" is the user id: the app compares UserSession.getToken()
     * with author ids and sends it as user_id.
     */
    static JsonObject sessionUser(Store store, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("token", u.id);
        o.addProperty("name", u.name);
        o.addProperty("nickname", u.name);
        o.addProperty("avatar_url", u.avatarUrl);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("signature", u.signature);
        o.addProperty("phone_num", u.phone);
        o.addProperty("cover_url", u.coverUrl);
        o.addProperty("photo_frame", u.photoFrame);
        o.addProperty("is_vip", store.isVip(u) ? 1 : 0);
        return o;
    }

    /**
     * UserInfoBean data for target as viewer sees it (viewer null when logged out). Phone,
     * bindings and wallet are shown to the owner only; follow_status to others only.
     */
    static JsonObject info(Store store, Store.User target, Store.User viewer) {
        boolean self = viewer != null && viewer.id.equals(target.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", target.id);
        o.addProperty("name", target.name);
        o.addProperty("avatar_url", target.avatarUrl);
        o.addProperty("gender", target.gender);
        o.addProperty("birthday", target.birthday);
        o.addProperty("age", store.age(target));
        o.addProperty("signature", target.signature);
        o.addProperty("cover_url", target.coverUrl);
        o.addProperty("photo_frame", target.photoFrame);
        o.addProperty("level", target.level);
        o.addProperty("is_vip", store.isVip(target) ? 1 : 0);
        o.addProperty("fans_num", store.fansCount(target.id));
        o.addProperty("follow_num", store.followCount(target.id));
        o.addProperty("friend_num", String.valueOf(store.friendCount(target.id)));
        o.addProperty("like_num", String.valueOf(target.likesReceived));
        o.addProperty("receive_num", target.giftsReceived);
        o.addProperty("reward_num", target.giftsGiven);
        o.addProperty("is_new_user", store.isNewUser(target) ? 1 : 0);
        o.addProperty("is_prohibition", target.prohibited ? 1 : 0);
        o.addProperty("prohibition_reason", target.prohibitionReasonId);
        // How well the two match comes with the matching area; 0 until then.
        o.addProperty("matching_degrees", 0);
        if (self) {
            o.addProperty("phone_num", target.phone);
            o.addProperty("is_bind_qq", target.qqOpenId.isEmpty() ? 0 : 1);
            o.addProperty("is_bind_wx", target.wxOpenId.isEmpty() ? 0 : 1);
            o.addProperty("beans", target.beans);
            o.addProperty("diamond_num", String.valueOf(target.diamonds));
        } else if (viewer != null) {
            o.addProperty("follow_status", store.followStatus(viewer.id, target.id));
        } else {
            o.addProperty("follow_status", "no_each_follow");
        }
        return o;
    }

    /** [user_id, other_user_id] One user's profile; other_user_id is left out for one's own. */
    private Reply getInfo(Request r) {
        Store.User viewer = caller(r);
        String targetId = r.str("other_user_id").trim();
        if (targetId.isEmpty()) {
            if (viewer == null) {
                return Reply.refuse(Codes.FAILED, MSG_LOGIN);
            }
            targetId = viewer.id;
        }
        Store.User target = store.user(targetId);
        if (target == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_USER);
        }
        return Reply.ok(info(store, target, viewer));
    }

    /**
     * [user_id, key, value] Changes one field (avatar_url, nickname, gender, birthday,
     * signature). The reply names the key, which the app uses to refresh that row.
     */
    private Reply editInfo(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String key = r.str("key").trim();
        String value = r.str("value");
        JsonObject data = new JsonObject();
        switch (key) {
            case "avatar_url":
                value = value.trim();
                if (value.isEmpty()) {
                    return Reply.refuse(Codes.FAILED, MSG_AVATAR);
                }
                u.avatarUrl = value;
                store.imProfile(u);
                data.addProperty("img_url", value);
                break;
            case "nickname":
                value = value.trim();
                if (value.isEmpty()) {
                    return Reply.refuse(Codes.FAILED, MSG_NICKNAME);
                }
                u.name = value;
                store.imProfile(u);
                break;
            case "gender":
                value = gender(value);
                if (value.isEmpty()) {
                    return Reply.refuse(Codes.FAILED, MSG_GENDER);
                }
                u.gender = value;
                break;
            case "birthday": {
                LocalDate date = Store.parseDate(value);
                if (date == null || date.isAfter(store.today())) {
                    return Reply.refuse(Codes.FAILED, MSG_BIRTHDAY);
                }
                value = date.toString();
                u.birthday = value;
                break;
            }
            case "signature":
                u.signature = value.trim();
                value = u.signature;
                break;
            default:
                return Reply.refuse(Codes.FAILED, MSG_FIELD);
        }
        data.addProperty("key", key);
        data.addProperty("value", value);
        return Reply.ok(data);
    }

    /**
     * [user_id, avatar_url, nickname, gender, birthday, signature] Completes the profile after the
     * first login; avatar, nickname and gender are needed, birthday ("yyyy-MM-dd") and signature
     * may be left out.
     */
    private Reply perfectInfo(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String avatar = r.str("avatar_url").trim();
        String nickname = r.str("nickname").trim();
        String gender = gender(r.str("gender"));
        String birthdayText = r.str("birthday").trim();
        if (avatar.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_AVATAR);
        }
        if (nickname.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_NICKNAME);
        }
        if (gender.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_GENDER);
        }
        LocalDate birthday = null;
        // "0" is what the profile screen sends when no birthday was picked.
        if (!birthdayText.isEmpty() && !birthdayText.equals("0")) {
            birthday = Store.parseDate(birthdayText);
            if (birthday == null || birthday.isAfter(store.today())) {
                return Reply.refuse(Codes.FAILED, MSG_BIRTHDAY);
            }
        }
        u.avatarUrl = avatar;
        u.name = nickname;
        store.imProfile(u);
        u.gender = gender;
        if (birthday != null) {
            u.birthday = birthday.toString();
        }
        if (r.params.has("signature")) {
            u.signature = r.str("signature").trim();
        }
        u.perfected = true;
        return Reply.ok();
    }

    /** [user_id, cover_url] Changes the profile cover: a VIP privilege (the app gates it too). */
    private Reply replaceCover(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String cover = r.str("cover_url").trim();
        if (cover.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_COVER);
        }
        if (!store.isVip(u)) {
            return Reply.refuse(Codes.NOT_ENOUGH, MSG_COVER_VIP);
        }
        u.coverUrl = cover;
        return Reply.ok();
    }

    /** [user_id, phone_num, verify_code] Binds (or changes) the account's phone. */
    private Reply bindPhoneNum(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String phone = r.str("phone_num").trim();
        if (!isPhone(phone)) {
            return Reply.refuse(Codes.FAILED, MSG_PHONE);
        }
        Store.User holder = store.userByPhone(phone);
        if (holder != null && holder != u) {
            return Reply.refuse(Codes.FAILED, MSG_PHONE_TAKEN);
        }
        Reply refused = AccountApi.checkCode(store, phone, r.str("verify_code").trim());
        if (refused != null) {
            return refused;
        }
        store.setPhone(u, phone);
        return Reply.ok();
    }

    /** [user_id, open_id, user_name, avatar_url, way] Binds a QQ ("qq") or WeChat ("wechat") account. */
    private Reply bindQqWx(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String way = r.str("way").trim();
        if (!way.equals("qq") && !way.equals("wechat")) {
            return Reply.refuse(Codes.FAILED, MSG_WAY);
        }
        String openId = r.str("open_id").trim();
        if (openId.isEmpty()) {
            return Reply.refuse(Codes.FAILED, AccountApi.MSG_AUTH);
        }
        Store.User holder = store.userByOpenId(way, openId);
        if (holder != null && holder != u) {
            return Reply.refuse(Codes.FAILED, way.equals("qq") ? MSG_QQ_TAKEN : MSG_WX_TAKEN);
        }
        store.setOpenId(u, way, openId);
        return Reply.ok(wayData(way));
    }

    /** [user_id, way] Unbinds QQ or WeChat, unless it is the account's last way to log in. */
    private Reply unbindQqWx(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String way = r.str("way").trim();
        if (!way.equals("qq") && !way.equals("wechat")) {
            return Reply.refuse(Codes.FAILED, MSG_WAY);
        }
        String bound = way.equals("qq") ? u.qqOpenId : u.wxOpenId;
        String other = way.equals("qq") ? u.wxOpenId : u.qqOpenId;
        if (bound.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_NOT_BOUND);
        }
        if (u.phone.isEmpty() && other.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_LAST_LOGIN);
        }
        store.setOpenId(u, way, "");
        return Reply.ok(wayData(way));
    }

    private static JsonObject wayData(String way) {
        JsonObject data = new JsonObject();
        data.addProperty("way", way);
        return data;
    }

    /** [user_id, type, content, imgs] Keeps a feedback message (imgs: the uploaded picture urls). */
    private Reply feedback(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_FEEDBACK);
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", u.id);
        record.addProperty("type", r.str("type"));
        record.addProperty("content", content);
        record.addProperty("imgs", r.str("imgs"));
        record.addProperty("time", store.now());
        store.addFeedback(record);
        return Reply.ok();
    }
}
