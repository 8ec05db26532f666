/*
 * Sends the room search request and passes its outcome to a View2 listener. Each call to
 * loadRoomList replaces the stored listener, and onDestroy clears it, so responses that arrive
 * after destruction are dropped. A response whose code is not 1 goes to onError with the server's
 * code and message. Code 1 delivers the data through onSearchSuccess, and transport failures go to
 * onSearchError.
 */
package com.garlelio.zxpa.module_game.search;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.RoomListBean;

import java.util.HashMap;
import java.util.Map;

public class SearchRoomModel extends BaseModel implements SearchRoomContract {
    private SearchRoomContract.View2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    public void loadRoomList(int pageNum, String keyword, String userId, Map<String, Object> commonParams, SearchRoomContract.View2 listener) {
        this.listener = listener;
        // The capacity of 5 only sizes the map. The common parameters are added after the four
        // fixed keys and overwrite any key with the same name.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        // Pages hold 10 rooms, and page_num is passed as given, starting at 1 for a new search.
        map.put("page_size", 10);
        map.put("page_num", pageNum);
        map.put("keyword", keyword);
        map.putAll(commonParams);
        HttpManager.getInstance().request("game/search_room", map, new HttpCallback<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean roomListBean) {
                if (SearchRoomModel.this.listener == null) {
                    return;
                }
                if (roomListBean.getCode() != 1) {
                    SearchRoomModel.this.listener.onError(roomListBean.getCode(), roomListBean.getMessage());
                    return;
                }
                SearchRoomModel.this.listener.onSearchSuccess(roomListBean.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                if (SearchRoomModel.this.listener != null) {
                    SearchRoomModel.this.listener.onSearchError(errorMsg);
                }
            }
        });
    }
}
