/*
 * Three public fields, each also settable through a setter. The ints stay 0 until set, below the
 * first page 1. page_num 2 with page_size 10 asks for the second page of ten goods.
 */
package com.zh.pocket.mall.http.request;

/**
 * Parameters of the mall home's recommended goods: one page (from 1) of page_size goods.
 */
public class RecommendGoodsBO {

    public String app_id;
    public int page_num;
    public int page_size;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
