/*
 * Builds a shareable Uri for a file path. One process-wide instance holds the FileProvider
 * authority, which it derives from the package name of the first context it is given. getUri then
 * returns the provider Uri on Android 7 and later, and a plain file Uri below that.
 */
package com.example.fansonlib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Turns file paths into Uris that other apps may open: through the app's FileProvider
 * (authority: package name + ".fileprovider") from Android 7, a file:// Uri before.
 */
public class FileUriUtils {

    private static volatile FileUriUtils instance;

    private final String authority;

    private FileUriUtils(Context context) {
        this.authority = context.getPackageName() + ".fileprovider";
    }

    public static FileUriUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (FileUriUtils.class) {
                if (instance == null) {
                    instance = new FileUriUtils(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Uri getUri(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The path must lie under a root declared for this authority; otherwise FileProvider
            // throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }
}
