/*
 * One advert row: mchId and mchName, industry, state code, show and click counts, and an amount.
 */
package com.eltatix.businesscircle.model;

public class FlowMasterAdvertManagementModel {
    private String mchId;
    private String mchName;
    private String industry;
    private int state;
    /**
     * Both counts are ints, so a click rate needs floating division: 3 clicks over 40 shows gives
     * 3 / 40.0 = 0.075, but int division 3 / 40 gives 0.
     */
    private int showTimes;
    private int clickTimes;
    private double amount;

    public String getMchId() {
        return mchId;
    }

    public String getMchName() {
        return mchName;
    }

    public String getIndustry() {
        return industry;
    }

    public int getState() {
        return state;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public double getAmount() {
        return amount;
    }
}
