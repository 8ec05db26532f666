/*
 * Turns annotated API interfaces into dynamic proxies whose calls become requests to the SDK's
 * server. create builds the proxy. Each call reads the method's @POST path and its arguments into
 * a YaRequest, then runs the interceptors on it. It wraps a RetrofitCall on the shared Retrofit
 * service in an InterceptedCall, so answers pass the interceptors again. The service is built
 * lazily from baseUrl, rebuilt after setBaseUrl, and delivers its callbacks on the main thread.
 */
package com.zh.pocket.base.http.impl;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.zh.pocket.base.http.restful.YaCall;
import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaInterceptor;
import com.zh.pocket.base.http.restful.YaRequest;
import com.zh.pocket.base.http.restful.YaResponse;
import com.zh.pocket.base.http.restful.annotation.Filed;
import com.zh.pocket.base.http.restful.annotation.METHOD;
import com.zh.pocket.base.http.restful.annotation.POST;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Makes the SDK's API interfaces (AdApi, GameApi, MallApi): each method, marked @POST("path"),
 * becomes a form POST to the SDK's server with its @Filed arguments as parameters (an argument
 * without @Filed is a request object, whose fields are sent), answered as YaResponse of the
 * method's YaCall type. Every request passes the interceptors (BizInterceptor: signature and
 * device parameters) before it is sent and again with its answer.
 */
public class ApiFactory {

    /** The SDK server's base url, a setting: LESdk.initSDK or setBaseUrl changes it. */
    private static String baseUrl = "http://server.example/le/";

    /**
     * Built on the first request and cleared by setBaseUrl; calls made before a change keep the
     * service they were made with.
     */
    private static RetrofitApiService service;

    /**
     * Run in order on every request and every answer; the first that returns true ends the pass.
     */
    private static final YaInterceptor[] INTERCEPTORS = {new BizInterceptor()};

    private static final Gson GSON = new Gson();

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Cleared so that the next service() builds one for the new url.
        service = null;
    }

    private static synchronized RetrofitApiService service() {
        if (service == null) {
            final Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    })
                    .build()
                    .create(RetrofitApiService.class);
        }
        return service;
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // toString, equals and hashCode go to the handler itself instead of becoming
                // requests.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return call(method, args);
            }
        });
    }

    private static YaCall<?> call(Method method, Object[] args) {
        POST post = method.getAnnotation(POST.class);
        // Checked per call rather than in create, so a method without @POST fails only when it is
        // called.
        if (post == null) {
            throw new IllegalArgumentException(method.getName() + " has no @POST");
        }
        // The return type must be a parameterized type such as YaCall<X>; its first type argument
        // is given to the request as the answer's type.
        ParameterizedType callType = (ParameterizedType) method.getGenericReturnType();
        YaRequest request = new YaRequest(METHOD.POST, post.value(), true, callType.getActualTypeArguments()[0]);
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            Filed filed = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Filed) {
                    filed = (Filed) annotation;
                }
            }
            // A null argument sends no parameter at all, whether or not it has @Filed.
            if (args[i] == null) {
                continue;
            }
            if (filed != null) {
                // Example: @Filed("page") with 2 sends page=2.
                request.addParameter(filed.value(), String.valueOf(args[i]));
            } else {
                // The object must serialize to a JSON object. Only its top-level primitive fields
                // are sent, so {page: 2, tags: [...]} sends page=2 and drops tags. Gson leaves out
                // null fields by default.
                for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(args[i]).getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        request.addParameter(field.getKey(), ((JsonPrimitive) field.getValue()).getAsString());
                    }
                }
            }
        }
        // Runs before the RetrofitCall is made, so changes the interceptors make to the request
        // are the ones sent.
        intercept(request, null, true);
        return new InterceptedCall<>(new RetrofitCall<Object>(service(), request), request);
    }

    private static void intercept(final YaRequest request, final YaResponse response, final boolean requestPeriod) {
        YaInterceptor.Chain chain = new YaInterceptor.Chain() {
            @Override
            public YaRequest request() {
                return request;
            }

            @Override
            public YaResponse response() {
                return response;
            }

            @Override
            public boolean isRequestPeriod() {
                return requestPeriod;
            }
        };
        for (YaInterceptor interceptor : INTERCEPTORS) {
            // A true return skips the interceptors after this one.
            if (interceptor.intercept(chain)) {
                return;
            }
        }
    }

    /** Shows each answer to the interceptors before the caller gets it. */
    private static class InterceptedCall<T> implements YaCall<T> {
        private final YaCall<T> call;
        private final YaRequest request;

        InterceptedCall(YaCall<T> call, YaRequest request) {
            this.call = call;
            this.request = request;
        }

        @Override
        public void enqueue(final YaCallback<T> callback) {
            call.enqueue(new YaCallback<T>() {
                @Override
                public void onSuccess(YaResponse<T> response) {
                    intercept(request, response, false);
                    // A null callback is allowed for requests whose answer nobody waits on; the
                    // interceptors still see the answer.
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // A failure with no answer skips the interceptors.
                    if (callback != null) {
                        callback.onFailed(throwable);
                    }
                }
            });
        }

        @Override
        public YaResponse<T> execute() throws IOException {
            // Blocks the calling thread until the answer arrives; the interceptors see the answer
            // before it is returned.
            YaResponse<T> response = call.execute();
            intercept(request, response, false);
            return response;
        }
    }
}
