/*
 * Carries a gift listing in three levels: the outer reply holds code, message and a DataBean, the
 * DataBean holds the list of entries, and each ListBean holds one gift's bean count, image, name
 * and select flag. Every nested field is read-only here, so values come only from how the object
 * is filled, not from its methods.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Gift choices as the gift grid reads them: {code, message, data:{list}}; select is the choice on
 * screen.
 */
public class GiftBean extends BaseEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private int gift_bean_num;
            private String gift_img;
            private String gift_name;
            /**
             * No setter exists for select, so within this class it stays at its default false
             * unless it is filled by something other than its methods.
             */
            private boolean select;

            public int getGift_bean_num() {
                return gift_bean_num;
            }

            public String getGift_img() {
                return gift_img;
            }

            public String getGift_name() {
                return gift_name;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
