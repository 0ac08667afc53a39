/*
 * Holds the result of one pre-withdrawal request: a number code, a message and an outBizNO
 * reference. Both string getters return an empty string instead of null.
 */
package com.eltatix.businesscircle.model;

/**
 * 收款工具 预提现结果
 */

public class CollectionToolsWithdrawalsCashModel {
    private int code;
    private String msg;
    private String outBizNO;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOutBizNO() {
        return outBizNO == null ? "" : outBizNO;
    }

    public void setOutBizNO(String outBizNO) {
        this.outBizNO = outBizNO;
    }
}
