/*
 * Holds one insurance policy's details: insured amount and premium, start and end dates, order
 * data, policy numbers and an e-policy URL. It has only getters and a default constructor, so
 * nothing in this class sets the fields.
 */
package com.eltatix.businesscircle.model;

public class InsuranceDetailsModel {
    private int autoId;
    private String mchId;
    private double amount;
    private String endData;
    private String epolicyUrl;
    private String orderCode;
    private String orderDate;
    private String orderExt;
    private String othPolicyNo;
    private String policyNo;
    private double premium;
    private String startDate;

    public int getAutoId() {
        return autoId;
    }

    /**
     * Every String getter returns "" instead of null, so callers never receive null text; amount
     * and premium stay 0.0 and autoId 0 when never filled.
     */
    public String getMchId() {
        return mchId == null ? "" : mchId;
    }

    public double getAmount() {
        return amount;
    }

    public String getEndData() {
        return endData == null ? "" : endData;
    }

    public String getEpolicyUrl() {
        return epolicyUrl == null ? "" : epolicyUrl;
    }

    public String getOrderCode() {
        return orderCode == null ? "" : orderCode;
    }

    public String getOrderDate() {
        return orderDate == null ? "" : orderDate;
    }

    public String getOrderExt() {
        return orderExt == null ? "" : orderExt;
    }

    public String getOthPolicyNo() {
        return othPolicyNo == null ? "" : othPolicyNo;
    }

    public String getPolicyNo() {
        return policyNo == null ? "" : policyNo;
    }

    public double getPremium() {
        return premium;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }
}
