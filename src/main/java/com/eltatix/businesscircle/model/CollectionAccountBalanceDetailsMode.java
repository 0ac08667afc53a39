/*
 * One date's balance movements: total in and out amounts as doubles, plus a DetailBean list where
 * each entry gives a transaction type code, amount, running balance and finish time.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class CollectionAccountBalanceDetailsMode {
    private String date;
    private double inAmount;
    private double outAmount;
    /**
     * Null unless filled from outside, since nothing in the class creates the list.
     */
    private List<DetailBean> detail;

    public String getDate() {
        return date;
    }

    public double getInAmount() {
        return inAmount;
    }

    public double getOutAmount() {
        return outAmount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Amounts here are doubles, unlike the String amount in the screen-result DetailBean.
     */
    public static class DetailBean {
        private int transType;
        private double amount;
        private double balance;
        private String finishTime;

        public int getTransType() {
            return transType;
        }

        public double getAmount() {
            return amount;
        }

        public double getBalance() {
            return balance;
        }

        public String getFinishTime() {
            return finishTime;
        }
    }
}
