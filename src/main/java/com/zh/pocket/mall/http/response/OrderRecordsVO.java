/*
 * A Gson target for one page of orders. pay_money and order_time are kept as the strings the
 * server sent, with no number or date parsing here. list stays null when its key is absent.
 */
package com.zh.pocket.mall.http.response;

import java.util.List;

/**
 * One page of this device's orders, the last first.
 */
public class OrderRecordsVO {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_id;
        private String goods_name;
        private String pay_money;
        private String order_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getOrder_time() {
            return order_time;
        }
    }
}
