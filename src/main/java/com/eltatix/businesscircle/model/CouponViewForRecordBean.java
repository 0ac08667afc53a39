/*
 * Holds a count, a cash total and a list of CouponViewForReco entries. It is Serializable, so the
 * list and its entries must also be serializable for Java serialization to succeed.
 */
package com.eltatix.businesscircle.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponViewForRecordBean implements Serializable {

    private int count;
    private double cashMoney;
    /**
     * Gson fills this field from the JSON key "data", not "dataX". Renaming the field keeps
     * parsing working, but changing the annotation value breaks it.
     */
    @SerializedName("data")
    private List<CouponViewForReco> dataX;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(double cashMoney) {
        this.cashMoney = cashMoney;
    }

    public List<CouponViewForReco> getDataX() {
        return dataX;
    }

    public void setDataX(List<CouponViewForReco> dataX) {
        this.dataX = dataX;
    }


}
