/*
 * Describes one request: method, end point, form flag and the Type the answer's data is converted
 * to, plus header and parameter maps. The maps are built empty and filled afterwards through their
 * getters or addParameter.
 */
package com.zh.pocket.base.http.restful;

import com.zh.pocket.base.http.restful.annotation.METHOD;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the SDK's server, built by ApiFactory from an API interface's method.
 */
public class YaRequest {

    private final int httpMethod;
    private final String endPointUrl;
    private final boolean formPost;
    private final Type returnType;
    /**
     * A HashMap, so headers come out in no fixed order.
     */
    private final Map<String, String> headers = new HashMap<>();
    /**
     * A LinkedHashMap keeps parameters in the order they were added; EncryptUtils sorts its own
     * copy for the signature anyway.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public YaRequest(@METHOD int httpMethod, String endPointUrl, boolean formPost, Type returnType) {
        this.httpMethod = httpMethod;
        this.endPointUrl = endPointUrl;
        this.formPost = formPost;
        this.returnType = returnType;
    }

    @METHOD
    public int getHttpMethod() {
        return httpMethod;
    }

    /**
     * The live map, not a copy: a header put here goes out with the request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String endPointUrl() {
        return endPointUrl;
    }

    /**
     * The live map; a put here skips addParameter's null check.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    public boolean isFormPost() {
        return formPost;
    }

    /** The type of the answer's data. */
    public Type getReturnType() {
        return returnType;
    }

    /** A null value is left out: the parameter is not sent. */
    public void addParameter(String name, String value) {
        // A name that is already present is overwritten, but a null value leaves the earlier
        // value: after ("a","1") and then ("a",null), a is still "1".
        if (value != null) {
            parameters.put(name, value);
        }
    }

    /**
     * Each entry goes through addParameter, so null values are dropped; a null map throws
     * NullPointerException in the loop.
     */
    public void addParameters(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            addParameter(entry.getKey(), entry.getValue());
        }
    }
}
