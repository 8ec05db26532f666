/*
 * Uploads one image file as a multipart request to the common/upload_avatar endpoint and reports
 * the outcome to the stored callback. The response body is read as a string and parsed with Gson
 * into an UploadPictureBean. Every failure path sends a localized "upload failed" text, sometimes
 * followed by the throwable or server message. onDestroy clears the callback, so replies that
 * arrive after destruction are ignored.
 */
package com.garlelio.zxpa.common_mvm.upload_avatar;

import androidx.annotation.NonNull;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.google.gson.Gson;
import com.garlelio.zxpa.common_mvm.R;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_server.http.ApiService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadAvatarModel extends BaseModel implements UploadAvatarContract {

    private UploadAvatarCallback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * commonParams is accepted but not put into the request; only the file part and an empty JSON
     * body are sent.
     */
    public void uploadAvatar(String filepath, Map<String, Object> commonParams, UploadAvatarCallback callback) {
        this.listener = callback;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // An empty body typed as UTF-8 JSON goes with the file part, as the upload call takes
        // both.
        RequestBody json = RequestBody.create(mediaType, "");

        File file = new File(filepath);
        // The part is typed image/jpg whatever the file's real format; OkHttp reads the file only
        // when the request body is written, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Part imgBodyPart = null;
        try {
            // The name is URL-encoded so non-ASCII characters survive in the part header; for
            // example "a b.jpg" becomes "a+b.jpg". UTF-8 is always supported by Java, so the catch
            // below is not expected to run.
            imgBodyPart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        ApiService apiService = RetrofitClient.create(ApiService.class);

        // The full URL is built from the client's base URL plus the relative path, so a change of
        // base URL moves this endpoint too.
        Call<ResponseBody> call = apiService.uploadFile(RetrofitClient.getBaseUrl() + "common/upload_avatar", imgBodyPart, json);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (listener == null) {
                    return;
                }
                // The throwable's message is appended after a colon, e.g. "upload failed:timeout",
                // to keep the transport cause visible.
                listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure) + ":" + t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (listener == null) {
                    return;
                }
                // A non-2xx status skips parsing and reports the generic failure text.
                if (response.isSuccessful()) {
                    try {
                        if (response.body() == null) {
                            listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure));
                            return;
                        }
                        // The body can be read as a string only once, and the parsing below works
                        // on that single copy.
                        UploadPictureBean result = new Gson().fromJson(response.body().string(), UploadPictureBean.class);
                        if (result == null) {
                            listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure));
                            return;
                        }
                        // Success depends only on data being present; the code field is not
                        // consulted here, and a missing data field adds the server message after
                        // the failure text.
                        if (result.getData() != null) {
                            listener.onUploadSuccess(result.getData());
                        } else {
                            listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure) + ":" + result.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure));
                    }
                } else {
                    listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure));
                }
            }
        });
    }

}
