// Stand-in for the BLE library's BleScanCallback (cn.com.heaton.blelibrary): a class with empty bodies, since the app
// overrides only some methods and calls super on them. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    public void onLeScan(T device, int rssi, byte[] scanRecord) {}
    public void onStart() {}
    public void onStop() {}
}
