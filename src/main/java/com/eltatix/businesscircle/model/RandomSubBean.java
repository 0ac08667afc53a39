/*
 * Editable rule entry with satisfyMoney, a min and max number, a start and end time, a state, and
 * a random state with its display text. id and isUsed have no setters. Being Serializable, an
 * edited copy can be passed through Java serialization.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class RandomSubBean implements Serializable {
    private int id;
    private double satisfyMoney;
    /**
     * Nothing here keeps minNumber at or below maxNumber; code that sets them must keep that order
     * itself.
     */
    private double minNumber;
    private double maxNumber;
    private String startTime;
    private String endTime;
    private int state;
    private boolean isUsed;
    private int randomState;
    private String randomStateStr;

    public int getId() {
        return id;
    }

    public double getSatisfyMoney() {
        return satisfyMoney;
    }

    public void setSatisfyMoney(double satisfyMoney) {
        this.satisfyMoney = satisfyMoney;
    }

    public double getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(double minNumber) {
        this.minNumber = minNumber;
    }

    public double getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(double maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Read through getIsUsed rather than isUsed; with no setter, the flag changes only through
     * deserialization or reflection.
     */
    public boolean getIsUsed() {
        return isUsed;
    }

    public int getRandomState() {
        return randomState;
    }

    public void setRandomState(int randomState) {
        this.randomState = randomState;
    }

    public String getRandomStateStr() {
        return randomStateStr;
    }

    public void setRandomStateStr(String randomStateStr) {
        this.randomStateStr = randomStateStr;
    }
}
