package com.example.fansonlib.http.download.file;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url into dir/name with OkHttp on its own threads; progress, success and failure
 * reach the callback on the main thread.
 */
public class DownloadUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadUtils() {
    }

    /**
     * @param url  the file to fetch
     * @param dir  the folder to save into (made if missing)
     * @param name the file name inside dir; an existing file is replaced
     */
    public static void download(String url, String dir, String name, final DownloadCallback<File> downloadCallback) {
        final File target = new File(dir, name);
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            postFail(downloadCallback, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFail(downloadCallback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    save(response.body(), target, downloadCallback);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadCallback.onSuccess(target);
                        }
                    });
                } catch (IOException e) {
                    postFail(downloadCallback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void save(ResponseBody body, File target, final DownloadCallback<File> downloadCallback) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = body.contentLength();
        long written = 0;
        int lastProgress = -2;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(target);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                final int progress = total > 0 ? (int) (written * 100 / total) : -1;
                // Reports each change of the percentage; with an unknown size, only the first chunk.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    final long done = written;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadCallback.onProgress(progress, done);
                        }
                    });
                }
            }
            out.flush();
        } catch (IOException e) {
            // A broken download leaves no partial file behind.
            out.close();
            target.delete();
            throw e;
        } finally {
            out.close();
            in.close();
        }
    }

    private static void postFail(final DownloadCallback<File> downloadCallback, final Throwable throwable) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                downloadCallback.onFail(throwable);
            }
        });
    }
}
