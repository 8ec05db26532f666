/*
 * Uploads one image file as a multipart request to the common/upload_picture endpoint and tags the
 * result with the caller's index. The reply is parsed with Gson; only code 1 with data present
 * counts as success. Other codes report the server message alone, and transport, status or parse
 * problems report the localized failure text. Each call stores the callback in one shared field,
 * which onDestroy clears.
 */
package com.garlelio.zxpa.common_mvm.upload_picture;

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

public class UploadPictureModel extends BaseModel implements UploadPictureContract {

    private UploadPictureCallback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * index is captured by the anonymous callback below, so each request keeps its own index even
     * when several uploads are in flight at once.
     */
    public void uploadPicture(String filepath, final int index, Map<String, Object> commonParams, UploadPictureCallback callback) {
        this.listener = callback;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // An empty UTF-8 JSON body goes with the file part in the call.
        RequestBody json = RequestBody.create(mediaType, "");

        File file = new File(filepath);
        // The part is typed image/jpg whatever the file's real format; the file is read when the
        // request body is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Part imgBodyPart = null;
        try {
            // URL-encoding keeps non-ASCII file names valid in the part header; "a b.jpg" becomes
            // "a+b.jpg".
            imgBodyPart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        ApiService apiService = RetrofitClient.create(ApiService.class);

        // The full URL is the client's base URL plus the relative path.
        Call<ResponseBody> call = apiService.uploadFile2(RetrofitClient.getBaseUrl() + "common/upload_picture", imgBodyPart, json);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (listener == null) {
                    return;
                }
                // The throwable message is appended after a colon to keep the transport cause
                // visible.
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
                        // The body string can be read only once, so it is parsed right away.
                        UploadPictureBean result = new Gson().fromJson(response.body().string(), UploadPictureBean.class);
                        if (result == null) {
                            listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure));
                            return;
                        }
                        // Only code 1 counts as success; for example a reply with code 0 reports
                        // its server message without the localized prefix.
                        if (result.getCode() == 1) {
                            if (result.getData() != null) {
                                // Replies to parallel uploads can come back in any order, so the
                                // index lets the receiver match each reply to the picture it
                                // belongs to.
                                result.getData().setIndex(index);//设置图片索引
                                listener.onUploadSuccess(result.getData());
                            } else {
                                listener.onUploadError(AppContext.getString(R.string.mvm_upload_failure) + ":" + result.getMessage());
                            }
                        } else {
                            listener.onUploadError(result.getMessage());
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
