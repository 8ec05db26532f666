package com.zh.pocket.base.http.impl;

import j.c0;
import j.e0;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitApiService {

    /**
     * 支持动态的url地址的get调用
     */
    @GET
    Call<e0> get(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap(encoded = true) Map<String, String> params);

    /**
     * 支持动态的url地址的get调用
     */
    @Streaming
    @GET
    Call<e0> download(@Url String url);

    /**
     * 支持动态的url地址的post调用
     */
    @POST
    Call<e0> post(@HeaderMap Map<String, String> headers, @Url String url, @Body c0 body);

    /**
     * Each map entry becomes one multipart part named by its key.
     */
    @Multipart
    @POST
    Call<e0> upload(@HeaderMap Map<String, String> headers, @Url String url, @PartMap Map<String, c0> params);

}
