/*
 * A Gson target for the category list; list stays null when its key is absent.
 */
package com.zh.pocket.mall.http.response;

import java.util.List;

/**
 * The mall's goods categories.
 */
public class CategoryVO {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * An int, unlike the string ids of GoodsVO and the game beans, so it is 0 when absent.
         */
        private int id;
        private String name;
        private String img_url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
