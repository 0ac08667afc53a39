/*
 * Holds an amount, a count and a list of transaction records, with no per-date grouping, page
 * index or expanded flag. Each RecordsBean carries a transaction's sequence numbers, shop,
 * amounts, coupon and discount figures, and status and type codes, all as plain accessors.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class ActualAccountBookScreenResultModel {

    /**
     * amount and count are primitives that read 0.0 and 0 when absent; nothing here checks that
     * count matches records.size().
     */
    private double amount;
    private int count;
    private List<RecordsBean> records;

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

    /**
     * While records is null, each call returns a new empty list, so items added to it are dropped;
     * store a list with setRecords first.
     */
    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Field for field the same as ActualAccountBookMode.RecordsBean but a distinct class, so code
     * written for one needs its own copy for the other.
     */
    public static class RecordsBean {

        /**
         * actType and couponAmount have no range check; any value the source supplies is kept.
         */
        private int actType;
        private double couponAmount;
        private String shopName;
        private String merSeqNo;
        private String transSeqNo;
        /**
         * transAmount, mchSettle, totalAmount and couponDisAmount are doubles, so arithmetic on
         * them can pick up binary rounding error; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double transAmount;
        private int transStatus;
        private String transDateTime;
        private int equipmentType;
        private int payType;
        private int orderType;
        private int settlementType;
        private double mchSettle;
        private double totalAmount;
        /**
         * couponId and preferentialType default to 0 when absent, the same as a real id or type of
         * 0.
         */
        private double couponDisAmount;
        private int couponId;
        private int preferentialType;
        private String preferential;

        public int getActType() {
            return actType;
        }

        public void setActType(int actType) {
            this.actType = actType;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * Getters for shopName, merSeqNo, transSeqNo and transDateTime return an empty string for
         * null, while their setters keep null, so a field can hold null even though reads never
         * show it.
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

        /**
         * preferential has no null substitution, so callers must handle null themselves.
         */
        public String getPreferential() {
            return preferential;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }
    }
}
