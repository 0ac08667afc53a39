/*
 * Holds the settings and figures of one collection tool: QR text and link, several amounts,
 * reminder and voice options, a mac string and display data. As a Parcelable, Android can pass it
 * between components. writeToParcel, the Parcel constructor used by CREATOR and readFromParcel all
 * handle the same sixteen fields in the same order, so a parcel written by one is read back field
 * for field by the others. Every String getter turns null into an empty string.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收款工具model
 */
public class CollectionToolsModel implements Parcelable {
    /**
     * enableCancelReminder :  true收款提醒 开启 false收款提醒 关闭
     * voiceType:  3 收款语音自定义
     */

    private String qr;
    private int equipmentType;
    private double totalAmount;
    private String equipmentName;
    private double receivableAmount;
    private String qrUrl;
    private double depositAmount;
    private double waterAmount;
    private int mode;
    private boolean isReturn;
    private boolean enableCancelReminder;
    /**
     * Starts at 1 for objects built with the no-argument constructor. The Parcel constructor and
     * readFromParcel overwrite it with the value from the parcel, so this default only applies to
     * new instances.
     */
    private int voiceType = 1;//需求 获取默认值
    private String mac;
    private String activityTime;
    private String equipmentImg;
    private String scientificName;


    public String getQr() {
        return qr == null ? "" : qr;
    }

    public void setQr(String qr) {
        // Null is replaced by an empty string when stored. setEquipmentName, setQrUrl and setMac
        // store null as they get it, but their getters still return an empty string, so reads look
        // the same either way.
        this.qr = qr == null ? "" : qr;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getEquipmentName() {
        return equipmentName == null ? "" : equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getQrUrl() {
        return qrUrl == null ? "" : qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public double getWaterAmount() {
        return waterAmount;
    }

    public void setWaterAmount(double waterAmount) {
        this.waterAmount = waterAmount;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public boolean isEnableCancelReminder() {
        return enableCancelReminder;
    }

    public void setEnableCancelReminder(boolean enableCancelReminder) {
        this.enableCancelReminder = enableCancelReminder;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getActivityTime() {
        return activityTime == null ? "" : activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime == null ? "" : activityTime;
    }

    public String getEquipmentImg() {
        return equipmentImg == null ? "" : equipmentImg;
    }

    public void setEquipmentImg(String equipmentImg) {
        this.equipmentImg = equipmentImg == null ? "" : equipmentImg;
    }

    public String getScientificName() {
        return scientificName == null ? "" : scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName == null ? "" : scientificName;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor and
     * to create typed arrays. It must stay public static and keep the name CREATOR.
     */
    public static final Creator<CollectionToolsModel> CREATOR = new Creator<CollectionToolsModel>() {
        @Override
        public CollectionToolsModel createFromParcel(Parcel in) {
            return new CollectionToolsModel(in);
        }

        @Override
        public CollectionToolsModel[] newArray(int size) {
            return new CollectionToolsModel[size];
        }
    };

    public CollectionToolsModel() {

    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one of the three methods without the others shifts every later read and corrupts
     * the object. Strings read here can be null, because they skip the setters.
     */
    protected CollectionToolsModel(Parcel in) {
        qr = in.readString();
        equipmentType = in.readInt();
        totalAmount = in.readDouble();
        equipmentName = in.readString();
        receivableAmount = in.readDouble();
        qrUrl = in.readString();
        depositAmount = in.readDouble();
        waterAmount = in.readDouble();
        // A boolean is sent as one byte, 1 for true and 0 for false, so any byte other than zero
        // reads back as true.
        isReturn = in.readByte() != 0;
        enableCancelReminder = in.readByte() != 0;
        voiceType = in.readInt();
        mac = in.readString();
        mode = in.readInt();
        activityTime = in.readString();
        equipmentImg = in.readString();
        scientificName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so a null string is written as null and comes
        // back as null.
        dest.writeString(qr);
        dest.writeInt(equipmentType);
        dest.writeDouble(totalAmount);
        dest.writeString(equipmentName);
        dest.writeDouble(receivableAmount);
        dest.writeString(qrUrl);
        dest.writeDouble(depositAmount);
        dest.writeDouble(waterAmount);
        dest.writeByte((byte) (isReturn ? 1 : 0));
        dest.writeByte((byte) (enableCancelReminder ? 1 : 0));
        dest.writeInt(voiceType);
        dest.writeString(mac);
        dest.writeInt(mode);
        dest.writeString(activityTime);
        dest.writeString(equipmentImg);
        dest.writeString(scientificName);
    }

    /**
     * Refills an existing instance from a Parcel in the same field order as the constructor and
     * replaces all sixteen values. The parcel must be positioned at the start of data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel reply) {
        qr = reply.readString();
        equipmentType = reply.readInt();
        totalAmount = reply.readDouble();
        equipmentName = reply.readString();
        receivableAmount = reply.readDouble();
        qrUrl = reply.readString();
        depositAmount = reply.readDouble();
        waterAmount = reply.readDouble();
        isReturn = reply.readByte() != 0;
        enableCancelReminder = reply.readByte() != 0;
        voiceType = reply.readInt();
        mac = reply.readString();
        mode = reply.readInt();
        activityTime = reply.readString();
        equipmentImg = reply.readString();
        scientificName = reply.readString();
    }
}
