/*
 * Holds payment data for two channels: an Alipay part with a single order string, and a WeChat
 * part with six string fields. Both parts are read-only through getters.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of vip/pay: {code, message, data}; code 1 is success.
 */
public class PayBean extends BaseEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseEntity {

        /**
         * Each channel part stays null when the reply leaves it out, so a caller must check the
         * one it is about to use.
         */
        private AlipayBean alipay;
        private WechatBean wechat;

        public AlipayBean getAlipay() {
            return alipay;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        public static class AlipayBean extends BaseEntity {

            private String orderInfo;

            public String getOrderInfo() {
                return orderInfo;
            }
        }

        public static class WechatBean extends BaseEntity {

            /**
             * All six WeChat fields are Strings, timestamp included, so they are passed on as text
             * without any number conversion.
             */
            private String appid;
            private String noncestr;
            private String partnerid;
            /**
             * Only getters exist here, so these values cannot be changed through this class once
             * they are read.
             */
            private String prepayId;
            private String sign;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
