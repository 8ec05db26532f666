/*
 * Stand-in for the app's backend (the real server can't be had here): game rooms, game/* and
 * task/* (room types, lists, search, create and edit, join with password, followed players in
 * rooms, join applications, subjects, the diamond tasks), and the room itself: seats and their
 * locks, the rounds (plan -> start or a word game -> punishment -> plan), votes, barrages, gifts
 * and their ranking, each action's event posted to the room's IM group (the end of a kick vote
 * from a timer; the judging of a sentence once its writer sends it to the group).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.ImCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class GameApi extends Api {

    static final String MSG_NO_ROOM = "房间不存在";
    static final String MSG_NO_PERMISSION = "没有进入该房间的权限";
    static final String MSG_PASSWORD = "房间密码错误";
    static final String MSG_VIP_PASSWORD = "开通会员才能设置房间密码";
    static final String MSG_NO_FREE_ROOM = "暂时没有空闲的房间";
    static final String MSG_ROOM_MAX = "房间人数为2到6人";
    static final String MSG_ROOM_TYPE = "请选择房间类型";
    static final String MSG_ROOM_NAME = "请输入房间名称";
    static final String MSG_OWNER_ONLY = "只有房主可以操作";
    static final String MSG_NO_TIMES = "今日次数已用完";
    static final String MSG_NO_TASK = "任务不存在";

    /** The room types: id, name, what is played. */
    static final String[][] TYPES = {
            {"1", "真心话大冒险", "输的人选择真心话或大冒险"},
            {"2", "你说我猜", "一人描述，其他人猜词"},
            {"3", "我来造句", "用指定的字造句，房主判定对错"},
    };

    /** Names the create screen suggests, six a page. */
    static final String[] ROOM_NAMES = {"今晚不睡觉", "快乐星球", "真心话时间", "大冒险小分队", "欢乐开黑",
            "深夜树洞", "一起来玩吧", "周末狂欢", "友谊的小船", "相聚一刻", "甜蜜时光", "勇者集合"};

    static final String[] ADVENTURES = {"模仿一种动物叫三声", "对着麦克风唱一首歌", "用方言说一句绕口令",
            "给通讯录第一个人发一句晚安"};
    static final String[] TRUE_WORDS = {"你最近一次哭是什么时候", "你最想去的地方是哪里", "你做过最勇敢的事是什么",
            "你最怕的东西是什么"};
    /** 你说我猜's words and 我来造句's characters. */
    static final String[] WORDS = {"苹果", "西瓜", "长颈鹿", "飞机", "雨伞"};
    static final String[] CHARACTERS = {"春", "月", "风", "家", "笑"};

    /** The diamond tasks: id, kind, reward, times a day, seconds to play (a video pays once it ends). */
    static final String[][] TASKS = {{"1", "video", "5", "3", "0"}, {"2", "game", "10", "1", "30"}};
    /** Seconds to write the sentence, and to vote on a kick. */
    static final int SENTENCE_SECONDS = 60;
    static final int KICK_VOTE_SECONDS = 15;

    /** What a room holds beyond Store.Room: its settings and the game in it. */
    static final class GameRoom {
        String typeId = TYPES[0][0];
        String password = "";
        /** The seats of the game, the owner's included (2..6). */
        int max = 6;
        /** 1: a member applies for a seat and the owner adopts; 0: a free seat is taken at once. */
        int applyMike;
        String rule = "";
        int popularity;
        String state = "plan";
        long createdAt;
        /** Who sits in the game, in the order they sat down; the owner sits first. */
        final List<String> seated = new ArrayList<>();
        /** Locked seat indexes (0..4, the seats beside the owner's). */
        final Set<Integer> locked = new LinkedHashSet<>();
        /** Applications for a seat: user id -> adopted. */
        final Map<String, Boolean> applications = new LinkedHashMap<>();
        /** The player the round fell on, while a round is on. */
        String punished;
        /** This round's votes on the sentence: user id -> 1 right / 0 wrong. */
        final Map<String, Integer> votes = new HashMap<>();
        /** Whether this round's sentence was sent to the group. */
        boolean written;
        /** This round's word or character, and (你说我猜) the last member but the describer who wrote. */
        String word;
        String answerer;
        /** The kick votes started: the timer ends only its own. */
        int kicks;
        /** The player a kick vote is on (null when none is), and its votes: user id -> 1 kick / 0 keep. */
        String kicked;
        final Map<String, Integer> kickVotes = new HashMap<>();
        /** Diamonds given in the room by each user, for the ranking. */
        final Map<String, Integer> rewards = new LinkedHashMap<>();
    }

    /** The gifts: id, name, price in diamonds, reward or diss. */
    static final String[][] GIFTS = {
            {"117", "气泡", "1", "reward"}, {"118", "可乐", "2", "reward"}, {"119", "猫爪", "5", "reward"},
            {"120", "钻戒", "52", "reward"}, {"201", "臭鸡蛋", "1", "diss"}, {"202", "拖鞋", "3", "diss"}};

    private final Map<String, GameRoom> games = new HashMap<>();
    /** user id -> task id -> times done today */
    private final Map<String, Map<String, Integer>> tasksDone = new HashMap<>();
    private final Random random = new Random();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "game-timer");
        t.setDaemon(true);
        return t;
    });

    GameApi(Store store) {
        super(store);
        ImCloud.get().setGroupCallback((from, groupId, message) -> groupMessage(groupId, from));
    }

    @Override
    void register(Router router) {
        router.add("game/room_player", this::roomPlayer);
        router.add("game/quit_room", this::quitRoom);
        router.add("game/room_type_list", this::roomTypes);
        router.add("game/room_list", this::roomList);
        router.add("game/search_room", this::searchRoom);
        router.add("game/join_room", this::joinRoom);
        router.add("game/create_room", this::createRoom);
        router.addSigned("game/set_room_info", this::setRoomInfo);
        router.addSigned("game/room_info", this::roomInfo);
        router.add("game/get_room_name", this::roomNames);
        router.addSigned("game/follow_player_game", this::followPlayerGame);
        router.addSigned("game/join_game_apply", this::applications);
        router.addSigned("game/adopt_apply", this::adopt);
        router.addSigned("game/apply_join_game", this::applyJoinGame);
        router.add("game/subject", this::subject);
        router.add("game/start", this::start);
        router.add("game/complete_punishment", this::completePunishment);
        router.add("game/complete_game", this::completeGame);
        router.add("game/sm_vote", this::smVote);
        router.add("game/kick_player", this::kick);
        router.add("game/kick_vote", this::kickVote);
        router.add("game/transfer_room", this::transfer);
        router.addSigned("game/quit_game", this::quitGame);
        router.addSigned("game/room_seat_lock", r -> lockSeat(r, true));
        router.addSigned("game/room_seat_unlock", r -> lockSeat(r, false));
        router.addSigned("game/send_barrage", this::barrage);
        router.add("game/gift_info", this::giftInfo);
        router.add("game/give_gift", this::giveGift);
        router.addSigned("goods/reward_list", this::rewardList);
        router.add("task/ad_list", this::tasks);
        router.add("task/complete", this::completeTask);
    }

    /** The game state of a room (a room a test made in the store gets the defaults). */
    synchronized GameRoom game(Store.Room room) {
        GameRoom g = games.get(room.id);
        if (g == null) {
            g = new GameRoom();
            g.createdAt = store.now() / 1000;
            g.seated.add(room.ownerId);
            games.put(room.id, g);
        }
        return g;
    }

    /**
     * [user_id, room_id] JoinRoomBean data {room_id, players:[{user_id, user_name,
     * user_avatar_url, photo_frame, is_ready}]}, in the order they came in. Only the room's
     * players may look: anyone else gets code 498.
     */
    private Reply roomPlayer(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        if (!room.players.containsKey(u.id)) {
            return Reply.refuse(Codes.NO_ROOM_PERMISSION, MSG_NO_PERMISSION);
        }
        return Reply.ok(roomData(store, room));
    }

    static JsonObject roomData(Store store, Store.Room room) {
        JsonArray players = new JsonArray();
        for (Map.Entry<String, Boolean> player : room.players.entrySet()) {
            Store.User p = store.user(player.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("user_id", player.getKey());
            o.addProperty("user_name", p == null ? "" : p.name);
            o.addProperty("user_avatar_url", p == null ? "" : p.avatarUrl);
            o.addProperty("photo_frame", p == null ? "" : p.photoFrame);
            o.addProperty("is_ready", player.getValue() ? 1 : 0);
            players.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("room_id", room.id);
        data.add("players", players);
        return data;
    }

    /**
     * [user_id, room_id] Takes the caller out of the room (an owner hands it on, the last player
     * closes it). Leaving a room one is not in, or one already closed, changes nothing.
     */
    private Reply quitRoom(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Room room = store.room(r.str("room_id").trim());
        if (room != null && room.players.containsKey(u.id)) {
            GameRoom g = game(room);
            ImCloud.get().quitGroup(room.id, u.id);
            if (room.ownerId.equals(u.id)) {
                // The owner's leaving ends the room for everyone in it.
                post(room, 1013, new JsonObject());
                ImCloud.get().dismissGroup(room.id);
                store.closeRoom(room);
                games.remove(room.id);
                return Reply.ok();
            }
            boolean seated = g.seated.remove(u.id);
            g.applications.remove(u.id);
            store.leaveRoom(room, u.id);
            if (seated) {
                refresh(room, 1003, u.name);
            }
        }
        return Reply.ok();
    }

    /** [user_id, has_all] {list:[{id, name, desc}]}; has_all 1 puts "全部" (id 0) first. */
    private Reply roomTypes(Request r) {
        JsonArray list = new JsonArray();
        if (r.integer("has_all", 0) == 1) {
            list.add(type("0", "全部", "所有房间"));
        }
        for (String[] t : TYPES) {
            list.add(type(t[0], t[1], t[2]));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private static JsonObject type(String id, String name, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("desc", desc);
        return o;
    }

    private static String typeName(String id) {
        for (String[] t : TYPES) {
            if (t[0].equals(id)) {
                return t[1];
            }
        }
        return "";
    }

    /** [user_id, room_type_id (0 or "" = all), page_size, page_num] The rooms, newest first. */
    private Reply roomList(Request r) {
        String typeId = r.str("room_type_id").trim();
        List<JsonObject> items = new ArrayList<>();
        for (Store.Room room : rooms()) {
            if (typeId.isEmpty() || typeId.equals("0") || typeId.equals(game(room).typeId)) {
                items.add(listItem(room));
            }
        }
        return Reply.ok(page(items, r, 12));
    }

    /** [user_id, keyword, page_size, page_num] Rooms whose name or number holds the keyword. */
    private Reply searchRoom(Request r) {
        String keyword = r.str("keyword").trim();
        List<JsonObject> items = new ArrayList<>();
        for (Store.Room room : rooms()) {
            if (!keyword.isEmpty() && (room.name.contains(keyword) || room.id.equals(keyword))) {
                items.add(listItem(room));
            }
        }
        return Reply.ok(page(items, r, 10));
    }

    private List<Store.Room> rooms() {
        return store.rooms();
    }

    private JsonObject listItem(Store.Room room) {
        GameRoom g = game(room);
        Store.User owner = store.user(room.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("id", room.id);
        o.addProperty("name", room.name);
        o.addProperty("room_type_name", typeName(g.typeId));
        o.addProperty("popularity", g.popularity);
        o.addProperty("is_lock", g.password.isEmpty() ? 0 : 1);
        o.addProperty("user_name", owner == null ? "" : owner.name);
        o.addProperty("is_vip", owner != null && store.isVip(owner) ? 1 : 0);
        o.addProperty("gender", owner == null ? "" : owner.gender);
        o.addProperty("user_birthday", owner == null ? "" : owner.birthday);
        o.addProperty("user_avatar_url", owner == null ? "" : owner.avatarUrl);
        o.addProperty("photo_frame", owner == null ? "" : owner.photoFrame);
        return o;
    }

    /**
     * [user_id, room_id ("" = any room with a free seat and no password), password] {room_id}.
     * A room with a password takes only that password: 499 otherwise.
     */
    private Reply joinRoom(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String roomId = r.str("room_id").trim();
        Store.Room room;
        if (roomId.isEmpty()) {
            room = null;
            for (Store.Room candidate : rooms()) {
                GameRoom g = game(candidate);
                if (g.password.isEmpty() && g.seated.size() < g.max) {
                    room = candidate;
                    break;
                }
            }
            if (room == null) {
                return Reply.refuse(Codes.FAILED, MSG_NO_FREE_ROOM);
            }
        } else {
            room = store.room(roomId);
            if (room == null) {
                return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
            }
            GameRoom g = game(room);
            if (!g.password.isEmpty() && !room.players.containsKey(u.id)
                    && !g.password.equals(r.str("password"))) {
                return Reply.refuse(Codes.WRONG_ROOM_PASSWORD, MSG_PASSWORD);
            }
        }
        if (!room.players.containsKey(u.id)) {
            store.joinRoom(room.id, u.id);
            game(room).popularity++;
            ImCloud.get().joinGroup(room.id, u.id);
            JsonObject event = new JsonObject();
            event.addProperty("content", u.name + " 进入了房间");
            post(room, 1001, event);
        }
        JsonObject data = new JsonObject();
        data.addProperty("room_id", room.id);
        return Reply.ok(data);
    }

    /**
     * [user_id, room_type_id, name, room_max 2..6, apply_mike, room_rule, password] {room_id}. A
     * password needs VIP.
     */
    private Reply createRoom(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Reply refused = checkSettings(u, r);
        if (refused != null) {
            return refused;
        }
        Store.Room room = store.createRoom(u.id, r.str("name").trim());
        applySettings(game(room), r);
        ImCloud.get().joinGroup(room.id, u.id);
        JsonObject data = new JsonObject();
        data.addProperty("room_id", room.id);
        return Reply.ok(data);
    }

    /** [user_id, room_id, room_type_id, name, apply_mike, room_rule, password] The owner only. */
    private Reply setRoomInfo(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        if (!room.ownerId.equals(u.id)) {
            return Reply.refuse(Codes.FAILED, MSG_OWNER_ONLY);
        }
        Reply refused = checkSettings(u, r);
        if (refused != null) {
            return refused;
        }
        room.name = r.str("name").trim();
        applySettings(game(room), r);
        return Reply.ok();
    }

    private Reply checkSettings(Store.User u, Request r) {
        if (r.str("name").trim().isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_ROOM_NAME);
        }
        if (typeName(r.str("room_type_id").trim()).isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_ROOM_TYPE);
        }
        int max = r.integer("room_max", 6);
        if (max < 2 || max > 6) {
            return Reply.refuse(Codes.FAILED, MSG_ROOM_MAX);
        }
        if (!r.str("password").isEmpty() && !store.isVip(u)) {
            return Reply.refuse(Codes.FAILED, MSG_VIP_PASSWORD);
        }
        return null;
    }

    private static void applySettings(GameRoom g, Request r) {
        g.typeId = r.str("room_type_id").trim();
        g.max = r.integer("room_max", g.max);
        g.applyMike = r.integer("apply_mike", 0);
        g.rule = r.str("room_rule");
        g.password = r.str("password");
    }

    /** [user_id, room_id] RoomInfoBean data: the room, its seats and its game. */
    private Reply roomInfo(Request r) {
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        return Reply.ok(roomInfoData(room));
    }

    JsonObject roomInfoData(Store.Room room) {
        GameRoom g = game(room);
        JsonObject o = new JsonObject();
        o.addProperty("room_id", room.id);
        o.addProperty("name", room.name);
        o.addProperty("room_owner_id", room.ownerId);
        o.addProperty("room_type_id", g.typeId);
        o.addProperty("room_max", g.max);
        o.addProperty("room_rule", g.rule);
        o.addProperty("invite_content", "快来房间" + room.id + "「" + room.name + "」一起玩真心话大冒险！");
        o.addProperty("password", g.password);
        o.addProperty("apply_mike", g.applyMike);
        o.addProperty("popularity", g.popularity);
        o.addProperty("people_num", room.players.size());
        o.addProperty("game_state", g.state);
        o.addProperty("timer", 60);
        o.addProperty("create_time", g.createdAt);
        JsonArray locked = new JsonArray();
        for (Integer i : g.locked) {
            locked.add(i);
        }
        o.add("lock_seat", locked);
        JsonArray players = new JsonArray();
        for (String id : g.seated) {
            Store.User p = store.user(id);
            JsonObject po = new JsonObject();
            po.addProperty("user_id", id);
            po.addProperty("user_name", p == null ? "" : p.name);
            po.addProperty("user_avatar_url", p == null ? "" : p.avatarUrl);
            po.addProperty("photo_frame", p == null ? "" : p.photoFrame);
            po.addProperty("is_vip", p != null && store.isVip(p) ? 1 : 0);
            players.add(po);
        }
        o.add("players", players);
        return o;
    }

    /** [page_size, page_num] {list:[{name}]}: the suggestions go round, page after page. */
    private Reply roomNames(Request r) {
        int size = Math.max(1, r.integer("page_size", 6));
        int num = Math.max(1, r.integer("page_num", 1));
        JsonArray list = new JsonArray();
        for (int i = 0; i < size; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", ROOM_NAMES[((num - 1) * size + i) % ROOM_NAMES.length]);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** [user_id, page_size, page_num] The users the caller follows who are in a room now. */
    private Reply followPlayerGame(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        List<JsonObject> items = new ArrayList<>();
        for (String id : store.followedIds(u.id)) {
            for (Store.Room room : rooms()) {
                if (room.players.containsKey(id)) {
                    Store.User p = store.user(id);
                    JsonObject o = new JsonObject();
                    o.addProperty("user_name", p.name);
                    o.addProperty("user_avatar_url", p.avatarUrl);
                    o.addProperty("photo_frame", p.photoFrame);
                    o.addProperty("room_id", room.id);
                    items.add(o);
                    break;
                }
            }
        }
        return Reply.ok(page(items, r, 10));
    }

    /** [user_id, room_id, page_size, page_num] The room's applications for a seat; owner only. */
    private Reply applications(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        if (u == null || !room.ownerId.equals(u.id)) {
            return Reply.refuse(Codes.FAILED, MSG_OWNER_ONLY);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, Boolean> a : game(room).applications.entrySet()) {
            Store.User p = store.user(a.getKey());
            if (p == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", p.id);
            o.addProperty("user_name", p.name);
            o.addProperty("user_avatar_url", p.avatarUrl);
            o.addProperty("signature", p.signature);
            o.addProperty("birthday", p.birthday);
            o.addProperty("user_gender", p.gender);
            o.addProperty("isAdopt", a.getValue() ? 1 : 0);
            items.add(o);
        }
        return Reply.ok(page(items, r, 10));
    }

    /** [user_id, room_id, player_id] The owner gives the applicant a seat. */
    private Reply adopt(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        if (u == null || !room.ownerId.equals(u.id)) {
            return Reply.refuse(Codes.FAILED, MSG_OWNER_ONLY);
        }
        GameRoom g = game(room);
        String player = r.str("player_id").trim();
        if (!g.applications.containsKey(player)) {
            return Reply.refuse(Codes.FAILED, "没有该申请");
        }
        Reply refused = seat(room, g, player);
        if (refused != null) {
            return refused;
        }
        g.applications.put(player, Boolean.TRUE);
        Store.User p = store.user(player);
        refresh(room, 1002, p == null ? "" : p.name);
        return Reply.ok();
    }

    /**
     * [user_id, room_id] A member asks for a seat in the game: the owner adopts it when the room
     * wants applications (apply_mike 1), else the member sits down at once.
     */
    private Reply applyJoinGame(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        GameRoom g = game(room);
        if (g.applyMike == 1 && !room.ownerId.equals(u.id)) {
            g.applications.put(u.id, Boolean.FALSE);
            JsonObject event = new JsonObject();
            JsonObject apply = new JsonObject();
            apply.addProperty("amount", pendingApplications(g));
            event.add("apply", apply);
            event.add("target_user", targets(room.ownerId));
            post(room, 1018, event);
            return Reply.ok();
        }
        Reply refused = seat(room, g, u.id);
        if (refused == null) {
            refresh(room, 1002, u.name);
        }
        return refused != null ? refused : Reply.ok();
    }

    /** Seats the user, if a seat is free; null when seated. */
    Reply seat(Store.Room room, GameRoom g, String userId) {
        if (g.seated.contains(userId)) {
            return null;
        }
        if (g.seated.size() + g.locked.size() >= g.max) {
            return Reply.refuse(Codes.FAILED, "座位已满");
        }
        if (!room.players.containsKey(userId)) {
            store.joinRoom(room.id, userId);
        }
        g.seated.add(userId);
        return null;
    }

    /**
     * [user_id, punish_type adventure|true_words, way] {subject}. Online, the punished player's
     * pick starts the punishment: the room sees the topic.
     */
    private Reply subject(Request r) {
        boolean adventure = "adventure".equals(r.str("punish_type"));
        String[] pool = adventure ? ADVENTURES : TRUE_WORDS;
        String subject = pool[random.nextInt(pool.length)];
        if ("online".equals(r.str("way"))) {
            Store.User u = caller(r);
            Store.Room room = u == null ? null : roomOf(u.id);
            if (room != null && u.id.equals(game(room).punished)) {
                game(room).state = "punishment";
                JsonObject event = new JsonObject();
                JsonObject sub = new JsonObject();
                sub.addProperty("content", subject);
                sub.addProperty("topic", adventure ? "大冒险" : "真心话");
                sub.addProperty("user_id", u.id);
                sub.addProperty("user_name", u.name);
                event.add("subject", sub);
                post(room, 1011, event);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("subject", subject);
        return Reply.ok(data);
    }

    /** The room the user is in, or null. */
    private Store.Room roomOf(String userId) {
        for (Store.Room room : rooms()) {
            if (room.players.containsKey(userId)) {
                return room;
            }
        }
        return null;
    }

    /**
     * [user_id, room_id] The owner starts a round: truth or dare falls on a seated player; the
     * word games give a seated player the subject to play within the time (a sentence's writing
     * time over, the others judge it).
     */
    private Reply start(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        Reply refused = ownerOnly(u, room);
        if (refused != null) {
            return refused;
        }
        GameRoom g = game(room);
        if (g.seated.size() < 2) {
            return Reply.refuse(Codes.FAILED, "至少两人才能开始游戏");
        }
        int position = random.nextInt(g.seated.size());
        String playerId = g.seated.get(position);
        Store.User p = store.user(playerId);
        g.punished = playerId;
        g.votes.clear();
        g.written = false;
        g.answerer = null;
        if (g.typeId.equals("1")) {
            g.state = "start";
            JsonObject event = new JsonObject();
            JsonObject punishment = new JsonObject();
            punishment.addProperty("id", playerId);
            punishment.addProperty("name", p.name);
            punishment.addProperty("avatar_url", p.avatarUrl);
            punishment.addProperty("position", position);
            event.add("pulishment", punishment);
            post(room, 1007, event);
            post(room, 1005, event);
        } else {
            boolean guess = g.typeId.equals("2");
            g.state = guess ? "task_sg" : "task_sm";
            JsonObject event = new JsonObject();
            JsonObject subject = new JsonObject();
            String[] pool = guess ? WORDS : CHARACTERS;
            g.word = pool[random.nextInt(pool.length)];
            subject.addProperty("content", g.word);
            subject.addProperty("time", SENTENCE_SECONDS);
            subject.addProperty("user_id", playerId);
            subject.addProperty("user_name", p.name);
            event.add("sgs_subject", subject);
            post(room, guess ? 10000 : 10002, event);
        }
        return Reply.ok();
    }

    /**
     * A member's message to the room's group: in 你说我猜 the last one from another than the
     * describer is the answer; in 我来造句 the first one from the writer is the sentence, and the
     * room is asked to judge it, naming its writer.
     */
    private synchronized void groupMessage(String roomId, String from) {
        GameRoom g = games.get(roomId);
        Store.Room room = store.room(roomId);
        if (g != null && g.state.equals("task_sg") && !from.equals(g.punished)) {
            g.answerer = from;
        }
        if (g == null || room == null || !g.state.equals("task_sm") || !from.equals(g.punished)
                || g.written) {
            return;
        }
        g.written = true;
        Store.User p = store.user(g.punished);
        JsonObject event = new JsonObject();
        JsonObject vote = new JsonObject();
        vote.addProperty("user_id", g.punished);
        vote.addProperty("user_name", p == null ? "" : p.name);
        event.add("sm_vote", vote);
        post(room, 10003, event);
    }

    /** [user_id (the owner)] The punishment is done: the room is back to plan. */
    private Reply completePunishment(Request r) {
        Store.User u = caller(r);
        Store.Room room = u == null ? null : roomOf(u.id);
        Reply refused = ownerOnly(u, room);
        if (refused != null) {
            return refused;
        }
        GameRoom g = game(room);
        if (!g.state.equals("punishment")) {
            return Reply.refuse(Codes.FAILED, "当前不在惩罚阶段");
        }
        Store.User p = store.user(g.punished);
        g.state = "plan";
        g.punished = null;
        JsonObject event = new JsonObject();
        JsonObject complete = new JsonObject();
        complete.addProperty("content", (p == null ? "" : p.name) + " 完成了惩罚");
        event.add("complete", complete);
        post(room, 1012, event);
        return Reply.ok();
    }

    /** [user_id (the owner), room_id, is_complete_game 1/0] The owner judges the word game. */
    private Reply completeGame(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        Reply refused = ownerOnly(u, room);
        if (refused != null) {
            return refused;
        }
        return endWordGame(room, r.integer("is_complete_game", 0) == 1);
    }

    /** [user_id, room_id, vote 1/0] A seated player's vote on the sentence; all in, most win. */
    private Reply smVote(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        if (u == null || room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        GameRoom g = game(room);
        if (!g.state.equals("task_sm") || !g.written || !g.seated.contains(u.id) || u.id.equals(g.punished)) {
            return Reply.refuse(Codes.FAILED, "现在不能投票");
        }
        g.votes.put(u.id, r.integer("vote", 0) == 1 ? 1 : 0);
        if (g.votes.size() >= g.seated.size() - 1) {
            int yes = 0;
            for (int v : g.votes.values()) {
                yes += v;
            }
            return endWordGame(room, yes * 2 > g.votes.size());
        }
        return Reply.ok();
    }

    private Reply endWordGame(Store.Room room, boolean success) {
        GameRoom g = game(room);
        if (!g.state.startsWith("task")) {
            return Reply.refuse(Codes.FAILED, "当前没有进行中的游戏");
        }
        boolean guess = g.state.equals("task_sg");
        Store.User p = store.user(g.punished);
        JsonObject event = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("success", success ? 1 : 0);
        result.addProperty("content", guess ? g.word : "“真心话大冒险”");
        Store.User answerer = g.answerer == null ? null : store.user(g.answerer);
        result.addProperty("answer_name", answerer == null ? "" : answerer.name);
        result.addProperty("punish_subject", "“真心话大冒险”");
        result.addProperty("user_id", g.punished);
        result.addProperty("user_name", p == null ? "" : p.name);
        event.add(guess ? "sgs_sentence" : "sm_sentence", result);
        g.state = success ? "plan" : "punishment";
        post(room, guess ? 10001 : 10004, event);
        if (!success) {
            JsonObject choose = new JsonObject();
            JsonObject punishment = new JsonObject();
            punishment.addProperty("id", g.punished);
            punishment.addProperty("name", p == null ? "" : p.name);
            punishment.addProperty("avatar_url", p == null ? "" : p.avatarUrl);
            punishment.addProperty("position", g.seated.indexOf(g.punished));
            choose.add("pulishment", punishment);
            post(room, 1005, choose);
        }
        return Reply.ok();
    }

    /**
     * [user_id, room_id, player_id] The owner takes a player out of the game; with others seated
     * too, they (the owner with them) vote on it first (1004).
     */
    private Reply kick(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        Reply refused = ownerOnly(u, room);
        if (refused != null) {
            return refused;
        }
        GameRoom g = game(room);
        String player = r.str("player_id").trim();
        if (player.equals(u.id) || !g.seated.contains(player)) {
            return Reply.refuse(Codes.FAILED, "该玩家不在游戏中");
        }
        Store.User p = store.user(player);
        if (g.seated.size() > 2) {
            int kick;
            synchronized (this) {
                g.kicked = player;
                g.kickVotes.clear();
                kick = ++g.kicks;
            }
            JsonObject event = new JsonObject();
            JsonObject delete = new JsonObject();
            delete.addProperty("init_id", u.id);
            delete.addProperty("init_name", u.name);
            delete.addProperty("del_id", player);
            delete.addProperty("del_name", p == null ? "" : p.name);
            delete.addProperty("is_vote", 1);
            event.add("delete", delete);
            post(room, 1004, event);
            timer.schedule(() -> endKickVote(room, kick), KICK_VOTE_SECONDS, TimeUnit.SECONDS);
            return Reply.ok();
        }
        g.seated.remove(player);
        reset(room, "@" + (p == null ? "" : p.name) + " 被房主请出了游戏");
        return Reply.ok();
    }

    /** [user_id, room_id, vote 1/0] A seated player's vote on the kick; all in, it is counted. */
    private synchronized Reply kickVote(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        if (u == null || room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        GameRoom g = game(room);
        if (g.kicked == null || !g.seated.contains(u.id) || u.id.equals(g.kicked)) {
            return Reply.refuse(Codes.FAILED, "现在不能投票");
        }
        g.kickVotes.put(u.id, r.integer("vote", 0) == 1 ? 1 : 0);
        if (g.kickVotes.size() >= g.seated.size() - 1) {
            endKickVote(room, g.kicks);
        }
        return Reply.ok();
    }

    /**
     * Ends the kick vote (1008): the player leaves the game when more than half of the others say
     * so.
     */
    private synchronized void endKickVote(Store.Room room, int kick) {
        GameRoom g = games.get(room.id);
        if (g == null || g.kicked == null || g.kicks != kick) {
            return;
        }
        int yes = 0;
        for (int v : g.kickVotes.values()) {
            yes += v;
        }
        boolean out = yes * 2 > g.seated.size() - 1;
        Store.User p = store.user(g.kicked);
        String name = p == null ? "" : p.name;
        JsonObject event = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("user_id", g.kicked);
        result.addProperty("user_name", name);
        result.addProperty("content", out ? "投票通过，" + name + " 被请出了游戏" : "投票未通过，" + name + " 留在游戏中");
        event.add("vote_result", result);
        post(room, 1008, event);
        if (out) {
            g.seated.remove(g.kicked);
            refresh(room, 1003, name);
        }
        g.kicked = null;
    }

    /** [user_id, room_id, player_id] The owner hands the room to a seated player. */
    private Reply transfer(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        Reply refused = ownerOnly(u, room);
        if (refused != null) {
            return refused;
        }
        GameRoom g = game(room);
        String player = r.str("player_id").trim();
        if (player.equals(u.id) || !g.seated.contains(player)) {
            return Reply.refuse(Codes.FAILED, "该玩家不在游戏中");
        }
        room.ownerId = player;
        g.seated.remove(player);
        g.seated.add(0, player);
        Store.User p = store.user(player);
        reset(room, "@" + (p == null ? "" : p.name) + " 成为了房主");
        return Reply.ok();
    }

    /** [user_id, room_id] A player leaves the seat and stays in the room. */
    private Reply quitGame(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        if (u == null || room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        if (room.ownerId.equals(u.id)) {
            return Reply.refuse(Codes.FAILED, "房主不能离开座位");
        }
        if (game(room).seated.remove(u.id)) {
            refresh(room, 1003, u.name);
        }
        return Reply.ok();
    }

    /** [user_id, room_id, index 0..4] The owner locks or unlocks a seat beside the owner's. */
    private Reply lockSeat(Request r, boolean lock) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        Reply refused = ownerOnly(u, room);
        if (refused != null) {
            return refused;
        }
        int index = r.integer("index", -1);
        if (index < 0 || index > 4) {
            return Reply.refuse(Codes.FAILED, "座位不存在");
        }
        GameRoom g = game(room);
        if (lock) {
            g.locked.add(index);
        } else {
            g.locked.remove(index);
        }
        JsonObject event = new JsonObject();
        JsonObject seat = new JsonObject();
        seat.addProperty("index", index);
        seat.addProperty("lock", lock ? 1 : 0);
        event.add("seat_islock", seat);
        post(room, 1020, event);
        return Reply.ok();
    }

    /** [user_id, room_id, content] A barrage over everyone's room. */
    private Reply barrage(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        if (u == null || room == null || !room.players.containsKey(u.id)) {
            return Reply.refuse(Codes.FAILED, MSG_NO_PERMISSION);
        }
        JsonObject event = new JsonObject();
        JsonObject barrage = new JsonObject();
        barrage.addProperty("user_id", u.id);
        barrage.addProperty("user_name", u.name);
        barrage.addProperty("content", r.str("content"));
        barrage.addProperty("is_vip", store.isVip(u) ? 1 : 0);
        event.add("barrage", barrage);
        post(room, 1017, event);
        return Reply.ok();
    }

    /** [user_id] The balances and the gifts of the gift dialog. */
    private Reply giftInfo(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        JsonObject data = new JsonObject();
        data.addProperty("my_diamond", u.diamonds);
        data.addProperty("my_bean", u.beans);
        JsonArray reward = new JsonArray();
        JsonArray diss = new JsonArray();
        for (String[] gift : GIFTS) {
            JsonObject o = new JsonObject();
            o.addProperty("goods_id", gift[0]);
            o.addProperty("name", gift[1]);
            o.addProperty("img_url", "");
            o.addProperty("bean_num", gift[2]);
            o.addProperty("type", "diamond");
            o.addProperty("desc", gift[2] + "钻石");
            (gift[3].equals("reward") ? reward : diss).add(o);
        }
        data.add("reward_gift", reward);
        data.add("diss_gift", diss);
        data.add("bean_list_reward", giftNumbers());
        data.add("bean_list_diss", giftNumbers());
        return Reply.ok(data);
    }

    private static JsonArray giftNumbers() {
        JsonArray list = new JsonArray();
        String[][] numbers = {{"1", "一心一意"}, {"10", "十全十美"}, {"66", "六六大顺"}, {"520", "我爱你"}};
        for (String[] n : numbers) {
            JsonObject o = new JsonObject();
            o.addProperty("gift_num", Integer.parseInt(n[0]));
            o.addProperty("name", n[1]);
            list.add(o);
        }
        return list;
    }

    /**
     * [user_id, room_id, receive_id, goods_id, goods_num] Pays the gifts in diamonds (496 when
     * the balance is short) and credits their worth as beans to the receiver.
     */
    private Reply giveGift(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        Store.User to = store.user(r.str("receive_id").trim());
        String[] gift = null;
        for (String[] g : GIFTS) {
            if (g[0].equals(r.str("goods_id").trim())) {
                gift = g;
            }
        }
        if (u == null || room == null || to == null || gift == null) {
            return Reply.refuse(Codes.FAILED, "礼物或房间不存在");
        }
        int num = Math.max(1, r.integer("goods_num", 1));
        int price = Integer.parseInt(gift[2]) * num;
        if (u.diamonds < price) {
            return Reply.refuse(Codes.NOT_ENOUGH, "钻石不足，请充值");
        }
        store.payGift(u, to, price);
        game(room).rewards.merge(u.id, price, Integer::sum);
        JsonObject event = new JsonObject();
        JsonObject g = new JsonObject();
        g.addProperty("gift_id", gift[0]);
        g.addProperty("gift_img", "");
        g.addProperty("gift_name", gift[1]);
        g.addProperty("gift_num", num);
        g.addProperty("show_time", 3);
        g.addProperty("type", gift[3]);
        g.addProperty("user_id_send", u.id);
        g.addProperty("user_name_send", u.name);
        g.addProperty("user_img_send", u.avatarUrl);
        g.addProperty("user_id_revd", to.id);
        g.addProperty("user_name_revd", to.name);
        g.addProperty("user_img_revd", to.avatarUrl);
        event.add("gift", g);
        post(room, 1016, event);
        JsonObject data = new JsonObject();
        data.addProperty("beans", u.beans);
        data.addProperty("diamonds", u.diamonds);
        return Reply.ok(data);
    }

    /** [user_id, room_id] Who gave the most in the room, and how far the caller is behind. */
    private Reply rewardList(Request r) {
        Store.User u = caller(r);
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        List<Map.Entry<String, Integer>> ranking = new ArrayList<>(game(room).rewards.entrySet());
        ranking.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        int above = -1;
        int mine = 0;
        for (Map.Entry<String, Integer> e : ranking) {
            Store.User p = store.user(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("user_id", e.getKey());
            o.addProperty("user_name", p == null ? "" : p.name);
            o.addProperty("user_avatar", p == null ? "" : p.avatarUrl);
            o.addProperty("reward_num", e.getValue());
            list.add(o);
            if (u != null && e.getKey().equals(u.id)) {
                mine = e.getValue();
                break;
            }
            above = e.getValue();
        }
        JsonObject my = new JsonObject();
        my.addProperty("user_id", u == null ? "" : u.id);
        my.addProperty("user_name", u == null ? "" : u.name);
        my.addProperty("user_avatar", u == null ? "" : u.avatarUrl);
        my.addProperty("range_num", above < 0 ? 0 : above - mine);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("my", my);
        return Reply.ok(data);
    }

    private Reply ownerOnly(Store.User u, Store.Room room) {
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        if (u == null || !room.ownerId.equals(u.id)) {
            return Reply.refuse(Codes.FAILED, MSG_OWNER_ONLY);
        }
        return null;
    }

    private static int pendingApplications(GameRoom g) {
        int n = 0;
        for (boolean adopted : g.applications.values()) {
            n += adopted ? 0 : 1;
        }
        return n;
    }

    private static JsonArray targets(String userId) {
        JsonArray list = new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        list.add(o);
        return list;
    }

    /** Tells the room what changed with the game back at its start (1014): the text shows as written. */
    private void reset(Store.Room room, String content) {
        GameRoom g = game(room);
        g.state = "plan";
        g.punished = null;
        refresh(room, 1014, content);
    }

    /** Tells the room its seats changed: the event carries the room as game/room_info has it. */
    private void refresh(Store.Room room, int code, String content) {
        JsonObject event = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("content", content);
        info.add("room_info", roomInfoData(room));
        event.add("refresh_room_info", info);
        event.addProperty("content", content);
        post(room, code, event);
    }

    /**
     * Posts a room event to the room's IM group as the real server does: the JSON text
     * {"code":N,"message":"","send_time":..,"data":{..}} from the server's account.
     */
    private void post(Store.Room room, int code, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", "");
        body.addProperty("send_time", String.valueOf(store.now() / 1000));
        if (!data.has("target_user")) {
            data.add("target_user", new JsonArray());
        }
        body.add("data", data);
        ImCloud.get().sendGroup("admin", room.id, body.toString());
    }

    /** [user_id] The diamond tasks with the times left today. */
    private Reply tasks(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        JsonArray list = new JsonArray();
        for (String[] t : TASKS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("ad_type", t[1]);
            o.addProperty("cover_url", "");
            o.addProperty("currency_type", "diamond");
            o.addProperty("num", t[2]);
            o.addProperty("remaining_times", remaining(u, t));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private synchronized int remaining(Store.User u, String[] task) {
        Map<String, Integer> done = tasksDone.get(u.id + "@" + store.today());
        int n = done == null || done.get(task[0]) == null ? 0 : done.get(task[0]);
        return Math.max(0, Integer.parseInt(task[3]) - n);
    }

    /**
     * [user_id, task_id, type, time] Credits the task's diamonds while times are left today, once
     * the seconds played reach the task's.
     */
    private Reply completeTask(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String[] task = null;
        for (String[] t : TASKS) {
            if (t[0].equals(r.str("task_id").trim()) && t[1].equals(r.str("type").trim())) {
                task = t;
            }
        }
        if (task == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_TASK);
        }
        if (r.integer("time", 0) < Integer.parseInt(task[4])) {
            return Reply.refuse(Codes.FAILED, "游戏时长不足" + task[4] + "秒");
        }
        synchronized (this) {
            if (remaining(u, task) == 0) {
                return Reply.refuse(Codes.FAILED, MSG_NO_TIMES);
            }
            Map<String, Integer> done = tasksDone.computeIfAbsent(u.id + "@" + store.today(), k -> new HashMap<>());
            done.merge(task[0], 1, Integer::sum);
        }
        store.addDiamonds(u, Integer.parseInt(task[2]));
        JsonObject data = new JsonObject();
        data.addProperty("num", task[2]);
        data.addProperty("currency_type", "diamond");
        return Reply.ok(data);
    }
}
