/*
 * Detail of one transaction flow: identifiers, sequence numbers, amount, status, date and time,
 * pay and settlement types, merchant rate and settle values, a date, and a form title with a list
 * of title-value pairs. Unlike most models here, no getter substitutes a default. Every String and
 * the formValue list come back null when unset, so callers must check.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class CollectionOrderRecordDetailFlowMode {

    private int id;
    private int slipId;
    /**
     * The sequence numbers are kept as Strings, so any leading zeros or letters pass through
     * unchanged.
     */
    private String merSeqNo;
    private String transSeqNo;
    private double transAmount;
    /**
     * transStatus, payType and settlementType are bare int codes with no constants in this class.
     * An unset field also reads as 0, so it cannot be told apart from a real code 0.
     */
    private int transStatus;
    private String transDateTime;
    private int payType;
    private int settlementType;
    private double mchRate;
    private double mchSettle;
    private String date;
    private String formTitle;
    private List<FormValueBean> formValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSlipId() {
        return slipId;
    }

    public void setSlipId(int slipId) {
        this.slipId = slipId;
    }

    public String getMerSeqNo() {
        return merSeqNo;
    }

    public void setMerSeqNo(String merSeqNo) {
        this.merSeqNo = merSeqNo;
    }

    public String getTransSeqNo() {
        return transSeqNo;
    }

    public void setTransSeqNo(String transSeqNo) {
        this.transSeqNo = transSeqNo;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public String getTransDateTime() {
        return transDateTime;
    }

    public void setTransDateTime(String transDateTime) {
        this.transDateTime = transDateTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public double getMchRate() {
        return mchRate;
    }

    public void setMchRate(double mchRate) {
        this.mchRate = mchRate;
    }

    public double getMchSettle() {
        return mchSettle;
    }

    public void setMchSettle(double mchSettle) {
        this.mchSettle = mchSettle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model; it is null when
     * the list was never set.
     */
    public List<FormValueBean> getFormValue() {
        return formValue;
    }

    public void setFormValue(List<FormValueBean> formValue) {
        this.formValue = formValue;
    }

    /**
     * Each entry pairs a title with its value as plain strings, and both getters return null when
     * unset.
     */
    public static class FormValueBean {

        private String value;
        private String title;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
