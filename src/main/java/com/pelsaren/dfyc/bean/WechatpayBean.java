/*
 * Wraps the server's WeChat Pay order in one pay_map object. Its seven string fields are the
 * values a PayReq is filled from before the WeChat SDK is called.
 */
package com.pelsaren.dfyc.bean;

/**
 * WeChat Pay order from the server. pay_map holds the signed request fields for PayReq.
 */
public class WechatpayBean {
    public PayMapBean pay_map;

    public static class PayMapBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        /**
         * Read as the PayReq package value; package is a Java keyword, so the field cannot carry
         * that exact name.
         */
        public String package_str;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackage_str() {
            return package_str;
        }

        public String getSign() {
            return sign;
        }
    }
}
