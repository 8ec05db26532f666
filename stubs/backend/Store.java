/*
 * Stand-in for the app's backend (the real server can't be had here): everything the server
 * keeps, in memory, per server instance (a restart starts empty).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.ImCloud;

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
 * phone, follows, uploaded files, posts with their comments and likes, topics, game rooms, the
 * VIP and diamond products with their orders, and the records the app posts (feedback, reports,
 * appeals, starts, ad events). Later areas add their own collections here (goods, gifts, ...).
 * The server takes this object's lock for each call, and the public methods take it too, so a
 * test may set things up while the app runs.
 */
public class Store {

    /** A verify code may be used within this time after it was sent. */
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    /** After this many wrong tries the code is void and a new one must be asked for. */
    static final int CODE_MAX_TRIES = 5;

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /** The IM commands the server sends: message centre, new fans, a ban. */
    static final int IM_MESSAGE_CENTRE = 1200;
    static final int IM_FOLLOW = 1201;
    static final int IM_PROHIBITION = 1203;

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
        /** The id the user had in the app's old version (comment/band_old_user_id), or "". */
        public String oldUserId = "";
        /** The matching cover picture and its appearance score (the matching area sets them). */
        public String pictureUrl = "";
        public String alScore = "";
        /**
         * The matching questionnaire: question -> the option chosen (several options joined by
         * ","), in the order answered. matching/detail compares two users' answers.
         */
        public final Map<String, String> answers = new LinkedHashMap<>();
        /**
         * What the user has not seen yet: likes of their posts and comments, comments on them and
         * replies, system notices (message/unread_count), new fans (IM command 1201).
         */
        public int unreadLikes;
        public int unreadComments;
        public int unreadNotices;
        public int unreadFans;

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

    /** A picture the app shows: where it is served and its pixel size (0 when not known). */
    public static final class Image {
        public final String url;
        public final int width;
        public final int height;

        Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** A post ("dynamic"). */
    public static final class Post {
        public final String id;
        public final String userId;
        public final long createdAt;
        public String content = "";
        public final List<Image> images = new ArrayList<>();
        /** The category it was posted in (the "newest" tabs); 0 = none. */
        public int categoryId;
        public final List<String> topicIds = new ArrayList<>();
        /** Pinned to the top of the lists it is in. */
        public boolean top;
        /** Ids of the users who like it, in the order they liked it. */
        public final Set<String> likes = new LinkedHashSet<>();

        Post(String id, String userId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.createdAt = createdAt;
        }
    }

    /** A comment on a post; parentId names the comment it answers, "" for a top-level one. */
    public static final class Comment {
        public final String id;
        public final String postId;
        public final String parentId;
        public final String userId;
        public final long createdAt;
        public final String content;
        public final List<Image> images;
        public final Set<String> likes = new LinkedHashSet<>();

        Comment(String id, String postId, String parentId, String userId, long createdAt,
                String content, List<Image> images) {
            this.id = id;
            this.postId = postId;
            this.parentId = parentId;
            this.userId = userId;
            this.createdAt = createdAt;
            this.content = content;
            this.images = images;
        }
    }

    public static final class Topic {
        public final String id;
        public final String name;

        Topic(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A game room: its owner and its players (user id -> ready), in the order they came in. */
    public static final class Room {
        public final String id;
        public String ownerId;
        public String name;
        public final Map<String, Boolean> players = new LinkedHashMap<>();

        Room(String id, String ownerId, String name) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
        }
    }

    /** What vip/pay sells: a VIP term (days) or a diamond pack (diamonds); prices in yuan. */
    public static final class Product {
        public static final String VIP = "vip";
        public static final String DIAMOND = "diamond";

        public final String id;
        public final String kind;
        public final String name;
        public final int days;
        public final int diamonds;
        public final int originalPrice;
        public final int price;

        Product(String id, String kind, String name, int days, int diamonds, int originalPrice,
                int price) {
            this.id = id;
            this.kind = kind;
            this.name = name;
            this.days = days;
            this.diamonds = diamonds;
            this.originalPrice = originalPrice;
            this.price = price;
        }
    }

    /** An order vip/pay creates; unpaid until the payment is confirmed (confirmPayment). */
    public static final class Order {
        public final String id;
        public final String userId;
        public final String productId;
        /** "wechat" or "alipay" */
        public final String payWay;
        public final int amount;
        public final long createdAt;
        public boolean paid;

        Order(String id, String userId, String productId, String payWay, int amount,
              long createdAt) {
            this.id = id;
            this.userId = userId;
            this.productId = productId;
            this.payWay = payWay;
            this.amount = amount;
            this.createdAt = createdAt;
        }
    }

    private LongSupplier clock = System::currentTimeMillis;
    private final SecureRandom random = new SecureRandom();

    private int nextUserId = 10001;
    private int nextUploadId = 1;
    private int nextPostId = 1;
    private int nextCommentId = 1;
    private int nextTopicId = 1;
    private int nextRoomId = 1001;
    private int nextOrderId = 1;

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
    private final List<ReportType> appealTypes = new ArrayList<>();

    /** In the order posted. */
    private final Map<String, Post> posts = new LinkedHashMap<>();
    /** In the order written. */
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** old user id -> the account it is bound to */
    private final Map<String, String> oldUserIds = new HashMap<>();

    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, List<JsonObject>> beanRecords = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> starts = new ArrayList<>();
    private final List<JsonObject> adEvents = new ArrayList<>();
    private final List<JsonObject> appeals = new ArrayList<>();
    /** The matching cards swiped away (matching/slide), in order. */
    private final List<JsonObject> slides = new ArrayList<>();
    /** user id -> the system notices sent to that user, oldest first */
    private final Map<String, List<JsonObject>> notices = new HashMap<>();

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
        // What a banned user can say when appealing.
        appealTypes.add(new ReportType("1", "误封申诉"));
        appealTypes.add(new ReportType("2", "已改正，申请解封"));
        appealTypes.add(new ReportType("3", "其他"));
        // What vip/pay sells: the VIP terms and the diamond packs.
        addProduct(new Product("1", Product.VIP, "1个月", 30, 0, 30, 18));
        addProduct(new Product("2", Product.VIP, "3个月", 90, 0, 90, 45));
        addProduct(new Product("3", Product.VIP, "12个月", 365, 0, 360, 128));
        addProduct(new Product("101", Product.DIAMOND, "60钻石", 0, 60, 6, 6));
        addProduct(new Product("102", Product.DIAMOND, "300钻石", 0, 300, 30, 30));
        addProduct(new Product("103", Product.DIAMOND, "980钻石", 0, 980, 98, 98));
    }

    private void addProduct(Product product) {
        products.put(product.id, product);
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

    /** Every user, in the order the accounts were made. */
    synchronized List<User> users() {
        return new ArrayList<>(users.values());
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
        imProfile(u);
        return u;
    }

    /** Registers the account's nickname and avatar with the IM service, as the server does when they change. */
    void imProfile(User u) {
        ImCloud.get().setProfile(u.id, u.name, u.avatarUrl);
    }

    public synchronized void setPhone(User u, String phone) {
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
        if (!u.oldUserId.isEmpty()) {
            oldUserIds.remove(u.oldUserId);
        }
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
        JsonObject data = new JsonObject();
        data.addProperty("is_prohibition", 1);
        data.addProperty("prohibition_reason", reason);
        push(userId, IM_PROHIBITION, data);
        // The user is told in a system notice, whose blue "申诉" leads to the appeal.
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "封禁通知");
        notice.addProperty("content", "你的账号因" + reason + "被禁止发布和评论。如有异议，请点击申诉。");
        notice.add("blue_content", blueContent("申诉", "appeal"));
        addNotice(userId, notice);
    }

    private static JsonArray blueContent(String content, String type) {
        JsonObject part = new JsonObject();
        part.addProperty("content", content);
        part.addProperty("type", type);
        JsonArray parts = new JsonArray();
        parts.add(part);
        return parts;
    }

    /**
     * Sends the user a system notice: {title, content, img, blue_content:[{content, type}]}; the
     * time (seconds since the epoch, as text) is set here.
     */
    public synchronized void addNotice(String userId, JsonObject notice) {
        if (!notice.has("img")) {
            notice.addProperty("img", "");
        }
        notice.addProperty("time", String.valueOf(now() / 1000));
        notices.computeIfAbsent(userId, k -> new ArrayList<>()).add(notice);
        User u = users.get(userId);
        if (u != null) {
            u.unreadNotices++;
            messageCentre(u);
        }
    }

    /** {like_num, comment_num, system_num}: what the user has not seen yet (message/unread_count). */
    synchronized JsonObject unreadCounts(User u) {
        JsonObject data = new JsonObject();
        data.addProperty("like_num", u.unreadLikes);
        data.addProperty("comment_num", u.unreadComments);
        data.addProperty("system_num", u.unreadNotices);
        return data;
    }

    /**
     * The user has looked at one kind of message: "like" (message/like_list), "comment"
     * (message/my_comment_replay), "system" (message/system_notice) or "fans" (their fans list).
     */
    synchronized void markRead(User u, String kind) {
        switch (kind) {
            case "like":
                u.unreadLikes = 0;
                break;
            case "comment":
                u.unreadComments = 0;
                break;
            case "system":
                u.unreadNotices = 0;
                break;
            default:
                u.unreadFans = 0;
                break;
        }
    }

    /** Tells the user's app that the message centre changed (IM command 1200). */
    private void messageCentre(User u) {
        push(u.id, IM_MESSAGE_CENTRE, unreadCounts(u));
    }

    /** Sends the user an IM command {"code":code,"data":data}, as the server does through IM. */
    private static void push(String userId, int code, JsonObject data) {
        JsonObject command = new JsonObject();
        command.addProperty("code", code);
        command.add("data", data);
        ImCloud.get().sendCommand(userId, command.toString());
    }

    /** The user's system notices, newest first. */
    public synchronized List<JsonObject> notices(String userId) {
        List<JsonObject> list = new ArrayList<>(notices.getOrDefault(userId, Collections.emptyList()));
        Collections.reverse(list);
        return list;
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

    /** followerId follows followedId (user/follow; a test may set one up directly). */
    public synchronized void follow(String followerId, String followedId) {
        Set<String> set = following.get(followerId);
        if (set == null) {
            set = new LinkedHashSet<>();
            following.put(followerId, set);
        }
        User followed = users.get(followedId);
        if (set.add(followedId) && followed != null) {
            followed.unreadFans++;
            JsonObject data = new JsonObject();
            data.addProperty("unread_num", followed.unreadFans);
            push(followedId, IM_FOLLOW, data);
        }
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

    /** The ids the user follows, the latest first. */
    synchronized List<String> followedIds(String userId) {
        List<String> ids = new ArrayList<>();
        Set<String> set = following.get(userId);
        if (set != null) {
            ids.addAll(set);
        }
        Collections.reverse(ids);
        return ids;
    }

    /** The ids of the users who follow this one, in the order the accounts were made. */
    synchronized List<String> fanIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (String id : users.keySet()) {
            if (follows(id, userId)) {
                ids.add(id);
            }
        }
        return ids;
    }

    // ---- old user ids -----------------------------------------------------------------------

    /** The account an old user id is bound to, or null. */
    synchronized User userByOldId(String oldUserId) {
        return user(oldUserIds.get(oldUserId));
    }

    synchronized void bindOldUserId(User u, String oldUserId) {
        u.oldUserId = oldUserId;
        oldUserIds.put(oldUserId, u.id);
    }

    // ---- posts, comments, likes, topics -----------------------------------------------------

    /** A new post by this user (dynamic/publish; a test may make one directly). */
    public synchronized Post createPost(String userId, String content) {
        if (!users.containsKey(userId)) {
            throw new IllegalArgumentException("no user " + userId);
        }
        Post post = new Post(String.valueOf(nextPostId++), userId, now());
        post.content = content;
        posts.put(post.id, post);
        return post;
    }

    public synchronized Post post(String id) {
        return id == null ? null : posts.get(id);
    }

    /** Every post, the latest first. */
    synchronized List<Post> posts() {
        List<Post> list = new ArrayList<>(posts.values());
        Collections.reverse(list);
        return list;
    }

    synchronized Comment addComment(Post post, String parentId, User u, String content,
                                    List<Image> images) {
        Comment comment = new Comment(String.valueOf(nextCommentId++), post.id, parentId, u.id,
                now(), content, images);
        comments.put(comment.id, comment);
        Comment parent = comments.get(parentId);
        User told = users.get(parent != null ? parent.userId : post.userId);
        if (told != null && told != u) {
            told.unreadComments++;
            messageCentre(told);
        }
        return comment;
    }

    public synchronized Comment comment(String id) {
        return id == null ? null : comments.get(id);
    }

    /** The post's top-level comments, in the order written. */
    public synchronized List<Comment> comments(String postId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.postId.equals(postId) && c.parentId.isEmpty()) {
                list.add(c);
            }
        }
        return list;
    }

    /** The answers to a comment, in the order written. */
    synchronized List<Comment> replies(String commentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.parentId.equals(commentId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Every comment and answer, in the order written. */
    synchronized List<Comment> allComments() {
        return new ArrayList<>(comments.values());
    }

    /** All comments on the post, answers included. */
    synchronized int commentCount(String postId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.postId.equals(postId)) {
                n++;
            }
        }
        return n;
    }

    /** The answers to a comment. */
    synchronized int replyCount(String commentId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.parentId.equals(commentId)) {
                n++;
            }
        }
        return n;
    }

    /** Deletes the comment with the answers under it; the likes they had go with them. */
    synchronized void deleteComment(Comment comment) {
        List<Comment> doomed = new ArrayList<>();
        doomed.add(comment);
        for (int i = 0; i < doomed.size(); i++) {
            for (Comment c : comments.values()) {
                if (c.parentId.equals(doomed.get(i).id)) {
                    doomed.add(c);
                }
            }
        }
        for (Comment c : doomed) {
            User author = users.get(c.userId);
            if (author != null) {
                author.likesReceived = Math.max(0, author.likesReceived - c.likes.size());
            }
            comments.remove(c.id);
        }
    }

    /**
     * Adds or takes back the user's like of a post's or comment's likes (authorId: who wrote it);
     * false when there was nothing to change.
     */
    synchronized boolean setLike(Set<String> likes, String authorId, String userId, boolean like) {
        boolean changed = like ? likes.add(userId) : likes.remove(userId);
        User author = users.get(authorId);
        if (changed && author != null) {
            author.likesReceived = Math.max(0, author.likesReceived + (like ? 1 : -1));
            if (like && !authorId.equals(userId)) {
                author.unreadLikes++;
                messageCentre(author);
            }
        }
        return changed;
    }

    /** Deletes the post with its comments; the likes they had go with them. */
    synchronized void deletePost(Post post) {
        for (Comment c : new ArrayList<>(comments.values())) {
            if (c.postId.equals(post.id) && c.parentId.isEmpty() && comments.containsKey(c.id)) {
                deleteComment(c);
            }
        }
        User author = users.get(post.userId);
        if (author != null) {
            author.likesReceived = Math.max(0, author.likesReceived - post.likes.size());
        }
        posts.remove(post.id);
    }

    /** Every topic, in the order they were made. */
    synchronized List<Topic> topics() {
        return new ArrayList<>(topics.values());
    }

    /** The topic of this name, or null. */
    synchronized Topic topicByName(String name) {
        for (Topic topic : topics.values()) {
            if (topic.name.equals(name)) {
                return topic;
            }
        }
        return null;
    }

    public synchronized Topic createTopic(String name) {
        Topic topic = new Topic(String.valueOf(nextTopicId++), name);
        topics.put(topic.id, topic);
        return topic;
    }

    public synchronized Topic topic(String id) {
        return id == null ? null : topics.get(id);
    }

    /** The picture at this url, with its size when the server holds the file. */
    synchronized Image image(String url, String baseUrl) {
        String prefix = baseUrl + CommonApi.FILES_PATH;
        if (url.startsWith(prefix)) {
            Upload upload = uploads.get(url.substring(prefix.length()));
            if (upload != null) {
                return new Image(url, upload.width, upload.height);
            }
        }
        return new Image(url, 0, 0);
    }

    // ---- game rooms -------------------------------------------------------------------------

    /** A new room with its owner in it (game/create_room; a test may make one directly). */
    public synchronized Room createRoom(String ownerId, String name) {
        if (!users.containsKey(ownerId)) {
            throw new IllegalArgumentException("no user " + ownerId);
        }
        Room room = new Room(String.valueOf(nextRoomId++), ownerId, name);
        room.players.put(ownerId, Boolean.FALSE);
        rooms.put(room.id, room);
        return room;
    }

    public synchronized Room room(String id) {
        return id == null ? null : rooms.get(id);
    }

    /** Every open room, the newest first. */
    synchronized List<Room> rooms() {
        List<Room> list = new ArrayList<>(rooms.values());
        Collections.reverse(list);
        return list;
    }

    /** Puts the user in the room (game/join_room; a test may do it directly). */
    public synchronized void joinRoom(String roomId, String userId) {
        Room room = rooms.get(roomId);
        if (room == null || !users.containsKey(userId)) {
            throw new IllegalArgumentException("no room " + roomId + " or user " + userId);
        }
        if (!room.players.containsKey(userId)) {
            room.players.put(userId, Boolean.FALSE);
        }
    }

    /**
     * Takes the user out of the room. An owner who leaves hands the room to the player who came
     * in next; the last one to leave closes it.
     */
    synchronized void leaveRoom(Room room, String userId) {
        room.players.remove(userId);
        if (room.players.isEmpty()) {
            rooms.remove(room.id);
        } else if (room.ownerId.equals(userId)) {
            room.ownerId = room.players.keySet().iterator().next();
        }
    }

    // ---- products and orders ----------------------------------------------------------------

    synchronized Product product(String id) {
        return id == null ? null : products.get(id);
    }

    /** The products of this kind (Product.VIP, Product.DIAMOND), in the order offered. */
    synchronized List<Product> products(String kind) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.kind.equals(kind)) {
                list.add(p);
            }
        }
        return list;
    }

    synchronized Order createOrder(User u, Product product, String payWay) {
        String id = String.format("%d%06d", now() / 1000, nextOrderId++);
        Order order = new Order(id, u.id, product.id, payWay, product.price, now());
        orders.put(order.id, order);
        return order;
    }

    public synchronized List<Order> orders() {
        return Collections.unmodifiableList(new ArrayList<>(orders.values()));
    }

    /**
     * The payment service confirmed the order (a test stands in for it): the buyer gets the VIP
     * days or the diamonds, once.
     */
    public synchronized void confirmPayment(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (order.paid) {
            return;
        }
        order.paid = true;
        Product product = products.get(order.productId);
        if (Product.VIP.equals(product.kind)) {
            grantVip(order.userId, product.days);
        } else {
            User u = users.get(order.userId);
            if (u != null) {
                u.diamonds += product.diamonds;
            }
        }
    }

    /** Ends the room: everyone in it is out. */
    synchronized void closeRoom(Room room) {
        rooms.remove(room.id);
    }

    /** A gift worth this many diamonds: the giver pays them, the receiver gets as many beans. */
    synchronized void payGift(User from, User to, int diamonds) {
        from.diamonds -= diamonds;
        from.giftsGiven++;
        to.beans += diamonds;
        to.giftsReceived++;
    }

    /** Adds diamonds to the user's balance (a task's reward). */
    synchronized void addDiamonds(User u, int diamonds) {
        u.diamonds += diamonds;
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

    /** The reasons a banned user picks from when appealing (same shape as the report types). */
    synchronized List<ReportType> appealTypes() {
        return new ArrayList<>(appealTypes);
    }

    synchronized ReportType appealType(String id) {
        for (ReportType t : appealTypes) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    // ---- beans ------------------------------------------------------------------------------

    /**
     * Gives the user delta beans (a negative delta spends them) and records the change, newest
     * first, as user/bean_detailed lists it: {date, num ("+5"/"-3"), way, curr_num}.
     */
    public synchronized void changeBeans(User u, int delta, String way) {
        u.beans += delta;
        JsonObject o = new JsonObject();
        o.addProperty("date", today().toString());
        o.addProperty("num", (delta > 0 ? "+" : "") + delta);
        o.addProperty("way", way);
        o.addProperty("curr_num", String.valueOf(u.beans));
        beanRecords.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, o);
    }

    synchronized List<JsonObject> beanRecords(String userId) {
        return new ArrayList<>(beanRecords.getOrDefault(userId, Collections.emptyList()));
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

    synchronized void addAppeal(JsonObject record) {
        appeals.add(record);
    }

    synchronized void addSlide(JsonObject record) {
        slides.add(record);
    }

    /** {user_id, type, other_user_id} of each card swiped away, in order. */
    public synchronized List<JsonObject> slides() {
        return Collections.unmodifiableList(new ArrayList<>(slides));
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

    public synchronized List<JsonObject> appeals() {
        return Collections.unmodifiableList(new ArrayList<>(appeals));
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
