/*
 * SQLite helper for the download database. onCreate builds the download_record table directly at
 * schema version 2, and onUpgrade brings a version 1 table up to it by adding the five extra
 * columns and mission_id. Both wrap their statements in a transaction, so a failure part way
 * leaves the schema as it was.
 */
package com.example.fansonlib.b.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DownloadOpenHelper extends SQLiteOpenHelper {

    private static final String DATA_BASE_NAME = "zlc_season_rxdownload_download.db";

    private static final int VERSION_2 = 2;

    DownloadOpenHelper(Context context) {
        // Passing version 2 makes the framework call onCreate for a new file and onUpgrade when an
        // existing file records a lower version.
        super(context, DATA_BASE_NAME, null, VERSION_2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.beginTransaction();
        try {
            String sql = "CREATE TABLE download_record ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "url TEXT NOT NULL,"
                    + "save_name TEXT,"
                    + "save_path TEXT,"
                    + "total_size INTEGER,"
                    + "download_size INTEGER,"
                    + "is_chunked INTEGER,"
                    + "download_flag INTEGER,"
                    + "extra1 TEXT,"
                    + "extra2 TEXT,"
                    + "extra3 TEXT,"
                    + "extra4 TEXT,"
                    + "extra5 TEXT,"
                    + "date INTEGER NOT NULL, "
                    + "mission_id TEXT  "
                    + ")";
            db.execSQL(sql);
            // Without marking success, endTransaction rolls the CREATE back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only the step from 1 to 2 is handled; any other version pair leaves the schema
        // unchanged.
        if (oldVersion == 1 && newVersion == VERSION_2) {
            db.beginTransaction();
            try {
                // Each column is added without a default, so existing rows read NULL in every new
                // column.
                db.execSQL("ALTER TABLE download_record ADD extra1 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra2 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra3 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra4 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra5 TEXT");
                db.execSQL("ALTER TABLE download_record ADD mission_id TEXT");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
