/*
 * Stand-in for the app's backend (the real server can't be had here): the matching area,
 * matching/* (a user's matching profile with its completion flags, the questionnaire, the
 * candidates of each match type, the daily swipe limit, the appearance score of a picture, and
 * how well two users match from their answers).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

final class MatchingApi extends Api {

    static final String MSG_NO_PICTURE = "图片不存在";
    static final String MSG_VIP = "今日匹配次数已用完，开通VIP不限次数";
    static final String MSG_MODIFY = "15天修改一次";
    static final String MSG_TYPE = "不支持的匹配类型";

    /** The questionnaire may be answered again this long after the last answers. */
    static final long MODIFY_AFTER_MS = 15L * 24 * 60 * 60 * 1000;

    /** Free swipes a day for a user who is not VIP, by match type (the limit dialog's numbers). */
    static final Map<String, Integer> DAILY_SWIPES = new HashMap<>();

    /** Options of one answer, as the app shows and splits them. */
    static final String SEPARATOR = "、";

    /** The signs by the day each one starts (month * 100 + day), from 1 January. */
    private static final int[] SIGN_STARTS = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024,
            1123, 1222};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    static {
        DAILY_SWIPES.put("al", 10);
        DAILY_SWIPES.put("sincerely", 10);
        DAILY_SWIPES.put("fate", 3);
    }

    /** A question of the questionnaire. */
    static final class Question {
        final String id;
        final String subject;
        final boolean multiple;
        final Map<String, String> options = new LinkedHashMap<>();

        Question(String id, String subject, boolean multiple, String... options) {
            this.id = id;
            this.subject = subject;
            this.multiple = multiple;
            for (int i = 0; i < options.length; i++) {
                this.options.put(id + "_" + (i + 1), options[i]);
            }
        }
    }

    /** What a user set for matching, beside the profile fields the Store keeps. */
    static final class Profile {
        String alPictureUrl = "";
        String fatePassword = "";
        String matchingGender = "all";
        int degrees = 50;
        int minAge = 16;
        int maxAge = 50;
        int alScoreThreshold = 50;
        /** When the questionnaire was last answered; 0 = never. */
        long answeredAt;
        /** "yyyy-MM-dd type" -> the swipes of that day and type. */
        final Map<String, Integer> swipes = new HashMap<>();
    }

    private final List<Question> questions = new ArrayList<>();
    private final Map<String, Profile> profiles = new HashMap<>();
    /** The appearance score given to each picture url. */
    private final Map<String, Integer> scores = new HashMap<>();

    MatchingApi(Store store) {
        super(store);
        questions.add(new Question("1", "周末你更喜欢", false, "宅在家里", "出门游玩"));
        questions.add(new Question("2", "吵架后你会", false, "主动和好", "等对方先开口"));
        questions.add(new Question("3", "你的兴趣爱好", true, "电影", "音乐", "运动", "旅行",
                "美食", "游戏", "阅读"));
        questions.add(new Question("4", "你看重另一半的", true, "颜值", "性格", "才华", "责任心",
                "幽默", "上进"));
    }

    @Override
    void register(Router router) {
        router.add("matching/info", this::info);
        router.add("matching/perfect_info", this::perfectInfo);
        router.add("matching/subject", this::subject);
        router.add("matching/list", this::list);
        router.add("matching/slide", this::slide);
        router.add("matching/recommend_friend", this::recommendFriend);
        router.add("matching/appearance_level_score", this::appearanceLevelScore);
        router.add("matching/detail", this::detail);
    }

    private Profile profile(Store.User u) {
        return profiles.computeIfAbsent(u.id, k -> new Profile());
    }

    /** [user_id] MatchingInfoBean data: the caller's matching profile and what of it is done. */
    private Reply info(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        return Reply.ok(infoOf(u));
    }

    private JsonObject infoOf(Store.User u) {
        Profile p = profile(u);
        JsonObject o = new JsonObject();
        o.addProperty("is_complete_birthday_gender",
                !u.gender.isEmpty() && Store.parseDate(u.birthday) != null ? 1 : 0);
        o.addProperty("is_complete_subject", u.answers.isEmpty() ? 0 : 1);
        o.addProperty("is_complete_picture", u.pictureUrl.isEmpty() ? 0 : 1);
        o.addProperty("is_complete_al_picture", p.alPictureUrl.isEmpty() ? 0 : 1);
        o.addProperty("is_complete_fate_password", p.fatePassword.isEmpty() ? 0 : 1);
        o.addProperty("al_score", alScore(u));
        o.addProperty("al_picture_url", p.alPictureUrl);
        o.addProperty("picture_url", u.pictureUrl);
        o.addProperty("fate_password", p.fatePassword);
        o.addProperty("matching_gender", p.matchingGender);
        o.addProperty("matching_degrees", p.degrees);
        o.addProperty("matching_min_age", p.minAge);
        o.addProperty("matching_max_age", p.maxAge);
        o.addProperty("matching_al_score", p.alScoreThreshold);
        o.addProperty("is_modify", mayAnswer(p) ? 1 : 0);
        return o;
    }

    private boolean mayAnswer(Profile p) {
        return p.answeredAt == 0 || store.now() - p.answeredAt >= MODIFY_AFTER_MS;
    }

    private static int alScore(Store.User u) {
        try {
            return Integer.parseInt(u.alScore.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * [user_id, gender, birthday, picture_url, infos [{subject_id, option_id:[..]}],
     * matching_gender, matching_degrees, matching_min_age, matching_max_age, matching_al_score,
     * type, score_picture_url, score, password] Saves what the wizard, the settings ("" type) or
     * the fate password screen send; empty and 0 values leave a field as it is, except that the
     * settings may clear the pictures. Answers are taken once in 15 days. MatchingInfoBean data.
     */
    private Reply perfectInfo(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Profile p = profile(u);
        boolean settings = r.str("type").trim().isEmpty();
        String gender = gender(r.str("gender"));
        LocalDate birthday = Store.parseDate(r.str("birthday"));
        if (birthday != null && birthday.isAfter(store.today())) {
            return Reply.refuse(Codes.FAILED, UserApi.MSG_BIRTHDAY);
        }
        JsonElement infos = r.params.get("infos");
        Map<String, String> answers = null;
        if (infos != null && infos.isJsonArray()) {
            if (!mayAnswer(p)) {
                return Reply.refuse(Codes.FAILED, MSG_MODIFY);
            }
            answers = answers(infos.getAsJsonArray());
        }
        String password = r.str("password").trim();
        if (!password.isEmpty() && !password.matches("[1-9]+")) {
            return Reply.refuse(Codes.FAILED, "缘分密码无效");
        }

        if (!gender.isEmpty()) {
            u.gender = gender;
        }
        if (birthday != null) {
            u.birthday = birthday.toString();
        }
        if (answers != null && !answers.isEmpty()) {
            u.answers.clear();
            u.answers.putAll(answers);
            p.answeredAt = store.now();
        }
        String picture = r.str("picture_url").trim();
        if (settings || !picture.isEmpty()) {
            u.pictureUrl = picture;
        }
        String alPicture = r.str("score_picture_url").trim();
        if (settings || !alPicture.isEmpty()) {
            p.alPictureUrl = alPicture;
            // The score is the one this server gave the picture; a client's own number is taken
            // only for a picture it never scored.
            Integer score = scores.get(alPicture);
            int sent = r.integer("score", 0);
            u.alScore = alPicture.isEmpty() ? "" : String.valueOf(score != null ? score : sent);
        }
        if (!password.isEmpty()) {
            p.fatePassword = password;
        }
        String matchingGender = r.str("matching_gender").trim();
        if (matchingGender.equals("all") || !gender(matchingGender).isEmpty()) {
            p.matchingGender = matchingGender.equals("all") ? "all" : gender(matchingGender);
        }
        int degrees = r.integer("matching_degrees", 0);
        if (degrees > 0) {
            p.degrees = Math.min(99, degrees);
        }
        int alThreshold = r.integer("matching_al_score", 0);
        if (alThreshold > 0) {
            p.alScoreThreshold = Math.min(99, alThreshold);
        }
        int minAge = r.integer("matching_min_age", 0);
        int maxAge = r.integer("matching_max_age", 0);
        if (minAge > 0 && maxAge >= minAge) {
            p.minAge = minAge;
            p.maxAge = maxAge;
        }
        return Reply.ok(infoOf(u));
    }

    /** The answers as question -> chosen options (in the question's order), by ids. */
    private Map<String, String> answers(JsonArray infos) {
        Map<String, String> byId = new HashMap<>();
        for (JsonElement e : infos) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject info = e.getAsJsonObject();
            String subjectId = info.has("subject_id") ? info.get("subject_id").getAsString() : "";
            Set<String> chosen = new LinkedHashSet<>();
            if (info.has("option_id") && info.get("option_id").isJsonArray()) {
                for (JsonElement id : info.getAsJsonArray("option_id")) {
                    chosen.add(id.getAsString());
                }
            }
            byId.put(subjectId, String.join(",", chosen));
        }
        Map<String, String> answers = new LinkedHashMap<>();
        for (Question q : questions) {
            String chosen = byId.get(q.id);
            if (chosen == null) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            for (Map.Entry<String, String> option : q.options.entrySet()) {
                if (Arrays.asList(chosen.split(",")).contains(option.getKey())) {
                    texts.add(option.getValue());
                }
            }
            if (!texts.isEmpty() && (q.multiple || texts.size() == 1)) {
                answers.put(q.subject, String.join(SEPARATOR, texts));
            }
        }
        return answers;
    }

    /** [user_id] MatchingSubjectBean data {desc, list:[{id, subject, is_multiple_choice, option}]}. */
    private Reply subject(Request r) {
        if (caller(r) == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        JsonArray list = new JsonArray();
        for (Question q : questions) {
            JsonObject o = new JsonObject();
            o.addProperty("id", q.id);
            o.addProperty("subject", q.subject);
            o.addProperty("is_multiple_choice", q.multiple ? 1 : 0);
            JsonArray options = new JsonArray();
            for (Map.Entry<String, String> option : q.options.entrySet()) {
                JsonObject op = new JsonObject();
                op.addProperty("id", option.getKey());
                op.addProperty("content", option.getValue());
                options.add(op);
            }
            o.add("option", options);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("desc", "回答以下问题，遇见和你更契合的人（多选题最多选5项）");
        data.add("list", list);
        return Reply.ok(data);
    }

    private int swipesToday(Profile p, String type) {
        return p.swipes.getOrDefault(store.today() + " " + type, 0);
    }

    /** The user may swipe again today: VIP, or fewer swipes than the type's free ones. */
    private boolean maySwipe(Store.User u, String type) {
        return store.isVip(u) || swipesToday(profile(u), type) < DAILY_SWIPES.get(type);
    }

    /**
     * [user_id, type, other_user_id] One swipe of the match type: counted for today. PageSlideBean
     * data {enable_page_slide: whether another swipe is free today, type}.
     */
    private Reply slide(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String type = r.str("type").trim();
        if (!DAILY_SWIPES.containsKey(type)) {
            return Reply.refuse(Codes.FAILED, MSG_TYPE);
        }
        Profile p = profile(u);
        p.swipes.merge(store.today() + " " + type, 1, Integer::sum);
        JsonObject record = new JsonObject();
        record.addProperty("user_id", u.id);
        record.addProperty("type", type);
        record.addProperty("other_user_id", r.str("other_user_id").trim());
        store.addSlide(record);
        JsonObject data = new JsonObject();
        data.addProperty("enable_page_slide", maySwipe(u, type));
        data.addProperty("type", type);
        return Reply.ok(data);
    }

    /**
     * [user_id, type, page_num (from 0), page_size, password] MatchingResultBean data {list:[{id,
     * name, age, gender, constellation, photo_url, al_score, matching_degree, follow}]}: the other
     * users of the preferred gender and age range who have what the type matches on (al: an AI
     * cover scoring at least the threshold; sincerely: answers matching at least the degree; fate:
     * the same fate password, the one sent or else the caller's). Code 496 once the day's free
     * swipes of the type are used and the caller is not VIP.
     */
    private Reply list(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String type = r.str("type").trim();
        if (!DAILY_SWIPES.containsKey(type)) {
            return Reply.refuse(Codes.FAILED, MSG_TYPE);
        }
        if (!maySwipe(u, type)) {
            return Reply.refuse(Codes.NOT_ENOUGH, MSG_VIP);
        }
        Profile p = profile(u);
        String password = r.str("password").trim();
        if (password.isEmpty()) {
            password = p.fatePassword;
        }
        List<JsonObject> matches = new ArrayList<>();
        for (Store.User other : store.users()) {
            if (other == u || !profiles.containsKey(other.id)) {
                continue;
            }
            Profile op = profiles.get(other.id);
            if (!p.matchingGender.equals("all") && !p.matchingGender.equals(other.gender)) {
                continue;
            }
            String age = store.age(other);
            if (age.isEmpty() || Integer.parseInt(age) < p.minAge || Integer.parseInt(age) > p.maxAge) {
                continue;
            }
            int degree = degree(u, other);
            String photo = other.pictureUrl.isEmpty() ? op.alPictureUrl : other.pictureUrl;
            if (type.equals("al")) {
                if (op.alPictureUrl.isEmpty() || alScore(other) < p.alScoreThreshold) {
                    continue;
                }
                photo = op.alPictureUrl;
            } else if (type.equals("sincerely")) {
                if (other.answers.isEmpty() || degree < p.degrees) {
                    continue;
                }
            } else if (password.isEmpty() || !password.equals(op.fatePassword) || photo.isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", other.id);
            o.addProperty("name", other.name);
            o.addProperty("age", age);
            o.addProperty("gender", other.gender);
            o.addProperty("constellation", constellation(Store.parseDate(other.birthday)));
            o.addProperty("photo_url", photo);
            o.addProperty("al_score", String.valueOf(alScore(other)));
            o.addProperty("matching_degree", degree);
            o.addProperty("follow", store.follows(u.id, other.id));
            matches.add(o);
        }
        int size = Math.max(1, r.integer("page_size", 10));
        int from = Math.max(0, r.integer("page_num", 0)) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < matches.size() && i < from + size; i++) {
            list.add(matches.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * [user_id] RecommendFriendBean data {curr_online_num: the users taking part in matching,
     * list:[{id, avatar_url}]: up to 12 others of them with an avatar}. The tab shows it also to a
     * logged-out user.
     */
    private Reply recommendFriend(Request r) {
        Store.User u = caller(r);
        JsonArray list = new JsonArray();
        for (Store.User other : store.users()) {
            if (other != u && profiles.containsKey(other.id) && !other.avatarUrl.isEmpty()
                    && list.size() < 12) {
                JsonObject o = new JsonObject();
                o.addProperty("id", other.id);
                o.addProperty("avatar_url", other.avatarUrl);
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("curr_online_num", profiles.size());
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * [user_id, picture_url] AppearanceLevelScoreBean data {score, desc}: a picture this server
     * holds gets a score from 50 to 99 worked out from its bytes (the same picture, the same
     * score).
     */
    private Reply appearanceLevelScore(Request r) {
        if (caller(r) == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String url = r.str("picture_url").trim();
        String prefix = r.baseUrl + CommonApi.FILES_PATH;
        Store.Upload upload = url.startsWith(prefix) ? store.upload(url.substring(prefix.length())) : null;
        if (upload == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_PICTURE);
        }
        CRC32 crc = new CRC32();
        crc.update(upload.data);
        int score = 50 + (int) (crc.getValue() % 50);
        scores.put(url, score);
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        data.addProperty("desc", score >= 90 ? "颜值爆表" : score >= 80 ? "颜值出众"
                : score >= 70 ? "清新耐看" : "还有提升空间");
        return Reply.ok(data);
    }

    /**
     * The percentage of the two users' answers that agree: per question both answered, the
     * options they share of all the options either chose, averaged.
     */
    private int degree(Store.User self, Store.User other) {
        double shared = 0;
        int questions = 0;
        for (Map.Entry<String, String> answer : self.answers.entrySet()) {
            String otherOption = other.answers.get(answer.getKey());
            if (otherOption != null) {
                questions++;
                shared += overlap(options(answer.getValue()), options(otherOption));
            }
        }
        return questions == 0 ? 0 : (int) Math.round(100 * shared / questions);
    }

    private static double overlap(Set<String> mine, Set<String> theirs) {
        Set<String> all = new LinkedHashSet<>(mine);
        all.addAll(theirs);
        return all.isEmpty() ? 0 : (double) common(mine, theirs).size() / all.size();
    }

    private static Set<String> common(Set<String> mine, Set<String> theirs) {
        Set<String> common = new LinkedHashSet<>(mine);
        common.retainAll(theirs);
        return common;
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
        for (Map.Entry<String, String> answer : self.answers.entrySet()) {
            String otherOption = other.answers.get(answer.getKey());
            if (otherOption == null) {
                continue;
            }
            Set<String> mine = options(answer.getValue());
            Set<String> theirs = options(otherOption);
            JsonObject item = new JsonObject();
            item.addProperty("type_content", answer.getKey());
            item.addProperty("self_option", answer.getValue());
            item.addProperty("other_user_option", otherOption);
            item.addProperty("is_multiple_choice", mine.size() > 1 || theirs.size() > 1 ? 1 : 0);
            item.addProperty("highlight_key", String.join(SEPARATOR, common(mine, theirs)));
            list.add(item);
        }
        int degree = degree(self, other);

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
        for (String option : answer.split(SEPARATOR)) {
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
