/*
 * Adapts a YaRequest to the Retrofit service. createRealCall picks the endpoint and builds the
 * body, Retrofit performs the exchange, and parseResponse turns the raw text into a YaResponse
 * using a GsonConvert and the request's return type. enqueue hands the result to a YaCallback
 * asynchronously, while execute returns it on the calling thread. Both build a fresh Retrofit call
 * from the same stored request each time.
 */
package com.zh.pocket.base.http.impl;

import com.zh.pocket.base.http.restful.YaCall;
import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaConvert;
import com.zh.pocket.base.http.restful.YaRequest;
import com.zh.pocket.base.http.restful.YaResponse;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCall<T> implements YaCall<T> {

    private final RetrofitApiService apiService;
    private final YaRequest request;

    private final YaConvert convert;

    public RetrofitCall(RetrofitApiService apiService, YaRequest request) {
        this.apiService = apiService;
        this.request = request;
        this.convert = new GsonConvert();
    }

    /**
     * 根据request封装真实的call
     */
    private Call<ResponseBody> createRealCall(YaRequest request) {
        // Method codes follow the METHOD constants: 0 sends parameters as a query string, 1 builds
        // a body, and any other value reaches the exception at the end.
        if (request.getHttpMethod() == 0) {
            return apiService.get(request.getHeaders(), request.endPointUrl(), request.getParameters());
        } else if (request.getHttpMethod() == 1) {
            Map<String, String> parameters = request.getParameters();
            FormBody.Builder builder = new FormBody.Builder();
            JSONObject jsonObject = new JSONObject();
            if (parameters != null && !parameters.isEmpty()) {
                Set<Map.Entry<String, String>> entries = parameters.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    // isFormPost cannot change inside the loop, so only one of builder and
                    // jsonObject receives entries and the other stays empty.
                    if (request.isFormPost()) {
                        builder.add(entry.getKey(), entry.getValue());
                    } else {
                        try {
                            jsonObject.put(entry.getKey(), entry.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // With no parameters a body is still sent: an empty form, or the JSON text {}.
            RequestBody body = request.isFormPost() ? builder.build() :
                    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

            return apiService.post(request.getHeaders(), request.endPointUrl(), body);
        }
        throw new IllegalStateException("hirestful only support GET POST for now ,url=" + request.endPointUrl());

    }


    /**
     * Reads the success body, or the error body for a non-2xx status; string() consumes it, so it
     * can be read only once. If neither exists, rawData stays null and is still passed to the
     * converter.
     */
    private YaResponse<T> parseResponse(Response<ResponseBody> response) throws IOException {
        String rawData = null;
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                rawData = body.string();
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                rawData = errorBody.string();
            }
        }

        return this.convert.convert(rawData, this.request.getReturnType());
    }


    @Override
    public void enqueue(final YaCallback<T> callback) {
        Call<ResponseBody> realCall = createRealCall(request);
        realCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                if (callback != null) {
                    callback.onFailed(t);
                }
            }

            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                YaResponse<T> ya = null;
                try {
                    ya = parseResponse(response);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(ya);
                }
            }
        });
    }

    @Override
    public YaResponse<T> execute() throws IOException {
        // In this blocking path, an IOException from the network or from reading the body reaches
        // the caller.
        Response<ResponseBody> response = createRealCall(request).execute();
        return parseResponse(response);
    }
}
