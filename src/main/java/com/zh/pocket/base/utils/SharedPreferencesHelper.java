/*
 * Keeps values in one private preferences file of the Application that AppGlobals holds. Before
 * that is set, every call quietly gives up: getObject returns null, putObject writes nothing and
 * getAndroidId returns "". putObject writes Gson JSON and getObject reads it back into the class
 * given. getAndroidId prefers the system ANDROID_ID and otherwise keeps its own random id under
 * device_id.
 */
package com.zh.pocket.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.UUID;

/**
 * The SDK's own preferences file. Objects are kept as JSON; a String is taken as JSON already.
 */
public class SharedPreferencesHelper {

    private static final String NAME = "le_sdk";

    private static final String KEY_DEVICE_ID = "device_id";

    private static final Gson GSON = new Gson();

    /**
     * Looked up on every call instead of cached, so it starts working once setApplication has been
     * called.
     */
    private static SharedPreferences prefs() {
        if (AppGlobals.getApplication() == null) {
            return null;
        }
        return AppGlobals.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing (or no valid JSON of that type) is kept under the key, or before
     * LESdk.initSDK.
     */
    public static <T> T getObject(String key, Class<T> type) {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(key, null);
        // Covers both a missing key and a stored empty string.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A JSON value that cannot be read into this type gives null here rather than
            // throwing.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // A String is stored unchanged, so it must already be valid JSON for getObject to read
            // it back. apply writes to disk in the background, but later reads in this process see
            // the new value at once.
            prefs.edit().putString(key, value instanceof String ? (String) value : GSON.toJson(value)).apply();
        }
    }

    /**
     * The device's ANDROID_ID, or, where the system gives none, an id made once and kept.
     */
    public static String getAndroidId() {
        if (AppGlobals.getApplication() == null) {
            return "";
        }
        String id = Settings.Secure.getString(AppGlobals.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = prefs();
        // prefs is not null here, since the Application was checked above.
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            // 32 hex characters from a random UUID with the dashes removed. It is kept so later
            // calls return the same id, until the app's data is cleared.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
