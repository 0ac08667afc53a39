/*
 * Holds trade totals and counts, a half-month series, current trade records, notices and a
 * flow-signing flag. The list getters and the nested String getters never return null: a null list
 * yields a new empty ArrayList and a null string yields "", so callers can iterate and read text
 * without null checks. An empty list handed out for a null field is not stored, so adding to it
 * leaves the model unchanged; a list must be attached through its setter.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class IndexDataModel {

    /**
     * A double, so summed amounts can carry binary rounding error; no rounding is done here.
     */
    private double tradeAmount;
    private int tradeCount;
    private int payerCount;
    private List<HalfMonthRecordsBean> halfMonthRecords;
    private List<CurTradeRecordsBean> curTradeRecords;
    private List<NoticesBean> notices;
    /**
     * False until set; the accessors drop the field's is prefix on the setter side.
     */
    private boolean isShowFlowSigning;

    public boolean isShowFlowSigning() {
        return isShowFlowSigning;
    }

    public void setShowFlowSigning(boolean showFlowSigning) {
        isShowFlowSigning = showFlowSigning;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public int getPayerCount() {
        return payerCount;
    }

    public void setPayerCount(int payerCount) {
        this.payerCount = payerCount;
    }

    public List<HalfMonthRecordsBean> getHalfMonthRecords() {
        // When the field is null, every call returns a different new list and items added to it
        // are lost; when set, the stored list itself is returned. The same holds for the two list
        // getters below.
        return halfMonthRecords == null ? new ArrayList<>() : halfMonthRecords;
    }

    public void setHalfMonthRecords(List<HalfMonthRecordsBean> halfMonthRecords) {
        this.halfMonthRecords = halfMonthRecords;
    }

    public List<CurTradeRecordsBean> getCurTradeRecords() {
        return curTradeRecords == null ? new ArrayList<>() : curTradeRecords;
    }

    public void setCurTradeRecords(List<CurTradeRecordsBean> curTradeRecords) {
        this.curTradeRecords = curTradeRecords;
    }

    public List<NoticesBean> getNotices() {
        return notices == null ? new ArrayList<>() : notices;
    }

    public void setNotices(List<NoticesBean> notices) {
        this.notices = notices;
    }

    /**
     * One point of the half-month series: an amount and its date text.
     */
    public static class HalfMonthRecordsBean {

        private double amount;
        private String dateTime;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getDateTime() {
            // Returns "" for null so callers always get a non-null string; the other nested String
            // getters behave the same way.
            return dateTime == null ? "" : dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }

    public static class CurTradeRecordsBean {

        private double payAmount;
        private String payTime;
        /**
         * payType is a plain int code, and its values are not defined in this class.
         */
        private int payType;

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayTime() {
            return payTime == null ? "" : payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    public static class NoticesBean {

        private String title;
        private String publishDate;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishDate() {
            return publishDate == null ? "" : publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }
    }
}
