/*
 * Result holder for a scan transaction: a status, a message, several identifiers, a date-time
 * string, an amount and a channel code. Each string getter returns an empty string in place of
 * null, so through the getters a missing identifier cannot be told apart from an empty one. Unlike
 * SweepCodeBScanCModel, transStatus is not preset, so it starts at 0.
 */
package com.eltatix.businesscircle.model;

/**
 * B扫C返回参数
 */
public class SwwpCodeBScanCResultModel {
    /**
     * 处理结果
     */
    private int transStatus;
    /**
     * 错误信息
     */
    private String msg;
    /**
     * 平台流水号
     */
    private String transSeqNo;
    /**
     * 商户号
     */
    private String mchId;
    /**
     * 服务商订单号
     */
    private String merSeqNo;
    /**
     * 交易日期时间
     */
    private String transDateTime;
    /**
     * 交易金额
     */
    private int transAmount;
    /**
     * 渠道编码
     */
    private int payType;


    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    /**
     * The amount is a plain int stored as given, with no conversion or sign check; values beyond
     * Integer.MAX_VALUE cannot be held.
     */
    public int getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(int transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransSeqNo() {
        if (transSeqNo == null) {
            return "";
        }
        return transSeqNo;
    }

    public void setTransSeqNo(String transSeqNo) {
        this.transSeqNo = transSeqNo;
    }

    public String getMchId() {
        if (mchId == null) {
            return "";
        }
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getMerSeqNo() {
        if (merSeqNo == null) {
            return "";
        }
        return merSeqNo;
    }

    public void setMerSeqNo(String merSeqNo) {
        this.merSeqNo = merSeqNo;
    }

    /**
     * The date-time is raw text; no parsing or format check happens in this class.
     */
    public String getTransDateTime() {
        if (transDateTime == null) {
            return "";
        }
        return transDateTime;
    }

    public void setTransDateTime(String transDateTime) {
        this.transDateTime = transDateTime;
    }

    /**
     * The channel code is a plain int and defaults to 0 when never set.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
