/*
 * Holds one group of order records: a date string, an amount, a count and a list of
 * RecordDetailBean entries, each with its own ids, sequence numbers, transaction amount, status
 * codes and date. Both classes are plain field holders that are filled through setters or
 * reflection and read back through getters. Neither class computes, checks or normalizes anything.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

/**
 * 收藏订单记录Model
 */
public class CollectionOrderRecordMode {

    private String date;
    /**
     * Stored exactly as given. Nothing here adds up the transAmount values of recordDetail into
     * it, so the two can differ if the source sends them that way.
     */
    private double amount;
    /**
     * Set separately from recordDetail, so it need not equal the size of that list.
     */
    private int count;
    /**
     * Stays null until setRecordDetail is called, and getRecordDetail returns that null as it is,
     * so callers must check before iterating.
     */
    private List<RecordDetailBean> recordDetail;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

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

    public List<RecordDetailBean> getRecordDetail() {
        return recordDetail;
    }

    public void setRecordDetail(List<RecordDetailBean> recordDetail) {
        this.recordDetail = recordDetail;
    }

    /**
     * A static nested class, so it can be created without an outer CollectionOrderRecordMode
     * instance, and reflective builders can make each list entry on its own.
     */
    public static class RecordDetailBean {

        private int id;
        private int slipId;
        private String merSeqNo;
        private String transSeqNo;
        private double transAmount;
        /**
         * Kept as a raw int code; no constant or mapping for its values is defined here.
         */
        private int transStatus;
        private String transDateTime;
        private int payType;
        private int settlementType;
        private int mchRate;
        private int mchSettle;
        private String date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSlipId() {
            return slipId;
        }

        public void setSlipId(int slipId) {
            this.slipId = slipId;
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

        public int getMchRate() {
            return mchRate;
        }

        public void setMchRate(int mchRate) {
            this.mchRate = mchRate;
        }

        public int getMchSettle() {
            return mchSettle;
        }

        public void setMchSettle(int mchSettle) {
            this.mchSettle = mchSettle;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
