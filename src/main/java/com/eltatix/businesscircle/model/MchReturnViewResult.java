/*
 * A Parcelable summary with three amount strings (total, returned, beReturn), an int tipState and
 * a boolean isRoundPackOpen. Only the three strings go through writeToParcel and the two read
 * paths, in that order. An instance recreated from a Parcel therefore holds tipState 0 and
 * isRoundPackOpen false, whatever the sending instance held.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MchReturnViewResult implements Parcelable {


    /**
     * CREATOR fills a no-arg instance through readFromParcel rather than the protected Parcel
     * constructor. Both read the same three strings in the same order.
     */
    public static final Creator<MchReturnViewResult> CREATOR = new Creator<MchReturnViewResult>() {
        @Override
        public MchReturnViewResult createFromParcel(Parcel source) {
            MchReturnViewResult mBean = new MchReturnViewResult() ;
            mBean.readFromParcel(source) ;
            return mBean;
        }

        @Override
        public MchReturnViewResult[] newArray(int size) {
            return new MchReturnViewResult[size];
        }
    };
    private String total;
    private String returned;
    private String beReturn;
    private int tipState;
    private boolean isRoundPackOpen;

    public int getTipState() {
        return tipState;
    }

    public void setTipState(int tipState) {
        this.tipState = tipState;
    }


    public boolean isRoundPackOpen() {
        return isRoundPackOpen;
    }

    public void setRoundPackOpen(boolean roundPackOpen) {
        isRoundPackOpen = roundPackOpen;
    }


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getReturned() {
        return returned;
    }

    public void setReturned(String returned) {
        this.returned = returned;
    }

    public String getBeReturn() {
        return beReturn;
    }

    public void setBeReturn(String beReturn) {
        this.beReturn = beReturn;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the result is the class name and hash code with none of
        // the field values.
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes total, returned, then beReturn; any read path must use that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.returned);
        dest.writeString(this.beReturn);
    }

    public void readFromParcel(Parcel source) {
        this.total = source.readString();
        this.returned = source.readString();
        this.beReturn = source.readString();
    }

    public MchReturnViewResult() {
    }

    protected MchReturnViewResult(Parcel in) {
        this.total = in.readString();
        this.returned = in.readString();
        this.beReturn = in.readString();
    }

}
