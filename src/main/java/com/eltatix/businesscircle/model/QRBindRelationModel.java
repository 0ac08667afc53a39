/*
 * Pairs two int QR identifiers, one for a code card and one for a device, in a simple bean. Both
 * default to 0 until set.
 */
package com.eltatix.businesscircle.model;

/**
 * 二维码绑定关系
 */
public class QRBindRelationModel {

    /**
     * 码牌二维码
     */
    private int codeCardQR;
    /**
     * 设备二维码
     */
    private int equipmentQR;

    public int getCodeCardQR() {
        return codeCardQR;
    }

    public void setCodeCardQR(int codeCardQR) {
        this.codeCardQR = codeCardQR;
    }

    public int getEquipmentQR() {
        return equipmentQR;
    }

    public void setEquipmentQR(int equipmentQR) {
        this.equipmentQR = equipmentQR;
    }
}
