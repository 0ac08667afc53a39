/*
 * Holds one store entry's id and state, a single recharge amount and present amount, and four
 * running totals. Each value is read and written only through its getter and setter, with no
 * checks or derived values.
 */
package com.eltatix.businesscircle.model;

public class MemberStoreListModel {

    private int id;
    private int state;
    private int rechargeAmount;
    private int presentAmount;
    /**
     * The two totals are doubles while the single recharge and present amounts are ints, so only
     * the totals can carry a fraction such as 12.5.
     */
    private double totalRechargeAmount;
    private double totalPresentAmount;
    private int totalRechargePersonCount;
    private int totalRechargeCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public int getPresentAmount() {
        return presentAmount;
    }

    public void setPresentAmount(int presentAmount) {
        this.presentAmount = presentAmount;
    }

    public double getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(double totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public double getTotalPresentAmount() {
        return totalPresentAmount;
    }

    public void setTotalPresentAmount(int totalPresentAmount) {
        this.totalPresentAmount = totalPresentAmount;
    }

    public int getTotalRechargePersonCount() {
        return totalRechargePersonCount;
    }

    public void setTotalRechargePersonCount(int totalRechargePersonCount) {
        this.totalRechargePersonCount = totalRechargePersonCount;
    }

    public int getTotalRechargeCount() {
        return totalRechargeCount;
    }

    public void setTotalRechargeCount(int totalRechargeCount) {
        this.totalRechargeCount = totalRechargeCount;
    }
}
