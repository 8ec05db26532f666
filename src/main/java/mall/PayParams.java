/*
 * Carries the goods id, face-value id and order id read from a payment page's JSON as the message
 * posted on the redirect bus channel. Any field absent from the JSON stays null.
 */
package mall;

public class PayParams {
    public String goodsId;
    public String faceValuesId;
    public String orderId;

    public String getFaceValuesId() {
        return faceValuesId;
    }

    public void setFaceValuesId(String faceValuesId) {
        this.faceValuesId = faceValuesId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
