/*
 * Pairs a BLE device from the heaton BLE library with a hex string of a characteristic value, so
 * both travel as one object. The hex getter turns null into an empty string.
 */
package com.eltatix.businesscircle.model;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class MessageEventBleInfo {

    private BleDevice bleDevice;
    private String characterHexValue;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public String getCharacterHexValue() {
        return characterHexValue==null?"":characterHexValue;
    }

    public void setCharacterHexValue(String characterHexValue) {
        this.characterHexValue = characterHexValue;
    }

}
