/*
 * Holds a merchant's lock-guest and free-order settings, and implements Parcelable so the object
 * can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the same
 * eight fields in the same order. The CREATOR field is what Android uses to rebuild the object
 * from those bytes. The String getters return "" for null, but the raw fields, null included, are
 * what go into the parcel.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 锁客设置model
 */

public class SettingLockGuestModel implements Parcelable {

    /**
     * 是否开启锁客模式
     */
    private boolean isOpenLocker;
    /**
     * 开启状态 （1：开启（默认）0冻结）
     */
    private int mchFreeState;
    /**
     * 免单设论开启时间
     */
    private String changeFreeLatestTime;
    /**
     * 首次开启免单的时间
     */
    private String firstStartOpenFreeTime;
    /**
     * 累计免单金额
     */
    private double freeTotalAmount;
    /**
     * 免单赋予天数
     */
    private int limitDays;
    /**
     * 免单赋予消费金额
     */
    private double limitAmount;
    /**
     * 是否已经申请修改
     */
    private boolean isApplyForChange;

    public boolean isOpenLocker() {
        return isOpenLocker;
    }

    public void setOpenLocker(boolean openLocker) {
        isOpenLocker = openLocker;
    }

    public int getMchFreeState() {
        return mchFreeState;
    }

    public void setMchFreeState(int mchFreeState) {
        this.mchFreeState = mchFreeState;
    }

    public String getChangeFreeLatestTime() {
        return changeFreeLatestTime == null ? "" : changeFreeLatestTime;
    }

    public void setChangeFreeLatestTime(String changeFreeLatestTime) {
        this.changeFreeLatestTime = changeFreeLatestTime;
    }

    public String getFirstStartOpenFreeTime() {
        return firstStartOpenFreeTime == null ? "" : firstStartOpenFreeTime;
    }

    public void setFirstStartOpenFreeTime(String firstStartOpenFreeTime) {
        this.firstStartOpenFreeTime = firstStartOpenFreeTime;
    }

    public double getFreeTotalAmount() {
        return freeTotalAmount;
    }

    public void setFreeTotalAmount(double freeTotalAmount) {
        this.freeTotalAmount = freeTotalAmount;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public boolean isApplyForChange() {
        return isApplyForChange;
    }

    public void setApplyForChange(boolean applyForChange) {
        isApplyForChange = applyForChange;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte: true becomes 1 and false becomes 0. The constructor maps
        // any nonzero byte back to true.
        dest.writeByte(this.isOpenLocker ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mchFreeState);
        // writeString accepts null, so a time that was never set comes back as null in the copy.
        // Its getter still shows "".
        dest.writeString(this.changeFreeLatestTime);
        dest.writeString(this.firstStartOpenFreeTime);
        dest.writeDouble(this.freeTotalAmount);
        dest.writeInt(this.limitDays);
        dest.writeDouble(this.limitAmount);
        dest.writeByte(this.isApplyForChange ? (byte) 1 : (byte) 0);
    }

    /**
     * This no-argument constructor leaves every field at its Java default: false, 0, 0.0 or null.
     * Setting values is left to the setters.
     */
    public SettingLockGuestModel() {
    }

    /**
     * These reads must follow the exact order of writeToParcel: a byte, an int, two Strings, a
     * double, an int, a double and a byte. A field added or moved on one side only makes later
     * reads pick up the wrong bytes.
     */
    protected SettingLockGuestModel(Parcel in) {
        this.isOpenLocker = in.readByte() != 0;
        this.mchFreeState = in.readInt();
        this.changeFreeLatestTime = in.readString();
        this.firstStartOpenFreeTime = in.readString();
        this.freeTotalAmount = in.readDouble();
        this.limitDays = in.readInt();
        this.limitAmount = in.readDouble();
        this.isApplyForChange = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // A return of 0 signals that the parcel holds no file descriptors, which holds here
        // because only primitives and Strings are written.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the object.
     * Renaming it or making it non-static breaks that lookup.
     */
    public static final Parcelable.Creator<SettingLockGuestModel> CREATOR = new Parcelable.Creator<SettingLockGuestModel>() {
        @Override
        public SettingLockGuestModel createFromParcel(Parcel source) {
            return new SettingLockGuestModel(source);
        }

        @Override
        public SettingLockGuestModel[] newArray(int size) {
            // Only an array of the requested size is allocated here, and its slots start as null.
            return new SettingLockGuestModel[size];
        }
    };
}
