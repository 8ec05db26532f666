/*
 * A Gson target for one page of games, filled by reflection from the JSON keys with the same
 * names, img_url included. A missing list key leaves getList null, not empty.
 */
package com.zh.pocket.game.http.response;

import java.util.List;

/**
 * One page of a category's games.
 */
public class GameListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The same four fields as RecommendGame, all strings, null when their key is absent.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String img_url;
        private String link;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink() {
            return link;
        }
    }
}
