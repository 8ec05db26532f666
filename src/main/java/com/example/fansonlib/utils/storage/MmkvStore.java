/*
 * Implements KvStore on MMKV: init points MMKV at a root folder and opens the default instance,
 * which every getter and setter then uses. The MMKV handle is static, so all MmkvStore objects
 * share the last one opened.
 */
package com.example.fansonlib.utils.storage;

import com.example.fansonlib.base.AppContext;
import com.tencent.mmkv.MMKV;

public class MmkvStore implements KvStore {
    private static MMKV mmkv;
    private StoreConfig config;
    @Override
    public void init(StoreConfig config) {
        this.config=config;
        // The dir name is appended with no separator added, so "/mmkv" gives <files>/mmkv.
        MMKV.initialize(AppContext.getContext().getFilesDir().getAbsolutePath()+this.config.getDirName());
        mmkv=MMKV.defaultMMKV();
    }

    @Override
    public int getInt(String key) {
        // Missing keys read as 0 here, false in getBoolean(key) and an empty string in
        // getString(key).
        return mmkv.getInt(key, 0);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key,defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key,defaultValue);
    }

    @Override
    public String getString(String key) {
        return mmkv.decodeString(key,"");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key,defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        mmkv.encode(key,value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mmkv.encode(key,value);
    }

    @Override
    public void putInt(String key, int value) {
        mmkv.encode(key,value);
    }

    @Override
    public boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    @Override
    public void remove(String... key) {
        // A null or empty key list is ignored instead of being passed to MMKV.
        if(key!=null&&key.length!=0){
            mmkv.removeValuesForKeys(key);
        }
    }
}
