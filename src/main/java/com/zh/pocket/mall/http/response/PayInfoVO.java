/*
 * Holds the payment address from a payment request as one String, null until set.
 */
package com.zh.pocket.mall.http.response;

public class PayInfoVO {

    /**
     * pay_url : 付款地址
     */

    public String pay_url;

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }
}
