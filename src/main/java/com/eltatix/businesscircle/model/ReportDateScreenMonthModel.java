/*
 * One year of a report with per-month totals. month is a plain list, so nothing enforces twelve
 * entries or their order; find a month through MonthBean.getMonth, not by list index.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class ReportDateScreenMonthModel {
    private int year;
    private List<MonthBean> month;

    public int getYear() {
        return year;
    }

    public List<MonthBean> getMonth() {
        return month;
    }

    public static class MonthBean {
        private int month;
        private double totalAmount;

        public int getMonth() {
            return month;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
