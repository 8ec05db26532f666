/*
 * Holds a topic list reply: status code, message and a list of entries, each with topic_id, name,
 * content and a list of images. Each image is wrapped in its own Img object holding one url, so
 * reading an image takes getImgs().get(i).getUrl() rather than a plain string.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of dynamic/topic_list: {code, message, data}; code 1 is success.
 */
public class TopicListBean extends BaseEntity {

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

            private String topic_id;
            private String content;
            /**
             * Null until filled, so check it before counting or showing images.
             */
            private List<Img> imgs;
            private String name;

            public String getTopic_id() {
                return topic_id;
            }

            public String getContent() {
                return content;
            }

            public List<Img> getImgs() {
                return imgs;
            }

            public String getName() {
                return name;
            }

            public static class Img extends BaseEntity {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
