/*
 * Stand-in for the app's backend (the real server can't be had here): everything the server
 * keeps, in memory, per server instance (a restart starts empty).
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.LongSupplier;

/**
 * Users (with their phone and QQ/WeChat sign-ins and device tokens), the verify codes sent per
 * phone, follows, uploaded files and the records the app posts (feedback, reports, starts, ad
 * events). Later areas add their own collections here (posts, comments, likes, topics, rooms,
 * goods, orders). The server takes this object's lock for each call, and the public methods take
 * it too, so a test may set things up while the app runs.
 */
public class Store {

    /** A verify code may be used within this time after it was sent. */
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    /** After this many wrong tries the code is void and a new one must be asked for. */
    static final int CODE_MAX_TRIES = 5;

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    public static final class User {
        public final String id;
        public final long createdAt;
        public String phone = "";
        public String qqOpenId = "";
        public String wxOpenId = "";
        public String name = "";
        public String avatarUrl = "";
        /** "male", "female" or "" */
        public String gender = "";
        /** "yyyy-MM-dd" or "" */
        public String birthday = "";
        public String signature = "";
        public String coverUrl = "";
        /** The url of the photo frame worn, or "". */
        public String photoFrame = "";
        /** The push token of the device last used. */
        public String deviceToken = "";
        /** The profile was completed (user/perfect_info); until then login answers is_register 0. */
        public boolean perfected;
        /** VIP until this time (ms); 0 = never VIP. Only a confirmed payment or a test sets it. */
        public long vipUntil;
        public int level = 1;
        public int beans;
        public int diamonds;
        /** Likes the user's posts and comments have received. */
        public int likesReceived;
        /** Gifts received and given. */
        public int giftsReceived;
        public int giftsGiven;
        /** Banned from posting and commenting (code 500 with the reason). */
        public boolean prohibited;
        public int prohibitionReasonId;
        public String prohibitionReason = "";

        User(String id, long createdAt) {
            this.id = id;
            this.createdAt = createdAt;
        }
    }

    public enum CodeCheck {
        OK, MISSING, EXPIRED, WRONG
    }

    static final class VerifyCode {
        final String code;
        final long sentAt;
        int wrongTries;

        VerifyCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final class Upload {
        final String name;
        final String contentType;
        final byte[] data;
        /** Pixel size when the bytes are an image Java can read, else 0. */
        final int width;
        final int height;

        Upload(String name, String contentType, byte[] data, int width, int height) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    static final class ReportType {
        final String id;
        final String content;

        ReportType(String id, String content) {
            this.id = id;
            this.content = content;
        }
    }

    private LongSupplier clock = System::currentTimeMillis;
    private final SecureRandom random = new SecureRandom();

    private int nextUserId = 10001;
    private int nextUploadId = 1;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final Map<String, String> userByQq = new HashMap<>();
    private final Map<String, String> userByWx = new HashMap<>();

    private final Map<String, VerifyCode> codes = new HashMap<>();
    /** The SMS outbox: the last code sent to each phone, whether used or not. */
    private final Map<String, String> sentCodes = new HashMap<>();

    /** follower id -> ids followed, in the order followed */
    private final Map<String, Set<String>> following = new HashMap<>();

    private final Map<String, Upload> uploads = new HashMap<>();

    private final List<ReportType> reportTypes = new ArrayList<>();

    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> starts = new ArrayList<>();
    private final List<JsonObject> adEvents = new ArrayList<>();

    /** The newest release (config/check_version); 0 = none published beyond what clients run. */
    private int releaseVersionCode;
    private String releaseDownloadUrl = "";

    Store() {
        // The reasons a user can pick when reporting a post, a comment, a chat or a room.
        reportTypes.add(new ReportType("1", "色情低俗"));
        reportTypes.add(new ReportType("2", "政治敏感"));
        reportTypes.add(new ReportType("3", "广告骚扰"));
        reportTypes.add(new ReportType("4", "人身攻击"));
        reportTypes.add(new ReportType("5", "诈骗信息"));
        reportTypes.add(new ReportType("6", "其他"));
    }

    // ---- time -------------------------------------------------------------------------------

    /** Replaces the clock (ms since the epoch), e.g. for a test of code expiry. */
    public synchronized void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    synchronized long now() {
        return clock.getAsLong();
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- users ------------------------------------------------------------------------------

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        return user(userByPhone.get(phone));
    }

    /** way is "qq" or "wechat", as the app names them. */
    public synchronized User userByOpenId(String way, String openId) {
        return user(openIdIndex(way).get(openId));
    }

    public synchronized User createUser() {
        User u = new User(String.valueOf(nextUserId++), now());
        users.put(u.id, u);
        return u;
    }

    synchronized void setPhone(User u, String phone) {
        if (!u.phone.isEmpty()) {
            userByPhone.remove(u.phone);
        }
        u.phone = phone;
        if (!phone.isEmpty()) {
            userByPhone.put(phone, u.id);
        }
    }

    synchronized void setOpenId(User u, String way, String openId) {
        Map<String, String> index = openIdIndex(way);
        String old = "qq".equals(way) ? u.qqOpenId : u.wxOpenId;
        if (!old.isEmpty()) {
            index.remove(old);
        }
        if ("qq".equals(way)) {
            u.qqOpenId = openId;
        } else {
            u.wxOpenId = openId;
        }
        if (!openId.isEmpty()) {
            index.put(openId, u.id);
        }
    }

    private Map<String, String> openIdIndex(String way) {
        return "qq".equals(way) ? userByQq : userByWx;
    }

    /** Deletes the account: its sign-ins, follows and profile go; its id is not given out again. */
    synchronized void cancelAccount(User u) {
        setPhone(u, "");
        setOpenId(u, "qq", "");
        setOpenId(u, "wechat", "");
        following.remove(u.id);
        for (Set<String> followed : following.values()) {
            followed.remove(u.id);
        }
        users.remove(u.id);
    }

    public synchronized boolean isVip(User u) {
        return u.vipUntil > now();
    }

    /** Makes the user VIP for this many more days (a confirmed payment; vip/pay alone never does). */
    public synchronized void grantVip(String userId, int days) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        u.vipUntil = Math.max(u.vipUntil, now()) + days * DAY_MS;
    }

    /** Bans the user from posting and commenting; reason is what the app then shows. */
    public synchronized void prohibit(String userId, int reasonId, String reason) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        u.prohibited = true;
        u.prohibitionReasonId = reasonId;
        u.prohibitionReason = reason;
    }

    /** True while the account is less than a day old. */
    synchronized boolean isNewUser(User u) {
        return now() - u.createdAt < DAY_MS;
    }

    /** Whole years since the birthday, as text; "" without a birthday. */
    String age(User u) {
        LocalDate birthday = parseDate(u.birthday);
        if (birthday == null) {
            return "";
        }
        return String.valueOf(Math.max(0, Period.between(birthday, today()).getYears()));
    }

    /**
     * A date the app sends ("yyyy-MM-dd", also without leading zeros), or null when it is none.
     */
    static LocalDate parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---- verify codes -----------------------------------------------------------------------

    /** Sends a new 6-digit code to the phone (it replaces any earlier one). */
    synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new VerifyCode(code, now()));
        sentCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone (what its owner reads in the SMS), or null. */
    public synchronized String lastCodeSentTo(String phone) {
        return sentCodes.get(phone);
    }

    /** Checks a code; a right one is used up, and too many wrong ones void it. */
    synchronized CodeCheck checkCode(String phone, String code) {
        VerifyCode sent = codes.get(phone);
        if (sent == null) {
            return CodeCheck.MISSING;
        }
        if (now() - sent.sentAt > CODE_LIFETIME_MS) {
            codes.remove(phone);
            return CodeCheck.EXPIRED;
        }
        if (!sent.code.equals(code)) {
            if (++sent.wrongTries >= CODE_MAX_TRIES) {
                codes.remove(phone);
            }
            return CodeCheck.WRONG;
        }
        codes.remove(phone);
        return CodeCheck.OK;
    }

    // ---- follows ----------------------------------------------------------------------------

    synchronized void follow(String followerId, String followedId) {
        Set<String> set = following.get(followerId);
        if (set == null) {
            set = new LinkedHashSet<>();
            following.put(followerId, set);
        }
        set.add(followedId);
    }

    synchronized void unfollow(String followerId, String followedId) {
        Set<String> set = following.get(followerId);
        if (set != null) {
            set.remove(followedId);
        }
    }

    synchronized boolean follows(String followerId, String followedId) {
        Set<String> set = following.get(followerId);
        return set != null && set.contains(followedId);
    }

    synchronized int followCount(String userId) {
        Set<String> set = following.get(userId);
        return set == null ? 0 : set.size();
    }

    synchronized int fansCount(String userId) {
        int n = 0;
        for (Set<String> set : following.values()) {
            if (set.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    /** Users who follow each other with this one. */
    synchronized int friendCount(String userId) {
        Set<String> set = following.get(userId);
        if (set == null) {
            return 0;
        }
        int n = 0;
        for (String other : set) {
            if (follows(other, userId)) {
                n++;
            }
        }
        return n;
    }

    /**
     * How viewer and other stand, in the app's words: "each_follow", "follow" (viewer follows),
     * "follow_me" (other follows viewer) or "no_each_follow".
     */
    synchronized String followStatus(String viewerId, String otherId) {
        boolean mine = follows(viewerId, otherId);
        boolean theirs = follows(otherId, viewerId);
        if (mine && theirs) {
            return "each_follow";
        }
        if (mine) {
            return "follow";
        }
        return theirs ? "follow_me" : "no_each_follow";
    }

    // ---- uploads ----------------------------------------------------------------------------

    synchronized Upload addUpload(String extension, String contentType, byte[] data, int width,
                                  int height) {
        String name = (nextUploadId++) + extension;
        Upload upload = new Upload(name, contentType, data, width, height);
        uploads.put(name, upload);
        return upload;
    }

    synchronized Upload upload(String name) {
        return uploads.get(name);
    }

    // ---- report types -----------------------------------------------------------------------

    synchronized List<ReportType> reportTypes() {
        return new ArrayList<>(reportTypes);
    }

    synchronized ReportType reportType(String id) {
        for (ReportType t : reportTypes) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    // ---- records ----------------------------------------------------------------------------

    synchronized void addFeedback(JsonObject record) {
        feedbacks.add(record);
    }

    synchronized void addReport(JsonObject record) {
        reports.add(record);
    }

    synchronized void addStart(JsonObject record) {
        starts.add(record);
    }

    synchronized void addAdEvent(JsonObject record) {
        adEvents.add(record);
    }

    public synchronized List<JsonObject> feedbacks() {
        return Collections.unmodifiableList(new ArrayList<>(feedbacks));
    }

    public synchronized List<JsonObject> reports() {
        return Collections.unmodifiableList(new ArrayList<>(reports));
    }

    public synchronized List<JsonObject> starts() {
        return Collections.unmodifiableList(new ArrayList<>(starts));
    }

    public synchronized List<JsonObject> adEvents() {
        return Collections.unmodifiableList(new ArrayList<>(adEvents));
    }

    // ---- releases ---------------------------------------------------------------------------

    /** Publishes a release: clients with a lower version_code are offered downloadUrl. */
    public synchronized void publishRelease(int versionCode, String downloadUrl) {
        releaseVersionCode = versionCode;
        releaseDownloadUrl = downloadUrl;
    }

    synchronized int releaseVersionCode() {
        return releaseVersionCode;
    }

    synchronized String releaseDownloadUrl() {
        return releaseDownloadUrl;
    }
}
