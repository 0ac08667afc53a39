/*
 * Withdrawal record with amount, fee and trueAmount as separate doubles, plus a bank card number,
 * bank name and finish time whose getters give an empty string for null.
 */
package com.eltatix.businesscircle.model;

public class CollectionAccountWithdrawalCashRecordModel {

    /**
     * trueAmount is stored as given and is not computed here from amount and fee, so a caller that
     * needs the net figure must read trueAmount rather than assume amount minus fee.
     */
    private double amount;
    private double fee;
    private double trueAmount;

    private String bankCardNo;
    private String bankName;
    private String finishTime;

    public String getBankCardNo() {
        return bankCardNo == null ? "" : bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getTrueAmount() {
        return trueAmount;
    }

    public void setTrueAmount(double trueAmount) {
        this.trueAmount = trueAmount;
    }
}
