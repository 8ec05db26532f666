/*
 * Serializes objects to JSON with one shared Gson instance.
 */
package com.zh.pocket.base.common.impl;

import com.google.gson.Gson;

public class GsonParser {

    private static final Gson GSON = new Gson();

    public String toJson(Object object) {
        return GSON.toJson(object);
    }
}
