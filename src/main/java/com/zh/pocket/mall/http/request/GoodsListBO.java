/*
 * Carries the query for one page of goods: app id, goods category id and paging values, with
 * public fields and plain accessors.
 */
package com.zh.pocket.mall.http.request;

public class GoodsListBO {
    /**
     * app_id
     */
    public String app_id;
    /**
     * 商品分类id
     */
    public int    category_id;


    /**
     * The paging ints default to 0, as category_id does, so a caller that skips a setter leaves 0
     * there rather than null.
     */
    public int    page_num;
    public int    page_size;

    public String getApp_id() {
        return app_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
