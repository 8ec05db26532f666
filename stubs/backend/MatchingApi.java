/*
 * Stand-in for the app's backend (the real server can't be had here): matching/detail (how well
 * two users match, from their answers to the matching questionnaire).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class MatchingApi extends Api {

    /** The signs by the day each one starts (month * 100 + day), from 1 January. */
    private static final int[] SIGN_STARTS = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024,
            1123, 1222};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    MatchingApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("matching/detail", this::detail);
    }

    /**
     * [user_id, other_user_id] MatchingDetailBean data {self, other_user, matching_degree, list}:
     * both profiles, and per question that both answered the two options; matching_degree is the
     * percentage the answers share.
     */
    private Reply detail(Request r) {
        Store.User self = caller(r);
        if (self == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.User other = store.user(r.str("other_user_id").trim());
        if (other == null) {
            return Reply.refuse(Codes.FAILED, UserApi.MSG_NO_USER);
        }
        JsonArray list = new JsonArray();
        double shared = 0;
        int questions = 0;
        for (Map.Entry<String, String> answer : self.answers.entrySet()) {
            String otherOption = other.answers.get(answer.getKey());
            if (otherOption == null) {
                continue;
            }
            Set<String> mine = options(answer.getValue());
            Set<String> theirs = options(otherOption);
            Set<String> common = new LinkedHashSet<>(mine);
            common.retainAll(theirs);
            Set<String> all = new LinkedHashSet<>(mine);
            all.addAll(theirs);
            questions++;
            shared += all.isEmpty() ? 0 : (double) common.size() / all.size();

            JsonObject item = new JsonObject();
            item.addProperty("type_content", answer.getKey());
            item.addProperty("self_option", answer.getValue());
            item.addProperty("other_user_option", otherOption);
            item.addProperty("is_multiple_choice", mine.size() > 1 || theirs.size() > 1 ? 1 : 0);
            item.addProperty("highlight_key", String.join(",", common));
            list.add(item);
        }
        int degree = questions == 0 ? 0 : (int) Math.round(100 * shared / questions);

        JsonObject otherUser = person(other, degree);
        otherUser.addProperty("follow_status", store.followStatus(self.id, other.id));
        JsonObject data = new JsonObject();
        data.add("self", person(self, degree));
        data.add("other_user", otherUser);
        data.addProperty("matching_degree", degree);
        data.add("list", list);
        return Reply.ok(data);
    }

    private JsonObject person(Store.User u, int degree) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar_url", u.avatarUrl);
        o.addProperty("picture_url", u.pictureUrl);
        o.addProperty("birthday", u.birthday);
        o.addProperty("gender", u.gender);
        o.addProperty("age", store.age(u));
        o.addProperty("constellation", constellation(Store.parseDate(u.birthday)));
        o.addProperty("al_score", u.alScore);
        o.addProperty("matching_degree", degree);
        return o;
    }

    private static Set<String> options(String answer) {
        Set<String> set = new LinkedHashSet<>();
        for (String option : Arrays.asList(answer.split(","))) {
            if (!option.trim().isEmpty()) {
                set.add(option.trim());
            }
        }
        return set;
    }

    /** The star sign of the birthday, "" without one. */
    static String constellation(LocalDate birthday) {
        if (birthday == null) {
            return "";
        }
        int day = birthday.getMonthValue() * 100 + birthday.getDayOfMonth();
        int i = 0;
        while (i < SIGN_STARTS.length && day >= SIGN_STARTS[i]) {
            i++;
        }
        return SIGNS[i];
    }
}
