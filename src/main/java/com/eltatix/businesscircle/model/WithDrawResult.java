package com.eltatix.businesscircle.model;

/**
 * The outcome of a withdrawal: code 1 done, 0 pending (outBizNO names it), -1 failed (msg says why).
 */
public class WithDrawResult {
    private int code;
    private String outBizNO;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getOutBizNO() {
        return outBizNO;
    }

    public String getMsg() {
        return msg;
    }
}
