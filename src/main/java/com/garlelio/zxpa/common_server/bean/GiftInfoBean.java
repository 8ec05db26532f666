/*
 * Bundles one gift reply: the outer level holds code, message and a DataBean, and the DataBean
 * holds two int fields, my_bean and my_diamond, beside two parallel pairs of lists, one pair for
 * diss and one for reward. Each pair couples a BeanListBean list of name-and-count rows with a
 * GiftBean list of goods entries. All nested fields are read-only, so they keep Java defaults (0
 * or null) unless they are filled by something other than the class's methods.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of game/gift_info: {code, message, data}; code 1 is success.
 */
public class GiftInfoBean extends BaseEntity {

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
         * bean_list_diss and bean_list_reward share the BeanListBean row type, and diss_gift and
         * reward_gift share GiftBean, so code that handles one side can handle the other.
         */
        private List<BeanListBean> bean_list_diss;
        private List<BeanListBean> bean_list_reward;
        private List<GiftBean> diss_gift;
        private int my_bean;
        private int my_diamond;
        private List<GiftBean> reward_gift;

        public List<BeanListBean> getBean_list_diss() {
            return bean_list_diss;
        }

        public List<BeanListBean> getBean_list_reward() {
            return bean_list_reward;
        }

        public List<GiftBean> getDiss_gift() {
            return diss_gift;
        }

        public int getMy_bean() {
            return my_bean;
        }

        public int getMy_diamond() {
            return my_diamond;
        }

        public List<GiftBean> getReward_gift() {
            return reward_gift;
        }

        public static class BeanListBean extends BaseEntity {

            private int gift_num;
            private String name;

            public int getGift_num() {
                return gift_num;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * This nested GiftBean is a separate type from the top-level GiftBean in the same package;
         * every field here, including bean_num, is a String, so any arithmetic on it needs parsing
         * first.
         */
        public static class GiftBean extends BaseEntity {

            private String bean_num;
            private String goods_id;
            private String img_url;
            private String name;
            private String type;
            private String desc;

            public String getBean_num() {
                return bean_num;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
