/*
 * Groups day-by-day takings under a year and month, as an expandable list entry for the chad
 * adapter library. The group reports item type 0, and each DetailBean child reports type 1, which
 * is how the adapter tells headers from day rows. Expansion state is not stored: isExpanded always
 * returns false, and setExpanded has no effect.
 */
package com.eltatix.businesscircle.model;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按天筛选的model
 */
public class ReportDateScreenDayModel implements MultiItemEntity, IExpandable {

    /**
     * 年
     */
    private int year;
    /**
     * 月
     */
    private int month;
    /**
     * 日期详情
     */
    private List<DetailBean> detail;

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

    public List<DetailBean> getDetail() {
        // When detail is null, this returns a new empty list each time, so the group simply has no
        // children.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    @Override
    public List getSubItems() {
        return getDetail();
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {

    }

    /**
     * Holds one day's row, with its date text and amount. Its getItemType() returns 1, while the
     * group returns 0.
     */
    public static class DetailBean implements MultiItemEntity {

        /**
         * 日期
         */
        private String dateTime;
        /**
         * 收款金额
         */
        private double amount;


        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getDateTime() {
            // A missing date reads as "", so a row can still be bound without a null check.
            return dateTime == null ? "" : dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
