/*
 * Carries the filter state for a commission list: a comma-separated IDValue of selected type ids,
 * start, end and month date strings, a time flag, two int time-type values and a load-more flag.
 * It is Parcelable so the state can move between Android components. writeToParcel, the Parcel
 * constructor and readFromParcel all use the same order for the eight fields.
 * CommissionRevenuesDetailsSreenBean.getAllType reads IDValue from it to mark selected entries.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommissionScreen implements Parcelable {

    private String IDValue;
    private String startDate;
    private String endDate;
    private String monthDate;
    private boolean isTime;
    private int selectTimeTypeOrNull;
    private boolean isNeedLordMore;
    private int timeType;

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public boolean isNeedLordMore() {
        return isNeedLordMore;
    }

    public void setNeedLordMore(boolean needLordMore) {
        isNeedLordMore = needLordMore;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setTime(boolean time) {
        isTime = time;
    }

    public String getIDValue() {
        // Returns an empty string for null, so callers can split the result without checking for
        // null. getAllType depends on this, because it calls split directly on the result.
        return IDValue == null ? "" : IDValue;
    }

    public void setIDValue(String IDValue) {
        this.IDValue = IDValue == null ? "" : IDValue;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate == null ? "" : endDate;
    }

    public String getMonthDate() {
        return monthDate == null ? "" : monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate == null ? "" : monthDate;
    }

    public int getSelectTimeTypeOrNull() {
        return selectTimeTypeOrNull;
    }

    public void setSelectTimeTypeOrNull(int selectTimeTypeOrNull) {
        this.selectTimeTypeOrNull = selectTimeTypeOrNull;
    }


    /**
     * Prints the raw fields, not the getters, so unset strings show as null here, even though the
     * getters return empty strings.
     */
    @Override
    public String toString() {
        return "CommissionScreen{" +
                "IDValue='" + IDValue + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", monthDate='" + monthDate + '\'' +
                ", isTime=" + isTime +
                ", selectTimeTypeOrNull=" + selectTimeTypeOrNull +
                ", isNeedLordMore=" + isNeedLordMore +
                ", timeType=" + timeType +
                '}';
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. Android requires this field to
     * be public static and named CREATOR.
     */
    public static final Creator<CommissionScreen> CREATOR = new Creator<CommissionScreen>() {
        @Override
        public CommissionScreen createFromParcel(Parcel in) {
            return new CommissionScreen(in);
        }

        @Override
        public CommissionScreen[] newArray(int size) {
            return new CommissionScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, so null strings stay null through a parcel round trip. The
        // getters then return them as empty strings.
        dest.writeString(IDValue);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(monthDate);
        dest.writeByte((byte) (isTime ? 1 : 0));
        dest.writeInt(selectTimeTypeOrNull);
        dest.writeByte((byte) (isNeedLordMore ? 1 : 0));
        dest.writeInt(timeType);
    }

    /**
     * Overwrites all eight fields of an existing instance, reading them in the same order as
     * writeToParcel. A field added to one method must be added at the same position in
     * writeToParcel, readFromParcel and the Parcel constructor.
     */
    public void readFromParcel(Parcel reply) {
        IDValue = reply.readString();
        startDate = reply.readString();
        endDate = reply.readString();
        monthDate = reply.readString();
        isTime = reply.readByte() != 0;
        selectTimeTypeOrNull = reply.readInt();
        isNeedLordMore = reply.readByte() != 0;
        timeType = reply.readInt();
    }

    public CommissionScreen() {
    }


    protected CommissionScreen(Parcel in) {
        IDValue = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        monthDate = in.readString();
        isTime = in.readByte() != 0;
        selectTimeTypeOrNull = in.readInt();
        isNeedLordMore = in.readByte() != 0;
        timeType = in.readInt();
    }
}
