/*
 * Holds a rate together with a service amount and a red amount, all doubles that read as 0.0 until
 * set.
 */
package com.eltatix.businesscircle.model;

public class BirthdayRateModelModel {

    private double rate;
    private double serviceAmount;
    private double redAmount;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public double getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(double redAmount) {
        this.redAmount = redAmount;
    }
}
