// Stand-in for the BLE library's BleNotiftCallback (cn.com.heaton.blelibrary): a class with empty bodies, since the app
// overrides only some methods and calls super on them. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotiftCallback<T> {
    public void onChanged(T device, BluetoothGattCharacteristic characteristic) {}
    public void onNotifySuccess(T device) {}
}
