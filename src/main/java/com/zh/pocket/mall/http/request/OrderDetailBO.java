/*
 * Identifies one order to look up, by app id, device identification and order id; all three are
 * Strings that stay null until set.
 */
package com.zh.pocket.mall.http.request;

public class OrderDetailBO {
    /**
     * app_id
     */
    public String app_id;
    /**
     * 用户设备唯一标识
     */
    public String identification_id;
    /**
     * 订单ID
     */
    public String order_id;

    public String getApp_id() {
        return app_id;
    }

    public String getIdentification_id() {
        return identification_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setIdentification_id(String identification_id) {
        this.identification_id = identification_id;
    }

    /**
     * order_id is a String, the same type as OrderDetailVO.order_id, so that value can be passed
     * across unchanged.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
