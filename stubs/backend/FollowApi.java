/*
 * Stand-in for the app's backend (the real server can't be had here): follows, user/follow,
 * user/cancel_follow, user/my_follow (the follow, fan and friend lists) and message/search_user
 * (finding users by nickname).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FollowApi extends Api {

    static final String MSG_SELF = "不能关注自己";
    static final String MSG_LIST_TYPE = "不支持的列表类型";

    /** What user/my_follow sends when page_size is missing. */
    private static final int PAGE_SIZE = 12;
    /** What message/search_user sends when page_size is missing. */
    private static final int SEARCH_PAGE_SIZE = 10;

    FollowApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("user/follow", r -> follow(r, true));
        router.add("user/cancel_follow", r -> follow(r, false));
        router.add("user/my_follow", this::myFollow);
        router.add("message/search_user", this::search);
    }

    /**
     * [user_id, other_user_id, type] Follows ("user/follow") or stops following
     * ("user/cancel_follow") the other user; doing it twice changes nothing. FollowBean data
     * {avatar_url: the caller's own, state: how the two stand now ("follow", "each_follow",
     * "follow_me", "no_each_follow")}.
     */
    private Reply follow(Request r, boolean follow) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.User other = store.user(r.str("other_user_id").trim());
        if (other == null) {
            return Reply.refuse(Codes.FAILED, UserApi.MSG_NO_USER);
        }
        if (other == u) {
            return Reply.refuse(Codes.FAILED, MSG_SELF);
        }
        if (follow) {
            store.follow(u.id, other.id);
        } else {
            store.unfollow(u.id, other.id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("avatar_url", u.avatarUrl);
        data.addProperty("state", store.followStatus(u.id, other.id));
        return Reply.ok(data);
    }

    /**
     * [user_id, other_user_id, type, page_size, page_num] MyFollowBean data {list:[{id, name,
     * avatar_url, gender, birthday, signature, state}]}: whom the user (other_user_id, or the
     * caller) follows ("attention", the latest first; also when type is left out), who follows
     * them ("fans") or who both follows them and is followed back ("friend"). state is how the
     * caller stands with each one.
     */
    private Reply myFollow(Request r) {
        Store.User viewer = caller(r);
        String ownerId = r.str("other_user_id").trim();
        if (ownerId.isEmpty()) {
            if (viewer == null) {
                return Reply.refuse(Codes.FAILED, MSG_LOGIN);
            }
            ownerId = viewer.id;
        }
        if (store.user(ownerId) == null) {
            return Reply.refuse(Codes.FAILED, UserApi.MSG_NO_USER);
        }
        List<String> ids;
        switch (r.str("type").trim()) {
            case "attention":
            case "":
                ids = store.followedIds(ownerId);
                break;
            case "fans":
                ids = store.fanIds(ownerId);
                if (viewer != null && viewer.id.equals(ownerId)) {
                    store.markRead(viewer, "fans");
                }
                break;
            case "friend":
                ids = new ArrayList<>();
                for (String id : store.followedIds(ownerId)) {
                    if (store.follows(id, ownerId)) {
                        ids.add(id);
                    }
                }
                break;
            default:
                return Reply.refuse(Codes.FAILED, MSG_LIST_TYPE);
        }
        int size = r.integer("page_size", PAGE_SIZE);
        int num = Math.max(1, r.integer("page_num", 1));
        JsonArray list = new JsonArray();
        int from = (num - 1) * Math.max(0, size);
        for (int i = from; size > 0 && i < ids.size() && i < from + size; i++) {
            Store.User u = store.user(ids.get(i));
            if (u == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("name", u.name);
            o.addProperty("avatar_url", u.avatarUrl);
            o.addProperty("gender", u.gender);
            o.addProperty("birthday", u.birthday);
            o.addProperty("signature", u.signature);
            o.addProperty("state", viewer == null ? "no_each_follow"
                    : store.followStatus(viewer.id, u.id));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * [user_id, keyword, page_size, page_num] SearchUserBean data {list:[{id, name, avatar_url,
     * photo_frame, is_vip, signature, birthday, gender, state}]}: the other users whose nickname
     * holds the keyword, state being how the caller stands with each.
     */
    private Reply search(Request r) {
        Store.User viewer = caller(r);
        String keyword = r.str("keyword").trim();
        List<JsonObject> items = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (keyword.isEmpty() || !u.name.contains(keyword) || u == viewer) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("name", u.name);
            o.addProperty("avatar_url", u.avatarUrl);
            o.addProperty("photo_frame", u.photoFrame);
            o.addProperty("is_vip", store.isVip(u) ? 1 : 0);
            o.addProperty("signature", u.signature);
            o.addProperty("birthday", u.birthday);
            o.addProperty("gender", u.gender);
            o.addProperty("state", viewer == null ? "no_each_follow" : store.followStatus(viewer.id, u.id));
            items.add(o);
        }
        return Reply.ok(page(items, r, SEARCH_PAGE_SIZE));
    }
}
