/*
 * Lazily created process-wide access point to the download records database. getInstance builds a
 * single instance around a DownloadOpenHelper, and getWritableDb opens the writable connection on
 * first use and caches it. updateDownloadFlags uses that connection to rewrite flag values in
 * download_record. close drops the cached connection under the same lock, so the next call opens a
 * fresh one through the helper.
 */
package com.example.fansonlib.b.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 下载数据管理
 */
public class DownloadDatabase {

    private static volatile DownloadDatabase instance; //volatile 防止指令重排
    private final Object lock = new Object();
    private DownloadOpenHelper helper;
    private volatile SQLiteDatabase database;

    private DownloadDatabase(Context context) {
        helper = new DownloadOpenHelper(context);
    }

    public static DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    instance = new DownloadDatabase(context);
                }
            }
        }
        return instance;
    }

    private SQLiteDatabase getWritableDb() {
        // Reading the volatile field once into a local gives a single volatile read on the fast
        // path, and the field is re-read under the lock because another thread may have opened it
        // meanwhile.
        SQLiteDatabase sqLiteDatabase = database;
        if (sqLiteDatabase == null) {
            synchronized (lock) {
                sqLiteDatabase = database;
                if (sqLiteDatabase == null) {
                    sqLiteDatabase = helper.getWritableDatabase();
                    database = sqLiteDatabase;
                }
            }
        }
        return sqLiteDatabase;
    }

    //将标识为 9991 或 9992 的下载记录更新为 9993
    public long updateDownloadFlags() {
        // Returns the number of rows changed; the two selection arguments bind to the two
        // placeholders in order.
        return getWritableDb().update("download_record", FlagValues.buildFlagValues(9993),
                "download_flag=? or download_flag=?", new String[]{"9991", "9992"});
    }

    public void close() {
        synchronized (lock) {
            database = null;
            helper.close();
        }
    }
}
