/*
 * Requests a page of order records for one app and device, combining the identification fields
 * with page_num and page_size paging values.
 */
package com.zh.pocket.mall.http.request;

public class OrderRecordsBO {
    /**
     * app_id
     */
    public String app_id;
    /**
     * 用户设备唯一标识
     */
    public String identification_id;


    /**
     * The paging ints start at 0 when not set, while the two String fields start at null; a new
     * instance with no setters called thus reads page 0 of size 0.
     */
    public int    page_num;
    public int    page_size;

    public String getApp_id() {
        return app_id;
    }

    public String getIdentification_id() {
        return identification_id;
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

    public void setIdentification_id(String identification_id) {
        this.identification_id = identification_id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
