/*
 * A Parcelable record for one return period: a nullable Integer id and six strings covering a date
 * range, monthly and expected return amounts, and a range with its name. writeToParcel fixes the
 * field order. readFromParcel, which CREATOR uses, and the protected Parcel constructor must both
 * read in exactly that order, or values land in the wrong fields. toString renders every field.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MchReturnMonthViewListResult implements Parcelable {
    /**
     * CREATOR uses the no-arg constructor plus readFromParcel. The protected constructor repeats
     * the same reads, so a field added to writeToParcel has to be added to both read paths.
     */
    public static final Creator<MchReturnMonthViewListResult> CREATOR = new Creator<MchReturnMonthViewListResult>() {
        @Override
        public MchReturnMonthViewListResult createFromParcel(Parcel source) {
            MchReturnMonthViewListResult mBean = new MchReturnMonthViewListResult();
            mBean.readFromParcel(source);
            return mBean;
        }

        @Override
        public MchReturnMonthViewListResult[] newArray(int size) {
            return new MchReturnMonthViewListResult[size];
        }
    };
    /**
     * id : null
     * dateRange : 2019-01-01至2019-01-01
     * return_Month : 2474.08
     * return_Should : 0
     * waterRange : 0至0
     * waterRangeName : 无
     * dateRangeName : 月
     */

    private Integer id;
    /**
     * Every value here is kept as a string. For example, a range like the sample above is stored
     * whole and never split or parsed into dates or numbers.
     */
    private String dateRange;
    private String return_Month;
    private String return_Should;
    private String waterRange;
    private String waterRangeName;
    private String dateRangeName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getReturn_Month() {
        return return_Month;
    }

    public void setReturn_Month(String return_Month) {
        this.return_Month = return_Month;
    }

    public String getReturn_Should() {
        return return_Should;
    }

    public void setReturn_Should(String return_Should) {
        this.return_Should = return_Should;
    }

    public String getWaterRange() {
        return waterRange;
    }

    public void setWaterRange(String waterRange) {
        this.waterRange = waterRange;
    }

    public String getWaterRangeName() {
        return waterRangeName;
    }

    public void setWaterRangeName(String waterRangeName) {
        this.waterRangeName = waterRangeName;
    }

    public String getDateRangeName() {
        return dateRangeName;
    }

    public void setDateRangeName(String dateRangeName) {
        this.dateRangeName = dateRangeName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in quotes and id is not. A null id prints as id=null, while a null
        // string prints as dateRange='null', quotes included.
        return "MchReturnMonthViewListResult{" +
                "id=" + id +
                ", dateRange='" + dateRange + '\'' +
                ", return_Month='" + return_Month + '\'' +
                ", return_Should='" + return_Should + '\'' +
                ", waterRange='" + waterRange + '\'' +
                ", waterRangeName='" + waterRangeName + '\'' +
                ", dateRangeName='" + dateRangeName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a boxed Integer that may be null. It writes a type tag
        // first, so a null id comes back as null through readValue.
        dest.writeValue(this.id);
        dest.writeString(this.dateRange);
        dest.writeString(this.return_Month);
        dest.writeString(this.return_Should);
        dest.writeString(this.waterRange);
        dest.writeString(this.waterRangeName);
        dest.writeString(this.dateRangeName);
    }

    public void readFromParcel(Parcel source) {
        // The cast holds because writeToParcel wrote an Integer or null at this position. Reading
        // out of order would throw ClassCastException or shift the strings into the wrong fields.
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.dateRange = source.readString();
        this.return_Month = source.readString();
        this.return_Should = source.readString();
        this.waterRange = source.readString();
        this.waterRangeName = source.readString();
        this.dateRangeName = source.readString();
    }

    public MchReturnMonthViewListResult() {
    }

    /**
     * Mirrors readFromParcel field for field; any change to the order must be made in both places.
     */
    protected MchReturnMonthViewListResult(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dateRange = in.readString();
        this.return_Month = in.readString();
        this.return_Should = in.readString();
        this.waterRange = in.readString();
        this.waterRangeName = in.readString();
        this.dateRangeName = in.readString();
    }
}
