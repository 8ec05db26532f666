/*
 * Stand-in for the app's backend (the real server can't be had here): reports, report/* (the
 * reasons to pick from, and the reports users file on posts, comments, chats and rooms).
 */
package backend;

import com.google.gson.JsonObject;

final class ReportApi extends Api {

    static final String MSG_REPORT_TYPE = "请选择举报类型";
    static final String MSG_REPORT_TARGET = "举报对象不存在";

    ReportApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("report/type", this::types);
        router.add("report/post", this::post);
    }

    /** [user_id] ReportTypeBean data: {list:[{id, content}]}. */
    private Reply types(Request r) {
        return typeList(store.reportTypes());
    }

    /**
     * [user_id, ref_ids, report_type_id, type, desc, pics] Files a report: ref_ids names what is
     * reported (of kind type), pics the uploaded picture urls.
     */
    private Reply post(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String typeId = r.str("report_type_id").trim();
        if (store.reportType(typeId) == null) {
            return Reply.refuse(Codes.FAILED, MSG_REPORT_TYPE);
        }
        String refIds = r.str("ref_ids").trim();
        if (refIds.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_REPORT_TARGET);
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", u.id);
        record.addProperty("ref_ids", refIds);
        record.addProperty("report_type_id", typeId);
        record.addProperty("type", r.str("type"));
        record.addProperty("desc", r.str("desc"));
        record.addProperty("pics", r.str("pics"));
        record.addProperty("time", store.now());
        store.addReport(record);
        return Reply.ok();
    }
}
