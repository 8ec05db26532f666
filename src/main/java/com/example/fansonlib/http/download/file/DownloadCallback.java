package com.example.fansonlib.http.download.file;

/**
 * Result and progress of one DownloadUtils.download, delivered on the main thread.
 *
 * @param <T> what a finished download hands back (the saved File)
 */
public interface DownloadCallback<T> {

    void onSuccess(T result);

    /**
     * @param progress           percent done, 0..100, or -1 while the total size is unknown
     * @param fileSizeDownloaded bytes written so far
     */
    void onProgress(int progress, long fileSizeDownloaded);

    void onFail(Throwable throwable);
}
