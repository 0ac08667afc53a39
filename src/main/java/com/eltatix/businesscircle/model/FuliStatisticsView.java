/*
 * Holds account statistics as strings (phone, total, cash, frozen, frozened, super and
 * super-available amounts) and makes them Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel share one fixed sequence of six string fields, starting at total and ending at
 * superAvailableAmount. Because writeString and readString round-trip null, unset amounts arrive
 * as null.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FuliStatisticsView implements Parcelable {

    /**
     * Every value is a String; nothing in this class parses or checks the amounts.
     */
    private String phone;
    private String total;
    private String cashAmount;
    private String frozenAmount;
    private String frozenedAmount;
    private String superAmount;
    private String superAvailableAmount;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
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

    public String getFrozenedAmount() {
        return frozenedAmount;
    }

    public void setFrozenedAmount(String frozenedAmount) {
        this.frozenedAmount = frozenedAmount;
    }

    public String getSuperAmount() {
        return superAmount;
    }

    public void setSuperAmount(String superAmount) {
        this.superAmount = superAmount;
    }

    public String getSuperAvailableAmount() {
        return superAvailableAmount;
    }

    public void setSuperAvailableAmount(String superAvailableAmount) {
        this.superAvailableAmount = superAvailableAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: total, cash, frozen, frozened, super,
        // super-available. Both readers must match it exactly.
        dest.writeString(this.total);
        dest.writeString(this.cashAmount);
        dest.writeString(this.frozenAmount);
        dest.writeString(this.frozenedAmount);
        dest.writeString(this.superAmount);
        dest.writeString(this.superAvailableAmount);
    }

    /**
     * Overwrites the six parceled fields on an existing instance in writeToParcel's order; fields
     * outside that sequence keep their current values.
     */
    public void readFromParcel(Parcel source) {
        this.total = source.readString();
        this.cashAmount = source.readString();
        this.frozenAmount = source.readString();
        this.frozenedAmount = source.readString();
        this.superAmount = source.readString();
        this.superAvailableAmount = source.readString();
    }

    public FuliStatisticsView() {
    }

    /**
     * Reached through CREATOR; it mirrors readFromParcel, so any change to the layout has to be
     * made in both.
     */
    protected FuliStatisticsView(Parcel in) {
        this.total = in.readString();
        this.cashAmount = in.readString();
        this.frozenAmount = in.readString();
        this.frozenedAmount = in.readString();
        this.superAmount = in.readString();
        this.superAvailableAmount = in.readString();
    }

    public static final Parcelable.Creator<FuliStatisticsView> CREATOR = new Parcelable.Creator<FuliStatisticsView>() {
        @Override
        public FuliStatisticsView createFromParcel(Parcel source) {
            return new FuliStatisticsView(source);
        }

        @Override
        public FuliStatisticsView[] newArray(int size) {
            return new FuliStatisticsView[size];
        }
    };
}
