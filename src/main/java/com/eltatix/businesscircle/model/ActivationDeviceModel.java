/*
 * Plain data holder for one activatable device: a title, equipment type, icon, intro text, a QR
 * number and two money amounts.
 */
package com.eltatix.businesscircle.model;

public class ActivationDeviceModel {

    private String title;
    /**
     * equipmentType defaults to 0 when never set.
     */
    private int equipmentType;
    private String icon;
    private String intro;
    private String qrNum;
    /**
     * Both amounts are doubles and default to 0.0 when never set.
     */
    private double activiteMoney;
    private double withdrawMoney;

    public double getActiviteMoney() {
        return activiteMoney;
    }

    public void setActiviteMoney(double activiteMoney) {
        this.activiteMoney = activiteMoney;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    /**
     * Every String property here maps null to an empty string in both the getter and the setter,
     * so none of them reads back as null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon == null ? "" : icon;
    }

    public String getIntro() {
        return intro == null ? "" : intro;
    }

    public void setIntro(String intro) {
        this.intro = intro == null ? "" : intro;
    }

    public String getQrNum() {
        return qrNum == null ? "" : qrNum;
    }

    public void setQrNum(String qrNum) {
        this.qrNum = qrNum == null ? "" : qrNum;
    }
}
