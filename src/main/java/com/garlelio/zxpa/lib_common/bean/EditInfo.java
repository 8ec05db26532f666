package com.garlelio.zxpa.lib_common.bean;

/**
 * One profile field the user changed (rxbus event 1001): key is the field name sent to
 * user/edit_info ("avatar_url", "nickname", "gender", "birthday", "signature"), value its new
 * value.
 */
public class EditInfo {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
