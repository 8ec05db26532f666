/*
 * Stand-in for the app's backend (the real server can't be had here): what every area's handlers
 * share (the store, the calling user, the app's phone and gender rules).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

abstract class Api {

    static final String MSG_LOGIN = "请先登录";
    static final String MSG_PHONE = "请输入正确的手机号";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    final Store store;

    Api(Store store) {
        this.store = store;
    }

    /** Adds this area's urls. */
    abstract void register(Router router);

    /** The calling user (user_id), or null when it names no account (logged out, cancelled). */
    Store.User caller(Request request) {
        return store.user(request.userId());
    }

    /** A mainland mobile number, 11 digits starting with 1, as the login screen takes it. */
    static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * "male" or "female" from what the app and the QQ/WeChat sign-ins send ("male"/"female",
     * "男"/"女", "1"/"2"); "" for anything else.
     */
    static String gender(String value) {
        String v = value == null ? "" : value.trim();
        if (v.equalsIgnoreCase("male") || v.equals("男") || v.equals("1")) {
            return "male";
        }
        if (v.equalsIgnoreCase("female") || v.equals("女") || v.equals("2")) {
            return "female";
        }
        return "";
    }

    /** A list of report or appeal types as the app's beans read it: {list:[{id, content}]}. */
    static Reply typeList(List<Store.ReportType> types) {
        JsonArray list = new JsonArray();
        for (Store.ReportType t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("content", t.content);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** One page (page_num from 1, page_size or else defaultSize items) as a {list:[..]} object. */
    static JsonObject page(List<JsonObject> items, Request r, int defaultSize) {
        int size = r.integer("page_size", defaultSize);
        int num = Math.max(1, r.integer("page_num", 1));
        JsonArray list = new JsonArray();
        if (size > 0) {
            int from = (num - 1) * size;
            for (int i = from; i < items.size() && i < from + size; i++) {
                list.add(items.get(i));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A time (ms) as the app shows it, in this pattern. */
    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(ms));
    }
}
