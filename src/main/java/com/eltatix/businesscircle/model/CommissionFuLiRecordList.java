/*
 * Holds one record row: an id, a date and a create time, several amount and rate values kept as
 * strings, a delete flag with its time, and a list of BeanValue entries. No arithmetic is done
 * here, so the amount strings are stored and shown exactly as received. BeanValue is a static
 * nested holder of a text value, an id and a create time, and its only constructor takes all
 * three.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class CommissionFuLiRecordList {

    private String mchId;
    private String date;
    /**
     * Turnover, rate and the amount fields are strings, so they must be parsed before they can be
     * compared or added. A null stays null, because these getters do not normalize anything.
     */
    private String dayTurnover;
    private String rate;
    private String amount;
    private String cashAmount;
    private String frozenAmount;
    private String superAmount;
    private int id;
    private boolean isDel;
    private String delTitme;
    private String createTime;
    private List<BeanValue> valueList;

    /**
     * isDel and isIsDel both read the same field, and setDel and setIsDel both write it, so either
     * pair gives the same value.
     */
    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    /**
     * When the field is null, this returns a new empty ArrayList that is not stored, so items
     * added to the returned list are lost. Use setValueList to attach a list.
     */
    public List<BeanValue> getValueList() {
        return valueList == null ? new ArrayList<>() : valueList;
    }

    public void setValueList(List<BeanValue> valueList) {
        this.valueList = valueList;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayTurnover() {
        return dayTurnover;
    }

    public void setDayTurnover(String dayTurnover) {
        this.dayTurnover = dayTurnover;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getSuperAmount() {
        return superAmount;
    }

    public void setSuperAmount(String superAmount) {
        this.superAmount = superAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }

    public String getDelTitme() {
        return delTitme;
    }

    public void setDelTitme(String delTitme) {
        this.delTitme = delTitme;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Puts quotes only around the mchId, date, delTitme and createTime values, and leaves
        // valueList out.
        return "CommissionFuLiRecord{" +
                "mchId='" + mchId + '\'' +
                ", date='" + date + '\'' +
                ", dayTurnover=" + dayTurnover +
                ", rate=" + rate +
                ", amount=" + amount +
                ", cashAmount=" + cashAmount +
                ", frozenAmount=" + frozenAmount +
                ", superAmount=" + superAmount +
                ", id=" + id +
                ", isDel=" + isDel +
                ", delTitme='" + delTitme + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    public static class BeanValue {
        private String valueMess;
        private int id;
        private String createTime;

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public String getValueMess() {
            return valueMess;
        }

        public void setValueMess(String valueMess) {
            this.valueMess = valueMess;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores createTime as given, so a null passed here stays in the field. getCreateTime
         * still returns an empty string for it, and setCreateTime turns null into an empty string
         * before storing.
         */
        public BeanValue(String valueMess, int id, String createTime) {
            this.valueMess = valueMess;
            this.id = id;
            this.createTime = createTime;
        }
    }
}
