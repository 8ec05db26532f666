/*
 * Converts a response body shaped as {code, message, data} into a YaResponse. The data part alone
 * is handed to Gson with the caller's type. Any RuntimeException is caught and turned into code -1
 * whose message is prefixed to the raw body: a body that is not a JSON object, data that does not
 * fit the type, or a code that is not a number. rawData is always kept as it came.
 */
package com.zh.pocket.base.http.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zh.pocket.base.http.restful.YaConvert;
import com.zh.pocket.base.http.restful.YaResponse;

import java.lang.reflect.Type;

public class GsonConvert implements YaConvert {

    /**
     * One shared Gson for all calls; Gson instances are thread-safe, so concurrent converts can
     * use it.
     */
    private static final Gson GSON = new Gson();

    /**
     * A body that is missing or not an answer {code, message, data} gives code -1.
     */
    @Override
    public <T> YaResponse<T> convert(String rawData, Type dataType) {
        try {
            JsonObject json = new JsonParser().parse(rawData).getAsJsonObject();
            JsonElement code = json.get("code");
            JsonElement message = json.get("message");
            JsonElement data = json.get("data");
            // data is converted before code is read, so a data of the wrong shape sends the whole
            // answer to the catch even when code is present.
            T value = data == null || data.isJsonNull() ? null : GSON.<T>fromJson(data, dataType);
            // A missing code gives -1 and a missing or JSON-null message gives "", e.g.
            // {"code":1,"data":null} becomes (1, "", null, raw).
            return new YaResponse<>(code == null ? -1 : code.getAsInt(),
                    message == null || message.isJsonNull() ? "" : message.getAsString(), value, rawData);
        } catch (RuntimeException e) {
            return new YaResponse<>(-1, "无法解析的响应：" + rawData, null, rawData);
        }
    }
}
