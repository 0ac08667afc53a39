package com.eltatix.businesscircle.model;

/**
 * Read-only recharge entry with a recharge amount, a practical amount, and a start and end time.
 */
public class MemberRechargeModel {
    private int id;
    private double rechargeAmount;
    private double practicalAmount;
    /**
     * Times stay as unparsed strings, so any comparison or range check needs parsing first.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public double getPracticalAmount() {
        return practicalAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
