/*
 * Holds a ranking list of users with their reward counts, plus a separate MyBean entry for one
 * user. That entry has a range_num in place of reward_num.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of goods/reward_list: {code, message, data}; code 1 is success.
 */
public class RewardRankingBean extends BaseEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseEntity {

        /**
         * list and my are independent: either may be null when missing, and my does not have to
         * appear in list.
         */
        private List<ListBean> list;
        private MyBean my;

        public List<ListBean> getList() {
            return list;
        }

        public MyBean getMy() {
            return my;
        }

        public static class ListBean extends BaseEntity {

            /**
             * reward_num is an int for each ranked user. The list keeps the order it was given,
             * and nothing here sorts it.
             */
            private int reward_num;
            private String user_avatar;
            private String user_id;
            private String user_name;

            public int getReward_num() {
                return reward_num;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }
        }

        public static class MyBean extends BaseEntity {

            /**
             * MyBean repeats ListBean's user fields but holds range_num instead of reward_num, so
             * one type cannot be used in place of the other.
             */
            private int range_num;
            private String user_avatar;
            private String user_id;
            private String user_name;

            public int getRange_num() {
                return range_num;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
