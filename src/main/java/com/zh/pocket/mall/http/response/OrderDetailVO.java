/*
 * Holds the details of one order as ten String fields covering the goods and face value bought,
 * the account recharged, money paid, coupon, reward text, order time and recharge state, each with
 * a plain getter and setter.
 */
package com.zh.pocket.mall.http.response;

public class OrderDetailVO {

    /**
     * Every field, money amounts and time included, is a String and stays null until set, so any
     * formatting or parsing is left to the reader.
     */
    public String coupon_price;
    public String face_value;
    public String goods_name;
    /**
     * order_id and order_num are separate fields; order_id has the same String type as the
     * OrderDetailBO field of the same name.
     */
    public String order_id;
    public String order_num;
    public String order_time;
    public String pay_money;
    public String recharge_account;
    /**
     * recharge_state is kept as raw text; no values for it are defined in this class.
     */
    public String recharge_state;
    public String reward_desc;

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getFace_value() {
        return face_value;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getRecharge_account() {
        return recharge_account;
    }

    public String getRecharge_state() {
        return recharge_state;
    }

    public String getReward_desc() {
        return reward_desc;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setFace_value(String face_value) {
        this.face_value = face_value;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setRecharge_account(String recharge_account) {
        this.recharge_account = recharge_account;
    }

    public void setRecharge_state(String recharge_state) {
        this.recharge_state = recharge_state;
    }

    public void setReward_desc(String reward_desc) {
        this.reward_desc = reward_desc;
    }
}
