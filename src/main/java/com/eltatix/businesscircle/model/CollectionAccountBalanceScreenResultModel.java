/*
 * Wraps one list of balance transactions; each DetailBean gives a type code, amount, running
 * balance and finish time.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class CollectionAccountBalanceScreenResultModel {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int transType;
        /**
         * amount is a String here while balance is a double, so the two cannot be combined without
         * parsing amount first.
         */
        private String amount;
        private double balance;
        private String finishTime;

        public int getTransType() {
            return transType;
        }

        public String getAmount() {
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
