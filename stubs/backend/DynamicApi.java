/*
 * Stand-in for the app's backend (the real server can't be had here): posts ("dynamics"),
 * dynamic/* (the post lists, publishing and deleting, likes of posts and comments, comments and
 * their replies, categories, banners), message/like_list (the likes a user received) and
 * message/my_comment_replay (a user's comments and the replies to them).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DynamicApi extends Api {

    static final String MSG_NO_POST = "动态不存在";
    static final String MSG_NO_COMMENT = "评论不存在";
    static final String MSG_LIST_TYPE = "不支持的动态类型";
    static final String MSG_LIKE_TYPE = "不支持的点赞类型";
    static final String MSG_LIKED = "已经点过赞了";
    static final String MSG_NOT_LIKED = "还没有点赞";
    static final String MSG_COMMENT_EMPTY = "请输入评论内容";
    static final String MSG_DELETE_DENIED = "只能删除自己的评论";
    static final String MSG_DELETE_POST_DENIED = "只能删除自己的动态";
    static final String MSG_PUBLISH_EMPTY = "请输入动态内容或添加图片";
    static final String MSG_TOO_MANY = "最多添加9张图片和5个话题";
    static final String MSG_REPLY_EMPTY = "请输入回复内容";
    static final String MSG_COMMENT_TYPE = "不支持的列表类型";

    /** The "newest" tabs: id, name. Category 7 lists every post; one can't publish in it. */
    static final int ALL_CATEGORY = 7;
    private static final String[][] CATEGORIES = {{"7", "全部"}, {"1", "日常"}, {"2", "游戏"}, {"3", "交友"}};

    /** What message/like_list and message/my_comment_replay send when page_size is missing. */
    private static final int MESSAGE_PAGE_SIZE = 12;

    /** A like, for the liked one's list: who, when, and what (the comment id, or "" for the post). */
    private static final class Like {
        final String userId;
        final long time;
        final String postId;
        final String postContent;
        final String commentId;

        Like(String userId, long time, String postId, String postContent, String commentId) {
            this.userId = userId;
            this.time = time;
            this.postId = postId;
            this.postContent = postContent;
            this.commentId = commentId;
        }
    }

    /** Every like given, the latest last. */
    private final List<Like> likes = new ArrayList<>();
    /** A reply that answers another reply -> that reply. */
    private final Map<String, Store.Comment> answeredReplies = new HashMap<>();

    /** What the lists send when page_size is missing. */
    private static final int PAGE_SIZE = 10;
    /** How many posts of a newest list come between two ad rows. */
    private static final int AD_EVERY = 5;

    DynamicApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("dynamic/list", this::list);
        router.add("dynamic/like", r -> like(r, true));
        router.add("dynamic/cancel_like", r -> like(r, false));
        router.add("dynamic/comment", this::comment);
        router.add("dynamic/get_comment", this::getComment);
        router.add("dynamic/delete_comment", this::deleteComment);
        router.add("dynamic/detail", this::detail);
        router.add("dynamic/delete", this::delete);
        router.add("dynamic/publish", this::publish);
        router.add("dynamic/category", this::category);
        router.add("dynamic/banner", this::banner);
        router.add("dynamic/comment_detail", this::commentDetail);
        router.add("dynamic/get_child_comment", this::childComments);
        router.add("dynamic/child_comment", this::childComment);
        router.add("message/like_list", this::likeList);
        router.add("message/my_comment_replay", this::myComments);
    }

    /** DynamicListBean's post item, as viewer (null when logged out) sees it. */
    static JsonObject postItem(Store store, Store.Post post, Store.User viewer) {
        Store.User author = store.user(post.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", post.id);
        o.addProperty("content", post.content);
        o.addProperty("ctime", String.valueOf(post.createdAt / 1000));
        o.add("imgs", images(post.images));
        // The pictures as uploaded; the server keeps no other size.
        o.add("oimgs", images(post.images));
        o.addProperty("like_num", post.likes.size());
        o.addProperty("is_like", viewer != null && post.likes.contains(viewer.id) ? 1 : 0);
        o.addProperty("comment_num", store.commentCount(post.id));
        o.addProperty("is_top", post.top ? 1 : 0);
        JsonArray topics = new JsonArray();
        for (String topicId : post.topicIds) {
            Store.Topic topic = store.topic(topicId);
            if (topic != null) {
                JsonObject t = new JsonObject();
                t.addProperty("topic_id", topic.id);
                t.addProperty("name", topic.name);
                topics.add(t);
            }
        }
        o.add("topics", topics);
        addAuthor(store, o, author);
        return o;
    }

    /** CommentListBean's comment item, as viewer (null when logged out) sees it. */
    static JsonObject commentItem(Store store, Store.Comment comment, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", comment.id);
        o.addProperty("content", comment.content);
        o.addProperty("ctime", String.valueOf(comment.createdAt / 1000));
        o.add("imgs", images(comment.images));
        o.addProperty("like_num", comment.likes.size());
        o.addProperty("is_like", viewer != null && comment.likes.contains(viewer.id) ? 1 : 0);
        o.addProperty("reply", store.replyCount(comment.id));
        addAuthor(store, o, store.user(comment.userId));
        return o;
    }

    /** The writer's fields of a post or comment item (a cancelled account shows empty). */
    private static void addAuthor(Store store, JsonObject o, Store.User author) {
        o.addProperty("user_id", author == null ? "" : author.id);
        o.addProperty("user_name", author == null ? "" : author.name);
        o.addProperty("user_avatar_url", author == null ? "" : author.avatarUrl);
        o.addProperty("user_gender", author == null ? "" : author.gender);
        o.addProperty("user_birthday", author == null ? "" : author.birthday);
        o.addProperty("is_vip", author != null && store.isVip(author) ? 1 : 0);
        o.addProperty("photo_frame", author == null ? "" : author.photoFrame);
    }

    private static JsonArray images(List<Store.Image> images) {
        JsonArray array = new JsonArray();
        for (Store.Image image : images) {
            JsonObject o = new JsonObject();
            o.addProperty("url", image.url);
            o.addProperty("width", image.width);
            o.addProperty("height", image.height);
            array.add(o);
        }
        return array;
    }

    /**
     * [user_id, other_user_id, type, type_id, topic_id, page_size, page_num] DynamicListBean data
     * {list}: a topic's posts (topic_id), a user's posts ("user": other_user_id, or the caller's
     * own), the posts of the users the caller follows ("follow"), or all posts ("newest", or no
     * type), of category type_id when it is above 0. Pinned posts first, then the latest first; in
     * the newest lists an ad row ({type: 3}) follows every AD_EVERY posts.
     */
    private Reply list(Request r) {
        Store.User viewer = caller(r);
        String type = r.str("type").trim();
        String topicId = r.str("topic_id").trim();
        int categoryId = r.integer("type_id", 0);
        String authorId = null;
        List<String> followed = null;
        if (topicId.isEmpty()) {
            switch (type) {
                case "user":
                    authorId = r.str("other_user_id").trim();
                    if (authorId.isEmpty()) {
                        if (viewer == null) {
                            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
                        }
                        authorId = viewer.id;
                    }
                    break;
                case "follow":
                    if (viewer == null) {
                        return Reply.refuse(Codes.FAILED, MSG_LOGIN);
                    }
                    followed = store.followedIds(viewer.id);
                    break;
                case "newest":
                case "":
                    break;
                default:
                    return Reply.refuse(Codes.FAILED, MSG_LIST_TYPE);
            }
        }
        List<JsonObject> pinned = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (Store.Post post : store.posts()) {
            boolean shown;
            if (!topicId.isEmpty()) {
                shown = post.topicIds.contains(topicId);
            } else if (authorId != null) {
                shown = post.userId.equals(authorId);
            } else if (followed != null) {
                shown = followed.contains(post.userId);
            } else {
                shown = categoryId <= 0 || categoryId == ALL_CATEGORY || post.categoryId == categoryId;
            }
            if (shown) {
                (post.top ? pinned : others).add(postItem(store, post, viewer));
            }
        }
        pinned.addAll(others);
        if (topicId.isEmpty() && authorId == null && followed == null) {
            // The newest lists carry an ad row (type 3) after every AD_EVERY posts.
            for (int i = pinned.size() / AD_EVERY * AD_EVERY; i > 0; i -= AD_EVERY) {
                JsonObject ad = new JsonObject();
                ad.addProperty("type", 3);
                pinned.add(i, ad);
            }
        }
        return Reply.ok(page(pinned, r, PAGE_SIZE));
    }

    /**
     * [user_id, id, type] Likes ("dynamic/like") or takes back the like of ("dynamic/cancel_like")
     * a post (type "dynamic") or a comment (type "comment"). PositionBean data: {} (the app sets
     * the row's position itself).
     */
    private Reply like(Request r, boolean like) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String id = r.str("id").trim();
        String type = r.str("type").trim();
        boolean changed;
        Store.Post post;
        String commentId = "";
        switch (type) {
            case "dynamic": {
                post = store.post(id);
                if (post == null) {
                    return Reply.refuse(Codes.FAILED, MSG_NO_POST);
                }
                changed = store.setLike(post.likes, post.userId, u.id, like);
                break;
            }
            case "comment": {
                Store.Comment comment = store.comment(id);
                if (comment == null) {
                    return Reply.refuse(Codes.FAILED, MSG_NO_COMMENT);
                }
                changed = store.setLike(comment.likes, comment.userId, u.id, like);
                post = store.post(comment.postId);
                commentId = comment.id;
                break;
            }
            default:
                return Reply.refuse(Codes.FAILED, MSG_LIKE_TYPE);
        }
        if (!changed) {
            return Reply.refuse(Codes.FAILED, like ? MSG_LIKED : MSG_NOT_LIKED);
        }
        if (like) {
            likes.add(new Like(u.id, store.now(), post == null ? "" : post.id,
                    post == null ? "" : post.content, commentId));
        } else {
            for (int i = likes.size() - 1; i >= 0; i--) {
                Like l = likes.get(i);
                if (l.userId.equals(u.id) && l.commentId.equals(commentId)
                        && (!commentId.isEmpty() || l.postId.equals(id))) {
                    likes.remove(i);
                }
            }
        }
        return Reply.ok();
    }

    /**
     * [user_id, dynamic_id, content, img_url] Comments on a post; img_url holds the uploaded
     * picture urls, each followed by ",". A banned user gets code 500 with the reason. CommentBean
     * data: the new comment item.
     */
    private Reply comment(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        if (u.prohibited) {
            return Reply.refuse(Codes.PROHIBITED, u.prohibitionReason);
        }
        Store.Post post = store.post(r.str("dynamic_id").trim());
        if (post == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_POST);
        }
        String content = r.str("content").trim();
        List<Store.Image> images = new ArrayList<>();
        for (String url : r.str("img_url").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(store.image(url.trim(), r.baseUrl));
            }
        }
        if (content.isEmpty() && images.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_COMMENT_EMPTY);
        }
        Store.Comment comment = store.addComment(post, "", u, content, images);
        return Reply.ok(commentItem(store, comment, u));
    }

    /**
     * [user_id, dynamic_id, page_size, page_num] CommentListBean data {list}: the post's
     * top-level comments, in the order written.
     */
    private Reply getComment(Request r) {
        Store.User viewer = caller(r);
        Store.Post post = store.post(r.str("dynamic_id").trim());
        if (post == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_POST);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Store.Comment comment : store.comments(post.id)) {
            items.add(commentItem(store, comment, viewer));
        }
        return Reply.ok(page(items, r, PAGE_SIZE));
    }

    /**
     * [user_id, comment_id] Deletes a comment with its answers; its writer or the post's may.
     */
    private Reply deleteComment(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Comment comment = store.comment(r.str("comment_id").trim());
        if (comment == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_COMMENT);
        }
        Store.Post post = store.post(comment.postId);
        boolean mayDelete = comment.userId.equals(u.id)
                || (post != null && post.userId.equals(u.id));
        if (!mayDelete) {
            return Reply.refuse(Codes.FAILED, MSG_DELETE_DENIED);
        }
        store.deleteComment(comment);
        return Reply.ok();
    }

    /**
     * [user_id, dynamic_id] DynamicDetailBean data: the post item with is_follow (the caller
     * follows its writer).
     */
    private Reply detail(Request r) {
        Store.User viewer = caller(r);
        Store.Post post = store.post(r.str("dynamic_id").trim());
        if (post == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_POST);
        }
        JsonObject o = postItem(store, post, viewer);
        o.addProperty("is_follow", viewer != null && store.follows(viewer.id, post.userId) ? 1 : 0);
        return Reply.ok(o);
    }

    /** [user_id, dynamic_id] Deletes the caller's own post with its comments. */
    private Reply delete(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Post post = store.post(r.str("dynamic_id").trim());
        if (post == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_POST);
        }
        if (!post.userId.equals(u.id)) {
            return Reply.refuse(Codes.FAILED, MSG_DELETE_POST_DENIED);
        }
        store.deletePost(post);
        return Reply.ok();
    }

    /**
     * [user_id, type_id, content, topic_array, img] Publishes a post in category type_id (-1:
     * none) with the pictures img ("url1,url2") and the topics named in topic_array, making the
     * topics that don't exist yet. A banned user gets code 500 with the reason.
     */
    private Reply publish(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        if (u.prohibited) {
            return Reply.refuse(Codes.PROHIBITED, u.prohibitionReason);
        }
        List<Store.Image> images = new ArrayList<>();
        for (String url : r.str("img").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(store.image(url.trim(), r.baseUrl));
            }
        }
        List<String> names = new ArrayList<>();
        JsonElement topics = r.params.get("topic_array");
        if (topics != null && topics.isJsonArray()) {
            for (JsonElement e : topics.getAsJsonArray()) {
                String name = e.isJsonPrimitive() ? e.getAsString().trim() : "";
                if (!name.isEmpty() && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        String content = r.str("content").trim();
        if (content.isEmpty() && images.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_PUBLISH_EMPTY);
        }
        if (images.size() > 9 || names.size() > 5) {
            return Reply.refuse(Codes.FAILED, MSG_TOO_MANY);
        }
        Store.Post post = store.createPost(u.id, content);
        post.images.addAll(images);
        post.categoryId = Math.max(0, r.integer("type_id", 0));
        for (String name : names) {
            Store.Topic topic = store.topicByName(name);
            post.topicIds.add((topic == null ? store.createTopic(name) : topic).id);
        }
        return Reply.ok();
    }

    /** [user_id, is_publish] DynamicType data {list:[{id, name}]}: the categories, to list or to publish in. */
    private Reply category(Request r) {
        boolean publishing = r.integer("is_publish", 0) == 1;
        JsonArray list = new JsonArray();
        for (String[] c : CATEGORIES) {
            if (publishing && Integer.parseInt(c[0]) == ALL_CATEGORY) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(c[0]));
            o.addProperty("name", c[1]);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * [user_id] BannerBean data {list:[{img_url, link, route, dynamic_id}]}: the community pledge
     * page, then each pinned post (with its first picture).
     */
    private Reply banner(Request r) {
        JsonArray list = new JsonArray();
        list.add(bannerItem("", r.baseUrl + "app/autonomy", ""));
        for (Store.Post post : store.posts()) {
            if (post.top) {
                list.add(bannerItem(post.images.isEmpty() ? "" : post.images.get(0).url, "", post.id));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private static JsonObject bannerItem(String imgUrl, String link, String postId) {
        JsonObject o = new JsonObject();
        o.addProperty("img_url", imgUrl);
        o.addProperty("link", link);
        o.addProperty("route", "");
        o.addProperty("dynamic_id", postId);
        return o;
    }

    /** [user_id, comment_id] CommentDetailBean data: the comment item. */
    private Reply commentDetail(Request r) {
        Store.Comment comment = store.comment(r.str("comment_id").trim());
        if (comment == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_COMMENT);
        }
        return Reply.ok(commentItem(store, comment, caller(r)));
    }

    /**
     * ChildCommentListBean's reply item: type "comment" when it answers the comment itself, else
     * "reply" with replyer, the name of the one whose reply it answers.
     */
    private JsonObject replyItem(Store.Comment reply, Store.User viewer) {
        JsonObject o = commentItem(store, reply, viewer);
        Store.Comment answered = answeredReplies.get(reply.id);
        Store.User replied = answered == null ? null : store.user(answered.userId);
        o.addProperty("type", answered == null ? "comment" : "reply");
        o.addProperty("replyer", replied == null ? "" : replied.name);
        return o;
    }

    /** [user_id, comment_id, page_size, page_num] ChildCommentListBean data {list}: the replies, in the order written. */
    private Reply childComments(Request r) {
        Store.User viewer = caller(r);
        String commentId = r.str("comment_id").trim();
        if (store.comment(commentId) == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_COMMENT);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Store.Comment c : store.replies(commentId)) {
            items.add(replyItem(c, viewer));
        }
        return Reply.ok(page(items, r, PAGE_SIZE));
    }

    /**
     * [user_id, dynamic_id, comment_id, content, type] Answers a comment, or one of its replies
     * (the answer then goes under the same comment, naming whom it answers). A banned user gets
     * code 500. ChildCommentBean data: the new reply item.
     */
    private Reply childComment(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        if (u.prohibited) {
            return Reply.refuse(Codes.PROHIBITED, u.prohibitionReason);
        }
        Store.Comment target = store.comment(r.str("comment_id").trim());
        if (target == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_COMMENT);
        }
        Store.Post post = store.post(target.postId);
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_REPLY_EMPTY);
        }
        Store.Comment root = target.parentId.isEmpty() ? target : store.comment(target.parentId);
        Store.Comment reply = store.addComment(post, root.id, u, content, new ArrayList<Store.Image>());
        if (root != target) {
            answeredReplies.put(reply.id, target);
        }
        return Reply.ok(replyItem(reply, u));
    }

    /**
     * [user_id, page_size, page_num] LikeListBean data {list}: the likes the caller's posts and
     * comments received, the latest first; a liked comment comes with its fields, a deleted post
     * or comment with its is_delete flag. The likes count as seen.
     */
    private Reply likeList(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        store.markRead(u, "like");
        List<JsonObject> items = new ArrayList<>();
        for (int i = likes.size() - 1; i >= 0; i--) {
            Like like = likes.get(i);
            Store.Post post = store.post(like.postId);
            Store.Comment comment = store.comment(like.commentId);
            boolean mine = like.commentId.isEmpty() ? post != null && post.userId.equals(u.id)
                    : comment != null && comment.userId.equals(u.id);
            Store.User liker = store.user(like.userId);
            if (!mine || liker == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            JsonObject likeUser = new JsonObject();
            likeUser.addProperty("name", liker.name);
            likeUser.addProperty("avatar_url", liker.avatarUrl);
            likeUser.addProperty("photo_frame", liker.photoFrame);
            likeUser.addProperty("birthday", liker.birthday);
            likeUser.addProperty("gender", liker.gender);
            o.add("like_user", likeUser);
            o.addProperty("content", like.commentId.isEmpty() ? "赞了你的动态" : "赞了你的评论");
            o.addProperty("ctime", String.valueOf(like.time / 1000));
            o.addProperty("dynamic_id", like.postId);
            o.addProperty("dynamic_content", like.postContent);
            o.addProperty("dynamic_is_delete", post == null ? 1 : 0);
            o.addProperty("main_comment_id", comment == null ? "" : rootId(comment));
            o.addProperty("main_comment_is_delete", comment == null || store.comment(rootId(comment)) == null ? 1 : 0);
            o.add("comment", quotedComment(comment, u));
            items.add(o);
        }
        return Reply.ok(page(items, r, MESSAGE_PAGE_SIZE));
    }

    /**
     * [user_id, type, page_size, page_num] MyCommentBean data {list}: the caller's comments and
     * replies ("comment"), or the comments on the caller's posts and the replies to the caller's
     * comments ("reply"), the latest first; each with the comment it answers ({id:""} for none)
     * and its post. The replies count as seen.
     */
    private Reply myComments(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String type = r.str("type").trim();
        if (!type.equals("comment") && !type.equals("reply")) {
            return Reply.refuse(Codes.FAILED, MSG_COMMENT_TYPE);
        }
        if (type.equals("reply")) {
            store.markRead(u, "comment");
        }
        List<JsonObject> items = new ArrayList<>();
        List<Store.Comment> all = store.allComments();
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Comment c = all.get(i);
            Store.Post post = store.post(c.postId);
            Store.Comment answered = answered(c);
            boolean shown;
            if (type.equals("comment")) {
                shown = c.userId.equals(u.id);
            } else if (answered == null) {
                shown = post != null && post.userId.equals(u.id) && !c.userId.equals(u.id);
            } else {
                shown = answered.userId.equals(u.id) && !c.userId.equals(u.id);
            }
            if (!shown) {
                continue;
            }
            JsonObject o = commentItem(store, c, u);
            o.addProperty("is_delete", 0);
            o.addProperty("dynamic_id", c.postId);
            o.addProperty("dynamic_content", post == null ? "" : post.content);
            o.addProperty("dynamic_is_delete", post == null ? 1 : 0);
            o.addProperty("main_comment_id", rootId(c));
            o.add("comment", quotedComment(answered, u));
            items.add(o);
        }
        return Reply.ok(page(items, r, MESSAGE_PAGE_SIZE));
    }

    /** The comment a reply answers: the reply it names, else its comment; null for a comment on the post. */
    private Store.Comment answered(Store.Comment c) {
        if (c.parentId.isEmpty()) {
            return null;
        }
        Store.Comment reply = answeredReplies.get(c.id);
        return reply != null ? reply : store.comment(c.parentId);
    }

    private static String rootId(Store.Comment c) {
        return c.parentId.isEmpty() ? c.id : c.parentId;
    }

    /** A quoted comment {id, user_name, user_gender, user_birthday, content, like_num, is_like, is_delete}; id "" for none. */
    private JsonObject quotedComment(Store.Comment comment, Store.User viewer) {
        JsonObject o = new JsonObject();
        Store.User writer = comment == null ? null : store.user(comment.userId);
        o.addProperty("id", comment == null ? "" : comment.id);
        o.addProperty("user_name", writer == null ? "" : writer.name);
        o.addProperty("user_gender", writer == null ? "" : writer.gender);
        o.addProperty("user_birthday", writer == null ? "" : writer.birthday);
        o.addProperty("content", comment == null ? "" : comment.content);
        o.addProperty("like_num", comment == null ? 0 : comment.likes.size());
        o.addProperty("is_like", comment != null && comment.likes.contains(viewer.id) ? 1 : 0);
        o.addProperty("is_delete", comment != null && store.comment(comment.id) == null ? 1 : 0);
        return o;
    }
}
