/*
 * Holds one pre-withdrawal result: a code, a message, a surplus amount and an outBizNO. The msg
 * and outBizNO getters return an empty string for null, while their setters store null as they get
 * it.
 */
package com.eltatix.businesscircle.model;

//流量主支付宝预提现结果
public class FlowWithdrawalAlipayQueryResultModel {
    private int code;
    private String msg;
    private double surplus;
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

    public double getSurplus() {
        return surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public String getOutBizNO() {
        return outBizNO == null ? "" : outBizNO;
    }

    public void setOutBizNO(String outBizNO) {
        this.outBizNO = outBizNO;
    }
}
