/*
 * A Parcelable pair of strings, date and amount, passed between Android components. writeToParcel
 * writes both strings to a Parcel, and both read paths read them back in the same order.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MchReturnDayViewListResult implements Parcelable {

    /**
     * CREATOR builds a no-arg instance and fills it through readFromParcel instead of the
     * protected Parcel constructor. Both read paths must keep the date-then-amount order used by
     * writeToParcel.
     */
    public static final Creator<MchReturnDayViewListResult> CREATOR = new Creator<MchReturnDayViewListResult>() {
        @Override
        public MchReturnDayViewListResult createFromParcel(Parcel source) {
            MchReturnDayViewListResult mBean = new MchReturnDayViewListResult() ;
            mBean.readFromParcel(source) ;
            return mBean;
        }

        @Override
        public MchReturnDayViewListResult[] newArray(int size) {
            return new MchReturnDayViewListResult[size];
        }
    };
    private String date;
    /**
     * amount stays a string, so no number parsing or rounding happens here.
     */
    private String amount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.amount);
    }

    public void readFromParcel(Parcel source) {
        this.date = source.readString();
        this.amount = source.readString();
    }

    public MchReturnDayViewListResult() {
    }

    protected MchReturnDayViewListResult(Parcel in) {
        this.date = in.readString();
        this.amount = in.readString();
    }

}
