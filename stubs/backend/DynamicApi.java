/*
 * Stand-in for the app's backend (the real server can't be had here): posts ("dynamics"),
 * dynamic/* (the post lists, likes of posts and comments, comments).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DynamicApi extends Api {

    static final String MSG_NO_POST = "动态不存在";
    static final String MSG_NO_COMMENT = "评论不存在";
    static final String MSG_LIST_TYPE = "不支持的动态类型";
    static final String MSG_LIKE_TYPE = "不支持的点赞类型";
    static final String MSG_LIKED = "已经点过赞了";
    static final String MSG_NOT_LIKED = "还没有点赞";
    static final String MSG_COMMENT_EMPTY = "请输入评论内容";
    static final String MSG_DELETE_DENIED = "只能删除自己的评论";

    /** What the lists send when page_size is missing. */
    private static final int PAGE_SIZE = 10;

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
     * type), of category type_id when it is above 0. Pinned posts first, then the latest first.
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
                shown = categoryId <= 0 || post.categoryId == categoryId;
            }
            if (shown) {
                (post.top ? pinned : others).add(postItem(store, post, viewer));
            }
        }
        pinned.addAll(others);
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
        switch (type) {
            case "dynamic": {
                Store.Post post = store.post(id);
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
                break;
            }
            default:
                return Reply.refuse(Codes.FAILED, MSG_LIKE_TYPE);
        }
        if (!changed) {
            return Reply.refuse(Codes.FAILED, like ? MSG_LIKED : MSG_NOT_LIKED);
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
}
