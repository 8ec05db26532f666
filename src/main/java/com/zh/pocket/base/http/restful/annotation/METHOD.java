/*
 * With SOURCE retention this is only a lint check on int values such as YaRequest's httpMethod,
 * allowing just GET or POST.
 */
package com.zh.pocket.base.http.restful.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A request's HTTP method: 0 GET, 1 POST.
 */
@IntDef({METHOD.GET, METHOD.POST})
@Retention(RetentionPolicy.SOURCE)
public @interface METHOD {
    int GET = 0;
    int POST = 1;
}
