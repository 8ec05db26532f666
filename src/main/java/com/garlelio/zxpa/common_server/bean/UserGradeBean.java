/*
 * Holds a response envelope of an integer code, a message and a nested DataBean with a user's
 * level, experience figures and three lists of privilege, level rule and task entries. Every type
 * here is a plain holder: setters store what they are given and getters hand it back, with no
 * checks, copying or derived values. Unset int fields read as 0 and unset String or List fields
 * read as null, so callers must null-check before use.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Unlike UserInfoBean, only the nested DataBean extends BaseEntity; this outer envelope does not,
 * so code that needs a BaseEntity must be given getData(), not this object.
 */
public class UserGradeBean {

    /**
     * code and message are returned exactly as set; no value of code is interpreted anywhere in
     * this class.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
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
     * No relation among the experience ints is computed or checked here: curr_experience may
     * exceed upgrade_experience and the bean still accepts it. An unset field reads 0, so any
     * ratio built from these needs its own zero check.
     */
    public static class DataBean extends BaseEntity {

        private int curr_experience;
        private int curr_level_experience;
        private String expire_time;
        private int progress_experience;
        private int upgrade_experience;
        private String user_avatar;
        private String user_id;
        private int user_level;
        private String user_name;
        /**
         * The three lists are stored and returned by reference, so changes a caller makes to a
         * returned list show up in this bean. A list that was never set stays null rather than
         * empty.
         */
        private List<LevelPrivilegeBean> level_privilege;
        private List<LevelRuleBean> level_rule;
        private List<TaskBean> task;

        public int getCurr_experience() {
            return curr_experience;
        }

        public int getCurr_level_experience() {
            return curr_level_experience;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getProgress_experience() {
            return progress_experience;
        }

        public int getUpgrade_experience() {
            return upgrade_experience;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getUser_name() {
            return user_name;
        }

        public List<LevelPrivilegeBean> getLevel_privilege() {
            return level_privilege;
        }

        public List<LevelRuleBean> getLevel_rule() {
            return level_rule;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setCurr_experience(int curr_experience) {
            this.curr_experience = curr_experience;
        }

        public void setCurr_level_experience(int curr_level_experience) {
            this.curr_level_experience = curr_level_experience;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setProgress_experience(int progress_experience) {
            this.progress_experience = progress_experience;
        }

        public void setUpgrade_experience(int upgrade_experience) {
            this.upgrade_experience = upgrade_experience;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setLevel_privilege(List<LevelPrivilegeBean> level_privilege) {
            this.level_privilege = level_privilege;
        }

        public void setLevel_rule(List<LevelRuleBean> level_rule) {
            this.level_rule = level_rule;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        /**
         * Pairs an int level with a String room; nothing links these entries to user_level, so
         * matching a privilege to the current level is left to the caller.
         */
        public static class LevelPrivilegeBean {

            private int level;
            private String room;

            public int getLevel() {
                return level;
            }

            public String getRoom() {
                return room;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setRoom(String room) {
                this.room = room;
            }
        }

        /**
         * Each entry pairs an experience amount with level and name values; the list keeps
         * whatever order it was given, and no sorting or lookup happens here.
         */
        public static class LevelRuleBean {

            private int experience;
            private String level;
            private int name;

            public int getExperience() {
                return experience;
            }

            public String getLevel() {
                return level;
            }

            public int getName() {
                return name;
            }

            public void setExperience(int experience) {
                this.experience = experience;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setName(int name) {
                this.name = name;
            }
        }

        /**
         * Each task carries its own experience amount alongside text and an image string; the
         * class neither loads img nor checks that experience is positive.
         */
        public static class TaskBean {

            private String desc;
            private int experience;
            private String img;
            private String name;

            public String getDesc() {
                return desc;
            }

            public int getExperience() {
                return experience;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setExperience(int experience) {
                this.experience = experience;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
