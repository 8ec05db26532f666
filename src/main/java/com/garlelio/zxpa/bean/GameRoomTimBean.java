/*
 * Models one room message as a status code, a text message, a send time and a DataBean payload,
 * all held in plain fields behind getters and setters that do no validation. DataBean holds one
 * field for each kind of room event, such as join, exit, gift, match result, vote result and seat
 * lock, and each field has its own nested class. An instance can leave any mix of these unset:
 * object fields stay null and int fields stay 0. Several events carry lists of player records, and
 * each event declares its own player class, so the lists are not interchangeable. Only a few
 * getters swap null for a default string; the rest return null as it is, so callers must check
 * before use.
 */
package com.garlelio.zxpa.bean;

import com.garlelio.zxpa.common_server.bean.RoomInfoBean;

import java.util.List;

/**
 * Top-level envelope. Apart from getSend_time, each getter returns its field unchanged, so an
 * unset code reads as 0 and an unset data or message reads as null.
 */
public class GameRoomTimBean {
    /**
     * Primitive int, so an instance that never had setCode called reports 0, the same as one
     * explicitly set to 0.
     */
    private int code;
    /**
     * The payload. It stays null until setData runs, so getData().getX() chains need a null check
     * first.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as a String rather than a number. Reading it through getSend_time never yields null.
     */
    private String send_time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Gives "0" in place of null, so callers that parse or compare the time never get null. Only
     * null is replaced: an empty string comes back as "" and "123" comes back as "123", unparsed
     * and unchecked.
     */
    public String getSend_time() {
        if (send_time == null) {
            return "0";
        }
        return send_time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Takes null too. After setSend_time(null), getSend_time reports "0" again, not null.
     */
    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    /**
     * Payload with one field for each event type. No setter clears the other fields or checks that
     * only one is set, so several may be non-null at once. Every getter here returns its field
     * directly, without defaults.
     */
    public static class DataBean {
        private Apply apply;
        /**
         * A count held as its own int next to the apply object. It is not derived from
         * Apply.amount, and both read 0 when unset.
         */
        private int apply_num;
        private Barrage barrage;
        private CompleteBean complete;
        /**
         * Top-level text on the payload, separate from the content strings inside the nested event
         * classes.
         */
        private String content;
        private DeleteBean delete;
        private ExitBean exit;
        private GiftBean gift;
        private JoinBean join;
        private MatchResultBean match_result;
        private OwnerExitBean owner_exit;
        private PrepareBean prepare;
        /**
         * Holds a PunishmentBean under the name pulishment, and getPulishment/setPulishment use
         * that same spelling.
         */
        private PunishmentBean pulishment;
        /**
         * Its room_info reuses RoomInfoBean.DataBean from the common_server package, not a class
         * nested here.
         */
        private RefreshRoomInfo refresh_room_info;
        private ResetBean reset;
        private SeatIslock seat_islock;
        private SgsSentence sgs_sentence;
        private SgsSubject sgs_subject;
        private SmSentence sm_sentence;
        private SmVote sm_vote;
        private SubjectBean subject;
        private SystemTipBean system_tip;
        /**
         * The only list directly on DataBean. A null list and an empty list are different states,
         * and getTarget_user returns whichever was stored.
         */
        private List<TargetUserBean> target_user;
        /**
         * A VoteResultBean object. SmSentence also has a field named vote_result, but there it is
         * a plain String.
         */
        private VoteResultBean vote_result;

        public Apply getApply() {
            return apply;
        }

        public int getApply_num() {
            return apply_num;
        }

        public Barrage getBarrage() {
            return barrage;
        }

        public CompleteBean getComplete() {
            return complete;
        }

        public String getContent() {
            return content;
        }

        public DeleteBean getDelete() {
            return delete;
        }

        public ExitBean getExit() {
            return exit;
        }

        public GiftBean getGift() {
            return gift;
        }

        public JoinBean getJoin() {
            return join;
        }

        public MatchResultBean getMatch_result() {
            return match_result;
        }

        public OwnerExitBean getOwner_exit() {
            return owner_exit;
        }

        public PrepareBean getPrepare() {
            return prepare;
        }

        public PunishmentBean getPulishment() {
            return pulishment;
        }

        public RefreshRoomInfo getRefresh_room_info() {
            return refresh_room_info;
        }

        public ResetBean getReset() {
            return reset;
        }

        public SeatIslock getSeat_islock() {
            return seat_islock;
        }

        public SgsSentence getSgs_sentence() {
            return sgs_sentence;
        }

        public SgsSubject getSgs_subject() {
            return sgs_subject;
        }

        public SmSentence getSm_sentence() {
            return sm_sentence;
        }

        public SmVote getSm_vote() {
            return sm_vote;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public SystemTipBean getSystem_tip() {
            return system_tip;
        }

        /**
         * Returns the stored list reference with no copy, so changes made through it show up in
         * this object. It returns null if the list was never set.
         */
        public List<TargetUserBean> getTarget_user() {
            return target_user;
        }

        public VoteResultBean getVote_result() {
            return vote_result;
        }

        public void setApply(Apply apply) {
            this.apply = apply;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public void setBarrage(Barrage barrage) {
            this.barrage = barrage;
        }

        public void setComplete(CompleteBean complete) {
            this.complete = complete;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDelete(DeleteBean delete) {
            this.delete = delete;
        }

        public void setExit(ExitBean exit) {
            this.exit = exit;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public void setJoin(JoinBean join) {
            this.join = join;
        }

        public void setMatch_result(MatchResultBean match_result) {
            this.match_result = match_result;
        }

        public void setOwner_exit(OwnerExitBean owner_exit) {
            this.owner_exit = owner_exit;
        }

        public void setPrepare(PrepareBean prepare) {
            this.prepare = prepare;
        }

        public void setPulishment(PunishmentBean pulishment) {
            this.pulishment = pulishment;
        }

        public void setRefresh_room_info(RefreshRoomInfo refresh_room_info) {
            this.refresh_room_info = refresh_room_info;
        }

        public void setReset(ResetBean reset) {
            this.reset = reset;
        }

        public void setSeat_islock(SeatIslock seat_islock) {
            this.seat_islock = seat_islock;
        }

        public void setSgs_sentence(SgsSentence sgs_sentence) {
            this.sgs_sentence = sgs_sentence;
        }

        public void setSgs_subject(SgsSubject sgs_subject) {
            this.sgs_subject = sgs_subject;
        }

        public void setSm_sentence(SmSentence sm_sentence) {
            this.sm_sentence = sm_sentence;
        }

        public void setSm_vote(SmVote sm_vote) {
            this.sm_vote = sm_vote;
        }

        public void setSubject(SubjectBean subject) {
            this.subject = subject;
        }

        public void setSystem_tip(SystemTipBean system_tip) {
            this.system_tip = system_tip;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list by the caller
         * are seen through getTarget_user.
         */
        public void setTarget_user(List<TargetUserBean> target_user) {
            this.target_user = target_user;
        }

        public void setVote_result(VoteResultBean vote_result) {
            this.vote_result = vote_result;
        }

        /**
         * Holds just one user id per entry. DataBean keeps these entries in the target_user list.
         */
        public static class TargetUserBean{

            private String user_id;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Identifies one user by id and display name. Both strings stay null until set.
         */
        public static class SmVote{

            private String user_id;
            private String user_name;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Carries a sentence outcome as several strings plus an int success flag. success reads 0
         * when unset, which cannot be told apart from a sent 0.
         */
        public static class SgsSentence{

            private String answer_name;
            private String content;
            private String punish_subject;
            /**
             * Int, not boolean, so any integer can be stored. The code gives no meaning to
             * particular values.
             */
            private int success;
            private String user_id;
            private String user_name;

            public String getAnswer_name() {
                return answer_name;
            }

            public String getContent() {
                return content;
            }

            public String getPunish_subject() {
                return punish_subject;
            }

            public int getSuccess() {
                return success;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setAnswer_name(String answer_name) {
                this.answer_name = answer_name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPunish_subject(String punish_subject) {
                this.punish_subject = punish_subject;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * A seat position and its lock state, both ints. A default instance reads index 0 and lock
         * 0, so an unset object looks the same as one that targets seat 0 with lock 0.
         */
        public static class SeatIslock{

            private int index;
            private int lock;

            public int getIndex() {
                return index;
            }

            public int getLock() {
                return lock;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setLock(int lock) {
                this.lock = lock;
            }
        }

        /**
         * Pairs a content string with a full room snapshot of the shared RoomInfoBean.DataBean
         * type. Either part can be null.
         */
        public static class RefreshRoomInfo{

            private String content;
            private RoomInfoBean.DataBean room_info;

            public String getContent() {
                return content;
            }

            /**
             * Returns the stored snapshot object itself, so changing it through this reference
             * changes what this bean holds.
             */
            public RoomInfoBean.DataBean getRoom_info() {
                return room_info;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setRoom_info(RoomInfoBean.DataBean room_info) {
                this.room_info = room_info;
            }
        }

        /**
         * Sentence result with a success int and a vote_result String. This String differs from
         * the VoteResultBean that DataBean keeps under the same key name.
         */
        public static class SmSentence{

            private String content;
            private int success;
            private String user_id;
            private String user_name;
            /**
             * A free-form string, not parsed. Compare with DataBean.vote_result, which is an
             * object with a player list.
             */
            private String vote_result;

            public String getContent() {
                return content;
            }

            public int getSuccess() {
                return success;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getVote_result() {
                return vote_result;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setVote_result(String vote_result) {
                this.vote_result = vote_result;
            }
        }

        /**
         * Subject announcement with a content string, a user, and an int time that reads 0 when
         * unset.
         */
        public static class SgsSubject{

            private String content;
            /**
             * Plain int with no unit or range enforced here. Any value passed to setTime,
             * including a negative one, is stored as given.
             */
            private int time;
            private String user_id;
            private String user_name;

            public String getContent() {
                return content;
            }

            public int getTime() {
                return time;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Has a getter but no setter, so public code cannot change amount. It stays 0 unless
         * something writes the private field directly, for example code inside GameRoomTimBean or
         * reflection.
         */
        public static class Apply {
            private int amount;

            public int getAmount() {
                return amount;
            }
        }

        /**
         * Chat-style message with content, sender id and name, and an int is_vip that reads 0 when
         * unset.
         */
        public static class Barrage {
            private String content;
            private int is_vip;
            private String user_id;
            private String user_name;

            public String getContent() {
                return content;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Gift event with sender and receiver details. Only four getters replace null with "":
         * gift_img, gift_name, user_id_revd and user_id_send. gift_id, type, both images and both
         * names can still come back null.
         */
        public static class GiftBean {

            private String gift_id;
            private String gift_img;
            private String gift_name;
            /**
             * gift_num and show_time are ints, so if they are absent they read 0 rather than null.
             */
            private int gift_num;
            private int show_time;
            private String type;
            private String user_id_revd;
            private String user_id_send;
            private String user_img_revd;
            private String user_img_send;
            private String user_name_revd;
            private String user_name_send;

            public String getGift_id() {
                return gift_id;
            }

            /**
             * Returns "" for a null image so callers can pass it on as a string without a null
             * check. Any non-null value, including an empty one, is returned as is.
             */
            public String getGift_img() {
                if (gift_img==null){
                    return "";
                }
                return gift_img;
            }

            /**
             * Same null-to-"" substitution as getGift_img. A gift with no name set reads as "".
             */
            public String getGift_name() {
                if (gift_name==null){
                    return "";
                }
                return gift_name;
            }

            public int getGift_num() {
                return gift_num;
            }

            public int getShow_time() {
                return show_time;
            }

            /**
             * No default here, unlike the id and image getters nearby. An unset type returns null.
             */
            public String getType() {
                return type;
            }

            /**
             * Receiver id, or "" when null. A caller comparing it with another id gets a plain
             * string mismatch instead of a NullPointerException.
             */
            public String getUser_id_revd() {
                if (user_id_revd==null){
                    return "";
                }
                return user_id_revd;
            }

            /**
             * Sender id with the same null-to-"" rule as getUser_id_revd. The sender and receiver
             * image and name getters below do not apply it.
             */
            public String getUser_id_send() {
                if (user_id_send==null){
                    return "";
                }
                return user_id_send;
            }

            /**
             * Returns null when unset. Only the id fields of the receiver get the "" default.
             */
            public String getUser_img_revd() {
                return user_img_revd;
            }

            public String getUser_img_send() {
                return user_img_send;
            }

            public String getUser_name_revd() {
                return user_name_revd;
            }

            public String getUser_name_send() {
                return user_name_send;
            }

            public void setGift_id(String gift_id) {
                this.gift_id = gift_id;
            }

            public void setGift_img(String gift_img) {
                this.gift_img = gift_img;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }

            public void setShow_time(int show_time) {
                this.show_time = show_time;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUser_id_revd(String user_id_revd) {
                this.user_id_revd = user_id_revd;
            }

            public void setUser_id_send(String user_id_send) {
                this.user_id_send = user_id_send;
            }

            public void setUser_img_revd(String user_img_revd) {
                this.user_img_revd = user_img_revd;
            }

            public void setUser_img_send(String user_img_send) {
                this.user_img_send = user_img_send;
            }

            public void setUser_name_revd(String user_name_revd) {
                this.user_name_revd = user_name_revd;
            }

            public void setUser_name_send(String user_name_send) {
                this.user_name_send = user_name_send;
            }
        }

        /**
         * Match outcome giving a group id, a room id, an int match_room flag, and a player list
         * typed to this class's own PlayersBeanXXXX.
         */
        public static class MatchResultBean {
            private String group_id;
            private int match_room;
            /**
             * Element type is PlayersBeanXXXX. That list cannot be assigned from the player lists
             * of other events without building new objects.
             */
            private List<PlayersBeanXXXX> players;
            private String room_id;

            public String getGroup_id() {
                return group_id;
            }

            public int getMatch_room() {
                return match_room;
            }

            /**
             * Returns the stored list itself, or null if unset. It is not copied.
             */
            public List<PlayersBeanXXXX> getPlayers() {
                return players;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setMatch_room(int match_room) {
                this.match_room = match_room;
            }

            public void setPlayers(List<PlayersBeanXXXX> players) {
                this.players = players;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            /**
             * Player record for a match result. Besides ready state, avatar, id and name, it
             * carries photo_frame, which only this class and the PlayersBean classes of ExitBean
             * and JoinBean have.
             */
            public static class PlayersBeanXXXX {
                private int is_ready;
                private String photo_frame;
                private String user_avatar_url;
                private String user_id;
                private String user_name;

                public int getIs_ready() {
                    return is_ready;
                }

                /**
                 * Returns "" when no frame was set, so callers always get a string. The avatar
                 * url, id and name getters beside it can still return null.
                 */
                public String getPhoto_frame() {
                    if (photo_frame==null){
                        return "";
                    }
                    return photo_frame;
                }

                public String getUser_avatar_url() {
                    return user_avatar_url;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setIs_ready(int is_ready) {
                    this.is_ready = is_ready;
                }

                public void setPhoto_frame(String photo_frame) {
                    this.photo_frame = photo_frame;
                }

                public void setUser_avatar_url(String user_avatar_url) {
                    this.user_avatar_url = user_avatar_url;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }

        /**
         * Reset event that carries only a player list. An unset list reads null, not empty.
         */
        public static class ResetBean {
            private List<PlayersBeanXXX> players;

            public List<PlayersBeanXXX> getPlayers() {
                return players;
            }

            public void setPlayers(List<PlayersBeanXXX> players) {
                this.players = players;
            }

            /**
             * Player record with is_ready, avatar url, id and name. It has no photo_frame, unlike
             * PlayersBeanXXXX.
             */
            public static class PlayersBeanXXX {
                private int is_ready;
                private String user_avatar_url;
                private String user_id;
                private String user_name;

                /**
                 * Returns 0 when unset, so a missing ready state reads the same as a sent 0.
                 */
                public int getIs_ready() {
                    return is_ready;
                }

                public String getUser_avatar_url() {
                    return user_avatar_url;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setIs_ready(int is_ready) {
                    this.is_ready = is_ready;
                }

                public void setUser_avatar_url(String user_avatar_url) {
                    this.user_avatar_url = user_avatar_url;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }

        /**
         * Owner-exit event: the leaving user's id and name, an int is_match, and the remaining
         * player list.
         */
        public static class OwnerExitBean {
            /**
             * Int flag that reads 0 when unset. The code attaches no meaning to particular values.
             */
            private int is_match;
            private List<PlayersBeanXX> players;
            private String user_id;
            private String user_name;

            public int getIs_match() {
                return is_match;
            }

            public List<PlayersBeanXX> getPlayers() {
                return players;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setIs_match(int is_match) {
                this.is_match = is_match;
            }

            public void setPlayers(List<PlayersBeanXX> players) {
                this.players = players;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            /**
             * Same four fields as PlayersBeanXXX and PlayersBeanX, but a separate type. A list of
             * one cannot stand in for a list of another.
             */
            public static class PlayersBeanXX {
                private int is_ready;
                private String user_avatar_url;
                private String user_id;
                private String user_name;

                public int getIs_ready() {
                    return is_ready;
                }

                public String getUser_avatar_url() {
                    return user_avatar_url;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setIs_ready(int is_ready) {
                    this.is_ready = is_ready;
                }

                public void setUser_avatar_url(String user_avatar_url) {
                    this.user_avatar_url = user_avatar_url;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }

        /**
         * Completion notice with content and the user's id and name. All three are strings that
         * may be null.
         */
        public static class CompleteBean {
            private String content;
            private String user_id;
            private String user_name;

            public String getContent() {
                return content;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Subject notice with content, a separate topic string, and the user's id and name. None
         * of the getters default null.
         */
        public static class SubjectBean {
            private String content;
            private String topic;
            private String user_id;
            private String user_name;

            public String getContent() {
                return content;
            }

            public String getTopic() {
                return topic;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Wraps a single content string for a tip message. getContent returns null if it was never
         * set.
         */
        public static class SystemTipBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Record of a person or choice for the punishment step. Along with the received fields it
         * has an isChose boolean that no other class in this file declares.
         */
        public static class PunishmentBean {

            private String avatar_url;
            private String id;
            private String name;
            /**
             * Int position that reads 0 when unset. This class does not check it against any list
             * length.
             */
            private int position;
            /**
             * Starts false, which is also Java's default for boolean. It changes only through
             * setChose.
             */
            private boolean isChose = false;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPosition() {
                return position;
            }

            /**
             * The isChose/setChose pair follows the JavaBeans boolean pattern. Bean introspection
             * therefore sees a property named chose, not isChose.
             */
            public boolean isChose() {
                return isChose;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            /**
             * Writes the field directly, with no link to position or any other field. Marking
             * several instances as chosen is not prevented here.
             */
            public void setChose(boolean chose) {
                isChose = chose;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }

        /**
         * Vote result with content, the user's id and name, and a list of PlayersBeanX records.
         */
        public static class VoteResultBean {

            private String content;
            private List<PlayersBeanX> players;
            private String user_id;
            private String user_name;

            public String getContent() {
                return content;
            }

            /**
             * Returns the stored list or null. The reference is shared, not copied.
             */
            public List<PlayersBeanX> getPlayers() {
                return players;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPlayers(List<PlayersBeanX> players) {
                this.players = players;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            /**
             * Player record for vote results with is_ready, avatar url, id and name. It has no
             * photo_frame.
             */
            public static class PlayersBeanX {
                private int is_ready;
                private String user_avatar_url;
                private String user_id;
                private String user_name;

                public int getIs_ready() {
                    return is_ready;
                }

                public String getUser_avatar_url() {
                    return user_avatar_url;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setIs_ready(int is_ready) {
                    this.is_ready = is_ready;
                }

                public void setUser_avatar_url(String user_avatar_url) {
                    this.user_avatar_url = user_avatar_url;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }

        /**
         * Ready-state change for one user: avatar, id, name and an int is_ready. It has no player
         * list, unlike JoinBean and ExitBean.
         */
        public static class PrepareBean {
            private String avatar_url;
            private String id;
            /**
             * Reads 0 when unset. Only integers can be stored, so any flag meaning depends on
             * callers.
             */
            private int is_ready;
            private String name;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getId() {
                return id;
            }

            public int getIs_ready() {
                return is_ready;
            }

            public String getName() {
                return name;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_ready(int is_ready) {
                this.is_ready = is_ready;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Removal event naming the removed user (del_id, del_name), the user who started it
         * (init_id, init_name), and an int is_vote.
         */
        public static class DeleteBean {
            private String del_id;
            private String del_name;
            private String init_id;
            private String init_name;
            /**
             * Int that reads 0 when absent. No getter or setter here relates it to the id fields.
             */
            private int is_vote;

            public String getDel_id() {
                return del_id;
            }

            public String getDel_name() {
                return del_name;
            }

            public String getInit_id() {
                return init_id;
            }

            public String getInit_name() {
                return init_name;
            }

            public int getIs_vote() {
                return is_vote;
            }

            public void setDel_id(String del_id) {
                this.del_id = del_id;
            }

            public void setDel_name(String del_name) {
                this.del_name = del_name;
            }

            public void setInit_id(String init_id) {
                this.init_id = init_id;
            }

            public void setInit_name(String init_name) {
                this.init_name = init_name;
            }

            public void setIs_vote(int is_vote) {
                this.is_vote = is_vote;
            }
        }

        /**
         * Exit event naming the user who left and giving the player list as its own nested
         * PlayersBean type.
         */
        public static class ExitBean {
            private String avatar_url;
            private String id;
            private String name;
            /**
             * Uses ExitBean.PlayersBean, which is a different class from JoinBean.PlayersBean even
             * though the two are declared identically.
             */
            private List<PlayersBean> players;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<PlayersBean> getPlayers() {
                return players;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayers(List<PlayersBean> players) {
                this.players = players;
            }

            /**
             * Player record for the exit list, with photo_frame. Outside ExitBean it must be
             * referred to as ExitBean.PlayersBean to avoid confusion with JoinBean.PlayersBean.
             */
            public static class PlayersBean {
                private int is_ready;
                private String photo_frame;
                private String user_avatar_url;
                private String user_id;
                private String user_name;

                public int getIs_ready() {
                    return is_ready;
                }

                /**
                 * Gives "" when no frame was set. The avatar url, id and name getters in this
                 * class return null when unset.
                 */
                public String getPhoto_frame() {
                    if (photo_frame==null){
                        return "";
                    }
                    return photo_frame;
                }

                public String getUser_avatar_url() {
                    return user_avatar_url;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setIs_ready(int is_ready) {
                    this.is_ready = is_ready;
                }

                public void setPhoto_frame(String photo_frame) {
                    this.photo_frame = photo_frame;
                }

                public void setUser_avatar_url(String user_avatar_url) {
                    this.user_avatar_url = user_avatar_url;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }

        /**
         * Join event with the joining user's avatar, id, name and is_ready, plus the player list
         * as JoinBean.PlayersBean.
         */
        public static class JoinBean {
            private String avatar_url;
            private String id;
            private int is_ready;
            private String name;
            /**
             * Typed to JoinBean.PlayersBean. A list read from ExitBean cannot be passed to
             * setPlayers here without building new objects.
             */
            private List<PlayersBean> players;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getId() {
                return id;
            }

            public int getIs_ready() {
                return is_ready;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the stored list reference or null. Changes made through it affect this
             * JoinBean.
             */
            public List<PlayersBean> getPlayers() {
                return players;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_ready(int is_ready) {
                this.is_ready = is_ready;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayers(List<PlayersBean> players) {
                this.players = players;
            }

            /**
             * Same fields and behaviour as ExitBean.PlayersBean, including the photo_frame
             * default, but a separate type within JoinBean.
             */
            public static class PlayersBean {
                private int is_ready;
                private String photo_frame;
                private String user_avatar_url;
                private String user_id;
                private String user_name;

                public int getIs_ready() {
                    return is_ready;
                }

                /**
                 * Returns "" for a null frame. An empty string set explicitly comes back
                 * unchanged.
                 */
                public String getPhoto_frame() {
                    if (photo_frame==null){
                        return "";
                    }
                    return photo_frame;
                }

                public String getUser_avatar_url() {
                    return user_avatar_url;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setIs_ready(int is_ready) {
                    this.is_ready = is_ready;
                }

                public void setPhoto_frame(String photo_frame) {
                    this.photo_frame = photo_frame;
                }

                public void setUser_avatar_url(String user_avatar_url) {
                    this.user_avatar_url = user_avatar_url;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }
    }
}
