/*
 * Describes one goods item: its id and name, hints for the account field, remarks, and the list of
 * face values to choose from. Each face value carries its own pricing strings and reward text.
 * Both classes are plain holders with public fields, and their getters and setters store and
 * return references without copying.
 */
package com.zh.pocket.mall.http.response;

import java.util.List;

public class GoodsInfoVO {

    /**
     * account_hint : 入账提示 比如一分钟内到账
     * account_lable : 充值账号字符名称   如话费就是 电话号码
     * face_values : 面值列表
     * goods_id : 商品ID
     * goods_name : 商品名称
     * remarks : 备注
     */

    public String account_hint;
    /**
     * Kept as account_lable; the accessors use the same spelling, so any lookup by name must match
     * it exactly.
     */
    public String account_lable;
    public String goods_id;
    public String goods_name;
    public String remarks;
    /**
     * face_values is null until set, and each element is a FaceValuesBean defined below.
     */
    public List<FaceValuesBean> face_values;

    public String getAccount_hint() {
        return account_hint;
    }

    public String getAccount_lable() {
        return account_lable;
    }

    public List<FaceValuesBean> getFace_values() {
        return face_values;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAccount_hint(String account_hint) {
        this.account_hint = account_hint;
    }

    public void setAccount_lable(String account_lable) {
        this.account_lable = account_lable;
    }

    public void setFace_values(List<FaceValuesBean> face_values) {
        this.face_values = face_values;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * One selectable face value; all prices are Strings, so any arithmetic on them needs parsing
     * first, and no number format is fixed by this class.
     */
    public static class FaceValuesBean {
        /**
         * coupon_price : 优惠券金额
         * discount_price : 优惠金额
         * id : 面值id
         * name : 面值名称
         * original_price : 原价
         * payment_price : 付款金额
         * reward_desc : 赠送描述
         */

        public String coupon_price;
        public String discount_price;
        /**
         * id is the String key for a face value, the kind PayInfoBO.face_values_id takes.
         */
        public String id;
        public String name;
        public String original_price;
        /**
         * payment_price is held independently of original_price, discount_price and coupon_price;
         * nothing here computes or checks one from the others.
         */
        public String payment_price;
        public String reward_desc;

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPayment_price() {
            return payment_price;
        }

        public String getReward_desc() {
            return reward_desc;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setPayment_price(String payment_price) {
            this.payment_price = payment_price;
        }

        public void setReward_desc(String reward_desc) {
            this.reward_desc = reward_desc;
        }
    }
}
