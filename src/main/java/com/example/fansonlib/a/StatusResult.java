/*
 * Serializable status message with a state string plus either a content text or a numeric code;
 * BaseVmActivity.handleResult switches on the state and reads the content for errors.
 */
package com.example.fansonlib.a;

/**
 * 通用的 StatusResult
 */
public class StatusResult extends BaseEntity {

    private int code;   //表示错误码
    private String content;
    private String state;

    /**
     * With only a state given, code stays 0 and content stays null.
     */
    public StatusResult(String state){
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getState() {
        return state;
    }

    public StatusResult(String state, String content) {
        this.state = state;
        this.content = content;
    }

    public StatusResult(String state,int code){
        this.code = code;
        this.state = state;
    }
}
