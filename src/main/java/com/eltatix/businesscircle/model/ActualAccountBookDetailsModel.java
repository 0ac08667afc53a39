/*
 * Data holder for the details of one transaction. It covers identifiers, shop and sequence
 * numbers, amount and status, time, pay, order and settlement types, equipment, and coupon or
 * discount figures. It has no logic beyond accessors, and its null handling differs from field to
 * field.
 */
package com.eltatix.businesscircle.model;

public class ActualAccountBookDetailsModel {

    /**
     * remark, chnltrxId, merchantId, equipmentName and preferential are returned as stored, so
     * they may be null.
     */
    private String remark;
    private String chnltrxId;
    private String merchantId;
    private String transSeqNo;
    /**
     * Primitive fields such as qrId, transStatus, payType and the double amounts read as 0 or 0.0
     * when never set, which cannot be told apart from a real zero.
     */
    private int qrId;
    private String shopName;
    private String merSeqNo;
    private double transAmount;
    private int transStatus;
    private String transDateTime;
    private int payType;
    private int orderType;
    private int settlementType;
    private double mchSettle;
    private int equipmentType;
    private String equipmentName;

    /**
     * totalAmount, couponDisAmount, couponId, preferentialType and preferential are separate from
     * transAmount and mchSettle, and no method here relates them; any link between these amounts
     * is kept by whatever fills the object.
     */
    private double totalAmount;
    private double couponDisAmount;
    private int couponId;
    private int preferentialType;
    private String preferential;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getQrId() {
        return qrId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setQrId(int qrId) {
        this.qrId = qrId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getChnltrxId() {
        return chnltrxId;
    }

    public void setChnltrxId(String chnltrxId) {
        this.chnltrxId = chnltrxId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getCouponDisAmount() {
        return couponDisAmount;
    }

    public void setCouponDisAmount(double couponDisAmount) {
        this.couponDisAmount = couponDisAmount;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(int preferentialType) {
        this.preferentialType = preferentialType;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    /**
     * shopName, merSeqNo, transSeqNo and transDateTime substitute an empty string only in the
     * getter; their setters store null as given, so the field itself can still be null.
     */
    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMerSeqNo() {
        return merSeqNo == null ? "" : merSeqNo;
    }

    public void setMerSeqNo(String merSeqNo) {
        this.merSeqNo = merSeqNo;
    }

    public String getTransSeqNo() {
        return transSeqNo == null ? "" : transSeqNo;
    }

    public void setTransSeqNo(String transSeqNo) {
        this.transSeqNo = transSeqNo;
    }

    /**
     * transAmount is a double, so sums of these values can carry binary rounding error.
     */
    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    /**
     * transDateTime is a plain string; no parsing or format check happens here.
     */
    public String getTransDateTime() {
        return transDateTime == null ? "" : transDateTime;
    }

    public void setTransDateTime(String transDateTime) {
        this.transDateTime = transDateTime;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public double getMchSettle() {
        return mchSettle;
    }

    public void setMchSettle(double mchSettle) {
        this.mchSettle = mchSettle;
    }
}
