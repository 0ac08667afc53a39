/*
 * Holder for one item's four text fields and three numeric fields kept as boxed types. The string
 * setters turn null into an empty string before storing, and the getters do the same on read, so
 * those four getters never return null. The numeric fields stay null until set, and their getters
 * return that null, so unboxing the result into double or int throws NullPointerException.
 */
package com.eltatix.businesscircle.model;

/**
 * 描述：门店工具模型
 */
public class StoreToolsModel {
    private String title;
    private String icon;
    private String intro;
    private String qrNum;
    /**
     * 设备类型
     */
    private Integer equipmentType;
    /**
     * Boxed Double rather than double, so an absent value stays null instead of reading as 0.0.
     */
    private Double withdrawMoney;
    /**
     * 激活费用
     */
    private Double activiteMoney;

    public Double getActiviteMoney() {
        return activiteMoney;
    }

    public void setActiviteMoney(Double activiteMoney) {
        this.activiteMoney = activiteMoney;
    }

    public Double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(Double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public Integer getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(Integer equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        // Null is replaced before storing; the getter's own null check then matters only for a
        // fresh instance, whose field starts null.
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public String getIcon() {
        if (icon == null) {
            return "";
        }
        return icon;
    }

    public void setIcon(String icon) {
        if (icon == null) {
            icon = "";
        }

        this.icon = icon;
    }

    public String getIntro() {
        if (intro == null) {
            return "";
        }
        return intro;
    }

    public void setIntro(String intro) {
        if (intro == null) {
            intro = "";
        }
        this.intro = intro;
    }

    public String getQrNum() {
        if (qrNum == null) {
            return "";
        }
        return qrNum;
    }

    public void setQrNum(String qrNum) {
        if (qrNum == null) {
            qrNum = "";
        }
        this.qrNum = qrNum;
    }

    @Override
    public String toString() {
        // Prints raw fields, so unset strings show as null here even though their getters return
        // empty strings.
        return "StoreToolsModel{" +
                "activiteMoney=" + activiteMoney +
                ", withdrawMoney=" + withdrawMoney +
                ", equipmentType=" + equipmentType +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", intro='" + intro + '\'' +
                ", qrNum='" + qrNum + '\'' +
                '}';
    }
}
