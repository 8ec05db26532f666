/*
 * Holds the parsed banner list, where each banner has an image and, depending on the entry, a
 * dynamic id, a link or a route. Only the top-level code, message and data have setters.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of dynamic/banner: {code, message, data}; code 1 is success.
 */
public class BannerBean extends BaseEntity {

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
         * Banners in the order the server sends them; null when the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            /**
             * Id of the dynamic the banner points to, when it points to one.
             */
            private String dynamic_id;
            private String img_url;
            /**
             * Web address the banner opens, when it has one.
             */
            private String link;
            /**
             * Route string the banner opens, when it has one.
             */
            private String route;

            public String getDynamic_id() {
                return dynamic_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getLink() {
                return link;
            }

            public String getRoute() {
                return route;
            }
        }
    }
}
