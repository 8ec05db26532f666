/*
 * Read-only holder for an error label and a numeric error code.
 */
package com.example.fansonlib.a;

public class ErrorInfo {

    private String label;
    private int code;


    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
