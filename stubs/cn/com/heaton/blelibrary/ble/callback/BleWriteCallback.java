// Stand-in for the BLE library's BleWriteCallback (cn.com.heaton.blelibrary): a class with empty bodies, since the app
// overrides only some methods and calls super on them. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {
    public void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic) {}
    public void onWiteFailed(T device, int failedCode) {}
}
