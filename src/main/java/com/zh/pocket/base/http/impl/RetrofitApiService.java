/*
 * Declares the Retrofit endpoints that RetrofitCall uses, each taking the full target address
 * through @Url so that one interface serves every host and path. GET sends parameters as a query
 * map marked as already encoded, POST sends a body built beforehand, upload sends multipart parts,
 * and download streams the response instead of buffering it.
 */
package com.zh.pocket.base.http.impl;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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
    Call<ResponseBody> get(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap(encoded = true) Map<String, String> params);

    /**
     * 支持动态的url地址的get调用
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * 支持动态的url地址的post调用
     */
    @POST
    Call<ResponseBody> post(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @Multipart
    @POST
    Call<ResponseBody> upload(@HeaderMap Map<String, String> headers, @Url String url, @PartMap Map<String, RequestBody> params);

}
