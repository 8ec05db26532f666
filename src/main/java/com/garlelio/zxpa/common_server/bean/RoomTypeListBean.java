/*
 * Holds the room type reply: status code, message and a list of types, each with id, name and
 * desc. Each type also carries a select flag with a setter, so screen code can mark and clear the
 * choice on the same objects the reply produced.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of game/room_type_list: {code, message, data}; code 1 is success.
 */
public class RoomTypeListBean extends BaseEntity {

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

        /**
         * select is the choice on screen, not sent by the server.
         */
        public static class ListBean extends BaseEntity {

            private String id;
            private String desc;
            private String name;
            /**
             * False by default, so every parsed type starts unselected until setSelect is called;
             * nothing here keeps only one type selected at a time.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getDesc() {
                return desc;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
