/*
 * Both payment options sit in one object, and either may be null when the answer leaves it out.
 */
package com.eltatix.businesscircle.model;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters: "ali" is the order string for the Alipay SDK, "wechat" the fields of a WeChat pay request.
 */
public class AlipayAndWechatParamsModel {
    private String ali;
    private WechatBean wechat;

    public String getAli() {
        return ali;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    /**
     * Field names match the lower-case keys of the WeChat pay request, so the parser binds them by
     * name; the timestamp is kept as text.
     */
    public static class WechatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The key is a Java keyword, so the annotation maps it onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
