/*
 * Holds the fields of one purchase order. SkuDetailActivity fills them from the selected SKU, the
 * quantity and the form, and BuyGoodsViewModel adds the user ID later. BuyGoodsModel reads each
 * getter into the request map under its own key.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

/**
 * 描述: 购买商品参数
 */
public class BuyGoodsParams {

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 商品ID
     */
    private String goodsId;

    /**
     * 型号ID
     */
    private String skuId;

    /**
     * 数量
     */
    private int num;

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 地址
     */
    private String address;

    /**
     * The activity leaves this unset; BuyGoodsViewModel.buyGoods sets it from UserSession just
     * before the request is sent.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * There is no range check here; the value is whatever the activity parsed from its counter
     * text.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
