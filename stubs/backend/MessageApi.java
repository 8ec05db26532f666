/*
 * Stand-in for the app's backend (the real server can't be had here): message/appeal_type,
 * message/appeal (a banned user's appeal), message/system_notice (the user's system notices) and
 * message/unread_count (what the messages tab shows as unread).
 */
package backend;

import com.google.gson.JsonObject;

final class MessageApi extends Api {

    static final String MSG_APPEAL_TYPE = "请选择申诉类型";
    static final String MSG_APPEAL_CONTENT = "请输入申诉内容";

    /** What message/system_notice sends when page_size is missing. */
    private static final int PAGE_SIZE = 10;

    MessageApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("message/appeal_type", this::appealTypes);
        router.add("message/appeal", this::appeal);
        router.add("message/system_notice", this::systemNotices);
        router.add("message/unread_count", this::unreadCount);
    }

    /** [user_id] UnreadBean data {like_num, comment_num, system_num}: what the user has not seen. */
    private Reply unreadCount(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        return Reply.ok(store.unreadCounts(u));
    }

    /** [user_id] AppealTypeBean data: {list:[{id, content}]} (the app's bean reads none of it). */
    private Reply appealTypes(Request r) {
        return typeList(store.appealTypes());
    }

    /** [user_id, appeal_type_id, content] Keeps an appeal against a ban. */
    private Reply appeal(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String typeId = r.str("appeal_type_id").trim();
        if (store.appealType(typeId) == null) {
            return Reply.refuse(Codes.FAILED, MSG_APPEAL_TYPE);
        }
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_APPEAL_CONTENT);
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", u.id);
        record.addProperty("appeal_type_id", typeId);
        record.addProperty("content", content);
        record.addProperty("prohibition_reason", u.prohibitionReason);
        record.addProperty("time", store.now());
        store.addAppeal(record);
        return Reply.ok();
    }

    /**
     * [user_id, page_size, page_num] SystemNoticeBean data {list:[{title, content, img, time,
     * blue_content:[{content, type}]}]}: the user's notices, newest first.
     */
    private Reply systemNotices(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        store.markRead(u, "system");
        return Reply.ok(page(store.notices(u.id), r, PAGE_SIZE));
    }
}
