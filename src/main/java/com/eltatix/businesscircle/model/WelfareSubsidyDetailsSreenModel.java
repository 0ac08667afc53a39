/*
 * Parcelable holder for a filter: three time strings and a boolean that chooses month or day. The
 * string setters replace null with an empty string, but writeToParcel writes the raw fields, so an
 * instance whose fields were never set sends null. The boolean is written as one byte, 1 for true
 * and 0 for false, and is read back as true for any nonzero byte. Both the Parcel constructor and
 * readFromParcel read the fields in the order writeToParcel writes them.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述  福利补贴详情条件筛选
 */
public class WelfareSubsidyDetailsSreenModel implements Parcelable {
    /*** 开始时间*/
    private String startTime;
    /*** 结束时间*/
    private String endTime;
    /*** 月份时间*/
    private String monthTime;
    /*** 月或日*/
    private boolean isMonth;

    public String getStartTime() {
        if (startTime == null) {
            return "";
        }
        return startTime;
    }

    public void setStartTime(String startTime) {
        if (startTime == null) {
            startTime = "";
        }
        this.startTime = startTime;
    }

    public String getEndTime() {
        if (endTime == null) {
            return "";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        if (endTime == null) {
            endTime = "";
        }
        this.endTime = endTime;
    }

    public String getMonthTime() {
        if (monthTime == null) {
            return "";
        }
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        if (monthTime == null) {
            monthTime = "";
        }
        this.monthTime = monthTime;
    }

    public boolean isMonth() {
        return isMonth;
    }

    public void setMonth(boolean month) {
        isMonth = month;
    }

    @Override
    public String toString() {
        // Prints raw fields, so an unset time shows as null even though its getter returns an
        // empty string.
        return "WelfareSubsidyDetailsSreenModel{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", monthTime='" + monthTime + '\'' +
                ", isMonth=" + isMonth +
                '}';
    }

    public WelfareSubsidyDetailsSreenModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.monthTime);
        // Encoded as a single byte; both readers use readByte to match, so changing one side alone
        // misaligns every later read.
        dest.writeByte(this.isMonth ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites this instance in place from a Parcel, reading the four values in the same order
     * as the constructor. It assigns fields directly, so the setters' null-to-empty handling is
     * skipped and null strings stay null.
     */
    public void readFromParcel(Parcel source) {
        this.startTime = source.readString();
        this.endTime = source.readString();
        this.monthTime = source.readString();
        this.isMonth = source.readByte() != 0;
    }

    protected WelfareSubsidyDetailsSreenModel(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.monthTime = in.readString();
        this.isMonth = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WelfareSubsidyDetailsSreenModel> CREATOR = new Parcelable.Creator<WelfareSubsidyDetailsSreenModel>() {
        @Override
        public WelfareSubsidyDetailsSreenModel createFromParcel(Parcel source) {
            return new WelfareSubsidyDetailsSreenModel(source);
        }

        @Override
        public WelfareSubsidyDetailsSreenModel[] newArray(int size) {
            return new WelfareSubsidyDetailsSreenModel[size];
        }
    };
}
