/*
 * Stand-in for the app's backend (the real server can't be had here): topics, dynamic/
 * newest_hot_topic, search_topic, topic_list, topic_detail, follow_topic and cancel_follow_topic.
 * Topics are made when a post names them (dynamic/publish); the topics each user follows live
 * here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TopicApi extends Api {

    static final String MSG_NO_TOPIC = "话题不存在";
    static final String MSG_LIST_TYPE = "不支持的话题类型";

    /** How many hot and newest topics dynamic/newest_hot_topic names. */
    private static final int PICK_SIZE = 10;
    /** What dynamic/topic_list sends when page_size is missing. */
    private static final int PAGE_SIZE = 10;

    /** User id -> the ids of the topics followed, in the order followed. */
    private final Map<String, Set<String>> followed = new HashMap<>();

    TopicApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("dynamic/newest_hot_topic", this::newestHot);
        router.add("dynamic/search_topic", this::search);
        router.add("dynamic/topic_list", this::list);
        router.add("dynamic/topic_detail", this::detail);
        router.add("dynamic/follow_topic", r -> follow(r, true));
        router.add("dynamic/cancel_follow_topic", r -> follow(r, false));
    }

    /** The topic's posts, the latest first. */
    private List<Store.Post> posts(Store.Topic topic) {
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post post : store.posts()) {
            if (post.topicIds.contains(topic.id)) {
                list.add(post);
            }
        }
        return list;
    }

    /** The topics the most posts name first (the newer one first on a tie). */
    private List<Store.Topic> hot() {
        List<Store.Topic> list = newest();
        list.sort((a, b) -> posts(b).size() - posts(a).size());
        return list;
    }

    private List<Store.Topic> newest() {
        List<Store.Topic> list = store.topics();
        Collections.reverse(list);
        return list;
    }

    /** [user_id] NewestHotTopicBean data {hotTopics, newestTopics: [{topic}]}. */
    private Reply newestHot(Request r) {
        JsonObject data = new JsonObject();
        data.add("hotTopics", names(hot(), "topic"));
        data.add("newestTopics", names(newest(), "topic"));
        return Reply.ok(data);
    }

    private static JsonArray names(List<Store.Topic> topics, String key) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < topics.size() && i < PICK_SIZE; i++) {
            JsonObject o = new JsonObject();
            o.addProperty(key, topics.get(i).name);
            array.add(o);
        }
        return array;
    }

    /** [user_id, keyword] SearchTopicBean data {list:[{name}]}: the topics whose name holds the keyword. */
    private Reply search(Request r) {
        String keyword = r.str("keyword").trim();
        List<Store.Topic> found = new ArrayList<>();
        for (Store.Topic topic : newest()) {
            if (!keyword.isEmpty() && topic.name.contains(keyword)) {
                found.add(topic);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", names(found, "name"));
        return Reply.ok(data);
    }

    /**
     * [user_id, type, page_num, page_size] TopicListBean data {list:[{topic_id, name, content,
     * imgs:[{url}]}]}: hot, newest or followed ("follow") topics, each with its latest post's
     * words and up to three of its posts' pictures.
     */
    private Reply list(Request r) {
        List<Store.Topic> topics;
        switch (r.str("type").trim()) {
            case "hot":
                topics = hot();
                break;
            case "newest":
                topics = newest();
                break;
            case "follow": {
                Store.User u = caller(r);
                if (u == null) {
                    return Reply.refuse(Codes.FAILED, MSG_LOGIN);
                }
                topics = new ArrayList<>();
                for (String id : followed.getOrDefault(u.id, Collections.<String>emptySet())) {
                    if (store.topic(id) != null) {
                        topics.add(0, store.topic(id));
                    }
                }
                break;
            }
            default:
                return Reply.refuse(Codes.FAILED, MSG_LIST_TYPE);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Store.Topic topic : topics) {
            List<Store.Post> posts = posts(topic);
            JsonObject o = new JsonObject();
            o.addProperty("topic_id", topic.id);
            o.addProperty("name", topic.name);
            o.addProperty("content", posts.isEmpty() ? "" : posts.get(0).content);
            JsonArray imgs = new JsonArray();
            for (Store.Post post : posts) {
                for (Store.Image image : post.images) {
                    if (imgs.size() < 3) {
                        JsonObject img = new JsonObject();
                        img.addProperty("url", image.url);
                        imgs.add(img);
                    }
                }
            }
            o.add("imgs", imgs);
            items.add(o);
        }
        return Reply.ok(page(items, r, PAGE_SIZE));
    }

    /** [user_id, topic_id] TopicDetailBean data {topic, dynamic_num, is_follow}. */
    private Reply detail(Request r) {
        Store.Topic topic = store.topic(r.str("topic_id").trim());
        if (topic == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_TOPIC);
        }
        Store.User u = caller(r);
        JsonObject data = new JsonObject();
        data.addProperty("topic", topic.name);
        data.addProperty("dynamic_num", posts(topic).size());
        data.addProperty("is_follow", u != null && followed.getOrDefault(u.id,
                Collections.<String>emptySet()).contains(topic.id) ? 1 : 0);
        return Reply.ok(data);
    }

    /** [user_id, topic_id] Follows or stops following the topic; doing it twice changes nothing. */
    private Reply follow(Request r, boolean follow) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Topic topic = store.topic(r.str("topic_id").trim());
        if (topic == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_TOPIC);
        }
        Set<String> ids = followed.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        if (follow) {
            ids.add(topic.id);
        } else {
            ids.remove(topic.id);
        }
        return Reply.ok();
    }
}
