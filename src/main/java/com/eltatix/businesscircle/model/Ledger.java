/*
 * Holds one dated group of payment records, with a group-level amount, count and expanded flag,
 * all as plain mutable fields with no checks or derived values. The nested Records type carries
 * one transaction's identifiers, amounts, coded types and time strings. Nothing here sums the
 * records into amount or counts them into count. Callers set each value themselves, so the group
 * figures and the list only agree if the code that fills them keeps them in step.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class Ledger {

    /**
     * Stored exactly as set, with the usual binary floating-point limits. For example, a caller
     * that adds 0.1 and 0.2 before setting it stores 0.30000000000000004.
     */
    private double amount;
    /**
     * Independent of records.size(); calling setRecords does not update it, and a new Ledger holds
     * 0.
     */
    private int count;
    /**
     * Kept as a string with no parsing or format check, so any text is accepted, including null.
     */
    private String date;
    /**
     * The list reference is stored and returned as given, so later changes a caller makes to that
     * list show through getRecords. It stays null until setRecords is called, so callers must
     * check for null before iterating.
     */
    private List<Records> records;
    /**
     * Defaults to false for a new Ledger; only setExpanded changes it.
     */
    private boolean expanded;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Static nested type, so a Records can be built on its own without a Ledger instance. Its
     * setters store values with no validation.
     */
    public static class Records {

        private String chnltrxId;
        /**
         * The coded fields codeSweep, equipmentType, orderType, payChannel, payType,
         * preferentialType, transStatus and settlementType are plain ints with no range check. A
         * value that is never set reads as 0, which cannot be told apart from an explicit 0.
         */
        private int codeSweep;
        /**
         * The money fields couponDisAmount, mchSettle, totalAmount and transAmount default to 0.0,
         * and no relation is enforced between them. For example, totalAmount is not computed from
         * transAmount and couponDisAmount.
         */
        private double couponDisAmount;
        private int couponId;
        /**
         * createTime and transDateTime are strings stored unparsed, so comparing or sorting them
         * works on text, not time.
         */
        private String createTime;
        private String equipmentName;
        private int equipmentType;
        /**
         * mchId, merchantId and the sequence-number strings are stored independently; nothing
         * checks that they match or are non-null.
         */
        private String mchId;
        private String mchName;
        private double mchSettle;
        private String merSeqNo;
        private String merchantId;
        private int orderType;
        private int payChannel;
        private int payType;
        private String preferential;
        private int preferentialType;
        private int qrId;
        private String shopName;
        private double totalAmount;
        private double transAmount;
        private String transDateTime;
        private String transSeqNo;
        private int transStatus;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * Every new Records starts with pageIndex 1 rather than the int default 0, so a caller
         * that never sets it gets 1. The initializer runs at construction even though the field is
         * declared below its accessors.
         */
        private int pageIndex=1;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMerSeqNo() {
            return merSeqNo;
        }

        public void setMerSeqNo(String merSeqNo) {
            this.merSeqNo = merSeqNo;
        }

        public String getTransSeqNo() {
            return transSeqNo;
        }

        public void setTransSeqNo(String transSeqNo) {
            this.transSeqNo = transSeqNo;
        }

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

        public String getTransDateTime() {
            return transDateTime;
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

        public int getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(int settlementType) {
            this.settlementType = settlementType;
        }

        /**
         * Declared after its accessors, which has no effect in Java; it holds 0 until set.
         */
        private int settlementType;

        public double getMchSettle() {
            return mchSettle;
        }

        public void setMchSettle(double mchSettle) {
            this.mchSettle = mchSettle;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getPreferentialType() {
            return preferentialType;
        }

        public void setPreferentialType(int preferentialType) {
            this.preferentialType = preferentialType;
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

        public String getPreferential() {
            return preferential;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public int getQrId() {
            return qrId;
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


        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public int getCodeSweep() {
            return codeSweep;
        }

        public void setCodeSweep(int codeSweep) {
            this.codeSweep = codeSweep;
        }

        /**
         * Returns the rate field declared just below; it is 0.0 until setMchRate is called.
         */
        public double getMchRate() {
            return mchRate;
        }

        public void setMchRate(double mchRate) {
            this.mchRate = mchRate;
        }

        /**
         * Rate
         */

        private double mchRate;

        public String getChnltrxId() {
            return chnltrxId;
        }

        public void setChnltrxId(String chnltrxId) {
            this.chnltrxId = chnltrxId;
        }

        public String getMchName() {
            return mchName;
        }

        public void setMchName(String mchName) {
            this.mchName = mchName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Defaults to null, and getRemark returns null rather than an empty string, unlike the
         * null-to-empty getters in MechantInfoModel.
         */
        private String remark;

    }
}
