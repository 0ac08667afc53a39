/*
 * Holds one date's group in an account book: the total amount and record count for that date, a
 * page index, an expanded flag and the list of transaction records. Each RecordsBean carries
 * per-transaction amounts, coupon and discount figures, and status and type codes. Only getDate,
 * getRecords and four record string getters substitute values for null.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class ActualAccountBookMode {

    private String date;
    private double amount;
    private int count;
    /**
     * expanded defaults to false and pageIndex to 0; both have setters like the data fields, so a
     * group object can be updated in place.
     */
    private boolean expanded;
    private int pageIndex;
    private List<RecordsBean> records;

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    /**
     * The setter keeps null; only getDate turns it into an empty string.
     */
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

    /**
     * While records is null, each call returns a fresh empty ArrayList, so anything added to it is
     * lost unless setRecords stored a real list.
     */
    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Has the same field set as ActualAccountBookScreenResultModel.RecordsBean, yet it is a
     * separate type, so a list of one cannot be assigned to the other without copying.
     */
    public static class RecordsBean {

        /**
         * actType and couponAmount appear here and in the screen result records but not in
         * ActualAccountBookDetailsModel.
         */
        private int actType;
        private double couponAmount;
        private String shopName;
        private String merSeqNo;
        private String transSeqNo;
        /**
         * Amounts are doubles that default to 0.0, so an unset amount reads like a real zero.
         */
        private double transAmount;
        private int transStatus;
        private String transDateTime;
        private int equipmentType;
        private int payType;
        private int orderType;
        private int settlementType;
        private double mchSettle;
        /**
         * couponDisAmount is distinct from couponAmount; no method here computes one from the
         * other or from totalAmount.
         */
        private double totalAmount;
        private double couponDisAmount;
        private int couponId;
        private int preferentialType;
        private String preferential;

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
         * preferential is returned as stored and may be null, unlike the four string getters
         * below.
         */
        public String getPreferential() {
            return preferential;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }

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
         * shopName, merSeqNo, transSeqNo and transDateTime map null to an empty string in the
         * getter only; their setters store null as given.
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
    }
}
