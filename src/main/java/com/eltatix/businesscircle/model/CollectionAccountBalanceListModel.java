/*
 * Summary row of the collection account: a date with its total in and out amounts, without
 * per-transaction detail.
 */
package com.eltatix.businesscircle.model;

public class CollectionAccountBalanceListModel {
    private String date;
    private double inAmount;
    private double outAmount;

    public String getDate() {
        return date;
    }

    public double getInAmount() {
        return inAmount;
    }

    public double getOutAmount() {
        return outAmount;
    }
}
