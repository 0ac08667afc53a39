/*
 * Result holder for a scan with a status code, a message and an order number. The constructor sets
 * the status to -1, so an object not yet filled reads differently from status 0. Both string
 * getters turn null into an empty string.
 */
package com.eltatix.businesscircle.model;

/**
 * B扫C返回参数
 */
public class SweepCodeBScanCModel {
    /**
     * 扫码状态，默认 -1
     */
    private int transStatus;
    /**
     * 扫码失败原因
     */
    private String msg;
    /**
     * 服务商订单号
     */
    private String merSeqNo;

    public SweepCodeBScanCModel() {
        this.transStatus = -1;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public String getMerSeqNo() {
        if (merSeqNo == null) {
            return "";
        }
        return merSeqNo;
    }

    public void setMerSeqNo(String value) {
        this.merSeqNo = value;
    }


}
