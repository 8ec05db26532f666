/*
 * Holds a reply with a description and a list of questions, each with its own options. Every
 * nested type extends BaseEntity. Each question also implements MultiItemEntity, so a
 * BaseRecyclerViewAdapterHelper multi-type adapter can ask it for a view type.
 */
package com.garlelio.zxpa.common_server.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of matching/subject: {code, message, data}; code 1 is success.
 */
public class MatchingSubjectBean extends BaseEntity {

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

        private String desc;
        /**
         * There is no initializer, so this stays null when the reply has no list. The getter
         * returns the held list itself, not a copy.
         */
        private List<ListBean> list;

        public String getDesc() {
            return desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity implements MultiItemEntity {

            private String id;
            /**
             * This is read as an int flag, and getItemType treats only the value 1 as multiple
             * choice.
             */
            private int is_multiple_choice;
            private List<OptionBean> option;
            private String subject;

            public String getId() {
                return id;
            }

            public int getIs_multiple_choice() {
                return is_multiple_choice;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public String getSubject() {
                return subject;
            }

            /**
             * 1 for a multiple-choice question, 0 for a two-option one.
             */
            @Override
            public int getItemType() {
                // Any value but 1 maps to 0: is_multiple_choice of 0, 2 or -1 all give type 0. So
                // the adapter only ever sees the two types 0 and 1.
                return is_multiple_choice == 1 ? 1 : 0;
            }
        }

        public static class OptionBean extends BaseEntity {

            private String id;
            private String content;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
