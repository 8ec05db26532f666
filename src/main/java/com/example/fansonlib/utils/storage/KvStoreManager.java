/*
 * Facade over one static KvStore shared by all instances. init creates and initialises an
 * MMKV-backed store once, and every instance method forwards to that store, so init or setStore
 * must come before any get or put.
 */
package com.example.fansonlib.utils.storage;

public class KvStoreManager {
    private static volatile KvStoreManager instance;
    private static KvStore store;

    public static void init(StoreConfig storeConfig){
        if (store == null) {
            store = new MmkvStore();
            // Without a config, data goes to the "/mmkv" directory under the app files directory,
            // since MmkvStore appends the name to that path.
            store.init(storeConfig != null ? storeConfig : new StoreConfig.StoreConfigBuilder().setDirName("/mmkv").build());
            setStore(store);
        }
    }


    /**
     * Returns the store itself rather than this manager, so chained calls continue on KvStore.
     */
    public KvStore putInt(String key, int value) {
        store.putInt(key, value);
        return store;
    }

    public KvStore putString(String key, String value) {
        store.putString(key, value);
        return store;
    }
    public KvStore putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
        return store;
    }

    public static KvStoreManager getInstance() {
        if (instance == null) {
            synchronized (KvStoreManager.class) {
                if (instance == null) {
                    instance = new KvStoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the store without initialising it. A store set before init also makes init skip its
     * setup.
     */
    public static void setStore(KvStore store) {
        KvStoreManager.store = store;
    }

    public int getInt(String key){
        return store.getInt(key);
    }
    public String getString(String key){
        return store.getString(key);
    }
    public String getString(String key,String defaultValue){
        return store.getString(key,defaultValue);
    }
    public boolean getBoolean(String key){
        return store.getBoolean(key);
    }
    public boolean getBoolean(String key,boolean defaultValue){
        return store.getBoolean(key,defaultValue);
    }
    public int getInt(String key,int defaultValue){
        return store.getInt(key,defaultValue);
    }

    public void remove(String... key){
        store.remove(key);
    }

}
