/*
 * Report data for a period: total trade amount, trade and payer counts, and four lists of nested
 * beans for per-date amounts, recent records, amounts per pay type and recent payer counts. Each
 * list getter returns a new empty list when its field is null, so iteration is always possible,
 * but items added to that list are not kept in the model. DateRecordsBean alone is Comparable, so
 * per-date amounts can be sorted directly.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class BusinessReportFormsModel {

    private double tradeAmount;
    private int tradeCount;
    private int payerCount;
    private List<DateRecordsBean> dateRecords;
    private List<LastRecordBean> lastRecord;
    private List<PayTypeRecordsBean> payTypeRecords;
    private List<LastPayerBean> lastPayer;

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

    /**
     * While the field is null, each call builds a new list, so two calls return different objects;
     * store data with setDateRecords.
     */
    public List<DateRecordsBean> getDateRecords() {
        return dateRecords == null ? new ArrayList<DateRecordsBean>() : dateRecords;
    }

    public void setDateRecords(List<DateRecordsBean> dateRecords) {
        this.dateRecords = dateRecords;
    }

    public List<LastRecordBean> getLastRecord() {
        return lastRecord == null ? new ArrayList<LastRecordBean>() : lastRecord;
    }

    public void setLastRecord(List<LastRecordBean> lastRecord) {
        this.lastRecord = lastRecord;
    }

    public List<PayTypeRecordsBean> getPayTypeRecords() {
        return payTypeRecords == null ? new ArrayList<PayTypeRecordsBean>() : payTypeRecords;
    }

    public void setPayTypeRecords(List<PayTypeRecordsBean> payTypeRecords) {
        this.payTypeRecords = payTypeRecords;
    }

    public List<LastPayerBean> getLastPayer() {
        return lastPayer == null ? new ArrayList<LastPayerBean>() : lastPayer;
    }

    public void setLastPayer(List<LastPayerBean> lastPayer) {
        this.lastPayer = lastPayer;
    }

    /**
     * Date records sort by amount only and dateTime plays no part. No equals is defined, so two
     * records with equal amounts compare as 0 without being equal objects.
     */
    public static class DateRecordsBean implements Comparable<DateRecordsBean> {

        private double amount;
        private String dateTime;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getDateTime() {
            return dateTime == null ? "" : dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        // Orders by amount, largest first
        @Override
        public int compareTo(DateRecordsBean dateRecordsBean) {
            // The arguments are swapped to reverse the order. With this at 5.0 and the other at
            // 12.0, Double.compare(12.0, 5.0) returns 1, which places this record after the other.
            // Double.compare also ranks NaN above every number, so a NaN amount sorts to the
            // front.
            return Double.compare(dateRecordsBean.getAmount(), amount);
        }
    }

    public static class LastRecordBean {

        private String dateTime;
        private double amount;

        public String getDateTime() {
            return dateTime == null ? "" : dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    public static class PayTypeRecordsBean {

        private int payType;
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    /**
     * Each entry pairs a payer count with a dateTime, separate from the payerCount field of the
     * outer model.
     */
    public static class LastPayerBean {

        private int payerCount;
        private String dateTime;

        public int getPayerCount() {
            return payerCount;
        }

        public void setPayerCount(int payerCount) {
            this.payerCount = payerCount;
        }

        public String getDateTime() {
            return dateTime == null ? "" : dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
