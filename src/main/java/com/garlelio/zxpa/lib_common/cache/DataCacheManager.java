package com.garlelio.zxpa.lib_common.cache;

import com.example.fansonlib.utils.storage.KvStoreManager;

/**
 * The data the app keeps between screens that belongs to the current session: the room the user
 * is in (read by the IM dispatcher to route room messages) and the cached recommended friends of
 * the matching home. Cleared on sign-out and when the user leaves a room.
 */
public class DataCacheManager {
    private static final String[] KEYS = {"room_id", "s_recommend_friend"};
    private static volatile DataCacheManager instance;

    private DataCacheManager() {
    }

    public static DataCacheManager getInstance() {
        if (instance == null) {
            synchronized (DataCacheManager.class) {
                if (instance == null) {
                    instance = new DataCacheManager();
                }
            }
        }
        return instance;
    }

    public void clear() {
        KvStoreManager.getInstance().remove(KEYS);
    }
}
