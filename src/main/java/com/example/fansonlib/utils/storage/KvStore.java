/*
 * Key-value storage contract with typed put, get and bulk remove. The one-argument getters leave
 * the value for a missing key to the implementation, and init prepares the backing store.
 */
package com.example.fansonlib.utils.storage;

public interface KvStore {
    void init(StoreConfig config);

    void putInt(String key, int value);
    void putString(String key, String value);
    void putBoolean(String key, boolean value);
    void remove(String... key);

    boolean getBoolean(String key);
    int getInt(String key);
    boolean getBoolean(String key,boolean defaultValue);
    int getInt(String key,int defaultValue);
    String getString(String key);
    String getString(String key,String defaultValue);

}
