/*
 * A plain pair of double balances, alAccount and alRevenue, each 0.0 until set and stored without
 * checks.
 */
package com.eltatix.businesscircle.model;

public class MchBalanceViewListResult {
    private double alAccount;
    private double alRevenue;

    public double getAlAccount() {
        return alAccount;
    }

    public void setAlAccount(double alAccount) {
        this.alAccount = alAccount;
    }

    public double getAlRevenue() {
        return alRevenue;
    }

    public void setAlRevenue(double alRevenue) {
        this.alRevenue = alRevenue;
    }

}
