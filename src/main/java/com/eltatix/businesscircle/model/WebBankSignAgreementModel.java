/*
 * Holder for a response with an error code, a message, a status string and a nested signed value
 * that carries a result string and an id. Every string getter in both classes maps null to an
 * empty string. getSignedValue, however, returns null when the nested object was never set, so
 * callers must check it before reading result or bizUserId.
 */
package com.eltatix.businesscircle.model;

/**
 * 描述：web签约协议
 */
public class WebBankSignAgreementModel {
    /**
     * errorCode : INVALID_REQUEST_PARAM
     * message : 请求参数不合法
     * signedValue : {"result":"T","bizUserId":""}
     * status : success
     */

    private String errorCode;
    private String message;
    private SignedValueBean signedValue;
    private String status;

    public String getErrorCode() {
        if (errorCode == null) {
            return "";
        }
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        if (message == null) {
            return "";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SignedValueBean getSignedValue() {
        return signedValue;
    }

    public void setSignedValue(SignedValueBean signedValue) {
        this.signedValue = signedValue;
    }

    public String getStatus() {
        if (status == null) {
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static, so it can be created without an outer instance and attached through setSignedValue.
     */
    public static class SignedValueBean {
        /**
         * result : T
         * bizUserId :
         */

        private String result;
        private String bizUserId;

        public String getResult() {
            // An empty string stands in for null, so an absent result and an empty one look the
            // same to callers.
            if (result == null) {
                return "";
            }
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getBizUserId() {
            if (bizUserId == null) {
                return "";
            }
            return bizUserId;
        }

        public void setBizUserId(String bizUserId) {
            this.bizUserId = bizUserId;
        }
    }
}
