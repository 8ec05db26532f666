/*
 * A Gson target for one page of goods; list stays null when absent, and each item's fields are
 * strings, null when missing.
 */
package com.zh.pocket.mall.http.response;

import java.util.List;

/**
 * One page of goods.
 */
public class GoodsVO {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String img_url;

        public String getId() {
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
