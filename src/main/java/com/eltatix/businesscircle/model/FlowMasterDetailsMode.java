/*
 * Groups money rows under a month string; each RowsBean gives a type code, title, amount, total
 * amount, balance and date.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class FlowMasterDetailsMode {
    private String month;
    private List<RowsBean> rows;

    public String getMonth() {
        return month;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int type;
        private String title;
        /**
         * money, totalMoney and balance are separate doubles kept exactly as received; nothing
         * here recomputes balance from earlier rows.
         */
        private double money;
        private double totalMoney;
        private double balance;
        private String date;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public double getMoney() {
            return money;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public double getBalance() {
            return balance;
        }

        public String getDate() {
            return date;
        }
    }
}
