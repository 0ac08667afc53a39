/*
 * One user's record: user name, task money, whether it was used, and the use time, all read
 * through getters.
 */
package com.eltatix.businesscircle.model;

public class DeductionRollBean {
    private String userName;
    private double taskMoney;
    private boolean isUsed;
    private String useTime;

    public String getUserName() {
        return userName;
    }

    public double getTaskMoney() {
        return taskMoney;
    }

    public boolean isIsUsed() {
        return isUsed;
    }

    public String getUseTime() {
        return useTime;
    }
}
