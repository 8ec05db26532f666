/*
 * An immutable error with a numeric code and a message, with toString for logging.
 */
package com.zh.pocket.base.bean;

/**
 * An error handed to the SDK's listeners: the SDK's own codes (AdErrorCode) or a network's.
 */
public class LEError {

    private final int code;

    private final String message;

    public LEError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Example: code 3 and message x give LEError{code=3, message='x'}.
        return "LEError{code=" + code + ", message='" + message + "'}";
    }
}
