/*
 * Turns a raw response body into a YaResponse whose data has the given type; GsonConvert is one.
 */
package com.zh.pocket.base.http.restful;

import java.lang.reflect.Type;

public interface YaConvert {

    <T> YaResponse<T> convert(String rawData, Type dataType);
}
