/*
 * Groups weekly takings under a year and month. Each WeekBean carries its week label, its date
 * range, the date used to load that week's data, and a total. Unlike the day model, it does not
 * implement any adapter interface. Its getters return an empty list or "" in place of null.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 按周筛选的model
 */
public class ReportDateScreenWeeklyModel {

    /**
     * 年份
     */
    private int year;
    /**
     * 月份
     */
    private int month;
    /**
     * 周详情
     */
    private List<WeekBean> week;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<WeekBean> getWeek() {
        // A null week list yields a new empty ArrayList that is not stored. Changes to it are
        // lost, so use setWeek to supply weeks.
        return week == null ? new ArrayList<WeekBean>() : week;
    }

    public void setWeek(List<WeekBean> week) {
        this.week = week;
    }

    public static class WeekBean {

        /**
         * 这个月的第几周
         */
        private String weekOfMonth;
        /**
         * 日期范围
         */
        private String dateRang;
        /**
         * 加载数据的日期
         */
        private String startMoneDay;
        /**
         * 总收款金额
         */
        private double totalAmount;

        public String getWeekOfMonth() {
            return weekOfMonth == null ? "" : weekOfMonth;
        }

        public void setWeekOfMonth(String weekOfMonth) {
            this.weekOfMonth = weekOfMonth;
        }

        public String getDateRang() {
            return dateRang == null ? "" : dateRang;
        }

        public void setDateRang(String dateRang) {
            this.dateRang = dateRang;
        }

        public String getStartMoneDay() {
            return startMoneDay == null ? "" : startMoneDay;
        }

        public void setStartMoneDay(String startMoneDay) {
            this.startMoneDay = startMoneDay;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
