/*
 * Compresses a list of local images with Luban on an IO thread, then uploads each compressed file
 * as its own request on the main thread. Each successful upload publishes one value to liveData,
 * carrying the file's position in the compressed list as its index. Any compression or upload
 * failure posts a status result tagged with this class name and shows the message as a toast.
 */
package com.garlelio.zxpa.common_mvm.upload_picture;

import android.annotation.SuppressLint;
import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * @description 上传图片
 */

public class UploadPictureViewModel extends MyBaseViewModel<UploadPictureModel, UploadPictureBean.DataBean> implements UploadPictureContract.UploadPictureCallback {

    public UploadPictureViewModel(@NonNull Application application) {
        super(application);
        new ArrayList<>();
    }

    @Override
    public void onUploadError(String msg) {
        // Errors post a status result instead of calling notifyComplete, so observers learn of
        // each failure through that result.
        postResult(new StatusResult("UploadPictureViewModel"));
        ToastManager.getInstance().showShort(msg);
    }

    @SuppressLint("CheckResult")
    private void compressPictures(List<String> paths) {
        // Flowable.just emits the whole list once, so compression happens in one batch rather than
        // file by file.
        Flowable.just(paths)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@io.reactivex.annotations.NonNull List<String> list) throws Exception {
                        // Luban's get runs the compression synchronously, which is why this map
                        // step runs on the IO scheduler.
                        Luban.Builder with = Luban.with(getApplication());
                        with.load(list);
                        return with.get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<File> files) {
                        for (int i = 0; i < files.size(); i++) {
                            // The loop index becomes the picture index, so it refers to the order
                            // of the compressed list; all uploads start at once and share this
                            // view model as callback.
                            getModel().uploadPicture(files.get(i).getPath(), i, getCommonParams(), UploadPictureViewModel.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        // A compression failure is reported the same way as an upload failure, and
                        // no uploads start.
                        onUploadError(throwable.getMessage());
                    }
                });
    }

    /**
     * The work is asynchronous; results arrive one picture at a time through liveData.
     */
    public void uploadPictures(List<String> paths) {
        compressPictures(paths);
    }

    @Override
    protected UploadPictureModel createModel() {
        return new UploadPictureModel();
    }

    @Override
    public void onUploadSuccess(UploadPictureBean.DataBean bean) {
        // No notifyComplete is called, and each picture's success emits its own value, so an
        // observer must count the values to know when every picture is done.
        liveData.setValue(bean);
    }

}
