/*
 * Converts between media content URIs and file paths depending on the Android version. Above API
 * 28, getRealPath looks the file path up through the content resolver, and getFileUri just parses
 * the string. On 28 and below, getRealPath returns its input unchanged and getFileUri delegates to
 * FileUriUtils.
 */
package com.garlelio.zxpa.lib_common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.example.fansonlib.utils.FileUriUtils;

import java.io.File;

public class UriUtils {

    public static String getRealPath(Context context, String uriStr) {
        if (Build.VERSION.SDK_INT > 28) {
            Uri uri = Uri.parse(uriStr);
            String filePath = null;
            String[] filePathColumn = {MediaStore.MediaColumns.DATA};

            ContentResolver contentResolver = context.getContentResolver();
            // Asks only for the DATA column. A null cursor or an empty result leaves filePath
            // null. A missing column makes getColumnIndexOrThrow throw, after the cursor is closed
            // in finally.
            Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);

            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(index);
                    }
                } finally {
                    cursor.close();
                }
                if (filePath != null) {
                    File file = new File(filePath);
                    // Passing the path through File rewrites it in File's normalized form, such as
                    // collapsing duplicate separators.
                    filePath = file.getPath();
                }
            }
            return filePath;
        }else {
            return uriStr;
        }
    }

    public static Uri getFileUri(Context context, String uriStr){
        if (Build.VERSION.SDK_INT > 28) {
            return Uri.parse(uriStr);
        }else {
            return FileUriUtils.getInstance(context).getUri(context, uriStr);
        }
    }
}
