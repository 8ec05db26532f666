/*
 * Stand-in for the app's backend (the real server can't be had here): the daily sign-in,
 * activity/is_sign_in, activity/sign_in_info and activity/sign_in. Signing in on consecutive days
 * walks through a week of gold-bean rewards (VIPs get as much again); a missed day starts the week
 * over.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class SignInApi extends Api {

    static final String MSG_SIGNED = "今天已经签到过了";
    static final String MSG_WRONG_DAY = "今天只能领取第%d天的奖励";

    /** The gold beans of the days of the week. */
    private static final int[] REWARDS = {10, 20, 30, 40, 50, 60, 100};
    private static final String DESC = "连续签到7天可获得全部奖励，中断后从第1天重新开始；会员可再得同样多的金豆。";

    /** A user's last sign-in day and how many days in a row it ends. */
    private static final class Streak {
        LocalDate last;
        int days;
    }

    private final Map<String, Streak> streaks = new HashMap<>();

    SignInApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("activity/is_sign_in", this::isSignIn);
        router.add("activity/sign_in_info", this::info);
        router.add("activity/sign_in", this::signIn);
    }

    private boolean signedToday(Store.User u) {
        Streak s = streaks.get(u.id);
        return s != null && store.today().equals(s.last);
    }

    /** Days in a row up to today: kept when the last sign-in was today or yesterday, else 0. */
    private int currentDays(Store.User u) {
        Streak s = streaks.get(u.id);
        if (s == null || s.last.isBefore(store.today().minusDays(1))) {
            return 0;
        }
        return s.days;
    }

    /** The week's days already received: those of the current run of days. */
    private int receivedThisWeek(Store.User u) {
        int days = currentDays(u);
        if (days == 0) {
            return 0;
        }
        int inWeek = days % REWARDS.length;
        // A week just completed shows as complete today, and starts over tomorrow.
        return inWeek == 0 && signedToday(u) ? REWARDS.length : inWeek;
    }

    /** [user_id] IsSignInBean data {is_sign_in}: 1 once the caller signed in today. */
    private Reply isSignIn(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_sign_in", signedToday(u) ? 1 : 0);
        return Reply.ok(data);
    }

    /**
     * [user_id] SignInInfoBean data {cumulative: the days in a row, desc, list: the week's days
     * [{id: "1".."7", name, img_url, num, is_receive}]}.
     */
    private Reply info(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        int received = receivedThisWeek(u);
        JsonArray list = new JsonArray();
        for (int i = 0; i < REWARDS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.addProperty("name", "第" + (i + 1) + "天 金豆");
            o.addProperty("img_url", "");
            o.addProperty("num", REWARDS[i]);
            o.addProperty("is_receive", i < received ? 1 : 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cumulative", currentDays(u));
        data.addProperty("desc", DESC);
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * [user_id, sign_in_id] Signs in for today, taking that day's reward: sign_in_id must be the
     * next day of the week. SignInBean data {num, vip_num, desc, is_vip, is_show: 0, the reminder
     * is done for today}.
     */
    private Reply signIn(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        if (signedToday(u)) {
            return Reply.refuse(Codes.FAILED, MSG_SIGNED);
        }
        int day = currentDays(u) % REWARDS.length + 1;
        if (r.integer("sign_in_id", 0) != day) {
            return Reply.refuse(Codes.FAILED, String.format(MSG_WRONG_DAY, day));
        }
        int days = currentDays(u) + 1;
        Streak s = streaks.computeIfAbsent(u.id, k -> new Streak());
        s.days = days;
        s.last = store.today();
        boolean vip = store.isVip(u);
        int num = REWARDS[day - 1];
        int vipNum = vip ? num : 0;
        u.beans += num + vipNum;
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        data.addProperty("vip_num", vipNum);
        data.addProperty("desc", "已连续签到" + s.days + "天");
        data.addProperty("is_vip", vip ? 1 : 0);
        data.addProperty("is_show", 0);
        return Reply.ok(data);
    }
}
