/*
 * Serializable holder for a Bluetooth setting: a QR code number, a MAC address string and a mode.
 * All three are given at construction and can be changed through setters.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class BluetoothModel implements Serializable {
    private int bleQrCode;
    private String bleMacAddress;
    private int bleMode;

    public BluetoothModel(int bleQrCode, String bleMacAddress, int bleMode) {
        this.bleQrCode = bleQrCode;
        this.bleMacAddress = bleMacAddress;
        this.bleMode = bleMode;
    }

    public int getBleQrCode() {
        return bleQrCode;
    }

    public void setBleQrCode(int bleQrCode) {
        this.bleQrCode = bleQrCode;
    }

    /**
     * A null address reads back as an empty string, so callers can test its length instead of
     * checking for null.
     */
    public String getBleMacAddress() {
        return bleMacAddress == null ? "" : bleMacAddress;
    }

    public void setBleMacAddress(String bleMacAddress) {
        this.bleMacAddress = bleMacAddress;
    }

    public int getBleMode() {
        return bleMode;
    }

    public void setBleMode(int bleMode) {
        this.bleMode = bleMode;
    }
}
