/*
 * Holds an upload reply with the returned image URL. Its data has an index with a setter next to
 * img_url, so the caller can tag each reply with the slot it belongs to and place the URL there.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of the multipart uploads (common/upload_avatar, common/upload_picture), parsed from the
 * raw body: {code, message, data:{img_url}}. index is set by the caller, not sent.
 */
public class UploadPictureBean extends BaseEntity {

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

        private String img_url;
        /**
         * 0 until setIndex is called, so an untagged reply looks the same as one tagged for slot
         * 0.
         */
        private int index;

        public String getImg_url() {
            return img_url;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
