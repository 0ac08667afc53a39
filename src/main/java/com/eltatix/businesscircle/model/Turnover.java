/*
 * One day of turnover: a date, the day's amount and count, an expanded flag, and the day's
 * records. expanded and records have setters, so code can fold or unfold a day and attach or
 * replace its records later. amount and count are stored values, not summed from records.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class Turnover {
    private String date;
    private double amount;
    private int count;
    private boolean expanded;
    private List<Records> records;

    public String getDate() {
        return date;
    }

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<Records> getRecords() {
        return records;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object.
     */
    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public static class Records {
        private String orderNo;
        /** The refunding order line (as RefundDetailActivity takes its "id"). */
        private int proId;
        private int type;
        private double amount;
        private int count;
        private String fisrtProductTitle;
        private String createTime;
        /**
         * pageIndex is the only settable field of a record.
         */
        private int pageIndex;

        public String getOrderNo() {
            return orderNo;
        }

        public int getProId() {
            return proId;
        }

        public int getType() {
            return type;
        }

        public double getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public String getFisrtProductTitle() {
            return fisrtProductTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}
