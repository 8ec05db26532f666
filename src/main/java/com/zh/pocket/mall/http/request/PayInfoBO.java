/*
 * Bundles the inputs for starting a payment: the app, the account to credit, the chosen goods and
 * face value, the device identification, the payment method and the user's login token. All fields
 * are public Strings with plain getters and setters, none validated, each null until set.
 */
package com.zh.pocket.mall.http.request;

public class PayInfoBO {
    /**
     * app_id
     */
    public String app_id;
    /**
     * 账户
     */
    public String account;
    /**
     * 面值id
     */
    public String face_values_id;
    /**
     * 商品id
     */
    public String good_id;
    /**
     * 用户设备唯一标识
     */
    public String identification_id;
    /**
     * 付款方式
     */
    public String pay_way;
    /**
     * 用户登陆令牌
     */
    public String token;

    public String getAccount() {
        return account;
    }

    public String getApp_id() {
        return app_id;
    }

    /**
     * Takes a face-value id of the kind GoodsInfoVO.FaceValuesBean.id carries, both being Strings.
     */
    public String getFace_values_id() {
        return face_values_id;
    }

    /**
     * Named good_id here while GoodsInfoVO uses goods_id, so values move between them by hand, not
     * by matching names.
     */
    public String getGood_id() {
        return good_id;
    }

    public String getIdentification_id() {
        return identification_id;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setFace_values_id(String face_values_id) {
        this.face_values_id = face_values_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setIdentification_id(String identification_id) {
        this.identification_id = identification_id;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
