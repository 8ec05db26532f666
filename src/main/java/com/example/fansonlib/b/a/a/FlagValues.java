/*
 * Builds single-column ContentValues setting download_flag, used as the update payload by
 * DownloadDatabase.
 */
package com.example.fansonlib.b.a.a;

import android.content.ContentValues;

final class FlagValues {

    static ContentValues buildFlagValues(int flag) {
        ContentValues cv = new ContentValues();
        cv.put("download_flag", flag);
        return cv;
    }
}
